/*
 * Declares the abstract contract of a settings screen: thirteen read-only accessors for its title,
 * buttons, switches, duration picker, user image and labels. It combines these with Android
 * data-binding observability and the scratch store interfaces. Subclasses supply the state, and
 * dispose is an empty hook that SettingsPresenter overrides and chains to.
 */
package com.mibenor.sendsecure.settings;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;

/**
 * Store is parameterized with this abstract type itself, so snapshots from observe() carry
 * BaseSettingsViewModel rather than a concrete subclass.
 */
public abstract class BaseSettingsViewModel implements android.databinding.Observable, SettingsProvider, Store<BaseSettingsViewModel> {

    public abstract String getTitle();
    public abstract BaseViewModel getCloseButton();
    public abstract SwitchViewModelBase getAutoOpenSwitch();
    public abstract SwitchViewModelBase getMarkAsReadSwitch();
    public abstract DurationPickerState getMarkAsReadPicker();
    public abstract BaseViewModel getAboutButton();
    public abstract BaseViewModel getPrivacyPolicyButton();
    public abstract BaseViewModel getFavoritesButton();
    public abstract ImageViewModelContract getConnectedUserImage();
    public abstract LabelState getConnectedUserLabel();
    public abstract LabelState getConnectedUserValue();
    public abstract BaseViewModel getLogoutButton();
    public abstract LabelState getApplicationVersionLabel();

    /**
     * Dispose and release underlying resources from the component.
     */
    public void dispose() {
    }
}
