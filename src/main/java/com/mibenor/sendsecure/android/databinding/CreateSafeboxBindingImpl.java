/*
 * Keeps the create-safebox screen's views in step with a ParticipantsViewModelBase and the
 * observable child objects it exposes. Each child object is registered under one of 17 local field
 * ids, and a change notification from any of them sets the matching bit in mDirtyFlags.
 * setViewModel sets bit 7 and invalidateAll sets bit 17; every mask in executeBindings contains
 * both bits, so either one refreshes the whole screen. executeBindings takes and clears the dirty
 * word, re-reads from the view model only the values whose bits are set, and re-registers each
 * child it reads. It then writes each view only when that view's own mask matched. The views are
 * looked up once in the constructor and split between the inherited fields and the mboundView
 * fields kept here.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.createsafebox.AutomaticallyAddedParticipantsViewModelBase;
import com.mibenor.sendsecure.createsafebox.ParticipantsViewModelBase;
import com.mibenor.sendsecure.safebox.participants.BaseParticipantsViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

/**
 * Hands fourteen of the mapped views to the SafeboxListBinding constructor and keeps the remaining
 * bound views as the mboundView fields below; the view model is stored in the inherited mViewModel
 * field.
 */
public class CreateSafeboxBindingImpl extends SafeboxListBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have a resource id but no binding expression, mapped from that id to their slot
     * in the bindings array; the other slots, 0 to 24, are the views whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 25 to 32 hold views found by id only; none of the mboundView fields or bound
        // values below uses them.
        sViewsWithIds.put(R.id.createSafeboxAppBar, 25);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.createSafeboxToolbar, 26);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.chooseParticipant, 27);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.createSafeboxParticipantsRecyclerView, 28);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.automaticallyAddedParticipants, 29);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.createSafeboxAttachments, 30);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.securityOptionsSpinner, 31);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.notificationOptionsSpinner, 32);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The number in each mboundView name is the view's slot in the bindings array; mboundView1 is
     * the progress bar shown while loading.
     */
    private final android.widget.ProgressBar mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.support.design.widget.TextInputLayout mboundView12;
    private final android.support.design.widget.TextInputEditText mboundView13;
    private final android.support.design.widget.TextInputLayout mboundView14;
    private final android.support.design.widget.TextInputEditText mboundView15;
    private final android.widget.TextView mboundView17;
    private final android.widget.ImageView mboundView18;
    private final android.widget.TextView mboundView19;
    /**
     * Content layout that executeBindings hides (GONE) while loading.
     */
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView20;
    private final android.widget.TextView mboundView22;
    /**
     * Progress bar made VISIBLE while sending and INVISIBLE otherwise.
     */
    private final android.widget.ProgressBar mboundView23;
    private final android.widget.TextView mboundView3;
    private final android.support.design.widget.TextInputLayout mboundView4;
    private final android.support.design.widget.TextInputLayout mboundView6;
    private final android.support.design.widget.TextInputEditText mboundView7;
    /**
     * Layout whose visibility follows isVisible of the object from getParticipantsViewModel.
     */
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the inflated tree under root and fills a 33-slot array, indices 0 to 32,
     * one slot per tagged or id-mapped view, which the private constructor then unpacks.
     */
    public CreateSafeboxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private CreateSafeboxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of local observable fields, matching ids 0 to 16 in onFieldChange
        // and bit positions 0 to 16 of mDirtyFlags; bit 17 is kept for invalidateAll.
        super(bindingComponent, root, 17
            , (android.support.v7.widget.RecyclerView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.support.design.widget.AppBarLayout) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[30]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.support.v7.widget.Toolbar) bindings[26]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.Spinner) bindings[31]
            );
        // The tags only let mapBindings locate these views, so they are cleared once each view is
        // captured.
        this.mContainer.setTag(null);
        this.mTitle.setTag(null);
        this.mSearchInput.setTag(null);
        this.mActionButton.setTag(null);
        this.mEmptyText.setTag(null);
        this.mCountText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.support.design.widget.TextInputLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.support.design.widget.TextInputEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.support.design.widget.TextInputLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.support.design.widget.TextInputEditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ProgressBar) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.design.widget.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.support.design.widget.TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.support.design.widget.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the data binding runtime can find it from the
        // view.
        setRootTag(root);
        // Makes the first executeBindings fill every view even before a view model is set. With a
        // null view model each text becomes null and each enabled flag false. The empty-text view
        // gets alpha 0.5, mboundView1 is GONE, mboundView2 is VISIBLE, mboundView23 is INVISIBLE
        // and mboundView9 is GONE.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 17 alone, which is enough because every mask in
     * executeBindings contains 0x20000. The lock guards mDirtyFlags, which the change handlers and
     * executeBindings also update under this same monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Reports work while any dirty bit remains; executeBindings resets the word to 0 at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 9 is accepted, and it is cast to ParticipantsViewModelBase, so another type
     * under that id throws ClassCastException. Any other id returns false to tell the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setViewModel((ParticipantsViewModelBase) variable);
            return true;
        }
        return false;
    }

    /**
     * Registering under local id 7 makes the new model's own notifications arrive as
     * onFieldChange(7, ...). Setting 0x80 forces a full recompute, since bit 7 is in every mask.
     * notifyPropertyChanged(9) tells listeners of this binding that variable 9 changed, and
     * requestRebind asks the runtime to run executeBindings.
     */
    @Override
    public void setViewModel(ParticipantsViewModelBase ViewModel) {
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when an object registered under localFieldId notifies; the id given to
     * updateRegistration in executeBindings decides the handler. Each cast assumes the object has
     * the type it was registered with. A true result tells the runtime a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSafeboxChanged((BaseParticipantsViewModel) object, fieldId);
            case 1 :
                return onSettingsChanged((BaseViewModel) object, fieldId);
            case 2 :
                return onDetailsChanged((BaseViewModel) object, fieldId);
            case 3 :
                return onRecipientsChanged((TextFieldViewModel) object, fieldId);
            case 4 :
                return onAttachmentsChanged((BasePickerViewModel) object, fieldId);
            case 5 :
                return onOptionsChanged((LabelState) object, fieldId);
            case 6 :
                return onMessageChanged((TextFieldViewModel) object, fieldId);
            case 7 :
                return onViewModelChanged((ParticipantsViewModelBase) object, fieldId);
            case 8 :
                return onSubjectChanged((TextFieldViewModel) object, fieldId);
            case 9 :
                return onExpiryChanged((BaseViewModel) object, fieldId);
            case 10 :
                return onFlagsChanged((BaseViewModel) object, fieldId);
            case 11 :
                return onSecurityChanged((AutomaticallyAddedParticipantsViewModelBase) object, fieldId);
            case 12 :
                return onNotificationChanged((LabelState) object, fieldId);
            case 13 :
                return onLabelChanged((TextFieldViewModel) object, fieldId);
            case 14 :
                return onSenderChanged((BasePickerViewModel) object, fieldId);
            case 15 :
                return onEnabledChanged((BaseViewModel) object, fieldId);
            case 16 :
                return onAccessChanged((LabelState) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these seventeen handlers acts only on fieldId 0 and returns false for any other
     * property id. Each sets bit 1 << localFieldId; local id 8, for example, sets 0x100.
     */
    private boolean onSafeboxChanged(BaseParticipantsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSettingsChanged(BaseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailsChanged(BaseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecipientsChanged(TextFieldViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAttachmentsChanged(BasePickerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onOptionsChanged(LabelState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageChanged(TextFieldViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is the view model itself, so its notification sets the same 0x80 bit as
     * setViewModel and refreshes every view.
     */
    private boolean onViewModelChanged(ParticipantsViewModelBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubjectChanged(TextFieldViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpiryChanged(BaseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagsChanged(BaseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 is the object from getParticipantsViewModel; bit 0x800 feeds its visibility,
     * label and expand-button masks.
     */
    private boolean onSecurityChanged(AutomaticallyAddedParticipantsViewModelBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotificationChanged(LabelState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(TextFieldViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onSenderChanged(BasePickerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(BaseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onAccessChanged(LabelState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and zeroes the word in one locked step, so a notification that
     * arrives mid-run sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        ParticipantsViewModelBase viewModel = mViewModel;
        String participantsAddButtonText;
        TextFieldViewModel participantsSearchField;
        boolean sendButtonEnabled;
        BaseViewModel addParticipantButton;
        LabelState header;
        String notificationPickerText;
        int automaticallyAddedVisibility;
        TextFieldViewModel participantsNameField;
        TextFieldViewModel subjectField;
        String subjectHint;
        String participantsNameHint;
        BaseViewModel attachmentsButton;
        int loadingVisibility;
        String participantsSearchHint;
        int contentVisibility;
        String securityPickerText;
        String optionsLabelText;
        boolean addParticipantEnabled;
        Icon addParticipantIcon;
        String addParticipantText;
        float attachmentsAlpha;
        boolean participantsAddButtonEnabled;
        LabelState automaticallyAddedLabel;
        int sendingVisibility;
        TextFieldViewModel messageField;
        String messageHint;
        BaseViewModel automaticallyAddedButton;
        String sendButtonText;

        // 0x3ffff covers bits 0 to 17; when none is set, every value keeps its default and no view
        // is touched.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // 0x205c1 is bits 0, 6, 7, 8, 10 and 17: the status object plus the three children
            // read from it. Re-reading getStatus even when only a child notified keeps
            // registration 0 on the current object.
            if ((dirtyFlags & 0x205c1L) != 0) {
                BaseParticipantsViewModel participants;
                if (viewModel != null) {
                    participants = viewModel.getStatus();
                } else {
                    participants = null;
                }
                // Routes the status object's notifications to local id 0; a null here, from a
                // missing view model or status, drops the previous registration.
                updateRegistration(0, participants);
                // Bits 0, 6, 7 and 17: the phone text field feeds mboundView7, and its placeholder
                // becomes the hint of mboundView6.
                if ((dirtyFlags & 0x200c1L) != 0) {
                    if (participants != null) {
                        participantsNameField = participants.getParticipantPhoneTextField();
                    } else {
                        participantsNameField = null;
                    }
                    updateRegistration(6, participantsNameField);
                    if (participantsNameField != null) {
                        participantsNameHint = participantsNameField.getPlaceholderText();
                    } else {
                        participantsNameHint = null;
                    }
                } else {
                    participantsNameField = null;
                    participantsNameHint = null;
                }
                // If only the search field notifies, dirtyFlags is 0x100: the 0x205c1 test and
                // this test pass, but 0x200c1 and 0x20481 fail, so only the search input and the
                // hint on mboundView4 are rebound below.
                if ((dirtyFlags & 0x20181L) != 0) {
                    if (participants != null) {
                        participantsSearchField = participants.getParticipantEmailTextField();
                    } else {
                        participantsSearchField = null;
                    }
                    updateRegistration(8, participantsSearchField);
                    participantsSearchHint = participantsSearchField != null ? participantsSearchField.getPlaceholderText() : null;
                } else {
                    participantsSearchField = null;
                    participantsSearchHint = null;
                }
                // Bits 0, 7, 10 and 17; a missing add button yields null text and a disabled
                // mTitle.
                if ((dirtyFlags & 0x20481L) != 0) {
                    BaseViewModel participantsAddButton;
                    if (participants != null) {
                        participantsAddButton = participants.getAddParticipantButton();
                    } else {
                        participantsAddButton = null;
                    }
                    updateRegistration(10, participantsAddButton);
                    if (participantsAddButton != null) {
                        participantsAddButtonText = participantsAddButton.getText();
                        participantsAddButtonEnabled = participantsAddButton.isEnabled();
                    } else {
                        participantsAddButtonText = null;
                        participantsAddButtonEnabled = false;
                    }
                } else {
                    participantsAddButtonText = null;
                    participantsAddButtonEnabled = false;
                }
            } else {
                // Defaults for skipped values; each one is read only by an apply block guarded by
                // the same mask, so these never reach a view.
                participantsSearchField = null;
                participantsNameField = null;
                participantsAddButtonText = null;
                participantsNameHint = null;
                participantsSearchHint = null;
                participantsAddButtonEnabled = false;
            }
            // Bits 1, 7 and 17: getLink supplies the text and enabled state for mCountText.
            if ((dirtyFlags & 0x20082L) != 0) {
                BaseViewModel sendButton;
                if (viewModel != null) {
                    sendButton = viewModel.getLink();
                } else {
                    sendButton = null;
                }
                updateRegistration(1, sendButton);
                if (sendButton != null) {
                    sendButtonEnabled = sendButton.isEnabled();
                    sendButtonText = sendButton.getText();
                } else {
                    sendButtonText = null;
                    sendButtonEnabled = false;
                }
            } else {
                sendButtonText = null;
                sendButtonEnabled = false;
            }
            // Bits 2, 7 and 17; alpha is 1.0 when the button from getSecondButton is enabled and
            // 0.5 when it is disabled or missing.
            long attachmentsDirty = dirtyFlags & 0x20084L;
            if (attachmentsDirty != 0) {
                if (viewModel != null) {
                    attachmentsButton = viewModel.getSecondButton();
                } else {
                    attachmentsButton = null;
                }
                updateRegistration(2, attachmentsButton);
                boolean attachmentsEnabled;
                if (attachmentsButton != null) {
                    attachmentsEnabled = attachmentsButton.isEnabled();
                } else {
                    attachmentsEnabled = false;
                }
                if (attachmentsDirty != 0) {
                    dirtyFlags |= attachmentsEnabled ? 134217728L : 67108864L;
                }
                if (attachmentsEnabled) {
                    attachmentsAlpha = 1.0f;
                } else {
                    attachmentsAlpha = 0.5f;
                }
            } else {
                attachmentsButton = null;
                attachmentsAlpha = 0.0f;
            }
            // Bits 3, 7 and 17: getFirstIcon is bound as the text field mboundView15, with its
            // placeholder as the hint of mboundView14.
            if ((dirtyFlags & 0x20088L) != 0) {
                if (viewModel != null) {
                    subjectField = viewModel.getFirstIcon();
                } else {
                    subjectField = null;
                }
                updateRegistration(3, subjectField);
                if (subjectField != null) {
                    subjectHint = subjectField.getPlaceholderText();
                } else {
                    subjectHint = null;
                }
            } else {
                subjectField = null;
                subjectHint = null;
            }
            // Bits 4, 7 and 17: the picker title becomes the text of mboundView19.
            if ((dirtyFlags & 0x20090L) != 0) {
                BasePickerViewModel securityPicker;
                if (viewModel != null) {
                    securityPicker = viewModel.getFirstButtonState();
                } else {
                    securityPicker = null;
                }
                updateRegistration(4, securityPicker);
                if (securityPicker != null) {
                    securityPickerText = securityPicker.getTitle();
                } else {
                    securityPickerText = null;
                }
            } else {
                securityPickerText = null;
            }
            // Bits 5, 7 and 17: the text of getDescription goes to mboundView20.
            if ((dirtyFlags & 0x200a0L) != 0) {
                LabelState optionsLabel;
                if (viewModel != null) {
                    optionsLabel = viewModel.getDescription();
                } else {
                    optionsLabel = null;
                }
                updateRegistration(5, optionsLabel);
                if (optionsLabel != null) {
                    optionsLabelText = optionsLabel.getText();
                } else {
                    optionsLabelText = null;
                }
            } else {
                optionsLabelText = null;
            }
            // Bits 7, 9 and 17: getButton drives the clickable state and button binding of
            // mContainer, the text of mboundView17 and, through getAction, the icon in
            // mboundView18.
            if ((dirtyFlags & 0x20280L) != 0) {
                if (viewModel != null) {
                    addParticipantButton = viewModel.getButton();
                } else {
                    addParticipantButton = null;
                }
                updateRegistration(9, addParticipantButton);
                if (addParticipantButton != null) {
                    addParticipantText = addParticipantButton.getText();
                    addParticipantEnabled = addParticipantButton.isEnabled();
                    addParticipantIcon = addParticipantButton.getAction();
                } else {
                    addParticipantText = null;
                    addParticipantIcon = null;
                    addParticipantEnabled = false;
                }
            } else {
                addParticipantText = null;
                addParticipantButton = null;
                addParticipantIcon = null;
                addParticipantEnabled = false;
            }
            // 0x29880 is the union of the three sub-masks below, bits 7, 11, 12, 15 and 17, so the
            // parent object is fetched and re-registered whenever its label or expand button
            // notifies.
            if ((dirtyFlags & 0x29880L) != 0) {
                AutomaticallyAddedParticipantsViewModelBase automaticallyAdded;
                if (viewModel != null) {
                    automaticallyAdded = viewModel.getParticipantsViewModel();
                } else {
                    automaticallyAdded = null;
                }
                updateRegistration(11, automaticallyAdded);
                // Bits 7, 11 and 17: isVisible true gives VISIBLE (0), while false or a missing
                // object gives GONE (8) for mboundView9.
                long automaticallyAddedDirty = dirtyFlags & 0x20880L;
                if (automaticallyAddedDirty != 0) {
                    boolean automaticallyAddedVisible;
                    if (automaticallyAdded != null) {
                        automaticallyAddedVisible = automaticallyAdded.isVisible();
                    } else {
                        automaticallyAddedVisible = false;
                    }
                    if (automaticallyAddedDirty != 0) {
                        dirtyFlags |= automaticallyAddedVisible ? 524288L : 262144L;
                    }
                    if (!automaticallyAddedVisible) {
                        automaticallyAddedVisibility = 8;
                    } else {
                        automaticallyAddedVisibility = 0;
                    }
                } else {
                    automaticallyAddedVisibility = 0;
                }
                // Bits 7, 11, 12 and 17; a label notification alone (0x1000) reaches here without
                // recomputing visibility, because 0x1000 lies outside 0x20880.
                if ((dirtyFlags & 0x21880L) != 0) {
                    if (automaticallyAdded != null) {
                        automaticallyAddedLabel = automaticallyAdded.getName();
                    } else {
                        automaticallyAddedLabel = null;
                    }
                    updateRegistration(12, automaticallyAddedLabel);
                } else {
                    automaticallyAddedLabel = null;
                }
                // Bits 7, 11, 15 and 17: the expand button is registered under id 15 and bound to
                // mActionButton.
                if ((dirtyFlags & 0x28880L) != 0) {
                    if (automaticallyAdded != null) {
                        automaticallyAddedButton = automaticallyAdded.getExpandButton();
                    } else {
                        automaticallyAddedButton = null;
                    }
                    updateRegistration(15, automaticallyAddedButton);
                } else {
                    automaticallyAddedButton = null;
                }
            } else {
                automaticallyAddedButton = null;
                automaticallyAddedLabel = null;
                automaticallyAddedVisibility = 0;
            }
            // Bits 7, 13 and 17: getSecondIcon is the field bound to mboundView13, with its
            // placeholder as the hint of mboundView12.
            if ((dirtyFlags & 0x22080L) != 0) {
                if (viewModel != null) {
                    messageField = viewModel.getSecondIcon();
                } else {
                    messageField = null;
                }
                updateRegistration(13, messageField);
                if (messageField != null) {
                    messageHint = messageField.getPlaceholderText();
                } else {
                    messageHint = null;
                }
            } else {
                messageField = null;
                messageHint = null;
            }
            // Only bits 7 and 17 reach here, so loading and sending change only through
            // setViewModel, a notification on id 7 or invalidateAll.
            long viewModelDirty = dirtyFlags & 0x20080L;
            if (viewModelDirty != 0) {
                boolean loading;
                boolean sending;
                if (viewModel != null) {
                    // isEnabled is read as loading and isExpanded as sending. With loading true
                    // and sending false, mboundView1 becomes VISIBLE (0), mboundView2 GONE (8) and
                    // mboundView23 INVISIBLE (4).
                    loading = viewModel.isEnabled();
                    sending = viewModel.isExpanded();
                } else {
                    loading = false;
                    sending = false;
                }
                if (viewModelDirty != 0) {
                    long flagsWithLoading;
                    long loadingFlag;
                    if (loading) {
                        flagsWithLoading = dirtyFlags | 0x200000L;
                        loadingFlag = 8388608L;
                    } else {
                        flagsWithLoading = dirtyFlags | 0x100000L;
                        loadingFlag = 4194304L;
                    }
                    dirtyFlags = flagsWithLoading | loadingFlag;
                }
                if ((dirtyFlags & 0x20080L) != 0) {
                    dirtyFlags |= sending ? 33554432L : 16777216L;
                }
                // 8 = GONE, 4 = INVISIBLE, 0 = VISIBLE
                contentVisibility = loading ? 8 : 0;
                // INVISIBLE rather than GONE keeps the space of mboundView23 in the layout while
                // not sending.
                sendingVisibility = sending ? 0 : 4;
                loadingVisibility = loading ? 0 : 8;
            } else {
                loadingVisibility = 0;
                contentVisibility = 0;
                sendingVisibility = 0;
            }
            // Bits 7, 14 and 17: the title of getSecondButtonState goes to mboundView22.
            if ((dirtyFlags & 0x24080L) != 0) {
                BasePickerViewModel notificationPicker;
                if (viewModel != null) {
                    notificationPicker = viewModel.getSecondButtonState();
                } else {
                    notificationPicker = null;
                }
                updateRegistration(14, notificationPicker);
                if (notificationPicker != null) {
                    notificationPickerText = notificationPicker.getTitle();
                } else {
                    notificationPickerText = null;
                }
            } else {
                notificationPickerText = null;
            }
            // Bits 7, 16 and 17: getSubtitle is registered under id 16 and bound as a label to
            // mboundView3.
            if ((dirtyFlags & 0x30080L) != 0) {
                if (viewModel != null) {
                    header = viewModel.getSubtitle();
                } else {
                    header = null;
                }
                updateRegistration(16, header);
            } else {
                header = null;
            }
        } else {
            // Nothing is dirty: every value takes its default, and every apply test below fails.
            addParticipantText = null;
            addParticipantIcon = null;
            participantsSearchField = null;
            participantsSearchHint = null;
            automaticallyAddedButton = null;
            sendButtonText = null;
            addParticipantButton = null;
            participantsAddButtonText = null;
            attachmentsButton = null;
            automaticallyAddedLabel = null;
            messageHint = null;
            messageField = null;
            subjectHint = null;
            subjectField = null;
            securityPickerText = null;
            optionsLabelText = null;
            notificationPickerText = null;
            header = null;
            participantsNameHint = null;
            participantsNameField = null;
            addParticipantEnabled = false;
            participantsAddButtonEnabled = false;
            sendButtonEnabled = false;
            attachmentsAlpha = 0.0f;
            loadingVisibility = 0;
            contentVisibility = 0;
            sendingVisibility = 0;
            automaticallyAddedVisibility = 0;
        }

        // Each apply block re-tests the mask its values were computed under, so a view is written
        // only when something it depends on changed.
        if ((dirtyFlags & 0x20280L) != 0) {
            this.mContainer.setClickable(addParticipantEnabled);
            BindingAdapters.bindViewToButtonViewModel(this.mContainer, addParticipantButton);
            TextViewBindingAdapter.setText(this.mboundView17, addParticipantText);
            BindingAdapters.bindIcon(this.mboundView18, addParticipantIcon);
        }
        if ((dirtyFlags & 0x20481L) != 0) {
            this.mTitle.setEnabled(participantsAddButtonEnabled);
            TextViewBindingAdapter.setText(this.mTitle, participantsAddButtonText);
        }
        if ((dirtyFlags & 0x20181L) != 0) {
            BindingAdapters.bindTextFieldViewModel(this.mSearchInput, participantsSearchField);
            this.mboundView4.setHint(participantsSearchHint);
        }
        if ((dirtyFlags & 0x28880L) != 0) {
            BindingAdapters.bindTextViewToButtonViewModel(this.mActionButton, automaticallyAddedButton);
        }
        if ((dirtyFlags & 0x20084L) != 0) {
            // View.setAlpha exists only from API level 11, hence the check against the SDK version
            // the app runs on.
            if (getBuildSdkInt() >= 11) {
                this.mEmptyText.setAlpha(attachmentsAlpha);
            }
            BindingAdapters.bindTextViewToButtonViewModel(this.mEmptyText, attachmentsButton);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            this.mCountText.setEnabled(sendButtonEnabled);
            TextViewBindingAdapter.setText(this.mCountText, sendButtonText);
        }
        // All three visibilities come from the single 0x20080 block, so they are always applied
        // together.
        if ((dirtyFlags & 0x20080L) != 0) {
            this.mboundView1.setVisibility(loadingVisibility);
            this.mboundView2.setVisibility(contentVisibility);
            this.mboundView23.setVisibility(sendingVisibility);
        }
        if ((dirtyFlags & 0x21880L) != 0) {
            BindingAdapters.bindLabelViewModel(this.mboundView10, automaticallyAddedLabel);
        }
        if ((dirtyFlags & 0x22080L) != 0) {
            this.mboundView12.setHint(messageHint);
            BindingAdapters.bindTextFieldViewModel(this.mboundView13, messageField);
        }
        if ((dirtyFlags & 0x20088L) != 0) {
            this.mboundView14.setHint(subjectHint);
            BindingAdapters.bindTextFieldViewModel(this.mboundView15, subjectField);
        }
        if ((dirtyFlags & 0x20090L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, securityPickerText);
        }
        if ((dirtyFlags & 0x200a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, optionsLabelText);
        }
        if ((dirtyFlags & 0x24080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, notificationPickerText);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            BindingAdapters.bindLabelViewModel(this.mboundView3, header);
        }
        // Bits 0, 6, 7 and 17: the phone text field goes to mboundView7 and its placeholder to the
        // hint of mboundView6.
        if ((dirtyFlags & 0x200c1L) != 0) {
            this.mboundView6.setHint(participantsNameHint);
            BindingAdapters.bindTextFieldViewModel(this.mboundView7, participantsNameField);
        }
        // Only visibility is set here; a change to the label or the expand button alone leaves
        // mboundView9 untouched.
        if ((dirtyFlags & 0x20880L) != 0) {
            this.mboundView9.setVisibility(automaticallyAddedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getParticipants()
        flag 1 (0x2L): viewModel.getSendButton()
        flag 2 (0x4L): viewModel.getAttachmentsButton()
        flag 3 (0x8L): viewModel.getSubjectField()
        flag 4 (0x10L): viewModel.getSecurityPicker()
        flag 5 (0x20L): viewModel.getOptionsLabel()
        flag 6 (0x40L): viewModel.getParticipants().getNameField()
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): viewModel.getParticipants().getSearchField()
        flag 9 (0x200L): viewModel.getAddParticipantButton()
        flag 10 (0x400L): viewModel.getParticipants().getAddParticipantButton()
        flag 11 (0x800L): viewModel.getAutomaticallyAddedParticipants()
        flag 12 (0x1000L): viewModel.getAutomaticallyAddedParticipants().getLabel()
        flag 13 (0x2000L): viewModel.getMessageField()
        flag 14 (0x4000L): viewModel.getNotificationPicker()
        flag 15 (0x8000L): viewModel.getAutomaticallyAddedParticipants().getButton()
        flag 16 (0x10000L): viewModel.getHeader()
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
