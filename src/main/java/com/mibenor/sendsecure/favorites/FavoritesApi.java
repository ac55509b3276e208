package com.mibenor.sendsecure.favorites;

import com.dralanor.scratch.core.operation.m;
import com.mibenor.sendsecure.model.FavoriteBody;
import com.mibenor.sendsecure.model.FavoritesResponse;

/**
 * Favorites of one user in one enterprise; each call returns an operation for the caller to run.
 */
public interface FavoritesApi {
    m<FavoritesResponse> getFavorites(String permaLink, String userId);
    m<FavoritesResponse> addFavorite(String permaLink, String userId, FavoriteBody favoriteBody);
    m<Void> removeFavorite(String permaLink, String userId, String favoriteId);
    m<FavoritesResponse> updateFavorite(String permaLink, String userId, String favoriteId, FavoriteBody favoriteBody);
}
