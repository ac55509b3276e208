package com.mibenor.sendsecure.ui.serviceconfiguration;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.ActivityOptionsCompat;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralanor.coffeeshop.extensions.ContextEntensionsKt;
import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.model.SCRATCHObservableModel;
import com.dralanor.scratch.model.SCRATCHPropertyCallback;
import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.ActivityServiceConfigurationBinding;
import com.mibenor.sendsecure.core.environment.FeatureToggles;
import com.mibenor.sendsecure.core.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.core.viewmodel.serviceselection.ServiceSelectionLayout;
import com.mibenor.sendsecure.core.viewmodel.serviceselection.ServiceSelectionNavigationDelegate;
import com.mibenor.sendsecure.serviceselection.ServiceSelectionViewKeys;
import com.mibenor.sendsecure.serviceselection.ServiceSelectionViewModel;
import com.mibenor.sendsecure.ui.base.BaseActivity;
import com.mibenor.sendsecure.util.ShapeUtils;

import java.util.HashMap;

import kotlin.Lazy;

/**
 * Screen for choosing between the cloud and on-premise service; it redraws by animating among
 * three constraint sets, one per ServiceSelectionLayout value.
 */
public final class ServiceConfigurationActivity extends BaseActivity
        implements ServiceSelectionNavigationDelegate {

    /**
     * Set from the required "canGoBack" intent extra and passed on unchanged when this screen
     * starts itself again in navigateToLogin.
     */
    public boolean canGoBack;

    public FeatureToggles featureToggles;

    private ServiceSelectionViewModel serviceSelectionViewModel;
    private ActivityServiceConfigurationBinding serviceConfigurationBinding;

    private HashMap<Integer, View> _$_findViewCache;

    /**
     * All three sets are cloned from the same inflated root in onCreate, so each one starts from
     * the XML layout rather than from whatever state the view is currently in.
     */
    private final ConstraintSet productSelectionConstraintSet = new ConstraintSet();
    private final ConstraintSet cloudConfigurationConstraintSet = new ConstraintSet();
    private final ConstraintSet onPremiseConfigurationConstraintSet = new ConstraintSet();

    /**
     * Starts as ALL to match the inflated layout, so updateLayout skips any animation while the
     * view model still reports ALL.
     */
    private ServiceSelectionLayout currentLayout = ServiceSelectionLayout.ALL;

    /**
     * Resolved lazily on first access, so the activity context is ready before the resource is
     * read.
     */
    private final Lazy serviceConfigTopMargin = ContextEntensionsKt.bindDimen(this, R.dimen.service_config_top_margin);
    private final Lazy mibenorColor = ContextEntensionsKt.bindColor(this, R.color.mibenor_color);

    private int getServiceConfigTopMargin() {
        return ((Number) serviceConfigTopMargin.getValue()).intValue();
    }

    private int getMibenorColor() {
        return ((Number) mibenorColor.getValue()).intValue();
    }

    /**
     * Caches view lookups by id.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        // A null lookup is stored too, so a missing id always comes back null without another
        // findViewById call.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean engageKillswitch() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Leaving a configuration view goes back to product selection only when the enterprise
        // option exists; with cloud only there is nothing to return to, so the activity closes.
        if (currentLayout != ServiceSelectionLayout.ALL && featureToggles.allowEnterpriseServer()) {
            serviceSelectionViewModel.changeButton().execute();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model has to exist before the binding gets it, and the views have to be
        // inflated before the ripple, margin and constraint-set steps look them up.
        serviceSelectionViewModel = ViewModelFactory.serviceSelectionViewModel(this);
        serviceConfigurationBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_configuration);
        if (serviceConfigurationBinding != null) {
            serviceConfigurationBinding.setViewModel(serviceSelectionViewModel);
        }

        setupLogosRipple();
        configureLayoutForCloudOnly();
        // Must run after the layout is inflated, and before onStart can call updateLayout, because
        // the sets clone the root's current constraints.
        initConstraintSets();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is created in onCreate, so it is disposed here rather than in onStop.
        serviceSelectionViewModel.dispose();
        if (serviceConfigurationBinding != null) {
            serviceConfigurationBinding.f();
        }
    }

    /**
     * Follows the view model's layout changes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        SCRATCHObservable propertyChanged = serviceSelectionViewModel.onPropertyChanged();
        // Only changes to the layout key call updateLayout; the direct call that follows brings
        // the view in line with a layout that may have changed while the activity was stopped.
        subscribe(propertyChanged, new LayoutChangeCallback(ServiceSelectionViewKeys.layout));
        updateLayout();
    }

    private final class LayoutChangeCallback extends SCRATCHPropertyCallback<ServiceSelectionViewModel>
            implements SCRATCHObservable.Callback<SCRATCHObservableModel.PropertyChange<ServiceSelectionViewModel>> {
        LayoutChangeCallback(com.dralanor.scratch.c.b_2 keys) {
            super(keys);
        }

        @Override
        public void onEvent(SCRATCHObservable.Token subscriptionToken, ServiceSelectionViewModel entity) {
            updateLayout();
        }
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public void navigateToLogin() {
        // Starts a new instance of this same activity, carrying canGoBack over unchanged.
        Intent intent = Henson.with(this).gotoServiceConfigurationActivity().canGoBack(canGoBack).build();
        // The shared-element transition starts from the logo of whichever product is currently
        // shown.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                _$_findCachedViewById(serviceSelectionViewModel.layout() == ServiceSelectionLayout.CLOUD
                        ? com.mibenor.sendsecure.android.R.id.productSendsecureCloudImage
                        : com.mibenor.sendsecure.android.R.id.productSendsecureOnpremiseImage),
                "sendsecure_service_logo");
        startActivity(intent, options.toBundle());
    }

    private void configureLayoutForCloudOnly() {
        // With only the cloud option, the welcome text is pushed down to a fixed 16 dp top margin.
        if (!featureToggles.allowEnterpriseServer()) {
            ViewHelper.setViewTopMargin((TextView) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productSelectionWelcome),
                    DimenUtils.getDensityPixels(this, 16));
        }
    }

    private void setupLogosRipple() {
        ((LinearLayout) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productSendsecureCloud))
                .setBackground(ShapeUtils.Companion.createBackground(getMibenorColor()));
        ((LinearLayout) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productSendsecureOnpremise))
                .setBackground(ShapeUtils.Companion.createBackground(getMibenorColor()));
    }

    private void initConstraintSets() {
        productSelectionConstraintSet.clone((ConstraintLayout) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
        cloudConfigurationConstraintSet.clone((ConstraintLayout) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
        onPremiseConfigurationConstraintSet.clone((ConstraintLayout) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
    }

    private void updateLayout() {
        // Leaving early when nothing changed keeps repeat notifications from starting the same
        // transition again.
        if (currentLayout == serviceSelectionViewModel.layout())
            return;

        currentLayout = serviceSelectionViewModel.layout();

        switch (currentLayout) {
            case ALL:
                animateToProductSelection();
                break;
            case CLOUD:
                animateToCloudConfiguration();
                break;
            case ON_PREMISE:
                animateToOnPremiseConfiguration();
                break;
            default:
                break;
        }
    }

    private void animateToProductSelection() {
        // beginDelayedTransition must come before applyTo so that the constraint change is
        // animated rather than applied at once.
        TransitionManager.beginDelayedTransition((ConstraintLayout) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
        productSelectionConstraintSet.applyTo((ConstraintLayout) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
    }

    private void animateToCloudConfiguration() {
        TransitionManager.beginDelayedTransition((ConstraintLayout) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));

        // The change is made to the cloned set itself, so it stays there; the visibility of the
        // welcome text, back and change buttons is worked out again on each call from the current
        // toggles and view model.
        cloudConfigurationConstraintSet.setVisibility(R.id.productSendsecureOnpremise, ConstraintSet.GONE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productSelectionInstructions, ConstraintSet.GONE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productSelectionOrSection, ConstraintSet.GONE);

        cloudConfigurationConstraintSet.setVisibility(R.id.productSelectionWelcome, featureToggles.allowEnterpriseServer() ? ConstraintSet.GONE : ConstraintSet.VISIBLE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productConfigurationClose, ConstraintSet.GONE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productConfigurationBack, serviceSelectionViewModel.backButton().isHidden() ? ConstraintSet.GONE : ConstraintSet.VISIBLE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productConfigurationSave, ConstraintSet.VISIBLE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productConfigurationChange, serviceSelectionViewModel.changeButton().isHidden() ? ConstraintSet.GONE : ConstraintSet.VISIBLE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productSendsecureCloudInfo, ConstraintSet.VISIBLE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productSendsecureCloudPermalinkContainer, ConstraintSet.VISIBLE);

        // Removing the bottom anchor and pinning the product to the top of the root, with the
        // configured margin, moves the selected logo to the top of the screen.
        cloudConfigurationConstraintSet.clear(R.id.productSendsecureCloud, ConstraintSet.BOTTOM);
        cloudConfigurationConstraintSet.connect(R.id.productSendsecureCloud, ConstraintSet.TOP, R.id.productConfigurationRoot, ConstraintSet.TOP, getServiceConfigTopMargin());
        cloudConfigurationConstraintSet.applyTo((ConstraintLayout) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
    }

    private void animateToOnPremiseConfiguration() {
        TransitionManager.beginDelayedTransition((ConstraintLayout) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));

        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSendsecureCloud, ConstraintSet.GONE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSelectionInstructions, ConstraintSet.GONE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSelectionOrSection, ConstraintSet.GONE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSelectionWelcome, ConstraintSet.GONE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productConfigurationClose, ConstraintSet.GONE);

        // Unlike the cloud view, back and change are always visible here, whatever the view
        // model's button state.
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productConfigurationBack, ConstraintSet.VISIBLE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productConfigurationSave, ConstraintSet.VISIBLE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productConfigurationChange, ConstraintSet.VISIBLE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSendsecureOnpremiseInfo, ConstraintSet.VISIBLE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSendsecureOnpremiseServerContainer, ConstraintSet.VISIBLE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSendsecureOnpremisePermalinkContainer, ConstraintSet.VISIBLE);

        onPremiseConfigurationConstraintSet.clear(R.id.productSendsecureOnpremise, ConstraintSet.BOTTOM);
        onPremiseConfigurationConstraintSet.connect(R.id.productSendsecureOnpremise, ConstraintSet.TOP, R.id.productConfigurationRoot, ConstraintSet.TOP, getServiceConfigTopMargin());
        onPremiseConfigurationConstraintSet.applyTo((ConstraintLayout) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
    }
}
