/*
 * Keeps the details screen's header and three title labels in step with an
 * ActivityDetailsViewModelBase through the Android data binding library. A call to setViewModel,
 * or a change notice from an observed object, sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and re-reads only the
 * values whose masks they hit. It then moves observer slots 1 to 3 onto the labels it just read
 * and pushes the results into the views. The two RecyclerViews are only located and handed to
 * DetailsBaseBinding.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.activitydetails.viewmodel.ActivityDetailsViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class ActivityDetailsBinding extends DetailsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views listed here are found by id rather than by a binding tag. The numbers are their
        // positions in the array that mapBindings returns, so 5 and 6 must stay below the size of
        // 7 passed to it.
        sViewsWithIds.put(R.id.activityMessagesRecyclerView, 5);
        sViewsWithIds.put(R.id.participantsDownloadsRecyclerView, 6);
    }
    // one bit per observed field, plus the bit set by invalidateAll
    private long dirtyFlags = -1;
    // views
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.LinearLayout headerContainer;
    private final android.widget.TextView activityTitle;
    private final android.widget.TextView participantsTitle;
    private final android.widget.TextView downloadsTitle;

    public ActivityDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sets the number of observer slots, 0 to 3. Slot 0 holds the view model, and slots
        // 1 to 3 hold the labels read in executeBindings.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.headerContainer = (LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.activityTitle = (TextView) bindings[2];
        this.activityTitle.setTag(null);
        this.participantsTitle = (TextView) bindings[3];
        this.participantsTitle.setTag(null);
        this.downloadsTitle = (TextView) bindings[4];
        this.downloadsTitle.setTag(null);
        setRootTag(root);
        // Replaces the starting value of -1 with just the invalidate bit 0x10. That bit lies
        // inside every mask in executeBindings (0x1f, 0x11, 0x13, 0x15, 0x19), so the first pass
        // reads and binds every value.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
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
        if (variableId == 28) {
            setViewModel((ActivityDetailsViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ActivityDetailsViewModelBase viewModel) {
        // Registering in slot 0 routes the model's change notices to onFieldChange as local field
        // 0. Bit 0x1 also lies in every inner mask, so a new model makes all four values be
        // re-read.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 is the view model, and
        // slots 1, 2 and 3 are the labels from getDateValue, getDetailsLabel and getDateLabel,
        // which set bits 0x2, 0x4 and 0x8 in that order.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ActivityDetailsViewModelBase) variable, fieldId);
            case 1 :
                return onSummaryChanged((LabelState) variable, fieldId);
            case 2 :
                return onCountChanged((LabelState) variable, fieldId);
            case 3 :
                return onDownloadsChanged((LabelState) variable, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ActivityDetailsViewModelBase ViewModel, int fieldId) {
        // Only field id 0, the library's id for a change to the whole object, marks the slot
        // dirty. A notice for one named property returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSummaryChanged(LabelState Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(LabelState Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDownloadsChanged(LabelState Downloads, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being set raises fresh bits and a new rebind, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int headerContainerVisibility = 0;
        LabelState Summary = null;
        LabelState Count = null;
        LabelState Downloads = null;
        ActivityDetailsViewModelBase viewModel = this.viewModel;
        boolean viewModelLoadingIndicatorVisible = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x13 is the view model, slot 1 and invalidate-all. Example: if only the label
            // in slot 2 sends a change, the flags are 0x4. That misses 0x13, 0x11 and 0x19 and
            // hits only 0x15, so just the downloads title is re-read and rebound.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    Count = viewModel.getDateValue();
                }
                updateRegistration(1, Count);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    Downloads = viewModel.getDetailsLabel();
                }
                updateRegistration(2, Downloads);
            }
            if((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingIndicatorVisible = viewModel.isLoadingIndicatorVisible();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelLoadingIndicatorVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // While loading, the header is GONE and otherwise it is VISIBLE. With no view
                // model the flag stays false, so the header shows.
                headerContainerVisibility = viewModelLoadingIndicatorVisible ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    Summary = viewModel.getDateLabel();
                }
                updateRegistration(3, Summary);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Mask 0x11 is only the view model and invalidate-all, as the loading flag comes
            // straight from the view model and nothing else observed.
            this.headerContainer.setVisibility(headerContainerVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindLabelViewModel(this.activityTitle, Summary);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            BindingAdapters.bindLabelViewModel(this.participantsTitle, Count);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.bindLabelViewModel(this.downloadsTitle, Downloads);
        }
    }
}
