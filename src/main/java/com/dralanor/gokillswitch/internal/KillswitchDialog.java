/*
 * Builds and shows the AlertDialog for a non-OK killswitch response. The message and buttons come
 * from KillswitchInfo. Every click and cancel path ends in either dismiss, which closes the dialog
 * and reports onDismiss, or kill, which reports onKill and then ends the process, chosen by
 * whether the action is KILL. callback must be set before show for those reports to reach anyone.
 */
package com.dralanor.gokillswitch.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import java.util.List;

public class KillswitchDialog {

    public interface KillswitchCallback {
        void onDismiss();

        void onKill();
    }

    private KillswitchCallback callback;

    private final Activity activity;
    private final KillswitchInfo info;
    private final int theme;

    public KillswitchDialog(final Activity activity, final KillswitchInfo info, final int theme) {
        this.activity = activity;
        this.info = info;
        this.theme = theme;
    }

    private void dismiss(final DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    private void kill() {
        if (callback != null) {
            // The callback runs first because killProcess ends this process and nothing after it
            // executes.
            callback.onKill();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public KillswitchDialog callback(KillswitchCallback callback) {
        this.callback = callback;
        return this;
    }

    public Dialog show() {
        AlertDialog.Builder builder = ThemedAlertDialogBuilder.createBuilder(activity, theme);
        // Not cancelable, so a back press or an outside touch cannot close it; the user has to use
        // its buttons.
        builder.setCancelable(false);

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (info.isKill()) {
                    kill();
                } else {
                    dismiss(dialog);
                }
            }
        };

        builder.setMessage(info.getMessage());
        final List<KillswitchInfo.Button> buttons = info.getButtons();

        if (buttons != null) {
            // An AlertDialog has one negative and one positive slot, so with several CANCEL or URL
            // buttons the last of each kind wins; buttons of neither type are skipped.
            for (final KillswitchInfo.Button button : buttons) {
                if (button.isCancel()) {
                    builder.setNegativeButton(button.getLabel(), onClickListener);
                } else if (button.isUrl()) {
                    builder.setPositiveButton(button.getLabel(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For a KILL response the store is opened first and the process is
                            // then killed.
                            IntentUtil.openAppInPlaystore(activity, button.getUrl());
                            if (info.isKill()) {
                                kill();
                            } else {
                                dismiss(dialog);
                            }
                        }
                    });
                }
            }
        }

        final AlertDialog dialog = builder.create();

        if (info.isKill()) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    kill();
                }
            });
        } else if (info.isAlert()) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismiss(dialog);
                }
            });
        }

        // The dialog is built either way, but showing it on a finishing Activity is skipped and
        // null is returned so callers can tell.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
            return dialog;
        }

        return null;
    }
}
