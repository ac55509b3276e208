package com.mibenor.sendsecure.serviceselection;

import com.dralanor.scratch.store.b_2;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Binding keys for ServiceSelectionViewModelImpl. Each key pairs a property name with its setter
 * name and value type, so the string must match the setter on the impl.
 */
public class ServiceSelectionViewKeys extends com.dralanor.scratch.c.a.b_2<ServiceSelectionViewModelImpl> {
    /**
     * The layout key carries the ServiceType that ServiceSelectionView switches between ALL, CLOUD
     * and ON_PREMISE.
     */
    public static final b_2<ServiceType> layout =
            new b_2<ServiceType>("layout", "layout", "setLayout", ServiceType.class);
    public static final b_2<BaseViewModel> closeButton =
            new b_2<BaseViewModel>("closeButton", "closeButton", "setCloseButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> backButton =
            new b_2<BaseViewModel>("backButton", "backButton", "setBackButton", BaseViewModel.class);
    public static final b_2<LabelState> instructionsLabel =
            new b_2<LabelState>("instructionsLabel", "instructionsLabel", "setInstructionsLabel", LabelState.class);
    public static final b_2<LabelState> welcomeLabel =
            new b_2<LabelState>("welcomeLabel", "welcomeLabel", "setWelcomeLabel", LabelState.class);
    public static final b_2<BaseViewModel> cloudButton =
            new b_2<BaseViewModel>("cloudButton", "cloudButton", "setCloudButton", BaseViewModel.class);
    public static final b_2<LabelState> orLabel =
            new b_2<LabelState>("orLabel", "orLabel", "setOrLabel", LabelState.class);
    public static final b_2<BaseViewModel> onPremiseButton =
            new b_2<BaseViewModel>("onPremiseButton", "onPremiseButton", "setOnPremiseButton", BaseViewModel.class);
    public static final b_2<LabelState> cloudLabel =
            new b_2<LabelState>("cloudLabel", "cloudLabel", "setCloudLabel", LabelState.class);
    public static final b_2<LabelState> onPremiseLabel =
            new b_2<LabelState>("onPremiseLabel", "onPremiseLabel", "setOnPremiseLabel", LabelState.class);
    public static final b_2<BaseViewModel> changeServiceButton =
            new b_2<BaseViewModel>("changeServiceButton", "changeServiceButton", "setChangeServiceButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> saveButton =
            new b_2<BaseViewModel>("saveButton", "saveButton", "setSaveButton", BaseViewModel.class);
    public static final b_2<LabelState> cloudInstructionsLabel =
            new b_2<LabelState>("cloudInstructionsLabel", "cloudInstructionsLabel", "setCloudInstructionsLabel", LabelState.class);
    public static final b_2<TextFieldViewModel> cloudAccountTextField =
            new b_2<TextFieldViewModel>("cloudAccountTextField", "cloudAccountTextField", "setCloudAccountTextField", TextFieldViewModel.class);
    public static final b_2<LabelState> onPremiseInstructionsLabel =
            new b_2<LabelState>("onPremiseInstructionsLabel", "onPremiseInstructionsLabel", "setOnPremiseInstructionsLabel", LabelState.class);
    public static final b_2<TextFieldViewModel> onPremiseHostNameTextField =
            new b_2<TextFieldViewModel>("onPremiseHostNameTextField", "onPremiseHostNameTextField", "setOnPremiseHostNameTextField", TextFieldViewModel.class);
    public static final b_2<TextFieldViewModel> onPremiseAccountTextField =
            new b_2<TextFieldViewModel>("onPremiseAccountTextField", "onPremiseAccountTextField", "setOnPremiseAccountTextField", TextFieldViewModel.class);

    /**
     * Lists every key above; a key missing from this list is not passed to the base binder.
     */
    public static final List<? extends b_2> allKeys = Collections.unmodifiableList(Arrays.asList(layout, closeButton, backButton, instructionsLabel, welcomeLabel, cloudButton, orLabel, onPremiseButton, cloudLabel, onPremiseLabel, changeServiceButton, saveButton, cloudInstructionsLabel, cloudAccountTextField, onPremiseInstructionsLabel, onPremiseHostNameTextField, onPremiseAccountTextField));

    /**
     * Passes all keys to the base binder together with the secure and bindDefaults flags.
     */
    public ServiceSelectionViewKeys(final ServiceSelectionViewModelImpl impl, boolean secure, boolean bindDefaults) {
        super(impl, secure, bindDefaults, allKeys);
    }
}
