/*
 * Scroll view that lets touches on its visible top padding fall through to whatever lies beneath,
 * while the rest scrolls normally.
 */
package com.dralanor.coffeeshop.view.touchthroughpadding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dralanor.coffeeshop.view.ObservableScrollView;

public class TouchThroughPaddingObservableScrollView extends ObservableScrollView {
    public TouchThroughPaddingObservableScrollView(final Context context) {
        super(context);
    }

    public TouchThroughPaddingObservableScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchThroughPaddingObservableScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The padding's visible bottom edge moves up as content scrolls: with 200px top padding and
     * scrollY 50, only touches above y=150 pass through, and once scrollY reaches 200 none do.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Touches in the visible top padding are not consumed so they reach the views below
        if (ev != null && ev.getY() < getPaddingTop() - getScrollY()) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
