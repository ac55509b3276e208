/*
 * ImageView that, when its height is unconstrained, derives the height from the measured width and
 * the drawable's aspect ratio. With no drawable it uses expectedWidth and expectedHeight instead.
 */
package com.dralanor.coffeeshop.view.autosize;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AutoSizeImageView extends ImageView {
    private int expectedWidth, expectedHeight;

    public AutoSizeImageView(Context context) {
        super(context);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void overrideMeasuredDimensions() {
        int originalWidth = getDrawable() != null ? getDrawable().getIntrinsicWidth() : expectedWidth;
        int originalHeight = getDrawable() != null ? getDrawable().getIntrinsicHeight() : expectedHeight;
        float desiredWidth = getMeasuredWidth();
        // Example: a 200x100 drawable measured 300 wide gets height 300*100/200 = 150. This local
        // shadows the field of the same name.
        int expectedHeight = (int)(desiredWidth * originalHeight / originalWidth);

        setMeasuredDimension(getMeasuredWidth(), expectedHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Exact and at-most heights keep the size from super.onMeasure.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            overrideMeasuredDimensions();
        }
    }

    public void setExpectedHeight(int expectedHeight) {
        this.expectedHeight = expectedHeight;
    }

    public void setExpectedWidth(int expectedWidth) {
        this.expectedWidth = expectedWidth;
    }
}
