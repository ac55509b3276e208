/*
 * RecyclerView that passes touches landing above its first laid-out child on to the views behind
 * it.
 */
package com.dralanor.coffeeshop.view.touchthroughpadding;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TouchThroughPaddingRecyclerView extends RecyclerView {
    public TouchThroughPaddingRecyclerView(final Context context) {
        super(context);
    }

    public TouchThroughPaddingRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchThroughPaddingRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The boundary is the first attached child's current y, which shifts as the list scrolls: if
     * it sits at 300px, a touch at y=120 goes unhandled. With no children every touch is handled
     * normally.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Touches above the first child are not consumed so they reach the views below
        if (ev != null && getLayoutManager().getChildCount() > 0 && getLayoutManager().getChildAt(0) != null &&
                ev.getY() < getLayoutManager().getChildAt(0).getY()) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
