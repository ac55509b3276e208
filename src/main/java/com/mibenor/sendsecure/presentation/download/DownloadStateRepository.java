package com.mibenor.sendsecure.presentation.download;

import com.dralanor.scratch.core.observable.j;

public interface DownloadStateRepository {
    /**
     * Calling again for the same package and box returns the existing state instead of starting a
     * second download.
     */
    j<DownloadState> download(String token, String packageId, String boxId, String destination);
    boolean isActive(String packageId, String boxId);
    void cancel(String packageId, String boxId);

    j<DownloadState> getState(String packageId, String boxId);
}
