/*
 * Caches files under a SafeboxesFiles folder beneath the root path from the directory provider,
 * with one subfolder per id. Top-level entries older than twelve hours, judged by last-modified
 * time, are deleted once at construction and again each time the application state changes to
 * foreground. getFile returns the first file listed in an id's folder, and clear removes the whole
 * cache folder.
 */
package com.mibenor.sendsecure.files;

import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import com.dralanor.scratch.core.observable.Observable.SafeConsumer;
import com.dralanor.scratch.core.observable.Observable.Subscription;
import com.dralanor.scratch.core.predicate.Predicates;
import com.mibenor.sendsecure.paths.CacheDirectoryProvider;
import com.mibenor.sendsecure.safebox.text.FileHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

public class FileCacheImpl implements FileCache {
    /**
     * Twelve hours in milliseconds: 1000 * 60 * 60 * 12 = 43,200,000, computed in long arithmetic
     * because of the cast.
     */
    private static final long MAXIMUM_FILE_DURATION = (long) 1000 * 60 * 60 * 12;
    private final CacheDirectoryProvider rootPathProvider;

    FileCacheImpl(CacheDirectoryProvider provider, ApplicationStateProvider applicationStateProvider) {
        this.rootPathProvider = provider;
        deleteExpiredFiles();
        // distinctUntilChanged keeps repeated foreground reports from starting extra sweeps until
        // the state has first moved away from foreground.
        applicationStateProvider.getState().distinctUntilChanged()
                .filter(Predicates.of(ApplicationStateProvider.State.FOREGROUND))
                .subscribeSilently(new SafeConsumer<ApplicationStateProvider.State, FileCacheImpl>(this) {
                    @Override
                    protected void accept(Subscription subscription, ApplicationStateProvider.State state, FileCacheImpl $this) {
                        $this.deleteExpiredFiles();
                    }
                });
    }

    private String getCacheDirectory() {
        return rootPathProvider.getRootPath() + File.separator + "SafeboxesFiles";
    }

    private void deleteExpiredFiles() {
        File cacheDir = new File(getCacheDirectory());
        if (cacheDir.isDirectory() && cacheDir.listFiles() != null) {
            File[] children = cacheDir.listFiles();
            if(children != null) {
                long now = new Date().getTime();
                for (File f : Arrays.asList(children)) {
                    // Age is taken from each top-level entry's own lastModified, so an id folder
                    // stamped thirteen hours ago is deleted recursively even if some files inside
                    // it are newer.
                    if ((now - f.lastModified()) > MAXIMUM_FILE_DURATION) {
                        FileHelper.deleteRecursively(f);
                    }
                }
            }
        }
    }

    public File getFile(String id) {
        File filePath = new File(getFilePath(id));
        if (filePath.exists() && filePath.isDirectory()) {
            File[] files = filePath.listFiles();
            // Only the first entry is returned; when a folder holds several files, which one comes
            // back depends on the order of listFiles, which is unspecified.
            if (files != null && files.length > 0)
                return files[0];
        }
        // Null is returned when the id folder is missing, is not a directory, cannot be listed or
        // is empty.
        return null;
    }

    public void clear() {
        File cacheDirectory = new File(getCacheDirectory());
        if (cacheDirectory.exists())
            FileHelper.deleteRecursively(cacheDirectory);
    }

    @Override
    public String getFilePath(String id) {
        // Builds the path without checking or creating it; for id "a1" the result is the root
        // path, then SafeboxesFiles, then a1, joined with the platform separator.
        return getCacheDirectory() +  File.separator + id;
    }
}
