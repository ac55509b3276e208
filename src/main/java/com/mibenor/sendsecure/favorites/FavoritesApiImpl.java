/*
 * Builds HTTP operations for the favorites endpoints of FavoritesApi. Each method fetches a
 * RetryStrategy from the Container; when one is bound, it wraps an OperationFactory in an
 * OperationRunner so that the request and HttpOperation are built inside create(), and otherwise
 * it builds one HttpOperation at once. Both branches assemble the same request: JSON Accept and
 * Content-Type headers and the base URL resolved through the container's settings, permaLink,
 * userId and sometimes favoriteId as path segments, and schedulers, queue, client, tracker and
 * RequestMapper taken from the container with no qualifier. The two branches repeat the same
 * builder chain, so a change to one must be made to both.
 */
package com.mibenor.sendsecure.favorites;

import com.dralanor.inject.Container;
import com.dralanor.scratch.core.task.retry.RetryStrategy;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.HttpOperation;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.OperationRunner;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.toolkit.request.RequestBuilder;
import com.dralanor.scratch.core.http.UrlComponent;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.ResponseConverter;
import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.mibenor.sendsecure.model.FavoriteBodySerializer;
import com.mibenor.sendsecure.model.FavoritesResponse;
import com.mibenor.sendsecure.model.FavoritesResponseSerializer;

public final class FavoritesApiImpl implements FavoritesApi {
  /**
   * The source of every collaborator and of the settings used to resolve header values and the
   * base URL; lookups are made on every call rather than kept.
   */
  private final Container injector;
  /**
   * Passed through the settings resolver each time an operation is built, so the resolved value is
   * taken at build time.
   */
  private String baseUrl;

  public FavoritesApiImpl(Container injector, String baseUrl) {
    this.injector = injector;
    this.baseUrl = baseUrl;
  }

  /**
   * Prefers a FavoritesResponseSerializer from the container and makes a new one when the lookup
   * gives null; it is the response converter for every call that returns FavoritesResponse.
   */
  private FavoritesResponseSerializer getHeaderProvider() {
    FavoritesResponseSerializer serializer;
    serializer = this.injector.get(FavoritesResponseSerializer.class);
    if (serializer == null) {
      serializer = new FavoritesResponseSerializer();
    }
    return serializer;
  }

  /**
   * Same lookup-then-fallback as getHeaderProvider, for the serializer that writes a FavoriteBody
   * into request bodies.
   */
  private FavoriteBodySerializer getBodySerializer() {
    FavoriteBodySerializer serializer;
    serializer = this.injector.get(FavoriteBodySerializer.class);
    if (serializer == null) {
      serializer = new FavoriteBodySerializer();
    }
    return serializer;
  }

  @Override
  public Operation<FavoritesResponse> getFavorites(final String permaLink, final String userId) {
    // Qualifier.none() is shared by every lookup below, including those made later inside
    // create().
    final Qualifier qualifier = Qualifier.none();
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);
    // Raw type so that either an OperationRunner or an HttpOperation can be stored; it is returned
    // as the declared Operation type.
    Operation operation;
    // A null lookup means no strategy is bound, which selects the single-operation branch.
    if (retryStrategy != null) {
      // The runner receives a factory and the RetryStrategy rather than a built operation; every
      // call to create() builds a new RequestBuilder and HttpOperation and reads the container
      // again, and the arguments are final so the anonymous class can capture them.
      operation = new OperationRunner<>(new OperationRunner.OperationFactory<FavoritesResponse>() {
        @Override
        public Operation<FavoritesResponse> create() {
          // The param calls fill the path placeholders as PATH_SEGMENT values, so permaLink acme
          // and userId 7 give /enterprises/acme/users/7/favorites; Content-Type is set even though
          // this GET carries no body.
          final RequestBuilder requestBuilder = RequestBuilder.get("/enterprises/{permaLink}/users/{userId}/favorites")
            .header("Accept", injector.getSettings().resolve("application/json"))
            .header("Content-Type", injector.getSettings().resolve("application/json"))
            .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
            .param("userId", userId, UrlComponent.PATH_SEGMENT)
            .withContainer(injector);
          return HttpOperation.<FavoritesResponse>builder()
            .url(injector.getSettings().resolve(baseUrl))
            .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
            .operationQueue(injector.get(OperationQueue.class, qualifier))
            .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
            .httpClient(injector.get(HttpClient.class, qualifier))
            .tracker(injector.get(Tracker.class, qualifier))
            .request(requestBuilder)
            .converter(getHeaderProvider())
            .requestMapper(injector.get(RequestMapper.class, qualifier))
            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        }
      }, retryStrategy);
    } else {
      // Without a retry strategy, the request is built immediately and only once, with the same
      // values as create() above.
      final RequestBuilder requestBuilder = RequestBuilder.get("/enterprises/{permaLink}/users/{userId}/favorites")
        .header("Accept", this.injector.getSettings().resolve("application/json"))
        .header("Content-Type", this.injector.getSettings().resolve("application/json"))
        .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
        .param("userId", userId, UrlComponent.PATH_SEGMENT)
        .withContainer(injector);
      operation = HttpOperation.<FavoritesResponse>builder()
        .url(this.injector.getSettings().resolve(baseUrl))
        .callbackScheduler(this.injector.get(CallbackScheduler.class, qualifier))
        .operationQueue(this.injector.get(OperationQueue.class, qualifier))
        .dispatchScheduler(this.injector.get(DispatchScheduler.class, qualifier))
        .httpClient(this.injector.get(HttpClient.class, qualifier))
        .tracker(this.injector.get(Tracker.class, qualifier))
        .request(requestBuilder)
        .converter(getHeaderProvider())
        .requestMapper(this.injector.get(RequestMapper.class, qualifier))
        .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    }
    // Either an OperationRunner or a single HttpOperation; the caller sees only
    // Operation<FavoritesResponse>.
    return operation;
  }

  @Override
  public Operation<FavoritesResponse> addFavorite(final String permaLink,
      final String userId, final com.mibenor.sendsecure.model.FavoriteBody favorite) {
    final Qualifier qualifier = Qualifier.none();
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);
    Operation operation;
    if (retryStrategy != null) {
      operation = new OperationRunner<>(new OperationRunner.OperationFactory<FavoritesResponse>() {
        @Override
        public Operation<FavoritesResponse> create() {
          // post is used here where getFavorites uses get; this is the request that carries a
          // body.
          final RequestBuilder requestBuilder = RequestBuilder.post("/enterprises/{permaLink}/users/{userId}/favorites")
            .header("Accept", injector.getSettings().resolve("application/json"))
            .header("Content-Type", injector.getSettings().resolve("application/json"))
            .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
            .param("userId", userId, UrlComponent.PATH_SEGMENT)
            .body(getBodySerializer().buildBody(favorite, "application/json", false, true))
            .withContainer(injector);
          return HttpOperation.<FavoritesResponse>builder()
            .url(injector.getSettings().resolve(baseUrl))
            .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
            .operationQueue(injector.get(OperationQueue.class, qualifier))
            .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
            .httpClient(injector.get(HttpClient.class, qualifier))
            .tracker(injector.get(Tracker.class, qualifier))
            .request(requestBuilder)
            .converter(getHeaderProvider())
            .requestMapper(injector.get(RequestMapper.class, qualifier))
            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        }
      }, retryStrategy);
    } else {
      final RequestBuilder requestBuilder = RequestBuilder.post("/enterprises/{permaLink}/users/{userId}/favorites")
        .header("Accept", this.injector.getSettings().resolve("application/json"))
        .header("Content-Type", this.injector.getSettings().resolve("application/json"))
        .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
        .param("userId", userId, UrlComponent.PATH_SEGMENT)
        .body(getBodySerializer().buildBody(favorite, "application/json", false, true))
        .withContainer(injector);
      operation = HttpOperation.<FavoritesResponse>builder()
        .url(this.injector.getSettings().resolve(baseUrl))
        .callbackScheduler(this.injector.get(CallbackScheduler.class, qualifier))
        .operationQueue(this.injector.get(OperationQueue.class, qualifier))
        .dispatchScheduler(this.injector.get(DispatchScheduler.class, qualifier))
        .httpClient(this.injector.get(HttpClient.class, qualifier))
        .tracker(this.injector.get(Tracker.class, qualifier))
        .request(requestBuilder)
        .converter(getHeaderProvider())
        .requestMapper(this.injector.get(RequestMapper.class, qualifier))
        .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    }
    return operation;
  }

  @Override
  public Operation<Void> removeFavorite(final String permaLink, final String userId,
      final String favoriteId) {
    final Qualifier qualifier = Qualifier.none();
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);
    Operation operation;
    if (retryStrategy != null) {
      // The factory is typed Void to match the Operation<Void> result.
      operation = new OperationRunner<>(new OperationRunner.OperationFactory<Void>() {
        @Override
        public Operation<Void> create() {
          // delete with an extra favoriteId segment; no body is sent.
          final RequestBuilder requestBuilder = RequestBuilder.delete("/enterprises/{permaLink}/users/{userId}/favorites/{favoriteId}")
            .header("Accept", injector.getSettings().resolve("application/json"))
            .header("Content-Type", injector.getSettings().resolve("application/json"))
            .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
            .param("userId", userId, UrlComponent.PATH_SEGMENT)
            .param("favoriteId", favoriteId, UrlComponent.PATH_SEGMENT)
            .withContainer(injector);
          return HttpOperation.<Void>builder()
            .url(injector.getSettings().resolve(baseUrl))
            .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
            .operationQueue(injector.get(OperationQueue.class, qualifier))
            .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
            .httpClient(injector.get(HttpClient.class, qualifier))
            .tracker(injector.get(Tracker.class, qualifier))
            .request(requestBuilder)
            .converter((ResponseConverter<Void>) null)
            .requestMapper(injector.get(RequestMapper.class, qualifier))
            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        }
      }, retryStrategy);
    } else {
      // Built once, like the other non-retry branches, with favoriteId as a third path segment.
      final RequestBuilder requestBuilder = RequestBuilder.delete("/enterprises/{permaLink}/users/{userId}/favorites/{favoriteId}")
        .header("Accept", this.injector.getSettings().resolve("application/json"))
        .header("Content-Type", this.injector.getSettings().resolve("application/json"))
        .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
        .param("userId", userId, UrlComponent.PATH_SEGMENT)
        .param("favoriteId", favoriteId, UrlComponent.PATH_SEGMENT)
        .withContainer(injector);
      operation = HttpOperation.<Void>builder()
        .url(this.injector.getSettings().resolve(baseUrl))
        .callbackScheduler(this.injector.get(CallbackScheduler.class, qualifier))
        .operationQueue(this.injector.get(OperationQueue.class, qualifier))
        .dispatchScheduler(this.injector.get(DispatchScheduler.class, qualifier))
        .httpClient(this.injector.get(HttpClient.class, qualifier))
        .tracker(this.injector.get(Tracker.class, qualifier))
        .request(requestBuilder)
        .converter((ResponseConverter<Void>) null)
        .requestMapper(this.injector.get(RequestMapper.class, qualifier))
        .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    }
    return operation;
  }

  @Override
  public Operation<FavoritesResponse> updateFavorite(final String permaLink,
      final String userId, final String favoriteId,
      final com.mibenor.sendsecure.model.FavoriteBody favorite) {
    final Qualifier qualifier = Qualifier.none();
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);
    Operation operation;
    if (retryStrategy != null) {
      operation = new OperationRunner<>(new OperationRunner.OperationFactory<FavoritesResponse>() {
        @Override
        public Operation<FavoritesResponse> create() {
          // put with the favoriteId segment and a body; the response is parsed like the other
          // calls.
          final RequestBuilder requestBuilder = RequestBuilder.put("/enterprises/{permaLink}/users/{userId}/favorites/{favoriteId}")
            .header("Accept", injector.getSettings().resolve("application/json"))
            .header("Content-Type", injector.getSettings().resolve("application/json"))
            .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
            .param("userId", userId, UrlComponent.PATH_SEGMENT)
            .param("favoriteId", favoriteId, UrlComponent.PATH_SEGMENT)
            .body(getBodySerializer().buildBody(favorite, "application/json", false, true))
            .withContainer(injector);
          return HttpOperation.<FavoritesResponse>builder()
            .url(injector.getSettings().resolve(baseUrl))
            .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
            .operationQueue(injector.get(OperationQueue.class, qualifier))
            .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
            .httpClient(injector.get(HttpClient.class, qualifier))
            .tracker(injector.get(Tracker.class, qualifier))
            .request(requestBuilder)
            .converter(getHeaderProvider())
            .requestMapper(injector.get(RequestMapper.class, qualifier))
            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        }
      }, retryStrategy);
    } else {
      // Same request as the retry branch, built once, with both the favoriteId segment and the
      // body.
      final RequestBuilder requestBuilder = RequestBuilder.put("/enterprises/{permaLink}/users/{userId}/favorites/{favoriteId}")
        .header("Accept", this.injector.getSettings().resolve("application/json"))
        .header("Content-Type", this.injector.getSettings().resolve("application/json"))
        .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
        .param("userId", userId, UrlComponent.PATH_SEGMENT)
        .param("favoriteId", favoriteId, UrlComponent.PATH_SEGMENT)
        .body(getBodySerializer().buildBody(favorite, "application/json", false, true))
        .withContainer(injector);
      operation = HttpOperation.<FavoritesResponse>builder()
        .url(this.injector.getSettings().resolve(baseUrl))
        .callbackScheduler(this.injector.get(CallbackScheduler.class, qualifier))
        .operationQueue(this.injector.get(OperationQueue.class, qualifier))
        .dispatchScheduler(this.injector.get(DispatchScheduler.class, qualifier))
        .httpClient(this.injector.get(HttpClient.class, qualifier))
        .tracker(this.injector.get(Tracker.class, qualifier))
        .request(requestBuilder)
        .converter(getHeaderProvider())
        .requestMapper(this.injector.get(RequestMapper.class, qualifier))
        .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    }
    return operation;
  }
}
