/*
 * Handle for one file download: it holds the final file path, the writer's progress percentages
 * and a loading flag subject. The copy task publishes true on that subject when it starts and
 * false when it ends.
 */
package com.mibenor.sendsecure.download;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;

public class DownloadResult {

    private final ProgressOutputStream stream;
    private final Subject<Boolean> loading = new Subject<>(true);
    private final String path;
    private boolean cancelled = false;

    public DownloadResult(String path, ProgressOutputStream stream) {
        this.path = path;
        this.stream = stream;
    }

    public Observable<Integer> getProgress() {
        return stream.getProgress();
    }

    public Subject<Boolean> getLoading() {
        return loading;
    }

    public String getPath() {
        return path;
    }

    /**
     * Only sets a flag and does not stop a running copy. The copy task checks this flag after it
     * finishes and deletes the file instead of renaming it.
     */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
