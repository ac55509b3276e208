/*
 * Holds a participant status popup's label and reports each real change in two ways: to
 * data-binding callbacks through the binder, and to store observers through the changes subject
 * that both share. A setter call compares the new label with the old one and stores it. Only when
 * they differ does it invalidate the properties and publish a change naming the label key.
 * Equality and hashing use the label alone.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class ParticipantStatusPopupViewModel extends ParticipantStatusPopupViewModelBase {

  LabelState participantStatusLabel;
  /**
   * Publishes one ModelWithListeners for each setter call that actually changes a value.
   */
  private Subject<Store.Snapshot<ParticipantStatusPopupViewModelBase>> changes = new Subject<>(false);
  /**
   * Must be declared after changes, since field initializers run in order and the binder is built
   * on that subject.
   */
  private transient ObservableBinder<ParticipantStatusPopupViewModelBase> binder = new ObservableBinder<>(changes);
  /**
   * Built with overrideAnimated true and animated false, and returned as this model's settings.
   */
  private final ParticipantStatusPopupProperties properties = new ParticipantStatusPopupProperties(this, true, false);

  @Override
  public Settings getSettings() {
    return getProperties();
  }

  @Override
  public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
    binder.addOnPropertyChangedCallback(callback);
  }

  public void setParticipantStatusLabel(LabelState participantStatusLabel) {
    // Null-safe comparison: setting null over null, or a label equal to the current one, publishes
    // nothing.
    boolean changed = participantStatusLabel != null
        ? !participantStatusLabel.equals(this.participantStatusLabel)
        : this.participantStatusLabel != null;
    this.participantStatusLabel = participantStatusLabel;
    if (changed) {
      // Settings are invalidated before the event is published, so listeners read up-to-date
      // values.
      properties.invalidate();
      changes.onNext(new ModelWithListeners(this, ParticipantStatusPopupProperties.participantStatusLabelProperty));
    }
  }

  @Override
  public Observable<Store.Snapshot<ParticipantStatusPopupViewModelBase>> observe() {
    return changes;
  }

  @Override
  public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
    binder.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public LabelState getParticipantStatusLabel() {
    return participantStatusLabel;
  }

  public ParticipantStatusPopupProperties getProperties() {
    return properties;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null && getClass() == o.getClass()) {
      ParticipantStatusPopupViewModelBase other = (ParticipantStatusPopupViewModelBase) o;
      if (getParticipantStatusLabel() != null
          ? !getParticipantStatusLabel().equals(other.getParticipantStatusLabel())
          : other.getParticipantStatusLabel() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Returns the label's hash, or 0 for a null label, matching equals, which compares only the
    // label.
    return 0 + (getParticipantStatusLabel() != null ? getParticipantStatusLabel().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ParticipantStatusPopupViewModel{participantStatusLabel=" + participantStatusLabel + "}";
  }
}
