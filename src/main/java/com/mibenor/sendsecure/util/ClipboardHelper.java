/*
 * Copies a string to the system clipboard as a plain-text clip whose label is the text itself,
 * replacing whatever primary clip was there.
 */
package com.mibenor.sendsecure.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts a text on the system clipboard.
 */
public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
