/*
 * Touch listener that dims a view while a finger is on it. It sets pressedAlpha on ACTION_DOWN,
 * and normalAlpha on release, on cancel, on an outside touch, or when a move leaves the view's
 * visible area. Both values come from the AutoAlphaImageView attributes, with defaults of 0.5 and
 * 1. It never consumes an event, so the view's own click and press handling still runs.
 */
package com.dralanor.coffeeshop.view.auto;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dralanor.coffeeshop.view.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AutoAlphaDelegate implements View.OnTouchListener {

    private static final float DEFAULT_PRESSED_ALPHA = 0.5f;
    private static final float DEFAULT_NORMAL_ALPHA = 1f;

    private float pressedAlpha = DEFAULT_PRESSED_ALPHA;
    private float normalAlpha = DEFAULT_NORMAL_ALPHA;
    private boolean enabled = true;

    public AutoAlphaDelegate(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoAlphaImageView);
            this.pressedAlpha = a.getFloat(R.styleable.AutoAlphaImageView_pressedAlpha, DEFAULT_PRESSED_ALPHA);
            this.normalAlpha = a.getFloat(R.styleable.AutoAlphaImageView_normalAlpha, DEFAULT_NORMAL_ALPHA);
            a.recycle();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // When disabled, events pass through and alpha is left unchanged.
        if (!this.enabled) {
            return false;
        }

        float alpha;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                alpha = this.pressedAlpha;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                alpha = this.normalAlpha;
                break;
            case MotionEvent.ACTION_MOVE:
                Rect r = new Rect();
                view.getLocalVisibleRect(r);

                // A move that stays inside the visible rect keeps the current alpha; only sliding
                // off the view restores normalAlpha.
                if (r.contains((int) event.getX(), (int) event.getY())) {
                    return false;
                }

                alpha = this.normalAlpha;
                break;
            default:
                return false;
        }

        view.setAlpha(alpha);

        return false;
    }

    public void setAutoAlphaEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
