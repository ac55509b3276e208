/*
 * Sign-in screen bound to a view model from ComponentFactory: onCreate creates the view model and
 * then binds it to the layout, and onDestroy disposes it and releases the binding. The view model
 * drives the screen back through the LoginContract methods, which open other screens, show the
 * one-time code prompt, and show dialogs and messages through EventDialogs.
 */
package com.mibenor.sendsecure.ui.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.EmailFormBinding;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.login.LoginContract;
import com.mibenor.sendsecure.login.LoginViewModelBase;
import com.mibenor.sendsecure.ui.base.BaseActivity;

/**
 * Sign-in screen: user name and password, and the one-time code when the server asks for it.
 */
public final class LoginActivity extends BaseActivity implements LoginContract {

    private LoginViewModelBase loginViewModel;
    private EmailFormBinding loginBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slot of the toolbar shows the configure button: this screen is where a session starts.
        loginViewModel = ComponentFactory.createDetailPresenter(this, false);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginBinding.setModel(loginViewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is disposed before the binding is released; both were set up in onCreate.
        loginViewModel.dispose();
        loginBinding.unbind();
    }

    @Override
    public void showMainScreen() {
        // The login screen finishes after opening the safebox list, so Back does not return to it.
        startActivity(Henson.with(this).safeboxesIntent().build());
        finish();
    }

    @Override
    public void showConfiguration() {
        // This screen is not finished and the configuration screen is allowed to go back, so the
        // user can return to sign-in.
        startActivity(Henson.with(this).serviceConfigurationIntent().canGoBack(true).build());
    }

    /**
     * The server asked for a one-time code: the code typed in the dialog goes back to the
     * presenter, which logs in again with it.
     */
    @Override
    public void setLoginActionListener(DialogState loginActionListener) {
        final EditText codeInput = new EditText(this);
        // The code field accepts digits only.
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The state must hold both a positive and a negative button, whose texts label the
        // dialog's buttons; the negative button only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(loginActionListener.getTitle())
                .setMessage(loginActionListener.getMessage())
                .setView(codeInput)
                .setPositiveButton(loginActionListener.getPositiveButton().getText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginViewModel.setServerUrl(codeInput.getText().toString());
                    }
                })
                .setNegativeButton(loginActionListener.getNegativeButton().getText(), null)
                .show();
    }

    @Override
    public void navigateBack() {
        finish();
    }

    @Override
    public void handleEvent(DialogState dialog) {
        EventDialogs.show(this, dialog);
    }

    @Override
    public void showMessage(Severity severity, String title, String content) {
        // Severity is not used; every message is shown in the same plain dialog.
        EventDialogs.showMessage(this, title, content);
    }
}
