/*
 * Opens a file from a path in another app. The path is turned into a content URI through the app's
 * FileProvider, a MIME type is looked up from the file's extension, and an ACTION_VIEW intent
 * carrying read permission is started. When no app can take it, an alert with a localized title
 * and message is shown instead.
 */
package com.mibenor.sendsecure.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.presentation.StringResources;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file in an app that can show it, through the app's file provider.
 */
public final class FileIntentHelper {
    private FileIntentHelper() {
    }

    public static void launchOpenFileIntent(String filePath, Activity activity) {
        File file = new File(filePath);
        // The authority must match a FileProvider declared for the app, and getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, "com.mibenor.sendsecure.fileprovider", file);
        // Lowercasing matters because MimeTypeMap matches lowercase extensions: "Report.PDF" gives
        // "pdf", which maps to "application/pdf".
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        // Grants the receiving app read access to this one URI; without it the viewer could not
        // read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            new AlertDialog.Builder(activity)
                    .setTitle(StringResources.getString(StringKey.OPEN_FILE_ERROR_TITLE))
                    .setMessage(StringResources.getString(StringKey.OPEN_FILE_ERROR_MESSAGE))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
