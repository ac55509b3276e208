package com.mibenor.sendsecure.fileupload;

import com.dralanor.scratch.core.http.o;
import com.dralanor.scratch.core.http.q;
import com.mibenor.sendsecure.model.UploadAttachmentResponse;
import com.mibenor.sendsecure.model.UploadAttachmentResponseConverter;

/**
 * Turns the body of an upload response into an UploadAttachmentResponse through
 * UploadAttachmentResponseConverter.
 */
public class FileUploadResponseParser implements q {
    @Override
    public UploadAttachmentResponse a(o response) {
        return UploadAttachmentResponseConverter.fromJsonElement(response.e().a());
    }
}
