package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

/**
 * Read side of a dialog: title, message and up to four buttons, any of which may be null.
 */
public interface DialogState extends Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<DialogState> {

    /**
     * {@link String} used for the title of the dialog
     */
    String getTitle();

    /**
     * {@link String} used for the message of the dialog
     */
    String getMessage();

    /**
     * {@link BaseViewModel} used for the positive button of the dialog
     */
    BaseViewModel getPositiveButton();

    /**
     * {@link BaseViewModel} used for the negative button of the dialog
     */
    BaseViewModel getNegativeButton();

    /**
     * {@link BaseViewModel} used for the neutral button of the dialog
     */
    BaseViewModel getNeutralButton();

    /**
     * {@link BaseViewModel} used for the extra dangerous button of the dialog
     */
    BaseViewModel getDangerousButton();
}
