/*
 * Read-only result of creating a document: a temporary GUID and an upload URL.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface NewDocumentResponse extends Serializable {
	String getTemporaryDocumentGuid();
	String getUploadUrl();
}
