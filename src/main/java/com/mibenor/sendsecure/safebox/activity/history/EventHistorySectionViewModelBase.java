/*
 * Abstract read side of the event history section: the five getters that equality, hashing and
 * binding rely on. It also has a dispose hook that does nothing unless a subclass overrides it, as
 * the searchable section does to cancel its search subscription.
 */
package com.mibenor.sendsecure.safebox.activity.history;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.List;

public abstract class EventHistorySectionViewModelBase implements android.databinding.Observable, SettingsProvider,
    Store<EventHistorySectionViewModelBase> {

  public abstract boolean isLoadingIndicatorVisible();

  public abstract LabelState getTitle();

  public abstract TextFieldViewModel getSearch();

  public abstract List<EventHistoryViewModelBase> getEventHistoryList();

  public abstract EmptyListViewModelContract getEmptyListViewModel();

  public void dispose(){}
}
