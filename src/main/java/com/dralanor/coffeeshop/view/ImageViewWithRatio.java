package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Keeps a width to height ratio, read from the ratio_width and ratio_height attributes, by sizing
 * whichever dimension is not fixed exactly.
 */
public class ImageViewWithRatio extends AppCompatImageView {

    private float widthRatio;
    private float heightRatio;

    public ImageViewWithRatio(Context context) {
        super(context);
        widthRatio = 1;
        heightRatio = 1;
    }

    public ImageViewWithRatio(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewWithRatio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attributes array is never recycled here.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ImageViewWithRatio);
        widthRatio = attributes.getFloat(R.styleable.ImageViewWithRatio_ratio_width, 1);
        heightRatio = attributes.getFloat(R.styleable.ImageViewWithRatio_ratio_height, 1);
        setScaleType(ImageView.ScaleType.FIT_XY);
        setAdjustViewBounds(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int layoutWidth = getMeasuredWidth();
        int layoutHeight = getMeasuredHeight();
        float imageRatio = widthRatio / heightRatio;

        // If the width is not exact, it is derived from the height, even when the height is not
        // exact either. E.g. ratio 16:9 and height 90 gives width 160.
        if (widthMode != MeasureSpec.EXACTLY) {
            layoutWidth = (int) (layoutHeight * imageRatio);
        } else if (heightMode != MeasureSpec.EXACTLY) {
            // Runs only when the width is exact and the height is not; 16:9 with width 320 gives
            // height 180.
            layoutHeight = (int) (layoutWidth * (heightRatio / widthRatio));
        }

        setMeasuredDimension(layoutWidth, layoutHeight);
    }

    /**
     * Set the ImageView height ratio. Calling this method will make
     * the ImageView to request a layout rendering.
     *
     * @param heightRatio new ratio for the height.
     */
    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
        requestLayout();
    }

    /**
     * Set the ImageView width ratio. Calling this method will make
     * the ImageView to request a layout rendering.
     *
     * @param widthRatio new ratio for the width.
     */
    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        requestLayout();
    }
}
