/*
 * Gives the shared core code a directory for cached data: the absolute path of the Android
 * context's private files directory, looked up again on every call.
 */
package com.mibenor.sendsecure.service;

import android.content.Context;

import com.mibenor.sendsecure.core.service.filesystem.FileSystemService;

import java.io.File;

public final class AndroidFileSystemService implements FileSystemService {

    @Override
    public String applicationCacheDirectory() {
        final File filesDir = context.getFilesDir();
        String absolutePath = filesDir.getAbsolutePath();
        return absolutePath;
    }
    private final Context context;

    public AndroidFileSystemService(Context context) {
        super();
        this.context = context;
    }
}
