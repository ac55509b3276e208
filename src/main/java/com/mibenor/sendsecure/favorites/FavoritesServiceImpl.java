/*
 * Keeps the signed-in user's favorite contacts in a subject, exposes a loading flag, and sends
 * fetch, add, update and delete requests through the favorites API. Every request needs the
 * current authentication info for the user id and reads the permalink from the preference store
 * under the sendsecurePermalink key. Without authentication info, each call logs an error and
 * sends nothing. Only loadFavorites writes to the favorites subject; create, update and delete
 * leave it unchanged, so the list reflects them only after another load. When the authentication
 * manager reports a sign-out, the cached list is released.
 */
package com.mibenor.sendsecure.favorites;

import com.dralanor.b.context.template.PreferenceStore;
import com.dralanor.scratch.core.logging.Logger;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Observable.SafeConsumer;
import com.dralanor.scratch.core.observable.Observable.Subscription;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.core.operation.ResultImpl;
import com.mibenor.sendsecure.favorites.FavoritesApi;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.AuthenticationInfo;
import com.mibenor.sendsecure.model.Contact;
import com.mibenor.sendsecure.model.FavoriteBodyImpl;
import com.mibenor.sendsecure.model.FavoritesResponse;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

import java.util.ArrayList;
import java.util.List;

public class FavoritesServiceImpl implements FavoritesService {
    private final FavoritesApi api;
    private final AuthenticationManager session;
    private final PreferenceStore settings;
    /**
     * Holds the list from the last successful loadFavorites; the sign-out listener set up in the
     * constructor releases it.
     */
    private Subject<List<Contact>> favorites = new Subject<>(true);
    /**
     * Becomes true when a load request is issued and false when its result arrives, whether or not
     * the load succeeded; unauthenticated calls never touch it.
     */
    private Subject<Boolean> loading = new Subject<>(true);

    FavoritesServiceImpl(FavoritesApi api, AuthenticationManager session,PreferenceStore settings) {
        this.api = api;
        this.session = session;
        this.settings = settings;
        // This subscription lasts as long as the service; only a false authentication value acts,
        // and a true one leaves the cached list as it is.
        session.observeAuthenticated().subscribeSilently(new Observable.SafeConsumer<Boolean, FavoritesServiceImpl>(this) {
            @Override
            protected void accept(Subscription subscription, Boolean aBoolean, FavoritesServiceImpl $this) {
                // Drop the cached favorites once the user is signed out
                if(!aBoolean) {
                    $this.favorites.releaseValue();
                }
            }
        });
    }

    @Override
    public Observable<List<Contact>> getFavorites() {
        return favorites;
    }

    @Override
    public Observable<Result<FavoritesResponse>> updateFavorite(Contact contact) {
        AuthenticationInfo authInfo = session.getAuthInfo();
        if(authInfo != null) {
            FavoriteBodyImpl body = FavoriteBodyImpl.builder()
                    .withFavorite(contact)
                    .build();
            // The contact id is sent as a string, so an id of 42 goes out as "42". The operation
            // is started before its publisher is returned, and the cached favorites list is not
            // updated from the response.
            Operation<FavoritesResponse> operation = api.updateFavorite((String) settings.getValue("sendsecurePermalink"), authInfo.getUserId(),
                    String.valueOf(contact.getId()), body);
            operation.start();
            return operation.getResultPublisher();
        }else {
            Logger.error("FavoritesServiceImpl", "Unauthenticated call to update favorite");
            // With no session, no request is made; the caller gets a subject that already holds a
            // result built from an empty list.
            Result<FavoritesResponse> emptyResult = new ResultImpl<>(new ArrayList<>());
            return new Subject<>(true, emptyResult);
        }
    }

    @Override
    public void createFavorites(List<Contact> contacts) {
        AuthenticationInfo authInfo = session.getAuthInfo();
        if(authInfo != null) {
            // One add request is built and started per contact, so an empty list sends nothing; no
            // result of these operations is subscribed to here.
            for(Contact contact : contacts) {
                FavoriteBodyImpl body = FavoriteBodyImpl.builder().withFavorite(contact).build();
                api.addFavorite((String) settings.getValue("sendsecurePermalink"), authInfo.getUserId(), body)
                        .start();
            }
        } else {
            Logger.error("FavoritesServiceImpl", "Unauthenticated call to create favorite");
        }
    }

    @Override
    public Observable<Boolean> isLoading() {
        return loading;
    }

    @Override
    public Observable<Result<Void>> deleteFavorite(Contact contact) {
        AuthenticationInfo authInfo = session.getAuthInfo();
        if(authInfo != null) {
            // The delete is keyed by the contact id converted to a string, the same form
            // updateFavorite uses.
            Operation<Void> operation = api.removeFavorite((String) settings.getValue("sendsecurePermalink"), authInfo.getUserId(), String.valueOf(contact.getId()));
            operation.start();
            return operation.getResultPublisher();
        } else {
            Logger.error("FavoritesServiceImpl", "Unauthenticated call to delete favorite");
            Result<Void> emptyResult = new ResultImpl<>(new ArrayList<>());
            return new Subject<>(true, emptyResult);
        }
    }

    @Override
    public void loadFavorites() {
        AuthenticationInfo authInfo = session.getAuthInfo();
        if(authInfo != null) {
            // Set before the request is built, so observers see the loading state for the whole
            // time the request is in flight.
            loading.onNext(true);
            Operation<FavoritesResponse> operation = api.getFavorites((String) settings.getValue("sendsecurePermalink"), authInfo.getUserId());
            // The consumer is attached before the operation is started, so it is in place when the
            // result is published; results are observed on the session obtained from
            // SessionProvider.
            operation.getResultPublisher()
                    .observeOn(SessionProvider.getSession())
                    .subscribe(new SafeConsumer<Result<FavoritesResponse>, FavoritesServiceImpl>(this) {
                        @Override
                        protected void accept(Subscription subscription, Result<FavoritesResponse> favoritesResponseResult, FavoritesServiceImpl $this) {
                            // Loading is cleared on both success and failure; on failure the
                            // subject keeps whatever favorites list it held before.
                            $this.loading.onNext(false);
                            if(favoritesResponseResult.isSuccess()) {
                                $this.favorites.onNext(favoritesResponseResult.getResult().getFavorites());
                            }
                        }
                    });
            operation.start();
        } else {
            Logger.error("FavoritesServiceImpl", "Unauthenticated call to favorite list");
        }
    }
}
