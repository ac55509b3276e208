/*
 * Read-only shape of a new message: a safebox with text, consent, document IDs and a public
 * encryption key.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.List;

public interface NewMessageBody extends Serializable {
	Safebox getSafebox();

	interface Safebox {
		String getMessage();
		String getConsent();
		List<String> getDocumentIds();
        String getPublicEncryptionKey();
	}
}
