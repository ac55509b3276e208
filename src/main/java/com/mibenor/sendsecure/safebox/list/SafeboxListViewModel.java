/*
 * Declares the state of the whole safebox list screen: title and subtitle, error, date, count and
 * footer labels, sort controls, two buttons, the row view models, the statuses and a count. It
 * implements Observable, SettingsProvider and Store over itself, and concrete subclasses supply
 * every getter.
 */
package com.mibenor.sendsecure.safebox.list;

import android.databinding.Observable;

import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.safebox.filters.FiltersHeaderViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.List;

public abstract class SafeboxListViewModel implements Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<SafeboxListViewModel> {

    public abstract boolean isLoading() ;

    public abstract EmptyListViewModelContract getSort() ;

    public abstract LabelState getTitle() ;

    public abstract LabelState getSubtitle() ;

    public abstract LabelState getErrorMessage() ;

    public abstract LabelState getDateLabel() ;

    public abstract LabelState getCountLabel() ;

    public abstract TextFieldViewModel getSortOrder() ;

    public abstract LabelState getFooterLabel() ;

    public abstract FiltersHeaderViewModel getSortSelection() ;

    public abstract BaseViewModel getPrimaryButton() ;

    public abstract BaseViewModel getSecondaryButton() ;

    public abstract List<AbstractSafeboxViewModel> getItems() ;

    public abstract List<Safebox.SafeboxStatus> getStatuses() ;

    /**
     * Boxed Integer, so an implementation is free to return null.
     */
    public abstract Integer getCount() ;

    /**
     * Show and hide hooks that do nothing unless a subclass overrides them.
     */
    public void onShow() { }

    public void onHide( ) { }
}
