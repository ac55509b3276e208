/*
 * Defines the read side of a service selection screen model: a ServiceType layout plus buttons,
 * labels and text fields for the cloud and on-premise choices. The model is at once an Android
 * data-binding Observable, a settings provider and a store of itself, so an implementation must
 * supply property callbacks, settings and a snapshot stream.
 */
package com.mibenor.sendsecure.serviceselection;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

public abstract class ServiceSelectionViewModel implements android.databinding.Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<ServiceSelectionViewModel> {
  public abstract ServiceType getLayout();

  public abstract BaseViewModel getCloseButton();

  public abstract BaseViewModel getBackButton();

  public abstract LabelState getInstructionsLabel();

  public abstract LabelState getWelcomeLabel();

  public abstract BaseViewModel getCloudButton();

  public abstract LabelState getOrLabel();

  public abstract BaseViewModel getOnPremiseButton();

  public abstract LabelState getCloudLabel();

  public abstract LabelState getOnPremiseLabel();

  public abstract BaseViewModel getChangeServiceButton();

  public abstract BaseViewModel getSaveButton();

  public abstract LabelState getCloudInstructionsLabel();

  public abstract TextFieldViewModel getCloudAccountTextField();

  public abstract LabelState getOnPremiseInstructionsLabel();

  public abstract TextFieldViewModel getOnPremiseHostNameTextField();

  public abstract TextFieldViewModel getOnPremiseAccountTextField();

  /**
   * Does nothing here; subclasses may override it to release what they hold.
   */
  public void dispose() {

  }
}
