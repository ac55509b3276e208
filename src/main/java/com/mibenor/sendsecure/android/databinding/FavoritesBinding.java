/*
 * Keeps the favorites screen's progress bar in step with one observed view model. setViewModel and
 * the view model's change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later reads getIsLoadingIndicatorVisible and shows or hides the bar. dirtyFlags
 * is guarded by locking on this and is the state these paths share: bit 0x1 means the view model
 * changed, and 0x2 means everything must be rebound.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.favorites.FavoritesViewModelBase;

public class FavoritesBinding extends FavoritesBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the app bar, toolbar and recycler view IDs in slots 2, 3 and 4 of the array mapBindings
     * fills. Slots 0 and 1 hold the root layout and the progress bar.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favoritesAppBar, 2);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.favoritesToolbar, 3);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.favoritesRecyclerView, 4);
    }

    private final CoordinatorLayout coordinatorLayout;
    private final ProgressBar progressBar;
    private long dirtyFlags = -1;

    public FavoritesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first pass sets the progress
        // bar even before any view model is set.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FavoritesViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FavoritesViewModelBase ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the view model dirty; any other id returns false, so no rebind
            // is scheduled.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            setViewModel((FavoritesViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FavoritesViewModelBase ViewModel) {
        // Moves slot 0's listener to the new view model before storing it, so its later changes
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsLoadingIndicatorVisible = false;
        int viewModelIsLoadingIndicatorVisible1 = 0;
        FavoritesViewModelBase viewModel = this.viewModel;

        // Mask 0x3 means the view model changed or a full rebind is due. With a null view model
        // the flag stays false, so the bar gets View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.isLoadingIndicatorVisible
                viewModelIsLoadingIndicatorVisible = viewModel.getIsLoadingIndicatorVisible();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsLoadingIndicatorVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read viewModel.isLoadingIndicatorVisible ? View.VISIBLE : View.GONE
            viewModelIsLoadingIndicatorVisible1 = viewModelIsLoadingIndicatorVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingIndicatorVisible1);
        }
    }
}
