/*
 * Lists the five observable properties of the safebox activity details view model as typed keys
 * and passes them, with the model and two flags, to the shared attributes base class. The mutable
 * view model builds one instance over itself. Each of its setters emits the matching key, so a
 * change names exactly which property moved.
 */
package com.mibenor.sendsecure.safeboxactivitydetails;

import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel;
import com.mibenor.sendsecure.safebox.activity.history.EventHistorySectionViewModelBase;
import com.mibenor.sendsecure.activitydetails.viewmodel.ActivityDetailsViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SafeboxActivityDetailsProperties
extends com.dralanor.scratch.binding.AbstractAttributes<MutableSafeboxActivityDetailsViewModel>
{
  /**
   * Each key repeats the field name, then names the setter on the mutable model that writes it,
   * then gives the value class. Boolean stands for the primitive loading flag.
   */
  public static final com.dralanor.scratch.store.ServiceKey<LabelState> title = new com.dralanor.scratch.store.ServiceKey<>("title", "title", "setTitle", LabelState.class);
  public static final com.dralanor.scratch.store.ServiceKey<Boolean> isLoadingIndicatorVisible = new com.dralanor.scratch.store.ServiceKey<>("isLoadingIndicatorVisible", "isLoadingIndicatorVisible", "setIsLoadingIndicatorVisible", Boolean.class);
  public static final com.dralanor.scratch.store.ServiceKey<BaseDetailsSectionViewModel> detailsSectionViewModel = new com.dralanor.scratch.store.ServiceKey<>("detailsSectionViewModel", "detailsSectionViewModel", "setDetailsSectionViewModel", BaseDetailsSectionViewModel.class);
  public static final com.dralanor.scratch.store.ServiceKey<ActivityDetailsViewModelBase> messagesSectionViewModel = new com.dralanor.scratch.store.ServiceKey<>("messagesSectionViewModel", "messagesSectionViewModel", "setMessagesSectionViewModel", ActivityDetailsViewModelBase.class);
  public static final com.dralanor.scratch.store.ServiceKey<EventHistorySectionViewModelBase> eventHistorySectionViewModel = new com.dralanor.scratch.store.ServiceKey<>("eventHistorySectionViewModel", "eventHistorySectionViewModel", "setEventHistorySectionViewModel", EventHistorySectionViewModelBase.class);
  /**
   * Follows the view model's field order. The unmodifiable wrapper rejects changes, and every
   * instance receives this same list.
   */
  public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.store.ServiceKey[] { title, isLoadingIndicatorVisible, detailsSectionViewModel, messagesSectionViewModel, eventHistorySectionViewModel }));
  
  /**
   * The mutable view model calls this with itself, true and false.
   */
  public SafeboxActivityDetailsProperties(MutableSafeboxActivityDetailsViewModel model, boolean enabled, boolean visible)
  {
    super(model, enabled, visible, allProperties);
  }
}
