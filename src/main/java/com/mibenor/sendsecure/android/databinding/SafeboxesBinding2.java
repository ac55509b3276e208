/*
 * Binds the safebox list screen's views to a SafeboxListViewModel and an
 * EmptyListViewModelContract filter, using the data binding library's dirty-flag scheme. Setters
 * and change callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings later
 * takes a snapshot of the bits, re-reads only the values whose bits are set, and pushes them into
 * the progress bar and text views. Three included layouts are child bindings that are invalidated,
 * checked and executed together with this one. Each LabelState returned by the view model is
 * observed in its own slot, so a change to one label redraws only its own text view.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.safebox.list.SafeboxListViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class SafeboxesBinding2 extends SafeboxesBaseBinding  {

    /**
     * Maps each include to the view that contains it, as setIncludes(parent slot, layout name,
     * slot for the child binding, layout id). For example, the empty-list layout sits inside the
     * view at slot 1, and its binding lands in slot 11 of the array that mapBindings returns.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Holds views that have ids but no binding expressions, keyed by id with their slot, so that
     * mapBindings can put them at slots 12 to 17.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[] {"view_safeboxes_empty_list"}, new int[] {11}, new int[] {R.layout.view_safeboxes_empty_list});
        sIncludes.setIncludes(3, new String[] {"view_safeboxes_search"}, new int[] {9}, new int[] {R.layout.view_safeboxes_search});
        sIncludes.setIncludes(2, new String[] {"view_safeboxes_filters"}, new int[] {10}, new int[] {R.layout.view_safeboxes_filters});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.safeboxesAppBarLayout, 12);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.safeboxesToolbar, 13);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.safeboxesRefreshLayout, 14);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.safeboxesRecyclerView, 15);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.safeboxesAddButton, 16);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.safeboxDetailContainer, 17);
    }
    // views
    private final CoordinatorLayout coordinatorRoot;
    private final LinearLayout emptyContainer;
    private final ProgressBar progressBar;
    private final TextView emptyTitle;
    /**
     * Bit set of pending work. Bits 0x1 to 0x80 match local field ids 0 to 7 in onFieldChange, and
     * 0x100 means everything. It starts at -1 with every bit set, until the constructor's
     * invalidateAll replaces it with 0x100. Every read and write takes this object's monitor.
     */
    private long dirtyFlags = -1;
    public SafeboxesBinding2(DataBindingComponent bindingComponent, View root) {
        // The 18 equals the number of slots filled through the include and id tables, 0 to 17. The
        // private constructor then casts each slot to its view or child-binding type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SafeboxesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots, ids 0 through 7, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 8
            , (TransferItemBinding) bindings[11]
            , (FrameLayout) bindings[17]
            , (FloatingActionButton) bindings[16]
            , (AppBarLayout) bindings[12]
            , (FiltersLayoutBinding) bindings[10]
            , (AppBarLayout) bindings[2]
            , (CoordinatorLayout) bindings[1]
            , (RecyclerView) bindings[15]
            , (SwipeRefreshLayout) bindings[14]
            , (SearchBarBinding2) bindings[9]
            , (Toolbar) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // The layout gave each bound view a tag so that mapBindings could find it. Now that the
        // reference is held, the tag is cleared.
        this.coordinatorRoot.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[3];
        this.emptyContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.emptyTitle = (TextView) bindings[8];
        this.emptyTitle.setTag(null);
        this.listAppBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.emptyLabel.setTag(null);
        this.countLabel.setTag(null);
        this.headerLabel.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets the all bit and schedules the first executeBindings, so every view is filled even
        // before any setter is called.
        invalidateAll();
    }
    private boolean onChangeEmptyList(TransferItemBinding EmptyList, int fieldId) {
        // Only a notification with field id 0, which means the whole object changed, marks the
        // slot dirty. Any other property id returns false, and no rebind is scheduled for it.
        if (fieldId == 0) {
            synchronized (this) {
                    // Returning true makes the library schedule a rebind. Bits 0x1, 0x2 and 0x4
                    // are tested by no mask in executeBindings, which re-runs the three child
                    // bindings on every pass anyway.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilters(FiltersLayoutBinding Filters, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearch(SearchBarBinding2 Search, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSafeboxCount(LabelState SafeboxCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x8 selects only the 0x188 branches, so a change to the count label re-reads
                    // that label's text and rewrites countLabel and nothing else.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSafeboxList(EmptyListViewModelContract SafeboxList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // setFilter uses the same bit. Both a replaced filter and a change inside the
                    // current one set 0x20, which drives the emptyTitle text and visibility.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSafeboxDetail(SafeboxListViewModel SafeboxDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x80 is part of every view-model mask, so any change to the view model
                    // recomputes all four values derived from it.
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSafeboxName(LabelState SafeboxName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x10 feeds only the headerLabel text, through the 0x190 mask.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSafeboxDate(LabelState SafeboxDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x40 feeds only the emptyLabel text, through the 0x1c0 mask.
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 25 and 2 are the variable ids this layout accepts. Returning false tells the caller that
        // this binding has no variable with that id, and the value is ignored.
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
        // Moves observation from the previous filter to this one in local slot 5, so the new
        // filter's notifications arrive in onFieldChange case 5.
        updateRegistration(5, Filter);
        this.mFilter = Filter;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its filter variable changed. It then schedules
        // executeBindings instead of updating the views at once.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SafeboxListViewModel ViewModel) {
        // Follows the same sequence as setFilter, for local slot 7, bit 0x80 and variable id 2.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // registered in that slot. Registering a different type under one of these ids would fail
        // here with a ClassCastException.
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((SearchBarBinding2) object, fieldId);
            case 1 :
                return onChangeEmptyList((TransferItemBinding) object, fieldId);
            case 2 :
                return onChangeFilters((FiltersLayoutBinding) object, fieldId);
            case 3 :
                return onChangeSafeboxCount((LabelState) object, fieldId);
            case 4 :
                return onChangeSafeboxName((LabelState) object, fieldId);
            case 5 :
                return onChangeSafeboxList((EmptyListViewModelContract) object, fieldId);
            case 6 :
                return onChangeSafeboxDate((LabelState) object, fieldId);
            case 7 :
                return onChangeSafeboxDetail((SafeboxListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and schedules another pass, instead of being erased by a
        // later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Both variables are read once into locals, so the whole pass works on one pair of objects
        // even if a setter runs meanwhile.
        EmptyListViewModelContract filter = mFilter;
        String isEmptySendsFilterDescription = null;
        boolean filterHidden = false;
        int filterSendsIsEmpty = 0;
        int progressBarVisibility = 0;
        LabelState safeboxNameLabel = null;
        String safeboxNameLabelLabel = null;
        SafeboxListViewModel viewModel = mViewModel;
        String safeboxCountLabelLabel = null;
        LabelState safeboxCountLabel = null;
        String safeboxDateLabelLabel = null;
        LabelState safeboxDateLabel = null;
        boolean progressBarVisivility = false;

        // Example: after setFilter, dirtyFlags is 0x20, 0x20 & 0x120 is nonzero, and this block
        // runs. After only setViewModel (0x80) the block is skipped, and emptyTitle keeps its
        // current text and visibility.
        if ((dirtyFlags & 0x120L) != 0) {


                // With a null filter, filterHidden stays false and the text stays null, so
                // emptyTitle ends up VISIBLE with null text.
                if (filter != null) {
                    // read filter.isHidden
                    filterHidden = filter.isHidden();
                    // read filter.getMessage
                    isEmptySendsFilterDescription = filter.getText();
                }
            if((dirtyFlags & 0x120L) != 0) {
                if(filterHidden) {
                        // 0x400 and 0x200 record which visibility branch was taken. No mask later
                        // in this method tests them.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read filter.isHidden ? View.GONE : View.VISIBLE
                filterSendsIsEmpty = ((filterHidden) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x1d8 is the union of the four view-model masks below. None of them is checked unless
        // the view model, one of its three labels, or the all bit is dirty.
        if ((dirtyFlags & 0x1d8L) != 0) {


            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSafeboxCountLabel
                        safeboxCountLabel = viewModel.getCountLabel();
                    }
                    // Re-points local slot 3 at the current count LabelState and drops the
                    // previous one. With a null view model or a null label, no count label is
                    // watched any longer.
                    updateRegistration(3, safeboxCountLabel);


                    if (safeboxCountLabel != null) {
                        // read viewModel.getSafeboxCountLabel.getLabel
                        safeboxCountLabelLabel = safeboxCountLabel.getText();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSafeboxNameLabel
                        safeboxNameLabel = viewModel.getSubtitle();
                    }
                    // Slot 4 follows the view model's subtitle LabelState, and its text goes to
                    // headerLabel.
                    updateRegistration(4, safeboxNameLabel);


                    if (safeboxNameLabel != null) {
                        // read viewModel.getSafeboxNameLabel.getLabel
                        safeboxNameLabelLabel = safeboxNameLabel.getText();
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {


                    // With no view model, progressBarVisivility stays false and the bar is set to
                    // GONE.
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        progressBarVisivility = viewModel.isLoading() ? true : false;
                    }
                if((dirtyFlags & 0x180L) != 0) {
                    if(progressBarVisivility) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isLoading ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((progressBarVisivility) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSafeboxDateLabel
                        safeboxDateLabel = viewModel.getDateLabel();
                    }
                    // Slot 6 tracks the date LabelState, and its text is written to emptyLabel.
                    updateRegistration(6, safeboxDateLabel);


                    if (safeboxDateLabel != null) {
                        // read viewModel.getSafeboxDateLabel.getLabel
                        safeboxDateLabelLabel = safeboxDateLabel.getText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // Each write is guarded by the same mask that guarded the computation of its value. So
            // a view is touched only when its inputs were recomputed in this pass, never with a
            // default left in a local.
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            TextViewBindingAdapter.setText(this.emptyTitle, isEmptySendsFilterDescription);
            this.emptyTitle.setVisibility(filterSendsIsEmpty);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.emptyLabel, safeboxDateLabelLabel);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.countLabel, safeboxCountLabelLabel);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.headerLabel, safeboxNameLabelLabel);
        }
        // The three child bindings are executed on every pass whatever the flags, after this
        // binding's own views.
        executeBindingsOn(this.searchLayout);
        executeBindingsOn(this.filtersLayout);
        executeBindingsOn(this.emptyListLayout);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is overwritten rather than ORed: 0x100 is in every mask, so the next
                // pass recomputes everything, and any single bits set earlier are covered by it.
                dirtyFlags = 0x100L;
        }
        // The child bindings are invalidated too, so they also redraw fully on the next pass.
        this.searchLayout.invalidateAll();
        this.filtersLayout.invalidateAll();
        this.emptyListLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock, then each child in turn. Any one of
            // them pending makes the whole binding pending.
            if (dirtyFlags != 0) {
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
}
