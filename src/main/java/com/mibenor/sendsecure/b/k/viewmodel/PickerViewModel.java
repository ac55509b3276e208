/*
 * Mutable picker state that holds a title, three flags, an item list, a single selected item and a
 * list of selected items, plus a PickerProperties object and a subject of snapshots. Each setter
 * compares the new value with the old, using equals for strings, items and lists, and stores it;
 * only on a change does it call properties.enable() and emit a ModelWithListeners naming the
 * changed key. copyFrom deep-copies the items and the selection into new PickerItemViewModel
 * objects, so no item object is shared with the source. The Builder drives the same setters, and
 * SelectablePickerViewModel adds selection behaviour on top.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Subject;
import java.util.ArrayList;
import java.util.List;

public class PickerViewModel extends BasePickerViewModel {


    public PickerViewModel() {
    }

    /**
     * this() runs the field initializers first, so properties and listeners exist before copyFrom;
     * a subclass's own fields are not yet initialized at this point.
     */
    public PickerViewModel(BasePickerViewModel other) {
        this();
        copyFrom(other);
    }

    public static Builder builder() {
        return new Builder();
    }

    String title;
    boolean enabled;
    boolean multiSelectionEnabled;
    boolean allowsEmptySelection;
    /**
     * setItems stores the list it is given without copying it; only copyFrom makes fresh copies.
     */
    List<PickerItem> items;
    /**
     * After copyFrom this object is separate from the matching entry in items, so matching it
     * against items relies on PickerItemViewModel.equals rather than identity.
     */
    PickerItem selectedItem;
    List<PickerItem> selectedItems;

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getProperties();
    }

    /**
     * Single subject used by the setters, copyFrom, observe() and the data-binding binder.
     */
    private Subject<Store.Snapshot<BasePickerViewModel>> listeners = new Subject<Store.Snapshot<BasePickerViewModel>>(false);
    private transient com.dralanor.scratch.binding.ObservableBinder<BasePickerViewModel> observableHelper = new com.dralanor.scratch.binding.ObservableBinder<BasePickerViewModel>(listeners);

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.addOnPropertyChangedCallback(callback);
    }

    /**
     * Assigns fields directly instead of calling the setters, so no per-key event fires and
     * setters overridden in subclasses are not invoked; a single event with a null key follows at
     * the end.
     */
    public void copyFrom(BasePickerViewModel other) {
        title = other.getTitle();
        enabled = other.isEnabled();
        multiSelectionEnabled = other.isMultiSelectionEnabled();
        allowsEmptySelection = other.isAllowsEmptySelection();
        items = copyItems(other.getItems());
        // A null selection stays null; otherwise it is copied like the items.
        selectedItem = other.getSelectedItem() == null ? null : new PickerItemViewModel(other.getSelectedItem());
        // Example: a source selectedItems of [a, null] becomes a new list [copy of a, null].
        selectedItems = copyItems(other.getSelectedItems());
        properties.copyFrom(other.getSettings());
        listeners.onNext(new ModelWithListeners(this, null));
    }

    public void setItems(List<PickerItem> items) {
        // Compares with List.equals element by element; a new list with equal items counts as
        // unchanged and emits nothing, but the new reference is still stored.
        boolean changed = items != null ? !items.equals(this.items) : this.items != null;
        this.items = items;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, PickerProperties.itemsProperty));
        }
    }

    /**
     * The boolean setters compare with !=, so setting the current value again emits nothing.
     */
    public void setEnabled(boolean enabled) {
        boolean changed = enabled != this.enabled;
        this.enabled = enabled;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, PickerProperties.enabledProperty));
        }
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<Store.Snapshot<BasePickerViewModel>> observe() {
        return listeners;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.removeOnPropertyChangedCallback(callback);
    }

    public void setSelectedItem(PickerItem selectedItem) {
        // Uses the new item's equals, so replacing the selection with an equal copy emits nothing.
        boolean changed = selectedItem != null ? !selectedItem.equals(this.selectedItem) : this.selectedItem != null;
        this.selectedItem = selectedItem;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, PickerProperties.selectedItemProperty));
        }
    }

    public void setTitle(String title) {
        boolean changed = title != null ? !title.equals(this.title) : this.title != null;
        this.title = title;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, PickerProperties.titleProperty));
        }
    }

    public void setSelectedItems(List<PickerItem> selectedItems) {
        boolean changed = selectedItems != null ? !selectedItems.equals(this.selectedItems) : this.selectedItems != null;
        this.selectedItems = selectedItems;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, PickerProperties.selectedItemsProperty));
        }
    }

    public void setMultiSelectionEnabled(boolean multiSelectionEnabled) {
        boolean changed = multiSelectionEnabled != this.multiSelectionEnabled;
        this.multiSelectionEnabled = multiSelectionEnabled;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, PickerProperties.multiSelectionEnabledProperty));
        }
    }

    public void setAllowsEmptySelection(boolean allowsEmptySelection) {
        boolean changed = allowsEmptySelection != this.allowsEmptySelection;
        this.allowsEmptySelection = allowsEmptySelection;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, PickerProperties.allowsEmptySelectionProperty));
        }
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMultiSelectionEnabled() {
        return multiSelectionEnabled;
    }

    public boolean isAllowsEmptySelection() {
        return allowsEmptySelection;
    }

    public List<PickerItem> getItems() {
        return items;
    }

    public PickerItem getSelectedItem() {
        return selectedItem;
    }

    public List<PickerItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class check, so a SelectablePickerViewModel never equals a PickerViewModel, even
        // with identical fields; settings and listeners are not compared.
        if (o == null || getClass() != o.getClass()) return false;

        BasePickerViewModel basePickerViewModel = (BasePickerViewModel) o;

        if (getTitle() != null ? !getTitle().equals(basePickerViewModel.getTitle()) : basePickerViewModel.getTitle() != null)
            return false;
        if (isEnabled() != basePickerViewModel.isEnabled())
            return false;
        if (isMultiSelectionEnabled() != basePickerViewModel.isMultiSelectionEnabled())
            return false;
        if (isAllowsEmptySelection() != basePickerViewModel.isAllowsEmptySelection())
            return false;
        if (getItems() != null ? !getItems().equals(basePickerViewModel.getItems()) : basePickerViewModel.getItems() != null)
            return false;
        if (getSelectedItem() != null ? !getSelectedItem().equals(basePickerViewModel.getSelectedItem()) : basePickerViewModel.getSelectedItem() != null)
            return false;
        if (getSelectedItems() != null ? !getSelectedItems().equals(basePickerViewModel.getSelectedItems()) : basePickerViewModel.getSelectedItems() != null)
            return false;

        return true;
    }

    /**
     * Initialized with the other field initializers before any constructor body runs, so copyFrom
     * can use it.
     */
    private final PickerProperties properties = new PickerProperties(this, true, false);

    public PickerProperties getProperties() {
        return properties;
    }

    @Override
    public int hashCode() {
        // The seven fields fold in declaration order with factor 31, and the flags add 1 or 0.
        // Example: with only enabled true and everything else null or false, the steps are 0, 1,
        // 31, 961, 29791, 923521, 28629151.
        int result = 0;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (isEnabled() ? 1 : 0);
        result = 31 * result + (isMultiSelectionEnabled() ? 1 : 0);
        result = 31 * result + (isAllowsEmptySelection() ? 1 : 0);
        result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
        result = 31 * result + (getSelectedItem() != null ? getSelectedItem().hashCode() : 0);
        result = 31 * result + (getSelectedItems() != null ? getSelectedItems().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PickerViewModel{" +
            "title=" + title +
            ", enabled=" + enabled +
            ", multiSelectionEnabled=" + multiSelectionEnabled +
            ", allowsEmptySelection=" + allowsEmptySelection +
            ", items=" + items +
            ", selectedItem=" + selectedItem +
            ", selectedItems=" + selectedItems +
        '}';
    }

    /**
     * Returns null for a null list and keeps null entries at their positions; each other entry
     * becomes a new PickerItemViewModel built from it, whatever its original class.
     */
    private List<PickerItem> copyItems(List<PickerItem> original) {
        if (original == null) {
            return null;
        }

        List<PickerItem> result = new ArrayList<PickerItem>();
        for (PickerItem item : original) {
            if (item == null) {
                result.add(null);
            } else {
                result.add(new PickerItemViewModel(item));
            }
        }
        return result;
    }

    public static class Builder {
        /**
         * One instance is changed by every with-call; each call goes through a setter and may
         * emit, and build() returns that instance itself.
         */
        private final PickerViewModel picker = new PickerViewModel();

        public PickerViewModel build() {
            return picker;
        }

        public Builder withSelectedItem(PickerItem selectedItem) {
            picker.setSelectedItem(selectedItem);
            return this;
        }

        public Builder withTitle(String title) {
            picker.setTitle(title);
            return this;
        }

        public Builder withItems(List<PickerItem> items) {
            picker.setItems(items);
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            picker.setEnabled(enabled);
            return this;
        }

        public Builder withSelectedItems(List<PickerItem> selectedItems) {
            picker.setSelectedItems(selectedItems);
            return this;
        }

        public Builder withMultiSelectionEnabled(boolean multiSelectionEnabled) {
            picker.setMultiSelectionEnabled(multiSelectionEnabled);
            return this;
        }

        public Builder withAllowsEmptySelection(boolean allowsEmptySelection) {
            picker.setAllowsEmptySelection(allowsEmptySelection);
            return this;
        }

    }

}
