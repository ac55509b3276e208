/*
 * Adapts an HttpBody to OkHttp's RequestBody: writeTo copies the whole input stream to the sink
 * and rewinds it for a later write, and contentLength chooses between a known length and chunked
 * encoding.
 */
package com.dralanor.scratch.core.http.okhttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.HttpBody;

import okio.BufferedSink;
import okio.Okio;

import java.io.IOException;
import java.io.InputStream;

public class StreamRequestBody extends RequestBody {

    private final HttpBody source;

    public StreamRequestBody(HttpBody source) {
        Validate.notNull(source);
        this.source = source;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(source.getContentType());
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        InputStream input = source.getStream();

        sink.writeAll(Okio.source(input));

        // Reset the input stream position so that the next call reads the full input stream
        if (input.markSupported()) {
            // HttpRequest's constructor requires every body stream it sends to support marking, so
            // this rewind runs for those bodies.
            input.reset();
        }
    }

    @Override
    public long contentLength() throws IOException {
        InputStream inputStream = source.getStream();
        long length;

        // When cacheable, content-length becomes chunk-encoded by OkHttp
        if (source.isCacheable() || inputStream.available() == 0) {
            length = -1;
        } else {
            length = inputStream.available();
        }
        return length;
    }

}
