/*
 * Binds an EventHistorySectionViewModelBase, set through setItems, to the event history screen.
 * The empty-list state from getEmptyListViewModel drives the history title's text and visibility.
 * The search model from getSearch supplies the search field's hint and is passed with that field
 * to BindingAdapters. Each setter call or change notice sets a bit in dirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits, re-reads only what their masks cover, and
 * moves slots 0 and 2 onto the objects it just read.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.safebox.activity.history.EventHistorySectionViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class EventsHistoryBinding extends ItemListBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The search close button and the RecyclerView are found by id at positions 3 and 4 of the
        // five-entry array from mapBindings.
        sViewsWithIds.put(R.id.eventsHistorySearchClose, 3);
        sViewsWithIds.put(R.id.eventsHistoryRecyclerView, 4);
    }
    // one bit per observed field, plus the bit set by invalidateAll
    private long dirtyFlags = -1;
    // views
    private final LinearLayout historyContainer;
    private final TextView historyTitle;

    public EventsHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventsHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: slot 0 holds the empty-list state, slot 1 the items and slot 2 the
        // search field model.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[4]
            , (EditText) bindings[1]
            , (ImageView) bindings[3]
            );
        this.searchField.setTag(null);
        this.historyContainer = (LinearLayout) bindings[0];
        this.historyContainer.setTag(null);
        this.historyTitle = (TextView) bindings[2];
        this.historyTitle.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 with the invalidate bit 0x8. That bit lies in every mask used
        // in executeBindings (0xf, 0xb, 0xe), so the first pass binds the title and the search
        // field.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
        // Id 3 is the one setItems passes to notifyPropertyChanged; any other id returns false.
        if (variableId == 3) {
            setItems((EventHistorySectionViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItems(EventHistorySectionViewModelBase items) {
        updateRegistration(1, items);
        this.mItems = items;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slots 0, 1 and 2 set bits 0x1, 0x2 and 0x4, and each handler reacts only to field id 0,
        // a change to the whole object.
        switch (localFieldId) {
            case 0 :
                return onDetailsChanged((EmptyListViewModelContract) variable, fieldId);
            case 1 :
                return onPresenterChanged((EventHistorySectionViewModelBase) variable, fieldId);
            case 2 :
                return onRequestChanged((TextFieldViewModel) variable, fieldId);
        }
        return false;
    }
    private boolean onDetailsChanged(EmptyListViewModelContract Details, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPresenterChanged(EventHistorySectionViewModelBase Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRequestChanged(TextFieldViewModel Request, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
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
        int detailsEmptyListVisibility = 0;
        java.lang.String requestHint = null;
        java.lang.String detailsEmptyListTitle = null;
        EmptyListViewModelContract Details = null;
        TextFieldViewModel Request = null;
        EventHistorySectionViewModelBase Presenter = mItems;
        boolean detailsEmptyListIsHidden = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xb is invalidate-all, the items and the empty-list slot. Example: a notice
            // from only the search model sets 0x4, which misses 0xb and hits 0xe, so the title is
            // left alone and only the search field is redone.
            if ((dirtyFlags & 0xbL) != 0) {
                if (Presenter != null) {
                    Details = Presenter.getEmptyListViewModel();
                }
                updateRegistration(0, Details);


                if (Details != null) {
                    detailsEmptyListIsHidden = Details.isHidden();
                    detailsEmptyListTitle = Details.getText();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(detailsEmptyListIsHidden) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // A hidden empty-list state makes the title GONE. With no items or no empty-list
                // state, the flag stays false, so the title shows with a null text.
                detailsEmptyListVisibility = detailsEmptyListIsHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (Presenter != null) {
                    Request = Presenter.getSearch();
                }
                // Re-registering moves slot 2 onto whatever search model the items now return, so
                // later notices come from the current one.
                updateRegistration(2, Request);


                if (Request != null) {
                    requestHint = Request.getPlaceholderText();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.searchField.setHint(requestHint);
            BindingAdapters.bindTextFieldViewModel(this.searchField, Request);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.historyTitle, detailsEmptyListTitle);
            this.historyTitle.setVisibility(detailsEmptyListVisibility);
        }
    }
}
