/*
 * Operations for listing, adding, removing and updating a user's favorites under an enterprise
 * permalink; each returns an Operation for the caller to run, and removal yields no result value.
 */
package com.mibenor.sendsecure.favorites;

import com.dralanor.scratch.core.operation.Operation;
import com.mibenor.sendsecure.model.FavoriteBody;
import com.mibenor.sendsecure.model.FavoritesResponse;

public interface FavoritesApi {
    Operation<FavoritesResponse> getFavorites(String permaLink, String userId);
    Operation<FavoritesResponse> addFavorite(String permaLink, String userId, FavoriteBody favoriteBody);
    Operation<Void> removeFavorite(String permaLink, String userId, String favoriteId);
    Operation<FavoritesResponse> updateFavorite(String permaLink, String userId, String favoriteId, FavoriteBody favoriteBody);
}
