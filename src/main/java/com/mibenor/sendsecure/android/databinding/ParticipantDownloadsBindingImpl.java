/*
 * Keeps the two text views of a participant downloads row in step with a
 * ParticipantDownloadsViewModelBase and the two LabelState objects it exposes. setParticipant and
 * property-change callbacks set bits in dirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and updates only the views whose mask they touch. Bit 0x1 tracks the
 * downloadsCompleted label, 0x2 the participantName label, 0x4 the participant and 0x8 a full
 * rebind. Nested labels are re-registered on each pass, so listeners follow whichever objects the
 * participant currently returns.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.activitydetails.viewmodel.ParticipantDownloadsViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class ParticipantDownloadsBindingImpl extends ParticipantDownloadsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container carries no binding expression, so mapBindings finds it by id and places it
        // in slot 3.
        sViewsWithIds.put(R.id.participantDownloadsContainer, 3);
    }
    private final LinearLayout root;
    private final TextView fileNameView;
    private final TextView sizeView;

    public ParticipantDownloadsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four view slots: root at 0, the two text views at 1 and 2, and the container at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ParticipantDownloadsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots: the downloadsCompleted label, the participantName
        // label and the participant.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags mapBindings used to locate the views leaves those tags free for other
        // code.
        this.root.setTag(null);
        this.fileNameView = (android.widget.TextView) bindings[1];
        this.fileNameView.setTag(null);
        this.sizeView = (android.widget.TextView) bindings[2];
        this.sizeView.setTag(null);
        setRootTag(root);
        // Runs before any participant is set, so the first pass writes null text into both views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Slot numbers match the updateRegistration calls: 0 is downloadsCompleted (handled by
        // onChangeParticipantLabel), 1 is participantName (handled by onChangeParticipantThumb), 2
        // is the participant.
        switch (localFieldId) {
            case 0 :
                return onChangeParticipantLabel((LabelState) variable, fieldId);
            case 1 :
                return onChangeParticipantThumb((LabelState) variable, fieldId);
            case 2 :
                return onChangeParticipant((ParticipantDownloadsViewModelBase) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeParticipantLabel(LabelState participantLabel, int fieldId) {
        // Only field id 0 marks the view dirty; a change reported under any other id returns false
        // and leaves the views untouched.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeParticipant(ParticipantDownloadsViewModelBase participant, int fieldId) {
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
        // Only variable id 7 belongs to this layout; returning false tells the caller the variable
        // was not taken.
        if (variableId == 7) {
            setParticipant((ParticipantDownloadsViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setParticipant(ParticipantDownloadsViewModelBase Participant) {
        // Registering slot 2 before storing moves the listener from the previous participant to
        // the new one, or drops it when the argument is null.
        updateRegistration(2, Participant);
        this.mParticipant = Participant;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Tells observers of this binding object that its participant property changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change arriving while views are being
        // set marks fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ParticipantDownloadsViewModelBase participant = this.mParticipant;
        LabelState downloadsCompleted = null;
        LabelState participantName = null;
        java.lang.String downloadsCompletedText = null;
        java.lang.String participantNameText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1. Example: a property change on participantName sets only 0x2; 0x2
            // & 0xd is 0, so this block and sizeView are skipped, while 0x2 & 0xe is 2, so only
            // fileNameView is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (participant != null) {
                        // read participant.downloadsCompleted
                        downloadsCompleted = participant.getDownloadsCompleted();
                    }
                    // Called even when the label is null, so slot 0 stops observing a label the
                    // participant no longer returns.
                    updateRegistration(0, downloadsCompleted);


                if (downloadsCompleted != null) {
                    // read downloadsCompleted.text
                    downloadsCompletedText = downloadsCompleted.getText();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (participant != null) {
                        // read participant.participantName
                        participantName = participant.getParticipantName();
                    }
                    updateRegistration(1, participantName);


                if (participantName != null) {
                    // read participantName.text
                    participantNameText = participantName.getText();
                }
            }
        }
        // With a null participant or label the text variable stays null, and the view is given
        // null text.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameView, participantNameText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, downloadsCompletedText);
        }
    }
    // pending-change bits, one per observed field; invalidateAll() sets the bit that forces a full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
