/*
 * Checks that LoadingButton, built from an attribute set, reads its text, all-caps flag, text size
 * and pressed alpha. It then checks that setLoading(true) swaps the text for a visible spinner and
 * disables the button, and that setLoading(false) brings the text back. The text attribute refers
 * to app_name, so "Safeboxes" and its uppercase form come from the app's strings.
 */
package com.dralanor.coffeeshop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mibenor.sendsecure.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The attributes are compiled against the app's resource table, while LoadingButton reads them
 * through the hand-written com.dralanor.coffeeshop.view.R: the two only meet if the ids are pinned.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingButtonTest {

    @Test
    public void readsItsAttributesAndSwapsTextForSpinnerWhileLoading() {
        Context context = RuntimeEnvironment.getApplication();
        // Values are given as strings, as they would appear in XML; "@string/app_name" is a
        // reference that the view resolves through its context's resources.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.loadingBtnText, "@string/app_name")
                .addAttribute(R.attr.loadingBtnTextAllCaps, "true")
                .addAttribute(R.attr.loadingBtnTextSize, "21px")
                .addAttribute(R.attr.loadingBtnAutoAlphaEnabled, "true")
                .addAttribute(R.attr.pressedAlpha, "0.25")
                .build();

        LoadingButton button = new LoadingButton(context, attrs);

        assertEquals("Safeboxes", button.getTextView().getText().toString());
        // All-caps is applied as a transformation method, so getText still returns the original
        // case and only the transformed output is uppercase.
        assertEquals("SAFEBOXES", button.getTextView().getTransformationMethod()
                .getTransformation(button.getTextView().getText(), button.getTextView()).toString());
        // "21px" is a raw pixel size, and getTextSize returns pixels, so 21 is expected with no
        // density scaling.
        assertEquals(21f, button.getTextView().getTextSize(), 0.01f);
        assertEquals(View.GONE, button.getSpinner().getVisibility());

        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the button stays pressed and shows
        // pressedAlpha at the moment of the check.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(0.25f, button.getAlpha(), 0.001f);

        button.setLoading(true);
        // While loading, the text is emptied and the button also reports itself disabled.
        assertEquals("", button.getTextView().getText().toString());
        assertEquals(View.VISIBLE, button.getSpinner().getVisibility());
        assertFalse(button.isEnabled());

        button.setLoading(false);
        // The original text comes back after loading, so the button keeps it across the loading
        // state.
        assertEquals("Safeboxes", button.getTextView().getText().toString());
        assertEquals(View.GONE, button.getSpinner().getVisibility());
    }
}
