/*
 * Drives one safebox document row: it fills the inherited view-model labels, and on a tap it opens
 * the cached file, starts a download or cancels the running one. A download first asks
 * SendSecureService for the file URL, then passes that URL to DownloadStateRepository, whose
 * DownloadState stream moves the progress bar until a terminal state resets the row. Subscriptions
 * go into the shared subscriptions queue so that resetDownload and onStop can cancel them.
 * setDownloading keeps the progress bar and the icon from showing at the same time.
 */
package com.mibenor.sendsecure.message.viewmodel;

import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.FileResponse;
import com.mibenor.sendsecure.model.SafeboxDocument;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailView;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ProgressViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.presentation.download.DownloadState;
import com.mibenor.sendsecure.presentation.download.DownloadStateRepository;
import com.mibenor.sendsecure.files.FileCache;
import com.mibenor.sendsecure.safebox.text.FileValidation;

import java.io.File;

public class DocumentPresenter extends DocumentViewModel {

    /**
     * These three fields are assigned from the container during the constructor's inject call, and
     * only after that call can they be used.
     */
    transient DownloadStateRepository cacheService;
    transient FileCache fileService;
    transient SendSecureService downloadService;

    private SafeboxDetailView listener;
    private SafeboxDocument document;
    private int index;
    private boolean autoStart;
    private String documentId;
    private TaskQueue subscriptions = new TaskQueue();
    private boolean downloading = false;
    /**
     * Set when the user cancels, so that a URL response arriving afterwards is ignored and does
     * not start a download.
     */
    private boolean cancelled = false;

    private ProgressViewModelCopy progressVisible = ViewModelFactory.createCounter();
    private ImageViewModelCopy iconState = ViewModelFactory.createImage(Icon.SAFEBOX_DOCUMENT_ICON);

    /**
     * No view delegate, no safebox id, index 0 and no auto-start. With no delegate, the row can
     * neither open the file nor report a failure.
     */
    public DocumentPresenter(SafeboxDocument doc) {
        this(null, doc, null,0, false);
    }

    public DocumentPresenter(SafeboxDetailView delegate, SafeboxDocument doc, String docId, int docIndex, boolean autoStartDownload) {
        document = doc;
        listener = delegate;
        documentId = docId;
        index = docIndex;
        autoStart = autoStartDownload;

        // Injection has to come before initState and restoreDownload, because they read
        // fileService and cacheService.
        AppScope.init().inject(this);

        initState();
        // Runs after initState, so that reattaching to a running download can hide the icon set
        // there and show the progress bar.
        restoreDownload();
    }

    /**
     * Every state updates the progress bar. Only a state that is no longer in progress ends the
     * download, either as a failure or as a completion.
     */
    private void handleDownloadResult(DownloadState state) {
        progressVisible.setProgress(state.getProgress());
        if (!state.isInProgress()) {
            if (state.isErrorOccurred()) {
                onDownloadFailed();
            } else {
                onDownloadCompleted();
            }
        }
    }

    private void saveDocument(String downloadLink) {
        if (StringUtils.isNotEmpty(downloadLink)) {
            Observable<DownloadState> downloadOp  = cacheService.download(downloadLink, documentId, document.getId(), document.getName());

            // Results arrive on the session scheduler, and the subscription is queued so that a
            // reset or onStop can cancel it.
            subscriptions.enqueue(downloadOp
                                .observeOn(SessionProvider.getSession())
                                .subscribeSilently(new Observable.SafeConsumer<DownloadState, DocumentPresenter>(this) {
                                    @Override
                                    protected void accept(Observable.Subscription subscription, DownloadState downloadState, DocumentPresenter parent) {
                                        parent.handleDownloadResult(downloadState);
                                    }
                                }));
        }
    }

    /**
     * Returns the row to idle: progress goes back to 0, the icon shows again as downloaded or
     * plain, and every queued subscription is cancelled. A new queue then takes later
     * subscriptions.
     */
    private void resetDownload(boolean downloaded) {
        setDownloading(false);
        progressVisible.setProgress(0);
        Icon downloadIcon = downloaded ? Icon.SAFEBOX_DOWNLOADED_DOCUMENT_ICON : Icon.SAFEBOX_DOCUMENT_ICON;
        iconState.setImageResource(downloadIcon);
        subscriptions.cancel();
        subscriptions = new TaskQueue();
    }

    private void setDownloading(boolean downloading) {
        this.downloading = downloading;
        progressVisible.setHidden(!downloading);
        iconState.setHidden(downloading);
    }

    private void initState() {
        // An auto-started row starts disabled, so onStart ignores taps on it.
        setEnabled(!autoStart);
        // The plain icon appears only for an enabled row whose file is not downloaded. For
        // example, an auto-started row shows the downloaded icon even when no file exists.
        Icon mainIcon = (!isDownloaded() && isEnabled()) ? Icon.SAFEBOX_DOCUMENT_ICON : Icon.SAFEBOX_DOWNLOADED_DOCUMENT_ICON;
        iconState.setImageResource(mainIcon);
        setIcon(iconState);

        setName(ViewModelFactory.createLabel(document.getName()));
        setSize(ViewModelFactory.createLabel("(" + FileValidation.formatSize(document.getSize()) + ")"));
        progressVisible.setHidden(true);
        setDownloadProgress(progressVisible);
        // The fingerprint label is the localized prefix, a space, and then the document's SHA
        // value.
        setFingerprint(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOXES_DOCUMENT_FINGERPRINT) + " " + document.getSha()));
    }

    // A file whose path still contains ".download" is only partially written.
    private boolean isDownloaded() {
        File downloadedFile = fileService.getFile(document.getId());
        return (downloadedFile != null && !downloadedFile.getAbsolutePath().contains(".download"));
    }

    private void restoreDownload() {
        // A new presenter for a document whose download is still active in the repository resumes
        // following that download's progress.
        if (cacheService.isActive(documentId, document.getId())) {
            Observable<DownloadState> downloadOp = cacheService.getState(documentId, document.getId());
            if(downloadOp != null) {
                subscriptions.enqueue(downloadOp.observeOn(SessionProvider.getSession())
                                    .subscribeSilently(new Observable.SafeConsumer<DownloadState, DocumentPresenter>(this) {
                                        @Override
                                        protected void accept(Observable.Subscription subscription, DownloadState downloadState, DocumentPresenter parent) {
                                            parent.handleDownloadResult(downloadState);
                                        }
                                    }));
                // The row is marked as downloading only when a state stream was actually obtained.
                setDownloading(true);
            }
        }
    }

    private void onDownloadFailed() {
        resetDownload(false);
        if(listener != null) {
            listener.showMessage(Severity.ERROR, StringResources.getString(StringKey.ERROR_DOWNLOAD_FAILED_TITLE),
                                 StringResources.getString(StringKey.ERROR_DOWNLOAD_FAILED));
        }
    }

    private void onDownloadCompleted() {
        resetDownload(true);
    }

    // Opens the document when it is already downloaded, starts the download otherwise,
    // or cancels the download in progress.
    @Override
    public void onStart() {
        if(isEnabled()) {
            // Opening needs both a complete file and no running download. The file path is passed
            // together with this row's index.
            if (isDownloaded() && !downloading) {
                File downloadedFile = fileService.getFile(document.getId());
                if (listener != null) {
                    listener.openDocument(downloadedFile.getPath(), index);
                }
            } else if (!downloading) {
                cancelled = false;
                setDownloading(true);
                // Fetches the file description for this safebox and document. The handler is tied
                // to the subscriptions queue.
                downloadService
                        .getPackageHistory(documentId, document.getId())
                        .single()
                        .observeOn(SessionProvider.getSession())
                        .subscribeSilently(new ParentedHandler<Result<FileResponse>, DocumentPresenter>(subscriptions, this) {
                            @Override
                            public void deliverTo(Result<FileResponse> response, DocumentPresenter parent) {
                                if (!parent.cancelled) {
                                    if (response.isSuccess()) {
                                        parent.saveDocument(response.getResult().getUrl());
                                    } else if (!response.isCancelled()) {
                                        parent.onDownloadFailed();
                                    }
                                }
                            }
                        });
            } else {
                // The flag is set first so a late URL response is dropped. Then the row is reset
                // and the repository download is stopped.
                cancelled = true;
                resetDownload(false);
                cacheService.cancel(documentId, document.getId());
            }
        }
    }

    @Override
    public void onStop() {
        // Cancels the queued subscriptions without resetting the row's icon or progress.
        subscriptions.cancel();
    }
}
