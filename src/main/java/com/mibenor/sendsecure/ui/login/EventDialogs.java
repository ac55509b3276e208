/*
 * Static helpers that build and show AlertDialogs: one maps a DialogState's buttons onto dialog
 * buttons whose clicks call each button's onRefresh, and the other shows a plain titled message
 * with an OK button.
 */
package com.mibenor.sendsecure.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;

/**
 * Shows the dialogs and messages an EventListener screen is handed by its presenter.
 */
public final class EventDialogs {
    private EventDialogs() {}

    /**
     * Each button the dialog state holds becomes a dialog button that presses it.
     */
    public static AlertDialog show(Context context, DialogState dialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(dialog.getTitle()).setMessage(dialog.getMessage());
        // A dangerous button takes the positive slot; when a state holds both it and a positive
        // button, the positive one is not shown.
        final BaseViewModel positive = dialog.getDangerousButton() != null ? dialog.getDangerousButton() : dialog.getPositiveButton();
        if (positive != null) {
            builder.setPositiveButton(positive.getText(), press(positive));
        }
        // Negative and neutral buttons appear only when the state holds them, so a state with no
        // buttons gives a dialog without any.
        if (dialog.getNegativeButton() != null) {
            builder.setNegativeButton(dialog.getNegativeButton().getText(), press(dialog.getNegativeButton()));
        }
        if (dialog.getNeutralButton() != null) {
            builder.setNeutralButton(dialog.getNeutralButton().getText(), press(dialog.getNeutralButton()));
        }
        // The dialog is built, shown and returned so that the caller can dismiss it.
        return builder.show();
    }

    public static AlertDialog showMessage(Context context, String title, String content) {
        // A null listener on OK means the button only closes the dialog.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    private static DialogInterface.OnClickListener press(final BaseViewModel button) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                button.onRefresh();
            }
        };
    }
}
