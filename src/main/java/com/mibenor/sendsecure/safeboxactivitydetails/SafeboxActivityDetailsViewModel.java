/*
 * Declares the read-only side of the activity details screen: getters for the title, the loading
 * flag and three sections. Android data-binding observability, settings access and store behaviour
 * come through the implemented interfaces and are left to subclasses.
 */
package com.mibenor.sendsecure.safeboxactivitydetails;

import android.databinding.Observable;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel;
import com.mibenor.sendsecure.safebox.activity.history.EventHistorySectionViewModelBase;
import com.mibenor.sendsecure.activitydetails.viewmodel.ActivityDetailsViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class SafeboxActivityDetailsViewModel
implements Observable, SettingsProvider, Store<SafeboxActivityDetailsViewModel>{
  public abstract LabelState getTitle();
  public abstract boolean isLoadingIndicatorVisible();

  public abstract BaseDetailsSectionViewModel getDetailsSectionViewModel();
  public abstract ActivityDetailsViewModelBase getMessagesSectionViewModel();
  public abstract EventHistorySectionViewModelBase getEventHistorySectionViewModel();

  /**
   * Empty by default; the controller overrides it to release its event history section and cancel
   * its pending request.
   */
  public void dispose() {}
}
