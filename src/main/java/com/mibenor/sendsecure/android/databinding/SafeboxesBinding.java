/*
 * Binds the safebox list layout to a SafeboxListViewModel: loading state, error text, subtitle and
 * count. It also drives three included layouts whose bindings are created through sIncludes.
 * Observable changes and setViewModel set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits, re-reads only the parts of the view model that the
 * set bits cover and writes them to the labels and progress bar. It then runs each nested
 * binding's pass. Bits 0x1 to 0x80 stand for the eight observable slots and 0x100 for
 * invalidate-all.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.safebox.list.SafeboxListViewModel;

public class SafeboxesBinding extends SafeboxesBaseBinding  {

    /**
     * Each setIncludes entry names the slot of the parent view, the layout tag and the array slot
     * for the nested binding: filters go inside slot 1 into slot 8, the empty list inside root
     * slot 0 into slot 9, and search inside slot 2 into slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"view_safeboxes_filters"}, new int[]{8}, new int[]{R.layout.view_safeboxes_filters});
        sIncludes.setIncludes(0, new String[]{"view_safeboxes_empty_list"}, new int[]{9}, new int[]{R.layout.view_safeboxes_empty_list});
        sIncludes.setIncludes(2, new String[]{"view_safeboxes_search"}, new int[]{7}, new int[]{R.layout.view_safeboxes_search});
        // Views with ids but no expressions fill slots 10 to 13 of the 14-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.safeboxesToolbar, 10);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.safeboxesRefreshLayout, 11);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.safeboxesRecyclerView, 12);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.safeboxesAddButton, 13);
    }
    private final CoordinatorLayout rootLayout;
    private final LinearLayout contentLayout;
    private final ProgressBar progressBar;
    /**
     * Starts with every bit set so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;
    public SafeboxesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SafeboxesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, 0 to 7. mainContainer, listAppBar and
        // coordinatorLayout are passed as null because this layout supplies no view for them.
        super(bindingComponent, root, 8
                , (TransferItemBinding) bindings[9]
                , null
                , (FloatingActionButton) bindings[13]
                , (AppBarLayout) bindings[1]
                , (FiltersLayoutBinding) bindings[8]
                , null
                , null
                , (RecyclerView) bindings[12]
                , (SwipeRefreshLayout) bindings[11]
                , (SearchBarBinding2) bindings[7]
                , (Toolbar) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        // Clears the binding tags on the views that mapBindings located through them, including
        // the inherited ones.
        this.toolbarAppBar.setTag(null);
        this.emptyLabel.setTag(null);
        this.countLabel.setTag(null);
        this.headerLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own flags are set or if any of the three nested
        // bindings still has work; the nested bindings are asked in the order search, filters,
        // empty list.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        if (filtersLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyListLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 25 is the filter and id 2 the view model; any other id returns false.
        if (variableId == 25) {
            setFilter((EmptyListViewModelContract) variable);
            return true;
        }
        if (variableId == 2) {
            setViewModel((SafeboxListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFilter(EmptyListViewModelContract Filter) {
        this.mFilter = Filter;
    }
    @Override
    public void setViewModel(SafeboxListViewModel ViewModel) {
        // Registers the model as observable slot 7, sets its bit 0x80 and schedules a pass; a null
        // model clears the slot.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 search, 1 empty list, 2 filters, 3 subtitle, 4 count label, 5 filter, 6 error
        // message, 7 view model. Each handler below sets bit 1 << slot, and only for field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((SearchBarBinding2) object, fieldId);
            case 1 :
                return onChangeEmptyList((TransferItemBinding) object, fieldId);
            case 2 :
                return onChangeFilters((FiltersLayoutBinding) object, fieldId);
            case 3 :
                return onChangeItemState((LabelState) object, fieldId);
            case 4 :
                return onChangeLabelState((LabelState) object, fieldId);
            case 5 :
                return onChangeFilter((EmptyListViewModelContract) object, fieldId);
            case 6 :
                return onChangeCountState((LabelState) object, fieldId);
            case 7 :
                return onChangeViewModel((SafeboxListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(SearchBarBinding2 Search, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyList(TransferItemBinding EmptyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilters(FiltersLayoutBinding Filters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemState(LabelState ItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelState(LabelState LabelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilter(EmptyListViewModelContract Filter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountState(LabelState CountState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SafeboxListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during the pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelState viewModelCountLabel = null;
        LabelState viewModelErrorMessage = null;
        SafeboxListViewModel viewModel = this.mViewModel;
        LabelState viewModelSubtitle = null;
        java.lang.String viewModelCountLabelText = null;
        java.lang.String viewModelSubtitleText = null;
        boolean viewModelIsLoading = false;
        java.lang.String viewModelErrorMessageText = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // 0x1d8 is 0x100, 0x80, 0x40, 0x10 and 0x8. Bits for slots 0, 1, 2 and 5 are not in it, so
        // those changes alone skip the read stage and only the nested passes at the end run.
        if ((dirtyFlags & 0x1d8L) != 0) {


            // 0x188 combines invalidate-all, a new view model and the subtitle slot 3.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                updateRegistration(3, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.text
                    viewModelSubtitleText = viewModelSubtitle.getText();
                }
            }
            // 0x190 combines invalidate-all, a new view model and the count label slot 4.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countLabel
                        viewModelCountLabel = viewModel.getCountLabel();
                    }
                updateRegistration(4, viewModelCountLabel);


                if (viewModelCountLabel != null) {
                    // read viewModel.countLabel.text
                    viewModelCountLabelText = viewModelCountLabel.getText();
                }
            }
            // isLoading is read directly and not observed, so it is refreshed only on
            // invalidate-all or when a view model is set (mask 0x180).
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                if((dirtyFlags & 0x180L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isLoading ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c0 combines invalidate-all, a new view model and the error message slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                updateRegistration(6, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.text
                    viewModelErrorMessageText = viewModelErrorMessage.getText();
                }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The progress bar is VISIBLE while loading and GONE otherwise; a null view model
            // leaves it GONE.
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // emptyLabel shows the error message text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyLabel, viewModelErrorMessageText);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // countLabel receives the subtitle text, and in the next block headerLabel receives
            // the count label text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countLabel, viewModelSubtitleText);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerLabel, viewModelCountLabelText);
        }
        // Runs each nested binding's pending work on every pass, whatever this binding's own flags
        // were.
        android.databinding.ViewDataBinding.executeBindingsOn(searchLayout);
        android.databinding.ViewDataBinding.executeBindingsOn(filtersLayout);
        android.databinding.ViewDataBinding.executeBindingsOn(emptyListLayout);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x100, which every read and write mask contains,
                // and also invalidates the three nested bindings so they rebind fully as well.
                mDirtyFlags = 0x100L;
        }
        searchLayout.invalidateAll();
        filtersLayout.invalidateAll();
        emptyListLayout.invalidateAll();
        requestRebind();
    }
}
