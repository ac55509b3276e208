/*
 * Keeps a safebox attachment row in step with a BaseAttachmentViewModel and the five observable
 * objects it exposes: remove button, detail label, error image, upload progress and file name.
 * Each observed slot owns one dirty bit (0x1 to 0x20), and 0x40 is the full-rebind bit.
 * setAttachment and property callbacks set bits and request a rebind. executeBindings snapshots
 * the bits, re-reads only the members whose mask is touched, re-registers those nested objects and
 * updates the matching views. The error flag has no slot of its own and is refreshed through the
 * attachment's bit 0x8.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.attachment.viewmodel.BaseAttachmentViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.ProgressState;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class SafeboxAttachmentBindingImpl extends SafeboxAttachmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view has a binding expression, so none is looked up by id.
        sViewsWithIds = null;
    }
    private final ConstraintLayout root;

    public SafeboxAttachmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six view slots: root at 0, statusIcon at 1, progressView at 2, iconView at 3, sizeView
        // at 4, nameView at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SafeboxAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed slots: removeButton, detailLabel, errorImage, the
        // attachment, uploadProgress and fileName.
        super(bindingComponent, root, 6
            , (com.mibenor.sendsecure.ui.safebox.DownloadProgressView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
        );
        this.progressView.setTag(null);
        this.sizeView.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.statusIcon.setTag(null);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Ties this binding to the root view so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit; every mask in executeBindings() includes it, so the first pass
                // sets all views.
                dirtyFlags = 0x40L;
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
        // Slot order matches updateRegistration: 0 removeButton, 1 detailLabel
        // (onChangeAttachmentName), 2 errorImage (onChangeAttachmentFlag), 3 the attachment, 4
        // uploadProgress, 5 fileName (onChangeAttachmentType).
        switch (localFieldId) {
            case 0 :
                return onChangeRemoveButton((BaseViewModel) variable, fieldId);
            case 1 :
                return onChangeAttachmentName((LabelState) variable, fieldId);
            case 2 :
                return onChangeAttachmentFlag((ImageViewModelContract) variable, fieldId);
            case 3 :
                return onChangeAttachment((BaseAttachmentViewModel) variable, fieldId);
            case 4 :
                return onChangeAttachmentProgress((ProgressState) variable, fieldId);
            case 5 :
                return onChangeAttachmentType((LabelState) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeRemoveButton(BaseViewModel removeButton, int fieldId) {
        // Each handler accepts only field id 0 and sets its own slot's bit, 0x1 through 0x20 in
        // slot order; other ids return false.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAttachmentName(LabelState attachmentName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAttachmentFlag(ImageViewModelContract attachmentFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAttachment(BaseAttachmentViewModel attachment, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAttachmentProgress(ProgressState attachmentProgress, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAttachmentType(LabelState attachmentType, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 belongs to this layout; false tells the caller the variable was not
        // taken.
        if (variableId == 16) {
            setAttachment((BaseAttachmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAttachment(BaseAttachmentViewModel Attachment) {
        // Registering as field 3 makes attachment change events set 0x8, the bit shared by every
        // mask in executeBindings().
        updateRegistration(3, Attachment);
        this.mAttachment = Attachment;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes arriving during the pass set new bits and
        // cause another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseAttachmentViewModel attachment = mAttachment;
        BaseViewModel removeButton = null;
        boolean attachmentRemoveButtonEnabledInt1 = false;
        int attachmentRemoveButtonEnabledInt0 = 0;
        LabelState attachmentName = null;
        ImageViewModelContract attachmentFlag = null;
        boolean attachmentFlagHiddenInt1 = false;
        int attachmentFlagHiddenInt0 = 0;
        ProgressState attachmentProgress = null;
        LabelState attachmentType = null;
        boolean attachmentError = false;
        int attachmentErrorViewColorMibenor_errorBgViewColorWhite = 0;
        int attachmentErrorViewColorMibenor_errorViewColorTextFormEditText = 0;
        java.lang.String attachmentTypeText = null;
        java.lang.String attachmentNameText = null;

        // 0x7f covers all seven bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 is 0x40|0x8|0x1: a full rebind, a new or changed attachment, or a removeButton
            // change.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (attachment != null) {
                        // read attachment.removeButton
                        removeButton = attachment.getRemoveButton();
                    }
                    updateRegistration(0, removeButton);


                if (removeButton != null) {
                    // read attachment.removeButton.enabled
                    attachmentRemoveButtonEnabledInt1 = removeButton.isEnabled();
                }
                // Enabled maps to INVISIBLE and disabled to VISIBLE, with local bits 0x100 and
                // 0x80 recording the branch. A null removeButton leaves enabled false, so iconView
                // shows; INVISIBLE keeps iconView's space in the layout.
                if((dirtyFlags & 0x49L) != 0) {
                    if(attachmentRemoveButtonEnabledInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read attachment.removeButton.enabled ? View.INVISIBLE : View.VISIBLE
                    attachmentRemoveButtonEnabledInt0 = ((attachmentRemoveButtonEnabledInt1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0x4a is 0x40|0x8|0x2; the detail label's text is the one that ends up in nameView.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (attachment != null) {
                        // read attachment.detailLabel
                        attachmentName = attachment.getDetailLabel();
                    }
                    updateRegistration(1, attachmentName);


                if (attachmentName != null) {
                    // read attachment.detailLabel.text
                    attachmentNameText = attachmentName.getText();
                }
            }
            // 0x4c is 0x40|0x8|0x4. hidden maps to GONE and anything else to VISIBLE. A null
            // errorImage leaves hidden false, so statusIcon stays VISIBLE.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (attachment != null) {
                        // read attachment.errorImage
                        attachmentFlag = attachment.getErrorImage();
                    }
                    updateRegistration(2, attachmentFlag);


                if (attachmentFlag != null) {
                    // read attachment.errorImage.hidden
                    attachmentFlagHiddenInt1 = attachmentFlag.isHidden();
                }
                if((dirtyFlags & 0x4cL) != 0) {
                    if(attachmentFlagHiddenInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read attachment.errorImage.hidden ? View.GONE : View.VISIBLE
                    attachmentFlagHiddenInt0 = ((attachmentFlagHiddenInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x58 is 0x40|0x10|0x8; the ProgressState is passed on whole rather than read here.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (attachment != null) {
                        // read attachment.uploadProgress
                        attachmentProgress = attachment.getUploadProgress();
                    }
                    updateRegistration(4, attachmentProgress);
            }
            // 0x68 is 0x40|0x20|0x8; the file name's text is the one that goes into sizeView.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (attachment != null) {
                        // read attachment.fileName
                        attachmentType = attachment.getFileName();
                    }
                    updateRegistration(5, attachmentType);


                if (attachmentType != null) {
                    // read attachment.fileName.text
                    attachmentTypeText = attachmentType.getText();
                }
            }
            // 0x48 is only the full-rebind and attachment bits, because isError is a plain read
            // with no observed slot; change events from the attachment itself still reach it
            // through 0x8.
            if ((dirtyFlags & 0x48L) != 0) {


                    if (attachment != null) {
                        // read attachment.error
                        attachmentError = attachment.isError();
                    }
                // Local bits 0x1000 and 0x4000 record the error branch, and 0x800 and 0x2000 the
                // normal one. Error gives mibenor_error text on a mibenor_error_bg background;
                // otherwise textFormEditText text on white. Each color is resolved through the
                // given view.
                if((dirtyFlags & 0x48L) != 0) {
                    if(attachmentError) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read attachment.error ? @color/mibenor_error : @color/textFormEditText
                    attachmentErrorViewColorMibenor_errorViewColorTextFormEditText = getColorFromResource(this.nameView, attachmentError ? R.color.mibenor_error : R.color.textFormEditText);
                    // read attachment.error ? @color/mibenor_error_bg : @color/white
                    attachmentErrorViewColorMibenor_errorBgViewColorWhite = getColorFromResource(this.root, attachmentError ? R.color.mibenor_error_bg : R.color.white);
            }
        }
        // Example: a progress change sets only 0x10; 0x10 & 0x58 is non-zero, while 0x49, 0x4a,
        // 0x4c, 0x48 and 0x68 all give 0, so only progressView is rebound.
        if ((dirtyFlags & 0x58L) != 0) {

            BindingAdapters.bindProgressViewModel(this.progressView, attachmentProgress);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, attachmentTypeText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.iconView.setVisibility(attachmentRemoveButtonEnabledInt0);
        }
        // nameView's color follows 0x48 and its text follows 0x4a, so a detailLabel change (0x2)
        // updates the text without recomputing the color. The background color int is converted to
        // a drawable before being set on the root.
        if ((dirtyFlags & 0x48L) != 0) {

            this.nameView.setTextColor(attachmentErrorViewColorMibenor_errorViewColorTextFormEditText);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.root, android.databinding.adapters.Converters.convertColorToDrawable(attachmentErrorViewColorMibenor_errorBgViewColorWhite));
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, attachmentNameText);
        }
        // statusIcon's visibility and image both come from errorImage; when the attachment has
        // none, the adapter receives null.
        if ((dirtyFlags & 0x4cL) != 0) {

            this.statusIcon.setVisibility(attachmentFlagHiddenInt0);
            BindingAdapters.bindImageViewModel(this.statusIcon, attachmentFlag);
        }
    }
    // pending-change bits, one per observed field; invalidateAll() sets the bit that forces a full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
