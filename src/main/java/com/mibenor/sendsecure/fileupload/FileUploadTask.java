/*
 * Wraps a single file upload in an HttpOperation typed to UploadAttachmentResponse. The
 * constructor pulls the schedulers, queue, client, tracker and request mapper from the AppScope
 * container, so the container must already be filled when it runs. It then pairs a
 * FileUploadRequest, built from the file and the progress subject, with a
 * FileUploadResponseParser. The target URL is the httpUrl argument, and the cache policy follows
 * the protocol.
 */
package com.mibenor.sendsecure.fileupload;

import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.HttpOperation;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.UploadAttachmentResponse;

public class FileUploadTask extends HttpOperation<UploadAttachmentResponse> {
    public FileUploadTask(String httpUrl, Subject<Integer> progress, FileUpload file) {
        super(httpUrl,
                AppScope.init().get(CallbackScheduler.class),
                AppScope.init().get(OperationQueue.class),
                AppScope.init().get(DispatchScheduler.class),
                AppScope.init().get(HttpClient.class),
                AppScope.init().get(Tracker.class),
                new FileUploadRequest(progress, file),
                new FileUploadResponseParser(),
                AppScope.init().get(RequestMapper.class),
                30,
                AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY,
                true);
    }
}
