/*
 * Holds the state of the safebox list and tells observers about each change. Every setter compares
 * the new value with the old one using null-safe `equals`, stores it, and only on a real change
 * invalidates `stateMachine` and pushes a `ModelWithListeners` snapshot naming that property onto
 * `observable`. Android data-binding callbacks are registered through `stateHolder`, which wraps
 * the same subject. The getters implement `SafeboxListViewModel` under names that often differ
 * from the fields they return, and `equals`, `hashCode` and `toString` cover all fifteen state
 * values.
 */
package com.mibenor.sendsecure.safebox.list;

import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.store.Store.Snapshot;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.safebox.filters.FiltersHeaderViewModel;

import java.util.List;

/**
 * Defines the view model used to observe and bind components of the safeboxes list.
 */
public class SafeboxesViewModel extends SafeboxListViewModel {
    /**
     * Package-private so the presenter subclass and same-package code can read them; changes made
     * outside the setters emit nothing.
     */
    boolean isLoadingIndicatorVisible;
    EmptyListViewModelContract emptyPlaceholder;
    LabelState title;
    LabelState totalItemsLabel;
    LabelState totalItemsCount;
    LabelState totalUnreadItemsLabel;
    LabelState totalUnreadItemsCount;
    TextFieldViewModel searchTextField;
    LabelState filterLabel;
    FiltersHeaderViewModel filterHeaderViewModel;
    BaseViewModel settingsButton;
    BaseViewModel createSafeboxButton;
    List<AbstractSafeboxViewModel> safeboxes;
    List<Safebox.SafeboxStatus> filters;
    /**
     * Null means no item is selected, and the presenter relies on that through `getCount()`.
     */
    Integer selectedSafeboxIndex;

    private Subject<Snapshot<SafeboxListViewModel>> observable = new Subject<>(false);
    /**
     * Callbacks added through this binder are attached to the same subject the setters push
     * snapshots to.
     */
    private transient ObservableBinder<SafeboxListViewModel> stateHolder = new ObservableBinder<>(observable);
    /**
     * Invalidated on every real change and handed out both by `getStateMachine` and by
     * `getSettings`.
     */
    private final SafeboxListProperties stateMachine = new SafeboxListProperties(this, true, false);
    @Override
    public boolean isLoading() {
        return isLoadingIndicatorVisible;
    }

    @Override
    public EmptyListViewModelContract getSort() {
        return emptyPlaceholder;
    }

    @Override
    public LabelState getTitle() {
        return title;
    }

    @Override
    public LabelState getFooterLabel() {
        return filterLabel;
    }

    @Override
    public LabelState getErrorMessage() {
        return totalItemsCount;
    }

    @Override
    public TextFieldViewModel getSortOrder() {
        return searchTextField;
    }

    @Override
    public LabelState getSubtitle() {
        return totalItemsLabel;
    }

    @Override
    public LabelState getDateLabel() {
        return totalUnreadItemsLabel;
    }

    @Override
    public LabelState getCountLabel() {
        return totalUnreadItemsCount;
    }

    @Override
    public FiltersHeaderViewModel getSortSelection() {
        return filterHeaderViewModel;
    }

    @Override
    public BaseViewModel getPrimaryButton() {
        return settingsButton;
    }

    @Override
    public BaseViewModel getSecondaryButton() {
        return createSafeboxButton;
    }

    @Override
    public List<AbstractSafeboxViewModel> getItems() {
        return safeboxes;
    }

    @Override
    public List<Safebox.SafeboxStatus> getStatuses() {
        return filters;
    }

    @Override
    public Integer getCount() {
        return selectedSafeboxIndex;
    }

    @Override
    public Settings getSettings() {
        return getStateMachine();
    }
    
    public void setSettingsButton(final BaseViewModel settingsButton) {
        // Setting the same object again, or null when the field is already null, counts as
        // unchanged, so no snapshot is emitted. The stored value is replaced in every case.
        final boolean changed = settingsButton != null ? !settingsButton.equals(this.settingsButton) : this.settingsButton != null;
        this.settingsButton = settingsButton;
        
        if(changed) {
            // The state machine is invalidated before the snapshot is emitted, so observers never
            // see a stale one.
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.settingsButtonProperty));
        }
    }
    
    public void setTitle(final LabelState title) {
        final boolean changed = title != null ? !title.equals(this.title) : this.title != null;
        this.title = title;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.titleProperty));
        }
    }
    
    public void setSearchTextField(final TextFieldViewModel searchTextField) {
        final boolean changed = searchTextField != null ? !searchTextField.equals(this.searchTextField) : this.searchTextField != null;
        this.searchTextField = searchTextField;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.searchTextFieldProperty));
        }
    }
    
    public void setEmptyPlaceholder(final EmptyListViewModelContract emptyPlaceholder) {
        final boolean changed = emptyPlaceholder != null ? !emptyPlaceholder.equals(this.emptyPlaceholder) : this.emptyPlaceholder != null;
        this.emptyPlaceholder = emptyPlaceholder;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.emptyPlaceholderProperty));
        }
    }
    
    public void setFilterHeaderViewModel(final FiltersHeaderViewModel filterHeaderViewModel) {
        final boolean changed = filterHeaderViewModel != null ? !filterHeaderViewModel.equals(this.filterHeaderViewModel) : this.filterHeaderViewModel != null;
        this.filterHeaderViewModel = filterHeaderViewModel;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.filterHeaderViewModelProperty));
        }
    }
    
    public void setSelectedSafeboxIndex(final Integer selectedSafeboxIndex) {
        // `Integer.equals` compares values, so passing a new `Integer` with the same value emits
        // nothing.
        final boolean changed = selectedSafeboxIndex != null ? !selectedSafeboxIndex.equals(this.selectedSafeboxIndex) : this.selectedSafeboxIndex != null;
        this.selectedSafeboxIndex = selectedSafeboxIndex;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.selectedSafeboxIndexProperty));
        }
    }
    
    public void setSafeboxes(final List<AbstractSafeboxViewModel> safeboxes) {
        // List equality compares contents in order. Passing a different list with the same items
        // emits nothing, so callers must pass a list that actually differs.
        final boolean changed = safeboxes != null ? !safeboxes.equals(this.safeboxes) : this.safeboxes != null;
        this.safeboxes = safeboxes;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.safeboxesProperty));
        }
    }
    
    public void setLoadingIndicatorVisible(final boolean isLoadingIndicatorVisible) {
        // Primitive comparison, so repeated calls with the same flag emit nothing.
        final boolean changed = isLoadingIndicatorVisible != this.isLoadingIndicatorVisible;
        this.isLoadingIndicatorVisible = isLoadingIndicatorVisible;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.isLoadingIndicatorVisibleProperty));
        }
    }

    @Override
    public void addOnPropertyChangedCallback(final android.databinding.Observable.OnPropertyChangedCallback callback) {
        stateHolder.addCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(final android.databinding.Observable.OnPropertyChangedCallback callback) {
        stateHolder.removeCallback(callback);
    }

    @Override
    public Observable<Snapshot<SafeboxListViewModel>> observe() {
        return observable;
    }

    public void setCreateSafeboxButton(final BaseViewModel createSafeboxButton) {
        final boolean changed = createSafeboxButton != null ? !createSafeboxButton.equals(this.createSafeboxButton) : this.createSafeboxButton != null;
        this.createSafeboxButton = createSafeboxButton;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.createSafeboxButtonProperty));
        }
    }
    
    public void setTotalItemsLabel(final LabelState totalItemsLabel) {
        final boolean changed = totalItemsLabel != null ? !totalItemsLabel.equals(this.totalItemsLabel) : this.totalItemsLabel != null;
        this.totalItemsLabel = totalItemsLabel;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.totalItemsLabelProperty));
        }
    }
    
    public void setFilters(final List<Safebox.SafeboxStatus> filters) {
        // The same statuses in the same order count as unchanged, while a reordered list counts as
        // a change and emits.
        final boolean changed = filters != null ? !filters.equals(this.filters) : this.filters != null;
        this.filters = filters;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.filtersProperty));
        }
    }
    
    public void setTotalItemsCount(final LabelState totalItemsCount) {
        final boolean changed = totalItemsCount != null ? !totalItemsCount.equals(this.totalItemsCount) : this.totalItemsCount != null;
        this.totalItemsCount = totalItemsCount;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.totalItemsCountProperty));
        }
    }
    
    public void setTotalUnreadItemsLabel(final LabelState totalUnreadItemsLabel) {
        final boolean changed = totalUnreadItemsLabel != null ? !totalUnreadItemsLabel.equals(this.totalUnreadItemsLabel) : this.totalUnreadItemsLabel != null;
        this.totalUnreadItemsLabel = totalUnreadItemsLabel;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.totalUnreadItemsLabelProperty));
        }
    }
    
    public void setTotalUnreadItemsCount(final LabelState totalUnreadItemsCount) {
        final boolean changed = totalUnreadItemsCount != null ? !totalUnreadItemsCount.equals(this.totalUnreadItemsCount) : this.totalUnreadItemsCount != null;
        this.totalUnreadItemsCount = totalUnreadItemsCount;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.totalUnreadItemsCountProperty));
        }
    }
    
    public void setFilterLabel(final LabelState filterLabel) {
        final boolean changed = filterLabel != null ? !filterLabel.equals(this.filterLabel) : this.filterLabel != null;
        this.filterLabel = filterLabel;
        
        if(changed) {
            stateMachine.invalidate();
            observable.onNext(new ModelWithListeners<>(this, SafeboxListProperties.filterLabelProperty));
        }
    }
    
    public SafeboxListProperties getStateMachine() {
        return stateMachine;
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (isLoading() ? 1 : 0);
        result = 31 * result + (getSort()!= null ? getSort().hashCode() : 0);
        result = 31 * result + (getTitle()!= null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSubtitle()!= null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (getErrorMessage()!= null ? getErrorMessage().hashCode() : 0);
        result = 31 * result + (getDateLabel()!= null ? getDateLabel().hashCode() : 0);
        result = 31 * result + (getCountLabel()!= null ? getCountLabel().hashCode() : 0);
        result = 31 * result + (getSortOrder()!= null ? getSortOrder().hashCode() : 0);
        result = 31 * result + (getFooterLabel()!= null ? getFooterLabel().hashCode() : 0);
        result = 31 * result + (getSortSelection()!= null ? getSortSelection().hashCode() : 0);
        result = 31 * result + (getPrimaryButton()!= null ? getPrimaryButton().hashCode() : 0);
        result = 31 * result + (getSecondaryButton()!= null ? getSecondaryButton().hashCode() : 0);
        result = 31 * result + (getItems()!= null ? getItems().hashCode() : 0);
        result = 31 * result + (getStatuses()!= null ? getStatuses().hashCode() : 0);
        result = 31 * result + (getCount()!= null ? getCount().hashCode() : 0);
        return result;
    }
    
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // The exact class must match, so a `SafeboxesViewModel` never equals an instance of a
        // subclass such as the presenter. The same fifteen getters as `hashCode` are compared.
        if (object == null || getClass() != object.getClass()) return false;
        
        final SafeboxListViewModel component = (SafeboxListViewModel) object;
        
        if (isLoading() != component.isLoading()) return false;
        if (getSort()!= null ? !getSort().equals(component.getSort()) : component.getSort() != null) return false;
        if (getTitle()!= null ? !getTitle().equals(component.getTitle()) : component.getTitle() != null) return false;
        if (getSubtitle()!= null ? !getSubtitle().equals(component.getSubtitle()) : component.getSubtitle() != null) return false;
        if (getErrorMessage()!= null ? !getErrorMessage().equals(component.getErrorMessage()) : component.getErrorMessage() != null) return false;
        if (getDateLabel()!= null ? !getDateLabel().equals(component.getDateLabel()) : component.getDateLabel() != null) return false;
        if (getCountLabel()!= null ? !getCountLabel().equals(component.getCountLabel()) : component.getCountLabel() != null) return false;
        if (getSortOrder()!= null ? !getSortOrder().equals(component.getSortOrder()) : component.getSortOrder() != null) return false;
        if (getFooterLabel()!= null ? !getFooterLabel().equals(component.getFooterLabel()) : component.getFooterLabel() != null) return false;
        if (getSortSelection()!= null ? !getSortSelection().equals(component.getSortSelection()) : component.getSortSelection() != null) return false;
        if (getPrimaryButton()!= null ? !getPrimaryButton().equals(component.getPrimaryButton()) : component.getPrimaryButton() != null) return false;
        if (getSecondaryButton()!= null ? !getSecondaryButton().equals(component.getSecondaryButton()) : component.getSecondaryButton() != null) return false;
        if (getItems()!= null ? !getItems().equals(component.getItems()) : component.getItems() != null) return false;
        if (getStatuses()!= null ? !getStatuses().equals(component.getStatuses()) : component.getStatuses() != null) return false;
        if (getCount()!= null ? !getCount().equals(component.getCount()) : component.getCount() != null) return false;
        
        return true;
    }

    @Override
    public String toString() {
        // Lists the raw fields under their field names, which differ from the interface getter
        // names used by `equals`.
        return  "SafeboxesViewModel{" +
              "isLoadingIndicatorVisible=" + isLoadingIndicatorVisible +
              ", emptyPlaceholder=" + emptyPlaceholder +
              ", title=" + title +
              ", totalItemsLabel=" + totalItemsLabel +
              ", totalItemsCount=" + totalItemsCount +
              ", totalUnreadItemsLabel=" + totalUnreadItemsLabel +
              ", totalUnreadItemsCount=" + totalUnreadItemsCount +
              ", searchTextField=" + searchTextField +
              ", filterLabel=" + filterLabel +
              ", filterHeaderViewModel=" + filterHeaderViewModel +
              ", settingsButton=" + settingsButton +
              ", createSafeboxButton=" + createSafeboxButton +
              ", safeboxes=" + safeboxes +
              ", filters=" + filters +
              ", selectedSafeboxIndex=" + selectedSafeboxIndex +
            "}";
    }
}
