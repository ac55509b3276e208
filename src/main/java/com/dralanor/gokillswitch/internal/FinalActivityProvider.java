package com.dralanor.gokillswitch.internal;

import android.app.Activity;

/**
 * Always provides the activity it was created with.
 */
public class FinalActivityProvider implements Provider<Activity> {

    /**
     * Held for this provider's whole life, so the activity stays reachable with it.
     */
    private final Activity activity;

    public FinalActivityProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity get() {
        return activity;
    }
}
