/*
 * Concrete row model that holds one participant's name label, completed-count label and
 * per-document download list, and publishes each change. Each setter applies a null-safe equality
 * test and stores the value. Only when the value differed does it enable the properties object and
 * push a ModelWithListeners, carrying the matching ParticipantDownloadsProperties key, into the
 * observers subject. That subject is returned by observe() and wrapped by the ObservableBinder
 * that serves Android data-binding callbacks.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public class ParticipantDownloadsViewModel extends ParticipantDownloadsViewModelBase {
  /**
   * These fields are package-private. ParticipantDownloadsSummaryViewModel fills them through the
   * setters; a direct write would emit no event.
   */
  LabelState participantName;

  LabelState downloadsCompleted;

  List<DocumentDownloadViewModelBase> downloads;

  /**
   * Must stay declared before dataBindingHelper, whose initialiser reads it.
   */
  private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<ParticipantDownloadsViewModelBase>> observers =
      new com.dralanor.scratch.core.observable.Subject<>(false);

  private transient com.dralanor.scratch.binding.ObservableBinder<ParticipantDownloadsViewModelBase> dataBindingHelper =
      new com.dralanor.scratch.binding.ObservableBinder<>(observers);

  /**
   * Starts with visible true and enabled false; a setter call that changes a value enables it.
   */
  private final ParticipantDownloadsProperties properties =
      new ParticipantDownloadsProperties(this, true, false);

  public ParticipantDownloadsViewModel() {
  }


  @Override
  public com.dralanor.scratch.store.Settings getSettings() {
    return getProperties();
  }

  public void setParticipantName(LabelState participantName) {
    // null to null is no change; otherwise equals decides. An equal value is still stored, but
    // silently.
    boolean hasChanged = participantName != null ? !participantName.equals(this.participantName) : this.participantName != null;

    this.participantName = participantName;

    if (hasChanged) {
      getProperties().enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantDownloadsProperties.participantName));
    }
  }

  public void setDownloads(List<DocumentDownloadViewModelBase> downloads) {
    // List equality is checked element by element in order, so replacing the list with an equal
    // one emits nothing.
    boolean hasChanged = downloads != null ? !downloads.equals(this.downloads) : this.downloads != null;

    this.downloads = downloads;

    if (hasChanged) {
      getProperties().enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantDownloadsProperties.downloads));
    }
  }

  @Override
  public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<ParticipantDownloadsViewModelBase>> observe() {
    // Returns the subject itself, so a subscriber sees every later change event of this instance.
    return observers;
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    dataBindingHelper.addOnPropertyChangedCallback(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    dataBindingHelper.removeOnPropertyChangedCallback(callback);
  }

  public void setDownloadsCompleted(LabelState downloadsCompleted) {
    boolean hasChanged = downloadsCompleted != null ? !downloadsCompleted.equals(this.downloadsCompleted) : this.downloadsCompleted != null;

    this.downloadsCompleted = downloadsCompleted;

    if (hasChanged) {
      getProperties().enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantDownloadsProperties.downloadsCompleted));
    }
  }

  @Override
  public LabelState getParticipantName() {
    return participantName;
  }

  @Override
  public LabelState getDownloadsCompleted() {
    return downloadsCompleted;
  }

  @Override
  public List<DocumentDownloadViewModelBase> getDownloads() {
    return downloads;
  }

  public ParticipantDownloadsProperties getProperties() {
    return properties;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so a ParticipantDownloadsSummaryViewModel never equals a
    // plain ParticipantDownloadsViewModel holding the same values. observers and properties are
    // not compared.
    if (o == null || getClass() != o.getClass()) return false;

    ParticipantDownloadsViewModelBase that = (ParticipantDownloadsViewModelBase) o;

    if (getParticipantName() != null ? !getParticipantName().equals(that.getParticipantName()) : that.getParticipantName() != null)
      return false;
    if (getDownloadsCompleted() != null ? !getDownloadsCompleted().equals(that.getDownloadsCompleted()) : that.getDownloadsCompleted() != null)
      return false;
    if (getDownloads() != null ? !getDownloads().equals(that.getDownloads()) : that.getDownloads() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the three fields that equals compares; with all three null the result is 0.
    int result = (getParticipantName() != null ? getParticipantName().hashCode() : 0);
    result = 31 * result + (getDownloadsCompleted() != null ? getDownloadsCompleted().hashCode() : 0);
    result = 31 * result + (getDownloads() != null ? getDownloads().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ParticipantDownloadsViewModel{" +
        "participantName=" + participantName +
        ", downloadsCompleted=" + downloadsCompleted +
        ", downloads=" + downloads +
        "}";
  }
}
