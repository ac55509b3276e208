package com.mibenor.sendsecure.ui.common;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * Spinner of the more-options screen that lists the security-code delivery choices; the picker
 * binder fills it.
 */
public class MultiSelectSpinner extends AppCompatSpinner {

    /**
     * Inflation from an XML layout calls this two-argument constructor.
     */
    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
