package com.mibenor.sendsecure.settings;

/**
 * Handles the navigation to other windows for the {@link SettingsPresenter} class.
 */
public interface SettingsNavigator {

    /**
     * Closes the current view.
     */
    void close();

    /**
     * Opens a web page to a given URL.
     *
     * @param title window title or description
     * @param url the URL to be opened
     */
    void openUrl(String title, String url);

    /**
     * Logs the user out.
     */
    void logout();

    /**
     * Opens the about window.
     */
    void openAbout();

    /**
     * Opens the favorites window.
     */
    void openFavorites();

}
