/*
 * Declares one ServiceKey per property of ServiceSelectionViewModelImpl, the layout plus sixteen
 * view models, and gathers them into allKeys for the AbstractAttributes base. Each key pairs a
 * name, given twice, with the name of a setter on the implementation and the value type.
 * setLayout, setCloseButton and the other setters that ServiceSelectionView calls therefore each
 * have a key here. The constructor only forwards the implementation, its two flags and allKeys to
 * the superclass.
 */
package com.mibenor.sendsecure.serviceselection;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ServiceSelectionViewKeys extends com.dralanor.scratch.binding.AbstractAttributes<ServiceSelectionViewModelImpl> {
    /**
     * layout carries a ServiceType, which the view sets to ALL, CLOUD or ON_PREMISE. The other
     * keys carry view model objects: buttons are typed as BaseViewModel, labels as LabelState and
     * text fields as TextFieldViewModel.
     */
    public static final ServiceKey<ServiceType> layout =
            new ServiceKey<ServiceType>("layout", "layout", "setLayout", ServiceType.class);
    public static final ServiceKey<BaseViewModel> closeButton =
            new ServiceKey<BaseViewModel>("closeButton", "closeButton", "setCloseButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> backButton =
            new ServiceKey<BaseViewModel>("backButton", "backButton", "setBackButton", BaseViewModel.class);
    public static final ServiceKey<LabelState> instructionsLabel =
            new ServiceKey<LabelState>("instructionsLabel", "instructionsLabel", "setInstructionsLabel", LabelState.class);
    public static final ServiceKey<LabelState> welcomeLabel =
            new ServiceKey<LabelState>("welcomeLabel", "welcomeLabel", "setWelcomeLabel", LabelState.class);
    public static final ServiceKey<BaseViewModel> cloudButton =
            new ServiceKey<BaseViewModel>("cloudButton", "cloudButton", "setCloudButton", BaseViewModel.class);
    public static final ServiceKey<LabelState> orLabel =
            new ServiceKey<LabelState>("orLabel", "orLabel", "setOrLabel", LabelState.class);
    public static final ServiceKey<BaseViewModel> onPremiseButton =
            new ServiceKey<BaseViewModel>("onPremiseButton", "onPremiseButton", "setOnPremiseButton", BaseViewModel.class);
    public static final ServiceKey<LabelState> cloudLabel =
            new ServiceKey<LabelState>("cloudLabel", "cloudLabel", "setCloudLabel", LabelState.class);
    public static final ServiceKey<LabelState> onPremiseLabel =
            new ServiceKey<LabelState>("onPremiseLabel", "onPremiseLabel", "setOnPremiseLabel", LabelState.class);
    public static final ServiceKey<BaseViewModel> changeServiceButton =
            new ServiceKey<BaseViewModel>("changeServiceButton", "changeServiceButton", "setChangeServiceButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> saveButton =
            new ServiceKey<BaseViewModel>("saveButton", "saveButton", "setSaveButton", BaseViewModel.class);
    public static final ServiceKey<LabelState> cloudInstructionsLabel =
            new ServiceKey<LabelState>("cloudInstructionsLabel", "cloudInstructionsLabel", "setCloudInstructionsLabel", LabelState.class);
    public static final ServiceKey<TextFieldViewModel> cloudAccountTextField =
            new ServiceKey<TextFieldViewModel>("cloudAccountTextField", "cloudAccountTextField", "setCloudAccountTextField", TextFieldViewModel.class);
    public static final ServiceKey<LabelState> onPremiseInstructionsLabel =
            new ServiceKey<LabelState>("onPremiseInstructionsLabel", "onPremiseInstructionsLabel", "setOnPremiseInstructionsLabel", LabelState.class);
    public static final ServiceKey<TextFieldViewModel> onPremiseHostNameTextField =
            new ServiceKey<TextFieldViewModel>("onPremiseHostNameTextField", "onPremiseHostNameTextField", "setOnPremiseHostNameTextField", TextFieldViewModel.class);
    public static final ServiceKey<TextFieldViewModel> onPremiseAccountTextField =
            new ServiceKey<TextFieldViewModel>("onPremiseAccountTextField", "onPremiseAccountTextField", "setOnPremiseAccountTextField", TextFieldViewModel.class);

    /**
     * Lists all seventeen keys in declaration order and wraps them in an unmodifiable list. A key
     * that is declared above but left out of this list is not passed to the superclass, so a new
     * property needs both a field and an entry here.
     */
    public static final List<? extends ServiceKey> allKeys = Collections.unmodifiableList(Arrays.asList(layout, closeButton, backButton, instructionsLabel, welcomeLabel, cloudButton, orLabel, onPremiseButton, cloudLabel, onPremiseLabel, changeServiceButton, saveButton, cloudInstructionsLabel, cloudAccountTextField, onPremiseInstructionsLabel, onPremiseHostNameTextField, onPremiseAccountTextField));

    /**
     * secure and bindDefaults are not read here; they go unchanged to AbstractAttributes along
     * with the implementation and allKeys.
     */
    public ServiceSelectionViewKeys(final ServiceSelectionViewModelImpl impl, boolean secure, boolean bindDefaults) {
        super(impl, secure, bindDefaults, allKeys);
    }
}
