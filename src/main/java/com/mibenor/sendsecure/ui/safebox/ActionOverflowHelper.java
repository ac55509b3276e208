package com.mibenor.sendsecure.ui.safebox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the actions that do not fit in the menu as a list; picking one presses its button.
 */
public final class ActionOverflowHelper {
    private ActionOverflowHelper() {
    }

    /**
     * Hidden buttons are left out of the list.
     */
    public static void show(Activity activity, List<? extends BaseViewModel> buttons) {
        // shown and titles are filled together, so the index the dialog reports picks the button
        // at that position in shown.
        final List<BaseViewModel> shown = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (BaseViewModel button : buttons) {
            if (!button.isHidden()) {
                shown.add(button);
                titles.add(button.getText());
            }
        }
        // If every button is hidden, the dialog opens with an empty list.
        new AlertDialog.Builder(activity)
                .setItems(titles.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shown.get(which).onRefresh();
                    }
                })
                .show();
    }
}
