/*
 * Mutable holder for the favorites list behind FavoritesResponse, with value equality on that
 * list. equals accepts only objects of this exact class, then compares the lists element by
 * element in order. hashCode is the list's own hash, or 0 when the list is null, so equal objects
 * hash alike.
 */
package com.mibenor.sendsecure.model;

import java.util.List;

public class FavoritesResponseImpl implements FavoritesResponse
{
    List<Contact> favorites;

    @Override
    public List<Contact> getFavorites()
    {
        return favorites;
    }

    public void setFavorites(List<Contact> favorites)
    {
        this.favorites = favorites;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FavoritesResponse that = (FavoritesResponse) o;

        if (getFavorites() != null ?
                !getFavorites().equals(that.getFavorites())
                : that.getFavorites() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 0;

        result += (getFavorites() != null ? getFavorites().hashCode() : 0);

        return result;
    }

    @Override
    public String toString()
    {
        return "FavoritesResponse{" +
                "favorites=" + favorites +
                '}';
    }

}
