/*
 * Binds a draggable participant row, built from ItemFavoriteBinding's views, to a
 * ParticipantViewModelBase, showing its title and subtitle labels. setParticipant and property
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings snapshots those bits,
 * re-reads only the labels they cover and hands each one to BindingAdapters.bindLabelViewModel.
 * Bit 0x1 tracks the subtitle label, 0x2 the title label, 0x4 the view model and 0x8 a full
 * rebind.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class ParticipantDragItemBinding extends ItemFavoriteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views carry no binding expression, so mapBindings finds them by id and places
        // them in slots 3 to 6.
        sViewsWithIds.put(R.id.background_container, 3);
        sViewsWithIds.put(R.id.actionLabel, 4);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.foreground_container, 5);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.participantDragIcon, 6);
    }
    /**
     * Root FrameLayout from slot 0, held so its tag can be cleared.
     */
    private final FrameLayout root2;

    public ParticipantDragItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParticipantDragItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped views are passed in the parent constructor's order; 3 is the count of
        // observed slots.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (FrameLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.root2 = (android.widget.FrameLayout) bindings[0];
        this.root2.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Ties this binding to the root view so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit above the three field bits, so it matches every mask in executeBindings() and
                // forces one full rebind.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the subtitle label, 1 the title label and 2 the view model, matching the
        // updateRegistration calls in executeBindings and setParticipant.
        switch (localFieldId) {
            case 0 :
                return onChangeParticipantLabel((LabelState) variable, fieldId);
            case 1 :
                return onChangeParticipantThumb((LabelState) variable, fieldId);
            case 2 :
                return onChangeViewModel((ParticipantViewModelBase) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeParticipantLabel(LabelState participantLabel, int fieldId) {
        // Only field id 0 is treated as a change; any other id returns false and schedules
        // nothing.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ParticipantViewModelBase viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeParticipantThumb(LabelState participantThumb, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 belongs to this layout; false tells the caller the variable was not
        // taken.
        if (variableId == 11) {
            setParticipant((ParticipantViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setParticipant(ParticipantViewModelBase Participant) {
        // Registering the new view model before storing it means later property changes on it
        // reach onFieldChange() as field 2.
        updateRegistration(2, Participant);
        this.mParticipant = Participant;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that its participant property changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes that arrive during the pass set new bits for a
        // later rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model both labels stay null, and null is what the adapter receives.
        ParticipantViewModelBase viewModel = mParticipant;
        LabelState participantLabel = null;
        LabelState participantThumb = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1, so the subtitle is re-read on a full rebind, on a new view model
            // or when the subtitle label reports a change; a title-only change (0x2) skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        participantLabel = viewModel.getSubtitleLabel();
                    }
                    // Moves slot 0's listener to the label now returned, so later changes on that
                    // label, not a previous one, set 0x1.
                    updateRegistration(0, participantLabel);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        participantThumb = viewModel.getTitleLabel();
                    }
                    updateRegistration(1, participantThumb);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The LabelState itself is passed, not its text, so the adapter decides how the label
            // is shown.
            BindingAdapters.bindLabelViewModel(this.subtitle, participantLabel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.bindLabelViewModel(this.title, participantThumb);
        }
    }
    // pending-change bits, one per observed field; invalidateAll() sets the bit that forces a full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
