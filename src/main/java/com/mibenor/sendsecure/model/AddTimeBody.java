/*
 * Holds a body that wraps one Expiration, stored as safebox, and exposes it as an
 * ExpirationPolicy. The nested Safebox supplies that Expiration as an integer amount plus a
 * TimeUnit2. A caller builds a Safebox with SafeboxBuilder, passes it to
 * AddTimeBodyBuilder.withSafebox, and reads it back through getExpiration. Both classes are
 * mutable beans, and their equality and hash depend only on their fields.
 */
package com.mibenor.sendsecure.model;

public class AddTimeBody implements ExpirationPolicy
{
    /**
     * Package-private and nullable; equals and hashCode handle null, and toString prints it as
     * "null".
     */
    Expiration safebox;

    public AddTimeBody()
    {
    }

    public static AddTimeBodyBuilder builder()
    {
        return new AddTimeBodyBuilder();
    }

    @Override
    public Expiration getExpiration()
    {
        return safebox;
    }

    public void setSafebox(Expiration safebox)
    {
        this.safebox = safebox;
    }

    /**
     * Equal only to another AddTimeBody, because the getClass test rejects subclasses and other
     * ExpirationPolicy types; two bodies then match when both expirations are null or equal by
     * their own equals.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ExpirationPolicy other = (ExpirationPolicy)o;

        {
            if (getExpiration() != null ? !getExpiration().equals(other.getExpiration()) : other.getExpiration() != null) return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 0;
        // There is only one field, so the result is the expiration's own hash, or 0 when there is
        // none.
        result = (((result * 31) + (getExpiration() != null ? getExpiration().hashCode() : 0)));
        return result;
    }

    @Override
    public String toString()
    {
        return "AddTimeBody"
             + '{'
             + "safebox="
             + safebox
             + '}';
    }

    /**
     * A mutable Expiration: getValue returns addTimeValue and getUnit returns addTimeUnit, which
     * default to 0 and null until set.
     */
    public static class Safebox implements Expiration
    {
        int addTimeValue;
        TimeUnit2 addTimeUnit;

        public Safebox()
        {
        }

        public static SafeboxBuilder builder()
        {
            return new SafeboxBuilder();
        }

        @Override
        public int getValue()
        {
            return addTimeValue;
        }

        public void setAddTimeValue(int addTimeValue)
        {
            this.addTimeValue = addTimeValue;
        }

        public void setAddTimeUnit(TimeUnit2 addTimeUnit)
        {
            this.addTimeUnit = addTimeUnit;
        }

        @Override
        public TimeUnit2 getUnit()
        {
            return addTimeUnit;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final Expiration other = (Expiration)o;

            {
                if (getValue() != other.getValue()) return false;
                if (getUnit() != null ? !getUnit().equals(other.getUnit()) : other.getUnit() != null) return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            int result = 0;
            // Example: value 5 with a null unit gives 0*31+5 = 5, then 5*31+0 = 155.
            result = (((result * 31) + getValue()));
            result = (((result * 31) + (getUnit() != null ? getUnit().hashCode() : 0)));
            return result;
        }

        @Override
        public String toString()
        {
            return "Safebox"
                 + '{'
                 + "addTimeValue="
                 + addTimeValue
                 + ", addTimeUnit="
                 + addTimeUnit
                 + '}';
        }

        public static class SafeboxBuilder
        {
            private final Safebox safebox = new Safebox();

            public SafeboxBuilder withAddTimeValue(int addTimeValue)
            {
                safebox.setAddTimeValue(addTimeValue);
                return this;
            }

            public SafeboxBuilder withAddTimeUnit(TimeUnit2 addTimeUnit)
            {
                safebox.setAddTimeUnit(addTimeUnit);
                return this;
            }

            /**
             * Returns the one instance this builder owns, so a second build yields the same object
             * and later with calls change it.
             */
            public Safebox build()
            {
                return safebox;
            }
        }
    }

    public static class AddTimeBodyBuilder
    {
        private final AddTimeBody addTimeBody = new AddTimeBody();

        public AddTimeBodyBuilder withSafebox(Expiration safebox)
        {
            addTimeBody.setSafebox(safebox);
            return this;
        }

        /**
         * Like SafeboxBuilder, it hands back its single instance rather than a new one.
         */
        public AddTimeBody build()
        {
            return addTimeBody;
        }
    }
}
