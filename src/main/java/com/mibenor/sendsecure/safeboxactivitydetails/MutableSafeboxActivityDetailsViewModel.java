/*
 * Holds the concrete state of the safebox activity details screen: a title label, a loading flag
 * and three section view models, each with a getter and a setter. Every setter compares the new
 * value with the stored one and stores it. Only on a real change does it enable the shared
 * properties object and push a snapshot naming the changed key into a subject. observe() returns
 * that subject, and data-binding callbacks go through a binder constructed from the same subject.
 * equals, hashCode and toString cover all five fields.
 */
package com.mibenor.sendsecure.safeboxactivitydetails;


import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel;
import com.mibenor.sendsecure.safebox.activity.history.EventHistorySectionViewModelBase;
import com.mibenor.sendsecure.activitydetails.viewmodel.ActivityDetailsViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class MutableSafeboxActivityDetailsViewModel
extends SafeboxActivityDetailsViewModel
{
  LabelState title;
  boolean isLoadingIndicatorVisible;
  BaseDetailsSectionViewModel detailsSectionViewModel;
  ActivityDetailsViewModelBase messagesSectionViewModel;
  EventHistorySectionViewModelBase eventHistorySectionViewModel;

  /**
   * Exposes the properties object declared further down as this model's settings.
   */
  @Override
  public com.dralanor.scratch.store.Settings getSettings()
  {
    return getProperties();
  }

  /**
   * Every setter pushes into this subject. It is also the stream that observe() hands out and the
   * source given to the binder on the next line. That binder is transient, so Java serialization
   * skips it.
   */
  private Subject<Store.Snapshot<SafeboxActivityDetailsViewModel>>
      observableValue = new Subject<>(false);
  private transient com.dralanor.scratch.binding.ObservableBinder<SafeboxActivityDetailsViewModel>
      observableHelper = new com.dralanor.scratch.binding.ObservableBinder<>(observableValue);

  @Override
  public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback)
  {
    observableHelper.addOnPropertyChangedCallback(callback);
  }

  public void setTitle(LabelState newValue)
  {
    // A null new value counts as a change only when the stored title is not null; otherwise equals
    // decides, so an equal but distinct LabelState emits nothing. For example, stored null with
    // new null gives false, and stored null with a new label gives true.
    boolean valueChanged = newValue != null ? !newValue.equals(title) : title != null;
    title = newValue;
    if (valueChanged)
    {
      // The enable call is made before subscribers are notified. The emitted object carries this
      // model and the key of the field that changed.
      properties.enable();
      observableValue.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this,
        SafeboxActivityDetailsProperties.title));
    }
  }

  public void setDetailsSectionViewModel(
      BaseDetailsSectionViewModel newValue)
  {
    boolean valueChanged = newValue != null ? !newValue
      .equals(detailsSectionViewModel) : detailsSectionViewModel != null;
    detailsSectionViewModel = newValue;
    if (valueChanged)
    {
      properties.enable();
      observableValue.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this,
        SafeboxActivityDetailsProperties.detailsSectionViewModel));
    }
  }

  public void setEventHistorySectionViewModel(
      EventHistorySectionViewModelBase newValue)
  {
    boolean valueChanged = newValue != null ? !newValue
      .equals(eventHistorySectionViewModel) : eventHistorySectionViewModel != null;
    eventHistorySectionViewModel = newValue;
    if (valueChanged)
    {
      properties.enable();
      observableValue.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this,
        SafeboxActivityDetailsProperties.eventHistorySectionViewModel));
    }
  }

  public void setMessagesSectionViewModel(
      ActivityDetailsViewModelBase newValue)
  {
    boolean valueChanged = newValue != null ? !newValue
      .equals(messagesSectionViewModel) : messagesSectionViewModel != null;
    messagesSectionViewModel = newValue;
    if (valueChanged)
    {
      properties.enable();
      observableValue.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this,
        SafeboxActivityDetailsProperties.messagesSectionViewModel));
    }
  }

  public void setIsLoadingIndicatorVisible(boolean newValue)
  {
    // A primitive flag needs no null handling, and setting it to its current value emits nothing.
    boolean valueChanged = newValue != isLoadingIndicatorVisible;
    isLoadingIndicatorVisible = newValue;
    if (valueChanged)
    {
      properties.enable();
      observableValue.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this,
        SafeboxActivityDetailsProperties.isLoadingIndicatorVisible));
    }
  }

  @Override
  public Observable<Store.Snapshot<SafeboxActivityDetailsViewModel>> observe()
  {
    return observableValue;
  }

  @Override
  public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback)
  {
    observableHelper.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public LabelState getTitle()
  {
    return title;
  }

  @Override
  public boolean isLoadingIndicatorVisible()
  {
    return isLoadingIndicatorVisible;
  }

  @Override
  public BaseDetailsSectionViewModel getDetailsSectionViewModel()
  {
    return detailsSectionViewModel;
  }

  @Override
  public ActivityDetailsViewModelBase getMessagesSectionViewModel()
  {
    return messagesSectionViewModel;
  }

  @Override
  public EventHistorySectionViewModelBase getEventHistorySectionViewModel()
  {
    return eventHistorySectionViewModel;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // Using getClass() instead of instanceof means a subclass instance such as the controller only
    // equals another instance of that exact class, and the cast below cannot fail.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    SafeboxActivityDetailsViewModel that = (SafeboxActivityDetailsViewModel)o;

    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that
        .getTitle() != null) {
      return false;
    }
    if (isLoadingIndicatorVisible() != that.isLoadingIndicatorVisible()) {
      return false;
    }
    if (getDetailsSectionViewModel() != null ? !getDetailsSectionViewModel()
      .equals(that.getDetailsSectionViewModel()) : that
      .getDetailsSectionViewModel() != null) {
      return false;
    }
    if (getMessagesSectionViewModel() != null ? !getMessagesSectionViewModel()
      .equals(that.getMessagesSectionViewModel()) : that
      .getMessagesSectionViewModel() != null) {
      return false;
    }
    if (getEventHistorySectionViewModel() != null ? !getEventHistorySectionViewModel()
      .equals(that.getEventHistorySectionViewModel()) : that
      .getEventHistorySectionViewModel() != null) {
      return false;
    }

    return true;
  }

  /**
   * Although declared below the setters, this field is initialized during this class's
   * construction, before any subclass constructor body runs. Setters called from a subclass
   * constructor therefore find it ready. It starts with the flags true and false.
   */
  private final SafeboxActivityDetailsProperties properties = new SafeboxActivityDetailsProperties(
    this, true, false);

  public SafeboxActivityDetailsProperties getProperties()
  {
    return properties;
  }

  @Override
  public int hashCode()
  {
    // Combines the five fields with multiplier 31, using 0 for null and 1 or 0 for the flag. For
    // example, all references null and loading true give 0, then 1, 31, 961, 29791.
    int result = getTitle() != null ? getTitle().hashCode() : 0;
    result = 31 * result + (isLoadingIndicatorVisible() ? 1 : 0);
    result = 31 * result + (getDetailsSectionViewModel() != null ? getDetailsSectionViewModel()
        .hashCode() : 0);
    result = 31 * result + (getMessagesSectionViewModel() != null ? getMessagesSectionViewModel()
        .hashCode() : 0);
    result = 31 * result + (getEventHistorySectionViewModel() != null ? getEventHistorySectionViewModel()
        .hashCode() : 0);
    return result;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("SafeboxActivityDetailsViewModel").append("{");

    sb.append("title=").append(title).append(", ");
    sb.append("isLoadingIndicatorVisible=").append(isLoadingIndicatorVisible).append(", ");
    sb.append("detailsSectionViewModel=").append(detailsSectionViewModel).append(", ");
    sb.append("messagesSectionViewModel=").append(messagesSectionViewModel).append(", ");
    sb.append("eventHistorySectionViewModel=").append(eventHistorySectionViewModel).append("}");

    return sb.toString();
  }
}
