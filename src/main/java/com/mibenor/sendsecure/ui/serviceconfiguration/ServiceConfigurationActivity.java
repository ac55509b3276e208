/*
 * Shows a screen for choosing and configuring a service type, driven by a
 * ServiceSelectionViewModel that data binding attaches to the layout. onCreate builds the view
 * model and binding, styles the two service entries and snapshots the root ConstraintLayout into
 * three ConstraintSets. onStart subscribes to the view model's layout key so that each change runs
 * updateLayout. updateLayout compares the view model's ServiceType with the last one shown and
 * animates the root into the matching set: the untouched snapshot for ALL, or a cloud or
 * on-premise set that hides the selection views and pins the chosen entry to the top. The feature
 * flag controls the welcome text and what back does, and saving a selection opens login with a
 * shared logo transition.
 */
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
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.store.SnapshotListener;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.ProductSectionBinding;
import com.mibenor.sendsecure.environment.FeatureFlag;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.serviceselection.ServiceSelectionListener;
import com.mibenor.sendsecure.serviceselection.ServiceType;
import com.mibenor.sendsecure.serviceselection.ServiceSelectionViewKeys;
import com.mibenor.sendsecure.serviceselection.ServiceSelectionViewModel;
import com.mibenor.sendsecure.ui.base.BaseActivity;
import com.mibenor.sendsecure.util.ShapeUtils;

import java.util.HashMap;

import kotlin.Lazy;

public final class ServiceConfigurationActivity extends BaseActivity
        implements ServiceSelectionListener {

    /**
     * Set from the required "canGoBack" intent extra.
     */
    public boolean canGoBack;

    /**
     * Read by configureLayoutForCloudOnly, onBackPressed and animateToCloudConfiguration, so it
     * must be non-null before onCreate runs.
     */
    public FeatureFlag featureToggles;

    private ServiceSelectionViewModel serviceSelectionViewModel;
    private ProductSectionBinding serviceConfigurationBinding;

    /**
     * Created on the first lookup and maps layout ids to views, so the repeated casts of the root
     * and the entries below do not repeat findViewById.
     */
    private HashMap<Integer, View> findViewCache;

    /**
     * All three sets start as clones of the same root in initConstraintSets. This one is never
     * edited afterwards, so applying it returns the root to the layout as it was set up.
     */
    private final ConstraintSet productSelectionConstraintSet = new ConstraintSet();
    /**
     * Edited again on every transition to cloud, just before it is applied.
     */
    private final ConstraintSet cloudConfigurationConstraintSet = new ConstraintSet();
    private final ConstraintSet onPremiseConfigurationConstraintSet = new ConstraintSet();

    /**
     * Last ServiceType applied to the root. It starts at ALL, matching the initial layout, so a
     * view model that is already at ALL triggers no animation.
     */
    private ServiceType currentLayout = ServiceType.ALL;

    /**
     * Lazy resolves the resource on the first getValue call, after the activity has a context, and
     * the getters below unbox the Number to an int.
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
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        // A null lookup is stored as well, but get then returns null again, so an id that is
        // absent from the layout is searched on every call.
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean engageKillswitch() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Outside product selection and with the flag enabled, back goes to the change-service
        // button's onRefresh instead of closing the screen. In every other case the activity
        // finishes.
        if (currentLayout != ServiceType.ALL && featureToggles.isEnabled()) {
            serviceSelectionViewModel.getChangeServiceButton().onRefresh();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before the binding so it can be attached right after
        // inflation.
        serviceSelectionViewModel = ComponentFactory.createServiceSelectionViewModel(this);
        serviceConfigurationBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_configuration);
        if (serviceConfigurationBinding != null) {
            serviceConfigurationBinding.setViewModel(serviceSelectionViewModel);
        }

        // These steps look up views, so they need the content view set above. The margin change
        // runs before initConstraintSets so that the cloned sets include it.
        setupLogosRipple();
        configureLayoutForCloudOnly();
        initConstraintSets();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model created in onCreate. The binding is unbound only if inflation
        // produced one.
        serviceSelectionViewModel.dispose();
        if (serviceConfigurationBinding != null) {
            serviceConfigurationBinding.unbind();
        }
    }

    /**
     * Follows the view model's layout changes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Observable<Store.Snapshot<ServiceSelectionViewModel>> propertyChanged = serviceSelectionViewModel.observe();
        subscribe(propertyChanged, new LayoutChangeCallback(ServiceSelectionViewKeys.layout));
        // Applies the view model's current layout at once instead of waiting for the next change
        // notification.
        updateLayout();
    }

    /**
     * Listens only to the layout key and ignores the entity it receives, reading the layout again
     * through updateLayout.
     */
    private final class LayoutChangeCallback extends SnapshotListener<ServiceSelectionViewModel> {
        LayoutChangeCallback(ServiceKey keys) {
            super(keys);
        }

        @Override
        public void onValue(Observable.Subscription subscriptionToken, ServiceSelectionViewModel entity) {
            updateLayout();
        }
    }

    /** The close button. */
    @Override
    public void onClose() {
        finish();
    }

    /** A saved selection goes on to login. */
    @Override
    public void onSelectionSaved() {
        Intent intent = Henson.with(this).loginIntent().build();
        // The chosen service's logo becomes the shared element named sendsecure_service_logo. Any
        // layout other than CLOUD uses the on-premise image.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                findCachedViewById(serviceSelectionViewModel.getLayout() == ServiceType.CLOUD
                        ? com.mibenor.sendsecure.android.R.id.productSendsecureCloudImage
                        : com.mibenor.sendsecure.android.R.id.productSendsecureOnpremiseImage),
                "sendsecure_service_logo");
        startActivity(intent, options.toBundle());
    }

    private void configureLayoutForCloudOnly() {
        // When the flag is off, the welcome text's top margin is set to
        // DimenUtils.getDensityPixels(this, 16).
        if (!featureToggles.isEnabled()) {
            ViewHelper.setViewTopMargin((TextView) findCachedViewById(com.mibenor.sendsecure.android.R.id.productSelectionWelcome),
                    DimenUtils.getDensityPixels(this, 16));
        }
    }

    /**
     * Gives both service entries a background built from the brand color.
     */
    private void setupLogosRipple() {
        ((LinearLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.productSendsecureCloud))
                .setBackground(ShapeUtils.Companion.createBackground(getMibenorColor()));
        ((LinearLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.productSendsecureOnpremise))
                .setBackground(ShapeUtils.Companion.createBackground(getMibenorColor()));
    }

    private void initConstraintSets() {
        // Each set clones the same root, so all three begin identical. Only the cloud and
        // on-premise sets are edited later.
        productSelectionConstraintSet.clone((ConstraintLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
        cloudConfigurationConstraintSet.clone((ConstraintLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
        onPremiseConfigurationConstraintSet.clone((ConstraintLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
    }

    private void updateLayout() {
        // An unchanged layout means no animation, so repeated notifications for the same layout do
        // not run the transition again.
        if (currentLayout == serviceSelectionViewModel.getLayout())
            return;

        currentLayout = serviceSelectionViewModel.getLayout();

        // Example: with ALL shown, the view model switches to CLOUD, so currentLayout becomes
        // CLOUD and the cloud set is animated in. Switching back to ALL then applies the unedited
        // snapshot.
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
        // animated instead of jumping straight to the new layout.
        TransitionManager.beginDelayedTransition((ConstraintLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
        productSelectionConstraintSet.applyTo((ConstraintLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
    }

    private void animateToCloudConfiguration() {
        TransitionManager.beginDelayedTransition((ConstraintLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));

        // Hides the on-premise entry and the selection-only views and leaves the cloud entry in
        // place.
        cloudConfigurationConstraintSet.setVisibility(R.id.productSendsecureOnpremise, ConstraintSet.GONE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productSelectionInstructions, ConstraintSet.GONE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productSelectionOrSection, ConstraintSet.GONE);

        // The back and change buttons follow the view model's hidden flags at the moment of the
        // transition. The welcome text is hidden only when the flag is on.
        cloudConfigurationConstraintSet.setVisibility(R.id.productSelectionWelcome, featureToggles.isEnabled() ? ConstraintSet.GONE : ConstraintSet.VISIBLE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productConfigurationClose, ConstraintSet.GONE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productConfigurationBack, serviceSelectionViewModel.getBackButton().isHidden() ? ConstraintSet.GONE : ConstraintSet.VISIBLE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productConfigurationSave, ConstraintSet.VISIBLE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productConfigurationChange, serviceSelectionViewModel.getChangeServiceButton().isHidden() ? ConstraintSet.GONE : ConstraintSet.VISIBLE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productSendsecureCloudInfo, ConstraintSet.VISIBLE);
        cloudConfigurationConstraintSet.setVisibility(R.id.productSendsecureCloudPermalinkContainer, ConstraintSet.VISIBLE);

        // Dropping the bottom constraint and pinning the top to the root with the configured
        // margin moves the cloud entry to the top of the screen.
        cloudConfigurationConstraintSet.clear(R.id.productSendsecureCloud, ConstraintSet.BOTTOM);
        cloudConfigurationConstraintSet.connect(R.id.productSendsecureCloud, ConstraintSet.TOP, R.id.productConfigurationRoot, ConstraintSet.TOP, getServiceConfigTopMargin());
        cloudConfigurationConstraintSet.applyTo((ConstraintLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
    }

    private void animateToOnPremiseConfiguration() {
        TransitionManager.beginDelayedTransition((ConstraintLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));

        // Unlike the cloud set, this set fixes welcome, back and change regardless of the flag or
        // the view model, and it also shows the server container.
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSendsecureCloud, ConstraintSet.GONE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSelectionInstructions, ConstraintSet.GONE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSelectionOrSection, ConstraintSet.GONE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSelectionWelcome, ConstraintSet.GONE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productConfigurationClose, ConstraintSet.GONE);

        onPremiseConfigurationConstraintSet.setVisibility(R.id.productConfigurationBack, ConstraintSet.VISIBLE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productConfigurationSave, ConstraintSet.VISIBLE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productConfigurationChange, ConstraintSet.VISIBLE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSendsecureOnpremiseInfo, ConstraintSet.VISIBLE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSendsecureOnpremiseServerContainer, ConstraintSet.VISIBLE);
        onPremiseConfigurationConstraintSet.setVisibility(R.id.productSendsecureOnpremisePermalinkContainer, ConstraintSet.VISIBLE);

        // Uses the same top pinning as the cloud set, applied to the on-premise entry.
        onPremiseConfigurationConstraintSet.clear(R.id.productSendsecureOnpremise, ConstraintSet.BOTTOM);
        onPremiseConfigurationConstraintSet.connect(R.id.productSendsecureOnpremise, ConstraintSet.TOP, R.id.productConfigurationRoot, ConstraintSet.TOP, getServiceConfigTopMargin());
        onPremiseConfigurationConstraintSet.applyTo((ConstraintLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.productConfigurationRoot));
    }
}
