/*
 * Forwards every scroll change to a listener and reports when scrolling has settled after the user
 * lifts a finger. onTouchEvent starts the check on release or cancel. scrollDetector then polls
 * getScrollY every 50 ms, re-posting itself until two reads match.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private static final int SCROLLING_POLL_INTERVAL = 50;
    private int lastScrollY;
    private ScrollViewListener scrollViewListener = null;

    /**
     * Example: released at y=100, then read as 400 after 50 ms, so it records 400 and re-posts. It
     * reads 400 again 50 ms later and calls onScrollEnd. Polling stops at that point even when no
     * listener is set.
     */
    private Runnable scrollDetector = new Runnable() {
        @Override
        public void run() {
            int yWhileRunnableExecuting = getScrollY();

            if(yWhileRunnableExecuting == lastScrollY) {
                if(scrollViewListener != null) {
                    scrollViewListener.onScrollEnd(ObservableScrollView.this);
                }
            } else {
                lastScrollY = yWhileRunnableExecuting;
                postDelayed(this, SCROLLING_POLL_INTERVAL);
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(final int x, final int y, final int oldx, final int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);

        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The position at release is the baseline. Only a touch release starts detection, so
            // scrolling started from code reports changes but never onScrollEnd.
            lastScrollY = getScrollY();
            postDelayed(scrollDetector, SCROLLING_POLL_INTERVAL);
        }

        // An IllegalArgumentException from the base touch handling is swallowed, and the event is
        // reported as not consumed.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException iae) {
            return false;
        }
    }

    public void setScrollViewListener(final ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onScrollChanged(final ObservableScrollView scrollView, final int x, final int y, final int oldx, final int oldy);
        void onScrollEnd(final ObservableScrollView scrollView);
    }
}
