/*
 * Builds file-download operations for secure messages by wiring shared scheduling, queueing, HTTP
 * and tracking collaborators into a FileDownloadRequest. The constructor stores these five
 * dependencies in fields inherited from HttpOperationFactory. createRequest then hands them to
 * each new operation, along with a request object that reports the given url.
 */
package com.mibenor.sendsecure.messages.loader;

import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.DefaultHttpRequest;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.HttpOperationFactory;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.mibenor.sendsecure.download.DownloadResult;
import com.mibenor.sendsecure.download.FileDownloadRequest;

/**
 * Responsible of creating request to download a secure message
 *
 */
public class SecureMessageLoaderFactory extends HttpOperationFactory {

    /**
     * Package-private; SecureMessageLoaderProvider in this package calls it with the five
     * collaborators in exactly this parameter order.
     */
    SecureMessageLoaderFactory(DispatchScheduler executor, CallbackScheduler taskQueue, OperationQueue dispatcher, HttpClient callbackFactory, Tracker cache) {
        this.dispatchScheduler = executor;
        this.callbackScheduler = taskQueue;
        this.operationQueue = dispatcher;
        this.httpClient = callbackFactory;
        this.tracker = cache;
    }

    public Operation<DownloadResult> createRequest(final String url, String destinationPath, String downLoadToken) {
        // An anonymous DefaultHttpRequest whose getUrl returns the download url, so the request
        // object and the operation both carry the same address.
        DefaultHttpRequest request = new DefaultHttpRequest() {
            @Override
            public String getUrl() {
                return url;
            }
        };
        return new FileDownloadRequest(url, destinationPath, downLoadToken, callbackScheduler, operationQueue, dispatchScheduler, httpClient, tracker, request, null);
    }
}
