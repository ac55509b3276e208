/*
 * Keeps an image view's drawable pinned at the top left and scales it up, keeping its aspect
 * ratio, until it covers the frame. The matrix is recomputed in setFrame from the new bounds
 * before the frame is applied.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CenterCropStartImageView extends ImageView {

    public CenterCropStartImageView(final Context context) {
        super(context);
        setup();
    }

    public CenterCropStartImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CenterCropStartImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setScaleType(ScaleType.MATRIX);
    }


    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if (getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }
        float bitmap_width = getDrawable().getIntrinsicWidth();
        float bitmap_height = getDrawable().getIntrinsicHeight();

        float frame_width = r - l;
        float frame_height = b - t;

        float ratio = 1;
        // A drawable already at least as large as the frame stays at scale 1 and is cropped on the
        // right and bottom. Example: a 300x600 frame and a 200x200 bitmap give ratio max(1.5, 3) =
        // 3, producing a 600x600 image whose right 300 pixels fall outside.
        if (frame_width > bitmap_width || frame_height > bitmap_height) {
            ratio = Math.max(frame_width / bitmap_width, frame_height / bitmap_height);
        }

        Matrix matrix = getImageMatrix();
        matrix.setScale(ratio, ratio, 0, 0);
        setImageMatrix(matrix);

        return super.setFrame(l, t, r, b);
    }

}
