/*
 * Inflates two layouts through DataBindingUtil and checks that each one resolves to the expected
 * generated binding class. It then binds a view-model and calls executePendingBindings, so the
 * TextViews, read by child position, show the bound values. The about test then changes the bound
 * labels and flushes again, so the views must follow hidden state and text changes. The event-row
 * test checks that the date text is the view-model's own formatted date.
 */
package com.mibenor.sendsecure.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModel;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.SafeboxEventImpl;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.safebox.activity.history.EventHistoryViewModel2;
import com.mibenor.sendsecure.settings.about.AboutState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** Layouts inflated through DataBindingUtil and the app's mapper, bound to the app's view-models. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * The application context is wrapped in AppTheme so theme attributes used by the layouts can
     * resolve. Both tests share this inflater.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void aboutScreenShowsItsLabelsAndFollowsTheirChanges() {
        // With a null parent and attachToRoot false, the returned binding's root is the layout's
        // own top view.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false);
        assertEquals(AboutActivityBinding.class, binding.getClass());
        AboutState about = ComponentFactory.createAboutState();
        ((AboutActivityBinding) binding).setModel(about);
        // Bindings are applied lazily, and this call flushes them now so getText reflects the
        // model at once.
        binding.executePendingBindings();

        ViewGroup root = (ViewGroup) binding.getRoot();
        // Children 1 and 2 are taken by position, so reordering views in the layout breaks these
        // casts and assertions.
        TextView title = (TextView) root.getChildAt(1);
        TextView text = (TextView) root.getChildAt(2);
        assertEquals(StringResources.getString(StringKey.ABOUT_TITLE_LABEL), title.getText().toString());
        assertEquals(StringResources.getString(StringKey.ABOUT_TEXT_LABEL), text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());

        ((LabelViewModel) about.getTextLabel()).setHidden(true);
        ((LabelViewModel) about.getTitleLabel()).setText("Version 2");
        // Flushes again after the model changes. Without it the views would still show the old
        // text and visibility.
        binding.executePendingBindings();
        assertEquals(View.GONE, text.getVisibility());
        assertEquals("Version 2", title.getText().toString());
    }

    @Test
    public void eventRowShowsTheEventsDateAndMessage() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_event_history, null, false);
        // DataBindingUtil must return the generated Impl class for this layout.
        assertEquals(ItemEventHistoryBindingImpl.class, binding.getClass());
        SafeboxEventImpl event = new SafeboxEventImpl();
        event.setDate(new Date(1714564800000L));
        event.setMessage("Safebox created");
        EventHistoryViewModel2 row = new EventHistoryViewModel2(event);
        ((ItemEventHistoryBinding) binding).setEvent(row);
        binding.executePendingBindings();

        ViewGroup root = (ViewGroup) binding.getRoot();
        // The expected text comes from the row view-model, so the test does not fix the date
        // format. The next line only checks a year substring.
        assertEquals(row.getDateValue().getText(), ((TextView) root.getChildAt(0)).getText().toString());
        assertTrue(row.getDateValue().getText().contains("2024"));
        assertEquals("Safebox created", ((TextView) root.getChildAt(1)).getText().toString());
    }
}
