/*
 * Binds a ParticipantViewModelBase to a participant list item using the same dirty-bit scheme as
 * the other bindings. setViewModel and onFieldChange set bits, and invalidateAll sets the
 * full-rebind bit 0x100. executeBindings snapshots and clears the flags, re-reads only the nested
 * states whose bits are set, re-registers them in observer slots 0 to 7 and writes the matching
 * views. Bits 0x1 to 0x80 follow slots 0 to 7, where slot 6 is the view model itself and the other
 * seven hold four button states and three labels. Button states drive alpha, visibility and image
 * resources, and labels go to text views.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class ParticipantItemBindingImpl extends ItemSafeboxParticipantBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives four views found by id the array slots 8 to 11, which the constructor passes to the
     * superclass alongside the views at 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_container, 8);
        sViewsWithIds.put(R.id.actionLabel, 9);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.foreground_container, 10);
        sViewsWithIds.put(R.id.participantNameSection, 11);
    }
    /**
     * All bits are set at first; invalidateAll in the constructor narrows this to 0x100 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRootView;

    public ParticipantItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings builds an array of 12 views: the root at 0, seven bound views at 1 to 7 and
        // the four id-mapped views at 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ParticipantItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observer slots, 0 to 7, used by updateRegistration; the eleven casts
        // follow the superclass constructor's parameter order, not the array order.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.safeboxParticipantEmail.setTag(null);
        this.safeboxParticipantInitials.setTag(null);
        this.safeboxParticipantRole.setTag(null);
        this.statusIcon.setTag(null);
        this.statusRemoveIcon.setTag(null);
        this.statusText.setTag(null);
        // Only the root and the seven views driven by executeBindings get their tags cleared; the
        // four views mapped by id keep theirs.
        this.statusTextIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x100. Every mask used in executeBindings() includes 0x100, so
                // the next pass rebinds every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the 0x100 set in the constructor, reports a pending
            // rebind.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration(slot, observable) in executeBindings() and setViewModel.
        // Each case sets the dirty bit 1 << localFieldId.
        switch (localFieldId) {
        // Slot contents, per executeBindings: 0 privileged-user button, 1 favorite button, 2
        // resend-invite button, 3 subtitle label, 4 title label, 5 SendSecure-user button, 6 the
        // view model, 7 error label.
        case 0 :
            return onChangeStatus((BaseViewModel) variable, fieldId);
        case 1 :
            return onChangeAvatarStatus((BaseViewModel) variable, fieldId);
        case 2 :
            return onChangeBadgeStatus((BaseViewModel) variable, fieldId);
        case 3 :
            return onChangeTextState((LabelState) variable, fieldId);
        case 4 :
            return onChangeSubtitle((LabelState) variable, fieldId);
        case 5 :
            return onChangeVisibility((BaseViewModel) variable, fieldId);
        case 6 :
            return onChangeParticipant((ParticipantViewModelBase) variable, fieldId);
        case 7 :
            return onChangeIconState((LabelState) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(BaseViewModel Status, int fieldId) {
        // Only fieldId 0, a whole-object change, sets the bit; a single-property notification
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarStatus(BaseViewModel AvatarStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeStatus(BaseViewModel BadgeStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextState(LabelState TextState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(LabelState Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(BaseViewModel Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParticipant(ParticipantViewModelBase Participant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 sits in every view mask, so a whole-object change on the view model
                    // rebinds all seven views.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconState(LabelState IconState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 is accepted; any other id returns false.
        if (variableId == 11) {
            setViewModel((ParticipantViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ParticipantViewModelBase viewModel) {
        // Slot 6 moves its listener to the new view model, the 0x40 bit refreshes all seven views,
        // and variable 11 is announced before the rebind is requested.
        updateRegistration(6, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and reset under the lock, so that notifications arriving during this pass mark
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local so the whole pass works from the same object.
        ParticipantViewModelBase viewModel = this.mViewModel;
        // Declared with 0.0 here, unlike the privileged-user alpha, because the favorite branch
        // below does not assign it when skipped; the value is written only under 0x142, where that
        // branch always ran.
        float viewModelFavoriteButtonAlpha = 0.0F;
        Icon viewModelIsPrivilegedUserButtonAction;
        float viewModelIsPrivilegedUserButtonAlpha;
        Icon viewModelFavoriteButtonAction;
        int viewModelFavoriteButtonVisibility;
        BaseViewModel viewModelResendParticipantInviteButton;
        int viewModelResendParticipantInviteButtonVisibility;
        LabelState viewModelSubtitleLabel;
        LabelState viewModelTitleLabel;
        LabelState viewModelErrorLabel;
        int viewModelIsPrivilegedUserButtonVisibility;
        Icon viewModelResendParticipantInviteButtonAction;
        int viewModelIsSendSecureUserButtonVisibility;

        // 0x1ff covers the eight slot bits and 0x100; when none is set every local keeps its
        // default and no view is written, since each write below has its own mask.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            viewModelIsSendSecureUserButtonVisibility = View.GONE;

            // Example: a privileged-user button change sets 0x1; 0x1 & 0x141 is nonzero, so this
            // branch runs, while 0x142, 0x144, 0x148, 0x150, 0x160 and 0x1c0 all miss it, and only
            // statusIcon is rewritten.
            long isPrivilegedUserButtonDirty = dirtyFlags & 0x141L;
            if (isPrivilegedUserButtonDirty != 0L) {
                    BaseViewModel viewModelIsPrivilegedUserButton = null;
                    if (viewModel != null) {
                        viewModelIsPrivilegedUserButton = viewModel.getIsPrivilegedUserButton();
                    }
                    // Re-registering on each pass moves the slot 0 listener onto whichever button
                    // the view model now returns.
                    updateRegistration(0, viewModelIsPrivilegedUserButton);

                    boolean hidden;
                    boolean enabled;
                    if (viewModelIsPrivilegedUserButton != null) {
                        hidden = viewModelIsPrivilegedUserButton.isHidden();
                        enabled = viewModelIsPrivilegedUserButton.isEnabled();
                        viewModelIsPrivilegedUserButtonAction = viewModelIsPrivilegedUserButton.getAction();
                    }
                    else {
                        // A null view model or null button counts as shown and disabled, so
                        // statusIcon becomes VISIBLE at alpha 0.5 and bindImageResource receives a
                        // null action.
                        viewModelIsPrivilegedUserButtonAction = null;
                        hidden = false;
                        enabled = false;
                    }

                // the bits above 0x100 record which branch each state took
                if(isPrivilegedUserButtonDirty != 0L) {
                    if(hidden) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // This check repeats the mask of the branch above; the 0x800 and 0x1000 bits go
                // only into the local copy and are not stored back to mDirtyFlags.
                if((dirtyFlags & 0x141L) != 0L) {
                    if(enabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // The alpha is 1.0 when enabled and 0.5 otherwise, and the view is GONE when
                    // hidden.
                    viewModelIsPrivilegedUserButtonAlpha = enabled ? 1.0F : 0.5F;
                    viewModelIsPrivilegedUserButtonVisibility = hidden ? View.GONE : View.VISIBLE;
            }
            else {
                viewModelIsPrivilegedUserButtonAction = null;
                // This placeholder alpha never reaches a view: the statusIcon write uses the same
                // 0x141 mask that skipped this branch.
                viewModelIsPrivilegedUserButtonAlpha = 0.0F;
                viewModelIsPrivilegedUserButtonVisibility = View.VISIBLE;
            }

            long favoriteButtonDirty = dirtyFlags & 0x142L;
            if (favoriteButtonDirty != 0L) {
                    BaseViewModel viewModelFavoriteButton = null;
                    if (viewModel != null) {
                        viewModelFavoriteButton = viewModel.getFavoriteButton();
                    }
                    // Slot 1 follows the favorite button, whose alpha, visibility and action drive
                    // safeboxParticipantInitials.
                    updateRegistration(1, viewModelFavoriteButton);

                    boolean hidden;
                    boolean enabled;
                    if (viewModelFavoriteButton != null) {
                        viewModelFavoriteButtonAction = viewModelFavoriteButton.getAction();
                        hidden = viewModelFavoriteButton.isHidden();
                        enabled = viewModelFavoriteButton.isEnabled();
                    }
                    else {
                        viewModelFavoriteButtonAction = null;
                        enabled = false;
                        hidden = false;
                    }

                if(favoriteButtonDirty != 0L) {
                    if(hidden) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x142L) != 0L) {
                    if(enabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // Example: a shown but disabled favorite button gives VISIBLE with alpha 0.5;
                    // a hidden one gives GONE whatever its enabled state.
                    viewModelFavoriteButtonVisibility = hidden ? View.GONE : View.VISIBLE;
                    viewModelFavoriteButtonAlpha = enabled ? 1.0F : 0.5F;
            }
            else {
                viewModelFavoriteButtonAction = null;
                viewModelFavoriteButtonVisibility = View.VISIBLE;
            }

            long resendParticipantInviteButtonDirty = dirtyFlags & 0x144L;
            if (resendParticipantInviteButtonDirty != 0L) {
                    if (viewModel != null) {
                        viewModelResendParticipantInviteButton = viewModel.getResendParticipantInviteButton();
                    }
                    else {
                        viewModelResendParticipantInviteButton = null;
                    }
                    // Slot 2 follows the resend-invite button, which feeds statusRemoveIcon.
                    updateRegistration(2, viewModelResendParticipantInviteButton);

                    boolean enabled;
                    if (viewModelResendParticipantInviteButton != null) {
                        // The view model offers this button through its hidden state.
                        enabled = viewModelResendParticipantInviteButton.isHidden();
                        viewModelResendParticipantInviteButtonAction = viewModelResendParticipantInviteButton.getAction();
                    }
                    else {
                        viewModelResendParticipantInviteButtonAction = null;
                        enabled = false;
                    }

                if(resendParticipantInviteButtonDirty != 0L) {
                    if(enabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // isHidden() true gives GONE for statusRemoveIcon; false, or a null button,
                    // gives VISIBLE.
                    viewModelResendParticipantInviteButtonVisibility = enabled ? View.GONE : View.VISIBLE;
            }
            else {
                // These defaults stay unused because the statusRemoveIcon write is guarded by the
                // same 0x144 mask.
                viewModelResendParticipantInviteButton = null;
                viewModelResendParticipantInviteButtonAction = null;
                viewModelResendParticipantInviteButtonVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x148L) != 0L) {
                    if (viewModel != null) {
                        viewModelSubtitleLabel = viewModel.getSubtitleLabel();
                    }
                    else {
                        viewModelSubtitleLabel = null;
                    }
                    // Slot 3 holds the subtitle label, which fills safeboxParticipantEmail.
                    updateRegistration(3, viewModelSubtitleLabel);
            }
            else {
                viewModelSubtitleLabel = null;
            }

            if ((dirtyFlags & 0x150L) != 0L) {
                    if (viewModel != null) {
                        viewModelTitleLabel = viewModel.getTitleLabel();
                    }
                    else {
                        viewModelTitleLabel = null;
                    }
                    // Slot 4 holds the title label, which fills safeboxParticipantRole.
                    updateRegistration(4, viewModelTitleLabel);
            }
            else {
                viewModelTitleLabel = null;
            }

            // 0x160 uses bit 0x20. The visibility starts as GONE at the top of this block and
            // becomes VISIBLE only when the button is not hidden.
            long isSendSecureUserButtonDirty = dirtyFlags & 0x160L;
            if (isSendSecureUserButtonDirty != 0L) {
                    BaseViewModel viewModelIsSendSecureUserButton = null;
                    if (viewModel != null) {
                        viewModelIsSendSecureUserButton = viewModel.getIsSendSecureUserButton();
                    }
                    // Slot 5 follows the SendSecure-user button; only its visibility is used, on
                    // statusTextIcon.
                    updateRegistration(5, viewModelIsSendSecureUserButton);

                    boolean enabled = false;
                    if (viewModelIsSendSecureUserButton != null) {
                        // The view model offers this button through its hidden state.
                        enabled = viewModelIsSendSecureUserButton.isHidden();
                    }

                if(isSendSecureUserButtonDirty != 0L) {
                    if(enabled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // A null view model or null button leaves enabled false, so statusTextIcon is
                    // VISIBLE in that case too.
                    if (!enabled) {
                        viewModelIsSendSecureUserButtonVisibility = View.VISIBLE;
                    }
            }
            else {
                viewModelIsSendSecureUserButtonVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x1c0L) != 0L) {
                    if (viewModel != null) {
                        viewModelErrorLabel = viewModel.getErrorLabel();
                    }
                    else {
                        viewModelErrorLabel = null;
                    }
                    // Slot 7 holds the error label, written to statusText; its mask 0x1c0 is bit
                    // 0x80 plus the view model and full-rebind bits.
                    updateRegistration(7, viewModelErrorLabel);
            }
            else {
                viewModelErrorLabel = null;
            }
        }
        else {
            // Nothing is dirty: these defaults satisfy definite assignment and are never written,
            // as every view update below checks its own mask.
            viewModelResendParticipantInviteButtonAction = null;
            viewModelIsPrivilegedUserButtonAction = null;
            viewModelSubtitleLabel = null;
            viewModelTitleLabel = null;
            viewModelFavoriteButtonAction = null;
            viewModelResendParticipantInviteButton = null;
            viewModelErrorLabel = null;
            viewModelFavoriteButtonAlpha = 0.0F;
            viewModelIsPrivilegedUserButtonVisibility = View.VISIBLE;
            viewModelIsPrivilegedUserButtonAlpha = 0.0F;
            viewModelFavoriteButtonVisibility = View.VISIBLE;
            viewModelResendParticipantInviteButtonVisibility = View.VISIBLE;
            viewModelIsSendSecureUserButtonVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            BindingAdapters.bindLabelViewModel(this.safeboxParticipantEmail, viewModelSubtitleLabel);
        }
        // safeboxParticipantInitials shows the favorite button: alpha, then visibility, then the
        // image resource from its action.
        if ((dirtyFlags & 0x142L) != 0L) {
            // setAlpha is only available from API 11
            if (getBuildSdkInt() >= 11) {
                this.safeboxParticipantInitials.setAlpha(viewModelFavoriteButtonAlpha);
            }
            this.safeboxParticipantInitials.setVisibility(viewModelFavoriteButtonVisibility);
            BindingAdapters.bindImageResource(this.safeboxParticipantInitials, viewModelFavoriteButtonAction);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            BindingAdapters.bindLabelViewModel(this.safeboxParticipantRole, viewModelTitleLabel);
        }
        if ((dirtyFlags & 0x141L) != 0L) {
            // Same API 11 guard as above: on older releases statusIcon keeps its alpha but still
            // gets its visibility and image.
            if (getBuildSdkInt() >= 11) {
                this.statusIcon.setAlpha(viewModelIsPrivilegedUserButtonAlpha);
            }
            this.statusIcon.setVisibility(viewModelIsPrivilegedUserButtonVisibility);
            BindingAdapters.bindImageResource(this.statusIcon, viewModelIsPrivilegedUserButtonAction);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            // statusRemoveIcon gets the resend-invite action as its image, the button state
            // through bindButtonViewModel, and the visibility from isHidden last.
            BindingAdapters.bindImageResource(this.statusRemoveIcon, viewModelResendParticipantInviteButtonAction);
            BindingAdapters.bindButtonViewModel(this.statusRemoveIcon, viewModelResendParticipantInviteButton);
            this.statusRemoveIcon.setVisibility(viewModelResendParticipantInviteButtonVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            BindingAdapters.bindLabelViewModel(this.statusText, viewModelErrorLabel);
        }
        if ((dirtyFlags & 0x160L) != 0L) {
            // Only the visibility of statusTextIcon is bound; it has no image or label binding
            // here.
            this.statusTextIcon.setVisibility(viewModelIsSendSecureUserButtonVisibility);
        }
    }
}
