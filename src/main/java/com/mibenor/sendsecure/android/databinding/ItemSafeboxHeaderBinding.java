/*
 * Binds a safebox detail header card to a SafeboxDetailHeaderBase model. The card's text views
 * show the model's title, close-in date, participant labels and overflow label, and one view is
 * shown or hidden based on the overflow image's hidden flag. Seven observable slots are tracked:
 * the model plus six objects read from it, each with its own bit in mDirtyFlags, and 0x80 is the
 * full-rebind bit. setViewModel or any notification sets a bit and asks for a rebind;
 * executeBindings takes the bits, re-reads and re-registers only the matching objects, then writes
 * only to views whose masks match.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailHeaderBase;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class ItemSafeboxHeaderBinding extends SafeboxHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the divider has an id without a binding tag; it lands in slot 6 and goes to the
     * superclass, and nothing here binds it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.safeboxHeaderCloseInDivider, 6);
    }
    /**
     * One bit per slot: 0x1 title (slot 0), 0x2 overflow image (1), 0x4 participants (2), 0x8
     * close-in (3), 0x10 overflow label (4), 0x20 model (5), 0x40 revoked participants (6); 0x80
     * means full rebind.
     */
    private long mDirtyFlags = -1L;
    private final CardView cardView;

    public ItemSafeboxHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of views collected, slots 0 to 6, with the card at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSafeboxHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 7 is the observable slot count, matching the seven slots registered in
        // executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Clears the binding tags that mapBindings used to find each bound view.
        this.countView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so every view is filled even before a model is set.
        invalidateAll();
    }

    private boolean onChangeHeaderTitle(LabelState HeaderTitle, int fieldId) {
        // Only field id 0 sets a bit; any other property id returns false. The same holds for
        // every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ImageViewModelContract Enabled, int fieldId) {
        // Reached from slot 1, the overflow image; its bit 0x2 affects only footerView's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SafeboxDetailHeaderBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(LabelState Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDate(LabelState Date, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(LabelState Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAction(LabelState Action, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted; any other id returns false.
        if (variableId == 4) {
            setViewModel((SafeboxDetailHeaderBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SafeboxDetailHeaderBase ViewModel) {
        // Registering slot 5 before storing the model moves the listener from the previous model,
        // or drops it for null, so later whole-model notifications set 0x20.
        updateRegistration(5, ViewModel);

        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderTitle((LabelState) object, fieldId);
            case 1 :
                return onChangeEnabled((ImageViewModelContract) object, fieldId);
            case 2 :
                return onChangeSubtitle((LabelState) object, fieldId);
            case 3 :
                return onChangeDate((LabelState) object, fieldId);
            case 4 :
                return onChangeStatus((LabelState) object, fieldId);
            case 5 :
                return onChangeViewModel((SafeboxDetailHeaderBase) object, fieldId);
            case 6 :
                return onChangeAction((LabelState) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelState viewModelTitle = null;
        ImageViewModelContract viewModelImage = null;
        boolean viewModelImageHidden = false;
        int viewModelImageVisibility = 0;
        LabelState viewModelSubtitle = null;
        java.lang.String viewModelSubtitleContent = null;
        LabelState viewModelDate = null;
        java.lang.String viewModelDateContent = null;
        LabelState viewModelStatus = null;
        java.lang.String viewModelStatusContent = null;
        LabelState viewModelAction = null;
        SafeboxDetailHeaderBase viewModel = this.viewModel;

        // 0xff covers every bit that a notification, setViewModel or invalidateAll can set.
        if ((dirtyFlags & 0xffL) != 0) {


                // Each mask is the object's own bit plus 0x20 (model) and 0x80 (full rebind); for
                // example 0xa1 = 0x80|0x20|0x1. A model change re-reads all six objects, while one
                // object's notification re-reads only that object.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            viewModelTitle = viewModel.getTitle();
                        }
                        // Re-registering with what was just read, possibly null, points slot 0's
                        // listener at the title now shown.
                        updateRegistration(0, viewModelTitle);
                }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (viewModel != null) {
                            viewModelImage = viewModel.getParticipantsOverflowImage();
                        }
                        updateRegistration(1, viewModelImage);


                        // With no image, hidden stays false and the view is made VISIBLE.
                        if (viewModelImage != null) {
                            viewModelImageHidden = viewModelImage.isHidden();
                        }
                    if((dirtyFlags & 0xa2L) != 0) {
                        if(viewModelImageHidden) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // the footer is hidden while the image reports itself hidden
                    viewModelImageVisibility = viewModelImageHidden ? View.GONE : View.VISIBLE;
                }
                // The participants label reaches actionView as plain text, not through
                // BindingAdapters.
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            viewModelSubtitle = viewModel.getParticipants();
                        }
                        updateRegistration(2, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            viewModelSubtitleContent = viewModelSubtitle.getText();
                        }
                }
                // The close-in label's text goes to countView.
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (viewModel != null) {
                            viewModelDate = viewModel.getCloseIn();
                        }
                        updateRegistration(3, viewModelDate);


                        if (viewModelDate != null) {
                            viewModelDateContent = viewModelDate.getText();
                        }
                }
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (viewModel != null) {
                            viewModelStatus = viewModel.getParticipantsOverflowLabel();
                        }
                        updateRegistration(4, viewModelStatus);


                        if (viewModelStatus != null) {
                            viewModelStatusContent = viewModelStatus.getText();
                        }
                }
                // 0xe0 = 0x80|0x40|0x20; the revoked participants label is bound into subtitleView
                // through bindLabelViewModel.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            viewModelAction = viewModel.getRevokedParticipants();
                        }
                        updateRegistration(6, viewModelAction);
                }
        }
        // Each write uses the same mask as its read above, so a view changes only when its source
        // was re-read; with no model, each text is set from a null value.
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.countView, viewModelDateContent);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            BindingAdapters.bindLabelViewModel(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapters.bindLabelViewModel(this.subtitleView, viewModelAction);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.actionView, viewModelSubtitleContent);
        }
        // Example: the overflow label notifies on slot 4 and the flags are 0x10. Only 0xb0
        // matches, so footerView's text is set, while its visibility, guarded by 0xa2, is left
        // alone.
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, viewModelStatusContent);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The footer's text and visibility come from two different objects, label and image,
            // and are refreshed separately.
            this.footerView.setVisibility(viewModelImageVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single 0x80 falls inside every mask, so the next pass refreshes everything.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the full-rebind bit before the first pass.
            return mDirtyFlags != 0;
        }
    }
}
