/*
 * Callback pair: one receives the new status filter list, the other carries no data.
 */
package com.mibenor.sendsecure.safebox.filters;

import com.mibenor.sendsecure.model.Safebox;

import java.util.List;

public interface FiltersChangeListener {
    void onFiltersChanged(List<Safebox.SafeboxStatus> filters);
    void onFiltersReset();
}
