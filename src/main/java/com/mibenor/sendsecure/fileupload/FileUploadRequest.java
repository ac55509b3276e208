/*
 * Describes one raw-body POST upload of a FileUpload. The constructor wraps the file's stream so
 * that bytes read while sending are reported to a progress subject, and the overrides supply the
 * method, headers and body. FileUploadTask creates it with the file and the subject and hands it
 * to its HttpOperation. The request's own URL is empty, and the target comes from the URL the task
 * passes in.
 */
package com.mibenor.sendsecure.fileupload;

import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.http.DefaultHttpRequest;
import com.dralanor.scratch.core.http.HttpMethod;
import com.dralanor.scratch.core.http.HttpBody;
import com.mibenor.sendsecure.download.MarkableFileInputStream;
import com.mibenor.sendsecure.download.ProgressInputStream;
import com.mibenor.sendsecure.model.FileUpload;

import java.util.Map;

public class FileUploadRequest extends DefaultHttpRequest {

    private ProgressInputStream uploader;
    private FileUpload file;

    FileUploadRequest(Subject<Integer> progress, FileUpload file) {
        // The file stream is wrapped twice, first in MarkableFileInputStream and then in
        // ProgressInputStream, which is given the total size from file.getSize() and the progress
        // subject.
        MarkableFileInputStream stream = new MarkableFileInputStream(file.getStream());
        uploader = new ProgressInputStream(stream, file.getSize());
        uploader.setProgress(progress);
        this.file = file;
    }

    /**
     * Turns each double quote into %22 so that the name cannot close the quoted filename value
     * early; for example a"b.txt becomes a%22b.txt.
     */
    private String escapeQuotes(String stringWithQuotes) {
        return stringWithQuotes.replaceAll("\"", "%22");
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        headers.put("Content-Type", "application/octet-stream");
        // Content-Length is taken from file.getSize(), the same size given to ProgressInputStream
        // in the constructor.
        headers.put("Content-Length", Long.toString(file.getSize()));
        headers.put("Content-Disposition", "filename=\"" + escapeQuotes(file.getName()) + "\"");
        return headers;
    }

    @Override
    public HttpBody getBody() {
        // Every call wraps the single uploader created in the constructor, so all bodies built
        // from this request share one stream and its read position.
        return new HttpBody.Builder()
                .setStream(uploader)
                .setStreaming(false)
                .setContentType("application/octet-stream")
                .build();

    }
}
