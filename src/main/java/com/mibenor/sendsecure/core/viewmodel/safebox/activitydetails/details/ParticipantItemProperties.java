/*
 * Declares the eight typed keys for a participant row's bindable values and hands them, as one
 * fixed list, to the attributes base bound to a ParticipantActivityViewModel. Each key carries the
 * property name twice, the name of the setter that ParticipantItemViewModel calls for that value,
 * and the value's class. The three icon keys hold ImageViewModelContract values, the status button
 * holds a BaseViewModel, and the four text keys hold LabelState values.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ParticipantItemProperties extends AbstractAttributes<ParticipantActivityViewModel> {

  public static final ServiceKey<ImageViewModelContract> roleIconProperty = new ServiceKey<>(
      "roleIcon", "roleIcon", "setRoleIcon", ImageViewModelContract.class);
  public static final ServiceKey<BaseViewModel> statusButtonProperty = new ServiceKey<>(
      "statusButton", "statusButton", "setStatusButton", BaseViewModel.class);
  public static final ServiceKey<LabelState> statusDescriptionProperty = new ServiceKey<>(
      "statusDescription", "statusDescription", "setStatusDescription", LabelState.class);
  public static final ServiceKey<LabelState> nameProperty = new ServiceKey<>(
      "name", "name", "setName", LabelState.class);
  public static final ServiceKey<ImageViewModelContract> downloadedDocumentsIconProperty = new ServiceKey<>(
      "downloadedDocumentsIcon", "downloadedDocumentsIcon", "setDownloadedDocumentsIcon", ImageViewModelContract.class);
  public static final ServiceKey<LabelState> downloadedDocumentsProperty = new ServiceKey<>(
      "downloadedDocuments", "downloadedDocuments", "setDownloadedDocuments", LabelState.class);
  public static final ServiceKey<ImageViewModelContract> unreadMessagesIconProperty = new ServiceKey<>(
      "unreadMessagesIcon", "unreadMessagesIcon", "setUnreadMessagesIcon", ImageViewModelContract.class);
  public static final ServiceKey<LabelState> unreadMessagesProperty = new ServiceKey<>(
      "unreadMessages", "unreadMessages", "setUnreadMessages", LabelState.class);
  /**
   * The list is unmodifiable, so no caller can add or drop a key after the attributes base
   * receives it. A new key must be added to this list as well as declared above, or the base will
   * not know of it.
   */
  public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
      roleIconProperty,
      statusButtonProperty,
      statusDescriptionProperty,
      nameProperty,
      downloadedDocumentsIconProperty,
      downloadedDocumentsProperty,
      unreadMessagesIconProperty,
      unreadMessagesProperty
      ));

  /**
   * The two animation flags are passed through unchanged, along with the target and the full key
   * list.
   */
  public ParticipantItemProperties(ParticipantActivityViewModel target, boolean overrideAnimated, boolean animated) {
    super(target, overrideAnimated, animated, allProperties);
  }

}
