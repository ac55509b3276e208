package com.mibenor.sendsecure.download;

import com.dralanor.scratch.core.analytics.a_2;
import com.dralanor.scratch.core.http.m;
import com.dralanor.scratch.core.http.n;
import com.dralanor.scratch.core.http.o;
import com.dralanor.scratch.core.http.q;
import com.dralanor.scratch.core.logging.c_2;
import com.dralanor.scratch.core.operation.e;
import com.dralanor.scratch.core.operation.h;
import com.dralanor.scratch.core.operation.k;
import com.dralanor.scratch.core.operation.p;
import com.dralanor.scratch.core.operation.r;
import com.dralanor.scratch.core.operation.s;
import com.dralanor.scratch.core.operation.t;
import com.mibenor.sendsecure.safebox.text.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Downloads the response body into a file under the given directory on a background operation, and
 * hands back a DownloadResult at once so callers can watch progress and loading state.
 */
public class FileDownloadRequest extends h<DownloadResult> {

    private final String directory;
    private final String defaultFileName;

    private FileDownloadOperation operation;


    public FileDownloadRequest(String url,
                               String directory,
                               String defaultFileName,
                               k callbackScheduler,
                               p queue,
                               e dispatchScheduler,
                               m httpClient,
                               a_2 tracker,
                               n request,
                               q<DownloadResult> responseConverter) {
        super(url, callbackScheduler, queue, dispatchScheduler,
                httpClient, tracker, request, responseConverter,
                null, 30,
                com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY, true);
        this.directory = directory;
        this.defaultFileName = defaultFileName;
    }

    /**
     * Picks the temporary file name: the quoted filename from Content-Disposition when present,
     * else the default name, with ".download" appended either way.
     */
    private String describeError(o httpResponse) {
        Map<String, String> headers = httpResponse.b();
        if(headers != null && headers.containsKey("Content-Disposition")) {
            String contentDisposition = headers.get("Content-Disposition");
            int filenameStart = contentDisposition.indexOf("filename=\"");
            // If "filename=\"" is absent this stays -1, and the bounds check below then rejects
            // the header and falls back to the default name.
            int filenameIndex = filenameStart > -1 ? filenameStart + "filename=\"".length() : -1;
            int amperIndex = contentDisposition.indexOf("\"", filenameIndex);
            if(filenameIndex > -1 && amperIndex > -1 && filenameIndex < amperIndex) {
                // only the last path element of the server-provided name is used
                return new File(contentDisposition.substring(filenameIndex, amperIndex)).getName() + ".download";
            }
        }
        return defaultFileName + ".download";
    }

    /**
     * Returns 0 when the header is absent, which keeps progress at 0 percent for the whole
     * download. A non-numeric value throws NumberFormatException.
     */
    private int parseContentLength(o httpResponse) {
        Map<String, String> headers = httpResponse.b();
        if(headers != null && headers.containsKey("Content-Length")) {
            return Integer.valueOf(headers.get("Content-Length"));
        }
        return 0;
    }

    @Override
    public synchronized void a() {
        super.a();
        if(operation != null) {
            operation.cancel();
            operation = null;
        }
    }

    @Override
    protected com.dralanor.scratch.core.k.q<DownloadResult> c(o httpResponse) {
        // the file is written under a ".download" name and renamed once the copy is done
        File file = new File(directory + File.separator + describeError(httpResponse));
        InputStream input = httpResponse.d();
        ProgressOutputStream output;
        try {
            FileHelper.ensureParentDirectory(file);
            output = new ProgressOutputStream(new FileOutputStream(file), parseContentLength(httpResponse));
        } catch (IOException e) {
            // Returned when the directory or the output file cannot be created; no operation is
            // queued in that case.
            return r.g();
        }
        // The path reported to callers is the final name, which exists only after the rename at
        // the end of the copy.
        DownloadResult result = new DownloadResult(file.getPath().replace(".download", ""), output);
        this.operation = new FileDownloadOperation(result, input, output, file);
        l.a(operation);
        return new r<>(result);
    }

    /**
     * Copies the response stream into the file, then deletes the file if cancelled or renames it
     * to its final name.
     */
    private class FileDownloadOperation extends t {

        private final DownloadResult result;
        private final InputStream source;
        private final OutputStream destination;
        private final File file;
        private volatile boolean cancelled;

        FileDownloadOperation(DownloadResult result, InputStream source, OutputStream destination, File file) {
            super(s.a_2.BACKGROUND);
            this.result = result;
            this.source = source;
            this.destination = destination;
            this.file = file;
        }

        public void cancel() {
            this.cancelled = true;
        }


        @Override
        public void g_() {
            // Loading is set to true here and back to false after cleanup, on both the success and
            // the failure path.
            result.getLoading().a(true);

            try {
                byte[] buffer = new byte[1024];
                int length;
                // The cancel flag is checked only after each read, so a read that blocks still
                // delays cancellation.
                while ((length = source.read(buffer)) > 0 && !cancelled) {
                    destination.write(buffer, 0, length);
                }

                destination.flush();
            } catch (IOException e) {
                // Marks the result cancelled so the partial file is deleted below rather than
                // renamed.
                result.cancel();
                c_2.a("FileDownloadOperation", "Error writing to output stream: " + e.getLocalizedMessage());
            } finally {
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
            // A failed rename is only logged; the data then stays under the ".download" name while
            // the result path points at the missing final name.
            if((cancelled || result.isCancelled()) && file.exists()) {
                file.delete();
            }else {
                File renamedFile = new File(file.getParent(), file.getName().replace(".download", ""));
                if (!file.renameTo(renamedFile)) {
                     c_2.a("FileDownloadOperation", "Error renaming file : " + file.getAbsolutePath());
                }
            }
            result.getLoading().a(false);
        }
    }
}
