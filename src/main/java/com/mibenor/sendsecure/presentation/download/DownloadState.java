/*
 * Read-only snapshot of a download: running flag, error flag and progress.
 */
package com.mibenor.sendsecure.presentation.download;

public interface DownloadState {

    boolean isInProgress();

    boolean isErrorOccurred();

    int getProgress();

}
