/*
 * Binds a contact row to a BaseContactViewModel held in the contact field inherited from
 * ContactItemBinding. setContact and the four change handlers set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits, re-reads the marked parts of the contact,
 * re-registers observers, and updates the two text views and the image. Bits 0x1, 0x2, 0x4 and 0x8
 * pair with observer slots 0 to 3, and 0x10 forces a full rebind.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.safebox.contact.viewmodel.BaseContactViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class ItemSummaryBindingImpl extends ContactItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-mapped views, mapBindings finds all four views, slots 0 to 3, by their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots used with updateRegistration.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each of 0x19, 0x1a and 0x1c, so all three bound views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 21 is the contact's variable id, reported again by notifyPropertyChanged in setContact.
        // Other ids return false.
        if (variableId == 21) {
            setContact((BaseContactViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setContact(BaseContactViewModel Contact) {
        // Slot 3 tracks the contact itself. Its bit, 0x8, lies in all three masks, so a new
        // contact refreshes every view.
        updateRegistration(3, Contact);
        this.contact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the getSubtitleLabel label, shown in emailText. Slot 1 holds the
        // getSelectionButton object, whose action feeds avatarView. Slot 2 holds the getTitleLabel
        // label, shown in nameText. Slot 3 holds the contact.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryName((LabelState) object, fieldId);
            case 1 :
                return onChangeParticipantInfo((BaseViewModel) object, fieldId);
            case 2 :
                return onChangeSummaryDate((LabelState) object, fieldId);
            case 3 :
                return onChangeContact((BaseContactViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryName(LabelState SummaryName, int fieldId) {
        // Only fieldId 0 marks the row dirty; the other three handlers follow the same rule with
        // their own bit.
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
    private boolean onChangeSummaryDate(LabelState SummaryDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeContact(BaseContactViewModel Contact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that lands mid-pass triggers a
        // further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contactSummaryNameVisibility = 0;
        Icon participantInfoButtonData = null;
        LabelState contactSummaryName = null;
        // Read once, so the whole pass works on one contact object.
        BaseContactViewModel contact = this.contact;
        LabelState contactParticipantEmail = null;
        BaseViewModel contactParticipantInfo = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (contact != null) {
                        // read contact.participantEmail
                        contactParticipantEmail = contact.getSubtitleLabel();
                    }
                    updateRegistration(0, contactParticipantEmail);
            }
            // Only getAction of the selection object is used. Its enabled or hidden state has no
            // effect on avatarView in this pass.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (contact != null) {
                        // read contact.participantInfo
                        contactParticipantInfo = contact.getSelectionButton();
                    }
                    updateRegistration(1, contactParticipantInfo);


                    if (contactParticipantInfo != null) {
                        // read contact.participantInfo.buttonData
                        participantInfoButtonData = contactParticipantInfo.getAction();
                    }
            }
            // Besides re-registering slot 2, this block derives the name's visibility from its
            // text. A label is needed to supply the text; with no label, null is checked instead.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (contact != null) {
                        // read contact.summaryName
                        contactSummaryName = contact.getTitleLabel();
                    }
                    updateRegistration(2, contactSummaryName);


                    // read StringUtils.isNotEmpty(contact.summaryName.text)
                    boolean contactSummaryNameNotEmpty = StringUtils.isNotEmpty(contactSummaryName != null ? contactSummaryName.getText() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(contactSummaryNameNotEmpty) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // A non-empty name gives VISIBLE and anything else gives GONE, so a row
                    // without a name also gives up that line's space.
                    contactSummaryNameVisibility = contactSummaryNameNotEmpty ? View.VISIBLE : View.GONE;
            }
        }
        // Visibility and label text for nameText come from the same slot-2 label and share one
        // mask, so both change in the same pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.nameText.setVisibility(contactSummaryNameVisibility);
            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.nameText, contactSummaryName);
        }
        // Each update uses the same mask as the block that filled its local. This keeps a view's
        // current content when its inputs were not re-read, instead of writing the null default.
        if ((dirtyFlags & 0x19L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.emailText, contactParticipantEmail);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // bindImageResource receives null when there is no contact or no selection object.
            com.mibenor.sendsecure.ui.common.BindingAdapters.bindImageResource(this.avatarView, participantInfoButtonData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
