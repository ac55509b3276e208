/*
 * Builds the display state of one participant row from a participant, its per-safebox details and
 * a document lookup, then forwards status-button presses to a listener. The constructor stores its
 * inputs, calls populate to push every value through the inherited setters, and only then
 * subscribes to presses, so the button it listens to is already the one set as the status button.
 * A bounced email on the guest options drives three things at once: the status text, the button's
 * visibility and a code-formatted name. Calling refresh cancels the press subscription.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SafeboxDocument;
import com.mibenor.sendsecure.model.SafeboxParticipants;
import com.mibenor.sendsecure.safebox.text.Markdown;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.icon.Icon;

import java.util.Map;

public class ParticipantItemViewModel extends ParticipantActivityViewModel {

  /**
   * Status text sent to the listener on a press; it stays empty unless the participant's email
   * bounced.
   */
  private String statusDescription2 = "";

  private Participant participant;
  private SafeboxParticipants.Participant participantInfo;
  private final ActivityItemListener listener;
  /**
   * Precondition: this map holds every document id found in the participant's document list,
   * because populate dereferences each looked-up entry.
   */
  private Map<String, SafeboxDocument> documentsById;

  /**
   * Starts with no icon; populate then sets the owner or privileged icon, or hides it.
   */
  private ImageViewModelCopy roleIcon2 = ViewModelFactory.createImage((Icon) null);
  private ObservableButtonViewModel nonDeliveryReportIcon = ViewModelFactory.createButton(Icon.SAFEBOX_NON_DELIVERY_REPORT_ICON);
  private ImageViewModelCopy downloadedDocumentsIcon2 = ViewModelFactory.createImage(Icon.SAFEBOX_DOWNLOADED_DODUMENTS_ICON);
  private ImageViewModelCopy unreadMessagesIcon2 = ViewModelFactory.createImage(Icon.SAFEBOX_UNREAD_MESSAGES_ICON);
  private TaskQueue subscriptions = new TaskQueue();

  public ParticipantItemViewModel(Participant participant, ActivityItemListener listener, SafeboxParticipants.Participant participantInfo, Map<String, SafeboxDocument> documentsById) {
    this.participant = participant;
    this.participantInfo = participantInfo;
    this.listener = listener;
    this.documentsById = documentsById;

    AppScope.init().inject(this);

    populate();

    subscribeToClicks();
  }

  private void populate() {
    boolean isNonDeliveryReport;
    // Without guest options the participant is treated as not bounced.
    if (participant.getGuestOptions() == null) {
      isNonDeliveryReport = false;
    } else {
      isNonDeliveryReport = participant.getGuestOptions().isBouncedEmail();
    }

    if (participant.getRole().equals(Participant.ParticipantRole.OWNER)) {
      roleIcon2.setImageResource(Icon.SAFEBOX_OWNER);
    } else if(participant.getRole().equals(Participant.ParticipantRole.PRIVILEGED)) {
      roleIcon2.setImageResource(Icon.SAFEBOX_PRIVELEGED);
    } else {
      roleIcon2.setHidden(true);
    }

    setRoleIcon(roleIcon2);

    statusDescription2 = isNonDeliveryReport ? StringResources.getString(StringKey.SAFEBOX_PARTICIPANT_NON_DELIVERY_REPORT) : "";
    setStatusButton(nonDeliveryReportIcon);
    // The button is always set as the status button, and only its hidden flag reflects the bounce.
    nonDeliveryReportIcon.setHidden(!isNonDeliveryReport);

    String name = participant.getDisplayName(true);
    setName(ViewModelFactory.createFixedLabel(isNonDeliveryReport ? Markdown.code(name) : name));

    setDownloadedDocumentsIcon(downloadedDocumentsIcon2);
    setUnreadMessagesIcon(unreadMessagesIcon2);

    // Counts the documents this participant has fully downloaded
    StringBuilder downloads = new StringBuilder();
    if (participantInfo != null && CollectionUtils.isNotEmpty(participantInfo.getDocuments())) {
      int downloaded = 0;
      for(SafeboxDocument doc : participantInfo.getDocuments()) {
        SafeboxDocument globalSafeboxDocs = documentsById.get(doc.getId());
        // A document counts once its downloaded bytes reach the size of the matching safebox
        // document. For example, sizes 100 and 200 with 100 and 150 bytes downloaded give "1/2".
        if(doc.getDownloadedBytes() >= globalSafeboxDocs.getSize()) {
          downloaded++;
        }
      }

      downloads.append(downloaded);
      downloads.append("/");
      downloads.append(participantInfo.getDocuments().size());
    } else {
      downloads.append("0/0");
    }
    setDownloadedDocuments(ViewModelFactory.createLabel(downloads.toString()));
    // Shows the read count over the total count, for example 4 of 7 messages as "4/7".
    setUnreadMessages(ViewModelFactory.createLabel(participant.getMessageReadCount() + "/" + participant.getMessageTotalCount()));
  }

  private void subscribeToClicks() {
    // Presses are observed on the session scheduler. Every emission, whatever its Boolean value,
    // sends this row and its status text to the listener when one was given.
    subscriptions.enqueue(nonDeliveryReportIcon.pressed.observeOn(SessionProvider.getSession()).subscribeSilently(new Observable.SafeConsumer<Boolean, ParticipantItemViewModel>(this) {
      @Override
      protected void accept(Observable.Subscription subscription, Boolean hasBeenClicked, ParticipantItemViewModel aThis) {
        if (aThis.listener != null) {
          aThis.listener.setActivityText(aThis, aThis.statusDescription2);
        }
      }
    }));
  }

  @Override
  public void refresh() {
    super.refresh();

    // Cancels the press subscription queued at construction, after the base refresh has run.
    subscriptions.cancel();
  }
}
