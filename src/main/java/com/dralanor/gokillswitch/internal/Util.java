package com.dralanor.gokillswitch.internal;

import android.os.Handler;
import android.os.Looper;

public class Util {

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // A posted task runs after the caller returns. On the main thread it runs before.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
