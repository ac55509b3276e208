/*
 * Holds one event history row as four labels: a date label and value, and a details label and
 * value. It reports each real change to data-binding callbacks and store observers through one
 * shared changes subject. Each setter detects a change with a null-safe equals and stores the
 * value. Only when the value differs does it invalidate the bindings object and publish a change
 * naming the matching key from EventHistoryBindings. Equality and hashing cover all four labels,
 * so two rows showing the same labels are equal.
 */
package com.mibenor.sendsecure.safebox.activity.history;

import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class EventHistoryViewModel extends EventHistoryViewModelBase {

  LabelState dateLabel;
  LabelState dateValue;
  LabelState detailsLabel;
  LabelState detailsValue;
  private Subject<Store.Snapshot<EventHistoryViewModelBase>> changes = new Subject<>(false);
  /**
   * Declared after changes, since initializers run in order and the binder is built on that
   * subject; the callbacks registered with the binder are fed by it.
   */
  private transient ObservableBinder<EventHistoryViewModelBase> binder = new ObservableBinder<>(changes);
  /**
   * Bindings object built with overrideAnimated true and animated false; its class supplies the
   * keys, and getSettings and getProperties both return it.
   */
  private final EventHistoryBindings properties = new EventHistoryBindings(this, true, false);

  @Override
  public Settings getSettings() {
    return getProperties();
  }

  @Override
  public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
    binder.addOnPropertyChangedCallback(callback);
  }

  public void setDateLabel(LabelState dateLabel) {
    // Null over null, or an equal label, is silent: no invalidation and no event.
    boolean changed = dateLabel != null ? !dateLabel.equals(this.dateLabel) : this.dateLabel != null;
    this.dateLabel = dateLabel;
    if (changed) {
      properties.invalidate();
      changes.onNext(new ModelWithListeners<>(this, EventHistoryBindings.dateLabelProperty));
    }
  }

  @Override
  public Observable<Store.Snapshot<EventHistoryViewModelBase>> observe() {
    return changes;
  }

  @Override
  public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
    binder.removeOnPropertyChangedCallback(callback);
  }

  /**
   * Follows the same null-safe change rule as setDateLabel, publishing the date value key.
   */
  public void setDateValue(LabelState dateValue) {
    boolean changed = dateValue != null ? !dateValue.equals(this.dateValue) : this.dateValue != null;
    this.dateValue = dateValue;
    if (changed) {
      properties.invalidate();
      changes.onNext(new ModelWithListeners<>(this, EventHistoryBindings.dateValueProperty));
    }
  }

  @Override
  public LabelState getDateLabel() {
    return dateLabel;
  }

  /**
   * Follows the same change rule; the published event names the details label key.
   */
  public void setDetailsLabel(LabelState detailsLabel) {
    boolean changed = detailsLabel != null ? !detailsLabel.equals(this.detailsLabel) : this.detailsLabel != null;
    this.detailsLabel = detailsLabel;
    if (changed) {
      properties.invalidate();
      changes.onNext(new ModelWithListeners<>(this, EventHistoryBindings.detailsLabelProperty));
    }
  }

  @Override
  public LabelState getDateValue() {
    return dateValue;
  }

  public void setDetailsValue(LabelState detailsValue) {
    boolean changed = detailsValue != null ? !detailsValue.equals(this.detailsValue) : this.detailsValue != null;
    this.detailsValue = detailsValue;
    if (changed) {
      properties.invalidate();
      changes.onNext(new ModelWithListeners<>(this, EventHistoryBindings.detailsValueProperty));
    }
  }

  @Override
  public LabelState getDetailsLabel() {
    return detailsLabel;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact-class check: a subclass instance is never equal to a plain row, even with the same
    // labels.
    if (o != null && getClass() == o.getClass()) {
      EventHistoryViewModelBase other = (EventHistoryViewModelBase) o;
      if (getDateLabel() != null ? !getDateLabel().equals(other.getDateLabel()) : other.getDateLabel() != null) {
        return false;
      }
      if (getDateValue() != null ? !getDateValue().equals(other.getDateValue()) : other.getDateValue() != null) {
        return false;
      }
      if (getDetailsLabel() != null
          ? !getDetailsLabel().equals(other.getDetailsLabel())
          : other.getDetailsLabel() != null) {
        return false;
      }
      if (getDetailsValue() != null
          ? !getDetailsValue().equals(other.getDetailsValue())
          : other.getDetailsValue() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public LabelState getDetailsValue() {
    return detailsValue;
  }

  public EventHistoryBindings getProperties() {
    return properties;
  }

  @Override
  public int hashCode() {
    // Combines the labels in field order with a 31 multiplier and 0 for each null; all four labels
    // null gives 0.
    return ((((getDateLabel() != null ? getDateLabel().hashCode() : 0) + 0) * 31
        + (getDateValue() != null ? getDateValue().hashCode() : 0)) * 31
        + (getDetailsLabel() != null ? getDetailsLabel().hashCode() : 0)) * 31
        + (getDetailsValue() != null ? getDetailsValue().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "EventHistoryViewModel{dateLabel=" + dateLabel + ", dateValue=" + dateValue + ", detailsLabel="
        + detailsLabel + ", detailsValue=" + detailsValue + "}";
  }
}
