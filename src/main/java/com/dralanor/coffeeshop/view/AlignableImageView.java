/*
 * Pins an image view's drawable to one of several anchor positions inside its frame.
 * setImageAlignement maps a name to a scale type and, for anchor names, stores an alignment code
 * through setAlignment. Each time setFrame runs with a drawable present, the private
 * setImageMatrix overload scales the drawable up to cover the frame when it is smaller in either
 * dimension. It then translates the drawable so the chosen edge or corner meets the frame. The
 * matrix only shows while the scale type is MATRIX.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AlignableImageView extends ImageView {
    private static final int TOP = 1;
    private static final int LEFT = 2;
    private static final int BOTTOM_RIGHT = 3;
    private static final int BOTTOM= 4;
    private static final int RIGHT = 5;
    private static final int BOTTOM_LEFT= 6;
    private static final int TOP_RIGHT = 7;
    private static final int TOP_LEFT = 8;
    private static final int CENTER = 8;


    /**
     * Code read by setImageMatrix; the initial 0 matches no case, so the drawable stays at the top
     * left.
     */
    private int alignment = 0;

    public AlignableImageView(Context context) {
        super(context);
    }

    public AlignableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Taking the larger of the two ratios makes the scaled drawable cover both dimensions.
     * Example: a 400x300 frame and a 200x100 drawable give scale max(2, 3) = 3, so the image
     * becomes 600x300. For BOTTOM_RIGHT, aleft = 400 - 600 = -200, which crops the overflow on the
     * left.
     */
    private void setImageMatrix(int widthPx, int heightPx, int intrinsicDrawableWidth, int intrinsicDrawableHeight) {
        float scale;
        int nSx;
        int nSy;
        float aleft = 0, atop = 0;

        Matrix mMatrix = getImageMatrix();

        // Scale up only when the drawable is smaller than the frame in either dimension
        if (intrinsicDrawableWidth < widthPx || intrinsicDrawableHeight < heightPx) {
            scale = Math.max((float) widthPx / intrinsicDrawableWidth, (float) heightPx/ intrinsicDrawableHeight);
        } else {
            // A drawable at least as large as the frame in both dimensions is never shrunk; the
            // anchor only picks which part of it is cropped.
            scale = 1.0f;
        }
        nSx = (int) (intrinsicDrawableWidth * scale);
        nSy = (int) (intrinsicDrawableHeight * scale);
        switch (alignment) {

            case BOTTOM_RIGHT:
                atop = (heightPx - nSy);
                aleft = (widthPx - nSx);
                break;
            case BOTTOM_LEFT:
                atop = (heightPx - nSy);
                break;
            case TOP_RIGHT:
                aleft = (widthPx - nSx);
                break;
            case TOP_LEFT:
                break;
            case RIGHT:
                aleft = (widthPx - nSx);
                atop = (heightPx - nSy) * 0.5f;
                break;
            case LEFT:
                atop = (heightPx - nSy) * 0.5f;
                break;
            case TOP:
                aleft = (widthPx - nSx) * 0.5f;
                break;
            case BOTTOM:
                aleft = (widthPx - nSx) * 0.5f;
                atop = (heightPx - nSy);
                break;
            default: // anchored at the top left corner
                break;
        }
        if (mMatrix != null) {
            mMatrix.setScale(scale, scale);
            // Translating after setting the scale keeps the offsets in frame pixels instead of
            // multiplying them by the scale.
            mMatrix.postTranslate(aleft, atop - 0);
            setImageMatrix(mMatrix);
        }
    }

    /**
     * Only stores the code; it takes effect the next time setFrame runs.
     */
    public void setAlignment(int alignment){
        this.alignment = alignment;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Uses the new bounds because the view's own width and height keep their old values
            // until super.setFrame runs.
            setImageMatrix((r - l), (b - t), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return super.setFrame(l, t, r, b);
    }

    /************
     * Maps an alignment name to a scale type and, for anchored names, to an alignment.
     * Unknown names are ignored.
     */
    public void setImageAlignement(String alignmentString) {
        // aspectFit
        if ("aspectFit".equalsIgnoreCase(alignmentString)){
            // FIT_CENTER and CENTER_CROP ignore the image matrix, and the stored alignment is left
            // unchanged.
            this.setScaleType(ScaleType.FIT_CENTER);
            // aspectFill
        } else if ("aspectFill".equalsIgnoreCase(alignmentString)){
            this.setScaleType(ScaleType.CENTER_CROP);

        // Next, anchors { Top, Bottom, Left, Right, TopRight, TopLeft,BottomRight,BottomLeft }
        } else {
            // Each anchor name also selects MATRIX so the computed matrix is drawn. A null or
            // unknown name returns early, keeping the previous scale type and alignment. Names
            // match ignoring case.
            int anchor = -1;
            if ("top".equalsIgnoreCase(alignmentString)){
                this.setScaleType(ScaleType.MATRIX);
                anchor = TOP;
            } else if ("left".equalsIgnoreCase(alignmentString)){
                this.setScaleType(ScaleType.MATRIX);
                anchor = LEFT;
            } else if ("bottom".equalsIgnoreCase(alignmentString)){
                this.setScaleType(ScaleType.MATRIX);
                anchor = BOTTOM;
            } else if ("right".equalsIgnoreCase(alignmentString)){
                this.setScaleType(ScaleType.MATRIX);
                anchor = RIGHT;
            } else if ("bottomLeft".equalsIgnoreCase(alignmentString)) {
                this.setScaleType(ScaleType.MATRIX);
                anchor = BOTTOM_LEFT;
            } else if ("bottomRight".equalsIgnoreCase(alignmentString)) {
                this.setScaleType(ScaleType.MATRIX);
                anchor = BOTTOM_RIGHT;
            } else if ("topRight".equalsIgnoreCase(alignmentString)) {
                this.setScaleType(ScaleType.MATRIX);
                anchor = TOP_RIGHT;

            } else if ("topLeft".equalsIgnoreCase(alignmentString)) {
                this.setScaleType(ScaleType.MATRIX);
                anchor = TOP_LEFT;
            } else {
                return;
            }
            this.setAlignment(anchor);
        }
    }
}
