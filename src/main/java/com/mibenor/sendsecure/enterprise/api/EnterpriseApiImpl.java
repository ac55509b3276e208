/*
 * Builds HTTP GET operations for four enterprise lookups, taking every collaborator from the
 * injected container under an empty qualifier: client, schedulers, queue, tracker, request mapper
 * and retry strategy. Each method first asks the container for a RetryStrategy. When one is bound,
 * it returns an OperationRunner whose factory rebuilds the request and operation inside create();
 * otherwise it builds one operation directly. Both branches assemble the same request, so any
 * change to a path, header or parameter must be made twice per method. Response converters come
 * from the container when bound and are constructed directly otherwise.
 */
package com.mibenor.sendsecure.enterprise.api;

import com.dralanor.inject.Container;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.scratch.core.http.UrlComponent;
import com.dralanor.toolkit.request.RequestBuilder;
import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.HttpOperation;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.operation.OperationRunner;
import com.dralanor.scratch.core.task.retry.RetryStrategy;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipantsResponse;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipantsResponseSerializer;
import com.mibenor.sendsecure.model.ConsentGroupResponse;
import com.mibenor.sendsecure.model.ConsentGroupResponseConverter;
import com.mibenor.sendsecure.model.EnterpriseSettings;
import com.mibenor.sendsecure.model.EnterpriseSettingsSerializer;
import com.mibenor.sendsecure.model.SecurityProfilesConverter;
import com.mibenor.sendsecure.model.SecurityProfilesResponse;

/**
 * Each method looks up its collaborators in the container only when it builds an operation. An
 * operation therefore uses whatever the container returns at that moment, not values fixed at
 * construction.
 */
public final class EnterpriseApiImpl implements EnterpriseApi {

    /**
     * Supplies every collaborator, the settings used to resolve header values and the URL, and the
     * optional retry strategy. It must not be null, because every method dereferences it before
     * anything else.
     */
    private final Container injector;
    /**
     * Read again each time an operation is built and passed through the container settings'
     * resolve to produce the operation URL.
     */
    private String accessToken;

    /**
     * Stores both arguments as given, without checks; a null container only shows up later, as a
     * NullPointerException from the first lookup.
     */
    public EnterpriseApiImpl(Container injector, String accessToken) {
        this.injector = injector;
        this.accessToken = accessToken;
    }

    /**
     * Returns the participants converter bound in the container, or a new instance when the lookup
     * yields null. It is called during each build, so in the retrying branch the lookup is
     * repeated on every create.
     */
    private AutomaticallyAddedParticipantsResponseSerializer newAutoAddedParticipantParser() {
    	AutomaticallyAddedParticipantsResponseSerializer parser = injector.get(AutomaticallyAddedParticipantsResponseSerializer.class);
		// The fallback means a missing binding never leaves the operation without a converter.
		return parser != null ? parser : new AutomaticallyAddedParticipantsResponseSerializer();
    }

    /**
     * Uses the same null fallback as the participants helper, for consent group responses.
     */
    private ConsentGroupResponseConverter newConsentGroupParser() {
    	ConsentGroupResponseConverter parser = injector.get(ConsentGroupResponseConverter.class);
		return parser != null ? parser : new ConsentGroupResponseConverter();
    }

    /**
     * Uses the same null fallback, for enterprise settings responses.
     */
    private EnterpriseSettingsSerializer newEnterpriseSettingsParser() {
    	EnterpriseSettingsSerializer parser = injector.get(EnterpriseSettingsSerializer.class);
		return parser != null ? parser : new EnterpriseSettingsSerializer();
    }

    /**
     * Uses the same null fallback, for security profile responses.
     */
    private SecurityProfilesConverter newSecurityProfileParser() {
    	SecurityProfilesConverter parser = injector.get(SecurityProfilesConverter.class);
		return parser != null ? parser : new SecurityProfilesConverter();
    }

        /**
         * Fetches the settings of one enterprise; its path has a single placeholder. For example,
         * permaLink "acme" fills the template as "/enterprises/acme/settings".
         */
        @Override
    public Operation<EnterpriseSettings> getEnterpriseSettings(final String permaLink) {
         // Created once and shared by every lookup, including the later ones inside create(), so
         // all collaborators come from unqualified bindings.
         final Qualifier qualifier = Qualifier.none();
        // A null result selects the single-attempt branch below; any bound strategy switches to
        // the runner.
        RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);
        if (retryStrategy != null) {
            // The runner gets a factory instead of a built operation, so each call to create
            // yields a new RequestBuilder, a new operation and freshly looked-up collaborators.
            return new OperationRunner<>(new OperationRunner.OperationFactory<EnterpriseSettings>() {
                @Override
                public Operation<EnterpriseSettings> create() {
                    // Sets both Accept and Content-Type to the settings' resolution of
                    // "application/json", and fills {permaLink} from permaLink as a PATH_SEGMENT.
                    // withContainer hands the builder this same container.
                    final RequestBuilder requestBuilder = RequestBuilder.get("/enterprises/{permaLink}/settings").header("Accept", EnterpriseApiImpl.this.injector.getSettings().resolve("application/json")).header("Content-Type", EnterpriseApiImpl.this.injector.getSettings().resolve("application/json")).param("permaLink", permaLink, UrlComponent.PATH_SEGMENT).withContainer(EnterpriseApiImpl.this.injector);
                    // Assembles the operation from the resolved URL, the container's schedulers,
                    // queue, client, tracker and mapper, and the settings converter, with the
                    // protocol cache policy selected.
                    return HttpOperation.builder()
                            .url(EnterpriseApiImpl.this.injector.getSettings().resolve(accessToken))
                            .callbackScheduler(EnterpriseApiImpl.this.injector.get(CallbackScheduler.class, qualifier))
                            .operationQueue(EnterpriseApiImpl.this.injector.get(OperationQueue.class, qualifier))
                            .dispatchScheduler(EnterpriseApiImpl.this.injector.get(DispatchScheduler.class, qualifier))
                            .httpClient(EnterpriseApiImpl.this.injector.get(HttpClient.class, qualifier))
                            .tracker(EnterpriseApiImpl.this.injector.get(Tracker.class, qualifier))
                            .request(requestBuilder)
							.responseConverter(newEnterpriseSettingsParser())
							.requestMapper(EnterpriseApiImpl.this.injector.get(RequestMapper.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, retryStrategy);
        } else {
            // Builds the same request as create(), but only once, because no retry strategy is
            // bound; keep the two copies in step.
            final RequestBuilder requestBuilder = RequestBuilder.get("/enterprises/{permaLink}/settings").header("Accept", this.injector.getSettings().resolve("application/json")).header("Content-Type", this.injector.getSettings().resolve("application/json")).param("permaLink", permaLink, UrlComponent.PATH_SEGMENT).withContainer(this.injector);
            // Returned directly, so the caller gets one operation with no runner around it.
            return HttpOperation.builder()
                    .url(this.injector.getSettings().resolve(accessToken))
                    .callbackScheduler(this.injector.get(CallbackScheduler.class, qualifier))
                    .operationQueue(this.injector.get(OperationQueue.class, qualifier))
                    .dispatchScheduler(this.injector.get(DispatchScheduler.class, qualifier))
                    .httpClient(this.injector.get(HttpClient.class, qualifier))
                    .tracker(this.injector.get(Tracker.class, qualifier))
                    .request(requestBuilder)
					.responseConverter(newEnterpriseSettingsParser())
					.requestMapper(this.injector.get(RequestMapper.class, qualifier))
                    .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

        /**
         * Fetches one consent group. For example, permaLink "acme" and consentGroupId 7 fill the
         * template as "/enterprises/acme/consent_groups/7". Zero and negative ids are passed
         * through unchecked.
         */
        @Override
    public Operation<ConsentGroupResponse> getConsentGroup(final String permaLink, final int consentGroupId) {
         // Uses the same empty qualifier as getEnterpriseSettings, captured for the factory below.
         final Qualifier qualifier = Qualifier.none();
        RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);
        // Follows the same branch rule as getEnterpriseSettings: a bound RetryStrategy yields an
        // OperationRunner, and none yields a bare operation.
        if (retryStrategy != null) {
            return new OperationRunner<>(new OperationRunner.OperationFactory<ConsentGroupResponse>() {
                @Override
                public Operation<ConsentGroupResponse> create() {
                    // consentGroupId is boxed with Integer.valueOf because param takes an Object;
                    // like permaLink it fills its placeholder as a PATH_SEGMENT.
                    final RequestBuilder requestBuilder = RequestBuilder.get("/enterprises/{permaLink}/consent_groups/{consentGroupId}").header("Accept", EnterpriseApiImpl.this.injector.getSettings().resolve("application/json")).header("Content-Type", EnterpriseApiImpl.this.injector.getSettings().resolve("application/json")).param("permaLink", permaLink, UrlComponent.PATH_SEGMENT).param("consentGroupId", Integer.valueOf(consentGroupId), UrlComponent.PATH_SEGMENT).withContainer(EnterpriseApiImpl.this.injector);
                    // Identical to the settings operation apart from the consent group converter;
                    // the collaborators and cache policy are the same.
                    return HttpOperation.builder()
                            .url(EnterpriseApiImpl.this.injector.getSettings().resolve(accessToken))
                            .callbackScheduler(EnterpriseApiImpl.this.injector.get(CallbackScheduler.class, qualifier))
                            .operationQueue(EnterpriseApiImpl.this.injector.get(OperationQueue.class, qualifier))
                            .dispatchScheduler(EnterpriseApiImpl.this.injector.get(DispatchScheduler.class, qualifier))
                            .httpClient(EnterpriseApiImpl.this.injector.get(HttpClient.class, qualifier))
                            .tracker(EnterpriseApiImpl.this.injector.get(Tracker.class, qualifier))
                            .request(requestBuilder)
							.responseConverter(newConsentGroupParser())
							.requestMapper(EnterpriseApiImpl.this.injector.get(RequestMapper.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, retryStrategy);
        } else {
            // Single-attempt copy of the consent group request; both path parameters must match
            // the create() version.
            final RequestBuilder requestBuilder = RequestBuilder.get("/enterprises/{permaLink}/consent_groups/{consentGroupId}").header("Accept", this.injector.getSettings().resolve("application/json")).header("Content-Type", this.injector.getSettings().resolve("application/json")).param("permaLink", permaLink, UrlComponent.PATH_SEGMENT).param("consentGroupId", Integer.valueOf(consentGroupId), UrlComponent.PATH_SEGMENT).withContainer(this.injector);
            // Returned as built, with the same converter and cache policy as the runner branch.
            return HttpOperation.builder()
                    .url(this.injector.getSettings().resolve(accessToken))
                    .callbackScheduler(this.injector.get(CallbackScheduler.class, qualifier))
                    .operationQueue(this.injector.get(OperationQueue.class, qualifier))
                    .dispatchScheduler(this.injector.get(DispatchScheduler.class, qualifier))
                    .httpClient(this.injector.get(HttpClient.class, qualifier))
                    .tracker(this.injector.get(Tracker.class, qualifier))
                    .request(requestBuilder)
					.responseConverter(newConsentGroupParser())
					.requestMapper(this.injector.get(RequestMapper.class, qualifier))
                    .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

        /**
         * Fetches security profiles for an enterprise, filtered by userEmail. Unlike the other
         * methods, its second argument fills no path placeholder.
         */
        @Override
    public Operation<SecurityProfilesResponse> getSecurityProfile(final String permaLink, final String userEmail) {
         // Uses the same unqualified lookups as the other methods.
         final Qualifier qualifier = Qualifier.none();
        RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);
        if (retryStrategy != null) {
            return new OperationRunner<>(new OperationRunner.OperationFactory<SecurityProfilesResponse>() {
                @Override
                public Operation<SecurityProfilesResponse> create() {
                    // The (Object) cast picks the param overload that takes an Object. user_email
                    // has no UrlComponent and no matching placeholder, so it is not substituted
                    // into the path template. A null userEmail reaches param unchecked.
                    final RequestBuilder requestBuilder = RequestBuilder.get("/enterprises/{permaLink}/security_profiles").header("Accept", EnterpriseApiImpl.this.injector.getSettings().resolve("application/json")).header("Content-Type", EnterpriseApiImpl.this.injector.getSettings().resolve("application/json")).param("permaLink", permaLink, UrlComponent.PATH_SEGMENT).param("user_email", (Object) userEmail).withContainer(EnterpriseApiImpl.this.injector);
                    // Differs from the other operations only in using the security profile
                    // converter.
                    return HttpOperation.builder()
                            .url(EnterpriseApiImpl.this.injector.getSettings().resolve(accessToken))
                            .callbackScheduler(EnterpriseApiImpl.this.injector.get(CallbackScheduler.class, qualifier))
                            .operationQueue(EnterpriseApiImpl.this.injector.get(OperationQueue.class, qualifier))
                            .dispatchScheduler(EnterpriseApiImpl.this.injector.get(DispatchScheduler.class, qualifier))
                            .httpClient(EnterpriseApiImpl.this.injector.get(HttpClient.class, qualifier))
                            .tracker(EnterpriseApiImpl.this.injector.get(Tracker.class, qualifier))
                            .request(requestBuilder)
							.responseConverter(newSecurityProfileParser())
							.requestMapper(EnterpriseApiImpl.this.injector.get(RequestMapper.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, retryStrategy);
        } else {
            // Must match the create() version, including the user_email parameter and its
            // overload.
            final RequestBuilder requestBuilder = RequestBuilder.get("/enterprises/{permaLink}/security_profiles").header("Accept", this.injector.getSettings().resolve("application/json")).header("Content-Type", this.injector.getSettings().resolve("application/json")).param("permaLink", permaLink, UrlComponent.PATH_SEGMENT).param("user_email", (Object) userEmail).withContainer(this.injector);
            // Returned directly, with no retry wrapping.
            return HttpOperation.builder()
                    .url(this.injector.getSettings().resolve(accessToken))
                    .callbackScheduler(this.injector.get(CallbackScheduler.class, qualifier))
                    .operationQueue(this.injector.get(OperationQueue.class, qualifier))
                    .dispatchScheduler(this.injector.get(DispatchScheduler.class, qualifier))
                    .httpClient(this.injector.get(HttpClient.class, qualifier))
                    .tracker(this.injector.get(Tracker.class, qualifier))
                    .request(requestBuilder)
					.responseConverter(newSecurityProfileParser())
					.requestMapper(this.injector.get(RequestMapper.class, qualifier))
                    .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

        /**
         * Fetches the participants added automatically under one security profile. For example,
         * permaLink "acme" and securityProfileId 12 give
         * "/enterprises/acme/security_profiles/12/auto_added_participants".
         */
        @Override
    public Operation<AutomaticallyAddedParticipantsResponse> getAutoAddedParticipants(final String permaLink, final int securityProfileId) {
         final Qualifier qualifier = Qualifier.none();
        // Consulted on every call; a strategy bound after construction takes effect on the next
        // request built.
        RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);
        if (retryStrategy != null) {
            // Because this is a factory, newAutoAddedParticipantParser runs again on each create.
            return new OperationRunner<>(new OperationRunner.OperationFactory<AutomaticallyAddedParticipantsResponse>() {
                @Override
                public Operation<AutomaticallyAddedParticipantsResponse> create() {
                    // securityProfileId is boxed for param and fills its PATH_SEGMENT, next
                    // to the permaLink path segment.
                    final RequestBuilder requestBuilder = RequestBuilder.get("/enterprises/{permaLink}/security_profiles/{securityProfileId}/auto_added_participants").header("Accept", EnterpriseApiImpl.this.injector.getSettings().resolve("application/json")).header("Content-Type", EnterpriseApiImpl.this.injector.getSettings().resolve("application/json")).param("permaLink", permaLink, UrlComponent.PATH_SEGMENT).param("securityProfileId", Integer.valueOf(securityProfileId), UrlComponent.PATH_SEGMENT).withContainer(EnterpriseApiImpl.this.injector);
                    // Wires the participants converter; everything else matches the other three
                    // operations.
                    return HttpOperation.builder()
                            .url(EnterpriseApiImpl.this.injector.getSettings().resolve(accessToken))
                            .callbackScheduler(EnterpriseApiImpl.this.injector.get(CallbackScheduler.class, qualifier))
                            .operationQueue(EnterpriseApiImpl.this.injector.get(OperationQueue.class, qualifier))
                            .dispatchScheduler(EnterpriseApiImpl.this.injector.get(DispatchScheduler.class, qualifier))
                            .httpClient(EnterpriseApiImpl.this.injector.get(HttpClient.class, qualifier))
                            .tracker(EnterpriseApiImpl.this.injector.get(Tracker.class, qualifier))
                            .request(requestBuilder)
							.responseConverter(newAutoAddedParticipantParser())
							.requestMapper(EnterpriseApiImpl.this.injector.get(RequestMapper.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, retryStrategy);
        } else {
            // Single-attempt copy; its path template and both PATH_SEGMENT parameters must stay
            // identical to the create() version.
            final RequestBuilder requestBuilder = RequestBuilder.get("/enterprises/{permaLink}/security_profiles/{securityProfileId}/auto_added_participants").header("Accept", this.injector.getSettings().resolve("application/json")).header("Content-Type", this.injector.getSettings().resolve("application/json")).param("permaLink", permaLink, UrlComponent.PATH_SEGMENT).param("securityProfileId", Integer.valueOf(securityProfileId), UrlComponent.PATH_SEGMENT).withContainer(this.injector);
            // Returned as is, with the same collaborators and cache policy as the runner branch.
            return HttpOperation.builder()
                    .url(this.injector.getSettings().resolve(accessToken))
                    .callbackScheduler(this.injector.get(CallbackScheduler.class, qualifier))
                    .operationQueue(this.injector.get(OperationQueue.class, qualifier))
                    .dispatchScheduler(this.injector.get(DispatchScheduler.class, qualifier))
                    .httpClient(this.injector.get(HttpClient.class, qualifier))
                    .tracker(this.injector.get(Tracker.class, qualifier))
                    .request(requestBuilder)
					.responseConverter(newAutoAddedParticipantParser())
					.requestMapper(this.injector.get(RequestMapper.class, qualifier))
                    .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

}
