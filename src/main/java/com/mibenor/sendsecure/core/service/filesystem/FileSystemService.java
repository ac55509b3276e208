package com.mibenor.sendsecure.core.service.filesystem;

/**
 * Where the app keeps its files on the device.
 */
public interface FileSystemService {

    /**
     * Gives the directory as a path string rather than a File.
     */
    String applicationCacheDirectory();
}
