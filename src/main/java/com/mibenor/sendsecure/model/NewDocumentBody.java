/*
 * Read-only shape for a new document: temporary document details, a multipart flag and a public
 * encryption key.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface NewDocumentBody extends Serializable {
	TemporaryDocument getTemporaryDocument();
	boolean isMultipart();
	String getPublicEncryptionKey();

	interface TemporaryDocument {
		String getDocumentFileSize();
		String getOrigin();
	}
}
