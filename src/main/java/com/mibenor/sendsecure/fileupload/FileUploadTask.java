package com.mibenor.sendsecure.fileupload;

import com.dralanor.scratch.core.observable.p;
import com.dralanor.scratch.core.http.m;
import com.dralanor.scratch.core.operation.h;
import com.dralanor.scratch.core.operation.k;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.UploadAttachmentResponse;

/**
 * Single attachment upload whose collaborators all come from AppScope, apart from the request and
 * the response parser built here.
 */
public class FileUploadTask extends h<UploadAttachmentResponse> {
    /**
     * The request streams the file's bytes and reports the amount sent through progress.
     */
    public FileUploadTask(String httpUrl, p<Integer> progress, FileUpload file) {
        // The 30 and the protocol cache policy are fixed for every upload and cannot be set by
        // callers.
        super(httpUrl,
                AppScope.init().b(k.class),
                AppScope.init().b(com.dralanor.scratch.core.k.p.class),
                AppScope.init().b(com.dralanor.scratch.core.k.e.class),
                AppScope.init().b(m.class),
                AppScope.init().b(com.dralanor.scratch.core.b.a_2.class),
                new FileUploadRequest(progress, file),
                new FileUploadResponseParser(),
                AppScope.init().b(com.dralanor.scratch.core.h.a.b_2.class),
                30,
                com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY,
                true);
    }
}
