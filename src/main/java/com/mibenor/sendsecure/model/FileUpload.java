/*
 * Carries an open file stream with its name and a caller-given size, plus a random UUID fixed at
 * construction, so each upload object gets its own id even when two of them point at the same
 * file.
 */
package com.mibenor.sendsecure.model;

import java.io.FileInputStream;
import java.util.UUID;

public class FileUpload {
    private FileInputStream stream;
    private String name;
    private long size;
    private String uuid;

    public FileUpload(FileInputStream stream, String name, long size) {
        this.stream = stream;
        this.name = name;
        this.size = size;
        this.uuid = UUID.randomUUID().toString();
    }

    public FileInputStream getStream() {
        return stream;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getUuid() {
        return uuid;
    }
}
