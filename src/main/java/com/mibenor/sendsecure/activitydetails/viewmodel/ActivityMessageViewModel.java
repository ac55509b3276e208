/*
 * Holds the four display values of a message row and reports each change two ways from one source.
 * Each setter stores the new value and, only when it differs from the old one, enables the
 * bindings and pushes a change record onto the callbacks subject. Store subscribers read that
 * subject through observe, while Android data-binding callbacks are attached to an
 * ObservableBinder that wraps the same subject, so both see the same events in the same order.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase;

import java.util.List;

public class ActivityMessageViewModel extends ActivityMessageViewModelBase {
    /**
     * Fields are package-private and set only through the setters here; writing them directly
     * would skip the change event.
     */
    LabelState author;
    LabelState date;
    LabelState message;
    List<DocumentViewModelBase> documents;

    private Subject<Store.Snapshot<ActivityMessageViewModelBase>> callbacks = new Subject<>(false);
    /**
     * Marked transient so Java serialization skips this registry; it wraps callbacks rather than
     * keeping its own listener list.
     */
    private transient com.dralanor.scratch.binding.ObservableBinder<ActivityMessageViewModelBase> observableRegistry = new com.dralanor.scratch.binding.ObservableBinder<>(this.callbacks);
    /**
     * Created with enabled set to false; the first setter call that changes a value switches it
     * on, so a model that never changes leaves its bindings disabled.
     */
    private final ActivityMessageBindings propertyBindings = new ActivityMessageBindings(this, true, false);

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return (this.getPropertyBindings());
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableRegistry.addOnPropertyChangedCallback(callback);
    }

    public void setAuthor(LabelState author) {
        // Null-safe change test: with author A set, calling setAuthor(A) again or setting null
        // over null emits nothing, while A to B, A to null or null to A emits once.
        boolean settable = (author != null ? !author.equals(this.author) : this.author != null);
        // The field is replaced even when equal, and before the event, so a listener reading
        // getAuthor inside the callback sees the new value.
        this.author = author;
        if(settable) {
            this.propertyBindings.enable();
            this.callbacks.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ActivityMessageBindings.authorProperty));
        }

    }

    public void setDocuments(List<DocumentViewModelBase> documents) {
        // Uses List.equals, so a new list with the same elements in the same order counts as no
        // change and emits nothing.
        boolean settable = (documents != null ? !documents.equals(this.documents) : this.documents != null);
        this.documents = documents;
        if(settable) {
            this.propertyBindings.enable();
            this.callbacks.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ActivityMessageBindings.documentsProperty));
        }

    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<Store.Snapshot<ActivityMessageViewModelBase>> observe() {
        // The subject is returned itself, so subscribers receive only changes pushed after they
        // subscribe.
        return this.callbacks;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableRegistry.removeOnPropertyChangedCallback(callback);
    }

    public void setDate(LabelState date) {
        boolean settable = (date != null ? !date.equals(this.date) : this.date != null);
        this.date = date;
        if(settable) {
            this.propertyBindings.enable();
            this.callbacks.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ActivityMessageBindings.dateProperty));
        }

    }

    @Override
    public LabelState getAuthor() {
        return this.author;
    }

    public void setMessage(LabelState message) {
        boolean settable = (message != null ? !message.equals(this.message) : this.message != null);
        this.message = message;
        if(settable) {
            this.propertyBindings.enable();
            this.callbacks.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ActivityMessageBindings.messageProperty));
        }

    }

    @Override
    public LabelState getDate() {
        return this.date;
    }

    @Override
    public LabelState getMessage() {
        return this.message;
    }

    @Override
    public List<DocumentViewModelBase> getDocuments() {
        return this.documents;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ActivityMessageViewModelBase that = (ActivityMessageViewModelBase)o;
            if (this.getAuthor() != null ? !this.getAuthor().equals(that.getAuthor()) : that.getAuthor() != null) {
                return false;
            }
            if (this.getDate() != null ? !this.getDate().equals(that.getDate()) : that.getDate() != null) {
                return false;
            }
            if (this.getMessage() != null ? !this.getMessage().equals(that.getMessage()) : that.getMessage() != null) {
                return false;
            }
            if (this.getDocuments() != null ? !this.getDocuments().equals(that.getDocuments()) : that.getDocuments() != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same four values as equals with the usual 31 multiplier and 0 for null, so
        // equal models yield equal hashes.
        int result = this.getAuthor() != null?this.getAuthor().hashCode():0;
        result = 31 * result + (this.getDate() != null?this.getDate().hashCode():0);
        result = 31 * result + (this.getMessage() != null?this.getMessage().hashCode():0);
        result = 31 * result + (this.getDocuments() != null?this.getDocuments().hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        return "ActivityMessageViewModel{author=" + this.author + ", date=" + this.date + ", message=" + this.message + ", documents=" + this.documents + '}';
    }

    public ActivityMessageBindings getPropertyBindings() {
        return this.propertyBindings;
    }

}
