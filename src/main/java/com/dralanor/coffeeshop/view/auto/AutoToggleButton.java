/*
 * ToggleButton with the same pressed feedback as AutoButton. A touch listener installed on attach
 * puts a DST_IN filter made from overlayColor on the background at ACTION_DOWN. It clears the
 * filter and redraws on release, on cancel, on an outside touch, or when a move leaves the visible
 * area. The listener returns false, so toggling on click still happens.
 */
package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ToggleButton;

public class AutoToggleButton extends ToggleButton {

    /**
     * Only the alpha counts under DST_IN: 50 out of 255 leaves about a fifth of the background's
     * opacity while pressed.
     */
    private int overlayColor = Color.argb(50, 155, 155, 155);

    public AutoToggleButton(Context context) {
        super(context);
    }

    public AutoToggleButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AutoToggleButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Applies to the background drawable only; without a background the call is skipped.
     */
    private void setColorFilter(ColorFilter colorFilter) {
        if (getBackground() != null) {
            getBackground().setColorFilter(colorFilter);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws after each state change, checked or pressed, so the background shows the current
        // filter.
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Replaces any touch listener set before attach.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AutoToggleButton.this.setColorFilter(new PorterDuffColorFilter(overlayColor, PorterDuff.Mode.DST_IN));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        AutoToggleButton.this.setColorFilter(null);
                        AutoToggleButton.this.postInvalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Rect r = new Rect();
                        v.getLocalVisibleRect(r);

                        // Leaving the visible rect mid-press drops the filter even though the
                        // gesture goes on.
                        if (!r.contains((int)event.getX(), (int)event.getY())) {
                            AutoToggleButton.this.setColorFilter(null);
                            AutoToggleButton.this.postInvalidate();
                        }
                        break;
                }

                return false;
            }
        });
    }

    /**
     * Takes effect at the next ACTION_DOWN, when a new filter is built.
     */
    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }
}
