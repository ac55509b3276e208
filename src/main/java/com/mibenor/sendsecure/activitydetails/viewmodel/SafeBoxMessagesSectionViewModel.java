/*
 * Fills the messages section from a Safebox. The constructor runs injection and then installs
 * defaults: loading indicator on, fixed title and downloads-title labels, an empty subject label,
 * empty message and download lists, and the fingerprint footnote. updateFromSafeBox indexes
 * participants and documents by id and builds one message model per history entry. It then builds
 * one download row per guest that has documents, plus one for the owner, and only then turns the
 * loading indicator off. The subject label and the downloads-title label are kept in fields and
 * updated in place rather than replaced.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.safebox.text.ParticipantLookup;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxDocument;
import com.mibenor.sendsecure.model.SafeboxMessage;
import com.mibenor.sendsecure.model.SafeboxParticipants;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafeBoxMessagesSectionViewModel extends MessagesSectionViewModel {
  private final LabelViewModelCopy messagesTitle = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_ACTIVITY_DETAILS_SECTION_MESSAGES_TITLE));
  private final LabelViewModelCopy downloadsTitle2 = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOXES_DOWNLOADS));
  /**
   * Installed as the subject in initializeDefaults. updateFromSafeBox later writes the safebox
   * subject into this same object.
   */
  private final LabelViewModelCopy emptySubject = ViewModelFactory.createLabel("");

  public SafeBoxMessagesSectionViewModel() {
    AppScope.init().inject(this);
    initializeDefaults();
  }

  private Participant findOwnerParticipant(List<Participant> participants) {
    // Returns the first participant whose role is OWNER. Returns null when isNotEmpty rejects the
    // list or when no participant has that role.
    Participant owner = null;
    if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(participants)) {
      for (Participant participant :
          participants) {
        if (participant.getRole() == Participant.ParticipantRole.OWNER) {
          owner = participant;
          break;
        }
      }
    }
    return owner;
  }

  private void initializeDefaults() {
    // Loading starts true and stays true until updateFromSafeBox receives a non-null safebox; a
    // null safebox leaves it on.
    setLoadingIndicatorVisible(true);
    setTitle(messagesTitle);
    setSubject(emptySubject);
    setMessages(Collections.<ActivityMessageViewModelBase>emptyList());
    setFingerprintFootnote(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOXES_FINGERPRINT_FOOTNOTE)));
    setDownloadsTitle(downloadsTitle2);
    setParticipantsDownloads(Collections.<ParticipantDownloadsViewModelBase>emptyList());
  }

  public void updateFromSafeBox(Safebox safebox) {
    if (safebox != null) {
      emptySubject.setText(safebox.getSubject());
      final Map<String, Participant> participantsById = new HashMap<>();
      if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(safebox.getParticipants())) {
        for (Participant participant :
            safebox.getParticipants()) {
          // When participant ids repeat, the last participant with that id is kept.
          participantsById.put(participant.getId(), participant);
        }
      }

      final Map<String, SafeboxDocument> documentsById = new HashMap<>();
      final List<ActivityMessageViewModelBase> messages = new ArrayList<>();
      if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(safebox.getHistory())) {
        for (SafeboxMessage message :
            safebox.getHistory()) {
          messages.add(ComponentFactory.createAttachmentModel(message, ParticipantLookup.findParticipant(safebox, message)));
          if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(message.getDocuments())) {
            for (SafeboxDocument document :
                message.getDocuments()) {
              // A document id that appears in several messages maps to the document from the
              // latest such message in history order.
              documentsById.put(document.getId(), document);
            }
          }
        }
      }

      setMessages(messages);

      final List<ParticipantDownloadsViewModelBase> participantDownloads = new ArrayList<>();
      final SafeboxParticipants safeboxParticipants = safebox.getSecurityOptions();
      if (safeboxParticipants != null) {
        if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(safeboxParticipants.getGuests())) {
          for (SafeboxParticipants.Participant participant :
              safeboxParticipants.getGuests()) {
            if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(participant.getDocuments())) {
              // Guests without documents get no row. The guest id goes through String.valueOf so
              // it matches the String keys of participantsById; with no match, the call receives
              // null.
              participantDownloads.add(ComponentFactory.createMapStore(participant, documentsById, participantsById.get(String.valueOf(participant.getId()))));
            }
          }
        }

        // The owner's downloads are listed after those of the other participants
        final Participant owner = findOwnerParticipant(safebox.getParticipants());
        // The owner row needs both an OWNER in the participant list and an owner entry in the
        // security options.
        if (owner != null && safeboxParticipants.getOwner() != null) {
          participantDownloads.add(ComponentFactory.createMapStore(safeboxParticipants.getOwner(), documentsById, owner));
        }
      }

      // The downloads title is hidden when no row was built, for example when no guest has
      // documents and there is no owner row.
      downloadsTitle2.setHidden(com.dralanor.scratch.core.CollectionUtils.isNullOrEmpty(participantDownloads));
      setParticipantsDownloads(participantDownloads);

      // Cleared only after the messages and downloads have been set.
      setLoadingIndicatorVisible(false);
    }
  }
}
