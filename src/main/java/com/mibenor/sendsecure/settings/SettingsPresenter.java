/*
 * Builds and drives the settings screen by filling the inherited view-model slots with concrete
 * buttons, switches, labels and a duration picker, seeded from stored preferences, device info and
 * the authenticated user. The constructor must inject dependencies before populate reads them, and
 * populate must run before bindListeners because the picker is created there. Button presses go to
 * the SettingsNavigator, and switch and picker changes are written back to Preferences. Logout
 * also removes the two stored keys when the account manager's logout emits. Every subscription is
 * parented to one TaskQueue that dispose cancels.
 */
package com.mibenor.sendsecure.settings;

import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.operation.PrioritizedTask;
import com.dralanor.scratch.core.operation.Task;
import com.dralanor.scratch.core.storage.Preferences;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.AuthenticationInfo;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.model.DeviceType;
import com.mibenor.sendsecure.model.Duration;
import com.mibenor.sendsecure.model.TimeUnit2;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.ExtendDurationViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ToggleSwitchViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

public class SettingsPresenter extends SettingsViewModel {

    /**
     * These four collaborators are assigned by SettingsPresenterInjector during the AppScope
     * injection in the constructor, and are null before it.
     */
    AuthenticationManager accountManager;

    DeviceInfo deviceInfo;

    Preferences preferences;

    OperationQueue taskExecutor;

    /**
     * Parent of every ParentedHandler created in bindListeners, including the nested logout
     * handler; cancelling it in dispose detaches them all at once.
     */
    private final TaskQueue subscriptions = new TaskQueue();

    private final ObservableButtonViewModel closeButton = ViewModelFactory.createButton(Icon.CLOSE_BAR_BUTTON_ICON);
    /**
     * The initial false is overwritten in populate by the stored AutoOpenFirstSafebox value.
     */
    private final ToggleSwitchViewModel autoOpenSwitch = ViewModelFactory.createToggle(StringResources.getString(StringKey.SETTINGS_AUTO_OPEN_FIRST_MESSAGE_SWITCH), false);
    /**
     * The initial true is overwritten in populate from the stored AutoMarkAsRead delay.
     */
    private final ToggleSwitchViewModel markAsReadSwitch = ViewModelFactory.createToggle(StringResources.getString(StringKey.SETTINGS_MARK_AS_READ_SWITCH), true);
    /**
     * Not final because populate builds it from the stored delay.
     */
    private ExtendDurationViewModel markAsReadPicker;
    private final ObservableButtonViewModel aboutButton =
            ViewModelFactory.createButton(StringResources.getString(StringKey.SETTINGS_ABOUT_BUTTON_TITLE), Icon.SETTINGS_ABOUT_ICON);
    private final ObservableButtonViewModel privacyPolicyButton =
            ViewModelFactory.createButton(StringResources.getString(StringKey.SETTINGS_PRIVACY_POLICY_BUTTON_TITLE), Icon.SETTINGS_PRIVACY_POLICY_ICON);
    private final ObservableButtonViewModel favoritesButton =
            ViewModelFactory.createButton(StringResources.getString(StringKey.SETTINGS_FAVORITES_BUTTON_TITLE), Icon.SETTINGS_FAVORITES_ICON);
    /**
     * Created with null text; populate sets a username only when auth info exists, so with no
     * signed-in user it keeps that null text.
     */
    private final LabelViewModelCopy connectedUserValue = ViewModelFactory.createLabel((String) null);
    private final ObservableButtonViewModel logoutButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SETTINGS_LOGOUT_BUTTON));
    private final LabelViewModelCopy applicationVersionValue = ViewModelFactory.createLabel((String) null);
    private SettingsNavigator navigator;

    /**
     * Injection must come first because populate dereferences deviceInfo, preferences and
     * accountManager, which only the injector sets; the navigator may be null, and every handler
     * checks for that.
     */
    public SettingsPresenter(SettingsNavigator navigator) {
        AppScope.init().inject(this);
        this.navigator = navigator;

        populate();
        bindListeners();
    }

    private void populate() {
        setTitle(StringResources.getString(StringKey.SETTINGS_TITLE));
        setCloseButton(closeButton);
        // Hidden on every device type except PAD, but its stored value is still loaded and saved.
        autoOpenSwitch.setHidden(deviceInfo.getDeviceType() != DeviceType.PAD);
        autoOpenSwitch.setIsOn(preferences.getBoolean("AutoOpenFirstSafebox", false));
        setAutoOpenSwitch(autoOpenSwitch);

        // AutoMarkAsRead holds 0 for disabled or otherwise a delay in seconds, defaulting to 5
        // when never saved. A stored 0 gives the switch off and the picker preset to 5; a stored
        // 12 gives the switch on and the picker at 12.
        int autoMarkAsRead = preferences.getInt("AutoMarkAsRead", 5);
        markAsReadSwitch.setIsOn(autoMarkAsRead > 0);
        setMarkAsReadSwitch(markAsReadSwitch);

        markAsReadPicker = ViewModelFactory.createAlertItemWithSingleUnit(StringResources.getString(StringKey.SETTINGS_MARK_AS_READ_PICKER),
                null, autoMarkAsRead == 0 ? 5 : autoMarkAsRead, TimeUnit2.SECONDS);
        // The picker is editable only while the switch is on; saveAutoMarkAsReadPreference
        // reapplies this after every change.
        markAsReadPicker.setEnabled(markAsReadSwitch.isOn());
        setMarkAsReadPicker(markAsReadPicker);

        setAboutButton(aboutButton);
        setPrivacyPolicyButton(privacyPolicyButton);
        setFavoritesButton(favoritesButton);
        setConnectedUserImage(ViewModelFactory.createImage(Icon.SETTINGS_CONNECTED_USER_ICON));
        setConnectedUserLabel(ViewModelFactory.createLabel(StringResources.getString(StringKey.SETTINGS_CONNECTED_USER_LABEL)));
        setConnectedUserValue(connectedUserValue);
        setLogoutButton(logoutButton);
        setApplicationVersionLabel(applicationVersionValue);

        // The auth info can be null, in which case the user value label is left untouched.
        AuthenticationInfo authInfo = accountManager.getAuthInfo();
        if (authInfo != null) {
            connectedUserValue.setText(authInfo.getUsername());
        }

        // The version label text and the version are concatenated with no separator added here.
        applicationVersionValue.setText(StringResources.getString(StringKey.SETTINGS_VERSION_LABEL) + deviceInfo.getApplicationVersion());
    }

    private void bindListeners() {
        // Every navigation handler observes on the session and skips the call when navigator is
        // null.
        closeButton.pressed.observeOn(SessionProvider.getSession()).subscribeSilently(new ParentedHandler<Boolean, SettingsPresenter>(subscriptions, this) {
            @Override
            public void deliverTo(Boolean value, SettingsPresenter presenter) {
                if (presenter.navigator != null) {
                    presenter.navigator.close();
                }
            }
        });
        // Unlike the others, this subscription passes the session as a second argument to
        // subscribeWithScheduler instead of chaining observeOn.
        autoOpenSwitch.isOnProperty.subscribeWithScheduler(new ParentedHandler<Boolean, SettingsPresenter>(subscriptions, this) {
            @Override
            public void deliverTo(Boolean value, SettingsPresenter presenter) {
                presenter.saveAutoOpenPreference();
            }
        }, SessionProvider.getSession());
        // The switch and the picker both route to the same save method, which rebuilds the whole
        // value from current state and ignores the delivered value.
        markAsReadSwitch.isOnProperty.observeOn(SessionProvider.getSession()).subscribeSilently(new ParentedHandler<Boolean, SettingsPresenter>(subscriptions, this) {
            @Override
            public void deliverTo(Boolean value, SettingsPresenter presenter) {
                presenter.saveAutoMarkAsReadPreference();
            }
        });
        markAsReadPicker.duration2.observeOn(SessionProvider.getSession()).subscribeSilently(new ParentedHandler<Duration, SettingsPresenter>(subscriptions, this) {
            @Override
            public void deliverTo(Duration value, SettingsPresenter presenter) {
                presenter.saveAutoMarkAsReadPreference();
            }
        });
        aboutButton.pressed.observeOn(SessionProvider.getSession()).subscribeSilently(new ParentedHandler<Boolean, SettingsPresenter>(subscriptions, this) {
            @Override
            public void deliverTo(Boolean value, SettingsPresenter presenter) {
                if (presenter.navigator != null) {
                    presenter.navigator.openAbout();
                }
            }
        });
        privacyPolicyButton.pressed.observeOn(SessionProvider.getSession()).subscribeSilently(new ParentedHandler<Boolean, SettingsPresenter>(subscriptions, this) {
            @Override
            public void deliverTo(Boolean value, SettingsPresenter presenter) {
                if (presenter.navigator != null) {
                    presenter.navigator.openUrl(
                            StringResources.getString(StringKey.SETTINGS_PRIVACY_POLICY_BUTTON_TITLE),
                            StringResources.getString(StringKey.SETTINGS_PRIVACY_POLICY_URL));
                }
            }
        });
        favoritesButton.pressed.observeOn(SessionProvider.getSession()).subscribeSilently(new ParentedHandler<Boolean, SettingsPresenter>(subscriptions, this) {
            @Override
            public void deliverTo(Boolean value, SettingsPresenter presenter) {
                if (presenter.navigator != null) {
                    presenter.navigator.openFavorites();
                }
            }
        });
        // navigator.logout runs first, then the account manager's logout starts whether or not a
        // navigator exists. The keys are cleared only when that call emits, through a nested
        // handler parented to the same queue, so dispose cancels it too.
        logoutButton.pressed.observeOn(SessionProvider.getSession()).subscribeSilently(new ParentedHandler<Boolean, SettingsPresenter>(subscriptions, this) {
            @Override
            public void deliverTo(Boolean value, SettingsPresenter presenter) {
                if (presenter.navigator != null) {
                    presenter.navigator.logout();
                }
                presenter.accountManager.logout().single().subscribeSilently(new ParentedHandler<Boolean, SettingsPresenter>(
                        presenter.subscriptions, presenter) {
                    @Override
                    protected void deliverTo(Boolean aBoolean, SettingsPresenter presenter) {
                        presenter.clearPreferences();
                    }
                });
            }
        });
    }

    /**
     * Written synchronously on the delivering thread, unlike the mark-as-read value, which is
     * scheduled.
     */
    private void saveAutoOpenPreference() {
        preferences.putBoolean("AutoOpenFirstSafebox", autoOpenSwitch.isOn());
    }

    /**
     * Switch on with the picker at 30 stores 30, switch on with no duration stores 5, and switch
     * off stores 0. The amount is read as seconds because the picker was created with the SECONDS
     * unit.
     */
    private void saveAutoMarkAsReadPreference() {
        markAsReadPicker.setEnabled(markAsReadSwitch.isOn());

        // 0 disables auto mark as read, otherwise the delay in seconds
        final int autoMarkAsRead;
        if (markAsReadSwitch.isOn()) {
            Duration readDuration = markAsReadPicker.getDuration();
            autoMarkAsRead = readDuration != null ? readDuration.getAmount() : 5;
        } else {
            autoMarkAsRead = 0;
        }

        // The write runs later on the OperationQueue at normal priority, so it may not be stored
        // when this method returns. autoMarkAsRead is final so that the task captures the value
        // computed now.
        taskExecutor.schedule(new PrioritizedTask(Task.Priority.NORMAL) {
            @Override
            public void run() {
                SettingsPresenter.this.preferences.putInt("AutoMarkAsRead", autoMarkAsRead);
            }
        });
    }

    /**
     * After removal, a later populate falls back to its defaults: auto-open off and a 5-second
     * delay with the switch on.
     */
    private void clearPreferences() {
        preferences.remove("AutoOpenFirstSafebox");
        preferences.remove("AutoMarkAsRead");
    }

    /**
     * Cancelling the queue stops all handlers, including a pending logout completion, so
     * clearPreferences no longer runs after dispose.
     */
    @Override
    public void dispose() {
        super.dispose();
        subscriptions.cancel();
    }
}
