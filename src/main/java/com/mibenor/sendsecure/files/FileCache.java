/*
 * Contract for a cache of files grouped by id, with lookup, path building and full clearing.
 */
package com.mibenor.sendsecure.files;

import java.io.File;

public interface FileCache {
    File getFile(String box_id);
    void clear();

    String getFilePath(String box_id);
}
