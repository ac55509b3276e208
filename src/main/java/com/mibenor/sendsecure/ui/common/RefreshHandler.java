package com.mibenor.sendsecure.ui.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once a list is scrolled near its end, once per list length; reset() starts
 * over when the list is reloaded from its first page.
 */
public final class RefreshHandler extends RecyclerView.OnScrollListener {
    /**
     * The next page is asked for when the last visible row is within 3 of the end. For example,
     * with 20 rows that is position 17 or later.
     */
    private static final int ROWS_BEFORE_END = 3;

    private final LinearLayoutManager layoutManager;
    private final Runnable nextPage;
    private int requestedAtCount = 0;

    public RefreshHandler(LinearLayoutManager layoutManager, Runnable nextPage) {
        this.layoutManager = layoutManager;
        this.nextPage = nextPage;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = layoutManager.getItemCount();
        // An empty list is still loading its first page; a longer list means the asked-for page came.
        if (count > requestedAtCount && layoutManager.findLastVisibleItemPosition() >= count - ROWS_BEFORE_END) {
            requestedAtCount = count;
            nextPage.run();
        }
    }

    /**
     * Call this when the list is reloaded from its first page. Otherwise, a reloaded list no
     * longer than the old one would never ask for more.
     */
    public void reset() {
        requestedAtCount = 0;
    }
}
