/*
 * Screens that startup can lead to: server selection, login or home.
 */
package com.mibenor.sendsecure.startup;

public interface StartupDestination {

    void showServerSelection();

    void showLogin();

    void showHome();

}
