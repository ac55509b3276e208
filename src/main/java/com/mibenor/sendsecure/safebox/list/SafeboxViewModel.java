/*
 * Holds the twelve properties of one safebox row as plain fields and publishes each change. Every
 * setter compares the new value with the stored one using equals, then stores it. On a difference,
 * the setter enables the change tracker and pushes a ModelWithListeners event naming that property
 * into observers. observe hands out that same subject, and data-binding callbacks are registered
 * through observerHelper, which is built over it. equals and hashCode cover all twelve properties
 * through the getters, so a subclass that overrides a getter changes both.
 */
package com.mibenor.sendsecure.safebox.list;

import android.databinding.Observable;

import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class SafeboxViewModel extends AbstractSafeboxViewModel {
    /**
     * Backing fields for the getters. Assigning one directly instead of through its setter stores
     * the value without any change event or tracker update.
     */
    String guid;
    Safebox.SafeboxStatus status;
    LabelState subject;
    LabelState participants;
    LabelState participantsOverflowLabel;
    ImageViewModelContract participantsOverflowImage;
    ImageViewModelContract statusIcon;
    LabelState latestActivityDate;
    LabelState unreadCount;
    ImageViewModelContract followedImage;
    ImageViewModelContract cloudImage;
    ImageViewModelContract roleImage;

    /**
     * Observer list handed out by observe(); setters push a change event for the matching property into
     * it.
     */
    private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<AbstractSafeboxViewModel>> observers = new com.dralanor.scratch.core.observable.Subject<>(false);

    /**
     * Its initializer reads observers, so it must stay declared after that field. Being transient,
     * it is skipped by Java serialization.
     */
    private transient com.dralanor.scratch.binding.ObservableBinder<AbstractSafeboxViewModel> observerHelper = new com.dralanor.scratch.binding.ObservableBinder<>(observers);

    /**
     * Created with this model; every setter that changes a value calls enable() on it before notifying
     * observers.
     */
    private final SafeboxViewModelProperties changeTracker = new SafeboxViewModelProperties(this, true, false);

    /**
     * The change tracker also serves as the settings object, so SettingsProvider callers get the
     * same instance the setters enable.
     */
    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getChangeTracker();
    }

    /**
     * Callback registration and removal both go through observerHelper, which was built over
     * observers.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observerHelper.addOnPropertyChangedCallback(callback);
    }

    /**
     * An event fires for null to a value, a value to null, or a new unequal value; null to null or
     * equal values stay silent. The flag is computed before the assignment because afterwards the
     * field already holds the new value.
     */
    public void setStatus(Safebox.SafeboxStatus status) {
        boolean notifyChanges = status != null ? !status.equals(this.status) : this.status != null;
        this.status = status;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.statusProperty));
        }
    }

    /**
     * LabelState objects are compared with their own equals, so a different instance that is equal
     * in content sends no event.
     */
    public void setSubject(LabelState subject) {
        boolean notifyChanges = subject != null ? !subject.equals(this.subject) : this.subject != null;
        this.subject = subject;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.subjectProperty));
        }
    }

    /**
     * SafeboxItemViewModel passes an image that is hidden whenever the overflow count is 0.
     */
    public void setParticipantsOverflowImage(ImageViewModelContract participantsOverflowImage) {
        boolean notifyChanges = participantsOverflowImage != null ? !participantsOverflowImage.equals(this.participantsOverflowImage) : this.participantsOverflowImage != null;
        this.participantsOverflowImage = participantsOverflowImage;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.participantsOverflowImageProperty));
        }
    }

    /**
     * Uses String.equals, so the same text in another String object is not a change.
     */
    public void setGuid(String guid) {
        boolean notifyChanges = guid != null ? !guid.equals(this.guid) : this.guid != null;
        this.guid = guid;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.guidProperty));
        }
    }

    /**
     * SafeboxItemViewModel passes a fixed label built from the participant description.
     */
    public void setParticipants(LabelState participants) {
        boolean notifyChanges = participants != null ? !participants.equals(this.participants) : this.participants != null;
        this.participants = participants;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.participantsProperty));
        }
    }

    /**
     * SafeboxItemViewModel passes an image built from statusIconFor, whose icon can be null.
     */
    public void setStatusIcon(ImageViewModelContract statusIcon) {
        boolean notifyChanges = statusIcon != null ? !statusIcon.equals(this.statusIcon) : this.statusIcon != null;
        this.statusIcon = statusIcon;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.statusIconProperty));
        }
    }

    /**
     * The event pairs this model with participantsOverflowLabelProperty; each setter sends its own
     * key from SafeboxViewModelProperties.
     */
    public void setParticipantsOverflowLabel(LabelState participantsOverflowLabel) {
        boolean notifyChanges = participantsOverflowLabel != null ? !participantsOverflowLabel.equals(this.participantsOverflowLabel) : this.participantsOverflowLabel != null;
        this.participantsOverflowLabel = participantsOverflowLabel;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.participantsOverflowLabelProperty));
        }
    }

    /**
     * Visibility is state inside the image object, so a later setHidden call on an image already
     * stored here does not go through this setter and sends no event.
     */
    public void setFollowedImage(ImageViewModelContract followedImage) {
        boolean notifyChanges = followedImage != null ? !followedImage.equals(this.followedImage) : this.followedImage != null;
        this.followedImage = followedImage;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.followedImageProperty));
        }
    }

    /**
     * A label with empty text is still a non-null value, so it counts as a change from null.
     */
    public void setLatestActivityDate(LabelState latestActivityDate) {
        boolean notifyChanges = latestActivityDate != null ? !latestActivityDate.equals(this.latestActivityDate) : this.latestActivityDate != null;
        this.latestActivityDate = latestActivityDate;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.latestActivityDateProperty));
        }
    }

    /**
     * SafeboxItemViewModel uses this slot for the safelink badge.
     */
    public void setCloudImage(ImageViewModelContract cloudImage) {
        boolean notifyChanges = cloudImage != null ? !cloudImage.equals(this.cloudImage) : this.cloudImage != null;
        this.cloudImage = cloudImage;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.cloudImageProperty));
        }
    }

    /**
     * For SafeboxItemViewModel, the label holds the security code length as text, or an empty
     * hidden label for 0.
     */
    public void setUnreadCount(LabelState unreadCount) {
        boolean notifyChanges = unreadCount != null ? !unreadCount.equals(this.unreadCount) : this.unreadCount != null;
        this.unreadCount = unreadCount;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.unreadCountProperty));
        }
    }

    /**
     * SafeboxItemViewModel always passes a non-null image here, hidden when no role matches.
     */
    public void setRoleImage(ImageViewModelContract roleImage) {
        boolean notifyChanges = roleImage != null ? !roleImage.equals(this.roleImage) : this.roleImage != null;
        this.roleImage = roleImage;
        if (notifyChanges) {
            changeTracker.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxViewModelProperties.roleImageProperty));
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observerHelper.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public String getGuid() {
        return guid;
    }
  
    /**
     * Returns the observers subject itself, the stream that every setter pushes into.
     */
    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<AbstractSafeboxViewModel>> observe() {
        return observers;
    }

    @Override
    public LabelState getSubject() {
        return subject;
    }

    @Override
    public Safebox.SafeboxStatus getStatus() {
        return status;
    }
    
    @Override
    public LabelState getParticipants() {
        return participants;
    }

    @Override
    public LabelState getParticipantsOverflowLabel() {
        return participantsOverflowLabel;
    }

    @Override
    public ImageViewModelContract getParticipantsOverflowImage() {
        return participantsOverflowImage;
    }

    @Override
    public ImageViewModelContract getStatusIcon() {
        return statusIcon;
    }

    @Override
    public LabelState getLatestActivityDate() {
        return latestActivityDate;
    }

    @Override
    public LabelState getUnreadCount() {
        return unreadCount;
    }

    @Override
    public ImageViewModelContract getFollowedImage() {
        return followedImage;
    }

    @Override
    public ImageViewModelContract getCloudImage() {
        return cloudImage;
    }

    @Override
    public ImageViewModelContract getRoleImage() {
        return roleImage;
    }


    /**
     * Requires the same runtime class, so a SafeboxItemViewModel never equals a plain
     * SafeboxViewModel, even when all values match. It then compares the twelve properties through
     * the getters, in the order of allProperties, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
    
      if (obj== null || getClass() != obj.getClass()) {
            return false;
        }

        // The class check above guarantees this cast succeeds.
        AbstractSafeboxViewModel that = (AbstractSafeboxViewModel) obj;

        if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) {
            return false;
        }

        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }

        if (getSubject() != null ? !getSubject().equals(that.getSubject()) : that.getSubject() != null) {
            return false;
        }

        if (getParticipants() != null ? !getParticipants().equals(that.getParticipants()) : that.getParticipants() != null) {
            return false;
        }

        if (getParticipantsOverflowLabel() != null ? !getParticipantsOverflowLabel().equals(that.getParticipantsOverflowLabel()) : that.getParticipantsOverflowLabel() != null) {
            return false;
        }

        if (getParticipantsOverflowImage() != null ? !getParticipantsOverflowImage().equals(that.getParticipantsOverflowImage()) : that.getParticipantsOverflowImage() != null) {
            return false;
        }

        if (getStatusIcon() != null ? !getStatusIcon().equals(that.getStatusIcon()) : that.getStatusIcon() != null) {
            return false;
        }

        if (getLatestActivityDate() != null ? !getLatestActivityDate().equals(that.getLatestActivityDate()) : that.getLatestActivityDate() != null) {
            return false;
        }

        if (getUnreadCount() != null ? !getUnreadCount().equals(that.getUnreadCount()) : that.getUnreadCount() != null) {
            return false;
        }

        if (getFollowedImage() != null ? !getFollowedImage().equals(that.getFollowedImage()) : that.getFollowedImage() != null) {
            return false;
        }

        if (getCloudImage() != null ? !getCloudImage().equals(that.getCloudImage()) : that.getCloudImage() != null) {
            return false;
        }

        if (getRoleImage() != null ? !getRoleImage().equals(that.getRoleImage()) : that.getRoleImage() != null) {
            return false;
        }

        return true;
    }

    /**
     * Folds the same twelve properties in the same order, starting from 0 and multiplying by 31,
     * so models equal under equals share a hash. Example: with only guid set, to a string whose
     * hash is 1, the result is 31 to the eleventh power wrapped to int. A setter call changes the
     * hash, so a model must not be changed while it is a HashMap key or HashSet member.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);

        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);

        result = 31 * result + (getSubject() != null ? getSubject().hashCode() : 0);

        result = 31 * result + (getParticipants() != null ? getParticipants().hashCode() : 0);

        result = 31 * result + (getParticipantsOverflowLabel() != null ? getParticipantsOverflowLabel().hashCode() : 0);

        result = 31 * result + (getParticipantsOverflowImage() != null ? getParticipantsOverflowImage().hashCode() : 0);

        result = 31 * result + (getStatusIcon() != null ? getStatusIcon().hashCode() : 0);

        result = 31 * result + (getLatestActivityDate() != null ? getLatestActivityDate().hashCode() : 0);

        result = 31 * result + (getUnreadCount() != null ? getUnreadCount().hashCode() : 0);

        result = 31 * result + (getFollowedImage() != null ? getFollowedImage().hashCode() : 0);

        result = 31 * result + (getCloudImage() != null ? getCloudImage().hashCode() : 0);

        result = 31 * result + (getRoleImage() != null ? getRoleImage().hashCode() : 0);

        return result;
    }

    /**
     * Returns the same tracker that getSettings returns.
     */
    public SafeboxViewModelProperties getChangeTracker() {
        return changeTracker;
    }

    /**
     * Reads the fields rather than the getters, so a subclass that overrides a getter does not
     * change this text.
     */
    @Override
    public String toString() {

        return "SafeboxViewModel{"
                + "guid=" + guid
                + ", "
                + "status=" + status
                + ", "
                + "subject=" + subject
                + ", "
                + "participants=" + participants
                + ", "
                + "participantsOverflowLabel=" + participantsOverflowLabel
                + ", "
                + "participantsOverflowImage=" + participantsOverflowImage
                + ", "
                + "statusIcon=" + statusIcon
                + ", "
                + "latestActivityDate=" + latestActivityDate
                + ", "
                + "unreadCount=" + unreadCount
                + ", "
                + "followedImage=" + followedImage
                + ", "
                + "cloudImage=" + cloudImage
                + ", "
                + "roleImage=" + roleImage
                + "}";
    }
}
