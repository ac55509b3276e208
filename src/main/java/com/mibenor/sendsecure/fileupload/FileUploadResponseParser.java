/*
 * Turns an upload response into an UploadAttachmentResponse by passing the root of the parsed
 * response data to UploadAttachmentResponseConverter.fromJson; FileUploadTask supplies it as its
 * converter.
 */
package com.mibenor.sendsecure.fileupload;

import com.dralanor.scratch.core.http.HttpResponse;
import com.dralanor.scratch.core.http.ResponseConverter;
import com.mibenor.sendsecure.model.UploadAttachmentResponse;
import com.mibenor.sendsecure.model.UploadAttachmentResponseConverter;

public class FileUploadResponseParser implements ResponseConverter<UploadAttachmentResponse> {
    @Override
    public UploadAttachmentResponse convert(HttpResponse response) {
        return UploadAttachmentResponseConverter.fromJson(response.getData().getRoot());
    }
}
