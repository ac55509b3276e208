/*
 * Concrete details row holding a title label and a value label. Each setter stores the new label
 * and, only when it differs from the old one, calls enable() on the row's
 * DetailsSectionRowProperties and pushes a ModelWithListeners carrying the row and the changed key
 * onto a Subject. Data-binding callbacks go through an ObservableBinder wrapping that Subject, and
 * observe() returns the Subject itself. Equality and hashing use only the two labels.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import android.databinding.Observable.OnPropertyChangedCallback;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.observable.Observable;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class DetailsSectionRowViewModel extends BaseDetailsSectionRowViewModel {
    //region Listeners
    private Subject<Store.Snapshot<BaseDetailsSectionRowViewModel>> changeObservers = new Subject<>(false);
    /**
     * Android callbacks are attached through this binder rather than to the Subject directly;
     * transient keeps it out of Java serialization.
     */
    private transient ObservableBinder<BaseDetailsSectionRowViewModel> changeDispatcher = new ObservableBinder<>(changeObservers);
    //endregion

    //region Properties
    LabelState titleLabel;
    LabelState valueLabel;
    //endregion

    //region Private Members
    private final DetailsSectionRowProperties properties = new DetailsSectionRowProperties(this, true, false);
    //endregion

    //region SettingsProvider and Store implementation
    @Override
    public Settings getSettings() {
        // The properties object doubles as the Settings this row provides.
        return getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(final OnPropertyChangedCallback onChangeListener) {
        changeDispatcher.addCallback(onChangeListener);
    }

    @Override
    public void removeOnPropertyChangedCallback(final OnPropertyChangedCallback onChangeListener) {
        changeDispatcher.removeCallback(onChangeListener);
    }

    @Override
    public Observable<Store.Snapshot<BaseDetailsSectionRowViewModel>> observe() {
        return changeObservers;
    }
    //endregion

    //region Setters
    public void setTitleLabel(LabelState titleLabel) {
        // True when exactly one side is null, or both are non-null and unequal; null replacing
        // null, or an equal label replacing the current one, gives false and no event. The field
        // is written before notifying, so observers reading getTitleLabel() see the new value.
        boolean nextValue = titleLabel != null ? !titleLabel.equals(this.titleLabel) : this.titleLabel != null;
        this.titleLabel = titleLabel;
        if (nextValue) {
            properties.enable();
            changeObservers.onNext(new ModelWithListeners<>(this, DetailsSectionRowProperties.titleLabelProperty));
        }
    }

    public void setValueLabel(LabelState valueLabel) {
        // Same change test as the title: replacing label A with an equal copy stores the copy but
        // emits nothing.
        boolean nextValue = valueLabel != null ? !valueLabel.equals(this.valueLabel) : this.valueLabel != null;
        this.valueLabel = valueLabel;
        if (nextValue) {
            properties.enable();
            changeObservers.onNext(new ModelWithListeners<>(this, DetailsSectionRowProperties.valueLabelProperty));
        }
    }

    //endregion

    //region Getters
    @Override
    public LabelState getTitleLabel() {
        return titleLabel;
    }

    @Override
    public LabelState getValueLabel() {
        return valueLabel;
    }

    //endregion

    //region getProperties
    public DetailsSectionRowProperties getProperties() {
        return properties;
    }
    //endregion

    //region override hashCode and equals
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // getClass() rather than instanceof, so a StaticDetailsSectionRowViewModel never equals a
        // plain row even with equal labels.
        if (o == null || getClass() != o.getClass()) return false;

        BaseDetailsSectionRowViewModel that = (BaseDetailsSectionRowViewModel) o;

        if (getTitleLabel() != null ? !getTitleLabel().equals(that.getTitleLabel()) : that.getTitleLabel() != null)
            return false;
        return getValueLabel() != null ? getValueLabel().equals(that.getValueLabel()) : that.getValueLabel() == null;

    }

    @Override
    public int hashCode() {
        // Folds the two label hashes in the order equals checks them; with a title hash of 2 and a
        // null value label, 31*0+2 = 2, then 31*2+0 = 62. The result changes whenever a setter
        // stores a different label.
        int result = 0;
        result = 31 * result + (getTitleLabel() != null ? getTitleLabel().hashCode() : 0);
        result = 31 * result + (getValueLabel() != null ? getValueLabel().hashCode() : 0);
        return result;
    }
    //endregion

    //region toString
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DetailsSectionRowViewModel{");
        sb.append("titleLabel=").append(titleLabel);
        sb.append(", valueLabel=").append(valueLabel);
        sb.append('}');
        return sb.toString();
    }
    //endregion
}
