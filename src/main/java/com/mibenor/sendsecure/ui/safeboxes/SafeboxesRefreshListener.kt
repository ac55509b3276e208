/*
 * Reacts to a swipe-to-refresh gesture by resetting the RefreshHandler and then calling onShow on
 * the activity's presenter, in that order.
 */
package com.mibenor.sendsecure.ui.safeboxes

import android.support.v4.widget.SwipeRefreshLayout
import com.mibenor.sendsecure.ui.common.RefreshHandler

internal class SafeboxesRefreshListener
constructor(private val refreshHandler: RefreshHandler, private val activity: SafeboxesActivity) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        refreshHandler.reset()
        activity.presenter.onShow()
    }
}
