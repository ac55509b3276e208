/*
 * Wraps a FileInputStream so that mark and reset work by saving and restoring the file channel
 * position. Reads go straight to the wrapped stream, and those reads move the channel position
 * that mark captures.
 */
package com.mibenor.sendsecure.download;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MarkableFileInputStream extends InputStream {

    private FileInputStream input;

    private long markPosition = 0;
    private IOException error;

    public MarkableFileInputStream(FileInputStream input) {
        this.input = input;
    }

    private void throwPendingError() throws IOException {
        if(error != null) {
            throw error;
        }
    }

    public int available() throws IOException {
        return input.available();
    }

    public void close() throws IOException {
        input.close();
    }

    /**
     * readlimit is ignored, so the mark holds for any number of bytes read. If the position cannot
     * be read, the mark becomes -1 and reset then throws.
     */
    public synchronized void mark(int readlimit) {
        try {
            markPosition = input.getChannel().position();
        } catch (IOException e) {
            markPosition = -1;
        }
    }

    public boolean markSupported() {
        return true;
    }

    public int read() throws IOException {
        return input.read();
    }

    public int read(byte[] buffer) throws IOException {
        return input.read(buffer);
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return input.read(buffer, offset, length);
    }

    public synchronized void reset() throws IOException {
        throwPendingError();
        // Because markPosition starts at 0, a reset before any mark seeks back to the start of the
        // file.
        if(markPosition < 0) {
            throw new IOException("Stream has to be marked before it can be reset!");
        }
        input.getChannel().position(markPosition);
    }

}
