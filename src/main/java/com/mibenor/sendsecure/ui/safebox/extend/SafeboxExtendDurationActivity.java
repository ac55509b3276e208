/*
 * Lets the user enter an amount and pick a time unit, then hands both back to the starting
 * activity as result extras. onCreate gets the view model through a ViewModelProvider whose
 * factory is this activity, binds it to the layout, and then sets up the toolbar, the amount field
 * and the unit spinner. Typing refreshes the options menu, where the Extend item is enabled from
 * the view model's extend button state; tapping it only calls that button's onRefresh. The view
 * model answers through the ExtendDurationListener methods: onDurationSelected sets the result and
 * finishes, while handleEvent and showMessage open dialogs.
 */
package com.mibenor.sendsecure.ui.safebox.extend;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.android.databinding.SafeboxExtendDurationBinding;
import com.mibenor.sendsecure.model.TimeUnit2;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.safebox.extend.ExtendDurationListener;
import com.mibenor.sendsecure.safebox.extend.ExtendDurationViewModelBase;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.ui.login.EventDialogs;
import com.mibenor.sendsecure.ui.base.BaseActivity;
import com.mibenor.sendsecure.util.PickerSpinnerBinder;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SafeboxExtendDurationActivity extends BaseActivity implements ViewModelProvider.Factory, ExtendDurationListener {
    public static final Companion companion = new Companion(null);
    private static final String TAG = SafeboxExtendDurationActivity.class.getSimpleName();
    private ExtendDurationViewModelBase extendDurationViewModel;
    private SafeboxExtendDurationBinding extendDurationBinding;
    /**
     * Map from view id to looked-up View, created on first use by findViewCached.
     */
    private HashMap viewCache;

    /**
     * Uses the toolbar as the action bar, makes its navigation icon act like Back, and titles it
     * from the duration picker's title; the view model must already be set, as onCreate ensures.
     */
    private final void configureToolbar() {
        setSupportActionBar((Toolbar) findViewCached(R.id.safeboxExtendDurationToolbar));
        ((Toolbar) findViewCached(R.id.safeboxExtendDurationToolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            ExtendDurationViewModelBase extendDurationViewModelBase = this.extendDurationViewModel;
            supportActionBar2.setTitle((CharSequence) extendDurationViewModelBase.getDurationPicker().getTitle().getText());
        }
    }

    /**
     * Each keystroke posts its own delayed refresh, so fast typing queues several
     * invalidateOptionsMenu calls, and each one reruns onPrepareOptionsMenu.
     */
    private final void configureTimeValueEditText() {
        ((TextInputEditText) findViewCached(R.id.extendDurationTimeValue)).addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Refresh the menu once the typed value has been applied to the view model.
                ((TextInputEditText) findViewCached(R.id.extendDurationTimeValue)).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SafeboxExtendDurationActivity.this.invalidateOptionsMenu();
                    }
                }, 100);
            }
        });
    }

    /**
     * Hands the duration picker state and the unit spinner to PickerSpinnerBinder together with
     * two row layouts, so the spinner's choices come from the view model.
     */
    private final void configureUnitsSpinner() {
        PickerSpinnerBinder pickerSpinnerBinder = PickerSpinnerBinder.INSTANCE;
        Context context = this;
        ExtendDurationViewModelBase extendDurationViewModelBase = this.extendDurationViewModel;
        DurationPickerState durationPicker = extendDurationViewModelBase.getDurationPicker();
        Spinner spinner = (Spinner) findViewCached(R.id.extendDurationUnitSpinner);
        pickerSpinnerBinder.bindSpinner(context, com.mibenor.sendsecure.R.layout.item_safeboxes_filter_selected,
                com.mibenor.sendsecure.R.layout.item_safeboxes_filter, durationPicker, spinner);
    }

    /**
     * Returns the view for an id, calling findViewById only the first time; a null result is
     * stored, but since a stored null reads as a miss, the next call looks it up again.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDurationSelected(int i, TimeUnit2 timeUnit) {
        ViewHelper.closeSoftInput((TextInputEditText) findViewCached(R.id.extendDurationTimeValue));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("time_value", i);
        // Only the ordinal is stored, so the TimeUnit2 enum order must match on both sides.
        bundle.putInt("time_unit", timeUnit.ordinal());
        intent.putExtras(bundle);
        setResult(-1, intent);
        finish();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        ExtendDurationViewModelBase viewModel = ComponentFactory.createExtendDurationViewModel(this);
        return (T) new ExtendDurationViewModelWrapper(viewModel);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the configure calls below, which dereference the view model; across a
        // configuration change the same wrapper, and so the same view model, is returned.
        this.extendDurationViewModel = ((ExtendDurationViewModelWrapper) ViewModelProviders.of(this, this).get(ExtendDurationViewModelWrapper.class)).viewModel();
        this.extendDurationBinding = (SafeboxExtendDurationBinding) DataBindingUtil.setContentView(this, com.mibenor.sendsecure.R.layout.activity_safebox_extend_duration);
        SafeboxExtendDurationBinding safeboxExtendDurationBinding = this.extendDurationBinding;
        if (safeboxExtendDurationBinding != null) {
            safeboxExtendDurationBinding.setViewModel(this.extendDurationViewModel);
        }
        configureToolbar();
        configureTimeValueEditText();
        configureUnitsSpinner();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.mibenor.sendsecure.R.menu.menu_safebox_extend_duration, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the data binding from the view model, which may outlive this activity inside
        // its wrapper.
        SafeboxExtendDurationBinding safeboxExtendDurationBinding = this.extendDurationBinding;
        if (safeboxExtendDurationBinding != null) {
            safeboxExtendDurationBinding.unbind();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Tapping Extend only forwards the click; the view model is expected to call onDurationSelected when
        // a result is ready.
        if (menuItem != null && menuItem.getItemId() == com.mibenor.sendsecure.R.id.extend) {
            ExtendDurationViewModelBase extendDurationViewModelBase = this.extendDurationViewModel;
            extendDurationViewModelBase.getExtendButton().onRefresh();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Enables Extend only when the view model's extend button says so; returning true keeps
        // the menu shown.
        MenuItem findItem = menu != null ? menu.findItem(com.mibenor.sendsecure.R.id.extend) : null;
        if (findItem != null) {
            ExtendDurationViewModelBase extendDurationViewModelBase = this.extendDurationViewModel;
            findItem.setEnabled(extendDurationViewModelBase.getExtendButton().isEnabled());
        }
        return true;
    }

    @Override
    public void handleEvent(DialogState dialog) {
        EventDialogs.show(this, dialog);
    }

    @Override
    public void showMessage(Severity severity, String title, String content) {
        EventDialogs.showMessage(this, title, content);
    }

    /**
     * Framework-held ViewModel that keeps the ExtendDurationViewModelBase alive across
     * configuration changes; when the activity finishes for good, onCleared runs and destroys the
     * wrapped view model.
     */
    public static final class ExtendDurationViewModelWrapper extends ViewModel {
        private final ExtendDurationViewModelBase wrappedViewModel;

        public ExtendDurationViewModelWrapper(ExtendDurationViewModelBase extendDurationViewModelBase) {
            super();
            this.wrappedViewModel = extendDurationViewModelBase;
        }

        public final ExtendDurationViewModelBase viewModel() {
            return this.wrappedViewModel;
        }

        @Override
        protected void onCleared() {
            super.onCleared();
            this.wrappedViewModel.onDestroy();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
