/*
 * Request body holding a stream, content type, streaming flag and cacheable flag, assembled
 * through Builder; cacheable stays false unless set.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.Encodings;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class HttpBody {

    private InputStream stream;
    private String contentType;
    private boolean streaming;
    private boolean cacheable;

    private HttpBody() {
    }

    public InputStream getStream() {
        return stream;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    /**
     * build returns the builder's own instance, so setter calls after build change the body
     * already returned; use one builder per body.
     */
    public static class Builder {
        private HttpBody body = new HttpBody();

        public Builder setStream(InputStream stream) {
            body.stream = stream;
            return this;
        }

        /**
         * Encodes the text as UTF-8 and replaces any stream set earlier; null text throws
         * NullPointerException.
         */
        public Builder setText(String text) {
            setBytes(text.getBytes(Encodings.UTF_8));
            return this;
        }

        public Builder setStreaming(boolean streaming) {
            body.streaming = streaming;
            return this;
        }

        /**
         * ByteArrayInputStream does not copy the array, so changing it afterwards changes the
         * body.
         */
        public Builder setBytes(byte[] bytes) {
            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            return setStream(stream);
        }

        public HttpBody build() {
            return body;
        }

        public Builder setContentType(String contentType) {
            body.contentType = contentType;
            return this;
        }

        /**
         * Inverse of setCacheable: true here stores cacheable as false.
         */
        @Deprecated
        public Builder setNotCacheable(boolean notCacheable) {
            setCacheable(!notCacheable);
            return this;
        }

        public Builder setCacheable(boolean cacheable) {
            body.cacheable = cacheable;
            return this;
        }
    }
}
