package com.mibenor.sendsecure.download;

import com.dralanor.scratch.core.observable.j;
import com.dralanor.scratch.core.observable.p;

/**
 * Holds a download's final path, its progress and its loading state; progress comes from the
 * output stream passed in.
 */
public class DownloadResult {

    private final ProgressOutputStream stream;
    private final p<Boolean> loading = new p<>(true);
    private final String path;
    private boolean cancelled = false;

    public DownloadResult(String path, ProgressOutputStream stream) {
        this.path = path;
        this.stream = stream;
    }

    public j<Integer> getProgress() {
        return stream.getProgress();
    }

    public p<Boolean> getLoading() {
        return loading;
    }

    public String getPath() {
        return path;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
