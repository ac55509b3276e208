/*
 * Binds an ActivityViewModel to the action row by turning change notifications into bits in
 * mDirtyFlags, then applying only the affected views on the next executeBindings pass.
 * setViewModel and onFieldChange set bits, and invalidateAll sets the bit that covers every view.
 * executeBindings snapshots and clears the flags and re-reads only the nested states whose bits
 * are set. It re-registers each of them in its observer slot and pushes them to the title,
 * subtitle, status, icon and button views. Bits 0x1 to 0x20 match observer slots 0 to 5, with 0x10
 * for the view model itself, and 0x40 marks a full rebind.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ActivityViewModel;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class ActionRowBindingImpl extends ActionRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the leftContainer id to slot 6 of the bindings array, which the constructor passes on
     * as actionContainer.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftContainer, 6);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x40
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    private final android.support.constraint.ConstraintLayout mRootView;

    public ActionRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observer slots, 0 to 5, that updateRegistration uses for the view
        // model and its five nested states.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the five bound views; actionContainer is found through
        // its id instead, so its tag is left as is.
        this.mRootView.setTag(null);
        this.actionTitle.setTag(null);
        this.actionSubtitle.setTag(null);
        this.actionStatus.setTag(null);
        this.actionIcon.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so a new row shows null labels with
        // a visible icon and button until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings(), so this forces every view to be reapplied.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial 0x40 before the first pass, means a rebind
            // is pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // changes nothing.
        switch (localFieldId) {
        case 0 :
            return onChangeRoleIcon((ImageViewModelContract) variable, fieldId);
        case 1 :
            return onChangeDownloadedDocuments((LabelState) variable, fieldId);
        case 2 :
            return onChangeStatusButton((BaseViewModel) variable, fieldId);
        case 3 :
            return onChangeName((LabelState) variable, fieldId);
        case 4 :
            return onChangeViewModel((ActivityViewModel) variable, fieldId);
        case 5 :
            return onChangeUnreadMessages((LabelState) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeRoleIcon(ImageViewModelContract RoleIcon, int fieldId) {
        // Only fieldId 0, the notification for the whole object, marks the slot dirty; a change to
        // one named property returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadedDocuments(LabelState DownloadedDocuments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusButton(BaseViewModel StatusButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(LabelState Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached when the view model reports a whole-object change; it sets the same bit as
     * setViewModel, which every view mask includes.
     */
    private boolean onChangeViewModel(ActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnreadMessages(LabelState UnreadMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (variableId == 5) {
            setViewModel((ActivityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ActivityViewModel viewModel) {
        // Registering in slot 4 first moves the observer from any previous view model to the new
        // one, so later notifications arrive through onChangeViewModel.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 5 changed, then asks for a rebind pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock: a notification that arrives while views are being
            // updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActivityViewModel viewModel = mViewModel;
        ImageViewModelContract viewModelRoleIcon;
        int viewModelRoleIconVisibility;
        LabelState viewModelDownloadedDocuments;
        LabelState viewModelName;
        LabelState viewModelUnreadMessages;
        BaseViewModel viewModelStatusButton;
        int viewModelStatusButtonVisibility;

        // 0x7f covers every bit that can be set outside this method; when none is set, the else
        // branch leaves all states null and visibilities VISIBLE, but no view is touched since
        // every later write is guarded by a mask.
        if ((dirtyFlags & 0x7fL) != 0L) {

            // Example: a role icon change sets 0x1, and 0x1 & 0x51 is nonzero, so the icon is read
            // again and re-registered in slot 0; a name change sets 0x8, which misses 0x51, 0x52,
            // 0x54 and 0x70 and reaches only the subtitle branch.
            long roleIconDirty = dirtyFlags & 0x51L;
            if (roleIconDirty != 0L) {
                    if (viewModel != null) {
                        viewModelRoleIcon = viewModel.getRoleIcon();
                    }
                    else {
                        viewModelRoleIcon = null;
                    }
                    // Re-registering on each pass moves the slot 0 listener to whatever icon state
                    // the view model now returns.
                    updateRegistration(0, viewModelRoleIcon);

                    // A null view model or null icon state leaves hidden false, so the icon ends
                    // up VISIBLE.
                    boolean hidden = false;
                    if (viewModelRoleIcon != null) {
                        hidden = viewModelRoleIcon.isHidden();
                    }

                // the bits above 0x40 record which branch each state took
                if(roleIconDirty != 0L) {
                    if(hidden) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    viewModelRoleIconVisibility = hidden ? View.GONE : View.VISIBLE;
            }
            else {
                // These defaults are never shown: the icon write below uses the same 0x51 mask
                // that chose this branch.
                viewModelRoleIcon = null;
                viewModelRoleIconVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x52L) != 0L) {
                    if (viewModel != null) {
                        viewModelDownloadedDocuments = viewModel.getDownloadedDocuments();
                    }
                    else {
                        viewModelDownloadedDocuments = null;
                    }
                    updateRegistration(1, viewModelDownloadedDocuments);
            }
            else {
                viewModelDownloadedDocuments = null;
            }

            // A status button that is hidden makes actionButton GONE. A null button leaves it
            // VISIBLE.
            long statusButtonDirty = dirtyFlags & 0x54L;
            if (statusButtonDirty != 0L) {
                    if (viewModel != null) {
                        viewModelStatusButton = viewModel.getStatusButton();
                    }
                    else {
                        viewModelStatusButton = null;
                    }
                    updateRegistration(2, viewModelStatusButton);

                    boolean enabled = false;
                    if (viewModelStatusButton != null) {
                        // The view model offers this button through its hidden state.
                        enabled = viewModelStatusButton.isHidden();
                    }

                if(statusButtonDirty != 0L) {
                    if(enabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    viewModelStatusButtonVisibility = enabled ? View.GONE : View.VISIBLE;
            }
            else {
                viewModelStatusButton = null;
                viewModelStatusButtonVisibility = View.VISIBLE;
            }

            // The name label is bound to actionSubtitle and observed in slot 3.
            if ((dirtyFlags & 0x58L) != 0L) {
                    if (viewModel != null) {
                        viewModelName = viewModel.getName();
                    }
                    else {
                        viewModelName = null;
                    }
                    updateRegistration(3, viewModelName);
            }
            else {
                viewModelName = null;
            }

            // Slot 5 observes the unread-messages label, which fills actionStatus.
            if ((dirtyFlags & 0x70L) != 0L) {
                    if (viewModel != null) {
                        viewModelUnreadMessages = viewModel.getUnreadMessages();
                    }
                    else {
                        viewModelUnreadMessages = null;
                    }
                    updateRegistration(5, viewModelUnreadMessages);
            }
            else {
                viewModelUnreadMessages = null;
            }
        }
        else {
            viewModelUnreadMessages = null;
            viewModelRoleIcon = null;
            viewModelName = null;
            viewModelDownloadedDocuments = null;
            viewModelStatusButton = null;
            viewModelRoleIconVisibility = View.VISIBLE;
            viewModelStatusButtonVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            // Each view is written only when its state's bit, the view model bit 0x10 or the
            // full-rebind bit 0x40 is set, matching the mask that read the state above.
            BindingAdapters.bindLabelViewModel(this.actionTitle, viewModelDownloadedDocuments);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            BindingAdapters.bindLabelViewModel(this.actionSubtitle, viewModelName);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            BindingAdapters.bindLabelViewModel(this.actionStatus, viewModelUnreadMessages);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            // For the icon and the button, the visibility from isHidden is applied first, and the
            // adapter then receives the state itself, which may be null.
            this.actionIcon.setVisibility(viewModelRoleIconVisibility);
            BindingAdapters.bindImageViewModel(this.actionIcon, viewModelRoleIcon);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            this.actionButton.setVisibility(viewModelStatusButtonVisibility);
            BindingAdapters.bindButtonViewModel(this.actionButton, viewModelStatusButton);
        }
    }
}
