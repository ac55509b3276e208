/*
 * Binds a SafeboxDetailState to the attachment screen. It drives an icon taken from
 * getCloseAction, a subtitle label, a name field drawn from the draft in getDetails, and the
 * visibility of a progress bar and a content layout. A setter call or change notice sets a bit in
 * dirtyFlags and requests a rebind. executeBindings takes and clears the bits, re-reads only the
 * values whose masks they hit, moves observer slots 0 to 3 onto the objects it just read, and
 * updates the views. The attachment image view and RecyclerView are only located and passed to
 * SafeboxAttachmentBaseBinding.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.attachment.viewmodel.AbstractMessageDraftViewModel;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailState;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class SafeboxAttachmentBinding2 extends SafeboxAttachmentBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views are found by id at positions 6 and 7 of the eight-entry array from
        // mapBindings; positions 0 to 5 are read below.
        sViewsWithIds.put(R.id.safeboxAttachement, 6);
        sViewsWithIds.put(R.id.safeboxRecyclerView, 7);
    }
    // one bit per observed field, plus the bit set by invalidateAll
    private long dirtyFlags = -1;
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.widget.ProgressBar progressBar;
    private final android.widget.TextView titleText;

    public SafeboxAttachmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SafeboxAttachmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observer slots: 0 holds the close action, 1 the name field, 2 the subtitle, 3 the
        // draft and 4 the view model, setting bits 0x1 to 0x10 in that order.
        super(bindingComponent, root, 5
            , (com.mibenor.sendsecure.ui.safebox.attachments.AttachmentImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (RecyclerView) bindings[7]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.nameInput.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to the invalidate bit 0x20. That bit lies in every mask in
        // executeBindings (0x3f, 0x31, 0x34, 0x3a, 0x30), so the first pass binds all views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 30) {
            setViewModel((SafeboxDetailState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SafeboxDetailState viewModel) {
        // The view model takes the last slot, 4, so its notices set bit 0x10. That bit is in every
        // inner mask, so a new model re-reads everything; 30 is the id setVariable also accepts.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChanged((BaseViewModel) variable, fieldId);
            case 1 :
                return onNameChanged((TextFieldViewModel) variable, fieldId);
            case 2 :
                return onSummaryChanged((LabelState) variable, fieldId);
            case 3 :
                return onUploadChanged((AbstractMessageDraftViewModel) variable, fieldId);
            case 4 :
                return onViewModelChanged((SafeboxDetailState) variable, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(BaseViewModel Presenter, int fieldId) {
        // Each handler marks its bit only for field id 0, a change to the whole object. Other
        // field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(TextFieldViewModel Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSummaryChanged(LabelState Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUploadChanged(AbstractMessageDraftViewModel Upload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(SafeboxDetailState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressVisibility = 0;
        Icon uploadStateIcon = null;
        int contentVisibility = 0;
        BaseViewModel Presenter = null;
        java.lang.String nameHint = null;
        TextFieldViewModel Name = null;
        LabelState Summary = null;
        SafeboxDetailState viewModel = this.viewModel;
        AbstractMessageDraftViewModel Upload = null;
        boolean showContent = false;
        boolean showProgress = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 is invalidate-all, the view model and slot 0. A notice from only the close
            // action sets 0x1, which hits just this mask, so only the icon is reloaded.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    Presenter = viewModel.getCloseAction();
                }
                updateRegistration(0, Presenter);


                if (Presenter != null) {
                    uploadStateIcon = Presenter.getAction();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    Summary = viewModel.getSubtitle();
                }
                updateRegistration(2, Summary);


            }
            if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModel != null) {
                    Upload = viewModel.getDetails();
                }
                // Slot 3 is registered before Name is read because the text field hangs off the
                // current draft. When the draft changes (0x8), slot 1 moves to the new draft's
                // compose field. A notice from the field alone sets 0x2, which hits only mask
                // 0x3a, so only the hint and field binding are redone.
                updateRegistration(3, Upload);


                if (Upload != null) {
                    Name = Upload.getComposeTextField();
                }
                updateRegistration(1, Name);


                if (Name != null) {
                    nameHint = Name.getPlaceholderText();
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // Content shows only when isRevoked returns true, and the progress bar only
                    // when isLocked does. The two are set separately, so both or neither may show;
                    // with no view model both stay GONE.
                    showContent = viewModel.isRevoked();
                    showProgress = viewModel.isLocked();
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(showContent) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(showProgress) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                contentVisibility = showContent ? android.view.View.VISIBLE : android.view.View.GONE;
                progressVisibility = showProgress ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Mask 0x30 is only invalidate-all and the view model, because both flags come straight
        // from the view model.
        if ((dirtyFlags & 0x30L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.bindLabelViewModel(this.titleText, Summary);
        }
        // With no draft or no compose field, Name and nameHint stay null and are applied as null.
        if ((dirtyFlags & 0x3aL) != 0) {
            this.nameInput.setHint(nameHint);
            BindingAdapters.bindTextFieldViewModel(this.nameInput, Name);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.bindImageResource(this.iconView, uploadStateIcon);
        }
    }
}
