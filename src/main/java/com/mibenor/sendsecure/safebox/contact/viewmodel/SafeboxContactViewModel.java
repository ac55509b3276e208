/*
 * Concrete store for one contact row. Each setter compares the new value with the old one
 * null-safely and stores it. Only when the value differs does it enable the attributes object and
 * push a snapshot tagged with that property's key onto propertyChanges. Android data-binding
 * callbacks and observe() both draw from that one subject. equals, hashCode and toString cover the
 * four properties and ignore contact.
 */
package com.mibenor.sendsecure.safebox.contact.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class SafeboxContactViewModel extends BaseContactViewModel {
    /**
     * Package-private. A direct write to these fields emits no change event; only the setters do.
     */
    LabelState titleLabel;
    LabelState subtitleLabel;
    BaseViewModel selectionButton;
    Boolean isSelected;
    private Subject<com.dralanor.scratch.store.Store.Snapshot<BaseContactViewModel>> propertyChanges = new Subject<>(false);
    /**
     * Built over propertyChanges, so callbacks registered here are fed by the same events that
     * observe() returns. Being transient keeps it out of Java serialization.
     */
    private transient com.dralanor.scratch.binding.ObservableBinder<BaseContactViewModel> callbackRegistry = new com.dralanor.scratch.binding.ObservableBinder<>(propertyChanges);
    private final SafeboxContactAttributes attributes = new SafeboxContactAttributes(this, true, false);

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getAttributes();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbackRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbackRegistry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<BaseContactViewModel>> observe() {
        return propertyChanges;
    }

    /**
     * Example: with title null, passing null gives changed false and no event. An equal but
     * distinct label is stored but emits nothing. A different label emits one TITLE_LABEL
     * snapshot. The other setters follow the same pattern.
     */
    public void setTitleLabel(LabelState newTitleLabel) {
        boolean changed = newTitleLabel != null ? !newTitleLabel.equals(titleLabel) : titleLabel != null;
        titleLabel = newTitleLabel;
        if (changed) {
            attributes.enable();
            propertyChanges.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxContactAttributes.TITLE_LABEL));
        }
    }

    public void setSubtitleLabel(LabelState newSubtitleLabel) {
        boolean changed = newSubtitleLabel != null ? !newSubtitleLabel.equals(subtitleLabel) : subtitleLabel != null;
        subtitleLabel = newSubtitleLabel;
        if (changed) {
            attributes.enable();
            propertyChanges.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxContactAttributes.SUBTITLE_LABEL));
        }
    }

    public void setSelectionButton(BaseViewModel newSelectionButton) {
        boolean changed = newSelectionButton != null ? !newSelectionButton.equals(selectionButton) : selectionButton != null;
        selectionButton = newSelectionButton;
        if (changed) {
            attributes.enable();
            propertyChanges.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxContactAttributes.SELECTION_BUTTON));
        }
    }

    @Override
    public void setIsSelected(Boolean newIsSelected) {
        // Overrides the abstract setter; SafeboxContactAddViewModel extends it to swap its button
        // icon.
        boolean changed = newIsSelected != null ? !newIsSelected.equals(isSelected) : isSelected != null;
        isSelected = newIsSelected;
        if (changed) {
            attributes.enable();
            propertyChanges.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxContactAttributes.IS_SELECTED));
        }
    }

    @Override
    public LabelState getTitleLabel() {
        return titleLabel;
    }

    @Override
    public LabelState getSubtitleLabel() {
        return subtitleLabel;
    }

    @Override
    public BaseViewModel getSelectionButton() {
        return selectionButton;
    }

    @Override
    public Boolean getIsSelected() {
        return isSelected;
    }

    public SafeboxContactAttributes getAttributes() {
        return attributes;
    }

    /**
     * Requires the same class, so a SafeboxContactAddViewModel never equals a plain
     * SafeboxContactViewModel. contact is not compared, so rows for two participants with equal
     * labels, button and flag count as equal. SafeboxContactsViewModel.setContactViewModels
     * therefore treats lists of such rows as unchanged.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            BaseContactViewModel other = (BaseContactViewModel) o;
            if (getTitleLabel() != null ? !getTitleLabel().equals(other.getTitleLabel()) : other.getTitleLabel() != null) {
                return false;
            }
            if (getSubtitleLabel() != null ? !getSubtitleLabel().equals(other.getSubtitleLabel()) : other.getSubtitleLabel() != null) {
                return false;
            }
            if (getSelectionButton() != null ? !getSelectionButton().equals(other.getSelectionButton()) : other.getSelectionButton() != null) {
                return false;
            }
            if (getIsSelected() != null ? !getIsSelected().equals(other.getIsSelected()) : other.getIsSelected() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Combines the same four properties as equals with multiplier 31, counting nulls as 0; the "+
     * 0" changes nothing. Example: a title hashing to 1 with the rest null gives ((1*31)*31)*31 =
     * 29791. Setters change the result, so a row in a hash-based collection cannot be found there
     * after a property change.
     */
    @Override
    public int hashCode() {
        return ((((getTitleLabel() != null ? getTitleLabel().hashCode() : 0) + 0) * 31 + (getSubtitleLabel() != null ? getSubtitleLabel().hashCode() : 0)) * 31
                + (getSelectionButton() != null ? getSelectionButton().hashCode() : 0)) * 31 + (getIsSelected() != null ? getIsSelected().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Leaves out contact and the change-event plumbing.
        return "SafeboxContactViewModel{titleLabel=" + titleLabel + ", subtitleLabel=" + subtitleLabel + ", selectionButton=" + selectionButton
                + ", isSelected=" + isSelected + "}";
    }
}
