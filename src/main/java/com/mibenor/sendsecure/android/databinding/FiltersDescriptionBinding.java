/*
 * Shows the description label of a SafeboxListViewModel's sort selection in one text view. Three
 * observation slots follow the chain: the view model (slot 2, bit 0x4), its sort selection (slot
 * 1, bit 0x2) and that selection's description label (slot 0, bit 0x1), with bit 0x8 marking a
 * full invalidation. Any of these bits makes executeBindings walk the whole chain again, register
 * both nested slots anew and pass the label to bindLabelViewModel.
 */
package com.mibenor.sendsecure.android.databinding;

import android.view.View;

import com.mibenor.sendsecure.R;

public class FiltersDescriptionBinding extends FiltersLayoutBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings places the view with id filtersDescription at index 2, which becomes the base
     * class's mFiltersContainer; indices 0 and 1 come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mContainer;
    private final android.widget.TextView mDescription;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filtersDescription, 2);
    }

    public FiltersDescriptionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FiltersDescriptionBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching slots 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[2]
        );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mDescription = (android.widget.TextView) bindings[1];
        this.mDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies the 0xf mask, so the first pass binds the description.
            mDirtyFlags = 0x8L;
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
    public void setViewModel(com.mibenor.sendsecure.safebox.list.SafeboxListViewModel ViewModel) {
        // Slot 2 watches the model itself; this method and onChangeViewModel both set bit 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSortSelectionFilterDescriptionLabel((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 1:
                return onChangeViewModelSortSelection((com.mibenor.sendsecure.safebox.filters.FiltersHeaderViewModel) object, fieldId);
            case 2:
                return onChangeViewModel((com.mibenor.sendsecure.safebox.list.SafeboxListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSortSelectionFilterDescriptionLabel(com.mibenor.sendsecure.b.k.viewmodel.LabelState ViewModelSortSelectionFilterDescriptionLabel, int fieldId) {
        // Only whole-object changes (fieldId 0) set a bit and return true; notifications for a
        // single property request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSortSelection(com.mibenor.sendsecure.safebox.filters.FiltersHeaderViewModel ViewModelSortSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.mibenor.sendsecure.safebox.list.SafeboxListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step so changes during the pass set fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mibenor.sendsecure.safebox.list.SafeboxListViewModel viewModel = mViewModel;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState viewModelSortSelectionFilterDescriptionLabel = null;
        com.mibenor.sendsecure.safebox.filters.FiltersHeaderViewModel viewModelSortSelection = null;

        // 0xf covers all four bits, so any change re-reads the full chain; e.g. a label-only
        // change (0x1) still calls getSortSelection again.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.SortSelection
                    viewModelSortSelection = viewModel.getSortSelection();
                }
                // Both registrations run even when the model or selection is null, so each slot
                // tracks the object read in this pass.
                updateRegistration(1, viewModelSortSelection);


                if (viewModelSortSelection != null) {
                    // read viewModel.SortSelection.getFiltersDescriptionLabel()
                    viewModelSortSelectionFilterDescriptionLabel = viewModelSortSelection.getFiltersDescriptionLabel();
                }
                updateRegistration(0, viewModelSortSelectionFilterDescriptionLabel);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // A null model or selection passes a null label to the adapter.
            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.mDescription, viewModelSortSelectionFilterDescriptionLabel);
        }
    }
}
