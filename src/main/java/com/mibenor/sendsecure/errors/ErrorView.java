/*
 * Contract for showing a list of ScratchErrorInfo to an EventListener, either with a generic
 * default, with a title key and upload, or with a caller-supplied default text; ErrorPresenter
 * implements it.
 */
package com.mibenor.sendsecure.errors;

import com.dralanor.scratch.core.operation.ScratchErrorInfo;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.b.k.events.EventListener;

import java.util.List;

public interface ErrorView {
    void showError(EventListener listener, List<ScratchErrorInfo> scratchErrorInfos);
    void showError(EventListener listener, List<ScratchErrorInfo> scratchErrorInfos, StringKey title, FileUpload fileUpload);
    void showError(EventListener listener, List<ScratchErrorInfo> scratchErrorInfos, String defaultMessage);
}
