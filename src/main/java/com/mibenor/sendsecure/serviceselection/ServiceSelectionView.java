/*
 * Runs the screen where the user picks a cloud or on-premise server and enters its account
 * details, on top of ServiceSelectionViewModelImpl. The constructor builds every button, label and
 * text field through ViewModelFactory, injects the AuthenticationManager and FeatureFlag, passes
 * the view models to the base class setters, then subscribes handlers to their press, text and
 * focus streams. Those handlers switch the layout between ALL, CLOUD and ON_PREMISE and recompute
 * which controls are enabled. On save they build an Endpoint from the text fields, store it
 * through the AuthenticationManager and notify the ServiceSelectionListener. All subscriptions are
 * created with one TaskQueue, which dispose() cancels.
 */
package com.mibenor.sendsecure.serviceselection;

import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.environment.FeatureFlag;
import com.mibenor.sendsecure.model.Endpoint;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ReturnKeyType;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

public class ServiceSelectionView extends ServiceSelectionViewModelImpl {
    /**
     * Package-private so ServiceSelectionViewInjector can assign it during injection in the
     * constructor; read in bindViews for the stored endpoint and written in saveSelection.
     */
    AuthenticationManager serviceSelectionManager;

    /**
     * Also set by the injector; when isEnabled() returns false the screen is locked to the cloud
     * layout (see applyCloudDefault).
     */
    FeatureFlag configuration;
    private ServiceSelectionListener listener;

    /**
     * Every ParentedHandler created in bindListeners is given this queue and this view; dispose()
     * cancels it after the base class has been disposed.
     */
    private TaskQueue disposables = new TaskQueue();

    private final ObservableButtonViewModel closeButton5;
    private final ObservableButtonViewModel backButton2;
    private final LabelViewModelCopy instructionsLabel2;
    private final LabelViewModelCopy welcomeLabel2;
    private final ObservableButtonViewModel cloudLogo;
    private final LabelViewModelCopy cloudLabel2;
    private final LabelViewModelCopy orLabel2;
    private final ObservableButtonViewModel onPremiseLogo;
    private final LabelViewModelCopy onPremiseLabel2;
    private final ObservableButtonViewModel changeServiceButton2;
    private final ObservableButtonViewModel saveButton2;
    private final LabelViewModelCopy cloudInstructionsLabel2;
    private final ObservableTextFieldViewModel cloudAccountTextField2;
    private final LabelViewModelCopy onPremiseInstructionsLabel2;
    private final ObservableTextFieldViewModel onPremiseHostNameTextField2;
    private final ObservableTextFieldViewModel onPremiseAccountTextField2;

    public ServiceSelectionView(ServiceSelectionListener listener) {
        this.listener = listener;
        closeButton5 = ViewModelFactory.createButton(Icon.CLOSE_BAR_BUTTON_ICON);
        backButton2 = ViewModelFactory.createButton(Icon.BACK_BAR_BUTTON_ICON);
        instructionsLabel2 = ViewModelFactory.createLabel(StringResources.getString(StringKey.SERVICE_SELECTION_INSTRUCTIONS));
        welcomeLabel2 = ViewModelFactory.createLabel(StringResources.getString(StringKey.SERVICE_SELECTION_WELCOME));
        cloudLogo = ViewModelFactory.createButton(Icon.LOGO_CLOUD);
        cloudLabel2 = ViewModelFactory.createLabel(StringResources.getString(StringKey.SERVICE_SELECTION_CLOUD));
        orLabel2 = ViewModelFactory.createLabel(StringResources.getString(StringKey.SERVICE_SELECTION_OR));
        onPremiseLogo = ViewModelFactory.createButton(Icon.LOGO_ON_PREMISE);
        onPremiseLabel2 = ViewModelFactory.createLabel(StringResources.getString(StringKey.SERVICE_SELECTION_ON_PREMISE));
        changeServiceButton2 = ViewModelFactory.createButton(StringResources.getString(StringKey.SERVICE_SELECTION_CHANGE));
        saveButton2 = ViewModelFactory.createButton(StringResources.getString(StringKey.GENERIC_BUTTON_SAVE));
        cloudInstructionsLabel2 = ViewModelFactory.createLabel(StringResources.getString(StringKey.SERVICE_SELECTION_SERVICE_INSTRUCTIONS));
        // Both account fields get ReturnKeyType.GO, while the host name field uses the
        // single-argument createTextField.
        cloudAccountTextField2 = ViewModelFactory.createTextField(StringResources.getString(StringKey.SERVICE_SELECTION_ACCOUNT_NAME), null, ReturnKeyType.GO);
        onPremiseInstructionsLabel2 = ViewModelFactory.createLabel(StringResources.getString(StringKey.SERVICE_SELECTION_SERVICE_INSTRUCTIONS));
        onPremiseHostNameTextField2 = ViewModelFactory.createTextField(StringResources.getString(StringKey.SERVICE_SELECTION_HOST_NAME));
        onPremiseAccountTextField2 = ViewModelFactory.createTextField(StringResources.getString(StringKey.SERVICE_SELECTION_ACCOUNT_NAME), null, ReturnKeyType.GO);

        // Injection has to come before bindViews, which reads serviceSelectionManager and
        // configuration; both fields are null until this call returns.
        AppScope.init().inject(this);
        bindViews();
        bindListeners();
    }

    private void close() {
        listener.onClose();
    }

    /**
     * Reads only the fields of the current layout: CLOUD builds from the cloud account text,
     * ON_PREMISE from the host name and account texts. ALL has no form to read, so it prints a
     * message to stdout and returns without saving, as does any other layout value.
     */
    private void save() {
        Endpoint selection;
        switch (getLayout()) {
            case ALL:
                System.out.println("Save button should not be accessible from ServiceSelectionLayout.ALL");
                return;
            case CLOUD:
                selection = Endpoint.forCloud(cloudAccountTextField2.getText());
                break;
            case ON_PREMISE:
                selection = Endpoint.forOnPremise(onPremiseHostNameTextField2.getText(), onPremiseAccountTextField2.getText());
                break;
            default:
                return;
        }

        saveSelection(selection);
    }

    /**
     * Prefills the form from a stored endpoint; a null selection leaves every field as created.
     * Only the Endpoint.CLOUD instance itself, matched by reference, fills the cloud account
     * field. Any other endpoint puts getOrganization() into the on-premise host name field and
     * uses the on-premise account field.
     */
    private void applySelection(Endpoint selection) {
        ObservableTextFieldViewModel selectionField;
        if (selection != null) {
            if (selection == Endpoint.CLOUD) {
                selectionField = cloudAccountTextField2;
            } else {
                onPremiseHostNameTextField2.setText(selection.getOrganization());
                selectionField = onPremiseAccountTextField2;
            }

            // Both branches put getEndpoint() into whichever account field was chosen.
            selectionField.setText(selection.getEndpoint());
        }
    }

    /**
     * Stores the selection and then tells the listener that it is saved.
     */
    private void saveSelection(Endpoint selection) {
        // The store call comes before onSelectionSaved, so the listener is told only after
        // setServerType has returned.
        serviceSelectionManager.setServerType(selection);
        listener.onSelectionSaved();
    }

    /**
     * Every layout switch goes through here, so save and logo enablement are always recomputed for
     * the new layout.
     */
    private void changeLayout(ServiceType selection) {
        setLayout(selection);
        updateControls();
    }

    /**
     * Starts in ALL and fills the form from the stored endpoint before the view models reach the
     * base class. applyCloudDefault runs last so that it can override the layout and button
     * visibility set here.
     */
    private void bindViews() {
        setLayout(ServiceType.ALL);
        Endpoint endpoint = serviceSelectionManager.getServerType();
        // Close is shown only when the manager already holds an endpoint.
        closeButton5.setHidden(endpoint == null);
        applySelection(endpoint);
        setCloseButton(closeButton5);
        setBackButton(backButton2);
        setInstructionsLabel(instructionsLabel2);
        setWelcomeLabel(welcomeLabel2);
        setCloudButton(cloudLogo);
        setCloudLabel(cloudLabel2);
        setOrLabel(orLabel2);
        setOnPremiseButton(onPremiseLogo);
        setOnPremiseLabel(onPremiseLabel2);
        setChangeServiceButton(changeServiceButton2);
        setSaveButton(saveButton2);
        setCloudInstructionsLabel(cloudInstructionsLabel2);
        setCloudAccountTextField(cloudAccountTextField2);
        setOnPremiseInstructionsLabel(onPremiseInstructionsLabel2);
        setOnPremiseHostNameTextField(onPremiseHostNameTextField2);
        setOnPremiseAccountTextField(onPremiseAccountTextField2);
        applyCloudDefault();
    }

    private void applyCloudDefault() {
        // With the flag off, the layout is forced to CLOUD through changeLayout, so controls are
        // refreshed too. The back and change-service buttons, whose handlers both lead to ALL, are
        // hidden.
        if (!configuration.isEnabled()) {
            changeLayout(ServiceType.CLOUD);
            backButton2.setHidden(true);
            changeServiceButton2.setHidden(true);
        }
    }

    /**
     * Each handler works on the context argument it is handed rather than on an outer reference,
     * and every handler is created with disposables.
     */
    private void bindListeners() {
        closeButton5.pressed.subscribeSilently(new ParentedHandler<Boolean, ServiceSelectionView>(disposables, this) {
            @Override
            protected void deliverTo(Boolean value, ServiceSelectionView context) {
                context.close();
            }
        });

        cloudLogo.pressed.subscribeSilently(new ParentedHandler<Boolean, ServiceSelectionView>(disposables, this) {
            @Override
            public void deliverTo(Boolean value, ServiceSelectionView context) {
                context.changeLayout(ServiceType.CLOUD);
            }
        });

        onPremiseLogo.pressed.subscribeSilently(new ParentedHandler<Boolean, ServiceSelectionView>(disposables, this) {
            @Override
            public void deliverTo(Boolean value, ServiceSelectionView context) {
                context.changeLayout(ServiceType.ON_PREMISE);
            }
        });

        changeServiceButton2.pressed.subscribeSilently(new ParentedHandler<Boolean, ServiceSelectionView>(disposables, this) {
            @Override
            public void deliverTo(Boolean value, ServiceSelectionView context) {
                context.changeLayout(ServiceType.ALL);
            }
        });

        backButton2.pressed.subscribeSilently(new ParentedHandler<Boolean, ServiceSelectionView>(disposables, this) {
            @Override
            public void deliverTo(Boolean value, ServiceSelectionView context) {
                context.changeLayout(ServiceType.ALL);
            }
        });

        // One handler instance is shared by all three text fields; any edit recomputes save and
        // logo enablement.
        ParentedHandler<String, ServiceSelectionView> textChangedHandler = new ParentedHandler<String, ServiceSelectionView>(disposables, this) {
            @Override
            public void deliverTo(String value, ServiceSelectionView context) {
                context.updateControls();
            }
        };
        cloudAccountTextField2.textChanges.subscribeSilently(textChangedHandler);
        onPremiseHostNameTextField2.textChanges.subscribeSilently(textChangedHandler);
        onPremiseAccountTextField2.textChanges.subscribeSilently(textChangedHandler);

        // Shared by the save button and by focus requests from the cloud account and on-premise
        // host name fields. It checks isSaveEnabled again because a focus request can arrive while
        // the form is incomplete, even though the save button is disabled then.
        ParentedHandler<Boolean, ServiceSelectionView> saveHandler = new ParentedHandler<Boolean, ServiceSelectionView>(disposables, this) {
            @Override
            public void deliverTo(Boolean value, ServiceSelectionView context) {
                if (context.isSaveEnabled()) {
                    context.save();
                }
            }
        };
        cloudAccountTextField2.focusRequests.subscribeSilently(saveHandler);
        onPremiseHostNameTextField2.focusRequests.subscribeSilently(saveHandler);

        saveButton2.pressed.subscribeSilently(saveHandler);
    }

    /**
     * Sets save from isSaveEnabled; logos are enabled only in ALL. ALL sets selected to true and
     * falls through into the shared branch, so in ALL both logos get true, and in CLOUD or
     * ON_PREMISE both get false.
     */
    private void updateControls() {
        saveButton2.setEnabled(isSaveEnabled());
        boolean selected = false;
        switch (getLayout()) {
            case ALL:
                selected = true;
            case CLOUD:
            case ON_PREMISE:
                cloudLogo.setEnabled(selected);
                onPremiseLogo.setEnabled(selected);
                break;
            default:
                break;
        }
    }

    /**
     * Save is allowed only on a concrete layout: CLOUD needs the account text to pass StringUtils.isNotBlank, and
     * ON_PREMISE needs both host name and account to pass it.
     */
    private boolean isSaveEnabled() {
        // Only the ON_PREMISE branch reaches the final return; every other case returns directly.
        boolean isValid = true;
        switch (getLayout()) {
            case ALL:
                return false;
            case CLOUD:
                return StringUtils.isNotBlank(cloudAccountTextField2.getText());
            case ON_PREMISE:
                String hostName = onPremiseHostNameTextField2.getText();
                String organization = onPremiseAccountTextField2.getText();
                // Example: a filled host name with a blank account gives false, so save stays
                // disabled until both are filled.
                isValid = StringUtils.isNotBlank(hostName) && StringUtils.isNotBlank(organization);
                break;
            default:
                return false;
        }

        return isValid;
    }

    @Override
    public void dispose() {
        // Base class disposal runs first, then the handler queue is cancelled.
        super.dispose();
        disposables.cancel();
    }
}
