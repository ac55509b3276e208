/*
 * ImageButton that shows pressed feedback in two ways. Its touch listener tints the image with
 * overlayColor on ACTION_DOWN and clears the tint on ACTION_UP. onDraw also paints overlayColor
 * over the whole canvas while the view is pressed. drawableStateChanged posts a redraw, so that
 * overlay follows changes in the pressed state.
 */
package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public class AutoImageButton extends ImageButton {

    private int overlayColor = Color.argb(50, 155, 155, 155);

    public AutoImageButton(Context context) {
        super(context);
    }

    public AutoImageButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AutoImageButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // ImageView.setColorFilter(int) tints in SRC_ATOP mode, so the overlay color
                    // shows only where the image is opaque.
                    AutoImageButton.this.setColorFilter(overlayColor);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    AutoImageButton.this.setColorFilter(null);
                }
                return false;
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The whole canvas gets the translucent color on top of the image and background.
        if (this.isPressed()) {
            canvas.drawColor(overlayColor);
        }
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }
}
