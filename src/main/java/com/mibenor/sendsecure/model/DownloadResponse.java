/*
 * Holds one Safebox as the concrete LinkResult that SafeboxDetailsParser builds when it reads
 * JSON. Equality and the hash code depend only on that safebox, and the nested builder fills a
 * single instance through setSafebox.
 */
package com.mibenor.sendsecure.model;

public class DownloadResponse implements LinkResult {

    Safebox safebox;

    public static SafeboxResponseBuilder builder() {
        return new SafeboxResponseBuilder();
    }

    @Override
    public Safebox getSafebox() {
        return safebox;
    }

    public void setSafebox(Safebox safebox) {
        this.safebox = safebox;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() test means only another DownloadResponse can be equal, so the cast to
        // LinkResult below cannot fail.
        if (o == null || getClass() != o.getClass()) return false;

        LinkResult that = (LinkResult) o;

        return getSafebox() != null ? getSafebox().equals(that.getSafebox()) : that.getSafebox() == null;

    }

    @Override
    public int hashCode() {
        return getSafebox() != null ? getSafebox().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SafeboxResponse{" +
                "safebox=" + safebox +
                "}";
    }

    public static class SafeboxResponseBuilder {
        private final DownloadResponse response = new DownloadResponse();

        public SafeboxResponseBuilder withSafebox(Safebox safebox) {
            response.setSafebox(safebox);
            return this;
        }

        /**
         * Returns the same instance on every call, so a withSafebox call made after build changes
         * an object already handed out.
         */
        public DownloadResponse build() {
            return response;
        }
    }
}
