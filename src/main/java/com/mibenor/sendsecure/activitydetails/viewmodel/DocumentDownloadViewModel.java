/*
 * Holds a download row's file name, status label and color string and reports each real change.
 * Each setter stores its value and, only when it differs from the old one, enables the bindings
 * and pushes a change record onto the listeners subject. Store subscribers get that subject from
 * observe, and data-binding callbacks go through an ObservableBinder wrapping the same subject.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class DocumentDownloadViewModel extends DocumentDownloadViewModelBase {
    LabelState fileName;
    LabelState downloadState;
    String downloadStateColor;

    /**
     * Single event source shared by observe and changeRegistry, so both paths see the same changes
     * in the same order.
     */
    private Subject<Store.Snapshot<DocumentDownloadViewModelBase>> listeners = new Subject<>(false);
    private transient com.dralanor.scratch.binding.ObservableBinder<DocumentDownloadViewModelBase> changeRegistry = new com.dralanor.scratch.binding.ObservableBinder<>(this.listeners);
    /**
     * Starts disabled and is enabled by the first setter call that changes a value.
     */
    private final DocumentDownloadBindings propertyBindings = new DocumentDownloadBindings(this, true, false);

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return (this.getPropertyBindings());
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.changeRegistry.addOnPropertyChangedCallback(callback);
    }

    public void setFileName(LabelState fileName) {
        // Null-safe change test: the same label twice, or null over null, emits nothing; any other
        // transition emits one event keyed by fileNameProperty.
        boolean change = (fileName != null ? !fileName.equals(this.fileName) : this.fileName != null);
        this.fileName = fileName;
        if(change) {
            this.propertyBindings.enable();
            this.listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DocumentDownloadBindings.fileNameProperty));
        }

    }

    public void setDownloadStateColor(String downloadStateColor) {
        // Compared with String.equals, so a differently cased color string such as a lower-case
        // hex value counts as a change.
        boolean change = (downloadStateColor != null ? !downloadStateColor.equals(this.downloadStateColor) : this.downloadStateColor != null);
        this.downloadStateColor = downloadStateColor;
        if(change) {
            this.propertyBindings.enable();
            this.listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DocumentDownloadBindings.downloadStateColorProperty));
        }

    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<Store.Snapshot<DocumentDownloadViewModelBase>> observe() {
        return this.listeners;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.changeRegistry.removeOnPropertyChangedCallback(callback);
    }

    public void setDownloadState(LabelState downloadState) {
        boolean change = (downloadState != null ? !downloadState.equals(this.downloadState) : this.downloadState != null);
        this.downloadState = downloadState;
        if(change) {
            this.propertyBindings.enable();
            this.listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DocumentDownloadBindings.downloadStateProperty));
        }

    }

    @Override
    public LabelState getFileName() {
        return this.fileName;
    }

    @Override
    public LabelState getDownloadState() {
        return this.downloadState;
    }

    @Override
    public String getDownloadStateColor() {
        return this.downloadStateColor;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            DocumentDownloadViewModelBase that = (DocumentDownloadViewModelBase)o;
            if (this.getFileName() != null ? !this.getFileName().equals(that.getFileName()) : that.getFileName() != null) {
                return false;
            }
            if (this.getDownloadState() != null ? !this.getDownloadState().equals(that.getDownloadState()) : that.getDownloadState() != null) {
                return false;
            }
            if (this.getDownloadStateColor() != null ? !this.getDownloadStateColor().equals(that.getDownloadStateColor()) : that.getDownloadStateColor() != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public DocumentDownloadBindings getPropertyBindings() {
        return this.propertyBindings;
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, with 0 for null and the 31 multiplier, so equal
        // models hash equally.
        int result = this.getFileName() != null?this.getFileName().hashCode():0;
        result = 31 * result + (this.getDownloadState() != null?this.getDownloadState().hashCode():0);
        result = 31 * result + (this.getDownloadStateColor() != null?this.getDownloadStateColor().hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        return "DocumentDownloadViewModel{fileName=" + this.fileName + ", downloadState=" + this.downloadState + ", downloadStateColor=" + this.downloadStateColor + '}';
    }

}
