/*
 * Wraps a click listener with an 800 ms debounce and, on SDK levels above 21, forwards the click
 * 400 ms later through the view's message queue; lower levels forward it at once.
 */
package com.dralanor.coffeeshop.util.clicklistener;

import android.os.Build;
import android.view.View;

public class DelayForRippleOnClickListener extends DebouncingClickListener {
    private final View.OnClickListener clickListener;

    public DelayForRippleOnClickListener(View.OnClickListener clickListener) {
        super(800);
        this.clickListener = clickListener;
    }

    @Override
    public void doClick(final View v) {
        // Delay the click so the ripple effect has time to show
        if (Build.VERSION.SDK_INT > 21) {
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (v != null) {
                        clickListener.onClick(v);
                    }
                }
            }, 400);
            // Stops the click from also being forwarded immediately below.
            return;
        }
        clickListener.onClick(v);
    }
}
