/*
 * Adds selection behaviour to the picker. select and selectByValue update both selectedItem and
 * selectedItems, and every setSelectedItem call also pushes the item onto selectionEvents.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.dralanor.scratch.core.observable.Subject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectablePickerViewModel extends PickerViewModel {

    public Subject<PickerItem> selectionEvents = new Subject<>(true);

    /**
     * super(other) runs copyFrom before selectionEvents is initialized; copyFrom sets fields
     * directly, so the override below is not reached at that point.
     */
    SelectablePickerViewModel(BasePickerViewModel other) {
        super(other);
    }

    @Override
    public void select(PickerItem item) {
        // PickerViewModel does not override select, so this reaches the empty base method.
        super.select(item);

        if (isMultiSelectionEnabled()) {
            setSelectedItem(item);

            // Requires a non-null selectedItems. Example, with empty selection disallowed: [a]
            // plus select b gives [a, b], select a then gives [b], and select b keeps [b].
            List<PickerItem> newSelectedItems = new ArrayList<>(getSelectedItems());

            // toggles the item, keeping the last one selected unless an empty selection is allowed
            if (!newSelectedItems.contains(item))
                newSelectedItems.add(item);
            else if (newSelectedItems.size() > 1 || isAllowsEmptySelection())
                newSelectedItems.remove(item);

            setSelectedItems(newSelectedItems);
        } else {
            setSelectedItem(item);
            setSelectedItems(Collections.singletonList(item));
        }
    }

    @Override
    public void selectByValue(String value) {
        // Needs non-null items and value; it selects only the first item whose value matches, and
        // does nothing if none match.
        for (PickerItem item : getItems()) {
            if (value.equals(item.getValue())) {
                select(item);
                break;
            }
        }
    }

    @Override
    public void setSelectedItem(PickerItem selectedItem) {
        super.setSelectedItem(selectedItem);
        // Emits on every call, even when the parent saw no change.
        selectionEvents.onNext(selectedItem);
    }

    @Override
    public void clearSelection() {
        // Only selectedItems is cleared; selectedItem keeps its value.
        if (isAllowsEmptySelection()) {
            setSelectedItems(new ArrayList<>());
        }
    }
}
