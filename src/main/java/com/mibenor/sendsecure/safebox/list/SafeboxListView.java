/*
 * Screen contract for the safebox list: it shows the filter panel, the security profiles with a
 * selected index, and a single item, and it shows or hides a loading indicator.
 */
package com.mibenor.sendsecure.safebox.list;

import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.b.k.events.EventListener;
import com.mibenor.sendsecure.safebox.filters.SafeboxFiltersViewModel;

import java.util.List;

public interface SafeboxListView extends EventListener {

    void showFilter(SafeboxFiltersViewModel filterView);

    void showSafeboxes(List<SecurityProfile> profiles, int selectedIndex);

    void showItem(AbstractSafeboxViewModel item);

    void showLoading();

    void hideLoading();
}
