/*
 * Concrete store behind the filter header, with two properties. Each setter compares old and new
 * values with equals. Only on a change does it enable the attribute set and push a
 * ModelWithListeners that names the changed key onto one Subject. That Subject is what observe()
 * returns and also the source the data-binding callback registry is built on, so store subscribers
 * and Android binding callbacks are fed by the same stream. Equality and hashing cover the two
 * properties only.
 */
package com.mibenor.sendsecure.safebox.filters;

import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class SafeboxFiltersHeaderViewModel extends FiltersHeaderViewModel {

    BaseViewModel funnelButton;
    LabelState filtersDescriptionLabel;

    /**
     * Must be declared before propertyChangeRegistry: field initializers run in textual order, and
     * the registry is built from this Subject.
     */
    private Subject<Store.Snapshot<FiltersHeaderViewModel>> publisher = new Subject<>(false);
    private transient ObservableBinder<FiltersHeaderViewModel> propertyChangeRegistry = new ObservableBinder<>(publisher);
    /**
     * Receives this instance before the constructor body and any subclass field assignments run.
     * It starts with isEnabled false until the first changing setter calls enable().
     */
    private final SafeboxFiltersHeaderProperties properties = new SafeboxFiltersHeaderProperties(this, true, false);

    @Override
    public Settings getSettings() {
        return getProperties();
    }

    @Override
    public BaseViewModel getFunnelButton() {
        return funnelButton;
    }

    @Override
    public LabelState getFiltersDescriptionLabel() {
        return filtersDescriptionLabel;
    }

    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.addCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.removeCallback(callback);
    }

    public void setFunnelButton(BaseViewModel funnelButton) {
        // Null-safe comparison: null replacing null counts as unchanged, while null to a value or
        // a value to null counts as a change.
        boolean changed = funnelButton != null ? !funnelButton.equals(this.funnelButton) : this.funnelButton != null;
        // Assigned even when unchanged, so an equal but distinct instance silently replaces the
        // old one without any event.
        this.funnelButton = funnelButton;
        if (changed) {
            properties.enable();
            publisher.onNext(new ModelWithListeners(this, SafeboxFiltersHeaderProperties.funnelButtonProperty));
        }
    }

    public void setFiltersDescriptionLabel(LabelState filtersDescriptionLabel) {
        boolean changed = filtersDescriptionLabel != null ? !filtersDescriptionLabel.equals(this.filtersDescriptionLabel) : this.filtersDescriptionLabel != null;
        this.filtersDescriptionLabel = filtersDescriptionLabel;
        if (changed) {
            properties.enable();
            publisher.onNext(new ModelWithListeners(this, SafeboxFiltersHeaderProperties.filtersDescriptionLabelProperty));
        }
    }

    @Override
    public Observable<Store.Snapshot<FiltersHeaderViewModel>> observe() {
        return publisher;
    }

    public SafeboxFiltersHeaderProperties getProperties() {
        return properties;
    }

    public SafeboxFiltersHeaderViewModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so an instance of the controller subclass never
        // equals a plain instance holding the same fields.
        if (o == null || getClass() != o.getClass()) return false;

        FiltersHeaderViewModel that = (FiltersHeaderViewModel) o;

        if (getFunnelButton() != null ? !getFunnelButton().equals(that.getFunnelButton()) : that.getFunnelButton() != null) return false;
        if (getFiltersDescriptionLabel() != null ? !getFiltersDescriptionLabel().equals(that.getFiltersDescriptionLabel()) : that.getFiltersDescriptionLabel() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with both properties null, the result is 31*(31*0+0)+0 = 0.
        int result = 0;
        result = 31 * result + (getFunnelButton() != null ? getFunnelButton().hashCode() : 0);
        result = 31 * result + (getFiltersDescriptionLabel() != null ? getFiltersDescriptionLabel().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "SafeboxFiltersHeaderViewModel{" +
                "funnelButton=" + funnelButton +
                ", filtersDescriptionLabel=" + filtersDescriptionLabel +
                '}';
    }
}
