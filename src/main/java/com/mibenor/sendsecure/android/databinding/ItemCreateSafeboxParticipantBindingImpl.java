/*
 * Keeps one participant row's views in step with a ParticipantViewModelBase and the observable
 * objects it hands out. setParticipant and onFieldChange only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, re-reads only the marked parts,
 * re-registers observers on whatever objects it finds, and pushes text, images, alpha and
 * visibility into the views. Observer slots 0 to 6 pair with bits 0x1 to 0x40, and 0x80 means
 * rebind everything. A new participant (0x20) is part of every mask, so replacing it refreshes
 * every view.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class ItemCreateSafeboxParticipantBindingImpl extends ItemCreateSafeboxParticipantBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views that have ids to bindings slots 7 to 10. mapBindings places the
     * remaining views, slots 0 to 6, by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_container, 7);
        sViewsWithIds.put(R.id.actionLabel, 8);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.foreground_container, 9);
        sViewsWithIds.put(R.id.sendsecureUserButtonErrorContainer, 10);
    }
    /**
     * The outer FrameLayout at bindings[0]. It is private and is used here only to clear its tag.
     */
    private final FrameLayout mRootContainer;

    public ItemCreateSafeboxParticipantBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the length of the bindings array: the highest slot index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCreateSafeboxParticipantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observer slots (0 to 6) that updateRegistration uses. The casts
        // fix which array slot becomes which public field; for example, bindings[9] becomes root
        // and bindings[8] becomes actionLabel.
        super(bindingComponent, root, 7
            , (TextView) bindings[8]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views. Views that were located by id
        // through sViewsWithIds are left alone.
        this.title.setTag(null);
        this.mRootContainer = (FrameLayout) bindings[0];
        this.mRootContainer.setTag(null);
        this.subtitle.setTag(null);
        this.avatar.setTag(null);
        this.status.setTag(null);
        this.checkIcon.setTag(null);
        this.removeIcon.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x80 alone matches every mask in
                // executeBindings (0xa1, 0xa2, 0xa4, 0xa8, 0xb0, 0xe0), so every view is rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 11 is the participant's variable id, the same id setParticipant reports through
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (variableId == 11) {
            setParticipant((ParticipantViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setParticipant(ParticipantViewModelBase Participant) {
        // Moves observer slot 5 from the previous participant to this one, or clears it on null.
        // From then on, change reports from the new participant reach onChangeParticipantItem and
        // the old participant's reports no longer do.
        updateRegistration(5, Participant);
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 holds the
        // getIsPrivilegedUserButton object, 1 getIsSendSecureUserButton, 2 getSubtitleLabel, 3
        // getErrorLabel, 4 getSwipeActionButton, 5 the participant and 6 getTitleLabel. Each
        // handler sets the bit whose masks rebind exactly the views fed from that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeParticipantStatus((BaseViewModel) object, fieldId);
            case 1 :
                return onChangeParticipantInfo((BaseViewModel) object, fieldId);
            case 2 :
                return onChangeParticipantName((LabelState) object, fieldId);
            case 3 :
                return onChangeParticipantEmail((LabelState) object, fieldId);
            case 4 :
                return onChangeParticipantAvatar((BaseViewModel) object, fieldId);
            case 5 :
                return onChangeParticipantItem((ParticipantViewModelBase) object, fieldId);
            case 6 :
                return onChangeParticipantRole((LabelState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParticipantStatus(BaseViewModel ParticipantStatus, int fieldId) {
        // Only a fieldId of 0 marks the row dirty; a report for any other field id returns false
        // and causes no rebind. The other six handlers follow the same rule, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeParticipantInfo(BaseViewModel ParticipantInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeParticipantName(LabelState ParticipantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeParticipantEmail(LabelState ParticipantEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeParticipantAvatar(BaseViewModel ParticipantAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeParticipantItem(ParticipantViewModelBase ParticipantItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeParticipantRole(LabelState ParticipantRole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one participant even if
        // setParticipant runs meanwhile.
        ParticipantViewModelBase participant = mParticipant;
        float dynamicValueParticipantInfoEnabledFlaot1Float05 = 0.0F;
        Icon participantInfoButtonData = null;
        LabelState participantName = null;
        LabelState participantEmail = null;
        LabelState participantRole = null;
        float dynamicValueParticipantInfoEnabledFlaot1Float025 = 0.0F;
        Icon participantStatusOverlayButtonData = null;
        int participantStatusVisibility = 0;
        int participantRemoveButtonVisibility = 0;

        // 0xff covers every bit set by setters and handlers. When none are set, nothing is
        // re-read, and every view update below is skipped too, because each of their masks lies
        // inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when the whole row is invalid (0x80), the participant changed (0x20), or the
            // slot-0 object reported a change (0x1).
            if ((dirtyFlags & 0xa1L) != 0) {
                    BaseViewModel participantStatus = null;
                    boolean participantStatusEnabled = false;
                    boolean participantStatusHidden = false;

                    if (participant != null) {
                        // read participant.status
                        participantStatus = participant.getIsPrivilegedUserButton();
                    }
                    // Re-registering on each pass points slot 0 at the current object. Passing
                    // null when there is no participant drops the observer on the previous object.
                    updateRegistration(0, participantStatus);


                    // With no participant or no slot-0 object, enabled and hidden both stay false.
                    // checkIcon therefore ends up visible, at alpha 0.25, with null image data.
                    if (participantStatus != null) {
                        // read participant.status.enabled
                        participantStatusEnabled = participantStatus.isEnabled();
                        // read participant.status.hidden
                        participantStatusHidden = participantStatus.isHidden();
                        // read participant.status.buttonData
                        participantStatusOverlayButtonData = participantStatus.getAction();
                    }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if(participantStatusEnabled) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if(participantStatusHidden) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // a disabled status is drawn faded
                    dynamicValueParticipantInfoEnabledFlaot1Float025 = participantStatusEnabled ? 1.0F : 0.25F;
                    // Hidden maps to GONE rather than INVISIBLE, so the icon also gives up its
                    // layout space.
                    participantStatusVisibility = participantStatusHidden ? View.GONE : View.VISIBLE;
            }
            // Mask 0xa2 block: the getIsSendSecureUserButton object supplies both the avatar image
            // and the avatar alpha.
            if ((dirtyFlags & 0xa2L) != 0) {
                    BaseViewModel participantInfo = null;
                    boolean participantInfoEnabled = false;

                    if (participant != null) {
                        // read participant.avatar
                        participantInfo = participant.getIsSendSecureUserButton();
                    }
                    updateRegistration(1, participantInfo);


                    if (participantInfo != null) {
                        // read participant.avatar.buttonData
                        participantInfoButtonData = participantInfo.getAction();
                        // read participant.avatar.enabled
                        participantInfoEnabled = participantInfo.isEnabled();
                    }
                if ((dirtyFlags & 0xa2L) != 0) {
                    if(participantInfoEnabled) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // A disabled object dims the avatar to half: enabled false gives 0.5F and true
                    // gives 1.0F. A missing participant counts as disabled.
                    dynamicValueParticipantInfoEnabledFlaot1Float05 = !participantInfoEnabled ? 0.5F : 1.0F;
            }
            // Slots 2 and 3 only fetch and re-register a LabelState. Its contents are read later,
            // when bindLabelViewModel updates subtitle or status.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (participant != null) {
                        // read participant.name
                        participantName = participant.getSubtitleLabel();
                    }
                    updateRegistration(2, participantName);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (participant != null) {
                        // read participant.email
                        participantEmail = participant.getErrorLabel();
                    }
                    updateRegistration(3, participantEmail);
            }
            // Mask 0xb0 block: only the hidden flag of the getSwipeActionButton object is used,
            // and it drives removeIcon's visibility. With no object, removeIcon stays visible.
            if ((dirtyFlags & 0xb0L) != 0) {
                    BaseViewModel participantRemoveButton = null;
                    boolean participantRemoveButtonOverlay = false;

                    if (participant != null) {
                        // read participant.removeButton
                        participantRemoveButton = participant.getSwipeActionButton();
                    }
                    updateRegistration(4, participantRemoveButton);


                    if (participantRemoveButton != null) {
                        // read participant.removeButton.hidden
                        participantRemoveButtonOverlay = participantRemoveButton.isHidden();
                    }
                if ((dirtyFlags & 0xb0L) != 0) {
                    if(participantRemoveButtonOverlay) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    participantRemoveButtonVisibility = participantRemoveButtonOverlay ? View.GONE : View.VISIBLE;
            }
            // 0xe0 is the only mask containing 0x40, so a change from slot 6 refreshes title
            // alone.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (participant != null) {
                        // read participant.role
                        participantRole = participant.getTitleLabel();
                    }
                    updateRegistration(6, participantRole);
            }
        }
        // Each view update uses the same mask as the block that computed its value. A view is
        // therefore written only when its inputs were re-read in this pass; otherwise its locals
        // would still hold their null, 0 or 0.0F defaults.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.title, participantRole);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.subtitle, participantName);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // View.setAlpha exists from API level 11. On older builds the dimming is skipped, but
            // the image is still bound.
            if (getBuildSdkInt() >= 11) {
                this.avatar.setAlpha(dynamicValueParticipantInfoEnabledFlaot1Float05);
            }
            com.mibenor.sendsecure.ui.common.BindingAdapters.bindImageResource(this.avatar, participantInfoButtonData);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.status, participantEmail);
        }
        // All three checkIcon values come from the slot-0 object: alpha is 1.0F or 0.25F depending
        // on enabled, visibility is GONE or VISIBLE depending on hidden, and the image comes from
        // getAction.
        if ((dirtyFlags & 0xa1L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.checkIcon.setAlpha(dynamicValueParticipantInfoEnabledFlaot1Float025);
            }
            this.checkIcon.setVisibility(participantStatusVisibility);
            com.mibenor.sendsecure.ui.common.BindingAdapters.bindImageResource(this.checkIcon, participantStatusOverlayButtonData);
        }
        // Only removeIcon's visibility changes in this pass; no image is bound to it here.
        if ((dirtyFlags & 0xb0L) != 0) {

            this.removeIcon.setVisibility(participantRemoveButtonVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
