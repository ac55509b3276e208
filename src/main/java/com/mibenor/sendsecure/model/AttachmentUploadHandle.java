/*
 * Pairs the parsed response of an attachment upload with an Observable<Integer> supplied by the
 * caller, and exposes only the response through a getter.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.observable.Observable;

/**
 * Holds an upload response together with its pending Observable<Integer>.
 */
public class AttachmentUploadHandle {
    private UploadAttachmentResponse response;
    private Observable<Integer> pendingResult;

    public AttachmentUploadHandle(UploadAttachmentResponse response, Observable<Integer> pendingResult) {
        this.response = response;
        this.pendingResult = pendingResult;
    }

    public UploadAttachmentResponse getResponse() {
        return response;
    }
}
