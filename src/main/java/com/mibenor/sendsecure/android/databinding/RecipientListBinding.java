/*
 * Holds typed references to the recipient list screen's views and the BaseParticipantsViewModel
 * bound to them. The views are a search box, three recycler views for contacts, suggestions and
 * selected contacts, an empty label, an icon, an app bar and a toolbar. A concrete subclass finds
 * the views, passes them to the constructor and implements setViewModel. Callers reach the views
 * directly through the public final fields.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenor.sendsecure.safebox.participants.BaseParticipantsViewModel;

public abstract class RecipientListBinding extends ViewDataBinding {
    /**
     * Protected so the concrete binding can read it when it refreshes the views.
     */
    protected BaseParticipantsViewModel mViewModel;
    public final TextView emptyLabel;
    public final ImageView iconView;
    public final RecyclerView recipientListContacts;
    public final AutoCompleteTextView recipientListSearch;
    public final AppBarLayout safeboxRecipientAppBar;
    public final Toolbar safeboxRecipientToolbar;
    public final RecyclerView selectedContactsList;
    public final RecyclerView suggestionsList;
    /**
     * localFieldCount tells ViewDataBinding how many observable slots the subclass will register
     * listeners in; each view is stored once.
     */
    protected RecipientListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView emptyLabel
        , ImageView iconView
        , RecyclerView recipientListContacts
        , AutoCompleteTextView recipientListSearch
        , AppBarLayout safeboxRecipientAppBar
        , Toolbar safeboxRecipientToolbar
        , RecyclerView selectedContactsList
        , RecyclerView suggestionsList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLabel = emptyLabel;
        this.iconView = iconView;
        this.recipientListContacts = recipientListContacts;
        this.recipientListSearch = recipientListSearch;
        this.safeboxRecipientAppBar = safeboxRecipientAppBar;
        this.safeboxRecipientToolbar = safeboxRecipientToolbar;
        this.selectedContactsList = selectedContactsList;
        this.suggestionsList = suggestionsList;
    }
    public abstract void setViewModel(BaseParticipantsViewModel viewModel);
}
