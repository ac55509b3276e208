/*
 * Button whose text size is fitted to its width by an AutoSizeTextViewDelegate, which receives its
 * measure, size-change and text-change callbacks. The button does not implement AutoSize, so the
 * delegate sets the text size on it directly, in pixels.
 */
package com.dralanor.coffeeshop.view.autosize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AutoSizeButton extends Button {

    private final AutoSizeTextViewDelegate autoSizeDelegate;


    public AutoSizeButton(Context context) {
        super(context);

        autoSizeDelegate = new AutoSizeTextViewDelegate(this);
    }


    public AutoSizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        autoSizeDelegate = new AutoSizeTextViewDelegate(this, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        AutoSizeTextViewDelegate.MeasuredDimensions dimensions = autoSizeDelegate.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width becomes the full spec size. Height is the value super.onMeasure just computed,
        // which the delegate reads back, so super must run first.
        setMeasuredDimension(dimensions.getWidth(), dimensions.getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (autoSizeDelegate != null) {
            autoSizeDelegate.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Callbacks that run from within the superclass constructor come before the final delegate
        // field is assigned, hence the null checks.
        if (autoSizeDelegate != null) {
            autoSizeDelegate.onTextChanged(text, start, before, after);
        }
    }
}
