/*
 * Keeps the signed-in user's account settings in an observable subject and refreshes them from the
 * user-settings service. The constructor subscribes to application state so that each move into
 * the foreground triggers fetchAccount. fetchAccount builds a service operation from the stored
 * permalink and the session's user id, subscribes to its single result, and only then starts it.
 * On success it publishes a new UserSettings to the shared account subject; either way it reports
 * success or the errors on a per-call result subject.
 */
package com.mibenor.sendsecure.safebox.presentation.account;

import com.dralanor.b.context.template.PreferenceStore;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.core.operation.ResultImpl;
import com.dralanor.scratch.core.predicate.Predicates;
import com.mibenor.sendsecure.usersettings.UserSettingsService;
import com.mibenor.sendsecure.model.AuthenticationInfo;
import com.mibenor.sendsecure.model.UserSettings;
import com.mibenor.sendsecure.model.UserSettingsImpl;
import com.mibenor.sendsecure.model.UserSettingsResponse;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public class AccountRepository implements AccountSource {
    /**
     * Shared account state: getAccount hands out this subject, and fetchAccount is the only
     * writer, pushing a fresh settings object on each successful fetch.
     */
    private final Subject<UserSettings> account = new Subject<>(true);
    private final PreferenceStore preferences;
    private final AuthenticationManager session;
    private final UserSettingsService api;

    public AccountRepository(ApplicationStateProvider applicationStateProvider,
                             PreferenceStore preferences,
                             AuthenticationManager session,
                             UserSettingsService userSettingsService) {
        this.preferences = preferences;
        this.session = session;
        this.api = userSettingsService;

        // Refresh the account each time the application comes back to the foreground.
        applicationStateProvider.getState()
            .distinctUntilChanged()
            .filter(Predicates.of(ApplicationStateProvider.State.FOREGROUND))
            .subscribeSilently(new Observable.SafeConsumer<ApplicationStateProvider.State, AccountRepository>(AccountRepository.this) {
                @Override
                protected void accept(Observable.Subscription subscription, ApplicationStateProvider.State source, AccountRepository target) {
                    target.fetchAccount();
                }
            });
    }

    private String getPermalink() {
        // Reads the permalink stored under the "sendsecurePermalink" preference key; the cast
        // assumes that entry holds a String.
        return (String) preferences.get("sendsecurePermalink");
    }

    private String getEncodedUserId() {
        AuthenticationInfo user = session.getAuthInfo();
        // Returns an empty string both when there is no authentication info and when the info has
        // a null user id, so the service call always gets a non-null id.
        return user != null ? StringUtils.emptyIfNull(user.getUserId()) : "";
    }

    @Override
    public Observable<UserSettings> getAccount() {
        // Starts a fetch only while the subject holds no value yet; once settings exist, callers
        // get the cached value plus later refreshes from foreground events.
        if (account.getValue() == null) fetchAccount();
        return account;
    }

    public Observable<Result<Void>> fetchAccount() {
        // A new result subject is made for each call, so each caller observes only the outcome of
        // its own fetch.
        final Subject<Result<Void>> result = new Subject<>(true);

        final Operation<UserSettingsResponse> operation = api.getUserSettings(getPermalink(), getEncodedUserId());

        // single() limits the subscription to one result from this operation, and subscribing
        // before start() below means a result published by start is not missed.
        operation.getResultPublisher()
            .single()
            .subscribeSilently(new Observable.SafeConsumer<Result<UserSettingsResponse>, AccountRepository>(AccountRepository.this) {
                @Override
                protected void accept(Observable.Subscription subscription, Result<UserSettingsResponse> userSettings, AccountRepository target) {
                    if (userSettings.isSuccess()) {
                        UserSettingsImpl currentUser = new UserSettingsImpl();
                        // Only the always-promote flag is copied from the response into the new
                        // settings object; every other setting keeps its UserSettingsImpl default.
                        currentUser.setAlwaysPromoteUserParticipant(userSettings.getResult().isAlwaysPromoteUserParticipant());
                        target.account.onNext(currentUser);

                        result.onNext(new ResultImpl<Void>());
                    } else {
                        // On failure the account subject keeps its previous value and only the
                        // error list is forwarded to the caller's result.
                        result.onNext(new ResultImpl<Void>(userSettings.getErrors()));
                    }
                }
            });

        operation.start();

        return result;
    }
}
