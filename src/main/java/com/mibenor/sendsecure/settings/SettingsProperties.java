/*
 * Declares the typed keys for each bindable property of the settings screen and hands them, in a
 * fixed order, to AbstractAttributes together with the SettingsViewModel and its visible and
 * enabled flags. Each key pairs a property name, given twice, with the name of its setter and the
 * class of its value. Thirteen keys are declared, and allFields lists every one of them.
 */
package com.mibenor.sendsecure.settings;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SettingsProperties extends AbstractAttributes<SettingsViewModel> {

    // ---------------------------------------------------------------------------------------------
    // REGION - Service keys

    public static final ServiceKey<String> title =
            new ServiceKey<>(
                    "title",
                    "title",
                    "setTitle",
                    String.class);

    /**
     * Buttons are keyed with the plain BaseViewModel type, so the close, about, privacy policy,
     * favorites and logout entries all share one value class.
     */
    public static final ServiceKey<BaseViewModel> closeButton =
            new ServiceKey<>(
                    "closeButton",
                    "closeButton",
                    "setCloseButton",
                    BaseViewModel.class);

    /**
     * The auto-open and mark-as-read toggles share SwitchViewModelBase as their value type.
     */
    public static final ServiceKey<SwitchViewModelBase> autoOpenSwitch =
            new ServiceKey<>(
                    "autoOpenSwitch",
                    "autoOpenSwitch",
                    "setAutoOpenSwitch",
                    SwitchViewModelBase.class);

    public static final ServiceKey<SwitchViewModelBase> markAsReadSwitch =
            new ServiceKey<>(
                    "markAsReadSwitch",
                    "markAsReadSwitch",
                    "setMarkAsReadSwitch",
                    SwitchViewModelBase.class);

    /**
     * The mark-as-read duration picker is the only key typed DurationPickerState.
     */
    public static final ServiceKey<DurationPickerState> markAsReadPicker =
            new ServiceKey<>(
                    "markAsReadPicker",
                    "markAsReadPicker",
                    "setMarkAsReadPicker",
                    DurationPickerState.class);

    public static final ServiceKey<BaseViewModel> aboutButton =
            new ServiceKey<>(
                    "aboutButton",
                    "aboutButton",
                    "setAboutButton",
                    BaseViewModel.class);

    public static final ServiceKey<BaseViewModel> privacyPolicyButton =
            new ServiceKey<>(
                    "privacyPolicyButton",
                    "privacyPolicyButton",
                    "setPrivacyPolicyButton",
                    BaseViewModel.class);

    public static final ServiceKey<BaseViewModel> favoritesButton =
            new ServiceKey<>(
                    "favoritesButton",
                    "favoritesButton",
                    "setFavoritesButton",
                    BaseViewModel.class);

    /**
     * The image key is typed by ImageViewModelContract rather than a concrete class.
     */
    public static final ServiceKey<ImageViewModelContract> connectedUserImage =
            new ServiceKey<>(
                    "connectedUserImage",
                    "connectedUserImage",
                    "setConnectedUserImage",
                    ImageViewModelContract.class);

    /**
     * The connected user is shown as two LabelState keys, this one and connectedUserValue below,
     * each bound through its own setter.
     */
    public static final ServiceKey<LabelState> connectedUserLabel =
            new ServiceKey<>(
                    "connectedUserLabel",
                    "connectedUserLabel",
                    "setConnectedUserLabel",
                    LabelState.class);

    public static final ServiceKey<LabelState> connectedUserValue =
            new ServiceKey<>(
                    "connectedUserValue",
                    "connectedUserValue",
                    "setConnectedUserValue",
                    LabelState.class);

    public static final ServiceKey<BaseViewModel> logoutButton =
            new ServiceKey<>(
                    "logoutButton",
                    "logoutButton",
                    "setLogoutButton",
                    BaseViewModel.class);
    /**
     * As with every key here, both name strings are equal and the setter is named set followed by
     * the capitalized property name.
     */
    public static final ServiceKey<LabelState> applicationVersionLabel =
            new ServiceKey<>(
                    "applicationVersionLabel",
                    "applicationVersionLabel",
                    "setApplicationVersionLabel",
                    LabelState.class);

    /**
     * Static fields initialize in textual order, so this list must stay below the keys it names or
     * it would capture nulls; a key left out of it is not passed to AbstractAttributes, and the
     * unmodifiable wrapper stops callers from reordering or extending it.
     */
    public static final List<? extends ServiceKey> allFields = Collections.unmodifiableList(
            Arrays.asList(
                    title,
                    closeButton,
                    autoOpenSwitch,
                    markAsReadSwitch,
                    markAsReadPicker,
                    aboutButton,
                    privacyPolicyButton,
                    favoritesButton,
                    connectedUserImage,
                    connectedUserLabel,
                    connectedUserValue,
                    logoutButton,
                    applicationVersionLabel
            )
    );

    // ENDREGION - Service keys
    // ---------------------------------------------------------------------------------------------

    public SettingsProperties(SettingsViewModel modelObject, boolean visible, boolean enabled) {
        // The same shared allFields list is passed for every instance, so all settings attributes
        // cover the same thirteen keys.
        super(modelObject, visible, enabled, allFields);
    }

}
