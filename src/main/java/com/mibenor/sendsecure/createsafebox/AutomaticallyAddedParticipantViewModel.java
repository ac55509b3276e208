/*
 * Holds one participant row's icon and name as a bindable view model. Each setter compares the new
 * value with the stored one using a null-aware equals check. Only on a real difference does it
 * re-enable the properties object and push a ModelWithListeners naming the changed key onto the
 * observers subject. observe() returns that same subject, and data-binding callbacks are
 * registered through an ObservableBinder built over it. Equality and hashing use only icon and
 * name.
 */
package com.mibenor.sendsecure.createsafebox;

import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class AutomaticallyAddedParticipantViewModel extends ParticipantViewModel {
    
    private transient ObservableBinder<ParticipantViewModel> changeSupport;
    private Subject<Store.Snapshot<ParticipantViewModel>> observers;

    private final AutomaticallyAddedParticipantViewModelProperties properties;
    ImageViewModelContract icon;
    LabelState name;

    /**
     * The subject must exist before the binder, which is built over it. The properties object
     * comes last and receives this instance with enabled true and selfPropagating false.
     */
    public AutomaticallyAddedParticipantViewModel() {
        this.observers = new Subject<>(false);
        this.changeSupport = new ObservableBinder<>(this.observers);
        properties = new AutomaticallyAddedParticipantViewModelProperties(this, true, false);
    }

    @Override
    public Settings getSettings() {
        return getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        changeSupport.addCallback(callback);
    }

    public void setName(LabelState name) {
        // Null-aware comparison: null replaced by null emits nothing. An equal but distinct object
        // replaces the stored reference silently, because no event is pushed.
        boolean changed = (name != null ? !name.equals(this.name) : this.name != null);
        this.name = name;
        if (changed) {
            properties.enable();
            // The event carries the NAME key, so listeners can tell which property changed.
            observers.onNext(new ModelWithListeners(this, AutomaticallyAddedParticipantViewModelProperties.NAME));
        }
    }

    public void setIcon(ImageViewModelContract icon) {
        boolean changed = (icon != null ? !icon.equals(this.icon) : this.icon != null);
        this.icon = icon;
        if (changed) {
            properties.enable();
            observers.onNext(new ModelWithListeners(this, AutomaticallyAddedParticipantViewModelProperties.ICON));
        }
    }

    @Override
    public Observable<Store.Snapshot<ParticipantViewModel>> observe() {
        return observers;
    }

    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        changeSupport.removeCallback(callback);
    }

    @Override
    public ImageViewModelContract getIcon() {
        return icon;
    }

    @Override
    public LabelState getName() {
        return name;
    }

    public AutomaticallyAddedParticipantViewModelProperties getProperties() {
        return properties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a PrivilegedParticipantViewModel is never equal to a plain
        // instance holding the same icon and name.
        if (o == null || getClass() != o.getClass()) return false;
        ParticipantViewModel that = (ParticipantViewModel) o;
        if (getIcon() != null ? !getIcon().equals(that.getIcon()) : that.getIcon() != null) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Starting from 0, an icon hash of 5 gives 5, and a name hash of 7 then gives 7 + 5 * 31 =
        // 162. A null field contributes 0.
        result = (getIcon() != null ? getIcon().hashCode() : 0) + result * 31;
        result = (getName() != null ? getName().hashCode() : 0) + result * 31;
        return result;
    }

    @Override
    public String toString() {
        return "AutomaticallyAddedParticipantViewModel{" +
                "icon=" + icon +
                ", name=" + name +
                '}';
    }
}
