/*
 * Holds the six header values and turns each change into a notification. Every setter compares the
 * new value with the stored one by null-safe equals and stores it. Only on a real change does it
 * enable the properties object and push a ModelWithListeners naming the changed key into the
 * observers subject. That subject is what observe() returns and what the ObservableBinder wraps.
 * Equality, hash and string form all come from the six values.
 */
package com.mibenor.sendsecure.presentation.safebox;

import android.databinding.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class SafeboxDetailHeaderViewModel extends SafeboxDetailHeaderBase {

    /**
     * Package-private, so code in this package could assign these directly, but a direct
     * assignment skips the change check and sends no notification.
     */
    LabelState title;
    LabelState participants;
    LabelState revokedParticipants;
    LabelState participantsOverflowLabel;
    ImageViewModelContract participantsOverflowImage;
    LabelState closeIn;

    /**
     * Single source of change events; every setter publishes here when its value changes.
     */
    private Subject<com.dralanor.scratch.store.Store.Snapshot<SafeboxDetailHeaderBase>> observers = new Subject<>(false);
    /**
     * Built over observers; adding and removing data-binding callbacks are both delegated to this
     * binder.
     */
    private transient com.dralanor.scratch.binding.ObservableBinder<SafeboxDetailHeaderBase> observable = new com.dralanor.scratch.binding.ObservableBinder<>(observers);
    /**
     * Created last among the fields, with visible true and enabled false; getSettings returns this
     * same object.
     */
    private final SafeboxDetailHeaderProperties properties = new SafeboxDetailHeaderProperties(this, true, false);

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
    }

    /**
     * Example: calling setTitle twice with equal labels stores the second reference but notifies
     * only once, while going from a label to null, or from null to a label, counts as a change.
     */
    public void setTitle(LabelState newTitle) {
        boolean changed = !(newTitle != null ? newTitle.equals(title) : title == null);
        this.title = newTitle;
        if (changed) {
            properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxDetailHeaderProperties.title));
        }
    }

    public void setParticipantsOverflowImage(ImageViewModelContract newParticipantsOverflowImage) {
        boolean changed = !(newParticipantsOverflowImage != null ? newParticipantsOverflowImage.equals(participantsOverflowImage) : participantsOverflowImage == null);
        this.participantsOverflowImage = newParticipantsOverflowImage;
        if (changed) {
            properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxDetailHeaderProperties.participantsOverflowImage));
        }
    }

    /**
     * Returns the subject itself, so subscribers receive each ModelWithListeners pushed by a
     * setter.
     */
    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<SafeboxDetailHeaderBase>> observe() {
        return observers;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observable.removeOnPropertyChangedCallback(callback);
    }

    public void setParticipants(LabelState newParticipants) {
        boolean changed = !(newParticipants != null ? newParticipants.equals(participants) : participants == null);
        this.participants = newParticipants;
        if (changed) {
            properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxDetailHeaderProperties.participants));
        }
    }

    @Override
    public LabelState getTitle() {return title;}

    public void setRevokedParticipants(LabelState newRevokedParticipants) {
        boolean changed = !(newRevokedParticipants != null ? newRevokedParticipants.equals(revokedParticipants) : revokedParticipants == null);
        this.revokedParticipants = newRevokedParticipants;
        if (changed) {
            properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxDetailHeaderProperties.revokedParticipants));
        }
    }

    @Override
    public LabelState getParticipants() {return participants;}

    public void setParticipantsOverflowLabel(LabelState newParticipantsOverflowLabel) {
        boolean changed = !(newParticipantsOverflowLabel != null ? newParticipantsOverflowLabel.equals(participantsOverflowLabel) : participantsOverflowLabel == null);
        this.participantsOverflowLabel = newParticipantsOverflowLabel;
        if (changed) {
            properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxDetailHeaderProperties.participantsOverflowLabel));
        }
    }

    @Override
    public LabelState getRevokedParticipants() {return revokedParticipants;}

    @Override
    public LabelState getParticipantsOverflowLabel() {return participantsOverflowLabel;}

    @Override
    public ImageViewModelContract getParticipantsOverflowImage() {return participantsOverflowImage;}

    public void setCloseIn(LabelState newCloseIn) {
        boolean changed = !(newCloseIn != null ? newCloseIn.equals(closeIn) : closeIn == null);
        this.closeIn = newCloseIn;
        if (changed) {
            properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxDetailHeaderProperties.closeIn));
        }
    }

    @Override
    public LabelState getCloseIn() {return closeIn;}

    /**
     * The getClass check means a SafeboxDetailHeaderFromSafebox never equals a plain
     * SafeboxDetailHeaderViewModel, even with identical values; the observers, binder and
     * properties fields take no part in the comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        SafeboxDetailHeaderBase model2 = (SafeboxDetailHeaderBase) obj;
        if (getTitle() != null ? !getTitle().equals(model2.getTitle()) : model2.getTitle() != null) {
                return false;
        }
        if (getParticipants() != null ? !getParticipants().equals(model2.getParticipants()) : model2.getParticipants() != null) {
                return false;
        }
        if (getRevokedParticipants() != null ? !getRevokedParticipants().equals(model2.getRevokedParticipants()) : model2.getRevokedParticipants() != null) {
                return false;
        }
        if (getParticipantsOverflowLabel() != null ? !getParticipantsOverflowLabel().equals(model2.getParticipantsOverflowLabel()) : model2.getParticipantsOverflowLabel() != null) {
                return false;
        }
        if (getParticipantsOverflowImage() != null ? !getParticipantsOverflowImage().equals(model2.getParticipantsOverflowImage()) : model2.getParticipantsOverflowImage() != null) {
                return false;
        }
        if (getCloseIn() != null ? !getCloseIn().equals(model2.getCloseIn()) : model2.getCloseIn() != null) {
                return false;
        }

        return true;
    }

    /**
     * Combines the six values with multiplier 31, in the same order as equals and with null
     * counted as 0, so equal models hash alike; the hash changes whenever a setter stores a
     * different value.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getParticipants() != null ? getParticipants().hashCode() : 0);
        result = 31 * result + (getRevokedParticipants() != null ? getRevokedParticipants().hashCode() : 0);
        result = 31 * result + (getParticipantsOverflowLabel() != null ? getParticipantsOverflowLabel().hashCode() : 0);
        result = 31 * result + (getParticipantsOverflowImage() != null ? getParticipantsOverflowImage().hashCode() : 0);
        result = 31 * result + (getCloseIn() != null ? getCloseIn().hashCode() : 0);
        return result;
    }

    public SafeboxDetailHeaderProperties getProperties() {
        return properties;
    }

    /**
     * Prints the fields directly rather than through the getters, so a subclass that overrides a
     * getter is not reflected in this output.
     */
    @Override
    public String toString() {
        return "SafeboxDetailHeaderViewModel{" +
                "title=" + title +
                ", participants=" + participants +
                ", revokedParticipants=" + revokedParticipants +
                ", participantsOverflowLabel=" + participantsOverflowLabel +
                ", participantsOverflowImage=" + participantsOverflowImage +
                ", closeIn=" + closeIn +
                '}';
    }
}
