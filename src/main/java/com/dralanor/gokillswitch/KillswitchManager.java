/*
 * Process-wide singleton that runs a killswitch check and reports its outcome to registered
 * listeners. checkWithApi builds the default API service from the provider's current Activity and
 * hands over to checkWithService, which starts the request. The response is handled in a task
 * passed to Util.runOnUiThread that first reports the action, then either reports OK or builds and
 * shows a KillswitchDialog whose dismiss and kill callbacks are relayed to the listeners. A failed
 * request reaches listeners only through onError. The listener list is shared by every check and
 * guarded by synchronizing on it.
 */
package com.dralanor.gokillswitch;

import android.app.Activity;
import android.app.Dialog;

import com.dralanor.gokillswitch.internal.FinalActivityProvider;
import com.dralanor.gokillswitch.internal.KillswitchDialog;
import com.dralanor.gokillswitch.internal.KillswitchInfo;
import com.dralanor.gokillswitch.internal.Provider;
import com.dralanor.gokillswitch.internal.Util;
import com.dralanor.gokillswitch.internal.dralanor.DralanorKillswitchApi;

import java.util.ArrayList;
import java.util.List;

public class KillswitchManager {
    private static final KillswitchManager INSTANCE = new KillswitchManager();
    /**
     * Registered listeners are kept across checks and notified by every later one.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public static KillswitchManager getInstance() {
        return INSTANCE;
    }

    private KillswitchManager() {
    }

    private void notifyDialogShown(final Dialog alertDialog) {
        // Each notify method holds the list's lock for the whole loop, so addListener from another
        // thread waits until all listeners have been called.
        synchronized (listeners) {
            for (Listener listener : listeners) {
                listener.onDialogShown(alertDialog);
            }
        }
    }

    private void notifyAction(final KillswitchAction action) {
        synchronized (listeners) {
            for (Listener listener : listeners) {
                listener.onAction(action);
            }
        }
    }

    private void notifyKilled() {
        synchronized (listeners) {
            for (Listener listener : listeners) {
                listener.onKilled();
            }
        }
    }

    private void notifyDismissed() {
        synchronized (listeners) {
            for (Listener listener : listeners) {
                listener.onDismissed();
            }
        }
    }

    private void notifyOk() {
        synchronized (listeners) {
            for (Listener listener : listeners) {
                listener.onOk();
            }
        }
    }

    private void notifyError() {
        synchronized (listeners) {
            for (Listener listener : listeners) {
                listener.onError();
            }
        }
    }

    public interface Listener {
        void onDialogShown(final Dialog alertDialog);

        void onAction(final KillswitchAction action);

        void onDismissed();

        void onKilled();

        void onOk();

        void onError();
    }

    /**
     * Passes no listener, so only listeners added earlier with addListener hear the outcome.
     */
    public void checkKillSwitch(final Activity activity, final String apiKey, final int theme) {
        checkWithApi(new FinalActivityProvider(activity), apiKey, theme, null);
    }

    public void addListener(final Listener listener) {
        synchronized (listeners) {
            // contains uses equals, so adding the same listener twice still yields one call per
            // event.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void checkWithService(final Provider<Activity> provider, final KillswitchService killswitchService, final int theme, final Listener listener) {
        if (listener != null) {
            addListener(listener);
        }

        killswitchService.startKillSwitchRequest(new KillswitchService.Callback() {
            @Override
            public void onResponse(final KillswitchInfo info) {
                Util.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reported for every response, before OK or the dialog, so listeners see
                        // the action even when no dialog follows.
                        notifyAction(info.getAction());

                        if (!info.isOk()) {
                            // Fetched at response time rather than reused from the start; if the
                            // provider now returns null, no dialog is shown and listeners get only
                            // onAction.
                            final Activity activity = provider.get();

                            if (activity != null) {
                                Dialog dialog = new KillswitchDialog(activity, info, theme).callback(new KillswitchDialog.KillswitchCallback() {
                                    @Override
                                    public void onDismiss() {
                                        notifyDismissed();
                                    }

                                    @Override
                                    public void onKill() {
                                        notifyKilled();
                                    }
                                }).show();
                                // show returns null when the Activity is finishing, in which case
                                // onDialogShown is skipped.
                                if (dialog != null) {
                                    notifyDialogShown(dialog);
                                }
                            }

                        } else {
                            notifyOk();
                        }
                    }
                });
            }

            @Override
            public void onRequestFailed() {
                Util.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyError();
                    }
                });
            }
        });
    }

    public void checkWithApi(final Provider<Activity> provider, final String apiKey, final int theme, final Listener listener) {
        // With no Activity at call time, no request starts and the listener is not registered.
        Activity activity = provider.get();
        if (activity != null) {
            checkWithService(provider, new DralanorKillswitchApi(activity, apiKey), theme, listener);
        }
    }


}
