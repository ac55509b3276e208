/*
 * Binds a message item's name, message and size text views to three labels read from a
 * DocumentListViewModelBase. The model and the three labels each hold an observable slot with its
 * own dirty bit, and 0x10 marks a full rebind. setViewModel or a change notification sets a bit
 * and schedules a pass. executeBindings then takes the bits and, for each text view whose mask
 * matches, re-reads its label, re-registers it and sets its text. The bubble and documents
 * containers are found by id only and get no bindings here.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.message.viewmodel.DocumentListViewModelBase;

public class ItemSafeboxMessageBindingImpl extends ItemSafeboxMessageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding tag go to slots 4 and 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.safeboxMessageBubble, 4);
        sViewsWithIds.put(R.id.safeboxMessageDocuments, 5);
    }
    /**
     * Bits: 0x1 model (slot 0), 0x2 footer label (slot 1), 0x4 title label (slot 2), 0x8 subtitle
     * label (slot 3), 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemSafeboxMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views: tagged ones at 0 to 3 and the two id-only containers at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSafeboxMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: the model and its three labels.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        // Only the bound views are cleared; the bubble and documents containers were found by id
        // and are not touched.
        this.nameText.setTag(null);
        this.safeboxMessageContent.setTag(null);
        this.sizeText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeName(LabelState Name, int fieldId) {
        // Only field id 0 sets a bit. This handler is reached from slot 1, which executeBindings
        // fills with the footer label, and bit 0x2 falls only inside the sizeText mask 0x13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DocumentListViewModelBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSize(LabelState Size, int fieldId) {
        // Reached from slot 2, filled with the title label; bit 0x4 falls only inside the nameText
        // mask 0x15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDocuments(LabelState Documents, int fieldId) {
        // Reached from slot 3, filled with the subtitle label; bit 0x8 falls only inside the
        // message mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is accepted; any other id returns false.
        if (variableId == 12) {
            setViewModel((DocumentListViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DocumentListViewModelBase ViewModel) {
        // Registering slot 0 before storing the model moves the listener to the new model, so its
        // whole-object notifications set 0x1.
        updateRegistration(0, ViewModel);

        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DocumentListViewModelBase) object, fieldId);
            case 1 :
                return onChangeName((LabelState) object, fieldId);
            case 2 :
                return onChangeSize((LabelState) object, fieldId);
            case 3 :
                return onChangeDocuments((LabelState) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a bit set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameContent = null;
        java.lang.String viewModelSizeContent = null;
        java.lang.String viewModelMessageContent = null;
        LabelState viewModelName = null;
        LabelState viewModelMessage = null;
        DocumentListViewModelBase viewModel = mViewModel;
        LabelState viewModelSize = null;

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x13 = 0x10|0x2|0x1: a full rebind, a footer change or a model change. Example:
                // the footer label notifies on slot 1 and the flags are 0x2. That matches 0x13 but
                // not 0x15 or 0x19, so only sizeText is updated.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.size
                            viewModelSize = viewModel.getFooter();
                        }
                        // Re-registering keeps slot 1 on the footer label now shown; with no
                        // model, the slot is emptied and the text is null.
                        updateRegistration(1, viewModelSize);

                        if (viewModelSize != null) {
                            viewModelSizeContent = viewModelSize.getText();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.name
                            viewModelName = viewModel.getTitle();
                        }
                        updateRegistration(2, viewModelName);

                        if (viewModelName != null) {
                            viewModelNameContent = viewModelName.getText();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.message
                            viewModelMessage = viewModel.getSubtitle();
                        }
                        updateRegistration(3, viewModelMessage);

                        if (viewModelMessage != null) {
                            viewModelMessageContent = viewModelMessage.getText();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelNameContent);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.safeboxMessageContent, viewModelMessageContent);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, viewModelSizeContent);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x10 alone, which falls inside every mask and refreshes all three texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
}
