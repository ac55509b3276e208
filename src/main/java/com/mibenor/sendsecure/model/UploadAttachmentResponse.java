/*
 * Read-only shape of an attachment upload reply, giving the temporary document and its GUID.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface UploadAttachmentResponse extends Serializable {
    TemporaryDocument getTemporaryDocument();

    interface TemporaryDocument extends Serializable {
        String getDocumentGuid();
    }
}
