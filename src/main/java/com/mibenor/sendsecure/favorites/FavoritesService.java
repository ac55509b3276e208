/*
 * Contract for a store of favorite contacts. It exposes the favorites list and a loading flag as
 * observables, plus calls that load, create, update and delete favorites.
 */
package com.mibenor.sendsecure.favorites;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.model.Contact;
import com.mibenor.sendsecure.model.FavoritesResponse;

import java.util.List;

public interface FavoritesService {
    Observable<List<Contact>> getFavorites();

    Observable<Result<FavoritesResponse>> updateFavorite(Contact contact);

    void createFavorites(List<Contact> list);

    Observable<Boolean> isLoading();

    Observable<Result<Void>> deleteFavorite(Contact contact);

    void loadFavorites();
}
