/*
 * Holds the state of the messages section of an activity-details screen and broadcasts each change
 * to it. Each setter compares the new value with the stored one and stores it. Only when the value
 * really changed does it enable the properties object and push a ModelWithListeners, naming the
 * matching MessagesSectionViewModelProperties key, into the observers subject. That one subject
 * backs observe() and also feeds the Android data-binding callbacks through the ObservableBinder,
 * so both kinds of listener get the same events. The base-class getters expose the fields under
 * other names; for example, getDateLabel returns title.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public class MessagesSectionViewModel extends ActivityDetailsViewModelBase {
  /**
   * These backing fields are package-private. Assigning one directly skips the change event that
   * its setter emits.
   */
  boolean loadingIndicatorVisible;

  LabelState title;

  LabelState subject;

  List<ActivityMessageViewModelBase> messages;

  LabelState downloadsTitle;

  List<ParticipantDownloadsViewModelBase> participantsDownloads;

  LabelState fingerprintFootnote;

  /**
   * This is the single event stream for the model: the setters publish to it, observe() returns
   * it, and dataBindingHelper wraps it. It must be declared before dataBindingHelper, whose
   * initialiser reads it.
   */
  private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<ActivityDetailsViewModelBase>> observers =
      new com.dralanor.scratch.core.observable.Subject<>(false);

  /**
   * Declared transient. It routes Android data-binding callback registration onto the observers
   * stream.
   */
  private transient com.dralanor.scratch.binding.ObservableBinder<ActivityDetailsViewModelBase> dataBindingHelper =
      new com.dralanor.scratch.binding.ObservableBinder<>(observers);

  /**
   * Created with visible true and enabled false. The first setter call that actually changes a
   * value calls enable() on it.
   */
  private final MessagesSectionViewModelProperties properties =
      new MessagesSectionViewModelProperties(this, true, false);

  public MessagesSectionViewModel() {
  }


  @Override
  public com.dralanor.scratch.store.Settings getSettings() {
    // Returns the same object as getProperties, so both callers share its state.
    return getProperties();
  }

  public void setTitle(LabelState title) {
    // Null-safe change test: null to null is no change, null to non-null or the reverse is a
    // change, and otherwise equals decides. An equal but distinct LabelState is still stored, but
    // no event is emitted.
    boolean hasChanged = title != null ? !title.equals(this.title) : this.title != null;

    this.title = title;

    if (hasChanged) {
      getProperties().enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, MessagesSectionViewModelProperties.title));
    }
  }

  /**
   * getDateLabel is the base-class name for the title field.
   */
  @Override
  public LabelState getDateLabel() {
    return title;
  }

  public void setMessages(List<ActivityMessageViewModelBase> messages) {
    // List equality compares elements in order, so passing a new list with the same elements
    // stores it without emitting an event.
    boolean hasChanged = messages != null ? !messages.equals(this.messages) : this.messages != null;

    this.messages = messages;

    if (hasChanged) {
      getProperties().enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, MessagesSectionViewModelProperties.messages));
    }
  }

  public void setLoadingIndicatorVisible(boolean loadingIndicatorVisible) {
    boolean hasChanged = loadingIndicatorVisible != this.loadingIndicatorVisible;

    this.loadingIndicatorVisible = loadingIndicatorVisible;

    if (hasChanged) {
      getProperties().enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, MessagesSectionViewModelProperties.isLoadingIndicatorVisible));
    }
  }

  @Override
  public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<ActivityDetailsViewModelBase>> observe() {
    // Returns the live subject itself, so a subscriber receives every later change event of this
    // instance.
    return observers;
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    dataBindingHelper.addOnPropertyChangedCallback(callback);
  }

  public void setSubject(LabelState subject) {
    boolean hasChanged = subject != null ? !subject.equals(this.subject) : this.subject != null;

    this.subject = subject;

    if (hasChanged) {
      getProperties().enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, MessagesSectionViewModelProperties.subject));
    }
  }

  public void setParticipantsDownloads(List<ParticipantDownloadsViewModelBase> participantsDownloads) {
    boolean hasChanged = participantsDownloads != null ? !participantsDownloads.equals(this.participantsDownloads) : this.participantsDownloads != null;

    this.participantsDownloads = participantsDownloads;

    if (hasChanged) {
      getProperties().enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, MessagesSectionViewModelProperties.participantsDownloads));
    }
  }

  public void setDownloadsTitle(LabelState downloadsTitle) {
    boolean hasChanged = downloadsTitle != null ? !downloadsTitle.equals(this.downloadsTitle) : this.downloadsTitle != null;

    this.downloadsTitle = downloadsTitle;

    if (hasChanged) {
      getProperties().enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, MessagesSectionViewModelProperties.downloadsTitle));
    }
  }

  /**
   * True while the section loads; the details stay hidden until then.
   */
  @Override
  public boolean isLoadingIndicatorVisible() {
    return loadingIndicatorVisible;
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    dataBindingHelper.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public List<ActivityMessageViewModelBase> getMessages() {
    return messages;
  }

  public void setFingerprintFootnote(LabelState fingerprintFootnote) {
    boolean hasChanged = fingerprintFootnote != null ? !fingerprintFootnote.equals(this.fingerprintFootnote) : this.fingerprintFootnote != null;

    this.fingerprintFootnote = fingerprintFootnote;

    if (hasChanged) {
      getProperties().enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, MessagesSectionViewModelProperties.fingerprintFootnote));
    }
  }

  /**
   * getDetailsLabel, getDetailItems and getDetailsValue expose downloadsTitle,
   * participantsDownloads and fingerprintFootnote, in that order.
   */
  @Override
  public LabelState getDetailsLabel() {
    return downloadsTitle;
  }

  @Override
  public List<ParticipantDownloadsViewModelBase> getDetailItems() {
    return participantsDownloads;
  }

  @Override
  public LabelState getDetailsValue() {
    return fingerprintFootnote;
  }

  /**
   * getDateValue exposes subject.
   */
  @Override
  public LabelState getDateValue() {
    return subject;
  }

  public MessagesSectionViewModelProperties getProperties() {
    return properties;
  }

  /**
   * Compares through the base-class getters and covers all seven fields; observers and properties
   * are not compared. Because it requires getClass equality, a subclass instance never equals a
   * plain MessagesSectionViewModel.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ActivityDetailsViewModelBase that = (ActivityDetailsViewModelBase) o;

    if (isLoadingIndicatorVisible() != that.isLoadingIndicatorVisible()) return false;
    if (getDateLabel() != null ? !getDateLabel().equals(that.getDateLabel()) : that.getDateLabel() != null)
      return false;
    if (getDateValue() != null ? !getDateValue().equals(that.getDateValue()) : that.getDateValue() != null)
      return false;
    if (getMessages() != null ? !getMessages().equals(that.getMessages()) : that.getMessages() != null)
      return false;
    if (getDetailsLabel() != null ? !getDetailsLabel().equals(that.getDetailsLabel()) : that.getDetailsLabel() != null)
      return false;
    if (getDetailItems() != null ? !getDetailItems().equals(that.getDetailItems()) : that.getDetailItems() != null)
      return false;
    if (getDetailsValue() != null ? !getDetailsValue().equals(that.getDetailsValue()) : that.getDetailsValue() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same getters as equals, so equal models hash alike. With loading visible and every
    // other field null, the result is 1 × 31^6 = 887503681.
    int result = (isLoadingIndicatorVisible() ? 1 : 0);
    result = 31 * result + (getDateLabel() != null ? getDateLabel().hashCode() : 0);
    result = 31 * result + (getDateValue() != null ? getDateValue().hashCode() : 0);
    result = 31 * result + (getMessages() != null ? getMessages().hashCode() : 0);
    result = 31 * result + (getDetailsLabel() != null ? getDetailsLabel().hashCode() : 0);
    result = 31 * result + (getDetailItems() != null ? getDetailItems().hashCode() : 0);
    result = 31 * result + (getDetailsValue() != null ? getDetailsValue().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads the fields directly and labels them by their own names, not by the base-class getter
    // names.
    return "MessagesSectionViewModel{" +
        "isLoadingIndicatorVisible=" + loadingIndicatorVisible +
        ", title=" + title +
        ", subject=" + subject +
        ", messages=" + messages +
        ", downloadsTitle=" + downloadsTitle +
        ", participantsDownloads=" + participantsDownloads +
        ", fingerprintFootnote=" + fingerprintFootnote +
        "}";
  }
}
