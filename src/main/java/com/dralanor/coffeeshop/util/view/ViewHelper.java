/*
 * Changes a view's top margin and hides the soft keyboard for the window a view belongs to.
 */
package com.dralanor.coffeeshop.util.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public class ViewHelper {

    public static void setViewTopMargin(View view, int topMargin) {
        // The cast throws ClassCastException when the parent's layout params have no margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        // Setting the params again asks for a new layout, so the new margin takes effect.
        view.setLayoutParams(params);
    }

    public static void closeSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
