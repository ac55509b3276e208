package com.mibenor.sendsecure.util;

import android.content.Context;

/**
 * Tells a tablet from a phone by the screen's smallest width.
 */
public final class DeviceType {
    private static final int TABLET_MIN_WIDTH_DP = 600;

    private DeviceType() {
    }

    public static boolean isTablet(Context context) {
        // The smallest width doesn't change with rotation, so the answer stays the same in either
        // orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }
}
