/*
 * Turns lists of ScratchErrorInfo into translated text and hands it to an EventListener with a
 * severity. Every entry point goes through messageFor, which lets no-internet status win, falls
 * back to a caller default for an empty list, and otherwise maps the first error's code through
 * ServerErrorCode to a StringKey in messageForError. The upload-aware showError runs a second
 * mapping pass, with the FileUpload, when the first pass produced the generic server text. The
 * Translator and ConnectionTypeProvider are set once in the constructor and shared by all calls.
 */
package com.mibenor.sendsecure.errors;

import com.dralanor.circumflex.Translator;
import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.ObjectUtils;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.network.ConnectionTypeProvider;
import com.dralanor.scratch.core.operation.ScratchError;
import com.dralanor.scratch.core.operation.ScratchErrorInfo;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.b.k.events.EventListener;
import com.mibenor.sendsecure.b.k.events.Severity;

import java.util.List;

public class ErrorPresenter implements ErrorView {
    private static final String TAG = ErrorView.class.getName();

    /**
     * Resolves each StringKey, with optional arguments, to display text; every message built here
     * goes through it.
     */
    private Translator strings;
    /**
     * Queried on each messageFor call, so the no-internet check reflects the connection at display
     * time.
     */
    private ConnectionTypeProvider networkStatus;

    public ErrorPresenter(Translator strings, ConnectionTypeProvider networkStatus) {
        this.strings = strings;
        this.networkStatus = networkStatus;
    }

    /**
     * Codes that fromCode does not know, and known ones with no case below such as 103 to 106 or
     * 404, all yield the generic server text; for example, code 50002 maps to
     * ACCESS_DENIED_DELETED and its own text. fileUpload is read only for FILE_TOO_LARGE.
     */
    private String messageForError(ScratchErrorInfo scratchErrorInfo, FileUpload fileUpload) {
        ServerErrorCode code = ServerErrorCode.fromCode(scratchErrorInfo.getCode());
        if (code != null) {
            switch (code) {
                case UNEXPECTED_ERROR:
                    return strings.translate(StringKey.ERROR_LOGIN_100);
                case INVALID_PERMALINK:
                    return strings.translate(StringKey.ERROR_LOGIN_101);
                case INVALID_CREDENTIALS:
                    return strings.translate(StringKey.ERROR_LOGIN_102);
                case FILE_TOO_LARGE:
                    // The name is shown only when an upload with a name that is not blank is
                    // known; otherwise the generic text is used.
                    if (fileUpload != null && StringUtils.isNotBlank(fileUpload.getName())) {
                        return strings.translate(StringKey.ERROR_FILE_TOO_LARGE, fileUpload.getName());
                    }
                    return strings.translate(StringKey.GENERIC_ERROR_SERVER_ERROR_MESSAGE);
                // Both timeout codes, 408 from the server and -1001 on the client, share one
                // message.
                case SERVER_SIDE_TIMEOUT:
                case CLIENT_SIDE_TIMEOUT:
                    return strings.translate(StringKey.ERROR_REQUEST_TIMEOUT);
                case FILE_INFECTED_BY_VIRUS:
                    return strings.translate(StringKey.ERROR_FILE_INFECTED_BY_VIRUS);
                case ACCESS_DENIED_CLOSED:
                    return strings.translate(StringKey.ERROR_ACCESS_DENIED_CLOSED);
                case ACCESS_DENIED_DELETED:
                    return strings.translate(StringKey.ERROR_ACCESS_DENIED_DELETED);
                case ACCESS_DENIED_LOCKED:
                    return strings.translate(StringKey.ERROR_ACCESS_DENIED_LOCKED);
                case ACCESS_DENIED_NO_SENDSECURE_SERVICE:
                    return strings.translate(StringKey.ERROR_ACCESS_DENIED_NO_SENDSECURE_SERVICE);
                case ACCESS_DENIED_GENERIC:
                    return strings.translate(StringKey.ERROR_ACCESS_DENIED_GENERIC);
                default:
                    return strings.translate(StringKey.GENERIC_ERROR_SERVER_ERROR_MESSAGE);
            }
        }

        return strings.translate(StringKey.GENERIC_ERROR_SERVER_ERROR_MESSAGE);
    }

    /**
     * No-internet status takes priority over any error; when the list is empty per isNullOrEmpty the
     * caller's default is returned, otherwise the error from first is used.
     */
    public String messageFor(List<ScratchErrorInfo> scratchErrorInfos, String defaultMessage) {
        if (networkStatus.getConnectionType() == ConnectionTypeProvider.ConnectionType.NO_INTERNET) {
            return strings.translate(StringKey.ERROR_NO_INTERNET);
        } else if (CollectionUtils.isNullOrEmpty(scratchErrorInfos)) {
            return defaultMessage;
        } else {
            return messageForError(CollectionUtils.first(scratchErrorInfos), null);
        }
    }

    @Override
    public void showError(EventListener listener, List<ScratchErrorInfo> scratchErrorInfos) {
        showErrorWithDefault(listener, scratchErrorInfos, null, StringKey.GENERIC_ERROR_SERVER_ERROR_MESSAGE);
    }

    /**
     * Shown with ERROR severity, while the other overloads use WARNING; a null title key gives a
     * null title, and the default key is translated even when the list is not empty and the
     * default goes unused.
     */
    public void showErrorWithDefault(EventListener listener, List<ScratchErrorInfo> scratchErrorInfos, StringKey title, StringKey defaultMessage) {
        listener.showMessage(Severity.ERROR, title != null ? strings.translate(title) : null, messageFor(scratchErrorInfos, strings.translate(defaultMessage)));
    }

    @Override
    public void showError(EventListener listener, List<ScratchErrorInfo> scratchErrorInfos, StringKey title, FileUpload fileUpload) {
        // An empty list yields the translated title as the message, so error below stays null and
        // no second pass runs.
        String message = messageFor(scratchErrorInfos, strings.translate(title));
        String genericErrorMessage = strings.translate(StringKey.GENERIC_ERROR_SERVER_ERROR_MESSAGE);
        ScratchErrorInfo error = CollectionUtils.firstOrNull(scratchErrorInfos);
        // Error code -1009 is reported as a file that is too large
        if (error != null && error.getCode() == -1009) {
            // ServerErrorCode has no -1009, so the first pass gave the generic text for it; with
            // an upload named a.pdf, the replacement code 413 then maps to ERROR_FILE_TOO_LARGE
            // with a.pdf as argument in the second pass.
            error = new ScratchError(ServerErrorCode.FILE_TOO_LARGE.getCode(), "toolarge");
        }
        // The error is mapped again with the upload only when the first pass gave the generic
        // text, so a specific message is kept; the error from firstOrNull may differ from the one
        // messageFor used.
        if (error != null && ObjectUtils.equal(message, genericErrorMessage)) {
            message = messageForError(error, fileUpload);
        }
        // No title is shown; the title key served only as the default text.
        listener.showMessage(Severity.WARNING, null, message);
    }

    @Override
    public void showError(EventListener listener, List<ScratchErrorInfo> scratchErrorInfos, String defaultMessage) {
        // No second pass runs here, and messageFor passes a null upload, so FILE_TOO_LARGE gives
        // the generic text in this overload.
        String message = messageFor(scratchErrorInfos, defaultMessage);
        listener.showMessage(Severity.WARNING, null, message);
    }
}
