/*
 * Serializable read-only view of a safebox document: id, name, sha, size, url and download
 * progress.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.Date;

public interface SafeboxDocument extends Serializable {
    String getId();

    String getName();

    String getSha();

    double getSize();

    String getUrl();

    int getDownloadedBytes();

    Date getDownloadDate();
}
