/*
 * Stores a suggestion type and a participant and publishes changes as snapshots on a Subject.
 * Setters emit only when the value actually changes. When they do, they enable the shared
 * properties and name the keys a view must refresh. copyFrom always emits. Data-binding callbacks
 * go through an ObservableBinder over the same subject, and equality and hashing use only the two
 * stored values.
 */
package com.mibenor.sendsecure.suggestion;

import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.Participant;

public class ParticipantSuggestionViewModel extends ParticipantSuggestionBase {
    ParticipantSuggestionType suggestionType;
    Participant participant;

    /**
     * One subject feeds both observe() subscribers and, through stateObserver, the data-binding
     * callbacks.
     */
    private Subject<Store.Snapshot<ParticipantSuggestionBase>> observable = new Subject<>(false);
    private transient ObservableBinder<ParticipantSuggestionBase> stateObserver = new ObservableBinder<>(observable);
    /**
     * Starts enabled and not visible; each setter call that changes a value calls enable() again.
     */
    private final ParticipantSuggestionProperties properties = new ParticipantSuggestionProperties(this, true, false);

    public ParticipantSuggestionViewModel(){}

    public ParticipantSuggestionViewModel(ParticipantSuggestionBase other) {
        this();
        copyFrom(other);
    }

    public static ParticipantSuggestionViewModel.Builder builder() {
        return new ParticipantSuggestionViewModel.Builder();
    }

    public static class Builder {
        /**
         * build() returns this same instance rather than a copy, so with* calls made after build
         * still change the returned view model.
         */
        private final ParticipantSuggestionViewModel viewModel = new ParticipantSuggestionViewModel();

        public ParticipantSuggestionViewModel.Builder withParticipant(final Participant participant) {
            viewModel.setParticipant(participant);
            return this;
        }

        public ParticipantSuggestionViewModel.Builder withSuggestionType(final ParticipantSuggestionType suggestionType) {
            viewModel.setSuggestionType(suggestionType);
            return this;
        }

        public ParticipantSuggestionViewModel build() {
            return viewModel;
        }
    }

    @Override
    public Settings getSettings() {
        return getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        stateObserver.addCallback(callback);
    }

    public void setParticipant(Participant pParticipant) {
        // Null-safe change test: null to null counts as unchanged, and an equal participant emits
        // nothing. The field is assigned either way, so an equal but distinct object still
        // replaces the stored reference.
        boolean changed = pParticipant != null ? !pParticipant.equals(participant) : participant != null;
        participant = pParticipant;
        if (changed) {
            properties.enable();
            // email and displayName are named too, since both are derived from the participant.
            observable.onNext(new ModelWithListeners<>(this, ParticipantSuggestionProperties.participant, ParticipantSuggestionProperties.email, ParticipantSuggestionProperties.displayName));
        }
    }

    public void setSuggestionType(ParticipantSuggestionType pSuggestionType) {
        boolean changed = pSuggestionType != null ? !pSuggestionType.equals(suggestionType) : suggestionType != null;
        suggestionType = pSuggestionType;
        if (changed) {
            properties.enable();
            // icon is named with the type because getIcon picks the icon from it.
            observable.onNext(new ModelWithListeners<>(this, ParticipantSuggestionProperties.suggestionType, ParticipantSuggestionProperties.icon));
        }
    }

    public void copyFrom(ParticipantSuggestionBase other) {
        this.suggestionType = other.getSuggestionType();
        // The copied participant is always rebuilt as a FavoriteParticipant, whatever subclass the
        // source held; null stays null.
        this.participant = other.getParticipant() == null ? null : new FavoriteParticipant(other.getParticipant());
        this.properties.copyFrom(other.getSettings());
        // Emits without checking for change and names no key.
        observable.onNext(new ModelWithListeners<ParticipantSuggestionBase>(this, null));
    }

    @Override
    public Observable<Store.Snapshot<ParticipantSuggestionBase>> observe() {
        return observable;
    }

    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        stateObserver.removeCallback(callback);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Compares with getClass() rather than instanceof, so a
        // SelectableParticipantSuggestionViewModel never equals a plain one with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        ParticipantSuggestionBase that = (ParticipantSuggestionBase) o;

        if (getSuggestionType() != null ? !getSuggestionType().equals(that.getSuggestionType()) : that.getSuggestionType() != null)
            return false;
        if (getParticipant() != null ? !getParticipant().equals(that.getParticipant()) : that.getParticipant() != null)
            return false;
        return true;
    }

    @Override
    public ParticipantSuggestionType getSuggestionType() {
        return suggestionType;
    }

    @Override
    public Participant getParticipant() {
        return participant;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Hashes the same two values equals compares, as 31 times the type hash plus the
        // participant hash, with null counted as 0. Two empty suggestions therefore both hash to
        // 0.
        result = 31 * result + (getSuggestionType() != null ? getSuggestionType().hashCode() : 0);
        result = 31 * result + (getParticipant() != null ? getParticipant().hashCode() : 0);
        return result;
    }

    public ParticipantSuggestionProperties getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "ParticipantSuggestionViewModel{" +
                "suggestionType=" + suggestionType +
                ", participant=" + participant +
                '}';
    }
}
