/*
 * Callback that SafeboxItemViewModel.notifyUpdate calls with the changed item.
 */
package com.mibenor.sendsecure.safebox.list;

public interface SafeboxViewModelListener {
    void onSafeboxChanged(AbstractSafeboxViewModel item);
}
