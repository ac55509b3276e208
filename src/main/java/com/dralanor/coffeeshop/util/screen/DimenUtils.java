/*
 * Converts dp to pixels and reads display sizes for an activity's default display. The width and
 * height getters share one helper that fills a new DisplayMetrics on each call.
 */
package com.dralanor.coffeeshop.util.screen;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DimenUtils {

    public static int getDensityPixels(Context context, int dp) {
        // applyDimension multiplies by the display density and the result is rounded, so 16 dp at
        // density 2.0 gives 32 pixels and 1 dp at 1.5 gives 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Size of the window's usable display area, without system decorations.
     */
    public static int getScreenWidth(Activity activity) {
        return displayMetrics(activity, false).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        // Same usable area as getScreenWidth, so system decorations are left out of the height.
        return displayMetrics(activity, false).heightPixels;
    }

    /**
     * Size of the whole display, system decorations included.
     */
    public static int getRealScreenWidth(Activity activity) {
        return displayMetrics(activity, true).widthPixels;
    }

    public static int getRealScreenHeight(Activity activity) {
        return displayMetrics(activity, true).heightPixels;
    }

    /**
     * With real true, getRealMetrics includes system decorations; otherwise getMetrics gives the
     * usable area.
     */
    private static DisplayMetrics displayMetrics(Activity activity, boolean real) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (real) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        return metrics;
    }
}
