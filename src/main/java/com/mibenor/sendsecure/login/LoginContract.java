/*
 * Screen operations the login presenter calls: open the main screen or configuration, go back, and
 * show a login-options dialog.
 */
package com.mibenor.sendsecure.login;

import com.mibenor.sendsecure.b.k.events.EventListener;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;

public interface LoginContract extends EventListener {
    void showMainScreen();

    void showConfiguration();

    void setLoginActionListener(DialogState loginActionListener);

    void navigateBack();
}
