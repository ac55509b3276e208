package com.dralanor.c.a.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers of the network library.
 */
public class IoUtils {

    private static final int BUFFER_SIZE = 4096;

    /**
     * Reads the input to its end but leaves it open. The whole content is held in memory.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toByteArray();
    }

    /**
     * Copies the whole input to the output and returns the number of bytes copied; neither stream
     * is closed.
     */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long count = 0;
        int read;
        // read returns -1 only at the end of the stream. A read of 0 writes nothing and loops
        // again.
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
            // The count is a long, so inputs over 2 GB do not overflow it.
            count += read;
        }
        return count;
    }

    /**
     * Closes without throwing; null is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Nothing to do: the stream is done with either way
        }
    }
}
