package com.mibenor.sendsecure.messages.loader;

import com.dralanor.scratch.core.http.m;
import com.dralanor.scratch.core.operation.e;
import com.dralanor.scratch.core.operation.i;
import com.dralanor.scratch.core.operation.k;
import com.dralanor.scratch.core.operation.p;
import com.mibenor.sendsecure.download.DownloadResult;
import com.mibenor.sendsecure.download.FileDownloadRequest;

/**
 * Responsible of creating request to download a secure message
 *
 */
public class SecureMessageLoaderFactory extends i {

    /**
     * The constructor is package-private so instances come from SecureMessageLoaderProvider, which
     * resolves each dependency.
     */
    SecureMessageLoaderFactory(e executor, k taskQueue, p dispatcher, m callbackFactory, com.dralanor.scratch.core.b.a_2 cache) {
        this.f = executor;
        this.e = taskQueue;
        this.d = dispatcher;
        this.a = callbackFactory;
        this.c = cache;
    }

    /**
     * The request object only reports the url; the destination path and download token travel
     * separately to FileDownloadRequest.
     */
    public com.dralanor.scratch.core.k.m<DownloadResult> createRequest(final String url, String destinationPath, String downLoadToken) {
        com.dralanor.scratch.core.h.a_2 request = new com.dralanor.scratch.core.h.a_2() {
            @Override
            public String a() {
                return url;
            }
        };
        // Argument order differs from the constructor order: taskQueue, dispatcher, executor,
        // callback factory, cache.
        return new FileDownloadRequest(url, destinationPath, downLoadToken, e, d, f, a, c, request, null);
    }
}
