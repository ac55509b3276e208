/*
 * Read-only shape of a message draft: its text plus attachments, each with identifiers, name,
 * failure flag and size.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.List;

public interface MessageDraft extends Serializable {
	String getMessage();

	List<Attachment> getAttachments();

	interface Attachment {
		String getUuid();

		String getDocumentGuid();

		String getFileName();

		boolean isFailed();

		long getSize();
	}
}
