/*
 * Holds the event history section's five values and reports each real change to data-binding
 * callbacks and store observers through one shared changes subject. Every setter follows the same
 * order: detect a change, store the value, then, only if it changed, invalidate the properties and
 * publish a change naming that value's key. Invalidation comes before publishing in every setter.
 * The searchable section subclass drives this class only through these setters.
 */
package com.mibenor.sendsecure.safebox.activity.history;

import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.List;

public class EventHistorySectionViewModel extends EventHistorySectionViewModelBase {

  boolean isLoadingIndicatorVisible;
  LabelState title;
  TextFieldViewModel search;
  /**
   * Kept as given by the setter; the getter returns this same list.
   */
  List<EventHistoryViewModelBase> eventHistoryList;
  EmptyListViewModelContract emptyListViewModel;
  private Subject<Store.Snapshot<EventHistorySectionViewModelBase>> changes = new Subject<>(false);
  /**
   * Declared after changes because field initializers run top to bottom and the binder needs that
   * subject.
   */
  private transient ObservableBinder<EventHistorySectionViewModelBase> binder = new ObservableBinder<>(changes);
  /**
   * Built with overrideAnimated true and animated false; getSettings hands it out.
   */
  private final EventHistorySectionProperties properties = new EventHistorySectionProperties(this, true, false);

  @Override
  public Settings getSettings() {
    return getProperties();
  }

  @Override
  public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
    binder.addOnPropertyChangedCallback(callback);
  }

  public void setTitle(LabelState title) {
    // Null-safe check: null over null, or an equal title, changes nothing and publishes nothing.
    boolean changed = title != null ? !title.equals(this.title) : this.title != null;
    this.title = title;
    if (changed) {
      properties.invalidate();
      changes.onNext(new ModelWithListeners<>(this, EventHistorySectionProperties.titleProperty));
    }
  }

  public void setSearch(TextFieldViewModel search) {
    boolean changed = search != null ? !search.equals(this.search) : this.search != null;
    this.search = search;
    if (changed) {
      properties.invalidate();
      changes.onNext(new ModelWithListeners<>(this, EventHistorySectionProperties.searchProperty));
    }
  }

  public void setEmptyListViewModel(EmptyListViewModelContract emptyListViewModel) {
    boolean changed = emptyListViewModel != null
        ? !emptyListViewModel.equals(this.emptyListViewModel)
        : this.emptyListViewModel != null;
    this.emptyListViewModel = emptyListViewModel;
    if (changed) {
      properties.invalidate();
      changes.onNext(new ModelWithListeners<>(this, EventHistorySectionProperties.emptyListViewModelProperty));
    }
  }

  public void setEventHistoryList(List<EventHistoryViewModelBase> eventHistoryList) {
    // Uses List.equals, so a different list instance holding equal elements in the same order
    // counts as unchanged and publishes no event.
    boolean changed = eventHistoryList != null
        ? !eventHistoryList.equals(this.eventHistoryList)
        : this.eventHistoryList != null;
    this.eventHistoryList = eventHistoryList;
    if (changed) {
      properties.invalidate();
      changes.onNext(new ModelWithListeners<>(this, EventHistorySectionProperties.eventHistoryListProperty));
    }
  }

  public void setIsLoadingIndicatorVisible(boolean isLoadingIndicatorVisible) {
    // The flag is primitive, so a plain comparison decides the change; setting the current value
    // again is silent.
    boolean changed = isLoadingIndicatorVisible != this.isLoadingIndicatorVisible;
    this.isLoadingIndicatorVisible = isLoadingIndicatorVisible;
    if (changed) {
      properties.invalidate();
      changes.onNext(new ModelWithListeners<>(this, EventHistorySectionProperties.isLoadingIndicatorVisibleProperty));
    }
  }

  /**
   * Store observers receive the same change events that drive the data-binding callbacks.
   */
  @Override
  public Observable<Store.Snapshot<EventHistorySectionViewModelBase>> observe() {
    return changes;
  }

  @Override
  public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
    binder.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public boolean isLoadingIndicatorVisible() {
    return isLoadingIndicatorVisible;
  }

  @Override
  public LabelState getTitle() {
    return title;
  }

  @Override
  public TextFieldViewModel getSearch() {
    return search;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only an instance of exactly the same class can be equal; a subclass instance never equals a
    // plain section, even with identical values.
    if (o != null && getClass() == o.getClass()) {
      EventHistorySectionViewModelBase other = (EventHistorySectionViewModelBase) o;
      if (isLoadingIndicatorVisible() != other.isLoadingIndicatorVisible()) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(other.getTitle()) : other.getTitle() != null) {
        return false;
      }
      if (getSearch() != null ? !getSearch().equals(other.getSearch()) : other.getSearch() != null) {
        return false;
      }
      if (getEventHistoryList() != null
          ? !getEventHistoryList().equals(other.getEventHistoryList())
          : other.getEventHistoryList() != null) {
        return false;
      }
      if (getEmptyListViewModel() != null
          ? !getEmptyListViewModel().equals(other.getEmptyListViewModel())
          : other.getEmptyListViewModel() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public List<EventHistoryViewModelBase> getEventHistoryList() {
    return eventHistoryList;
  }

  @Override
  public EmptyListViewModelContract getEmptyListViewModel() {
    return emptyListViewModel;
  }

  @Override
  public int hashCode() {
    // Combines the fields in order with a 31 multiplier, counting each null as 0. With the flag
    // true and every other value null, this gives 31^4 = 923521.
    return (((((isLoadingIndicatorVisible() ? 1 : 0) + 0) * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31
        + (getSearch() != null ? getSearch().hashCode() : 0)) * 31
        + (getEventHistoryList() != null ? getEventHistoryList().hashCode() : 0)) * 31
        + (getEmptyListViewModel() != null ? getEmptyListViewModel().hashCode() : 0);
  }

  public EventHistorySectionProperties getProperties() {
    return properties;
  }

  @Override
  public String toString() {
    return "EventHistorySectionViewModel{isLoadingIndicatorVisible=" + isLoadingIndicatorVisible + ", title=" + title
        + ", search=" + search + ", eventHistoryList=" + eventHistoryList + ", emptyListViewModel="
        + emptyListViewModel + "}";
  }
}
