/*
 * File-system helpers: depth-first deletion of a file or directory tree, and creation of a file's
 * missing parent directories.
 */
package com.mibenor.sendsecure.safebox.text;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FileHelper
{
    public static boolean deleteRecursively(File fileOrDir)
    {
        if (fileOrDir.isDirectory())
        {
            boolean allDeleted = true;
            File[] children = fileOrDir.listFiles();
            // A null listing is treated as an empty directory, so the method then just tries to
            // delete the directory itself.
            for (File child : children != null ? Arrays.asList(children) : new ArrayList<File>())
            {
                // Short-circuit evaluation stops deleting after the first failure: later children
                // are not attempted, and the directory delete below is skipped.
                allDeleted = allDeleted && deleteRecursively(child);
            }

            return allDeleted && fileOrDir.delete();
        }
        else
        {
            return fileOrDir.delete();
        }
    }

    public static boolean ensureParentDirectory(File file)
    {
        // Returns true only when this call created the directory; false if it already existed or
        // mkdirs failed. The file must have a parent path.
        boolean created = false;
        final File directory = file.getParentFile();
        if (!directory.exists())
        {
            created = directory.mkdirs();
        }
        return created;
    }

}
