/*
 * Holds the favorites screen's observable state: loading flag, title label and participant
 * view-model list. Each setter stores the new value and, only when it differs from the old one by
 * equals or by null-ness, enables the properties object and pushes a snapshot naming the changed
 * property to a subject. Data-binding callbacks are registered through a binder built on that same
 * subject, and observe returns the subject itself, so both routes see the same change events.
 * equals, hashCode and toString cover the three values.
 */
package com.mibenor.sendsecure.favorites;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public class FavoritesViewModel extends FavoritesViewModelBase

{

/**
 * Change stream shared by observe and the data-binding binder.
 */
private Subject<Store.Snapshot<FavoritesViewModelBase>> listeners = new Subject<Store.Snapshot<FavoritesViewModelBase>>(false);
/**
 * Built from listeners, so it has to be declared after that field; swapping the two declarations
 * would pass null.
 */
private transient ObservableBinder<FavoritesViewModelBase> observers = new ObservableBinder<FavoritesViewModelBase>(this.listeners);
/**
 * Receives this model with true and false flags; getSettings returns it.
 */
private final FavoritesViewModelProperties state = new FavoritesViewModelProperties(this, true, false);

 boolean isLoadingIndicatorVisible;
 LabelState titleLabel;
 List<ParticipantViewModelBase> participantViewModels;

  @Override
  public Settings getSettings() {
    return this.getState();
  }

  @Override
  public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback listener) {
   this.observers.addOnPropertyChangedCallback(listener);
  }

  @Override
  public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback listener) {
   this.observers.removeOnPropertyChangedCallback(listener);
  }

  @Override
  public Observable<Store.Snapshot<FavoritesViewModelBase>> observe() {
    return this.listeners;
  }

  public void setIsLoadingIndicatorVisible(boolean isLoadingIndicatorVisible) {
    boolean changed = isLoadingIndicatorVisible != this.isLoadingIndicatorVisible;
    this.isLoadingIndicatorVisible = isLoadingIndicatorVisible;
    if (changed) {
      this.state.enable();
      this.listeners.onNext(new ModelWithListeners<FavoritesViewModelBase>(this, FavoritesViewModelProperties.isLoadingIndicatorVisibleProperty));
    }
  }

  public void setTitleLabel(LabelState titleLabel) {
    // Null-safe change test: null to null is unchanged, any null/non-null mix is a change,
    // otherwise the label's equals decides.
    boolean changed = (titleLabel != null ? !titleLabel.equals(this.titleLabel) : this.titleLabel != null);
    this.titleLabel = titleLabel;
    if (changed) {
      this.state.enable();
      this.listeners.onNext(new ModelWithListeners<FavoritesViewModelBase>(this, FavoritesViewModelProperties.titleLabelProperty));
    }
  }

  public void setParticipantViewModels(List<ParticipantViewModelBase> participantViewModels) {
    // List.equals compares element by element, so an empty list replacing another empty list sends
    // no event, while null to the initial empty list does.
    boolean changed = (participantViewModels != null ? !participantViewModels.equals(this.participantViewModels) : this.participantViewModels != null);
    this.participantViewModels = participantViewModels;
    if (changed) {
      this.state.enable();
      this.listeners.onNext(new ModelWithListeners<FavoritesViewModelBase>(this, FavoritesViewModelProperties.participantViewModelsProperty));
    }
  }

  public boolean getIsLoadingIndicatorVisible() {
    return this.isLoadingIndicatorVisible;
  }

  public LabelState getTitleLabel() {
    return this.titleLabel;
  }

  public List<ParticipantViewModelBase> getParticipantViewModels() {
    return this.participantViewModels;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same class, so a subclass instance such as the presenter never equals a
    // plain FavoritesViewModel.
    if (o == null || this.getClass() != o.getClass()) return false;

    FavoritesViewModelBase viewModel = (FavoritesViewModelBase) o;

    if (this.getIsLoadingIndicatorVisible() != viewModel.getIsLoadingIndicatorVisible()) return false;
    if (this.getTitleLabel() != null ? !this.getTitleLabel().equals(viewModel.getTitleLabel()) : viewModel.getTitleLabel() != null) return false;
    if (this.getParticipantViewModels() != null ? !this.getParticipantViewModels().equals(viewModel.getParticipantViewModels()) : viewModel.getParticipantViewModels() != null) return false;

    return true;
  }

  public FavoritesViewModelProperties getState() {
    return this.state;
  }

  @Override
  public int hashCode() {
    // A fold over the three values with multiplier 31; e.g. loading true with a null label and
    // list gives 1, then 31, then 961.
    int result = 0;
    result = 31 * result + (this.getIsLoadingIndicatorVisible() ? 1 : 0);
    result = 31 * result + (this.getTitleLabel() != null ? this.getTitleLabel().hashCode() : 0);
    result = 31 * result + (this.getParticipantViewModels() != null ? this.getParticipantViewModels().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FavoritesViewModel{" +
            "isLoadingIndicatorVisible=" + isLoadingIndicatorVisible +
            ", titleLabel=" + titleLabel +
            ", participantViewModels=" + participantViewModels +
            '}';
  }
}
