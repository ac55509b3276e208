/*
 * Abstract read-only view of the login screen state with eight getters, plus two empty hooks:
 * setServerUrl, which LoginPresenter overrides to store the URL and start a login, and dispose,
 * which subclasses extend.
 */
package com.mibenor.sendsecure.login;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

public abstract class LoginViewModelBase implements android.databinding.Observable, SettingsProvider, Store<LoginViewModelBase> {

    public abstract boolean getIsLoadingIndicatorVisible();
    public abstract ImageViewModelContract getLogoImage();
    public abstract LabelState getLoginTitleLabel();
    public abstract LabelState getInstructionsLabel();
    public abstract TextFieldViewModel getUsername();
    public abstract TextFieldViewModel getPassword();
    public abstract BaseViewModel getLoginButton();
    public abstract BaseViewModel getConfigurationButton();

    /**
     * Has no effect here; only an override acts on the URL.
     */
    public void setServerUrl(String serverUrl) {

    }

    public void dispose() {

    }
}
