/*
 * Concrete store for the contact-picking screen's six properties. Each setter compares the new
 * value with the current one, null-safely or by plain != for the loading flag, and stores it. Only
 * on a difference does it enable the attributes object and push a snapshot tagged with the
 * property's key onto propertyChanges. Android data-binding callbacks and observe() both draw from
 * that one subject. equals, hashCode and toString use all six properties.
 */
package com.mibenor.sendsecure.safebox.contact.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.List;

public class SafeboxContactsViewModel extends BaseContactsViewModel {
    /**
     * Package-private. A direct write to these fields skips the change event that the matching
     * setter emits.
     */
    LabelState title;
    BasePickerViewModel modePicker;
    /**
     * Primitive, so it starts false and needs no null handling in its setter, equals or hashCode.
     */
    boolean isLoadingIndicatorVisible;
    TextFieldViewModel searchTextField;
    EmptyListViewModelContract emptyListViewModel;
    List<BaseContactViewModel> contactViewModels;
    private Subject<com.dralanor.scratch.store.Store.Snapshot<BaseContactsViewModel>> propertyChanges = new Subject<>(false);
    /**
     * Built over propertyChanges, so data-binding callbacks registered here see the same snapshots
     * as observe(). Being transient keeps it out of Java serialization.
     */
    private transient com.dralanor.scratch.binding.ObservableBinder<BaseContactsViewModel> callbackRegistry = new com.dralanor.scratch.binding.ObservableBinder<>(propertyChanges);
    private final SafeboxContactsAttributes attributes = new SafeboxContactsAttributes(this, true, false);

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
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<BaseContactsViewModel>> observe() {
        return propertyChanges;
    }

    /**
     * Example: with title null, setTitle(null) emits nothing. Setting a label stores it and emits
     * one TITLE snapshot. Repeating with an equal label stores the new reference but emits
     * nothing.
     */
    public void setTitle(LabelState newTitle) {
        boolean changed = newTitle != null ? !newTitle.equals(title) : title != null;
        title = newTitle;
        if (changed) {
            attributes.enable();
            propertyChanges.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxContactsAttributes.TITLE));
        }
    }

    public void setModePicker(BasePickerViewModel newModePicker) {
        boolean changed = newModePicker != null ? !newModePicker.equals(modePicker) : modePicker != null;
        modePicker = newModePicker;
        if (changed) {
            attributes.enable();
            propertyChanges.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxContactsAttributes.MODE_PICKER));
        }
    }

    public void setIsLoadingIndicatorVisible(boolean newIsLoadingIndicatorVisible) {
        // Plain != because the value is primitive: false to true emits one
        // IS_LOADING_INDICATOR_VISIBLE snapshot, while true to true emits none.
        boolean changed = newIsLoadingIndicatorVisible != isLoadingIndicatorVisible;
        isLoadingIndicatorVisible = newIsLoadingIndicatorVisible;
        if (changed) {
            attributes.enable();
            propertyChanges.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxContactsAttributes.IS_LOADING_INDICATOR_VISIBLE));
        }
    }

    public void setSearchTextField(TextFieldViewModel newSearchTextField) {
        boolean changed = newSearchTextField != null ? !newSearchTextField.equals(searchTextField) : searchTextField != null;
        searchTextField = newSearchTextField;
        if (changed) {
            attributes.enable();
            propertyChanges.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxContactsAttributes.SEARCH_TEXT_FIELD));
        }
    }

    public void setEmptyListViewModel(EmptyListViewModelContract newEmptyListViewModel) {
        boolean changed = newEmptyListViewModel != null ? !newEmptyListViewModel.equals(emptyListViewModel) : emptyListViewModel != null;
        emptyListViewModel = newEmptyListViewModel;
        if (changed) {
            attributes.enable();
            propertyChanges.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxContactsAttributes.EMPTY_LIST_VIEW_MODEL));
        }
    }

    /**
     * List.equals compares size and then each row in order through the row's equals. Passing the
     * same list, or a new list whose rows match property by property, therefore emits nothing. The
     * field keeps the caller's list itself, not a copy. For example, a blank search passes the
     * stored source list itself.
     */
    public void setContactViewModels(List<BaseContactViewModel> newContactViewModels) {
        boolean changed = newContactViewModels != null ? !newContactViewModels.equals(contactViewModels) : contactViewModels != null;
        contactViewModels = newContactViewModels;
        if (changed) {
            attributes.enable();
            propertyChanges.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SafeboxContactsAttributes.CONTACT_VIEW_MODELS));
        }
    }

    @Override
    public LabelState getTitle() {
        return title;
    }

    @Override
    public BasePickerViewModel getModePicker() {
        return modePicker;
    }

    @Override
    public boolean getIsLoadingIndicatorVisible() {
        return isLoadingIndicatorVisible;
    }

    @Override
    public TextFieldViewModel getSearchTextField() {
        return searchTextField;
    }

    @Override
    public EmptyListViewModelContract getEmptyListViewModel() {
        return emptyListViewModel;
    }

    @Override
    public List<BaseContactViewModel> getContactViewModels() {
        return contactViewModels;
    }

    public SafeboxContactsAttributes getAttributes() {
        return attributes;
    }

    /**
     * Checks for the same class, then compares the six properties in declaration order. The
     * loading flag uses != because it is primitive; the row lists use List.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            BaseContactsViewModel other = (BaseContactsViewModel) o;
            if (getTitle() != null ? !getTitle().equals(other.getTitle()) : other.getTitle() != null) {
                return false;
            }
            if (getModePicker() != null ? !getModePicker().equals(other.getModePicker()) : other.getModePicker() != null) {
                return false;
            }
            if (getIsLoadingIndicatorVisible() != other.getIsLoadingIndicatorVisible()) {
                return false;
            }
            if (getSearchTextField() != null ? !getSearchTextField().equals(other.getSearchTextField()) : other.getSearchTextField() != null) {
                return false;
            }
            if (getEmptyListViewModel() != null ? !getEmptyListViewModel().equals(other.getEmptyListViewModel()) : other.getEmptyListViewModel() != null) {
                return false;
            }
            if (getContactViewModels() != null ? !getContactViewModels().equals(other.getContactViewModels()) : other.getContactViewModels() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Folds the six properties in the order equals compares them, with nulls as 0 and the flag as
     * 1 or 0. Example: all properties null and the flag true gives ((1*31)*31)*31 = 29791. Setters
     * change the result while an instance is in use.
     */
    @Override
    public int hashCode() {
        return ((((((getTitle() != null ? getTitle().hashCode() : 0) + 0) * 31 + (getModePicker() != null ? getModePicker().hashCode() : 0)) * 31
                + (getIsLoadingIndicatorVisible() ? 1 : 0)) * 31 + (getSearchTextField() != null ? getSearchTextField().hashCode() : 0)) * 31
                + (getEmptyListViewModel() != null ? getEmptyListViewModel().hashCode() : 0))
                * 31 + (getContactViewModels() != null ? getContactViewModels().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every property, including each row through the row's own toString.
        return "SafeboxContactsViewModel{title=" + title + ", modePicker=" + modePicker + ", isLoadingIndicatorVisible=" + isLoadingIndicatorVisible
                + ", searchTextField=" + searchTextField + ", emptyListViewModel=" + emptyListViewModel + ", contactViewModels=" + contactViewModels + "}";
    }
}
