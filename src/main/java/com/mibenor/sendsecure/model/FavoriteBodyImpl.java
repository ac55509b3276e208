/*
 * A mutable FavoriteBody that holds one Contact, set directly or through FavoriteBodyBuilder,
 * whose build returns the single instance it fills. FavoriteBodySerializer creates one when
 * reading.
 */
package com.mibenor.sendsecure.model;

public class FavoriteBodyImpl implements FavoriteBody
{
    Contact favorite;

    public FavoriteBodyImpl()
    {
    }

    public static FavoriteBodyBuilder builder()
    {
        return new FavoriteBodyBuilder();
    }

    @Override
    public Contact getFavorite()
    {
        return favorite;
    }

    public void setFavorite(Contact favorite)
    {
        this.favorite = favorite;
    }

    /**
     * Equal only to another FavoriteBodyImpl, and then only when both contacts are null or equal
     * by the contact's own equals; for Favorite contacts, all nine Favorite fields are compared.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final FavoriteBody other = (FavoriteBody)o;

        {
            if (getFavorite() != null ? !getFavorite().equals(other.getFavorite()) : other.getFavorite() != null) return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 0;
        // With a single field, the hash is the contact's hash, or 0 when there is none.
        result = (((result * 31) + (getFavorite() != null ? getFavorite().hashCode() : 0)));
        return result;
    }

    @Override
    public String toString()
    {
        return "FavoriteBody"
             + '{'
             + "favorite="
             + favorite
             + '}';
    }

    public static class FavoriteBodyBuilder
    {
        private final FavoriteBodyImpl favoriteBody = new FavoriteBodyImpl();

        public FavoriteBodyBuilder withFavorite(Contact favorite)
        {
            favoriteBody.setFavorite(favorite);
            return this;
        }

        /**
         * Returns the builder's own instance, so repeated builds share it.
         */
        public FavoriteBodyImpl build()
        {
            return favoriteBody;
        }
    }
}
