package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.binding.c_2;
import com.dralanor.scratch.store.d_2;
import com.dralanor.scratch.core.observable.j;
import com.dralanor.scratch.core.observable.p;

/**
 * Bindable progress indicator; setters notify only on a real change.
 */
public class ProgressViewModel implements ProgressState {


    public ProgressViewModel() {
    }

    /**
     * Copies progress and visibility, then fires a whole-object change.
     */
    public ProgressViewModel(ProgressState other) {
        this();
        copyFrom(other);
    }

    public static Builder builder() {
        return new Builder();
    }

    Integer progress;
    boolean hidden;

    @Override
    public com.dralanor.scratch.c.a_2 a() {
        return getProperties();
    }

    /**
     * Listener list shared by data binding callbacks and store listeners.
     */
    private p<d_2.a_2<ProgressState>> listeners = new p<d_2.a_2<ProgressState>>(false);
    private transient com.dralanor.scratch.c.a.a_2<ProgressState> observableHelper = new com.dralanor.scratch.c.a.a_2<ProgressState>(listeners);

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.a(callback);
    }

    /**
     * Fields first, then property state, then the null-property event.
     */
    public void copyFrom(ProgressState other) {
        progress = other.getProgress();
        hidden = other.isHidden();
        properties.a(other.a());
        listeners.a(new c_2(this, null));
    }

    public void setProgress(Integer progress) {
        // Integer compared with equals, so a null to 0 change counts as a change.
        boolean changed = progress != null ? !progress.equals(this.progress) : this.progress != null;
        this.progress = progress;
        if (changed) {
            properties.d();
            listeners.a(new c_2(this, ProgressProperties.progressProperty));
        }
    }

    public void setHidden(boolean hidden) {
        boolean changed = hidden != this.hidden;
        this.hidden = hidden;
        if (changed) {
            properties.d();
            listeners.a(new c_2(this, ProgressProperties.hiddenProperty));
        }
    }

    @Override
    public j<d_2.a_2<ProgressState>> b() {
        return listeners;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.b(callback);
    }

    public Integer getProgress() {
        return progress;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Same concrete class required; progress compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProgressState progressState = (ProgressState) o;

        if (getProgress() != null ? !getProgress().equals(progressState.getProgress()) : progressState.getProgress() != null)
            return false;
        if (isHidden() != progressState.isHidden())
            return false;

        return true;
    }

    /**
     * Built with dependantVisibility true and dependantEnable false.
     */
    private final ProgressProperties properties = new ProgressProperties(this, true, false);

    public ProgressProperties getProperties() {
        return properties;
    }

    @Override
    public int hashCode() {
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

    /**
     * Builder only sets progress; hidden keeps its default false.
     */
    public static class Builder {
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
