/*
 * Button that fades its background while touched. On attach it installs a touch listener. On
 * ACTION_DOWN the listener puts a DST_IN color filter built from overlayColor on the background
 * drawable. It removes the filter on release, on cancel, on an outside touch, or when a move
 * leaves the visible area, and it returns false so normal click handling continues.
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
import android.widget.Button;

public class AutoButton extends Button {

    /**
     * Under DST_IN only this color's alpha counts, so while pressed the background keeps 50/255 of
     * its own alpha, about 20%.
     */
    private int overlayColor = Color.argb(50, 155, 155, 155);

    public AutoButton(Context context) {
        super(context);
    }

    public AutoButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AutoButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Filters the background drawable, not the text; with no background it does nothing.
     */
    private void setColorFilter(ColorFilter colorFilter) {
        if (getBackground() != null) {
            getBackground().setColorFilter(colorFilter);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Each drawable state change, such as pressed, posts a redraw so the background repaints
        // with the current filter.
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Installed on every attach, replacing any touch listener given earlier through
        // setOnTouchListener.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AutoButton.this.setColorFilter(new PorterDuffColorFilter(overlayColor, PorterDuff.Mode.DST_IN));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        AutoButton.this.setColorFilter(null);
                        AutoButton.this.postInvalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Rect r = new Rect();
                        v.getLocalVisibleRect(r);

                        if (!r.contains((int)event.getX(), (int)event.getY())) {
                            AutoButton.this.setColorFilter(null);
                            AutoButton.this.postInvalidate();
                        }
                        break;
                }

                return false;
            }
        });
    }

    /**
     * Read when the filter is built, so a new color shows from the next ACTION_DOWN.
     */
    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }
}
