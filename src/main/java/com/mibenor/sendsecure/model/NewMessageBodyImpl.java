/*
 * Mutable implementation of NewMessageBody, wrapping one Safebox whose SafeboxImpl holds message,
 * consent, document IDs and a public encryption key. Both classes compare by value over all
 * fields. Each also has a static newBuilder whose builder writes into a single instance and
 * returns it from build(). Values, including the document ID list, are stored by reference as
 * passed.
 */
package com.mibenor.sendsecure.model;

import java.util.List;

public class NewMessageBodyImpl implements NewMessageBody
{
    Safebox safebox;

    /**
     * Returns a new builder on each call, so objects built by different builders never share
     * state.
     */
    public static NewMessageBodyImpl.Builder newBuilder() {
        return new NewMessageBodyImpl.Builder();
    }
    
    @Override
    public Safebox getSafebox()
    {
        return safebox;
    }

    public void setSafebox(Safebox safebox)
    {
        this.safebox = safebox;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Equality requires exactly this class, then compares the safeboxes with their own equals.
        if (o == null || getClass() != o.getClass()) return false;

        NewMessageBody that = (NewMessageBody) o;

        if (getSafebox() != null ?
                !getSafebox().equals(that.getSafebox())
                : that.getSafebox() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 0;

        // The hash is the safebox's hash, or 0 when there is none.
        result += (getSafebox() != null ? getSafebox().hashCode() : 0);

        return result;
    }

    @Override
    public String toString()
    {
        return "NewMessageBody{" +
                "safebox=" + safebox +
                '}';
    }

    public static class SafeboxImpl implements Safebox {
        String message;
        String consent;
        List<String> documentIds;
        String publicEncryptionKey;

        public static SafeboxImpl.Builder newBuilder() {
            return new SafeboxImpl.Builder();
        }
        
        @Override
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show up here and in equals
         * and hashCode.
         */
        public void setDocumentIds(List<String> documentIds) {
            this.documentIds = documentIds;
        }

        @Override
        public String getConsent() {
            return consent;
        }

        public void setConsent(String consent) {
            this.consent = consent;
        }

        @Override
        public List<String> getDocumentIds() {
            return documentIds;
        }

        public void setPublicEncryptionKey(String publicEncryptionKey) {
            this.publicEncryptionKey = publicEncryptionKey;
        }

        @Override
        public String getPublicEncryptionKey() {
            return publicEncryptionKey;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            // Only another SafeboxImpl can be equal, so a different Safebox implementation never
            // matches.
            if (o == null || getClass() != o.getClass()) return false;

            Safebox that = (Safebox) o;

            if (getMessage() != null ?
                    !getMessage().equals(that.getMessage())
                    : that.getMessage() != null)
                return false;
            if (getConsent() != null ?
                    !getConsent().equals(that.getConsent())
                    : that.getConsent() != null)
                return false;
            // Document ID lists match only when they hold the same IDs in the same order.
            if (getDocumentIds() != null ?
                    !getDocumentIds().equals(that.getDocumentIds())
                    : that.getDocumentIds() != null)
                return false;
            if (getPublicEncryptionKey() != null ?
                    !getPublicEncryptionKey().equals(that.getPublicEncryptionKey())
                    : that.getPublicEncryptionKey() != null)
                return false;


            return true;
        }

        @Override
        public int hashCode()
        {
            int result = 0;

            // Example: message "a" (hash 97) with the other three fields null gives 97, then 31 *
            // 97 = 3007, 31 * 3007 = 93217 and 31 * 93217 = 2889727.
            result += (getMessage() != null ? getMessage().hashCode() : 0);
            result = 31 * result + (getConsent() != null ? getConsent().hashCode() : 0);
            result = 31 * result + (getDocumentIds() != null ? getDocumentIds().hashCode() : 0);
            result = 31 * result + (getPublicEncryptionKey() != null ? getPublicEncryptionKey().hashCode() : 0);


            return result;
        }

        @Override
        public String toString()
        {
            return "Safebox{" +
                    "message=" + message +
                    ", consent=" + consent +
                    ", documentIds=" + documentIds +
                    ", publicEncryptionKey=" + publicEncryptionKey +
                    '}';
        }

        /**
         * Every with-call writes into the one SafeboxImpl held here, and build() returns that same
         * object. So a builder reused after build() changes the safebox already handed out.
         */
        public static class Builder {
            private final SafeboxImpl safebox = new SafeboxImpl();

            public Builder withMessage(String message) {
                safebox.setMessage(message);
                return this;
            }

            public Builder withDocumentIds(List<String> documentIds) {
                safebox.setDocumentIds(documentIds);
                return this;
            }

            public Builder withConsent(String consent) {
                safebox.setConsent(consent);
                return this;
            }

            public Builder withPublicEncryptionKey(String publicEncryptionKey) {
                safebox.setPublicEncryptionKey(publicEncryptionKey);
                return this;
            }

            public SafeboxImpl build() {
                return safebox;
            }
        }
    }

    /**
     * Sets the safebox on one NewMessageBodyImpl and returns it from build(); calling build()
     * again gives the same instance.
     */
    public static class Builder {
        private final NewMessageBodyImpl newMessageBody = new NewMessageBodyImpl();

        public Builder withSafebox(Safebox safebox) {
            newMessageBody.setSafebox(safebox);
            return this;
        }

        public NewMessageBodyImpl build() {
            return newMessageBody;
        }
    }

}
