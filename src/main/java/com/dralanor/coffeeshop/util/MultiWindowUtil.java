package com.dralanor.coffeeshop.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.dralanor.coffeeshop.util.screen.DimenUtils;

/**
 * Converts touch coordinates for activities shown in a split or freeform window, where raw
 * coordinates are offset from the visible screen.
 */
public class MultiWindowUtil {

    public static float getMotionEventAdjustedRawX(MotionEvent event, Activity activity) {
        if (isViewInNaturalWindow(activity.findViewById(android.R.id.content), 0)) {
            return event.getRawX();
        } else {
            // For non-fullscreen hosting horizontal view,
            // event.getRawX() would return world-wise X.
            // But what you want is screen-wise X if adjacent view
            // is at screen edge, so you calculate it manually.
            int screenWidth = DimenUtils.getRealScreenWidth(activity);
            // Real width includes system decorations; the gap between the two widths is treated as
            // the offset of this window.
            int width = DimenUtils.getScreenWidth(activity);

            float x = event.getRawX();
            // Example: real width 1080, usable width 540, raw X 700 gives 700 - 540 = 160. Touches
            // at or below the offset, or when widths are equal, are returned unchanged.
            if (screenWidth > width && x > (screenWidth - width)) {
                return (x - (screenWidth - width));
            }

            return x;
        }
    }

    public static float getMotionEventAdjustedRawY(MotionEvent event, Activity activity) {
        if (isViewInNaturalWindow(activity.findViewById(android.R.id.content), 1))
            return event.getRawY();
        else {
            // for non-fullscreen hosting vertical view,
            // event.getRawY() would return world-wise Y.
            // But what you want is screen-wise Y if adjacent view
            // is at screen edge, so you calculate it manually.
            int screenHeight = DimenUtils.getRealScreenHeight(activity);
            int height = DimenUtils.getScreenHeight(activity);

            float y = event.getRawY();
            // Same rule as the X case, applied to heights: subtract the height gap only when the
            // raw Y lies beyond it.
            if (screenHeight > height && y > screenHeight - height)
                return (y - (screenHeight - height));
            return y;
        }
    }

    /**
     * Both axes must match, unlike the single-axis helpers below.
     */
    public static boolean isAppInNaturalWindow(View view) {
        int[] piWindow = new int[2];
        view.getLocationInWindow(piWindow);

        int[] pi = new int[2];
        view.getLocationOnScreen(pi);

        return piWindow[0] == pi[0] && piWindow[1] == pi[1];
    }

    public static boolean isAppInNaturalWindowHorizontal(View view) {
        return isViewInNaturalWindow(view, 0);
    }

    public static boolean isAppInNaturalWindowVertical(View view) {
        return isViewInNaturalWindow(view, 1);
    }

    /**
     * idx0 selects the axis: 0 compares X, 1 compares Y. Equal window and screen positions mean
     * the window starts at the screen origin on that axis.
     */
    private static boolean isViewInNaturalWindow(View view, int idx0) {
        int[] piWindow = new int[2];
        view.getLocationInWindow(piWindow);

        int[] pi = new int[2];
        view.getLocationOnScreen(pi);

        return piWindow[idx0] == pi[idx0];
    }
}
