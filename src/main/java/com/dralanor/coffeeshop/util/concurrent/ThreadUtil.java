package com.dralanor.coffeeshop.util.concurrent;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {

    /**
     * Bound to the main looper, so posted tasks run on the UI thread from whichever thread posts
     * them.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the main thread after the given delay, in milliseconds.
     */
    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
