/*
 * Holds seventeen view properties and turns each real change into an event on one stream that both
 * a Store observer and Android data binding can follow. Every setter compares the new value with
 * the stored one by equals, stores it, and only on a difference enables the dispatcher and pushes
 * into stateProperty a ModelWithListeners built from this instance and the SettingsViewModel key
 * of that property. observe() hands out that same stream, and stateTracker, built over it, backs
 * the data binding callback methods. equals, hashCode and toString cover the seventeen properties
 * only, so the stream, tracker and dispatcher never affect comparison.
 */
package com.mibenor.sendsecure.moreoptions.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DatePickerState;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;

import java.util.List;

public class MoreOptionsViewModel extends AbstractMoreOptionsViewModel {
  /**
   * Package-private like every property field below, so code in this package can write a field
   * directly, which skips the change test and emits no event.
   */
  BaseViewModel backButton;

  LabelState titleLabel;

  /**
   * Order-sensitive list of MoreOptionsField constants, compared by List.equals in
   * setVisibleFields.
   */
  List<MoreOptionsField> visibleFields;

  SwitchViewModelBase participantsCanReplySwitch;

  SwitchViewModelBase participantsCanSeeEachOtherSwitch;

  SwitchViewModelBase participantsKeepAccessAfterCloseSwitch;

  /**
   * The five auto-close controls are separate fields with separate setters; changing one never
   * emits the key of another.
   */
  BasePickerViewModel autoCloseModePicker;

  DurationPickerState autoCloseAfterPicker;

  DatePickerState autoCloseOnPicker;

  SwitchViewModelBase autoCloseOnContentRetrieval;

  DurationPickerState autoCloseOnContentRetrievalDelayPicker;

  BasePickerViewModel contentRetentionPicker;

  DurationPickerState contentRetentionDurationPicker;

  BasePickerViewModel deliveryMethodsPicker;

  SwitchViewModelBase encryptAttachmentsSwitch;

  SwitchViewModelBase encryptMessagesSwitch;

  SwitchViewModelBase doubleEncryptionSwitch;

  /**
   * Single stream of change snapshots, created once in the constructor and returned by observe(),
   * so every subscriber and the tracker share the same emissions.
   */
  private Subject<com.dralanor.scratch.store.Store.Snapshot<AbstractMoreOptionsViewModel>> stateProperty;

  /**
   * Backs the add and remove callback methods; transient, so Java serialization skips it.
   */
  private transient com.dralanor.scratch.binding.ObservableBinder<AbstractMoreOptionsViewModel> stateTracker;

  /**
   * Final and built once in the constructor; getSettings and getDispatcher both return it, and
   * every setter enables it before emitting.
   */
  private final SettingsViewModel dispatcher;

  public MoreOptionsViewModel() {
    // Must exist before the next step, because the tracker is built from this field; built first,
    // it is never null when the tracker receives it.
    this.stateProperty = new Subject<com.dralanor.scratch.store.Store.Snapshot<AbstractMoreOptionsViewModel>>(false);

    this.stateTracker = new com.dralanor.scratch.binding.ObservableBinder(stateProperty);

    // Receives this instance, so it is created last, after both stream fields are assigned.
    this.dispatcher = new SettingsViewModel(this, true, false);
  }

  // Binding attributes describing this view model's properties
  @Override
  public com.dralanor.scratch.store.Settings getSettings() {
    // Returns the one dispatcher object on every call; no new settings are built per call.
    return getDispatcher();
  }

  @Override
  public void addOnPropertyChangedCallback(
      Observable.OnPropertyChangedCallback callback) {
    // The tracker was built over stateProperty, the same stream observe() returns, so callbacks
    // added here follow the same setter emissions.
    stateTracker.addOnPropertyChangedCallback(callback);
  }

  public void setBackButton(BaseViewModel backButton) {
    // Null-safe test: a non-null argument decides by its own equals, a null argument counts as a
    // change only if a value is stored. Example: null over null gives false and no event; a
    // distinct object equal to the stored one also gives false.
    boolean changed = backButton != null ? !backButton.equals(this.backButton) : this.backButton != null;

    // Assigned whether or not it changed, so an equal but distinct object replaces the stored
    // reference without an event; assigned before emitting so a listener calling getBackButton
    // already sees the new value.
    this.backButton = backButton;
    if (changed) {
      // Enabling comes before the push in every setter, so the dispatcher is enabled before any
      // subscriber hears of the change.
      dispatcher.enable();
      // The snapshot carries this instance and the SettingsViewModel key naming the changed
      // property; subscribers read the value back through the matching getter.
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.backButton));
    }
  }

  /**
   * Same compare, store, enable and emit order as setBackButton, under the titleLabel key.
   */
  public void setTitleLabel(LabelState titleLabel) {
    boolean changed = titleLabel != null ? !titleLabel.equals(this.titleLabel) : this.titleLabel != null;

    this.titleLabel = titleLabel;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.titleLabel));
    }
  }

  /**
   * Touches only this picker; visibleFields and the other auto-close controls keep their values,
   * so a caller that wants different fields shown must set that list separately.
   */
  public void setAutoCloseModePicker(BasePickerViewModel autoCloseModePicker) {
    boolean changed = autoCloseModePicker != null ? !autoCloseModePicker.equals(this.autoCloseModePicker) : this.autoCloseModePicker != null;

    this.autoCloseModePicker = autoCloseModePicker;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.autoCloseModePicker));
    }
  }

  /**
   * A second call with the same switch object compares equal and only reassigns the field.
   */
  public void setParticipantsCanReplySwitch(SwitchViewModelBase participantsCanReplySwitch) {
    boolean changed = participantsCanReplySwitch != null ? !participantsCanReplySwitch.equals(this.participantsCanReplySwitch) : this.participantsCanReplySwitch != null;

    this.participantsCanReplySwitch = participantsCanReplySwitch;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.participantsCanReplySwitch));
    }
  }

  /**
   * Whether a distinct date picker holding the same date counts as a change depends entirely on
   * DatePickerState.equals.
   */
  public void setAutoCloseOnPicker(DatePickerState autoCloseOnPicker) {
    boolean changed = autoCloseOnPicker != null ? !autoCloseOnPicker.equals(this.autoCloseOnPicker) : this.autoCloseOnPicker != null;

    this.autoCloseOnPicker = autoCloseOnPicker;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.autoCloseOnPicker));
    }
  }

  /**
   * Emits under SettingsViewModel.autoCloseAfterPicker only when DurationPickerState.equals
   * reports a difference.
   */
  public void setAutoCloseAfterPicker(DurationPickerState autoCloseAfterPicker) {
    boolean changed = autoCloseAfterPicker != null ? !autoCloseAfterPicker.equals(this.autoCloseAfterPicker) : this.autoCloseAfterPicker != null;

    this.autoCloseAfterPicker = autoCloseAfterPicker;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.autoCloseAfterPicker));
    }
  }

  /**
   * Example: [AUTOCLOSE_MODE, SPACING] followed by [SPACING, AUTOCLOSE_MODE] is a change, since
   * List.equals is order-sensitive. Passing the very list already stored, even after editing it in
   * place, compares equal to itself and emits nothing, so a new list is needed to trigger an
   * event.
   */
  public void setVisibleFields(List<MoreOptionsField> visibleFields) {
    boolean changed = visibleFields != null ? !visibleFields.equals(this.visibleFields) : this.visibleFields != null;

    this.visibleFields = visibleFields;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.visibleFields));
    }
  }

  // Emits a change event each time one of the properties changes
  @Override
  public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<AbstractMoreOptionsViewModel>> observe() {
    // Returns the same subject instance on every call.
    return stateProperty;
  }

  @Override
  public void removeOnPropertyChangedCallback(
      Observable.OnPropertyChangedCallback callback) {
    // Removal goes through the same tracker used for registration, so adding and removing stay
    // paired on one object.
    stateTracker.removeOnPropertyChangedCallback(callback);
  }

  /**
   * Leaves contentRetentionDurationPicker untouched; the duration picker has its own setter and
   * its own key.
   */
  public void setContentRetentionPicker(BasePickerViewModel contentRetentionPicker) {
    boolean changed = contentRetentionPicker != null ? !contentRetentionPicker.equals(this.contentRetentionPicker) : this.contentRetentionPicker != null;

    this.contentRetentionPicker = contentRetentionPicker;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.contentRetentionPicker));
    }
  }

  public void setParticipantsCanSeeEachOtherSwitch(
      SwitchViewModelBase participantsCanSeeEachOtherSwitch) {
    boolean changed = participantsCanSeeEachOtherSwitch != null ? !participantsCanSeeEachOtherSwitch.equals(this.participantsCanSeeEachOtherSwitch) : this.participantsCanSeeEachOtherSwitch != null;

    this.participantsCanSeeEachOtherSwitch = participantsCanSeeEachOtherSwitch;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.participantsCanSeeEachOtherSwitch));
    }
  }

  /**
   * Independent of the autoCloseOnContentRetrieval switch; setting the delay never emits the
   * switch's key.
   */
  public void setAutoCloseOnContentRetrievalDelayPicker(
      DurationPickerState autoCloseOnContentRetrievalDelayPicker) {
    boolean changed = autoCloseOnContentRetrievalDelayPicker != null ? !autoCloseOnContentRetrievalDelayPicker.equals(this.autoCloseOnContentRetrievalDelayPicker) : this.autoCloseOnContentRetrievalDelayPicker != null;

    this.autoCloseOnContentRetrievalDelayPicker = autoCloseOnContentRetrievalDelayPicker;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.autoCloseOnContentRetrievalDelayPicker));
    }
  }

  /**
   * Emits under SettingsViewModel.deliveryMethodsPicker only when BasePickerViewModel.equals
   * reports a difference.
   */
  public void setDeliveryMethodsPicker(BasePickerViewModel deliveryMethodsPicker) {
    boolean changed = deliveryMethodsPicker != null ? !deliveryMethodsPicker.equals(this.deliveryMethodsPicker) : this.deliveryMethodsPicker != null;

    this.deliveryMethodsPicker = deliveryMethodsPicker;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.deliveryMethodsPicker));
    }
  }

  public void setParticipantsKeepAccessAfterCloseSwitch(
      SwitchViewModelBase participantsKeepAccessAfterCloseSwitch) {
    boolean changed = participantsKeepAccessAfterCloseSwitch != null ? !participantsKeepAccessAfterCloseSwitch.equals(this.participantsKeepAccessAfterCloseSwitch) : this.participantsKeepAccessAfterCloseSwitch != null;

    this.participantsKeepAccessAfterCloseSwitch = participantsKeepAccessAfterCloseSwitch;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.participantsKeepAccessAfterCloseSwitch));
    }
  }

  public void setContentRetentionDurationPicker(
      DurationPickerState contentRetentionDurationPicker) {
    boolean changed = contentRetentionDurationPicker != null ? !contentRetentionDurationPicker.equals(this.contentRetentionDurationPicker) : this.contentRetentionDurationPicker != null;

    this.contentRetentionDurationPicker = contentRetentionDurationPicker;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.contentRetentionDurationPicker));
    }
  }

  /**
   * Companion of the delay picker setter; each emits only its own key.
   */
  public void setAutoCloseOnContentRetrieval(SwitchViewModelBase autoCloseOnContentRetrieval) {
    boolean changed = autoCloseOnContentRetrieval != null ? !autoCloseOnContentRetrieval.equals(this.autoCloseOnContentRetrieval) : this.autoCloseOnContentRetrieval != null;

    this.autoCloseOnContentRetrieval = autoCloseOnContentRetrieval;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.autoCloseOnContentRetrieval));
    }
  }

  public void setEncryptAttachmentsSwitch(SwitchViewModelBase encryptAttachmentsSwitch) {
    boolean changed = encryptAttachmentsSwitch != null ? !encryptAttachmentsSwitch.equals(this.encryptAttachmentsSwitch) : this.encryptAttachmentsSwitch != null;

    this.encryptAttachmentsSwitch = encryptAttachmentsSwitch;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.encryptAttachmentsSwitch));
    }
  }

  public void setEncryptMessagesSwitch(SwitchViewModelBase encryptMessagesSwitch) {
    boolean changed = encryptMessagesSwitch != null ? !encryptMessagesSwitch.equals(this.encryptMessagesSwitch) : this.encryptMessagesSwitch != null;

    this.encryptMessagesSwitch = encryptMessagesSwitch;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.encryptMessagesSwitch));
    }
  }

  /**
   * Each of the three encryption switches is stored and compared on its own; setting this one
   * leaves the other two and their keys alone.
   */
  public void setDoubleEncryptionSwitch(SwitchViewModelBase doubleEncryptionSwitch) {
    boolean changed = doubleEncryptionSwitch != null ? !doubleEncryptionSwitch.equals(this.doubleEncryptionSwitch) : this.doubleEncryptionSwitch != null;

    this.doubleEncryptionSwitch = doubleEncryptionSwitch;
    if (changed) {
      dispatcher.enable();
      stateProperty.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SettingsViewModel.doubleEncryptionSwitch));
    }
  }

  /**
   * Getters return the stored reference as is; changes made on the returned object bypass the
   * setters and emit no event.
   */
  @Override
  public BaseViewModel getBackButton() {
    return backButton;
  }

  @Override
  public LabelState getTitleLabel() {
    return titleLabel;
  }

  @Override
  public List<MoreOptionsField> getVisibleFields() {
    return visibleFields;
  }

  @Override
  public SwitchViewModelBase getParticipantsCanReplySwitch() {
    return participantsCanReplySwitch;
  }

  @Override
  public SwitchViewModelBase getParticipantsCanSeeEachOtherSwitch() {
    return participantsCanSeeEachOtherSwitch;
  }

  @Override
  public SwitchViewModelBase getParticipantsKeepAccessAfterCloseSwitch() {
    return participantsKeepAccessAfterCloseSwitch;
  }

  @Override
  public BasePickerViewModel getAutoCloseModePicker() {
    return autoCloseModePicker;
  }

  @Override
  public DurationPickerState getAutoCloseAfterPicker() {
    return autoCloseAfterPicker;
  }

  @Override
  public DatePickerState getAutoCloseOnPicker() {
    return autoCloseOnPicker;
  }

  @Override
  public SwitchViewModelBase getAutoCloseOnContentRetrieval() {
    return autoCloseOnContentRetrieval;
  }

  @Override
  public DurationPickerState getAutoCloseOnContentRetrievalDelayPicker() {
    return autoCloseOnContentRetrievalDelayPicker;
  }

  @Override
  public BasePickerViewModel getContentRetentionPicker() {
    return contentRetentionPicker;
  }

  @Override
  public DurationPickerState getContentRetentionDurationPicker() {
    return contentRetentionDurationPicker;
  }

  @Override
  public BasePickerViewModel getDeliveryMethodsPicker() {
    return deliveryMethodsPicker;
  }

  @Override
  public SwitchViewModelBase getEncryptAttachmentsSwitch() {
    return encryptAttachmentsSwitch;
  }

  @Override
  public SwitchViewModelBase getEncryptMessagesSwitch() {
    return encryptMessagesSwitch;
  }

  @Override
  public SwitchViewModelBase getDoubleEncryptionSwitch() {
    return doubleEncryptionSwitch;
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-cut, then an exact class match: an instance of a subclass never equals a
    // plain MoreOptionsViewModel, even with identical properties.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    // The class check above guarantees this cast succeeds; both sides are read through getters
    // from here on.
    AbstractMoreOptionsViewModel that = (AbstractMoreOptionsViewModel) o;

    {
      // Each block applies the setters' null rule: two nulls match, a null against a value does
      // not, otherwise the left value's equals decides; the first mismatch returns false.
      Object this_backButton = getBackButton();
      Object that_backButton = that.getBackButton();
      if (this_backButton != null ? !this_backButton.equals(that_backButton) : that_backButton !=null) return false;
    }

    {
      Object this_titleLabel = getTitleLabel();
      Object that_titleLabel = that.getTitleLabel();
      if (this_titleLabel != null ? !this_titleLabel.equals(that_titleLabel) : that_titleLabel !=null) return false;
    }

    {
      Object this_visibleFields = getVisibleFields();
      Object that_visibleFields = that.getVisibleFields();
      if (this_visibleFields != null ? !this_visibleFields.equals(that_visibleFields) : that_visibleFields !=null) return false;
    }

    {
      Object this_participantsCanReplySwitch = getParticipantsCanReplySwitch();
      Object that_participantsCanReplySwitch = that.getParticipantsCanReplySwitch();
      if (this_participantsCanReplySwitch != null ? !this_participantsCanReplySwitch.equals(that_participantsCanReplySwitch) : that_participantsCanReplySwitch !=null) return false;
    }

    {
      Object this_participantsCanSeeEachOtherSwitch = getParticipantsCanSeeEachOtherSwitch();
      Object that_participantsCanSeeEachOtherSwitch = that.getParticipantsCanSeeEachOtherSwitch();
      if (this_participantsCanSeeEachOtherSwitch != null ? !this_participantsCanSeeEachOtherSwitch.equals(that_participantsCanSeeEachOtherSwitch) : that_participantsCanSeeEachOtherSwitch !=null) return false;
    }

    {
      Object this_participantsKeepAccessAfterCloseSwitch = getParticipantsKeepAccessAfterCloseSwitch();
      Object that_participantsKeepAccessAfterCloseSwitch = that.getParticipantsKeepAccessAfterCloseSwitch();
      if (this_participantsKeepAccessAfterCloseSwitch != null ? !this_participantsKeepAccessAfterCloseSwitch.equals(that_participantsKeepAccessAfterCloseSwitch) : that_participantsKeepAccessAfterCloseSwitch !=null) return false;
    }

    {
      Object this_autoCloseModePicker = getAutoCloseModePicker();
      Object that_autoCloseModePicker = that.getAutoCloseModePicker();
      if (this_autoCloseModePicker != null ? !this_autoCloseModePicker.equals(that_autoCloseModePicker) : that_autoCloseModePicker !=null) return false;
    }

    {
      Object this_autoCloseAfterPicker = getAutoCloseAfterPicker();
      Object that_autoCloseAfterPicker = that.getAutoCloseAfterPicker();
      if (this_autoCloseAfterPicker != null ? !this_autoCloseAfterPicker.equals(that_autoCloseAfterPicker) : that_autoCloseAfterPicker !=null) return false;
    }

    {
      Object this_autoCloseOnPicker = getAutoCloseOnPicker();
      Object that_autoCloseOnPicker = that.getAutoCloseOnPicker();
      if (this_autoCloseOnPicker != null ? !this_autoCloseOnPicker.equals(that_autoCloseOnPicker) : that_autoCloseOnPicker !=null) return false;
    }

    {
      Object this_autoCloseOnContentRetrieval = getAutoCloseOnContentRetrieval();
      Object that_autoCloseOnContentRetrieval = that.getAutoCloseOnContentRetrieval();
      if (this_autoCloseOnContentRetrieval != null ? !this_autoCloseOnContentRetrieval.equals(that_autoCloseOnContentRetrieval) : that_autoCloseOnContentRetrieval !=null) return false;
    }

    {
      Object this_autoCloseOnContentRetrievalDelayPicker = getAutoCloseOnContentRetrievalDelayPicker();
      Object that_autoCloseOnContentRetrievalDelayPicker = that.getAutoCloseOnContentRetrievalDelayPicker();
      if (this_autoCloseOnContentRetrievalDelayPicker != null ? !this_autoCloseOnContentRetrievalDelayPicker.equals(that_autoCloseOnContentRetrievalDelayPicker) : that_autoCloseOnContentRetrievalDelayPicker !=null) return false;
    }

    {
      Object this_contentRetentionPicker = getContentRetentionPicker();
      Object that_contentRetentionPicker = that.getContentRetentionPicker();
      if (this_contentRetentionPicker != null ? !this_contentRetentionPicker.equals(that_contentRetentionPicker) : that_contentRetentionPicker !=null) return false;
    }

    {
      Object this_contentRetentionDurationPicker = getContentRetentionDurationPicker();
      Object that_contentRetentionDurationPicker = that.getContentRetentionDurationPicker();
      if (this_contentRetentionDurationPicker != null ? !this_contentRetentionDurationPicker.equals(that_contentRetentionDurationPicker) : that_contentRetentionDurationPicker !=null) return false;
    }

    {
      Object this_deliveryMethodsPicker = getDeliveryMethodsPicker();
      Object that_deliveryMethodsPicker = that.getDeliveryMethodsPicker();
      if (this_deliveryMethodsPicker != null ? !this_deliveryMethodsPicker.equals(that_deliveryMethodsPicker) : that_deliveryMethodsPicker !=null) return false;
    }

    {
      Object this_encryptAttachmentsSwitch = getEncryptAttachmentsSwitch();
      Object that_encryptAttachmentsSwitch = that.getEncryptAttachmentsSwitch();
      if (this_encryptAttachmentsSwitch != null ? !this_encryptAttachmentsSwitch.equals(that_encryptAttachmentsSwitch) : that_encryptAttachmentsSwitch !=null) return false;
    }

    {
      Object this_encryptMessagesSwitch = getEncryptMessagesSwitch();
      Object that_encryptMessagesSwitch = that.getEncryptMessagesSwitch();
      if (this_encryptMessagesSwitch != null ? !this_encryptMessagesSwitch.equals(that_encryptMessagesSwitch) : that_encryptMessagesSwitch !=null) return false;
    }

    {
      Object this_doubleEncryptionSwitch = getDoubleEncryptionSwitch();
      Object that_doubleEncryptionSwitch = that.getDoubleEncryptionSwitch();
      if (this_doubleEncryptionSwitch != null ? !this_doubleEncryptionSwitch.equals(that_doubleEncryptionSwitch) : that_doubleEncryptionSwitch !=null) return false;
    }

    // Reached only when all seventeen properties matched; stateProperty, stateTracker and
    // dispatcher are never compared.
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 0 and folds each property in the same order as equals as result * 31 + hash, with
    // null counting as 0.
    int result = 0;
    {
      Object this_backButton = getBackButton();
      // Example: with only backButton set, hash 5, the result is 5 after this step and then goes
      // through sixteen more multiplications by 31, wrapping on int overflow; with every property
      // null the result stays 0.
      result = result * 31 + (this_backButton != null ? this_backButton.hashCode() : 0);
    }

    {
      Object this_titleLabel = getTitleLabel();
      result = result * 31 + (this_titleLabel != null ? this_titleLabel.hashCode() : 0);
    }

    {
      Object this_visibleFields = getVisibleFields();
      result = result * 31 + (this_visibleFields != null ? this_visibleFields.hashCode() : 0);
    }

    {
      Object this_participantsCanReplySwitch = getParticipantsCanReplySwitch();
      result = result * 31 + (this_participantsCanReplySwitch != null ? this_participantsCanReplySwitch.hashCode() : 0);
    }

    {
      Object this_participantsCanSeeEachOtherSwitch = getParticipantsCanSeeEachOtherSwitch();
      result = result * 31 + (this_participantsCanSeeEachOtherSwitch != null ? this_participantsCanSeeEachOtherSwitch.hashCode() : 0);
    }

    {
      Object this_participantsKeepAccessAfterCloseSwitch = getParticipantsKeepAccessAfterCloseSwitch();
      result = result * 31 + (this_participantsKeepAccessAfterCloseSwitch != null ? this_participantsKeepAccessAfterCloseSwitch.hashCode() : 0);
    }

    {
      Object this_autoCloseModePicker = getAutoCloseModePicker();
      result = result * 31 + (this_autoCloseModePicker != null ? this_autoCloseModePicker.hashCode() : 0);
    }

    {
      Object this_autoCloseAfterPicker = getAutoCloseAfterPicker();
      result = result * 31 + (this_autoCloseAfterPicker != null ? this_autoCloseAfterPicker.hashCode() : 0);
    }

    {
      Object this_autoCloseOnPicker = getAutoCloseOnPicker();
      result = result * 31 + (this_autoCloseOnPicker != null ? this_autoCloseOnPicker.hashCode() : 0);
    }

    {
      Object this_autoCloseOnContentRetrieval = getAutoCloseOnContentRetrieval();
      result = result * 31 + (this_autoCloseOnContentRetrieval != null ? this_autoCloseOnContentRetrieval.hashCode() : 0);
    }

    {
      Object this_autoCloseOnContentRetrievalDelayPicker = getAutoCloseOnContentRetrievalDelayPicker();
      result = result * 31 + (this_autoCloseOnContentRetrievalDelayPicker != null ? this_autoCloseOnContentRetrievalDelayPicker.hashCode() : 0);
    }

    {
      Object this_contentRetentionPicker = getContentRetentionPicker();
      result = result * 31 + (this_contentRetentionPicker != null ? this_contentRetentionPicker.hashCode() : 0);
    }

    {
      Object this_contentRetentionDurationPicker = getContentRetentionDurationPicker();
      result = result * 31 + (this_contentRetentionDurationPicker != null ? this_contentRetentionDurationPicker.hashCode() : 0);
    }

    {
      Object this_deliveryMethodsPicker = getDeliveryMethodsPicker();
      result = result * 31 + (this_deliveryMethodsPicker != null ? this_deliveryMethodsPicker.hashCode() : 0);
    }

    {
      Object this_encryptAttachmentsSwitch = getEncryptAttachmentsSwitch();
      result = result * 31 + (this_encryptAttachmentsSwitch != null ? this_encryptAttachmentsSwitch.hashCode() : 0);
    }

    {
      Object this_encryptMessagesSwitch = getEncryptMessagesSwitch();
      result = result * 31 + (this_encryptMessagesSwitch != null ? this_encryptMessagesSwitch.hashCode() : 0);
    }

    {
      Object this_doubleEncryptionSwitch = getDoubleEncryptionSwitch();
      result = result * 31 + (this_doubleEncryptionSwitch != null ? this_doubleEncryptionSwitch.hashCode() : 0);
    }

    // Built from exactly the properties equals compares, so equal instances produce equal hashes.
    return result;
  }

  @Override
  public String toString() {
    // Reads the fields directly rather than through getters and prints null for unset properties;
    // the stream, tracker and dispatcher are left out.
    return "MoreOptionsViewModel{"+
        "backButton=" +backButton+", "+
        "titleLabel=" +titleLabel+", "+
        "visibleFields=" +visibleFields+", "+
        "participantsCanReplySwitch=" +participantsCanReplySwitch+", "+
        "participantsCanSeeEachOtherSwitch=" +participantsCanSeeEachOtherSwitch+", "+
        "participantsKeepAccessAfterCloseSwitch=" +participantsKeepAccessAfterCloseSwitch+", "+
        "autoCloseModePicker=" +autoCloseModePicker+", "+
        "autoCloseAfterPicker=" +autoCloseAfterPicker+", "+
        "autoCloseOnPicker=" +autoCloseOnPicker+", "+
        "autoCloseOnContentRetrieval=" +autoCloseOnContentRetrieval+", "+
        "autoCloseOnContentRetrievalDelayPicker=" +autoCloseOnContentRetrievalDelayPicker+", "+
        "contentRetentionPicker=" +contentRetentionPicker+", "+
        "contentRetentionDurationPicker=" +contentRetentionDurationPicker+", "+
        "deliveryMethodsPicker=" +deliveryMethodsPicker+", "+
        "encryptAttachmentsSwitch=" +encryptAttachmentsSwitch+", "+
        "encryptMessagesSwitch=" +encryptMessagesSwitch+", "+
        "doubleEncryptionSwitch=" +doubleEncryptionSwitch+
        "}";
  }

  /**
   * Same object getSettings returns, exposed here with its concrete SettingsViewModel type instead
   * of Settings.
   */
  public SettingsViewModel getDispatcher() {
    return dispatcher;
  }
}
