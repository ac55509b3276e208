/*
 * Mutable progress state that holds a boxed progress value and a hidden flag, with a
 * ProgressProperties object and a subject of snapshots. Each setter stores the new value; only
 * when it differs does it call properties.enable() and emit a ModelWithListeners naming the
 * changed key. copyFrom replaces both fields and the settings and emits once with a null key.
 * observe() and the data-binding helper share the same subject.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Subject;

public class ProgressViewModel implements ProgressState {


    public ProgressViewModel() {
    }

    /**
     * this() runs the field initializers first, so properties and listeners exist before copyFrom.
     */
    public ProgressViewModel(ProgressState other) {
        this();
        copyFrom(other);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Boxed so it can be null; setProgress, equals and hashCode each handle null.
     */
    Integer progress;
    boolean hidden;

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getProperties();
    }

    private Subject<Store.Snapshot<ProgressState>> listeners = new Subject<Store.Snapshot<ProgressState>>(false);
    private transient com.dralanor.scratch.binding.ObservableBinder<ProgressState> observableHelper = new com.dralanor.scratch.binding.ObservableBinder<ProgressState>(listeners);

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.addOnPropertyChangedCallback(callback);
    }

    public void copyFrom(ProgressState other) {
        progress = other.getProgress();
        hidden = other.isHidden();
        properties.copyFrom(other.getSettings());
        listeners.onNext(new ModelWithListeners(this, null));
    }

    public void setProgress(Integer progress) {
        // Compares with Integer.equals rather than ==, so two separately boxed equal values count
        // as unchanged. Example: 50 to 50 emits nothing, while null to 0 emits.
        boolean changed = progress != null ? !progress.equals(this.progress) : this.progress != null;
        this.progress = progress;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, ProgressProperties.progressProperty));
        }
    }

    public void setHidden(boolean hidden) {
        boolean changed = hidden != this.hidden;
        this.hidden = hidden;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, ProgressProperties.hiddenProperty));
        }
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<Store.Snapshot<ProgressState>> observe() {
        return listeners;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.removeOnPropertyChangedCallback(callback);
    }

    public Integer getProgress() {
        return progress;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class check, so a ProgressViewModelCopy never equals a ProgressViewModel with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        ProgressState progressState = (ProgressState) o;

        if (getProgress() != null ? !getProgress().equals(progressState.getProgress()) : progressState.getProgress() != null)
            return false;
        if (isHidden() != progressState.isHidden())
            return false;

        return true;
    }

    private final ProgressProperties properties = new ProgressProperties(this, true, false);

    public ProgressProperties getProperties() {
        return properties;
    }

    @Override
    public int hashCode() {
        // Example: progress 5 and hidden true give 5, then 31*5+1 = 156; progress null and hidden
        // false give 0.
        int result = 0;
        result = 31 * result + (getProgress() != null ? getProgress().hashCode() : 0);
        result = 31 * result + (isHidden() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProgressViewModel{" +
            "progress=" + progress +
            ", hidden=" + hidden +
        '}';
    }

    public static class Builder {
        /**
         * The builder sets progress through the setter on one instance, and build() returns that
         * instance.
         */
        private final ProgressViewModel viewModel = new ProgressViewModel();

        public ProgressViewModel build() {
            return viewModel;
        }

        public Builder withProgress(Integer progress) {
            viewModel.setProgress(progress);
            return this;
        }

    }

}
