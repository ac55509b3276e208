package com.dralanor.gokillswitch.internal;

import android.app.Activity;
import android.app.AlertDialog;

public class ThemedAlertDialogBuilder {

    /**
     * A theme of 0 keeps the activity's default dialog theme.
     */
    public static AlertDialog.Builder createBuilder(Activity activity, int theme) {
        // A nonzero theme is passed as the style resource of the dialog.
        return theme == 0 ? new AlertDialog.Builder(activity) : new AlertDialog.Builder(activity, theme);
    }
}
