/*
 * Runs the login form: it builds the logo, labels, text fields and buttons once, installs them on
 * the inherited view-model state and wires their event streams. Text changes re-check that both
 * fields are non-empty and set the login button's enabled state; a button press or password focus
 * request re-checks and, if valid, logs in. Login sends the credentials and server URL to the
 * authentication manager and takes a single result on the session scheduler. It then opens the
 * main screen, shows a login-options dialog for the OTP-needed code, or shows the errors; dispose
 * cancels every subscription.
 */
package com.mibenor.sendsecure.login;

import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.core.operation.ScratchErrorInfo;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.AuthenticationInfo;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.errors.ServerErrorCode;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldChain;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import java.util.Arrays;

public class LoginPresenter extends LoginViewModel {

    /**
     * Injected during construction; login calls it.
     */
    AuthenticationManager authenticationService;

    ErrorView navigator;

    private LoginContract view;

    /**
     * Null until setServerUrl is called, and reset to null after any failed login, so later logins
     * from the form pass null.
     */
    private String serverUrl;

    /**
     * These view models are created as field initializers, before the constructor body runs, so
     * bindViews can install them and the subscriptions can reach them.
     */
    private final ImageViewModelCopy logoViewModel = ViewModelFactory.createImage(Icon.LOGO_CLOUD);

    private final LabelViewModelCopy instructionsLabelViewModel = ViewModelFactory.createLabel(StringResources.getString(StringKey.LOGIN_INSTRUCTIONS));

    private final LabelViewModelCopy loginTitleViewModel = ViewModelFactory.createLabel(StringResources.getString(StringKey.LOGIN_TITLE));

    private final ObservableTextFieldViewModel usernameViewModel = ViewModelFactory.createTextField(StringResources.getString(StringKey.USERNAME_PLACEHOLDER));

    private final ObservableTextFieldViewModel passwordViewModel = ViewModelFactory.createTextField(StringResources.getString(StringKey.PASSWORD_PLACEHOLDER));

    private final ObservableButtonViewModel loginButtonViewModel = ViewModelFactory.createButton(StringResources.getString(StringKey.LOGIN_BUTTON_TITLE));

    /**
     * Both bar buttons exist and both are subscribed, but bindViews installs only one of them.
     */
    private final ObservableButtonViewModel configureButtonViewModel = ViewModelFactory.createButton(Icon.CONFIGURE_BAR_BUTTON_ICON);

    private final ObservableButtonViewModel backButtonViewModel = ViewModelFactory.createButton(Icon.BACK_BAR_BUTTON_ICON);

    private final TaskQueue disposables = new TaskQueue();

    public LoginPresenter(LoginContract view, boolean shouldShowBackButton) {
        this.view = view;
        // Injection comes first because the handlers wired below can call login, which uses
        // authenticationService and navigator.
        AppScope.init().inject(this);

        bindViews(shouldShowBackButton);
        observeFields();
        // Sets the initial enabled state of the login button
        validateInputs();
    }

    private void navigateToMainScreen(AuthenticationInfo authInfoResponse) {
        view.showMainScreen();
    }

    private void bindViews(boolean shouldShowBackButton) {
        setLogoImage(logoViewModel);
        setInstructionsLabel(instructionsLabelViewModel);
        setLoginTitleLabel(loginTitleViewModel);
        setUsername(usernameViewModel);
        setPassword(passwordViewModel);
        setLoginButton(loginButtonViewModel);
        // One configuration slot: true installs the back button, whose press calls navigateBack;
        // false installs the configure button, whose press opens configuration.
        setConfigurationButton(shouldShowBackButton ? backButtonViewModel : configureButtonViewModel);
    }

    private void observeFields() {
        // Chain the username and password fields
        TextFieldChain.chainWithGo(Arrays.asList(usernameViewModel, passwordViewModel), disposables);

        // Listen to text changes to validate inputs
        ParentedHandler validateHandler = new ParentedHandler<String, LoginPresenter>(disposables, LoginPresenter.this) {
            @Override
            public void deliverTo(String newValue, LoginPresenter target) {
                target.validateInputs();
            }
        };
        disposables.enqueue(usernameViewModel.textChanges.subscribeSilently(validateHandler));
        disposables.enqueue(passwordViewModel.textChanges.subscribeSilently(validateHandler));

        // Listen to change in focus or clicks on the login button
        ParentedHandler loginHandler = new ParentedHandler<Boolean, LoginPresenter>(disposables, LoginPresenter.this) {
            @Override
            public void deliverTo(Boolean out, LoginPresenter target) {
                if (target.validateInputs()) {
                    target.login();
                }
            }
        };
        disposables.enqueue(passwordViewModel.focusRequests.subscribeSilently(loginHandler));
        disposables.enqueue(loginButtonViewModel.pressed.subscribeSilently(loginHandler));

        // Listen to button press
        disposables.enqueue(configureButtonViewModel.pressed.subscribeSilently(new ParentedHandler<Boolean, LoginPresenter>(disposables, LoginPresenter.this) {
            @Override
            public void deliverTo(Boolean out, LoginPresenter target) {
                target.onConfigureClicked();
            }
        }));
        disposables.enqueue(backButtonViewModel.pressed.subscribeSilently(new ParentedHandler<Boolean, LoginPresenter>(disposables, LoginPresenter.this) {
            @Override
            public void deliverTo(Boolean out, LoginPresenter target) {
                target.onBackClicked();
            }
        }));
    }

    /**
     * Valid only when both current values are non-empty by StringUtils.isEmpty. Example: username
     * "a" and password "" gives false and disables the button; two non-empty values give true. The
     * same result gates login.
     */
    private boolean validateInputs() {
        String username = usernameViewModel.textChanges.getValue();
        String password = passwordViewModel.textChanges.getValue();
        boolean isValid = !(StringUtils.isEmpty(username) || StringUtils.isEmpty(password));

        loginButtonViewModel.setEnabled(isValid);

        return isValid;
    }

    /**
     * Shows the indicator, reads the fields' text and subscribes to the first result only; the
     * indicator is hidden on every outcome before the result is examined.
     */
    private void login() {
        setIsLoadingIndicatorVisible(true);

        // Validation reads the textChanges values while login reads getText; both come from the
        // same field view models.
        String username = usernameViewModel.getText();
        String password = passwordViewModel.getText();

        authenticationService.login(username, password, serverUrl).single()
                .observeOn(SessionProvider.getSession())
                .subscribeSilently(new ParentedHandler<Result<AuthenticationInfo>, LoginPresenter>(disposables, LoginPresenter.this) {
                    @Override
                    public void deliverTo(Result<AuthenticationInfo> object, LoginPresenter target) {
                        target.setIsLoadingIndicatorVisible(false);

                        if (!object.isSuccess()) {
                            // Reset the server url
                            target.serverUrl = null;
                            // One error with the OTP-needed code is enough to show the options
                            // dialog, even if other errors are present; those other errors are
                            // then not shown.
                            boolean needOTP = false;
                            for(ScratchErrorInfo error : object.getErrors()) {
                                if (error.getCode() == ServerErrorCode.OTP_NEEDED.getCode()) {
                                    needOTP = true;
                                    break;
                                }
                            }
                            if (needOTP) {
                                DialogState dialog = ComponentFactory.createLoginOptionsDialog();
                                view.setLoginActionListener(dialog);
                            } else {
                                navigator.showError(view, object.getErrors());
                            }
                        } else {
                            target.navigateToMainScreen(object.getResult());
                        }
                    }
                });
    }

    private void onConfigureClicked() {
        view.showConfiguration();
    }

    private void onBackClicked() {
        view.navigateBack();
    }

    @Override
    public void setServerUrl(String serverUrl)
    {
        super.setServerUrl(serverUrl);
        this.serverUrl = serverUrl;
        login();

    }

    @Override
    public void dispose() {
        super.dispose();

        disposables.cancel();
    }
}
