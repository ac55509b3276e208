/*
 * Binds an attachment view model to a card of three text views. It reads three label states from
 * the model, listens to the model and to each label, and copies each label's text into its own
 * text view. Each listener sets one bit in a dirty-flag mask. executeBindings then tests one mask
 * per view, so only views whose inputs changed are rewritten. Callers supply the model through
 * setAttachment or setVariable, which request a rebind, and invalidateAll forces every view to
 * refresh.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.activitydetails.viewmodel.ActivityMessageViewModelBase;

public class ActivityMessageDocumentsBindingImpl extends ActivityMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Only activityMessageDocuments is found by id. It lands in slot 4 of the bindings array
        // and becomes the root LinearLayout passed to the parent, while slots 0 to 3 hold the four
        // tagged views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activityMessageDocuments, 4);
    }
    // views
    @NonNull
    private final CardView documentsCard;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView sizeText;
    // variables
    private long dirtyFlags = -1L;

    public ActivityMessageDocumentsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array, one entry per mapped view at indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private ActivityMessageDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of listener slots, matching registration ids 0 to 3 used by
        // updateRegistration below.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[4]
        );
        this.documentsCard = (CardView) bindings[0];
        // Each view's tag is reset to null once the view has been taken from the bindings array.
        this.documentsCard.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.sizeText = (TextView) bindings[3];
        this.sizeText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the three texts are set even if no model is ever supplied;
        // they then receive null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x10 from invalidateAll, means executeBindings still has
            // work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 is the attachment, 1 the
        // label from getDate, 2 the label from getMessage, and 3 the label from getAuthor. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onAttachmentItemChanged((ActivityMessageViewModelBase) object, fieldId);
            case 1 :
                return onFileNameChanged((LabelState) object, fieldId);
            case 2 :
                return onFileDateChanged((LabelState) object, fieldId);
            case 3 :
                return onFileSizeChanged((LabelState) object, fieldId);
        }
        return false;
    }
    private boolean onAttachmentItemChanged(ActivityMessageViewModelBase AttachmentItemViewModel, int fieldId) {
        // Only field id 0, the whole-object change, marks the bit. Notifications for other
        // property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFileNameChanged(LabelState FileNameLabelState, int fieldId) {
        // Slot 1 is registered to the label from getDate, so bit 0x2 drives the dateText update
        // through mask 0x13.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFileDateChanged(LabelState FileDateLabelState, int fieldId) {
        // Slot 2 holds the label from getMessage, and bit 0x4 feeds the sizeText mask 0x15.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFileSizeChanged(LabelState FileSizeLabelState, int fieldId) {
        // Slot 3 holds the label from getAuthor, and bit 0x8 feeds the nameText mask 0x19.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the attachment variable id. Any other id is reported as unhandled by returning
        // false.
        if (variableId == 12) {
            setAttachment((ActivityMessageViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAttachment(@Nullable ActivityMessageViewModelBase Attachment) {
        // Moving registration 0 to the new model keeps onFieldChange case 0 tied to whichever
        // model is current. A null model leaves slot 0 without a listener.
        updateRegistration(0, Attachment);
        this.attachment = Attachment;
        synchronized(this) {
            // Bit 0x1 is in all three view masks (0x13, 0x15, 0x19), so a new model rewrites every
            // text.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change reported while binding
            // runs therefore sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LabelState attachmentDate = null;
        LabelState attachmentFileSizeText = null;
        String androidDatabindingAdapterTextViewBindIconTextViewModelDate = null;
        LabelState attachmentName = null;
        ActivityMessageViewModelBase attachment = this.attachment;
        String androidDatabindingAdapterTextViewBindIconTextViewModelName = null;
        String androidDatabindingAdapterTextViewBindIconTextViewModelFileSizeText = null;

        // 0x1f is the union of all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x13L) != 0) {
                        if (attachment != null) {
                            // read attachment.date
                            attachmentDate = attachment.getDate();
                        }
                    // Re-registering slot 1 on each pass moves the listener to the current date
                    // label. When the model or its label is null, the text stays null and the view
                    // is cleared.
                    updateRegistration(1, attachmentDate);


                        if (attachmentDate != null) {
                            // read attachment.date.value
                            androidDatabindingAdapterTextViewBindIconTextViewModelDate = attachmentDate.getText();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (attachment != null) {
                            // read attachment.fileSize
                            attachmentFileSizeText = attachment.getMessage();
                        }
                    updateRegistration(2, attachmentFileSizeText);


                        if (attachmentFileSizeText != null) {
                            // read attachment.fileSize.value
                            androidDatabindingAdapterTextViewBindIconTextViewModelFileSizeText = attachmentFileSizeText.getText();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (attachment != null) {
                            // read attachment.name
                            attachmentName = attachment.getAuthor();
                        }
                    updateRegistration(3, attachmentName);


                        if (attachmentName != null) {
                            // read attachment.name.value
                            androidDatabindingAdapterTextViewBindIconTextViewModelName = attachmentName.getText();
                        }
                }
        }
        // Example: if only the getAuthor label changes, the flags are 0x8. Since 0x8 & 0x19 is
        // nonzero, nameText is rewritten, while 0x8 & 0x13 and 0x8 & 0x15 are zero, so the other
        // two views keep their text.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, androidDatabindingAdapterTextViewBindIconTextViewModelName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, androidDatabindingAdapterTextViewBindIconTextViewModelDate);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, androidDatabindingAdapterTextViewBindIconTextViewModelFileSizeText);
        }
    }

}
