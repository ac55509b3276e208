/*
 * Keeps one in-flight download per package and box pair, each paired with a Subject that publishes
 * DownloadState snapshots. download() asks the service for an operation and records it in a map.
 * On a successful result it follows the returned download's progress and loading streams, turning
 * them into progress, finished or failed states. Finishing, failing or cancelling removes the map
 * entry; after that, isActive is false and getState returns null.
 */
package com.mibenor.sendsecure.presentation.download;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.download.DownloadResult;

import java.util.HashMap;
import java.util.Map;

public class DownloadStateRepositoryImpl implements DownloadStateRepository {
    /**
     * Keeps the operation with its subject so cancel() can stop the request and repeat callers
     * receive the same subject.
     */
    private static class PendingDownload {
        Subject<DownloadState> state;
        Operation<DownloadResult> request;

        PendingDownload(Subject<DownloadState> state, Operation<DownloadResult> request) {
            this.state = state;
            this.request = request;
        }
    }

    private final Map<String, PendingDownload> pending;
    private final SendSecureService service;

    public DownloadStateRepositoryImpl(SendSecureService service) {
        this.pending = new HashMap<>();
        this.service = service;
    }

    private void setProgress(final Subject<DownloadState> state, int progress) {
        state.onNext(DownloadStateImpl.builder()
                .errorOccurred(false)
                .inProgress(true)
                .progress(progress)
                .build());
    }

    /**
     * The error state carries progress 0 from the builder defaults. Removing the entry lets the
     * same ids be downloaded again.
     */
    private void failDownload(final Subject<DownloadState> state, String key) {
        state.onNext(DownloadStateImpl.builder()
                .errorOccurred(true)
                .inProgress(false)
                .build());

        pending.remove(key);
    }

    private void finishDownload(final Subject<DownloadState> state, String key) {
        state.onNext(DownloadStateImpl.builder()
                .errorOccurred(false)
                .inProgress(false)
                .build());

        pending.remove(key);
    }

    private void observeDownload(final DownloadResult download, final Subject<DownloadState> state, final String key) {
        download.getLoading()
                .subscribeSilently(new Observable.Consumer<Boolean>() {
                    @Override
                    public void onNext(Observable.Subscription subscription, Boolean isLoading) {
                        // Only the change to not loading matters: a cancelled download is reported
                        // as failed, otherwise as finished. The subscription is then cancelled so
                        // the terminal state is emitted once.
                        if (!isLoading) {
                            if (download.isCancelled()) {
                                failDownload(state, key);
                            } else {
                                finishDownload(state, key);
                            }

                            subscription.cancel();
                        }
                    }
                });

        download.getProgress()
                .subscribeSilently(new Observable.Consumer<Integer>() {
                    @Override
                    public void onNext(Observable.Subscription subscription, Integer progress) {
                        // Null progress values are skipped; each non-null value emits an
                        // in-progress state without error.
                        if (progress != null) {
                            setProgress(state, progress);
                        }
                    }
                });
    }

    /**
     * Plain concatenation with no separator; for example, package "p1" and box "b7" give "p1b7".
     */
    private static String makeKey(String packageId, String boxId) {
        return packageId + boxId;
    }

    @Override
    public Observable<DownloadState> download(String token, String packageId, String boxId, String destination) {
        final String key = makeKey(packageId, boxId);
        // A repeat call for an active pair returns the existing subject and starts no second
        // request; the token and destination of that call are ignored.
        if (pending.containsKey(key)) {
            return pending.get(key).state;
        }

        final Subject<DownloadState> state = new Subject<>(true);
        // Only token, boxId and destination reach the service; packageId is used solely in the
        // key.
        Operation<DownloadResult> request = service.uploadAttachment(token, boxId, destination);

        // The entry is stored before subscribing, so isActive reports true from here until a
        // terminal state or cancel().
        pending.put(key, new PendingDownload(state, request));
        request.getResultPublisher()
                .single()
                .subscribeSilently(new Observable.Consumer<Result<DownloadResult>>() {
                    @Override
                    public void onNext(Observable.Subscription subscription, Result<DownloadResult> downloadResult) {
                        // An unsuccessful result and a success carrying no DownloadResult both end
                        // as a failed state.
                        if (!downloadResult.isSuccess() || downloadResult.getResult() == null) {
                            failDownload(state, key);
                        } else {
                            observeDownload(downloadResult.getResult(), state, key);
                        }
                    }
                });

        return state;
    }

    @Override
    public boolean isActive(String packageId, String boxId) {
        return pending.containsKey(makeKey(packageId, boxId));
    }

    @Override
    public void cancel(String packageId, String boxId) {
        // Cancels the operation and drops the entry at once, so a following download() for the
        // same ids starts a new request. This method emits no state itself.
        String key = makeKey(packageId, boxId);
        if (pending.containsKey(key)) {
            PendingDownload pendingDownload = pending.get(key);
            pendingDownload.request.cancel();
            pending.remove(key);
        }
    }

    @Override
    public Observable<DownloadState> getState(String packageId, String boxId) {
        String key = makeKey(packageId, boxId);
        if (pending.containsKey(key)) {
            PendingDownload pendingDownload = pending.get(key);
            return pendingDownload.state;
        } else {
            // Returns null, not an empty observable, when no download is tracked for the pair.
            return null;
        }
    }
}
