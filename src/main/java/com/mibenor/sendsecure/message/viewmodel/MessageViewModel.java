/*
 * Holds the observable fields of a message row and publishes each change. Each setter compares the
 * new value with the old one, using null-safe equals for objects and != for primitives, and stores
 * it. Only on a real change does it enable the properties object and emit, on changeNotifier, a
 * ModelWithListeners that names that field's key. Consumers see changes through observe or through
 * Android data-binding callbacks registered on observableFields, which wraps the same subject. The
 * generic getters of DocumentListViewModelBase map onto these fields, and equals and hashCode are
 * written against those getters.
 */
package com.mibenor.sendsecure.message.viewmodel;

import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public class MessageViewModel extends DocumentListViewModelBase {
    // -- Model Properties  --
    LabelState message;
    LabelState author;
    List<DocumentViewModelBase> documents;
    LabelState dateAndReadStatus;
    ImageViewModelContract readStatusIcon;
    int id;
    boolean isMe;
    boolean isRead;

    /**
     * One subject is fed by every setter; observe returns it and observableFields wraps it.
     */
    private Subject<Store.Snapshot<DocumentListViewModelBase>> changeNotifier = new Subject<>(false);
    /**
     * transient keeps the binder out of Java serialization.
     */
    private transient ObservableBinder<DocumentListViewModelBase> observableFields = new ObservableBinder<>(changeNotifier);

    /**
     * Created with this during field setup, with enabled passed as true and visible as false.
     */
    private final MessageViewModelProperties properties = new MessageViewModelProperties(this, true, false);

    @Override
    public Settings getSettings() {
        // The settings returned are the properties object itself.
        return getProperties();
    }

    @Override
    public int getCount() {
        // The count is the message id, not a number of items.
        return id;
    }

    @Override
    public boolean isSelectable() {
        // Selectable means the current user sent the message.
        return isMe;
    }

    @Override
    public boolean isEditable() {
        // Editable mirrors the read flag.
        return isRead;
    }

    @Override
    public LabelState getTitle() {
        return author;
    }

    @Override
    public LabelState getSubtitle() {
        return message;
    }

    @Override
    public List<DocumentViewModelBase> getDocuments() {
        return documents;
    }

    @Override
    public LabelState getFooter() {
        return dateAndReadStatus;
    }

    @Override
    public ImageViewModelContract getIcon() {
        return readStatusIcon;
    }

    public void setReadStatusIcon(ImageViewModelContract readStatusIcon) {
        // Example: a new icon equal to the current one leaves _parametersChanged false, so nothing
        // is emitted; null replaced by null also emits nothing.
        boolean _parametersChanged = (readStatusIcon != null ? !readStatusIcon.equals(this.readStatusIcon) : this.readStatusIcon != null);
        this.readStatusIcon = readStatusIcon;
        if (_parametersChanged) {
            // Each setter enables the properties object before it sends the change event.
            properties.enable();
            changeNotifier.onNext(new ModelWithListeners(this, MessageViewModelProperties.readStatusIconProperty));
        }
    }

    public void setDateAndReadStatus(LabelState dateAndReadStatus) {
        boolean _parametersChanged = (dateAndReadStatus != null ? !dateAndReadStatus.equals(this.dateAndReadStatus) : this.dateAndReadStatus != null);
        this.dateAndReadStatus = dateAndReadStatus;
        if (_parametersChanged) {
            properties.enable();
            changeNotifier.onNext(new ModelWithListeners(this, MessageViewModelProperties.dateAndReadStatusProperty));
        }
    }

    public void setDocuments(List<DocumentViewModelBase> documents) {
        // List equals compares elements, so a new list holding equal items emits no change.
        boolean _parametersChanged = (documents != null ? !documents.equals(this.documents) : this.documents != null);
        this.documents = documents;
        if (_parametersChanged) {
            properties.enable();
            changeNotifier.onNext(new ModelWithListeners(this, MessageViewModelProperties.documentsProperty));
        }
    }

    public void setAuthor(LabelState author) {
        boolean _parametersChanged = (author != null ? !author.equals(this.author) : this.author != null);
        this.author = author;
        if (_parametersChanged) {
            properties.enable();
            changeNotifier.onNext(new ModelWithListeners(this, MessageViewModelProperties.authorProperty));
        }
    }

    public void setMessage(LabelState message) {
        boolean _parametersChanged = (message != null ? !message.equals(this.message) : this.message != null);
        this.message = message;
        if (_parametersChanged) {
            properties.enable();
            changeNotifier.onNext(new ModelWithListeners(this, MessageViewModelProperties.messageProperty));
        }
    }

    public void setId(int id) {
        // Setting id to its current value emits nothing.
        boolean _parametersChanged = (id != this.id);
        this.id = id;
        if (_parametersChanged) {
            properties.enable();
            changeNotifier.onNext(new ModelWithListeners(this, MessageViewModelProperties.idProperty));
        }
    }

    public void setIsMe(boolean isMe) {
        boolean _parametersChanged = (isMe != this.isMe);
        this.isMe = isMe;
        if (_parametersChanged) {
            properties.enable();
            changeNotifier.onNext(new ModelWithListeners(this, MessageViewModelProperties.isMeProperty));
        }
    }

    public void setIsRead(boolean isRead) {
        boolean _parametersChanged = (isRead != this.isRead);
        this.isRead = isRead;
        if (_parametersChanged) {
            properties.enable();
            changeNotifier.onNext(new ModelWithListeners(this, MessageViewModelProperties.isReadProperty));
        }
    }

    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        // Callbacks are registered on the binder, which is built on changeNotifier.
        observableFields.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        observableFields.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Observable<Store.Snapshot<DocumentListViewModelBase>> observe() {
        return changeNotifier;
    }


    public MessageViewModelProperties getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "MessageViewModel{" +
            "id=" + id +
            ", isMe=" + isMe +
            ", isRead=" + isRead +
            ", author=" + author +
            ", message=" + message +
            ", documents=" + documents +
            ", dateAndReadStatus=" + dateAndReadStatus +
            ", readStatusIcon=" + readStatusIcon +
        '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact runtime class, so a subclass instance never equals a plain
        // MessageViewModel.
        if (o == null || getClass() != o.getClass()) return false;

        // After the class check this cast always succeeds.
        DocumentListViewModelBase that = (DocumentListViewModelBase) o;

        // Compares through the getters, so a subclass that overrides one of them changes what
        // counts as equal.
        if (getCount() != that.getCount()) return false;
        if (isSelectable() != that.isSelectable()) return false;
        if (isEditable() != that.isEditable()) return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
        if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) return false;
        if (getDocuments() != null ? !getDocuments().equals(that.getDocuments()) : that.getDocuments() != null) return false;
        if (getFooter() != null ? !getFooter().equals(that.getFooter()) : that.getFooter() != null) return false;
        return getIcon() != null ? getIcon().equals(that.getIcon()) : that.getIcon() == null;
    }

    @Override
    public int hashCode() {
        // Combines the same eight values as equals with the multiplier 31, so equal objects
        // produce equal hashes.
        int result = getCount();
        result = 31 * result + (isSelectable() ? 1 : 0);
        result = 31 * result + (isEditable() ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (getDocuments() != null ? getDocuments().hashCode() : 0);
        result = 31 * result + (getFooter() != null ? getFooter().hashCode() : 0);
        result = 31 * result + (getIcon() != null ? getIcon().hashCode() : 0);
        return result;
    }
}
