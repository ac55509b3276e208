package com.mibenor.sendsecure.ui.common;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * Compares an old and a new list of row view-models so a RecyclerView adapter updates only the
 * rows that changed: the same object is the same row, and equal objects have the same contents.
 */
public class SafeboxesDiffCallback extends DiffUtil.Callback {

    private final List<?> oldList;
    private final List<?> newList;

    public SafeboxesDiffCallback(List<?> oldList, List<?> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition) == newList.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
