package com.dralanor.coffeeshop.view.autosize;

/**
 * A text view whose size the AutoSizeTextViewDelegate shrinks to fit; restore goes back to the
 * size set from outside.
 */
public interface AutoSize {

    void restore();

    /**
     * Sets a size without changing the one that restore goes back to.
     */
    void setTextSizeInternal(float size);
}
