/*
 * Tracks downloads keyed by package and box ids: starting or joining one, checking whether it is
 * active, cancelling it and observing its state.
 */
package com.mibenor.sendsecure.presentation.download;

import com.dralanor.scratch.core.observable.Observable;

public interface DownloadStateRepository {
    Observable<DownloadState> download(String token, String packageId, String boxId, String destination);
    boolean isActive(String packageId, String boxId);
    void cancel(String packageId, String boxId);

    Observable<DownloadState> getState(String packageId, String boxId);
}
