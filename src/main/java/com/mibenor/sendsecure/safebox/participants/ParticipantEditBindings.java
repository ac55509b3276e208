/*
 * Declares one typed key for each bindable property of the participant detail view model and hands
 * the whole set to the attribute base class. Each key carries the property name twice, then the
 * name of the matching setter, then the value class. ParticipantEditViewModel calls these setters
 * (setTitle, setPhoneFields and the rest) while it builds its screen. Only the keys listed in
 * allProperties are passed to the superclass constructor, together with the two generation flags.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The generic argument fixes the target type, so every setter named by the keys below must exist
 * on SafeboxParticipantDetailViewModel or one of its supertypes.
 */
public class ParticipantEditBindings extends com.dralanor.scratch.binding.AbstractAttributes<SafeboxParticipantDetailViewModel>
{
    /**
     * Name, last name, email and company each get two keys: a LabelState for the caption and a
     * TextFieldViewModel for the editable value.
     */
    public static final com.dralanor.scratch.store.ServiceKey<LabelState> title = new com.dralanor.scratch.store.ServiceKey<>("title",
            "title", "setTitle", LabelState.class);
    public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> saveButton = new com.dralanor.scratch.store.ServiceKey<>("saveButton",
            "saveButton", "setSaveButton", BaseViewModel.class);
    public static final com.dralanor.scratch.store.ServiceKey<LabelState> firstNameLabel = new com.dralanor.scratch.store.ServiceKey<>("firstNameLabel",
            "firstNameLabel", "setFirstNameLabel", LabelState.class);
    public static final com.dralanor.scratch.store.ServiceKey<TextFieldViewModel> firstNameTextField = new com.dralanor.scratch.store.ServiceKey<>("firstNameTextField",
            "firstNameTextField", "setFirstNameTextField", TextFieldViewModel.class);
    public static final com.dralanor.scratch.store.ServiceKey<LabelState> lastNameLabel = new com.dralanor.scratch.store.ServiceKey<>("lastNameLabel",
            "lastNameLabel", "setLastNameLabel", LabelState.class);
    public static final com.dralanor.scratch.store.ServiceKey<TextFieldViewModel> lastNameTextField = new com.dralanor.scratch.store.ServiceKey<>("lastNameTextField",
            "lastNameTextField", "setLastNameTextField", TextFieldViewModel.class);
    public static final com.dralanor.scratch.store.ServiceKey<LabelState> emailLabel = new com.dralanor.scratch.store.ServiceKey<>("emailLabel",
            "emailLabel", "setEmailLabel", LabelState.class);
    public static final com.dralanor.scratch.store.ServiceKey<TextFieldViewModel> emailTextField = new com.dralanor.scratch.store.ServiceKey<>("emailTextField",
            "emailTextField", "setEmailTextField", TextFieldViewModel.class);
    public static final com.dralanor.scratch.store.ServiceKey<LabelState> companyLabel = new com.dralanor.scratch.store.ServiceKey<>("companyLabel",
            "companyLabel", "setCompanyLabel", LabelState.class);
    public static final com.dralanor.scratch.store.ServiceKey<TextFieldViewModel> companyTextField = new com.dralanor.scratch.store.ServiceKey<>("companyTextField",
            "companyTextField", "setCompanyTextField", TextFieldViewModel.class);
    /**
     * A class literal cannot carry a type argument, so this key is built with the raw List.class
     * while its declared type stays List<PhoneFieldViewModel>.
     */
    public static final com.dralanor.scratch.store.ServiceKey<List<PhoneFieldViewModel>> phoneFields = new com.dralanor.scratch.store.ServiceKey<>("phoneFields",
            "phoneFields", "setPhoneFields", List.class);
    public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> addPhoneButton = new com.dralanor.scratch.store.ServiceKey<>("addPhoneButton",
            "addPhoneButton", "setAddPhoneButton", BaseViewModel.class);
    /**
     * The two switch keys share the SwitchViewModelBase type; ParticipantEditViewModel binds its
     * favorite toggle and its always-promote toggle through them.
     */
    public static final com.dralanor.scratch.store.ServiceKey<SwitchViewModelBase> favoriteSwitch = new com.dralanor.scratch.store.ServiceKey<>("favoriteSwitch",
            "favoriteSwitch", "setFavoriteSwitch", SwitchViewModelBase.class);
    public static final com.dralanor.scratch.store.ServiceKey<SwitchViewModelBase> alwaysPromoteUserSwitch = new com.dralanor.scratch.store.ServiceKey<>("alwaysPromoteUserSwitch",
            "alwaysPromoteUserSwitch", "setAlwaysPromoteUserSwitch", SwitchViewModelBase.class);
    /**
     * Unlike the other keys, this one holds a plain Boolean flag rather than a view model;
     * ParticipantEditViewModel sets it true only when an existing participant is edited.
     */
    public static final com.dralanor.scratch.store.ServiceKey<Boolean> shouldPerformSaveOnBack = new com.dralanor.scratch.store.ServiceKey<>("shouldPerformSaveOnBack",
            "shouldPerformSaveOnBack", "setShouldPerformSaveOnBack", Boolean.class);
    /**
     * Holds all fifteen keys in declaration order inside an unmodifiable list. A new key must be
     * added both as a field and to this array, or it is not passed to the superclass.
     */
    public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.store.ServiceKey[]{title,
            saveButton, firstNameLabel, firstNameTextField,
            lastNameLabel, lastNameTextField, emailLabel,
            emailTextField, companyLabel, companyTextField,
            phoneFields, addPhoneButton, favoriteSwitch,
            alwaysPromoteUserSwitch, shouldPerformSaveOnBack}));

    public ParticipantEditBindings(SafeboxParticipantDetailViewModel target, boolean generateViewBinding, boolean generateViewModelBinding)
    {
        // The two generation flags are forwarded unchanged; the only thing this class adds is the
        // choice of property list.
        super(target, generateViewBinding, generateViewModelBinding, allProperties);
    }
}
