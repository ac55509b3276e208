/*
 * Bindable view model for the automatically added participants section: a label, an expand button,
 * a list of participant rows and a visibility flag. Each setter stores the value and, only when it
 * differs from the stored one, re-enables the properties and pushes an event naming the changed
 * key on the observers subject. observe() exposes that subject, and binding callbacks go through
 * an ObservableBinder built over it.
 */
package com.mibenor.sendsecure.createsafebox;

import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public class AutomaticallyAddedParticipantsViewModel extends AutomaticallyAddedParticipantsViewModelBase {
    
    private transient ObservableBinder<AutomaticallyAddedParticipantsViewModelBase> changeSupport;
    private Subject<Store.Snapshot<AutomaticallyAddedParticipantsViewModelBase>> observers;

    private final AutomaticallyAddedParticipantsViewModelProperties properties;
    LabelState label;
    BaseViewModel expandButton;
    /**
     * Package-private, so a subclass can assign it directly. A direct assignment pushes no change
     * event.
     */
    List<ParticipantViewModel> participantViewModels;
    /**
     * Starts false. Calling setVisible(false) on a fresh instance therefore emits nothing.
     */
    boolean visible;

    /**
     * The subject is created before the binder that wraps it. The properties object is created
     * with enabled true and selfPropagating false.
     */
    public AutomaticallyAddedParticipantsViewModel() {
        this.observers = new Subject<>(false);
        this.changeSupport = new ObservableBinder<>(this.observers);
        properties = new AutomaticallyAddedParticipantsViewModelProperties(this, true, false);
    }

    @Override
    public Settings getSettings() {
        return getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        changeSupport.addCallback(callback);
    }

    public void setExpandButton(BaseViewModel expandButton) {
        // Same null-aware rule as the other setters: a null replaced by null, or an equal value,
        // stores the new reference but sends no event.
        boolean changed = (expandButton != null ? !expandButton.equals(this.expandButton) : this.expandButton != null);
        this.expandButton = expandButton;
        if (changed) {
            properties.enable();
            observers.onNext(new ModelWithListeners(this, AutomaticallyAddedParticipantsViewModelProperties.EXPAND_BUTTON));
        }
    }

    public void setLabel(LabelState label) {
        boolean changed = (label != null ? !label.equals(this.label) : this.label != null);
        this.label = label;
        if (changed) {
            properties.enable();
            observers.onNext(new ModelWithListeners(this, AutomaticallyAddedParticipantsViewModelProperties.LABEL));
        }
    }

    public void setVisible(boolean visible) {
        // Primitive comparison, so only an actual flip from true to false or back is published,
        // under IS_VISIBLE.
        boolean changed = visible != this.visible;
        this.visible = visible;
        if (changed) {
            properties.enable();
            observers.onNext(new ModelWithListeners(this, AutomaticallyAddedParticipantsViewModelProperties.IS_VISIBLE));
        }
    }

    @Override
    public Observable<Store.Snapshot<AutomaticallyAddedParticipantsViewModelBase>> observe() {
        return observers;
    }

    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        changeSupport.removeCallback(callback);
    }

    public void setParticipantViewModels(List<ParticipantViewModel> participantViewModels) {
        // List equality is element by element and order-sensitive. A new list with equal elements
        // in the same order emits nothing. The list is stored as passed.
        boolean changed = (participantViewModels != null ? !participantViewModels.equals(this.participantViewModels) : this.participantViewModels != null);
        this.participantViewModels = participantViewModels;
        if (changed) {
            properties.enable();
            observers.onNext(new ModelWithListeners(this, AutomaticallyAddedParticipantsViewModelProperties.VIEW_MODELS));
        }
    }

    /**
     * Returns the label field. The base type calls this accessor getName.
     */
    @Override
    public LabelState getName() {
        return label;
    }

    @Override
    public BaseViewModel getExpandButton() {
        return expandButton;
    }

    @Override
    public List<ParticipantViewModel> getParticipantViewModels() {
        return participantViewModels;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public AutomaticallyAddedParticipantsViewModelProperties getProperties() {
        return properties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AutomaticallyAddedParticipantsViewModelBase that = (AutomaticallyAddedParticipantsViewModelBase) o;
        // Field-by-field comparison mirrors hashCode, so equal instances hash alike.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getExpandButton() != null ? !getExpandButton().equals(that.getExpandButton()) : that.getExpandButton() != null) return false;
        if (getParticipantViewModels() != null ? !getParticipantViewModels().equals(that.getParticipantViewModels()) : that.getParticipantViewModels() != null) return false;
        if (isVisible() != that.isVisible()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = (getName() != null ? getName().hashCode() : 0) + result * 31;
        result = (getExpandButton() != null ? getExpandButton().hashCode() : 0) + result * 31;
        result = (getParticipantViewModels() != null ? getParticipantViewModels().hashCode() : 0) + result * 31;
        // Visibility is folded in last as 1 or 0. For example, if every other part is 0 and
        // visible is true, the result is 1.
        result = (isVisible() ? 1 : 0) + result * 31;
        return result;
    }

    @Override
    public String toString() {
        // The labels printed here match the first names of the ServiceKeys in
        // AutomaticallyAddedParticipantsViewModelProperties.
        return "AutomaticallyAddedParticipantsViewModel{" +
                "automaticallyAddedParticipantLabel=" + label +
                ", automaticallyAddedParticipantExpandButton=" + expandButton +
                ", automaticallyAddedParticipantViewModels=" + participantViewModels +
                ", isVisible=" + visible +
        '}';
    }
}
