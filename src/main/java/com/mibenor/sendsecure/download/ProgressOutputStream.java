/*
 * Wraps an OutputStream and publishes the written share of totalLength as an integer percentage
 * after every byte.
 */
package com.mibenor.sendsecure.download;

import com.dralanor.scratch.core.observable.Subject;

import java.io.IOException;
import java.io.OutputStream;

public class ProgressOutputStream extends OutputStream {

    private final OutputStream output;
    private final Subject<Integer> progress = new Subject<>(true);
    private final long totalLength;

    private long bytesWritten = 0;

    public ProgressOutputStream(OutputStream output, long totalLength) {
        this.output = output;
        this.totalLength = totalLength;
    }

    private void publishProgress() {
        int percentage = 0;
        if(totalLength > 0) {
            // Integer division truncates, so 1023 of 2048 bytes gives 102300 / 2048 = 49, not 50.
            percentage = (int)((bytesWritten * 100) / totalLength);
        }
        progress.onNext(percentage);
    }

    public Subject<Integer> getProgress() {
        return progress;
    }

    @Override
    public void close() throws IOException {
        output.close();
    }

    @Override
    public void flush() throws IOException {
        output.flush();
    }

    /**
     * Only the single-byte write is overridden. Array writes use OutputStream's default, which
     * calls this method once per byte, so progress is published once per byte.
     */
    @Override
    public void write(int oneByte) throws IOException {
        bytesWritten++;
        output.write(oneByte);
        publishProgress();
    }

}
