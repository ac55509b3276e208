/*
 * TextView that lets AutoSizeTextViewDelegate shrink or truncate its text to fit, while
 * remembering the last size a caller set so restore() can return to it. Caller changes go through
 * the overridden setTextSize methods and are saved. Changes from the delegate arrive through
 * setTextSizeInternal, which raises a flag so they are not saved.
 */
package com.dralanor.coffeeshop.view.autosize;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoSizeTextView extends TextView implements AutoSize {

    private boolean changingTextSizeFromDelegate = false;
    /**
     * Last size in pixels set by a caller rather than by the delegate; restore() reapplies it.
     */
    private float textSizeInPixels;

    private final AutoSizeTextViewDelegate autoSizeDelegate;


    public AutoSizeTextView(Context context) {
        super(context);

        autoSizeDelegate = new AutoSizeTextViewDelegate(this);
        // Saves the size from the attributes or defaults as the starting value.
        saveTextSize();
    }


    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        autoSizeDelegate = new AutoSizeTextViewDelegate(this, attrs);
        saveTextSize();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        autoSizeDelegate = new AutoSizeTextViewDelegate(this, attrs);
        saveTextSize();
    }


    private void saveTextSize() {
        if (!changingTextSizeFromDelegate) {
            textSizeInPixels = getTextSize();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        AutoSizeTextViewDelegate.MeasuredDimensions dimensions = autoSizeDelegate.onMeasure(widthMeasureSpec, heightMeasureSpec);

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
        if (autoSizeDelegate != null) {
            autoSizeDelegate.onTextChanged(text, start, before, after);
        }
    }

    @Override
    public void restore() {
        // Clearing the delegate's flag lets the next measure or text change fit the text again,
        // with the restored size as the upper limit.
        autoSizeDelegate.restore();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPixels);
    }

    @Override
    public void setTextSize(float validatedSize) {
        super.setTextSize(validatedSize);
        saveTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        saveTextSize();
    }

    @Override
    public void setTextSizeInternal(float size) {
        // The flag is cleared right after, so only this one call skips saving.
        changingTextSizeFromDelegate = true;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        changingTextSizeFromDelegate = false;
    }
}
