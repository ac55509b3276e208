/*
 * Holds the display state of one activity row and announces each change twice: to Android data
 * binding through the properties helper, and to store observers through a subject of snapshots.
 * Each setter compares the new value with the stored one by equals, treating two nulls as equal,
 * and stores it. Only on a real change does it notify both channels, tagged with that field's
 * property key. Data binding callbacks are registered on a binder wrapped around the same subject,
 * so both observation paths draw from one source. Equality and hashing compare all eight displayed
 * fields by value.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import android.databinding.Observable.OnPropertyChangedCallback;

import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class ParticipantActivityViewModel extends ActivityViewModel {

    /**
     * Receives a snapshot naming this model and the changed property key after every setter call
     * that changes a value; observe hands it out as is.
     */
    private Subject<Store.Snapshot<ActivityViewModel>> listeners = new Subject<>(false);

    /**
     * Wraps the same subject so the data binding callbacks added below hear the same changes;
     * transient keeps it out of Java serialization.
     */
    private transient ObservableBinder<ActivityViewModel> changeObservable = new ObservableBinder<>(listeners);

    public ParticipantActivityViewModel() {

    }

    /**
     * Package-private, so code in this package can assign these fields directly; such writes
     * bypass the change checks and send no notification.
     */
    ImageViewModelContract roleIcon;
    BaseViewModel statusButton;
    /**
     * This class has no setter for this field, so it changes only by direct assignment and never
     * notifies.
     */
    LabelState statusDescription;
    LabelState name;
    ImageViewModelContract downloadedDocumentsIcon;
    LabelState downloadedDocuments;
    ImageViewModelContract unreadMessagesIcon;
    LabelState unreadMessages;

    @Override
    public ImageViewModelContract getRoleIcon() {
        return roleIcon;
    }

    @Override
    public BaseViewModel getStatusButton() {
        return statusButton;
    }

    @Override
    public LabelState getStatusDescription() {
        return statusDescription;
    }

    @Override
    public LabelState getName() {
        return name;
    }

    @Override
    public ImageViewModelContract getDownloadedDocumentsIcon() {
        return downloadedDocumentsIcon;
    }

    @Override
    public LabelState getDownloadedDocuments() {
        return downloadedDocuments;
    }

    @Override
    public ImageViewModelContract getUnreadMessagesIcon() {
        return unreadMessagesIcon;
    }

    @Override
    public LabelState getUnreadMessages() {
        return unreadMessages;
    }

    public void setStatusButton(BaseViewModel newStatusButton) {
        // Null-safe change test: null replacing null is no change, a value replacing null is a
        // change, and otherwise equals decides. The value is stored even when unchanged, so an
        // equal but distinct object silently replaces the old one.
        boolean statusButtonHasChanged = newStatusButton != null ? !newStatusButton.equals(statusButton) : statusButton != null;
        this.statusButton = newStatusButton;

        if(statusButtonHasChanged) {
            // Data binding is told first, then store observers get the property-specific snapshot.
            databindingHelper.notifyChange();
            listeners.onNext(new ModelWithListeners<>(this, ParticipantItemProperties.statusButtonProperty));
        }
    }

    public void setName(LabelState newName) {
        // Same compare, store and notify steps as setStatusButton, tagged with the name property
        // key.
        boolean nameHasChanged = newName != null ? !newName.equals(name) : name != null;
        this.name = newName;

        if(nameHasChanged) {
            databindingHelper.notifyChange();
            listeners.onNext(new ModelWithListeners<>(this, ParticipantItemProperties.nameProperty));
        }
    }

    public void setRoleIcon(ImageViewModelContract newRoleIcon) {
        boolean roleIconHasChanged = newRoleIcon != null ? !newRoleIcon.equals(roleIcon) : roleIcon != null;
        this.roleIcon = newRoleIcon;

        if(roleIconHasChanged) {
            databindingHelper.notifyChange();
            listeners.onNext(new ModelWithListeners<>(this, ParticipantItemProperties.roleIconProperty));
        }
    }

    @Override
    public Observable<Store.Snapshot<ActivityViewModel>> observe() {
        // Returns the subject itself, so subscribers receive every snapshot the setters publish.
        return listeners;
    }

    public void setDownloadedDocuments(LabelState newDownloadedDocuments) {
        // A label and its icon have separate setters and separate keys, so changing both fires two
        // rounds of notifications.
        boolean downloadedDocumentsHasChanged = newDownloadedDocuments != null ? !newDownloadedDocuments.equals(downloadedDocuments) : downloadedDocuments != null;
        this.downloadedDocuments = newDownloadedDocuments;

        if(downloadedDocumentsHasChanged) {
            databindingHelper.notifyChange();
            listeners.onNext(new ModelWithListeners<>(this, ParticipantItemProperties.downloadedDocumentsProperty));
        }
    }

    public void setDownloadedDocumentsIcon(ImageViewModelContract newDownloadedDocumentsIcon) {
        boolean downloadedDocumentsIconHasChanged = newDownloadedDocumentsIcon != null ? !newDownloadedDocumentsIcon.equals(downloadedDocumentsIcon) : downloadedDocumentsIcon != null;
        this.downloadedDocumentsIcon = newDownloadedDocumentsIcon;

        if(downloadedDocumentsIconHasChanged) {
            databindingHelper.notifyChange();
            listeners.onNext(new ModelWithListeners<>(this, ParticipantItemProperties.downloadedDocumentsIconProperty));
        }
    }

    public void setUnreadMessages(LabelState newUnreadMessages) {
        boolean unreadMessagesHasChanged = newUnreadMessages != null ? !newUnreadMessages.equals(unreadMessages) : unreadMessages != null;
        this.unreadMessages = newUnreadMessages;

        if(unreadMessagesHasChanged) {
            databindingHelper.notifyChange();
            listeners.onNext(new ModelWithListeners<>(this, ParticipantItemProperties.unreadMessagesProperty));
        }
    }

    public void setUnreadMessagesIcon(ImageViewModelContract newUnreadMessagesIcon) {
        boolean unreadMessagesIconHasChanged = newUnreadMessagesIcon != null ? !newUnreadMessagesIcon.equals(unreadMessagesIcon) : unreadMessagesIcon != null;
        this.unreadMessagesIcon = newUnreadMessagesIcon;

        if(unreadMessagesIconHasChanged) {
            databindingHelper.notifyChange();
            listeners.onNext(new ModelWithListeners<>(this, ParticipantItemProperties.unreadMessagesIconProperty));
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Callbacks go to the binder over the snapshot subject, not to databindingHelper directly.
        changeObservable.addCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        changeObservable.removeCallback(callback);
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same runtime class, then compares all eight fields through their
        // getters, with two nulls counting as equal. Two different row objects with equal contents
        // are therefore equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActivityViewModel that = (ActivityViewModel) o;

        if (getRoleIcon() != null ? !getRoleIcon().equals(that.getRoleIcon()) : that.getRoleIcon() != null)
            return false;
        if (getStatusButton() != null ? !getStatusButton().equals(that.getStatusButton()) : that.getStatusButton() != null)
            return false;
        if (getStatusDescription() != null ? !getStatusDescription().equals(that.getStatusDescription()) : that.getStatusDescription() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getDownloadedDocumentsIcon() != null ? !getDownloadedDocumentsIcon().equals(that.getDownloadedDocumentsIcon()) : that.getDownloadedDocumentsIcon() != null)
            return false;
        if (getDownloadedDocuments() != null ? !getDownloadedDocuments().equals(that.getDownloadedDocuments()) : that.getDownloadedDocuments() != null)
            return false;
        if (getUnreadMessagesIcon() != null ? !getUnreadMessagesIcon().equals(that.getUnreadMessagesIcon()) : that.getUnreadMessagesIcon() != null)
            return false;
        if (getUnreadMessages() != null ? !getUnreadMessages().equals(that.getUnreadMessages()) : that.getUnreadMessages() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the eight getter hashes in the same order as equals, multiplying by 31 between
        // steps and using 0 for null, so equal rows hash alike. With only the role icon set, to
        // hash h, the result is h times 31 to the seventh power in int arithmetic, which wraps on
        // overflow.
        int result = getRoleIcon() != null ? getRoleIcon().hashCode() : 0;
        result = 31 * result + (getStatusButton() != null ? getStatusButton().hashCode() : 0);
        result = 31 * result + (getStatusDescription() != null ? getStatusDescription().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getDownloadedDocumentsIcon() != null ? getDownloadedDocumentsIcon().hashCode() : 0);
        result = 31 * result + (getDownloadedDocuments() != null ? getDownloadedDocuments().hashCode() : 0);
        result = 31 * result + (getUnreadMessagesIcon() != null ? getUnreadMessagesIcon().hashCode() : 0);
        result = 31 * result + (getUnreadMessages() != null ? getUnreadMessages().hashCode() : 0);
        return result;
    }

    @Override
    public Settings getSettings() {
        // Hands out the same properties helper that the setters notify through.
        return getDatabindingHelper();
    }

    /**
     * Field initializers run before the constructor body wherever they appear, so this helper
     * exists before any setter can call notifyChange; it is given this model and the flags true
     * and false.
     */
    private final ParticipantItemProperties databindingHelper = new ParticipantItemProperties(this, true, false);

    public ParticipantItemProperties getDatabindingHelper() {
        return databindingHelper;
    }

    @Override
    public String toString() {
        // Prints the fields directly rather than through the getters.
        return "ParticipantActivityViewModel{" +
                "roleIcon=" + roleIcon +
                ", statusButton=" + statusButton +
                ", statusDescription=" + statusDescription +
                ", name=" + name +
                ", downloadedDocumentsIcon=" + downloadedDocumentsIcon +
                ", downloadedDocuments=" + downloadedDocuments +
                ", unreadMessagesIcon=" + unreadMessagesIcon +
                ", unreadMessages=" + unreadMessages +
                '}';
    }
}
