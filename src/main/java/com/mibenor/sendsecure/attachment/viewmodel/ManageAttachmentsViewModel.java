/*
 * Holds the screen-level state, namely the attachment rows, add button, title and empty
 * placeholder, and publishes changes the same way the per-row model does. Each setter compares the
 * old and new values with equals and stores the new one. Only on a difference does it invalidate
 * the properties object and emit an event naming the changed key. The binder and observe() both
 * draw on the one changeSubject, so data-binding callbacks and store subscribers see identical
 * events. equals and hashCode cover all four values.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public class ManageAttachmentsViewModel extends BaseManageAttachmentsViewModel {
    /**
     * Stored as the very list passed in; setAttachments compares whole lists with List.equals,
     * which relies on the equality of the row models.
     */
    List<BaseAttachmentViewModel> attachments;
	BaseViewModel addAttachmentButton;
    LabelState title;
	EmptyListViewModelContract emptyPlaceholder;
    /**
     * A single subject per instance that feeds both the binder below and the observable returned
     * by observe().
     */
    private Subject<Store.Snapshot<BaseManageAttachmentsViewModel>> changeSubject = new Subject<>(false);
    private transient ObservableBinder<BaseManageAttachmentsViewModel> binder = new ObservableBinder<>(changeSubject);
    /**
     * Created with this model, notification on and batching off; each setter invalidates it before
     * emitting.
     */
    private final AttachmentsViewProperties properties = new AttachmentsViewProperties(this, true, false);

    @Override
    public Settings getSettings() {
        return getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        binder.addCallback(callback);
    }

    public void setAddAttachmentButton(BaseViewModel addAttachmentButton) {
        // Null-aware test: an equal button publishes nothing, and replacing a button with null
        // does publish.
        boolean changed = addAttachmentButton != null ? !addAttachmentButton.equals(this.addAttachmentButton) : this.addAttachmentButton != null;
        this.addAttachmentButton = addAttachmentButton;
        if (changed) {
            properties.invalidate();
            changeSubject.onNext(new ModelWithListeners(this, AttachmentsViewProperties.addAttachmentButtonProperty));
        }
    }

    public void setTitle(LabelState title) {
        boolean changed = title != null ? !title.equals(this.title) : this.title != null;
        this.title = title;
        if (changed) {
            properties.invalidate();
            changeSubject.onNext(new ModelWithListeners(this, AttachmentsViewProperties.titleProperty));
        }
    }

    public void setEmptyPlaceholder(EmptyListViewModelContract emptyPlaceholder) {
        boolean changed = emptyPlaceholder != null ? !emptyPlaceholder.equals(this.emptyPlaceholder) : this.emptyPlaceholder != null;
        this.emptyPlaceholder = emptyPlaceholder;
        if (changed) {
            properties.invalidate();
            changeSubject.onNext(new ModelWithListeners(this, AttachmentsViewProperties.emptyPlaceholderProperty));
        }
    }

    public void setAttachments(List<BaseAttachmentViewModel> attachments) {
        // List.equals compares element by element, so a newly built list whose rows all compare
        // equal to the current ones publishes nothing. An empty new list against a null old one
        // does publish.
        boolean changed = attachments != null ? !attachments.equals(this.attachments) : this.attachments != null;
        this.attachments = attachments;
        if (changed) {
            properties.invalidate();
            changeSubject.onNext(new ModelWithListeners(this, AttachmentsViewProperties.attachmentsProperty));
        }
    }

    @Override
    public Observable<Store.Snapshot<BaseManageAttachmentsViewModel>> observe() {
        return changeSubject;
    }

    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        binder.removeCallback(callback);
    }

    @Override
    public List<BaseAttachmentViewModel> getAttachments() {
        return attachments;
    }

    @Override
    public BaseViewModel getAddAttachmentButton() {
        return addAttachmentButton;
    }

    @Override
    public LabelState getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Class equality means only instances of the same concrete class, such as two
        // ManageAttachmentsViewModelImpl, can compare equal.
        if (o != null && getClass() == o.getClass()) {
            BaseManageAttachmentsViewModel other = (BaseManageAttachmentsViewModel) o;
            // The attachments are compared first, and that comparison walks both lists, so it
            // costs the most when lists are long.
            if (getAttachments() != null ? !getAttachments().equals(other.getAttachments()) : other.getAttachments() != null) {
                return false;
            }
            if (getAddAttachmentButton() != null ? !getAddAttachmentButton().equals(other.getAddAttachmentButton()) : other.getAddAttachmentButton() != null) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(other.getTitle()) : other.getTitle() != null) {
                return false;
            }
            if (getEmptyPlaceholder() != null ? !getEmptyPlaceholder().equals(other.getEmptyPlaceholder()) : other.getEmptyPlaceholder() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public EmptyListViewModelContract getEmptyPlaceholder() {
        return emptyPlaceholder;
    }

    public AttachmentsViewProperties getProperties() {
        return properties;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier scheme and field order as equals; with all four values null the
        // result is 0.
        int result = 0;
        result = 31 * result + (getAttachments() != null ? getAttachments().hashCode() : 0);
        result = 31 * result + (getAddAttachmentButton() != null ? getAddAttachmentButton().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getEmptyPlaceholder() != null ? getEmptyPlaceholder().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the stored fields directly, including each row's own toString through the list.
        return "ManageAttachmentsViewModel{attachments=" + attachments + ", addAttachmentButton=" + addAttachmentButton
                + ", title=" + title + ", emptyPlaceholder=" + emptyPlaceholder + "}";
    }
}
