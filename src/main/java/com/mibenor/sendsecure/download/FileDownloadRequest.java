/*
 * Downloads an HTTP response body into a file under a given directory and reports progress while
 * it does. parse picks the file name and opens a ProgressOutputStream on a ".download" file. It
 * then schedules a background FileDownloadOperation on the queue and returns the DownloadResult at
 * once. That task copies the body, then deletes the partial file if the copy was cancelled or
 * failed, or otherwise renames the file to drop the ".download" suffix. cancel stops both the HTTP
 * operation and any copy in progress.
 */
package com.mibenor.sendsecure.download;

import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.HttpRequest;
import com.dralanor.scratch.core.http.HttpResponse;
import com.dralanor.scratch.core.http.ResponseConverter;
import com.dralanor.scratch.core.logging.Logger;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.HttpOperation;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.operation.PrioritizedTask;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.core.operation.ResultImpl;
import com.dralanor.scratch.core.operation.Task;
import com.mibenor.sendsecure.safebox.text.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class FileDownloadRequest extends HttpOperation<DownloadResult> {

    /**
     * Folder the file is written into, joined to the chosen name with File.separator.
     */
    private final String directory;
    /**
     * Name used when the response has no usable Content-Disposition filename.
     */
    private final String defaultFileName;

    /**
     * Copy task scheduled by the latest parse; cancel flags it and clears this reference.
     */
    private FileDownloadOperation operation;


    public FileDownloadRequest(String url,
                               String directory,
                               String defaultFileName,
                               CallbackScheduler callbackScheduler,
                               OperationQueue queue,
                               DispatchScheduler dispatchScheduler,
                               HttpClient httpClient,
                               Tracker tracker,
                               HttpRequest request,
                               ResponseConverter<DownloadResult> responseConverter) {
        super(url, callbackScheduler, queue, dispatchScheduler,
                httpClient, tracker, request, responseConverter,
                null, 30,
                AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY, true);
        this.directory = directory;
        this.defaultFileName = defaultFileName;
    }

    /**
     * Example: for attachment; filename="dir/report.pdf" the quoted text is "dir/report.pdf",
     * File.getName keeps "report.pdf", and the result is "report.pdf.download".
     */
    private String describeError(HttpResponse httpResponse) {
        Map<String, String> headers = httpResponse.getHeaders();
        if(headers != null && headers.containsKey("Content-Disposition")) {
            String contentDisposition = headers.get("Content-Disposition");
            int filenameStart = contentDisposition.indexOf("filename=\"");
            // -1 means the marker was not found; otherwise the index points just past the opening
            // quote.
            int filenameIndex = filenameStart > -1 ? filenameStart + "filename=\"".length() : -1;
            // When filenameIndex is -1, indexOf searches from 0, so the check below must also
            // require filenameIndex > -1.
            int amperIndex = contentDisposition.indexOf("\"", filenameIndex);
            if(filenameIndex > -1 && amperIndex > -1 && filenameIndex < amperIndex) {
                // only the last path element of the server-provided name is used
                return new File(contentDisposition.substring(filenameIndex, amperIndex)).getName() + ".download";
            }
        }
        return defaultFileName + ".download";
    }

    /**
     * Returns the declared body size, or 0 when the header is absent, which makes
     * ProgressOutputStream report 0 throughout. A non-numeric value makes Integer.valueOf throw
     * NumberFormatException.
     */
    private int parseContentLength(HttpResponse httpResponse) {
        Map<String, String> headers = httpResponse.getHeaders();
        if(headers != null && headers.containsKey("Content-Length")) {
            return Integer.valueOf(headers.get("Content-Length"));
        }
        return 0;
    }

    /**
     * Besides cancelling the HTTP operation, this flags the background copy. The copy then stops
     * after its current chunk and deletes the partial file.
     */
    @Override
    public synchronized void cancel() {
        super.cancel();
        if(operation != null) {
            operation.cancel();
            operation = null;
        }
    }

    @Override
    protected Result<DownloadResult> parse(HttpResponse httpResponse) {
        // the file is written under a ".download" name and renamed once the copy is done
        File file = new File(directory + File.separator + describeError(httpResponse));
        InputStream input = httpResponse.getStream();
        ProgressOutputStream output;
        // If opening the file throws IOException, the request yields a cancelled result and no
        // copy task is scheduled.
        try {
            FileHelper.ensureParentDirectory(file);
            output = new ProgressOutputStream(new FileOutputStream(file), parseContentLength(httpResponse));
        } catch (IOException e) {
            return ResultImpl.createCancelled();
        }
        // The reported path is the name after the rename, e.g. "dir/report.pdf.download" becomes
        // "dir/report.pdf".
        DownloadResult result = new DownloadResult(file.getPath().replace(".download", ""), output);
        this.operation = new FileDownloadOperation(result, input, output, file);
        // The copy runs later on the queue, so callers observe the returned result for progress
        // and loading.
        queue.schedule(operation);
        return new ResultImpl<>(result);
    }

    /**
     * Background task that pumps the response stream into the file in 1024-byte chunks, then
     * deletes or renames the file.
     */
    private class FileDownloadOperation extends PrioritizedTask {

        private final DownloadResult result;
        private final InputStream source;
        private final OutputStream destination;
        private final File file;
        /**
         * volatile so a cancel from another thread is seen by the copy loop.
         */
        private volatile boolean cancelled;

        FileDownloadOperation(DownloadResult result, InputStream source, OutputStream destination, File file) {
            super(Task.Priority.BACKGROUND);
            this.result = result;
            this.source = source;
            this.destination = destination;
            this.file = file;
        }

        public void cancel() {
            this.cancelled = true;
        }


        @Override
        public void run() {
            result.getLoading().onNext(true);

            try {
                byte[] buffer = new byte[1024];
                int length;
                // The cancelled check comes after the read, so one more chunk may be read but is
                // not written. A read returning 0 or -1 ends the loop.
                while ((length = source.read(buffer)) > 0 && !cancelled) {
                    destination.write(buffer, 0, length);
                }

                destination.flush();
            } catch (IOException e) {
                // Marks the result cancelled, so the code below deletes the incomplete file
                // instead of renaming it.
                result.cancel();
                Logger.error("FileDownloadOperation", "Error writing to output stream: " + e.getLocalizedMessage());
            } finally {
                // Both streams are closed whatever happened. Close errors are ignored, so the
                // source is still closed when closing the destination fails.
                try {
                    destination.close();
                } catch (IOException e) {
                    //ignore
                }
                try {
                    source.close();
                } catch (IOException e) {
                    //ignore
                }
            }
            // The file is deleted only if it exists. A failed rename is only logged, and the
            // ".download" file stays where it is.
            if((cancelled || result.isCancelled()) && file.exists()) {
                file.delete();
            }else {
                File renamedFile = new File(file.getParent(), file.getName().replace(".download", ""));
                if (!file.renameTo(renamedFile)) {
                     Logger.error("FileDownloadOperation", "Error renaming file : " + file.getAbsolutePath());
                }
            }
            result.getLoading().onNext(false);
        }
    }
}
