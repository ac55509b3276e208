/*
 * Mutable value object implementing DownloadState, normally assembled through its Builder. Fields
 * left unset keep Java defaults, so a state built without progress reports 0 and both flags read
 * false.
 */
package com.mibenor.sendsecure.presentation.download;

public class DownloadStateImpl implements DownloadState {

    boolean inProgress;
    boolean errorOccurred;
    int progress;

    public static Builder builder() {
        return new Builder();
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setInProgress(boolean value) {
        this.inProgress = value;
    }

    @Override
    public boolean isInProgress() {
        return inProgress;
    }

    public void setErrorOccurred(boolean errorOccurred) {
        this.errorOccurred = errorOccurred;
    }

    @Override
    public boolean isErrorOccurred() {
        return errorOccurred;
    }

    @Override
    public int getProgress() {
        return this.progress;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality requires the same concrete class, then matching flags and matching progress.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        DownloadState that = (DownloadState) obj;

        if (isInProgress() != that.isInProgress()) return false;
        if (isErrorOccurred() != that.isErrorOccurred()) return false;
        return getProgress() == that.getProgress();
    }

    @Override
    public int hashCode() {
        // Combines both flags and the progress with the usual 31 multiplier; for example, in
        // progress with no error at progress 40 gives (1*31+0)*31+40 = 1001.
        int result = isInProgress() ? 1 : 0;
        result = 31 * result + (isErrorOccurred() ? 1 : 0);
        result = 31 * result + getProgress();
        return result;
    }

    @Override
    public String toString() {
        return "DownloadState{" +
                "isInProgress=" + inProgress +
                ", isErrorHasOccurred=" + errorOccurred +
                ", progress=" + progress +
                '}';
    }

    /**
     * The Builder writes into one DownloadStateImpl and build() returns that same object. Calling
     * setters after build therefore changes the built state, and repeated build() calls share it.
     */
    public static class Builder {

        private final DownloadStateImpl state = new DownloadStateImpl();

        public Builder progress(int progress) {
            state.setProgress(progress);
            return this;
        }

        public Builder inProgress(boolean value) {
            state.setInProgress(value);
            return this;
        }

        public DownloadStateImpl build() {
            return state;
        }

        public Builder errorOccurred(boolean errorOccurred) {
            state.setErrorOccurred(errorOccurred);
            return this;
        }
    }
}
