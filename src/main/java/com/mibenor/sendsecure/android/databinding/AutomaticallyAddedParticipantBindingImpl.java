/*
 * Binds a participant view model to a row with an avatar image and a name text. The participant's
 * icon goes to the image and its name label to the text, each through a project binding adapter.
 * Listeners on the participant, the icon and the name label each set one dirty bit, and
 * executeBindings rewrites only the views whose masks intersect the pending bits. setParticipant
 * or setVariable supplies the model and requests a rebind.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.createsafebox.ParticipantViewModel;

public class AutomaticallyAddedParticipantBindingImpl extends AutomaticallyAddedParticipantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-based lookups, all three bound views are found by mapBindings through their tags,
     * and the root layout is slot 0.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView nameText;
    // variables
    private long dirtyFlags = -1L;

    public AutomaticallyAddedParticipantBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewsWithIds));
    }
    private AutomaticallyAddedParticipantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots, ids 0 to 2, as used by updateRegistration in executeBindings.
        super(bindingComponent, root, 3
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onAvatarChanged((ImageViewModelContract) object, fieldId);
            case 1 :
                return onNameChanged((LabelState) object, fieldId);
            case 2 :
                return onParticipantItemChanged((ParticipantViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAvatarChanged(ImageViewModelContract AvatarImageViewModelContract, int fieldId) {
        // Only field id 0 marks a bit; other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(LabelState NameLabelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onParticipantItemChanged(ParticipantViewModel ParticipantItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 11 is the participant variable id; other ids return false.
        if (variableId == 11) {
            setParticipant((ParticipantViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setParticipant(@Nullable ParticipantViewModel Participant) {
        updateRegistration(2, Participant);
        this.participant = Participant;
        synchronized(this) {
            // 0x4 is in both view masks (0xd and 0xe), so a new participant refreshes the avatar
            // and the name.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the pass set new bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LabelState participantItemName = null;
        ImageViewModelContract participantItemAvatar = null;
        ParticipantViewModel participant = this.participant;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        if (participant != null) {
                            // read participant.avatar
                            participantItemAvatar = participant.getIcon();
                        }
                    // Re-registering slot 0 follows the current icon model. With a null
                    // participant, null reaches the adapter and slot 0 has no listener.
                    updateRegistration(0, participantItemAvatar);


                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (participant != null) {
                            // read participant.name
                            participantItemName = participant.getName();
                        }
                    updateRegistration(1, participantItemName);


                }
        }
        // Example: a name label change alone leaves the flags at 0x2. Since 0x2 & 0xd is zero, the
        // image is skipped; since 0x2 & 0xe is nonzero, only the name text is rebound.
        if ((dirtyFlags & 0xdL) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindImageViewModel(this.avatarImage, participantItemAvatar);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.nameText, participantItemName);
        }
    }

}
