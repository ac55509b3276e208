/*
 * Concrete store for the filter picker screen, with seven properties. Each setter tests for a
 * change and assigns the field. On a change it enables the attribute set and pushes, onto the
 * shared Subject, a ModelWithListeners that carries this model and the matching
 * FiltersViewModelAttributes key. observe() hands out that Subject, and the data-binding callback
 * registry is built on it, so one stream serves both kinds of listener. equals, hashCode and
 * toString cover the seven properties and nothing else.
 */
package com.mibenor.sendsecure.safebox.filters;

import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public class SafeboxFiltersViewModelImpl extends SafeboxFiltersViewModel {

    LabelState title;
    List<BasePickerViewModel> filters;
    BaseViewModel defaultFiltersButton;
    BaseViewModel saveDefaultFiltersButton;
    BaseViewModel closeButton;
    BaseViewModel applyButton;
    boolean onFilterChanged;

    /**
     * Declared ahead of the registry because field initializers run top to bottom, so the registry
     * receives this Subject rather than null.
     */
    private Subject<Store.Snapshot<SafeboxFiltersViewModel>> publisher = new Subject<>(false);
    /**
     * The transient modifier keeps the registry out of Java serialization; the publisher above is
     * not marked that way.
     */
    private transient ObservableBinder<SafeboxFiltersViewModel> propertyChangeRegistry = new ObservableBinder<>(publisher);
    /**
     * Built with isEnabled false; the first setter call that changes a value enables it before
     * publishing.
     */
    private final FiltersViewModelAttributes properties = new FiltersViewModelAttributes(this, true, false);

    @Override
    public Settings getSettings() {
        // The store's settings are this attribute set itself.
        return getProperties();
    }

    @Override
    public LabelState getTitle() {
        return title;
    }

    @Override
    public List<BasePickerViewModel> getFilters() {
        return filters;
    }

    @Override
    public BaseViewModel getDefaultFiltersButton() {
        return defaultFiltersButton;
    }

    @Override
    public BaseViewModel getSaveDefaultFiltersButton() {
        return saveDefaultFiltersButton;
    }

    @Override
    public BaseViewModel getCloseButton() {
        return closeButton;
    }

    @Override
    public BaseViewModel getApplyButton() {
        return applyButton;
    }

    @Override
    public boolean isOnFilterChanged() {
        return onFilterChanged;
    }

    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.addCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.removeCallback(callback);
    }

    public void setTitle(LabelState title) {
        // A null title replacing null is no change; any other transition involving null is a
        // change.
        boolean changed = title != null ? !title.equals(this.title) : this.title != null;
        this.title = title;
        if (changed) {
            properties.enable();
            publisher.onNext(new ModelWithListeners(this, FiltersViewModelAttributes.titleAttribute));
        }
    }

    public void setFilters(List<BasePickerViewModel> filters) {
        // List.equals compares element by element. A new list holding the same pickers in the same
        // order publishes nothing, and neither does passing back the stored list after mutating
        // it, since that list is compared with itself.
        boolean changed = filters != null ? !filters.equals(this.filters) : this.filters != null;
        // Stores the caller's reference, so later edits to that list show through getFilters().
        this.filters = filters;
        if (changed) {
            properties.enable();
            publisher.onNext(new ModelWithListeners(this, FiltersViewModelAttributes.filtersAttribute));
        }
    }

    public void setDefaultFiltersButton(BaseViewModel defaultFiltersButton) {
        // Each button setter follows the same rule as the title: compared with equals, always
        // assigned, and published only on a difference.
        boolean changed = defaultFiltersButton != null ? !defaultFiltersButton.equals(this.defaultFiltersButton) : this.defaultFiltersButton != null;
        this.defaultFiltersButton = defaultFiltersButton;
        if (changed) {
            properties.enable();
            publisher.onNext(new ModelWithListeners(this, FiltersViewModelAttributes.defaultFiltersButtonAttribute));
        }
    }

    public void setSaveDefaultFiltersButton(BaseViewModel saveDefaultFiltersButton) {
        boolean changed = saveDefaultFiltersButton != null ? !saveDefaultFiltersButton.equals(this.saveDefaultFiltersButton) : this.saveDefaultFiltersButton != null;
        this.saveDefaultFiltersButton = saveDefaultFiltersButton;
        if (changed) {
            properties.enable();
            publisher.onNext(new ModelWithListeners(this, FiltersViewModelAttributes.saveDefaultFiltersButtonAttribute));
        }
    }

    public void setCloseButton(BaseViewModel closeButton) {
        boolean changed = closeButton != null ? !closeButton.equals(this.closeButton) : this.closeButton != null;
        this.closeButton = closeButton;
        if (changed) {
            properties.enable();
            publisher.onNext(new ModelWithListeners(this, FiltersViewModelAttributes.closeButtonAttribute));
        }
    }

    public void setApplyButton(BaseViewModel applyButton) {
        boolean changed = applyButton != null ? !applyButton.equals(this.applyButton) : this.applyButton != null;
        this.applyButton = applyButton;
        if (changed) {
            properties.enable();
            publisher.onNext(new ModelWithListeners(this, FiltersViewModelAttributes.applyButtonAttribute));
        }
    }

    public void setOnFilterChanged(boolean onFilterChanged) {
        // The flag is primitive, so this is a plain comparison; for example, setting false on a
        // fresh model, where the field defaults to false, publishes nothing.
        boolean changed = onFilterChanged != this.onFilterChanged;
        this.onFilterChanged = onFilterChanged;
        if (changed) {
            properties.enable();
            publisher.onNext(new ModelWithListeners(this, FiltersViewModelAttributes.onFilterChangedAttribute));
        }
    }

    @Override
    public Observable<Store.Snapshot<SafeboxFiltersViewModel>> observe() {
        // Each setter's event arrives here, one event for each call that changed a value; calls
        // that changed nothing add no event.
        return publisher;
    }

    public FiltersViewModelAttributes getProperties() {
        return properties;
    }

    /**
     * Starts with every reference property null and the flag false; nothing is published until a
     * setter changes a value.
     */
    public SafeboxFiltersViewModelImpl() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a subclass with equal fields is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        SafeboxFiltersViewModel that = (SafeboxFiltersViewModel) o;

        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
        if (getFilters() != null ? !getFilters().equals(that.getFilters()) : that.getFilters() != null) return false;
        if (getDefaultFiltersButton() != null ? !getDefaultFiltersButton().equals(that.getDefaultFiltersButton()) : that.getDefaultFiltersButton() != null) return false;
        if (getSaveDefaultFiltersButton() != null ? !getSaveDefaultFiltersButton().equals(that.getSaveDefaultFiltersButton()) : that.getSaveDefaultFiltersButton() != null) return false;
        if (getCloseButton() != null ? !getCloseButton().equals(that.getCloseButton()) : that.getCloseButton() != null) return false;
        if (getApplyButton() != null ? !getApplyButton().equals(that.getApplyButton()) : that.getApplyButton() != null) return false;
        // Reached only when all six reference properties match, so the flag alone decides the
        // result.
        return isOnFilterChanged() == that.isOnFilterChanged();
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals. Example: with every reference null and the
        // flag true, each reference step adds 0 and the last step gives 31*0+1 = 1.
        int result = 0;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getFilters() != null ? getFilters().hashCode() : 0);
        result = 31 * result + (getDefaultFiltersButton() != null ? getDefaultFiltersButton().hashCode() : 0);
        result = 31 * result + (getSaveDefaultFiltersButton() != null ? getSaveDefaultFiltersButton().hashCode() : 0);
        result = 31 * result + (getCloseButton() != null ? getCloseButton().hashCode() : 0);
        result = 31 * result + (getApplyButton() != null ? getApplyButton().hashCode() : 0);
        result = 31 * result + (isOnFilterChanged() ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        // The text is labelled with the abstract type's name, not with this class's name.
        return "SafeboxFiltersViewModel{" +
                "title=" + title +
                ", filters=" + filters +
                ", defaultFiltersButton=" + defaultFiltersButton +
                ", saveDefaultFiltersButton=" + saveDefaultFiltersButton +
                ", closeButton=" + closeButton +
                ", applyButton=" + applyButton +
                ", onFilterChanged=" + onFilterChanged +
                '}';
    }
}
