/*
 * Holds the state behind the details section and reports each change. Every setter compares the
 * incoming value with the stored one, overwrites the field, and only when they differ calls
 * enable() on its SafeboxDetailProperties and pushes a ModelWithListeners snapshot, naming the
 * changed key, onto one Subject. Android data-binding callbacks are registered through an
 * ObservableBinder wrapping that Subject, observe() returns the Subject, and getSettings() returns
 * the properties. equals and hashCode cover all eleven fields, so both change whenever a setter
 * stores a different value.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import android.databinding.Observable.OnPropertyChangedCallback;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public class DetailsSectionViewModel extends BaseDetailsSectionViewModel {
  //region Listeners
  private Subject<Store.Snapshot<BaseDetailsSectionViewModel>> changeObservers = new Subject<>(false);
  /**
   * Wraps the same Subject that observe() returns; transient keeps it out of Java serialization.
   */
  private transient ObservableBinder<BaseDetailsSectionViewModel> changeDispatcher = new ObservableBinder<>(changeObservers);
  //endregion

  //region Properties
  boolean isLoadingIndicatorVisible;
  /**
   * These fields are package-private, so code in this package can write them directly, and such
   * writes emit no snapshot.
   */
  LabelState title;
  /**
   * Row slots are typed by the abstract base, so any BaseDetailsSectionRowViewModel, including
   * StaticDetailsSectionRowViewModel, can be placed here.
   */
  BaseDetailsSectionRowViewModel safeboxIdRow;
  BaseDetailsSectionRowViewModel createdAtRow;
  BaseDetailsSectionRowViewModel closeInRow;
  BaseDetailsSectionRowViewModel securityProfileRow;
  List<String> securityOptions;
  LabelState ownerTitle;
  List<ActivityViewModel> ownerActivity;
  LabelState participantsTitle;
  List<ActivityViewModel> participantsActivity;
  //endregion

  //region Private Members
  private final SafeboxDetailProperties properties = new SafeboxDetailProperties(this, true, false);
  //endregion

  //region SettingsProvider and Store implementation
  @Override
  public Settings getSettings() {
    // Returns the SafeboxDetailProperties built at construction with (this, true, false).
    return getProperties();
  }

  @Override
  public void addOnPropertyChangedCallback(final OnPropertyChangedCallback onChangeListener) {
    changeDispatcher.addCallback(onChangeListener);
  }

  @Override
  public void removeOnPropertyChangedCallback(final OnPropertyChangedCallback onChangeListener) {
    changeDispatcher.removeCallback(onChangeListener);
  }

  @Override
  public Observable<Store.Snapshot<BaseDetailsSectionViewModel>> observe() {
    // Hands out the Subject itself, so subscribers receive every snapshot the setters push.
    return changeObservers;
  }
  //endregion

  //region Setters
  public void setLoadingIndicatorVisible(final boolean loadingIndicatorVisible) {
    // Primitive comparison: setting true while already true emits nothing; going from false to
    // true writes the flag, calls enable() and emits a snapshot keyed by loadingIndicatorVisible.
    boolean nextValue = loadingIndicatorVisible != this.isLoadingIndicatorVisible;
    this.isLoadingIndicatorVisible = loadingIndicatorVisible;
    if (nextValue) {
      properties.enable();
      changeObservers.onNext(new ModelWithListeners<>(this, SafeboxDetailProperties.loadingIndicatorVisible));
    }
  }

  public void setTitle(final LabelState title) {
    // Null-safe change test: null to null or an equal LabelState gives false and no event, though
    // the field is still overwritten with the passed instance.
    boolean nextValue = title != null ? !title.equals(this.title) : this.title != null;
    this.title = title;
    if (nextValue) {
      properties.enable();
      changeObservers.onNext(new ModelWithListeners<>(this, SafeboxDetailProperties.title));
    }
  }

  public void setSafeboxIdRow(final BaseDetailsSectionRowViewModel safeboxIdRow) {
    // When the rows are DetailsSectionRowViewModel, they compare by exact class and both labels,
    // so a fresh row with the same labels replaces the field without notifying.
    boolean nextValue = safeboxIdRow != null ? !safeboxIdRow.equals(this.safeboxIdRow) : this.safeboxIdRow != null;
    this.safeboxIdRow = safeboxIdRow;
    if (nextValue) {
      properties.enable();
      changeObservers.onNext(new ModelWithListeners<>(this, SafeboxDetailProperties.safeboxIdRow));
    }
  }

  public void setSecurityOptions(final List<String> securityOptions) {
    // List.equals compares elements in order, so [a, b] replacing [b, a] emits, but a new list
    // with equal elements does not; passing back the same instance after changing it in place also
    // emits nothing.
    boolean nextValue = securityOptions != null ? !securityOptions.equals(this.securityOptions) : this.securityOptions != null;
    this.securityOptions = securityOptions;
    if (nextValue) {
      properties.enable();
      changeObservers.onNext(new ModelWithListeners<>(this, SafeboxDetailProperties.securityOptions));
    }
  }

  public void setOwnerActivity(final List<ActivityViewModel> ownerActivity) {
    // Owner activity follows the same list rule, with equality resting on each ActivityViewModel's
    // equals.
    boolean nextValue = ownerActivity != null ? !ownerActivity.equals(this.ownerActivity) : this.ownerActivity != null;
    this.ownerActivity = ownerActivity;
    if (nextValue) {
      properties.enable();
      changeObservers.onNext(new ModelWithListeners<>(this, SafeboxDetailProperties.ownerActivity));
    }
  }

  public void setOwnerTitle(final LabelState ownerTitle) {
    // Each setter fires at most one snapshot per call, keyed by its own SafeboxDetailProperties
    // entry, in the order the setters are called.
    boolean nextValue = ownerTitle != null ? !ownerTitle.equals(this.ownerTitle) : this.ownerTitle != null;
    this.ownerTitle = ownerTitle;
    if (nextValue) {
      properties.enable();
      changeObservers.onNext(new ModelWithListeners<>(this, SafeboxDetailProperties.ownerTitle));
    }
  }

  public void setCreatedAtRow(final BaseDetailsSectionRowViewModel createdAtRow) {
    // Same row rule as the safebox id row; the snapshot carries the createdAtRow key so listeners
    // can tell which row changed.
    boolean nextValue = createdAtRow != null ? !createdAtRow.equals(this.createdAtRow) : this.createdAtRow != null;
    this.createdAtRow = createdAtRow;
    if (nextValue) {
      properties.enable();
      changeObservers.onNext(new ModelWithListeners<>(this, SafeboxDetailProperties.createdAtRow));
    }
  }

  public void setParticipantsTitle(final LabelState participantsTitle) {
    boolean nextValue = participantsTitle != null ? !participantsTitle.equals(this.participantsTitle) : this.participantsTitle != null;
    this.participantsTitle = participantsTitle;
    if (nextValue) {
      properties.enable();
      changeObservers.onNext(new ModelWithListeners<>(this, SafeboxDetailProperties.participantsTitle));
    }
  }

  public void setParticipantsActivity(final List<ActivityViewModel> participantsActivity) {
    // Same list rule as owner activity, emitting under the participantsActivity key.
    boolean nextValue = participantsActivity != null ? !participantsActivity.equals(this.participantsActivity) : this.participantsActivity != null;
    this.participantsActivity = participantsActivity;
    if (nextValue) {
      properties.enable();
      changeObservers.onNext(new ModelWithListeners<>(this, SafeboxDetailProperties.participantsActivity));
    }
  }

  public void setCloseInRow(final BaseDetailsSectionRowViewModel closeInRow) {
    // Same row rule; an equal row stored here is silent.
    boolean nextValue = closeInRow != null ? !closeInRow.equals(this.closeInRow) : this.closeInRow != null;
    this.closeInRow = closeInRow;
    if (nextValue) {
      properties.enable();
      changeObservers.onNext(new ModelWithListeners<>(this, SafeboxDetailProperties.closeInRow));
    }
  }

  public void setSecurityProfileRow(final BaseDetailsSectionRowViewModel securityProfileRow) {
    // Same row rule, emitting under the securityProfileRow key.
    boolean nextValue = securityProfileRow != null ? !securityProfileRow.equals(this.securityProfileRow) : this.securityProfileRow != null;
    this.securityProfileRow = securityProfileRow;
    if (nextValue) {
      properties.enable();
      changeObservers.onNext(new ModelWithListeners<>(this, SafeboxDetailProperties.securityProfileRow));
    }
  }

  //endregion

  //region Getters
  @Override
  public boolean isLoadingIndicatorVisible() {
    // Getters return the stored references unchanged.
    return isLoadingIndicatorVisible;
  }

  @Override
  public LabelState getTitle() {
    return title;
  }

  @Override
  public BaseDetailsSectionRowViewModel getSafeboxIdRow() {
    return safeboxIdRow;
  }

  @Override
  public BaseDetailsSectionRowViewModel getCreatedAtRow() {
    return createdAtRow;
  }

  @Override
  public BaseDetailsSectionRowViewModel getCloseInRow() {
    return closeInRow;
  }

  @Override
  public BaseDetailsSectionRowViewModel getSecurityProfileRow() {
    return securityProfileRow;
  }
//endregion

  //region getProperties
  public SafeboxDetailProperties getProperties() {
    return properties;
  }
  //endregion

  //region override hashCode and equals
  @Override
  public boolean equals(Object o) {
    // Identity short-circuit, then an exact-class check so a subclass instance never equals this
    // one.
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    BaseDetailsSectionViewModel that = (BaseDetailsSectionViewModel) o;

    // Fields are compared in the same order hashCode folds them; row fields delegate to the row's
    // own equals, list fields to List.equals.
    if (isLoadingIndicatorVisible() != that.isLoadingIndicatorVisible()) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)
      return false;
    if (getSafeboxIdRow() != null ? !getSafeboxIdRow().equals(that.getSafeboxIdRow()) : that.getSafeboxIdRow() != null)
      return false;
    if (getCreatedAtRow() != null ? !getCreatedAtRow().equals(that.getCreatedAtRow()) : that.getCreatedAtRow() != null)
      return false;
    if (getCloseInRow() != null ? !getCloseInRow().equals(that.getCloseInRow()) : that.getCloseInRow() != null)
      return false;
    if (getSecurityProfileRow() != null ? !getSecurityProfileRow().equals(that.getSecurityProfileRow()) : that.getSecurityProfileRow() != null)
      return false;
    if (getSecurityOptions() != null ? !getSecurityOptions().equals(that.getSecurityOptions()) : that.getSecurityOptions() != null)
      return false;
    if (getOwnerTitle() != null ? !getOwnerTitle().equals(that.getOwnerTitle()) : that.getOwnerTitle() != null)
      return false;
    if (getOwnerActivity() != null ? !getOwnerActivity().equals(that.getOwnerActivity()) : that.getOwnerActivity() != null)
      return false;
    if (getParticipantsTitle() != null ? !getParticipantsTitle().equals(that.getParticipantsTitle()) : that.getParticipantsTitle() != null)
      return false;
    return getParticipantsActivity() != null ? getParticipantsActivity().equals(that.getParticipantsActivity()) : that.getParticipantsActivity() == null;

  }

  @Override
  public int hashCode() {
    // Seeds with 1 or 0 for the loading flag, then folds each field as 31 * result + hash, with
    // null counting as 0; with the flag off and only title set to a LabelState whose hash is 5,
    // the result is 5 * 31^9, wrapping in int arithmetic.
    int result = isLoadingIndicatorVisible() ? 1 : 0;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSafeboxIdRow() != null ? getSafeboxIdRow().hashCode() : 0);
    result = 31 * result + (getCreatedAtRow() != null ? getCreatedAtRow().hashCode() : 0);
    result = 31 * result + (getCloseInRow() != null ? getCloseInRow().hashCode() : 0);
    result = 31 * result + (getSecurityProfileRow() != null ? getSecurityProfileRow().hashCode() : 0);
    result = 31 * result + (getSecurityOptions() != null ? getSecurityOptions().hashCode() : 0);
    result = 31 * result + (getOwnerTitle() != null ? getOwnerTitle().hashCode() : 0);
    result = 31 * result + (getOwnerActivity() != null ? getOwnerActivity().hashCode() : 0);
    result = 31 * result + (getParticipantsTitle() != null ? getParticipantsTitle().hashCode() : 0);
    result = 31 * result + (getParticipantsActivity() != null ? getParticipantsActivity().hashCode() : 0);
    return result;
  }
//endregion

  //region toString
  @Override
  public String toString() {
    // Reads fields directly; rows print through their own toString, so
    // DetailsSectionRowViewModel{...} nests inside this string when the rows are that class.
    final StringBuilder sb = new StringBuilder("DetailsSectionViewModel{");
    sb.append("isLoadingIndicatorVisible=").append(isLoadingIndicatorVisible);
    sb.append(", title=").append(title);
    sb.append(", safeboxIdRow=").append(safeboxIdRow);
    sb.append(", createdAtRow=").append(createdAtRow);
    sb.append(", closeInRow=").append(closeInRow);
    sb.append(", securityProfileRow=").append(securityProfileRow);
    sb.append(", securityOptions=").append(securityOptions);
    sb.append(", ownerTitle=").append(ownerTitle);
    sb.append(", ownerActivity=").append(ownerActivity);
    sb.append(", participantsTitle=").append(participantsTitle);
    sb.append(", participantsActivity=").append(participantsActivity);
    sb.append('}');
    return sb.toString();
  }
  //endregion

  @Override
  public List<String> getSecurityOptions() {
    // Returns the stored list itself; changes made through it alter this model without any
    // snapshot being emitted.
    return securityOptions;
  }

  @Override
  public LabelState getOwnerTitle() {
    return ownerTitle;
  }

  @Override
  public List<ActivityViewModel> getOwnerActivity() {
    return ownerActivity;
  }

  @Override
  public LabelState getParticipantsTitle() {
    return participantsTitle;
  }

  @Override
  public List<ActivityViewModel> getParticipantsActivity() {
    return participantsActivity;
  }
}
