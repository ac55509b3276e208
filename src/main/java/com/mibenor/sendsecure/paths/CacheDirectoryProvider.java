/*
 * Supplies the root directory path under which the file cache creates its folder.
 */
package com.mibenor.sendsecure.paths;

public interface CacheDirectoryProvider {
    String getRootPath();
}
