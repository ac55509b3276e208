/*
 * Shows the activity details of one safebox, identified by safeboxGuid, as tabbed ViewPager pages
 * under a toolbar. onCreate builds the view model from the guid, binds the layout to it, and wraps
 * it in an ActivityDetailsPagerAdapter; the toolbar and tabs are then configured from these. The
 * adapter starts and stops with the activity and is disposed with the view model and binding. The
 * event-history search text is taken from the adapter when state is saved and given back to it on
 * creation.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import com.tinsuke.icekick.extension.ActivityExtensionKt;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.android.databinding.ActivityDetailsBinding2;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.safeboxactivitydetails.SafeboxActivityDetailsViewModel;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ParticipantStatusListener;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ParticipantStatusPopupViewModelBase;
import com.mibenor.sendsecure.b.k.events.EventListener;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.ui.login.EventDialogs;
import com.mibenor.sendsecure.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.HashMap;

public final class SafeboxActivityDetailsActivity extends BaseActivity implements ParticipantStatusListener, EventListener {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = SafeboxActivityDetailsActivity.class.getSimpleName();
    /**
     * Property reference for eventHistorySearchText, passed to the delegate on every get and set;
     * index 0 is its only entry.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SafeboxActivityDetailsActivity.class), "eventHistorySearchText", "getEventHistorySearchText()Ljava/lang/String;"))};
    /**
     * Set from the required safeboxGuid extra by SafeboxActivityDetailsActivity$$ExtraInjector;
     * onCreate throws if it is still null.
     */
    public String safeboxGuid;
    private HashMap findViewCache;
    private ActivityDetailsBinding2 activityDetailsBinding;
    private ActivityDetailsPagerAdapter activityDetailsPagerAdapter;
    /**
     * Assigned in onCreate; reads in configureToolbar, onCreate and onDestroy throw
     * UninitializedPropertyAccessException while it is null.
     */
    private SafeboxActivityDetailsViewModel activityDetailsViewModel;
    // Kept across configuration changes through the saved instance state
    private final ReadWriteProperty eventHistorySearchText$delegate = ActivityExtensionKt.serialState(this, (Serializable) "");

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Reads through the state delegate, whose starting value is the empty string.
     */
    private final String getEventHistorySearchText() {
        return (String) this.eventHistorySearchText$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final void setEventHistorySearchText(String str) {
        this.eventHistorySearchText$delegate.setValue(this, $$delegatedProperties[0], str);
    }

    /**
     * Makes the toolbar the action bar, sends navigation clicks to onBackPressed and shows the up
     * arrow; the title comes from the view model, so this must run after onCreate assigns
     * activityDetailsViewModel.
     */
    private final void configureToolbar() {
        setSupportActionBar((Toolbar) findCachedViewById(R.id.activityDetailsToolbar));
        ((Toolbar) findCachedViewById(R.id.activityDetailsToolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SafeboxActivityDetailsActivity.this.onBackPressed();
            }
        });
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            SafeboxActivityDetailsViewModel safeboxActivityDetailsViewModel = this.activityDetailsViewModel;
            if (safeboxActivityDetailsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityDetailsViewModel");
            }
            supportActionBar.setTitle((CharSequence) safeboxActivityDetailsViewModel.getTitle().getText());
        }
    }

    /**
     * The adapter is set before setupWithViewPager so the TabLayout builds its tabs from it; if
     * onCreate got no binding, the adapter is null here.
     */
    private final void configureViewPager() {
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.activityDetailsViewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "activityDetailsViewPager");
        viewPager.setAdapter(this.activityDetailsPagerAdapter);
        ((TabLayout) findCachedViewById(R.id.activityDetailsTablayout)).setupWithViewPager((ViewPager) findCachedViewById(R.id.activityDetailsViewPager));
    }

    /**
     * Same lazy id-to-view cache as in DownloadProgressView: found views are reused, while a null
     * lookup is retried on the next call.
     */
    @Override
    public View findCachedViewById(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    /**
     * Throws if the popup view model is null; otherwise forwards the index i and the popup model
     * to the adapter with this activity as context, and does nothing when the adapter was never
     * created.
     */
    @Override
    public void onParticipantStatusSelected(int i, ParticipantStatusPopupViewModelBase participantStatusPopupViewModel) {
        Intrinsics.checkNotNullParameter(participantStatusPopupViewModel, "popupViewModel");
        ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
        if (activityDetailsPagerAdapter != null) {
            activityDetailsPagerAdapter.showParticipantStatusPopup((Context) this, i, participantStatusPopupViewModel);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String safeboxGuid = this.safeboxGuid;
        if (safeboxGuid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("safeboxGuid");
        }
        // The activity is passed as both the first and the second argument along with the guid;
        // the result must be non-null or the check below throws.
        SafeboxActivityDetailsViewModel safeboxActivityDetailsViewModel = ComponentFactory.createFetchTask(this, this, safeboxGuid);
        Intrinsics.checkNotNullExpressionValue(safeboxActivityDetailsViewModel, "ViewModelFactory.safebox\u2026(this, this, safeboxGuid)");
        this.activityDetailsViewModel = safeboxActivityDetailsViewModel;
        this.activityDetailsBinding = (ActivityDetailsBinding2) DataBindingUtil.setContentView((Activity) this, (int) com.mibenor.sendsecure.R.layout.activity_safebox_activity_details);
        ActivityDetailsBinding2 activityDetailsBinding = this.activityDetailsBinding;
        // The adapter is only created when setContentView returned a binding, which is why every
        // later use of it checks for null.
        if (activityDetailsBinding != null) {
            safeboxActivityDetailsViewModel = this.activityDetailsViewModel;
            if (safeboxActivityDetailsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityDetailsViewModel");
            }
            activityDetailsBinding.setModel(safeboxActivityDetailsViewModel);
            this.activityDetailsPagerAdapter = new ActivityDetailsPagerAdapter((Context) this, safeboxActivityDetailsViewModel);
        }
        // Order matters: the toolbar needs the view model for its title, and the view pager needs
        // the adapter built just above.
        configureToolbar();
        configureViewPager();
        // True only for non-empty saved text: length 0 yields null and skips the block, while
        // "abc" (length 3) yields 1 and restores the search into the adapter.
        if ((((CharSequence) getEventHistorySearchText()).length() > 0 ? 1 : null) != null) {
            ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
            if (activityDetailsPagerAdapter != null) {
                activityDetailsPagerAdapter.setEventHistorySearchText(getEventHistorySearchText());
            }
        }
    }

    /**
     * Disposes the view model first and throws if onCreate never assigned it, then unbinds the
     * layout and disposes the adapter when those exist.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SafeboxActivityDetailsViewModel safeboxActivityDetailsViewModel = this.activityDetailsViewModel;
        if (safeboxActivityDetailsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityDetailsViewModel");
        }
        safeboxActivityDetailsViewModel.dispose();
        ActivityDetailsBinding2 activityDetailsBinding = this.activityDetailsBinding;
        if (activityDetailsBinding != null) {
            activityDetailsBinding.unbind();
        }
        ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
        if (activityDetailsPagerAdapter != null) {
            activityDetailsPagerAdapter.dispose();
        }
    }

    /**
     * Copies the adapter's current search text into the state delegate before calling super; with
     * no adapter, or a null text, the previously stored value is kept.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
        String searchText = activityDetailsPagerAdapter != null ? activityDetailsPagerAdapter.getEventHistorySearchText() : null;
        if (searchText != null) {
            setEventHistorySearchText(searchText);
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * Starts the adapter with the activity; the matching stop is in onStop, and both are skipped
     * when no adapter was built.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
        if (activityDetailsPagerAdapter != null) {
            activityDetailsPagerAdapter.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
        if (activityDetailsPagerAdapter != null) {
            activityDetailsPagerAdapter.stop();
        }
    }

    /**
     * Event dialog states are shown through EventDialogs, with this activity as host.
     */
    @Override
    public void handleEvent(DialogState dialog) {
        EventDialogs.show(this, dialog);
    }

    /**
     * Severity is not passed on; only title and content reach EventDialogs.showMessage.
     */
    @Override
    public void showMessage(Severity severity, String title, String content) {
        EventDialogs.showMessage(this, title, content);
    }
}
