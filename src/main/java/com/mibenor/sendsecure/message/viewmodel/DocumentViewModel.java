/*
 * Concrete bindable state for one document row. Each of the six fields changes through a setter
 * that compares the new value with the old one; only on a real change does it enable the attribute
 * set and publish a snapshot naming the changed property. The listeners subject feeds both
 * observe() and the ObservableBinder behind the data-binding callbacks, so both see the same
 * changes. equals and hashCode cover the same six properties.
 */
package com.mibenor.sendsecure.message.viewmodel;

import android.databinding.Observable.OnPropertyChangedCallback;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.ProgressState;

public class DocumentViewModel extends DocumentViewModelBase {

    LabelState name;
    LabelState size;
    ImageViewModelContract icon;
    ProgressState downloadProgress;
    LabelState fingerprint;
    boolean enabled;
    /**
     * A single stream of change snapshots. Each snapshot carries this model and the key of the
     * property that changed.
     */
    private Subject<Store.Snapshot<DocumentViewModelBase>> listeners = new Subject<Store.Snapshot<DocumentViewModelBase>>(false);
    /**
     * Adapts the listeners stream to the data-binding callbacks registered through
     * add/removeOnPropertyChangedCallback.
     */
    private transient ObservableBinder<DocumentViewModelBase> observableBinder = new ObservableBinder<DocumentViewModelBase>(listeners);
    /**
     * The attribute set over all six property keys, created with enabled true and debug false.
     */
    private final DocumentViewModelProperties properties = new DocumentViewModelProperties(this, true, false);

    @Override
    public Settings getSettings(){
        // Returns the same DocumentViewModelProperties instance that getProperties returns.
        return getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        observableBinder.addCallback(callback);
    }

    public void setName(LabelState name) {
        // Null-aware change check. Going from null to null, or between equal labels, counts as
        // unchanged and emits nothing; going from null to a label, or from a label to null, emits
        // a change.
        final boolean modified = (name != null) ? !name.equals(this.name) : (this.name != null);
        this.name = name;
        if(modified){
            // The attribute set is re-enabled before the snapshot goes out, on every real change.
            properties.enable();
            listeners.onNext(new ModelWithListeners<>((DocumentViewModelBase) this, DocumentViewModelProperties.nameProperty));
        }
    }

    public void setDownloadProgress(ProgressState downloadProgress) {
        final boolean modified = (downloadProgress != null) ? !downloadProgress.equals(this.downloadProgress) : (this.downloadProgress != null);
        this.downloadProgress = downloadProgress;
        if(modified){
            properties.enable();
            listeners.onNext(new ModelWithListeners<>((DocumentViewModelBase) this, DocumentViewModelProperties.downloadProgressProperty));
        }
    }

    public void setIcon(ImageViewModelContract icon) {
        // DocumentPresenter passes its image object here once, so later changes made directly on
        // that object do not emit anything here.
        final boolean modified = (icon != null) ? !icon.equals(this.icon) : (this.icon != null);
        this.icon = icon;
        if(modified){
            properties.enable();
            listeners.onNext(new ModelWithListeners<>((DocumentViewModelBase) this, DocumentViewModelProperties.iconProperty));
        }
    }

    public void setEnabled(boolean enabled) {
        // enabled is a primitive flag, so a plain comparison decides: calling setEnabled(true)
        // twice emits only once.
        final boolean modified = enabled != this.enabled;
        this.enabled = enabled;
        if(modified){
            properties.enable();
            listeners.onNext(new ModelWithListeners<>((DocumentViewModelBase) this, DocumentViewModelProperties.enabledProperty));
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        observableBinder.removeCallback(callback);
    }

    @Override
    public Observable<Store.Snapshot<DocumentViewModelBase>> observe() {
        return listeners;
    }

    public void setSize(LabelState size) {
        final boolean modified = (size != null) ? !size.equals(this.size) : (this.size != null);
        this.size = size;
        if(modified){
            properties.enable();
            listeners.onNext(new ModelWithListeners<>((DocumentViewModelBase) this, DocumentViewModelProperties.sizeProperty));
        }
    }

    @Override
    public LabelState getName() {
        return name;
    }

    public void setFingerprint(LabelState fingerprint) {
        final boolean modified = (fingerprint != null) ? !fingerprint.equals(this.fingerprint) : (this.fingerprint != null);
        this.fingerprint = fingerprint;
        if(modified){
            properties.enable();
            listeners.onNext(new ModelWithListeners<>((DocumentViewModelBase) this, DocumentViewModelProperties.fingerprintProperty));
        }
    }

    @Override
    public LabelState getSize() {
        return size;
    }

    @Override
    public ImageViewModelContract getIcon() {
        return icon;
    }

    @Override
    public ProgressState getDownloadProgress() {
        return downloadProgress;
    }

    @Override
    public LabelState getFingerprint() {
        return fingerprint;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        // The classes must match exactly, so a DocumentPresenter never equals a plain
        // DocumentViewModel with the same state.
        if (o == null || getClass() != o.getClass()){
            return false;
        }

        final DocumentViewModelBase that = (DocumentViewModelBase) o;

        // Properties are compared null-safely through the getters, in the same order that hashCode
        // combines them.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null){
            return false;
        }
        if (getSize() != null ? !getSize().equals(that.getSize()) : that.getSize() != null){
            return false;
        }
        if (getIcon() != null ? !getIcon().equals(that.getIcon()) : that.getIcon() != null){
            return false;
        }
        if (getDownloadProgress() != null ? !getDownloadProgress().equals(that.getDownloadProgress()) : that.getDownloadProgress() != null){
            return false;
        }
        if (getFingerprint() != null ? !getFingerprint().equals(that.getFingerprint()) : that.getFingerprint() != null){
            return false;
        }
        if (isEnabled() != that.isEnabled()){
            return false;
        }

        return true;
    }

    public DocumentViewModelProperties getProperties(){
        return properties;
    }

    @Override
    public int hashCode() {
        // Combines the six properties with the multiplier 31, counting null as 0 and enabled as 1.
        // For example, five null fields with enabled true give 31*0+1 = 1.
        int result = 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getSize() != null ? getSize().hashCode() : 0);
        result = 31 * result + (getIcon() != null ? getIcon().hashCode() : 0);
        result = 31 * result + (getDownloadProgress() != null ? getDownloadProgress().hashCode() : 0);
        result = 31 * result + (getFingerprint() != null ? getFingerprint().hashCode() : 0);
        result = 31 * result + (isEnabled() ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        return "DocumentViewModel{"
             + "name=" + name
             + ", size=" + size
             + ", icon=" + icon
             + ", downloadProgress=" + downloadProgress
             + ", fingerprint=" + fingerprint
             + ", enabled=" + enabled
             + "}";
    }
}
