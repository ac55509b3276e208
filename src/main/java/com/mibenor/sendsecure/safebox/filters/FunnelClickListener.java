/*
 * Single callback, fired each time the filter header's funnel button is pressed.
 */
package com.mibenor.sendsecure.safebox.filters;

public interface FunnelClickListener {
    void onFunnelClicked();
}
