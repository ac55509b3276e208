/*
 * Wraps an InputStream and, after each read call, publishes the percentage of totalLength read so
 * far on a Subject supplied through setProgress. mark, reset, skip, available and close pass
 * straight through and do not change the count.
 */
package com.mibenor.sendsecure.download;

import com.dralanor.scratch.core.observable.Subject;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {

    private InputStream input;
    private Subject<Integer> progress;

    private long bytesRead;
    private long totalLength;

    public ProgressInputStream(InputStream input, long totalLength) {
        this.input = input;
        this.totalLength = totalLength;
    }

    /**
     * Rounds to the nearest whole number: 512 of 2048 bytes gives 25 and 1 of 3 gives 33. A
     * totalLength of 0 or less always gives 0.
     */
    private void publishProgress() {
        int percentage = 0;
        if(totalLength > 0) {
            percentage = Math.round((bytesRead * 100f) / totalLength);
        }
        progress.onNext(percentage);
    }

    /**
     * Must be called before the first read, since every read publishes to this subject.
     */
    public void setProgress(Subject<Integer> progress) {
        this.progress = progress;
    }

    @Override
    public int available() throws IOException {
        return input.available();
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    @Override
    public void mark(int readlimit) {
        input.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return input.markSupported();
    }

    @Override
    public int read() throws IOException {
        bytesRead++;
        publishProgress();
        return input.read();
    }

    @Override
    public int read(byte[] b) throws IOException {
        int result = input.read(b);
        bytesRead += result;
        publishProgress();
        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int result = input.read(b, off, len);
        bytesRead += result;
        publishProgress();
        return result;
    }


    @Override
    public synchronized void reset() throws IOException {
        input.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return input.skip(n);
    }
}
