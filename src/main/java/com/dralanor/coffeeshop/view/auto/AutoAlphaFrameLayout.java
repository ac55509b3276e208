/*
 * A FrameLayout that hands its XML attributes and its touch events to an AutoAlphaDelegate, which
 * controls the alpha.
 */
package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose alpha follows touches through an AutoAlphaDelegate.
 */
public class AutoAlphaFrameLayout extends FrameLayout {

    private final AutoAlphaDelegate autoAlphaDelegate;

    public AutoAlphaFrameLayout(Context context) {
        this(context, null);
    }

    public AutoAlphaFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoAlphaFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        autoAlphaDelegate = new AutoAlphaDelegate(context, attrs);
        // A view has only one OnTouchListener, so setting another one later cuts the delegate off
        // from touches.
        setOnTouchListener(autoAlphaDelegate);
    }

    public void setAutoAlphaEnabled(boolean enabled) {
        autoAlphaDelegate.setAutoAlphaEnabled(enabled);
    }
}
