/*
 * Draws its text underlined by setting the underline paint flag from every constructor.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class UnderlinedTextView extends AppCompatTextView {

    public UnderlinedTextView(final Context context) {
        super(context);
        init();
    }

    public UnderlinedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnderlinedTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // OR-ing keeps every flag already set on the paint and only adds the underline bit.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
