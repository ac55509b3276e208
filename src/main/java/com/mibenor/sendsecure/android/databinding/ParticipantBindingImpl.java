/*
 * Binds a SafeboxParticipantDetailViewModelBase to the participant detail layout. It observes the
 * view model and eleven of its sub-objects, and copies their text, hints, visibility and field or
 * switch models into the views. Each of the twelve observables owns one bit of mDirtyFlags, and a
 * change notification sets that bit and requests a rebind. executeBindings later takes and clears
 * the flags and refreshes only the views whose mask matches. Bit 0x1000 means refresh everything,
 * and both it and the view model bit 0x80 are part of every mask, so invalidateAll or a new view
 * model refreshes every view.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.safebox.participants.SafeboxParticipantDetailViewModelBase;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class ParticipantBindingImpl extends ParticipantBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression come after the bound views in the bindings
        // array: app bar at 12, toolbar at 13, phones container at 14 and add-phone frame at 15.
        // This is why mapBindings is asked for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participantAppBar, 12);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.participantToolbar, 13);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.participantPhonesContainer, 14);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.participantAddPhone, 15);
    }
    // views
    private final LinearLayout mboundView0;
    private final CheckBox mboundView10;
    private final TextView mboundView9;

    public ParticipantBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy once and returns 16 views. Indices 0 to 11 hold
        // the views with binding expressions, and 12 to 15 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ParticipantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots, one for each onFieldChange case 0 to 11. The
        // array indices must match the mapping: bindings[11] is the promote checkbox, and
        // bindings[10] is a separate checkbox kept as mboundView10.
        super(bindingComponent, root, 12
            , (CheckBox) bindings[11]
            , (FrameLayout) bindings[15]
            , (AppBarLayout) bindings[12]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (LinearLayout) bindings[14]
            , (Toolbar) bindings[13]
            );
        // The bound views were located through their tags, and each tag is reset to null once the
        // view is held in a field.
        this.participantAlwaysPromoteUser.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.participantEditCompany.setTag(null);
        this.participantCompanyHolder.setTag(null);
        this.participantEmailHolder.setTag(null);
        this.participantEditEmail.setTag(null);
        this.participantEditName.setTag(null);
        this.participantNameHolder.setTag(null);
        this.participantEditLastName.setTag(null);
        this.participantLastNameHolder.setTag(null);
        // Records this binding on the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them, which also overwrites the all-ones value
        // the field starts with. Because every mask in executeBindings contains 0x1000, the next
        // pass recomputes every value.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change notification until the executeBindings pass that clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 29 is accepted and routed to setViewModel. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (variableId == 29) {
            setViewModel((SafeboxParticipantDetailViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SafeboxParticipantDetailViewModelBase ViewModel) {
        // Moves the slot-7 listener to the new view model, or drops it when the argument is null,
        // before storing it. Later whole-object notifications from the model then reach
        // onFieldChange case 7.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask of executeBindings, so a new view model makes the next
            // pass re-read all eleven sub-objects.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding itself that variable 29 changed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n maps to dirty bit 1 <<
        // n; for example, slot 10 (company label) maps to 0x400. A true return makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCompanyTextField((TextFieldViewModel) object, fieldId);
            case 1 :
                return onChangeAlwaysPromoteUserSwitch((SwitchViewModelBase) object, fieldId);
            case 2 :
                return onChangeAddPhoneButton((BaseViewModel) object, fieldId);
            case 3 :
                return onChangeEmailTextField((TextFieldViewModel) object, fieldId);
            case 4 :
                return onChangeFirstNameLabel((LabelState) object, fieldId);
            case 5 :
                return onChangeLastNameTextField((TextFieldViewModel) object, fieldId);
            case 6 :
                return onChangeEmailLabel((LabelState) object, fieldId);
            case 7 :
                return onChangeViewModel((SafeboxParticipantDetailViewModelBase) object, fieldId);
            case 8 :
                return onChangeFavoriteSwitch((SwitchViewModelBase) object, fieldId);
            case 9 :
                return onChangeFirstNameTextField((TextFieldViewModel) object, fieldId);
            case 10 :
                return onChangeCompanyLabel((LabelState) object, fieldId);
            case 11 :
                return onChangeLastNameLabel((LabelState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompanyTextField(TextFieldViewModel CompanyTextField, int fieldId) {
        // Only a notification with field id 0, covering the whole object, marks the bit. A change
        // reported for one specific property returns false and causes no rebind, so that value is
        // refreshed only when another bit or invalidateAll fires.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlwaysPromoteUserSwitch(SwitchViewModelBase AlwaysPromoteUserSwitch, int fieldId) {
        // Same rule as the other handlers: a whole-object change of the promote switch sets bit
        // 0x2, which refreshes both its visibility and its checkbox state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddPhoneButton(BaseViewModel AddPhoneButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailTextField(TextFieldViewModel EmailTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstNameLabel(LabelState FirstNameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastNameTextField(TextFieldViewModel LastNameTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailLabel(LabelState EmailLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SafeboxParticipantDetailViewModelBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            // Uses the same bit as setViewModel, so a whole-object notification from the view
            // model re-reads every sub-object, just as replacing the model does.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteSwitch(SwitchViewModelBase FavoriteSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstNameTextField(TextFieldViewModel FirstNameTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompanyLabel(LabelState CompanyLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastNameLabel(LabelState LastNameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A notification that arrives while views
        // are being written therefore sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model is null, every local below stays null or false. Texts and hints are
        // then set to null, the field and switch adapters receive null, and the promote checkbox
        // is shown.
        SafeboxParticipantDetailViewModelBase viewModel = mViewModel;
        TextFieldViewModel viewModelCompanyTextField = null;
        SwitchViewModelBase viewModelAlwaysPromoteUserSwitch = null;
        boolean viewModelAlwaysPromoteUserSwitchIsHidden = false;
        int viewModelAlwaysPromoteUserSwitchVisibility = 0;
        BaseViewModel viewModelAddPhoneButton = null;
        java.lang.String viewModelAddPhoneButtonText = null;
        TextFieldViewModel viewModelEmailTextField = null;
        LabelState viewModelFirstNameLabel = null;
        java.lang.String viewModelFirstNameLabelText = null;
        TextFieldViewModel viewModelLastNameTextField = null;
        LabelState viewModelEmailLabel = null;
        java.lang.String viewModelEmailLabelText = null;
        SwitchViewModelBase viewModelFavoriteSwitch = null;
        TextFieldViewModel viewModelFirstNameTextField = null;
        LabelState viewModelCompanyLabel = null;
        java.lang.String viewModelCompanyLabelText = null;
        LabelState viewModelLastNameLabel = null;
        java.lang.String viewModelLastNameLabelText = null;

        // 0x1fff covers bits 0 to 12: the eleven sub-object bits, the view model bit 0x80 and the
        // refresh-all bit 0x1000.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask is its own bit plus 0x80 plus 0x1000. Here 0x1081 = 0x1000 + 0x80 + 0x1,
            // so the company field is re-read after invalidateAll, after a new or changed view
            // model, or after a change to the company field object itself.
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyTextField
                        viewModelCompanyTextField = viewModel.getCompanyTextField();
                    }
                    // updateRegistration runs even with null, which moves the slot-0 listener off
                    // any previous object, so a replaced field no longer marks this binding dirty.
                    updateRegistration(0, viewModelCompanyTextField);
            }
            if ((dirtyFlags & 0x1082L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alwaysPromoteUserSwitch
                        viewModelAlwaysPromoteUserSwitch = viewModel.getAlwaysPromoteUserSwitch();
                    }
                    updateRegistration(1, viewModelAlwaysPromoteUserSwitch);


                    if (viewModelAlwaysPromoteUserSwitch != null) {
                        // read viewModel.alwaysPromoteUserSwitch.isHidden
                        viewModelAlwaysPromoteUserSwitchIsHidden = viewModelAlwaysPromoteUserSwitch.isHidden();
                    }
                    if ((dirtyFlags & 0x1082L) != 0) {
                        // records which visibility branch was taken
                        dirtyFlags |= viewModelAlwaysPromoteUserSwitchIsHidden ? 0x4000L : 0x2000L;
                    }
                    // Example: isHidden true gives View.GONE. A null switch leaves isHidden false
                    // and so gives View.VISIBLE.
                    viewModelAlwaysPromoteUserSwitchVisibility = viewModelAlwaysPromoteUserSwitchIsHidden ? View.GONE : View.VISIBLE;
            }
            // Only the add-phone object's text is used, and it goes to the TextView mboundView9,
            // not to the add-phone frame field.
            if ((dirtyFlags & 0x1084L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addPhoneButton
                        viewModelAddPhoneButton = viewModel.getAddPhoneButton();
                    }
                    updateRegistration(2, viewModelAddPhoneButton);


                    if (viewModelAddPhoneButton != null) {
                        // read viewModel.addPhoneButton.text
                        viewModelAddPhoneButtonText = viewModelAddPhoneButton.getText();
                    }
            }
            if ((dirtyFlags & 0x1088L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailTextField
                        viewModelEmailTextField = viewModel.getEmailTextField();
                    }
                    updateRegistration(3, viewModelEmailTextField);
            }
            // Label blocks read two levels: the label object is observed, and its text is later
            // copied into the matching holder's hint.
            if ((dirtyFlags & 0x1090L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstNameLabel
                        viewModelFirstNameLabel = viewModel.getFirstNameLabel();
                    }
                    updateRegistration(4, viewModelFirstNameLabel);


                    if (viewModelFirstNameLabel != null) {
                        // read viewModel.firstNameLabel.text
                        viewModelFirstNameLabelText = viewModelFirstNameLabel.getText();
                    }
            }
            if ((dirtyFlags & 0x10a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastNameTextField
                        viewModelLastNameTextField = viewModel.getLastNameTextField();
                    }
                    updateRegistration(5, viewModelLastNameTextField);
            }
            if ((dirtyFlags & 0x10c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailLabel
                        viewModelEmailLabel = viewModel.getEmailLabel();
                    }
                    updateRegistration(6, viewModelEmailLabel);


                    if (viewModelEmailLabel != null) {
                        // read viewModel.emailLabel.text
                        viewModelEmailLabelText = viewModelEmailLabel.getText();
                    }
            }
            // favoriteSwitch drives mboundView10, a checkbox with no public field. Only bits
            // 0x100, 0x80 and 0x1000 refresh it.
            if ((dirtyFlags & 0x1180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.favoriteSwitch
                        viewModelFavoriteSwitch = viewModel.getFavoriteSwitch();
                    }
                    updateRegistration(8, viewModelFavoriteSwitch);
            }
            if ((dirtyFlags & 0x1280L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstNameTextField
                        viewModelFirstNameTextField = viewModel.getFirstNameTextField();
                    }
                    updateRegistration(9, viewModelFirstNameTextField);
            }
            if ((dirtyFlags & 0x1480L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyLabel
                        viewModelCompanyLabel = viewModel.getCompanyLabel();
                    }
                    updateRegistration(10, viewModelCompanyLabel);


                    if (viewModelCompanyLabel != null) {
                        // read viewModel.companyLabel.text
                        viewModelCompanyLabelText = viewModelCompanyLabel.getText();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastNameLabel
                        viewModelLastNameLabel = viewModel.getLastNameLabel();
                    }
                    updateRegistration(11, viewModelLastNameLabel);


                    if (viewModelLastNameLabel != null) {
                        // read viewModel.lastNameLabel.text
                        viewModelLastNameLabelText = viewModelLastNameLabel.getText();
                    }
            }
        }
        // The write phase reuses the read-phase masks, so a view is touched only when a value it
        // depends on was just re-read. For example, a favoriteSwitch notification (0x100) changes
        // only mboundView10.
        if ((dirtyFlags & 0x1082L) != 0) {

            // Visibility and checkbox state both come from the same switch object read above.
            this.participantAlwaysPromoteUser.setVisibility(viewModelAlwaysPromoteUserSwitchVisibility);
            BindingAdapters.bindCheckBoxToSwitchViewModel(this.participantAlwaysPromoteUser, viewModelAlwaysPromoteUserSwitch);
        }
        if ((dirtyFlags & 0x1180L) != 0) {

            BindingAdapters.bindCheckBoxToSwitchViewModel(this.mboundView10, viewModelFavoriteSwitch);
        }
        if ((dirtyFlags & 0x1084L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelAddPhoneButtonText);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // BindingAdapters.bindTextFieldViewModel receives the edit text and its field object,
            // or null when the view model or the field is absent.
            BindingAdapters.bindTextFieldViewModel(this.participantEditCompany, viewModelCompanyTextField);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            // Hints are set on the TextInputLayout holders, not on the edit texts inside them.
            this.participantCompanyHolder.setHint(viewModelCompanyLabelText);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {

            this.participantEmailHolder.setHint(viewModelEmailLabelText);
        }
        if ((dirtyFlags & 0x1088L) != 0) {

            BindingAdapters.bindTextFieldViewModel(this.participantEditEmail, viewModelEmailTextField);
        }
        if ((dirtyFlags & 0x1280L) != 0) {

            BindingAdapters.bindTextFieldViewModel(this.participantEditName, viewModelFirstNameTextField);
        }
        if ((dirtyFlags & 0x1090L) != 0) {

            this.participantNameHolder.setHint(viewModelFirstNameLabelText);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {

            BindingAdapters.bindTextFieldViewModel(this.participantEditLastName, viewModelLastNameTextField);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.participantLastNameHolder.setHint(viewModelLastNameLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
