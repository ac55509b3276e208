/*
 * Serializable read-only view of a response holding a single URL.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

/**
 * Represents a SafeboxFileResponse.
 */
@SuppressWarnings("unused")
public interface FileResponse extends Serializable {
    String getUrl();
}
