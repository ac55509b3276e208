/*
 * Supplies DiffUtil with the sizes of two item lists and compares the items at given positions
 * with equals. The same test serves for identity and for content, so an item that changed counts
 * as a removal plus an insertion rather than an update.
 */
package com.mibenor.sendsecure.ui.common;

import android.support.v7.util.DiffUtil;

import java.util.Collections;
import java.util.List;

/**
 * Compares two versions of a list of view models by equality, for DiffUtil; a null list counts as
 * empty.
 */
public final class SafeboxesDiffCallback extends DiffUtil.Callback {
    private final List<?> oldItems;
    private final List<?> newItems;

    public SafeboxesDiffCallback(List<?> oldItems, List<?> newItems) {
        // Null lists are replaced by empty ones so that the size and get calls need no null
        // checks.
        this.oldItems = oldItems != null ? oldItems : Collections.emptyList();
        this.newItems = newItems != null ? newItems : Collections.emptyList();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }
}
