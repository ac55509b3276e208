package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property table for SafeboxParticipantDetailViewModel. Each entry pairs a property name with its
 * setter name and value type.
 */
public class ParticipantEditBindings extends com.dralanor.scratch.c.a.b_2<SafeboxParticipantDetailViewModel>
{
    public static final com.dralanor.scratch.c.b_2<LabelState> title = new com.dralanor.scratch.c.b_2<>("title",
            "title", "setTitle", LabelState.class);
    public static final com.dralanor.scratch.c.b_2<BaseViewModel> saveButton = new com.dralanor.scratch.c.b_2<>("saveButton",
            "saveButton", "setSaveButton", BaseViewModel.class);
    public static final com.dralanor.scratch.c.b_2<LabelState> firstNameLabel = new com.dralanor.scratch.c.b_2<>("firstNameLabel",
            "firstNameLabel", "setFirstNameLabel", LabelState.class);
    public static final com.dralanor.scratch.c.b_2<TextFieldViewModel> firstNameTextField = new com.dralanor.scratch.c.b_2<>("firstNameTextField",
            "firstNameTextField", "setFirstNameTextField", TextFieldViewModel.class);
    public static final com.dralanor.scratch.c.b_2<LabelState> lastNameLabel = new com.dralanor.scratch.c.b_2<>("lastNameLabel",
            "lastNameLabel", "setLastNameLabel", LabelState.class);
    public static final com.dralanor.scratch.c.b_2<TextFieldViewModel> lastNameTextField = new com.dralanor.scratch.c.b_2<>("lastNameTextField",
            "lastNameTextField", "setLastNameTextField", TextFieldViewModel.class);
    public static final com.dralanor.scratch.c.b_2<LabelState> emailLabel = new com.dralanor.scratch.c.b_2<>("emailLabel",
            "emailLabel", "setEmailLabel", LabelState.class);
    public static final com.dralanor.scratch.c.b_2<TextFieldViewModel> emailTextField = new com.dralanor.scratch.c.b_2<>("emailTextField",
            "emailTextField", "setEmailTextField", TextFieldViewModel.class);
    public static final com.dralanor.scratch.c.b_2<LabelState> companyLabel = new com.dralanor.scratch.c.b_2<>("companyLabel",
            "companyLabel", "setCompanyLabel", LabelState.class);
    public static final com.dralanor.scratch.c.b_2<TextFieldViewModel> companyTextField = new com.dralanor.scratch.c.b_2<>("companyTextField",
            "companyTextField", "setCompanyTextField", TextFieldViewModel.class);
    /**
     * The raw List.class is used because the generic List<PhoneFieldViewModel> cannot be written
     * as a class literal.
     */
    public static final com.dralanor.scratch.c.b_2<List<PhoneFieldViewModel>> phoneFields = new com.dralanor.scratch.c.b_2<>("phoneFields",
            "phoneFields", "setPhoneFields", List.class);
    public static final com.dralanor.scratch.c.b_2<BaseViewModel> addPhoneButton = new com.dralanor.scratch.c.b_2<>("addPhoneButton",
            "addPhoneButton", "setAddPhoneButton", BaseViewModel.class);
    public static final com.dralanor.scratch.c.b_2<SwitchViewModelBase> favoriteSwitch = new com.dralanor.scratch.c.b_2<>("favoriteSwitch",
            "favoriteSwitch", "setFavoriteSwitch", SwitchViewModelBase.class);
    public static final com.dralanor.scratch.c.b_2<SwitchViewModelBase> alwaysPromoteUserSwitch = new com.dralanor.scratch.c.b_2<>("alwaysPromoteUserSwitch",
            "alwaysPromoteUserSwitch", "setAlwaysPromoteUserSwitch", SwitchViewModelBase.class);
    public static final com.dralanor.scratch.c.b_2<Boolean> shouldPerformSaveOnBack = new com.dralanor.scratch.c.b_2<>("shouldPerformSaveOnBack",
            "shouldPerformSaveOnBack", "setShouldPerformSaveOnBack", Boolean.class);
    /**
     * Every property above must be listed here to be handled by the base binding. The list is
     * unmodifiable, so it cannot be extended at runtime.
     */
    public static final List<? extends com.dralanor.scratch.c.b_2> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.c.b_2[]{title,
            saveButton, firstNameLabel, firstNameTextField,
            lastNameLabel, lastNameTextField, emailLabel,
            emailTextField, companyLabel, companyTextField,
            phoneFields, addPhoneButton, favoriteSwitch,
            alwaysPromoteUserSwitch, shouldPerformSaveOnBack}));

    /**
     * Both flags are passed straight to the base class together with the full property list.
     */
    public ParticipantEditBindings(SafeboxParticipantDetailViewModel target, boolean generateViewBinding, boolean generateViewModelBinding)
    {
        super(target, generateViewBinding, generateViewModelBinding, allProperties);
    }
}
