package com.dralanor.gokillswitch.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

    /**
     * Opens the store page the kill switch button names.
     */
    public static void openAppInPlaystore(Activity activity, String url) {
        // Throws ActivityNotFoundException when no installed app handles the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
