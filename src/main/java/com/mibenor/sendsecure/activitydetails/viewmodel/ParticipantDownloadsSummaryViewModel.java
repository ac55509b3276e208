/*
 * Builds one participant's download row from three inputs: a security-options participant entry, a
 * map of documents keyed by id, and the matching Participant. The constructor runs injection,
 * stores the three arguments and then calls populate. populate pairs each of the entry's documents
 * with its map entry, counts the finished ones, and fills the inherited name, completed-count and
 * downloads properties.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SafeboxDocument;
import com.mibenor.sendsecure.model.SafeboxParticipants;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParticipantDownloadsSummaryViewModel extends ParticipantDownloadsViewModel {
  private final SafeboxParticipants.Participant participantSummary;

  private final Map<String, SafeboxDocument> downloadsByName;

  private final Participant participant;

  public ParticipantDownloadsSummaryViewModel(SafeboxParticipants.Participant participantSummary,
      Map<String, SafeboxDocument> downloadsByName, Participant participant) {
    // Injection runs first. populate must run last because it reads all three fields assigned in
    // between.
    AppScope.init().inject(this);
    this.participantSummary = participantSummary;
    this.downloadsByName = downloadsByName;
    this.participant = participant;
    populate();
  }

  private void populate() {
    List<DocumentDownloadViewModelBase> downloads = new ArrayList<>();
    // Both counts stay 0 when the entry has no documents, so the label reads 0/0 and the downloads
    // list is empty.
    int totalDocuments = 0;
    int downloadedDocuments = 0;
    if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(participantSummary.getDocuments())) {
      totalDocuments = participantSummary.getDocuments().size();
      for (SafeboxDocument participantDocument : participantSummary.getDocuments()) {
        // The map is keyed by document id. The map's document with the same id supplies the size
        // used below.
        SafeboxDocument safeboxDocument = downloadsByName.get(participantDocument.getId());
        double size = safeboxDocument.getSize();
        // A document counts as downloaded once the downloaded bytes reach its size
        if (participantDocument.getDownloadedBytes() >= size) {
          downloadedDocuments++;
        }
        DocumentDownloadViewModelBase pairFilter = ComponentFactory.createPairFilter(participantDocument, safeboxDocument);
        downloads.add(pairFilter);
      }
    }

    // A null participant gives an empty name label.
    setParticipantName(ViewModelFactory.createLabel(participant != null ? participant.getDisplayName(false) : ""));
    // Example: 3 documents, 2 of which have downloaded bytes at or above their size, give the
    // label 2/3.
    setDownloadsCompleted(ViewModelFactory.createLabel(downloadedDocuments + "/" + totalDocuments));
    setDownloads(downloads);
  }
}
