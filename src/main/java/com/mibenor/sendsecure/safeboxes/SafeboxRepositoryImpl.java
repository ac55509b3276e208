/*
 * Fetches enterprise data through the enterprise API, always passing the permalink read from the
 * preference store under the sendsecurePermalink key. getSafeboxes returns the operation's own
 * publisher. getSafeboxItem and getSafeboxItems each subscribe to the response and re-emit only
 * the inner consent group or participant list, or the errors, into a fresh subject per call.
 * refresh returns nothing; a successful fetch of enterprise settings is pushed into the shared
 * subject that getCurrentSafebox exposes, so observers must subscribe there to see it.
 */
package com.mibenor.sendsecure.safeboxes;

import com.dralanor.b.context.template.PreferenceStore;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Observable.SafeConsumer;
import com.dralanor.scratch.core.observable.Observable.Subscription;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.core.operation.ResultImpl;
import com.mibenor.sendsecure.enterprise.api.EnterpriseApi;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipant;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipantsResponse;
import com.mibenor.sendsecure.model.ConsentGroup;
import com.mibenor.sendsecure.model.ConsentGroupResponse;
import com.mibenor.sendsecure.model.EnterpriseSettings;
import com.mibenor.sendsecure.model.SecurityProfilesResponse;

import java.util.List;

public class SafeboxRepositoryImpl implements SafeboxRepository {
    private final EnterpriseApi api;
    private final PreferenceStore settings;
    /**
     * Shared across all callers of this instance and written only by a successful refresh.
     */
    private final Subject<EnterpriseSettings> currentSafebox = new Subject<>(true);

    SafeboxRepositoryImpl(final EnterpriseApi api, PreferenceStore settings) {
        this.api = api;
        this.settings = settings;
    }

    private String getPermalink() {
        return (String) settings.getValue("sendsecurePermalink");
    }

    @Override
    public Observable<Result<SecurityProfilesResponse>> getSafeboxes() {
        // The security profile request passes null as its second argument and is started before
        // its publisher is returned.
        Operation<SecurityProfilesResponse> operation = api.getSecurityProfile(getPermalink(), null);
        operation.start();
        return operation.getResultPublisher();
    }

    @Override
    public Observable<Result<ConsentGroup>> getSafeboxItem(int id) {
        // A new subject is made on each call, so lookups for different ids never share results.
        Subject<Result<ConsentGroup>> subject = new Subject<>(true);
        Operation<ConsentGroupResponse> operation = api.getConsentGroup(getPermalink(), id);
        // The consumer is attached before the operation starts, so it is in place when the result
        // is published.
        operation.getResultPublisher().single().subscribeSilently(new SafeConsumer<Result<ConsentGroupResponse>, SafeboxRepositoryImpl>(this) {
            @Override
            protected void accept(Subscription subscription, Result<ConsentGroupResponse> result, SafeboxRepositoryImpl $this) {
                if (result.isSuccess()) {
                    ConsentGroupResponse consentGroupResponse = result.getResult();
                    // Unwraps the response, so callers receive the consent group itself rather
                    // than the response object around it.
                    subject.onNext(new ResultImpl<>(consentGroupResponse.getConsentGroup()));
                } else {
                    // A failure is forwarded as a new result carrying the same error list, keeping
                    // the Result type the caller expects.
                    subject.onNext(new ResultImpl<>(result.getErrors()));
                }
            }
        });
        operation.start();
        return subject;
    }

    @Override
    public Observable<EnterpriseSettings> getCurrentSafebox() {
        return currentSafebox;
    }

    @Override
    public Observable<Result<List<AutomaticallyAddedParticipant>>> getSafeboxItems(int id) {
        Subject<Result<List<AutomaticallyAddedParticipant>>> subject = new Subject<>(true);
        Operation<AutomaticallyAddedParticipantsResponse> operation = api.getAutoAddedParticipants(getPermalink(), id);
        // Same pattern as getSafeboxItem: the consumer is subscribed first, the operation is
        // started afterwards, and the response is re-emitted into this call's own subject.
        operation.getResultPublisher().single().subscribeSilently(new SafeConsumer<Result<AutomaticallyAddedParticipantsResponse>, SafeboxRepositoryImpl>(this) {
            @Override
            protected void accept(Subscription subscription, Result<AutomaticallyAddedParticipantsResponse> listResult, SafeboxRepositoryImpl $this) {
                if (listResult.isSuccess()) {
                    // Passes on only the participant list taken from the response.
                    subject.onNext(new ResultImpl<>(listResult.getResult().getAutoAddedParticipants()));
                } else {
                    subject.onNext(new ResultImpl<>(listResult.getErrors()));
                }
            }
        });
        operation.start();
        return subject;
    }

    @Override
    public void refresh() {
        Operation<EnterpriseSettings> operation = api.getEnterpriseSettings(getPermalink());
        // A plain consumer that refers to this instance's subject directly, rather than a
        // SafeConsumer that is given the instance.
        operation.getResultPublisher().single().subscribeSilently(new Observable.Consumer<Result<EnterpriseSettings>>() {
            @Override
            public void onNext(Subscription subscription, Result<EnterpriseSettings> enterpriseSettingsResult) {
                // Only a successful result is pushed; on failure nothing is emitted and
                // currentSafebox keeps its previous value.
                if (enterpriseSettingsResult.isSuccess()) {
                    currentSafebox.onNext(enterpriseSettingsResult.getResult());
                }
            }
        });
        operation.start();
    }
}
