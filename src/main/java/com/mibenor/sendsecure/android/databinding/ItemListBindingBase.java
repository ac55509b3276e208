/*
 * Abstract binding base that holds the RecyclerView, search EditText and clear ImageView handed in
 * by a subclass constructor, plus a protected mItems slot typed as
 * EventHistorySectionViewModelBase; subclasses must implement setItems to accept that section
 * model.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemListBindingBase extends ViewDataBinding {
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.EditText searchField;
    public final android.widget.ImageView clearButton;
    protected com.mibenor.sendsecure.safebox.activity.history.EventHistorySectionViewModelBase mItems;

    protected ItemListBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.EditText searchField
        , android.widget.ImageView clearButton
    ) {
        // localFieldCount tells ViewDataBinding how many observable registrations the subclass
        // will use.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.searchField = searchField;
        this.clearButton = clearButton;
    }
    public abstract void setItems(com.mibenor.sendsecure.safebox.activity.history.EventHistorySectionViewModelBase Items);
}
