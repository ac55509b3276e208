/*
 * Declares the calls made on the safebox detail screen: loading and error display, participant,
 * attachment, title and close-label rendering, hiding content, navigating back, download errors,
 * key rejection and opening a document. It extends EventListener, so the same object also receives
 * events.
 */
package com.mibenor.sendsecure.presentation.safebox;

import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SafeboxSecurityOptions;
import com.mibenor.sendsecure.b.k.events.EventListener;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;

import java.util.List;

public interface SafeboxDetailView extends EventListener {
    void showLoading();
    void showError(String errorMessage);
    void showParticipants(String title, List<Participant> participants, SafeboxSecurityOptions securityOptions);
    void showAttachments(List<BaseViewModel> attachments);
    /**
     * Same list as showAttachments, plus the scroll position to show it at.
     */
    void showAttachmentsAt(List<BaseViewModel> attachments, int scrollPos);
    void hideLoading();
    void showTitle(String title);
    void hideContent();
    void showCloseLabel(String label);
    void navigateBack();
    void showAttachments(String safeboxId);
    void showDownloadError(String safeboxId);
    void onDecryptionKeyRejected();
    void openDocument(String filePath, int index);
}
