/*
 * Binds one text view, the layout root, to the sort entry of a SafeboxListViewModel: the entry's
 * text becomes the view's text, and its hidden flag switches the view between GONE and VISIBLE.
 * Two slots are observed: the list view model (slot 0, bit 0x1) and its sort entry (slot 1, bit
 * 0x2), with bit 0x4 marking a full invalidation. Any set bit makes executeBindings re-read
 * getSort, register slot 1 again and rewrite both text and visibility.
 */
package com.mibenor.sendsecure.android.databinding;

import android.view.View;

public class TransferStatusBinding extends TransferItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.TextView mStatusText;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id-mapped views, mapBindings needs one slot only, holding the root at index 0.
        sViewsWithIds = null;
    }

    public TransferStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TransferStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observation slots, although the layout has a single view.
        super(bindingComponent, root, 2
        );
        this.mStatusText = (android.widget.TextView) bindings[0];
        this.mStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies the 0x7 mask, so the first pass sets text and visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the only variable accepted; others return false.
        if (variableId == 2) {
            setViewModel((com.mibenor.sendsecure.safebox.list.SafeboxListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.mibenor.sendsecure.safebox.list.SafeboxListViewModel viewModel) {
        // Slot 0 here watches the model itself; slot numbers are local to each binding, so they
        // need not match the other bindings.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mibenor.sendsecure.safebox.list.SafeboxListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSort((com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.mibenor.sendsecure.safebox.list.SafeboxListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSort(com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract ViewModelSort, int fieldId) {
        // Only whole-object changes (fieldId 0) set bit 0x2 and request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step so a change during the pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSortIsHiddenViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSortGetText = null;
        com.mibenor.sendsecure.safebox.list.SafeboxListViewModel viewModel = mViewModel;
        com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract viewModelSort = null;
        boolean viewModelSortIsHidden = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null model leaves viewModelSort null, so the hidden flag stays false and the
                // view is made VISIBLE with null text, e.g. on the first pass before setViewModel
                // is called.
                if (viewModel != null) {
                    // read ViewModel.Sort
                    viewModelSort = viewModel.getSort();
                }
                // Registered even when null, so slot 1 always follows the sort entry read in this
                // pass.
                updateRegistration(1, viewModelSort);

                if (viewModelSort != null) {
                    // read ViewModel.Sort.isHidden
                    viewModelSortIsHidden = viewModelSort.isHidden();
                    // read ViewModel.Sort.Text
                    viewModelSortGetText = viewModelSort.getText();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelSortIsHidden) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read ViewModel.Sort.isHidden ? View.GONE : View.VISIBLE
                    viewModelSortIsHiddenViewGONEViewVISIBLE = viewModelSortIsHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text and visibility are written together under the same mask, so both always come
            // from the same sort entry.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusText, viewModelSortGetText);
            this.mStatusText.setVisibility(viewModelSortIsHiddenViewGONEViewVISIBLE);
        }
    }
}
