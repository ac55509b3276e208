/*
 * Holds the seventeen properties of the service selection model and announces each change. Every
 * setter stores its value, but only when that value differs from the old one does it enable the
 * binding keys and push a snapshot naming the changed property to the observers subject. A value
 * differs when equals says so or when exactly one of the two is null. That subject feeds the
 * observe() subscribers and, through an ObservableBinder built on it, the Android data-binding
 * callbacks. equals and hashCode cover only the seventeen properties, so the observer and binding
 * helpers never affect equality.
 */
package com.mibenor.sendsecure.serviceselection;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

public class ServiceSelectionViewModelImpl extends ServiceSelectionViewModel {
  /**
   * Fields have package access; writing one directly instead of through its setter skips the
   * change notification.
   */
  ServiceType layout;

  BaseViewModel closeButton;

  BaseViewModel backButton;

  LabelState instructionsLabel;

  LabelState welcomeLabel;

  BaseViewModel cloudButton;

  LabelState orLabel;

  BaseViewModel onPremiseButton;

  LabelState cloudLabel;

  LabelState onPremiseLabel;

  BaseViewModel changeServiceButton;

  BaseViewModel saveButton;

  LabelState cloudInstructionsLabel;

  TextFieldViewModel cloudAccountTextField;

  LabelState onPremiseInstructionsLabel;

  TextFieldViewModel onPremiseHostNameTextField;

  TextFieldViewModel onPremiseAccountTextField;

  /**
   * The single stream of change snapshots; observe() returns it as is, and observerHelper wraps
   * it.
   */
  private Subject<com.dralanor.scratch.store.Store.Snapshot<ServiceSelectionViewModel>> observers = new Subject<>(false);

  /**
   * Being transient, it is left out of Java serialization; because it is built over the same
   * subject, data-binding callbacks hear the same changes as observe() subscribers.
   */
  private transient com.dralanor.scratch.binding.ObservableBinder<ServiceSelectionViewModel> observerHelper = new com.dralanor.scratch.binding.ObservableBinder<>(observers);

  /**
   * The settings object returned by getSettings and getBinding; each setter that detects a change
   * calls enable on it before notifying.
   */
  private final ServiceSelectionViewKeys bindingHelper = new ServiceSelectionViewKeys(this, true, false);

  /**
   * Satisfies SettingsProvider with the binding keys object, so ServiceSelectionViewKeys must be a
   * Settings type.
   */
  @Override
  public com.dralanor.scratch.store.Settings getSettings() {
    return getBinding();
  }

  @Override
  public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback _listener) {
    // Registration is delegated; this class keeps no callback list of its own.
    this.observerHelper.addOnPropertyChangedCallback(_listener);
  }

  /**
   * The change test treats two nulls as equal and otherwise uses the new value's equals. Examples:
   * old null and new CLOUD fires; old CLOUD and new CLOUD is stored without firing; old CLOUD and
   * new null fires. The field is assigned even when nothing fires.
   */
  public void setLayout(final ServiceType layout) {
    boolean attributeNotNull = (layout != null);
    boolean attributeChanged = attributeNotNull ? !layout.equals(this.layout) : this.layout != null;
    this.layout = layout;
    // Enable is called before the snapshot is pushed, so observers receiving it find the binding
    // already enabled.
    if (attributeChanged) {
      bindingHelper.enable();
      // Each snapshot carries the whole model plus the key of the one property that changed, so a
      // subscriber can tell which getter to read again.
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.layout));
    }
  }

  /**
   * Same change test as setLayout; for view models it rests on their equals, so if a button's
   * equals compares identity, every new instance fires even with identical content.
   */
  public void setCloseButton(final BaseViewModel closeButton) {
    boolean attributeNotNull = (closeButton != null);
    boolean attributeChanged = attributeNotNull ? !closeButton.equals(this.closeButton) : this.closeButton != null;
    this.closeButton = closeButton;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.closeButton));
    }
  }

  /**
   * Notifies under its own key; every setter here uses the ServiceSelectionViewKeys constant named
   * after its property.
   */
  public void setInstructionsLabel(final LabelState instructionsLabel) {
    boolean attributeNotNull = (instructionsLabel != null);
    boolean attributeChanged = attributeNotNull ? !instructionsLabel.equals(this.instructionsLabel) : this.instructionsLabel != null;
    this.instructionsLabel = instructionsLabel;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.instructionsLabel));
    }
  }

  /**
   * Setting the same text field object again fires nothing; a different object whose equals
   * reports a match is stored without firing.
   */
  public void setCloudAccountTextField(final TextFieldViewModel cloudAccountTextField) {
    boolean attributeNotNull = (cloudAccountTextField != null);
    boolean attributeChanged = attributeNotNull ? !cloudAccountTextField.equals(this.cloudAccountTextField) : this.cloudAccountTextField != null;
    this.cloudAccountTextField = cloudAccountTextField;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.cloudAccountTextField));
    }
  }

  public void setBackButton(final BaseViewModel backButton) {
    boolean attributeNotNull = (backButton != null);
    boolean attributeChanged = attributeNotNull ? !backButton.equals(this.backButton) : this.backButton != null;
    this.backButton = backButton;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.backButton));
    }
  }

  public void setWelcomeLabel(final LabelState welcomeLabel) {
    boolean attributeNotNull = (welcomeLabel != null);
    boolean attributeChanged = attributeNotNull ? !welcomeLabel.equals(this.welcomeLabel) : this.welcomeLabel != null;
    this.welcomeLabel = welcomeLabel;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.welcomeLabel));
    }
  }

  /**
   * The host name and account fields for on-premise each notify separately, so filling both fires
   * two snapshots.
   */
  public void setOnPremiseHostNameTextField(final TextFieldViewModel onPremiseHostNameTextField) {
    boolean attributeNotNull = (onPremiseHostNameTextField != null);
    boolean attributeChanged = attributeNotNull ? !onPremiseHostNameTextField.equals(this.onPremiseHostNameTextField) : this.onPremiseHostNameTextField != null;
    this.onPremiseHostNameTextField = onPremiseHostNameTextField;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.onPremiseHostNameTextField));
    }
  }

  public void setCloudButton(final BaseViewModel cloudButton) {
    boolean attributeNotNull = (cloudButton != null);
    boolean attributeChanged = attributeNotNull ? !cloudButton.equals(this.cloudButton) : this.cloudButton != null;
    this.cloudButton = cloudButton;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.cloudButton));
    }
  }

  public void setOrLabel(final LabelState orLabel) {
    boolean attributeNotNull = (orLabel != null);
    boolean attributeChanged = attributeNotNull ? !orLabel.equals(this.orLabel) : this.orLabel != null;
    this.orLabel = orLabel;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.orLabel));
    }
  }

  public void setOnPremiseAccountTextField(final TextFieldViewModel onPremiseAccountTextField) {
    boolean attributeNotNull = (onPremiseAccountTextField != null);
    boolean attributeChanged = attributeNotNull ? !onPremiseAccountTextField.equals(this.onPremiseAccountTextField) : this.onPremiseAccountTextField != null;
    this.onPremiseAccountTextField = onPremiseAccountTextField;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.onPremiseAccountTextField));
    }
  }

  public void setOnPremiseButton(final BaseViewModel onPremiseButton) {
    boolean attributeNotNull = (onPremiseButton != null);
    boolean attributeChanged = attributeNotNull ? !onPremiseButton.equals(this.onPremiseButton) : this.onPremiseButton != null;
    this.onPremiseButton = onPremiseButton;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.onPremiseButton));
    }
  }

  public void setCloudLabel(final LabelState cloudLabel) {
    boolean attributeNotNull = (cloudLabel != null);
    boolean attributeChanged = attributeNotNull ? !cloudLabel.equals(this.cloudLabel) : this.cloudLabel != null;
    this.cloudLabel = cloudLabel;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.cloudLabel));
    }
  }

  public void setChangeServiceButton(final BaseViewModel changeServiceButton) {
    boolean attributeNotNull = (changeServiceButton != null);
    boolean attributeChanged = attributeNotNull ? !changeServiceButton.equals(this.changeServiceButton) : this.changeServiceButton != null;
    this.changeServiceButton = changeServiceButton;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.changeServiceButton));
    }
  }

  public void setOnPremiseLabel(final LabelState onPremiseLabel) {
    boolean attributeNotNull = (onPremiseLabel != null);
    boolean attributeChanged = attributeNotNull ? !onPremiseLabel.equals(this.onPremiseLabel) : this.onPremiseLabel != null;
    this.onPremiseLabel = onPremiseLabel;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.onPremiseLabel));
    }
  }

  /**
   * Like the other setters, a null argument clears the property and fires only if it was set
   * before.
   */
  public void setSaveButton(final BaseViewModel saveButton) {
    boolean attributeNotNull = (saveButton != null);
    boolean attributeChanged = attributeNotNull ? !saveButton.equals(this.saveButton) : this.saveButton != null;
    this.saveButton = saveButton;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.saveButton));
    }
  }

  public void setCloudInstructionsLabel(final LabelState cloudInstructionsLabel) {
    boolean attributeNotNull = (cloudInstructionsLabel != null);
    boolean attributeChanged = attributeNotNull ? !cloudInstructionsLabel.equals(this.cloudInstructionsLabel) : this.cloudInstructionsLabel != null;
    this.cloudInstructionsLabel = cloudInstructionsLabel;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.cloudInstructionsLabel));
    }
  }

  public void setOnPremiseInstructionsLabel(final LabelState onPremiseInstructionsLabel) {
    boolean attributeNotNull = (onPremiseInstructionsLabel != null);
    boolean attributeChanged = attributeNotNull ? !onPremiseInstructionsLabel.equals(this.onPremiseInstructionsLabel) : this.onPremiseInstructionsLabel != null;
    this.onPremiseInstructionsLabel = onPremiseInstructionsLabel;
    if (attributeChanged) {
      bindingHelper.enable();
      observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ServiceSelectionViewKeys.onPremiseInstructionsLabel));
    }
  }

  /**
   * Delegated to the same helper that received the callback.
   */
  @Override
  public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback _listener) {
    this.observerHelper.removeOnPropertyChangedCallback(_listener);
  }

  /**
   * Returns the subject itself, so subscribers get each later snapshot pushed by the setters.
   */
  @Override
  public Observable<com.dralanor.scratch.store.Store.Snapshot<ServiceSelectionViewModel>> observe() {
    return observers;
  }

  /**
   * Getters return the stored references unchanged; a property that was never set reads as null.
   */
  @Override
  public ServiceType getLayout() {
    return layout;
  }

  @Override
  public BaseViewModel getCloseButton() {
    return closeButton;
  }

  @Override
  public BaseViewModel getBackButton() {
    return backButton;
  }

  @Override
  public LabelState getInstructionsLabel() {
    return instructionsLabel;
  }

  @Override
  public LabelState getWelcomeLabel() {
    return welcomeLabel;
  }

  @Override
  public BaseViewModel getCloudButton() {
    return cloudButton;
  }

  @Override
  public LabelState getOrLabel() {
    return orLabel;
  }

  @Override
  public BaseViewModel getOnPremiseButton() {
    return onPremiseButton;
  }

  @Override
  public LabelState getCloudLabel() {
    return cloudLabel;
  }

  @Override
  public LabelState getOnPremiseLabel() {
    return onPremiseLabel;
  }

  @Override
  public BaseViewModel getChangeServiceButton() {
    return changeServiceButton;
  }

  @Override
  public BaseViewModel getSaveButton() {
    return saveButton;
  }

  @Override
  public LabelState getCloudInstructionsLabel() {
    return cloudInstructionsLabel;
  }

  @Override
  public TextFieldViewModel getCloudAccountTextField() {
    return cloudAccountTextField;
  }

  @Override
  public LabelState getOnPremiseInstructionsLabel() {
    return onPremiseInstructionsLabel;
  }

  @Override
  public TextFieldViewModel getOnPremiseHostNameTextField() {
    return onPremiseHostNameTextField;
  }

  @Override
  public TextFieldViewModel getOnPremiseAccountTextField() {
    return onPremiseAccountTextField;
  }


  /**
   * Gives typed access to the same object that getSettings returns.
   */
  public ServiceSelectionViewKeys getBinding() {
    return bindingHelper;
  }

  /**
   * Uses getClass, so a subclass instance never equals a ServiceSelectionViewModelImpl even with
   * the same properties. The cast cannot fail after that check. Properties are compared in getter
   * order, null matches only null, and the first mismatch returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ServiceSelectionViewModel that = (ServiceSelectionViewModel) o;
    if (getLayout() != null ? !getLayout().equals(that.getLayout()) : that.getLayout() != null) return false;
    if (getCloseButton() != null ? !getCloseButton().equals(that.getCloseButton()) : that.getCloseButton() != null) return false;
    if (getBackButton() != null ? !getBackButton().equals(that.getBackButton()) : that.getBackButton() != null) return false;
    if (getInstructionsLabel() != null ? !getInstructionsLabel().equals(that.getInstructionsLabel()) : that.getInstructionsLabel() != null) return false;
    if (getWelcomeLabel() != null ? !getWelcomeLabel().equals(that.getWelcomeLabel()) : that.getWelcomeLabel() != null) return false;
    if (getCloudButton() != null ? !getCloudButton().equals(that.getCloudButton()) : that.getCloudButton() != null) return false;
    if (getOrLabel() != null ? !getOrLabel().equals(that.getOrLabel()) : that.getOrLabel() != null) return false;
    if (getOnPremiseButton() != null ? !getOnPremiseButton().equals(that.getOnPremiseButton()) : that.getOnPremiseButton() != null) return false;
    if (getCloudLabel() != null ? !getCloudLabel().equals(that.getCloudLabel()) : that.getCloudLabel() != null) return false;
    if (getOnPremiseLabel() != null ? !getOnPremiseLabel().equals(that.getOnPremiseLabel()) : that.getOnPremiseLabel() != null) return false;
    if (getChangeServiceButton() != null ? !getChangeServiceButton().equals(that.getChangeServiceButton()) : that.getChangeServiceButton() != null) return false;
    if (getSaveButton() != null ? !getSaveButton().equals(that.getSaveButton()) : that.getSaveButton() != null) return false;
    if (getCloudInstructionsLabel() != null ? !getCloudInstructionsLabel().equals(that.getCloudInstructionsLabel()) : that.getCloudInstructionsLabel() != null) return false;
    if (getCloudAccountTextField() != null ? !getCloudAccountTextField().equals(that.getCloudAccountTextField()) : that.getCloudAccountTextField() != null) return false;
    if (getOnPremiseInstructionsLabel() != null ? !getOnPremiseInstructionsLabel().equals(that.getOnPremiseInstructionsLabel()) : that.getOnPremiseInstructionsLabel() != null) return false;
    if (getOnPremiseHostNameTextField() != null ? !getOnPremiseHostNameTextField().equals(that.getOnPremiseHostNameTextField()) : that.getOnPremiseHostNameTextField() != null) return false;
    if (getOnPremiseAccountTextField() != null ? !getOnPremiseAccountTextField().equals(that.getOnPremiseAccountTextField()) : that.getOnPremiseAccountTextField() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds all seventeen properties, nulls as 0, with the multiply-by-31 step, matching the
    // properties equals compares. Example: with only layout set, the result is layout's hash after
    // the first step, then multiplied by 31 sixteen more times, wrapping on int overflow. Because
    // the setters change these properties, the hash changes too, so an instance must not be
    // modified while it is a key in a hash-based collection.
    int result = 0;
    result = 31 * result + (getLayout() != null ? getLayout().hashCode() : 0);
    result = 31 * result + (getCloseButton() != null ? getCloseButton().hashCode() : 0);
    result = 31 * result + (getBackButton() != null ? getBackButton().hashCode() : 0);
    result = 31 * result + (getInstructionsLabel() != null ? getInstructionsLabel().hashCode() : 0);
    result = 31 * result + (getWelcomeLabel() != null ? getWelcomeLabel().hashCode() : 0);
    result = 31 * result + (getCloudButton() != null ? getCloudButton().hashCode() : 0);
    result = 31 * result + (getOrLabel() != null ? getOrLabel().hashCode() : 0);
    result = 31 * result + (getOnPremiseButton() != null ? getOnPremiseButton().hashCode() : 0);
    result = 31 * result + (getCloudLabel() != null ? getCloudLabel().hashCode() : 0);
    result = 31 * result + (getOnPremiseLabel() != null ? getOnPremiseLabel().hashCode() : 0);
    result = 31 * result + (getChangeServiceButton() != null ? getChangeServiceButton().hashCode() : 0);
    result = 31 * result + (getSaveButton() != null ? getSaveButton().hashCode() : 0);
    result = 31 * result + (getCloudInstructionsLabel() != null ? getCloudInstructionsLabel().hashCode() : 0);
    result = 31 * result + (getCloudAccountTextField() != null ? getCloudAccountTextField().hashCode() : 0);
    result = 31 * result + (getOnPremiseInstructionsLabel() != null ? getOnPremiseInstructionsLabel().hashCode() : 0);
    result = 31 * result + (getOnPremiseHostNameTextField() != null ? getOnPremiseHostNameTextField().hashCode() : 0);
    result = 31 * result + (getOnPremiseAccountTextField() != null ? getOnPremiseAccountTextField().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads the fields directly rather than through getters, and uses the abstract type's name as
    // the prefix; each property prints through its own toString, or as null.
    return "ServiceSelectionViewModel{" +
        "layout=" + layout +
        ", closeButton=" + closeButton +
        ", backButton=" + backButton +
        ", instructionsLabel=" + instructionsLabel +
        ", welcomeLabel=" + welcomeLabel +
        ", cloudButton=" + cloudButton +
        ", orLabel=" + orLabel +
        ", onPremiseButton=" + onPremiseButton +
        ", cloudLabel=" + cloudLabel +
        ", onPremiseLabel=" + onPremiseLabel +
        ", changeServiceButton=" + changeServiceButton +
        ", saveButton=" + saveButton +
        ", cloudInstructionsLabel=" + cloudInstructionsLabel +
        ", cloudAccountTextField=" + cloudAccountTextField +
        ", onPremiseInstructionsLabel=" + onPremiseInstructionsLabel +
        ", onPremiseHostNameTextField=" + onPremiseHostNameTextField +
        ", onPremiseAccountTextField=" + onPremiseAccountTextField +
        '}';
  }
}
