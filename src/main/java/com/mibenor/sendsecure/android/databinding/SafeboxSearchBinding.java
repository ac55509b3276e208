/*
 * Binds a search bar's text field to the sort-order TextFieldViewModel of a SafeboxListViewModel,
 * applying the field model through bindTextFieldViewModel and its placeholder text as the hint.
 * Two slots are observed: the list view model (slot 1, bit 0x2) and its sort-order field (slot 0,
 * bit 0x1), with bit 0x4 marking a full invalidation. setViewModel and the change handlers only
 * set bits and request a rebind. executeBindings re-reads the sort-order field and updates the
 * text field whenever any bit is set.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.safebox.list.SafeboxListViewModel;

public class SafeboxSearchBinding extends SearchBarBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings finds the close button by its id safeboxesSearchClose at index 2; the root and
     * the text field come from binding tags at indices 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.safeboxesSearchClose, 2);
    }

    public SafeboxSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SafeboxSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observation slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Only views found by binding tag have their tags cleared; the close button was found by
        // id, so its tag is left alone.
        this.mSearchField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies the 0x7 mask, so the first pass binds the field and hint.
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
        if (variableId == 2) {
            setViewModel((SafeboxListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SafeboxListViewModel viewModel) {
        // Slot 1 watches the model itself; this method and onChangeViewModel both set bit 0x2.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The notified id is the same 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchSortOrder((TextFieldViewModel) object, fieldId);
            case 1:
                return onChangeViewModel((SafeboxListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSearchSortOrder(TextFieldViewModel ViewModelSearchSortOrder, int fieldId) {
        // Only whole-object changes (fieldId 0) mark the field dirty and request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SafeboxListViewModel ViewModel, int fieldId) {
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
        // Reads and clears the flags in one locked step so changes during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SafeboxListViewModel viewModel = mViewModel;
        String viewModelSearchSortOrderHint = null;
        TextFieldViewModel viewModelSearchSortOrder = null;

        // 0x7 covers every bit, so a change to either the model or its sort-order field re-reads
        // both.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read ViewModel.SearchSortOrder
                viewModelSearchSortOrder = viewModel.getSortOrder();
            }
            // Registered even when null, so slot 0 always follows the field read in this pass.
            updateRegistration(0, viewModelSearchSortOrder);

            if (viewModelSearchSortOrder != null) {
                // read ViewModel.SearchSortOrder.Hint
                viewModelSearchSortOrderHint = viewModelSearchSortOrder.getPlaceholderText();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindTextFieldViewModel(this.mSearchField, viewModelSearchSortOrder);
            // The hint is set after the adapter call, so the placeholder text is the last hint
            // written in each pass; a null field model yields a null hint.
            this.mSearchField.setHint(viewModelSearchSortOrderHint);
        }
    }
}
