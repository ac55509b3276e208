/*
 * Keeps a participants screen in step with a BaseParticipantsViewModel and the text-field, label
 * and button models it exposes. The constructor locates the views, passes the shared ones to
 * RecipientListBinding and then calls invalidateAll to schedule a first full pass. setViewModel
 * and the observable change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes those bits, reads again only the sub-models they cover, moves its observer
 * registrations to the objects it just read and pushes the values to the views. Bits 0x1 to 0x20
 * stand for the six observed slots and 0x40 for invalidate-all.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.safebox.participants.BaseParticipantsViewModel;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

/**
 * Inherits emptyLabel, recipientListSearch and the recycler and toolbar views from
 * RecipientListBinding; only the views that exist just in this layout are kept as private fields
 * here.
 */
public class ParticipantsBinding extends RecipientListBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, placed at slots 8 to 13 of the 14-slot
     * bindings array; slots 0 to 7 hold the views found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participantsAppBar, 8);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.participantsToolbar, 9);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.uneditableParticipantsRecyclerView, 10);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.currentParticipantsRecyclerView, 11);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.pendingParticipantsRecyclerView, 12);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.chooseParticipant, 13);
    }
    private final ConstraintLayout rootLayout;
    private final TextView titleLabel;
    private final TextView statusLabel;
    private final TextInputLayout emailLayout;
    private final TextInputLayout messageLayout;
    private final TextInputEditText messageInput;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass; the
     * constructor then narrows it to 0x40 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ParticipantsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 14-element array whose indices the
        // private constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ParticipantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots (0 to 5) that onFieldChange handles; the view
        // arguments must stay in the order RecipientListBinding's constructor declares.
        super(bindingComponent, root, 6
                , (TextView) bindings[7]
                , (ImageView) bindings[13]
                , (RecyclerView) bindings[11]
                , (AutoCompleteTextView) bindings[4]
                , (AppBarLayout) bindings[8]
                , (Toolbar) bindings[9]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[10]
                );
        // Clears the binding tags that mapBindings used to find these views, which leaves each tag
        // free for other use.
        this.emptyLabel.setTag(null);
        this.recipientListSearch.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel = (TextView) bindings[1];
        this.titleLabel.setTag(null);
        this.statusLabel = (TextView) bindings[2];
        this.statusLabel.setTag(null);
        this.emailLayout = (TextInputLayout) bindings[3];
        this.emailLayout.setTag(null);
        this.messageLayout = (TextInputLayout) bindings[5];
        this.messageLayout.setTag(null);
        this.messageInput = (TextInputEditText) bindings[6];
        this.messageInput.setTag(null);
        // The root tag must be set before invalidateAll, because invalidateAll's rebind request
        // runs executeBindings against this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags against the change callbacks, which write it under the same
        // monitor.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 26 belongs to this layout; any other id returns false so the caller
        // knows it was not applied.
        if (variableId == 26) {
            setViewModel((BaseParticipantsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BaseParticipantsViewModel ViewModel) {
        // Registers the new model as observable slot 3, which replaces any earlier registration,
        // so later changes on it arrive at onChangeViewModel. A null model clears the slot.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 26 changed, then schedules
        // executeBindings. Bit 0x8 is already set, so that pass re-reads every sub-model.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 email field, 1 phone field, 2
        // pending header, 3 view model, 4 add button, 5 current header. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeField((TextFieldViewModel) object, fieldId);
            case 1 :
                return onChangeHintField((TextFieldViewModel) object, fieldId);
            case 2 :
                return onChangeItemState((LabelState) object, fieldId);
            case 3 :
                return onChangeViewModel((BaseParticipantsViewModel) object, fieldId);
            case 4 :
                return onChangeInput((BaseViewModel) object, fieldId);
            case 5 :
                return onChangeLabelState((LabelState) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to field id 0, sets its slot's bit and returns true. Any
     * other field id leaves the flags alone and returns false, so no rebind follows.
     */
    private boolean onChangeField(TextFieldViewModel Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintField(TextFieldViewModel HintField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemState(LabelState ItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BaseParticipantsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput(BaseViewModel Input, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelState(LabelState LabelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddParticipantButtonText = null;
        TextFieldViewModel viewModelParticipantEmailTextField = null;
        LabelState viewModelParticipantsSectionHeader = null;
        TextFieldViewModel viewModelParticipantPhoneTextField = null;
        java.lang.String viewModelParticipantsSectionHeaderText = null;
        java.lang.String viewModelParticipantEmailTextFieldHint = null;
        java.lang.String viewModelParticipantPhoneTextFieldHint = null;
        BaseViewModel viewModelAddParticipantButton = null;
        java.lang.String viewModelPendingParticipantsSectionHeaderText = null;
        LabelState viewModelPendingParticipantsSectionHeader = null;
        // The view model is read once into a local. When it is null, every derived value keeps its
        // default of null, false or 0.
        BaseParticipantsViewModel viewModel = this.mViewModel;
        boolean viewModelAddParticipantButtonEnabled = false;
        int viewModelPendingParticipantsSectionHeaderVisibility = 0;
        boolean viewModelPendingParticipantsSectionHeaderHidden = false;

        // 0x7f covers all six slot bits and 0x40; if none is set, the read stage is skipped
        // entirely.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 is 0x40, 0x8 and 0x1: an invalidate-all, a new view model or an email field
            // change. For example, a change on slot 0 gives flags 0x1, and 0x1 & 0x49 is non-zero,
            // so only this block and the matching view block below run.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.participantEmailTextField
                        viewModelParticipantEmailTextField = viewModel.getParticipantEmailTextField();
                    }
                // Runs even when the field is null, which drops the observer from the previous
                // field so a replaced field stops triggering rebinds.
                updateRegistration(0, viewModelParticipantEmailTextField);


                if (viewModelParticipantEmailTextField != null) {
                    // read viewModel.participantEmailTextField.hint
                    viewModelParticipantEmailTextFieldHint = viewModelParticipantEmailTextField.getPlaceholderText();
                }
            }
            // 0x4a is 0x40, 0x8 and 0x2, the phone field's slot bit.
            if ((dirtyFlags & 0x4aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.participantPhoneTextField
                        viewModelParticipantPhoneTextField = viewModel.getParticipantPhoneTextField();
                    }
                updateRegistration(1, viewModelParticipantPhoneTextField);


                if (viewModelParticipantPhoneTextField != null) {
                    // read viewModel.participantPhoneTextField.hint
                    viewModelParticipantPhoneTextFieldHint = viewModelParticipantPhoneTextField.getPlaceholderText();
                }
            }
            // 0x4c is 0x40, 0x8 and 0x4, the pending header's slot bit.
            if ((dirtyFlags & 0x4cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pendingParticipantsSectionHeader
                        viewModelPendingParticipantsSectionHeader = viewModel.getPendingParticipantsSectionHeader();
                    }
                updateRegistration(2, viewModelPendingParticipantsSectionHeader);


                // When the header is null, hidden stays false, so the status label ends up VISIBLE
                // with null text.
                if (viewModelPendingParticipantsSectionHeader != null) {
                    // read viewModel.pendingParticipantsSectionHeader.hidden
                    viewModelPendingParticipantsSectionHeaderHidden = viewModelPendingParticipantsSectionHeader.isHidden();
                    // read viewModel.pendingParticipantsSectionHeader.text
                    viewModelPendingParticipantsSectionHeaderText = viewModelPendingParticipantsSectionHeader.getText();
                }
                if((dirtyFlags & 0x4cL) != 0) {
                    if(viewModelPendingParticipantsSectionHeaderHidden) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.pendingParticipantsSectionHeader.hidden ? View.GONE : View.VISIBLE
                    viewModelPendingParticipantsSectionHeaderVisibility = ((viewModelPendingParticipantsSectionHeaderHidden) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x58 is 0x40, 0x10 and 0x8; the add button's enabled state and its text are read
            // together.
            if ((dirtyFlags & 0x58L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addParticipantButton
                        viewModelAddParticipantButton = viewModel.getAddParticipantButton();
                    }
                updateRegistration(4, viewModelAddParticipantButton);


                if (viewModelAddParticipantButton != null) {
                    // read viewModel.addParticipantButton.enabled
                    viewModelAddParticipantButtonEnabled = viewModelAddParticipantButton.isEnabled();
                    // read viewModel.addParticipantButton.text
                    viewModelAddParticipantButtonText = viewModelAddParticipantButton.getText();
                }
            }
            // 0x68 is 0x40, 0x20 and 0x8, the current header's slot bit.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentParticipantsSectionHeader
                        viewModelParticipantsSectionHeader = viewModel.getCurrentParticipantsSectionHeader();
                    }
                updateRegistration(5, viewModelParticipantsSectionHeader);


                if (viewModelParticipantsSectionHeader != null) {
                    // read viewModel.currentParticipantsSectionHeader.text
                    viewModelParticipantsSectionHeaderText = viewModelParticipantsSectionHeader.getText();
                }
            }
        }
        // Each view block uses the same mask as its read block, so a value left at its default
        // because its read block was skipped is never written to a view.
        if ((dirtyFlags & 0x58L) != 0) {

            // emptyLabel takes both its enabled state and its text from the add button model; a
            // null button gives a disabled label with null text.
            this.emptyLabel.setEnabled(viewModelAddParticipantButtonEnabled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyLabel, viewModelAddParticipantButtonText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // recipientListSearch is the superclass's AutoCompleteTextView at slot 4 and shows the email
            // field.
            BindingAdapters.bindTextFieldViewModel(this.recipientListSearch, viewModelParticipantEmailTextField);
            // The email TextInputLayout's floating hint is the email field's placeholder text.
            this.emailLayout.setHint(viewModelParticipantEmailTextFieldHint);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // titleLabel shows the current participants header text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, viewModelParticipantsSectionHeaderText);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // statusLabel shows the pending header text and is GONE while that header reports
            // hidden.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, viewModelPendingParticipantsSectionHeaderText);
            this.statusLabel.setVisibility(viewModelPendingParticipantsSectionHeaderVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // The message layout's hint and its input both come from the phone field model.
            this.messageLayout.setHint(viewModelParticipantPhoneTextFieldHint);
            BindingAdapters.bindTextFieldViewModel(this.messageInput, viewModelParticipantPhoneTextField);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 instead of OR-ing it, which replaces any other pending bits. That
                // is enough because every mask in executeBindings includes 0x40, so one pass
                // refreshes all the views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
