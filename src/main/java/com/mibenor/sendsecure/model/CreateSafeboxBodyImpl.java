/*
 * Mutable holder for one NewSafeboxInfo, set through setSafebox or the nested builder, with
 * equality based only on that value.
 */
package com.mibenor.sendsecure.model;

public class CreateSafeboxBodyImpl implements CreateSafeboxBody {
    NewSafeboxInfo safebox;

    public CreateSafeboxBodyImpl() {}

    public static CreateSafeboxBodyBuilder builder() {
        return new CreateSafeboxBodyBuilder();
    }

    /**
     * The instance is created in the constructor, and build returns that same instance each time.
     * The builder should not be reused to make a second, separate body, because later withSafebox
     * calls change the first.
     */
    public static class CreateSafeboxBodyBuilder {
        private final CreateSafeboxBodyImpl safeboxBody;

        public CreateSafeboxBodyBuilder() {
            safeboxBody = new CreateSafeboxBodyImpl();
        }

        public CreateSafeboxBodyBuilder withSafebox(NewSafeboxInfo safebox) {
            safeboxBody.setSafebox(safebox);
            return this;
        }

        public CreateSafeboxBodyImpl build() {
            return safeboxBody;
        }
    }

    @Override
    public NewSafeboxInfo getSafebox() {
        return safebox;
    }

    public void setSafebox(NewSafeboxInfo safebox) {
        this.safebox = safebox;
    }

    /**
     * Requires exactly the same class; two bodies whose safebox values are both null count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreateSafeboxBody that = (CreateSafeboxBody) o;

        if (getSafebox() != null ? !getSafebox().equals(that.getSafebox()) : that.getSafebox() != null) return false;

        return true;
    }

    /**
     * Uses the safebox's hash directly, or 0 when it is null, which matches what equals compares.
     */
    @Override
    public int hashCode() {
        return (getSafebox() != null ? getSafebox().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreateSafeboxBody{" +
                "safebox=" + safebox +
                '}';
    }
}
