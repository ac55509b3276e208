package com.mibenor.sendsecure.favorites;

import com.dralanor.inject.f;
import com.dralanor.scratch.core.task.retry.c_2;
import com.dralanor.scratch.core.operation.e;
import com.dralanor.scratch.core.operation.h;
import com.dralanor.scratch.core.operation.k;
import com.dralanor.scratch.core.operation.m;
import com.dralanor.scratch.core.operation.o;
import com.dralanor.scratch.core.operation.p;
import com.mibenor.sendsecure.model.FavoriteBodySerializer;
import com.mibenor.sendsecure.model.FavoritesResponse;
import com.mibenor.sendsecure.model.FavoritesResponseSerializer;

/**
 * Each method builds the request in one of two ways: when a retry strategy is bound, the request
 * is built inside a factory that the retry wrapper calls, so every attempt gets a new builder and
 * operation; otherwise one operation is built right away. Both branches must stay identical apart
 * from that.
 */
public final class FavoritesApiImpl implements FavoritesApi {
  private final f injector;
  private String baseUrl;

  public FavoritesApiImpl(f injector, String baseUrl) {
    this.injector = injector;
    this.baseUrl = baseUrl;
  }

  /**
   * Despite its name, returns the response serializer; an instance is created when the injector
   * has none.
   */
  private FavoritesResponseSerializer getHeaderProvider() {
    FavoritesResponseSerializer serializer;
    serializer = this.injector.b(FavoritesResponseSerializer.class);
    if (serializer == null) {
      serializer = new FavoritesResponseSerializer();
    }
    return serializer;
  }

  /**
   * Falls back to a new serializer when the injector has none bound.
   */
  private FavoriteBodySerializer getBodySerializer() {
    FavoriteBodySerializer serializer;
    serializer = this.injector.b(FavoriteBodySerializer.class);
    if (serializer == null) {
      serializer = new FavoriteBodySerializer();
    }
    return serializer;
  }

  @Override
  public m<FavoritesResponse> getFavorites(final String permaLink, final String userId) {
    // The same qualifier is used for every lookup, so the retry strategy and operation parts come
    // from one binding set.
    final com.dralanor.b.a.c.a_2 qualifier = com.dralanor.b.a.c.a_2.a();
    c_2 retryStrategy = this.injector.b(c_2.class, qualifier);
    m operation;
    if (retryStrategy != null) {
      operation = new o<>(new o.a_2<FavoritesResponse>() {
        @Override
        public m<FavoritesResponse> a() {
          // Placeholders in the path are filled from the PATH_SEGMENT parameters added below;
          // names must match exactly.
          final com.dralanor.b.b.b_2 requestBuilder = com.dralanor.b.b.b_2.a("/enterprises/{permaLink}/users/{userId}/favorites")
            .a("Accept", injector.b().a("application/json"))
            .a("Content-Type", injector.b().a("application/json"))
            .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
            .a("userId", userId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
            .a(injector);
          // Setters are positional builder calls; their order matches the other methods and should
          // be kept aligned.
          return h.<FavoritesResponse>n()
            .a(injector.b().a(baseUrl))
            .a(injector.b(k.class, qualifier))
            .a(injector.b(p.class, qualifier))
            .a(injector.b(e.class, qualifier))
            .a(injector.b(com.dralanor.scratch.core.h.m.class, qualifier))
            .a(injector.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
            .a(requestBuilder)
            .a(getHeaderProvider())
            .a(injector.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
            .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
            .a();
        }
      }, retryStrategy);
    } else {
      final com.dralanor.b.b.b_2 requestBuilder = com.dralanor.b.b.b_2.a("/enterprises/{permaLink}/users/{userId}/favorites")
        .a("Accept", this.injector.b().a("application/json"))
        .a("Content-Type", this.injector.b().a("application/json"))
        .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
        .a("userId", userId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
        .a(injector);
      operation = h.<FavoritesResponse>n()
        .a(this.injector.b().a(baseUrl))
        .a(this.injector.b(k.class, qualifier))
        .a(this.injector.b(p.class, qualifier))
        .a(this.injector.b(e.class, qualifier))
        .a(this.injector.b(com.dralanor.scratch.core.h.m.class, qualifier))
        .a(this.injector.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
        .a(requestBuilder)
        .a(getHeaderProvider())
        .a(this.injector.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
        .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
        .a();
    }
    return operation;
  }

  @Override
  public m<FavoritesResponse> addFavorite(final String permaLink,
      final String userId, final com.mibenor.sendsecure.model.FavoriteBody favorite) {
    final com.dralanor.b.a.c.a_2 qualifier = com.dralanor.b.a.c.a_2.a();
    c_2 retryStrategy = this.injector.b(c_2.class, qualifier);
    m operation;
    if (retryStrategy != null) {
      operation = new o<>(new o.a_2<FavoritesResponse>() {
        @Override
        public m<FavoritesResponse> a() {
          // b_2.b is used here where getFavorites uses b_2.a; this is the request that carries a
          // body.
          final com.dralanor.b.b.b_2 requestBuilder = com.dralanor.b.b.b_2.b("/enterprises/{permaLink}/users/{userId}/favorites")
            .a("Accept", injector.b().a("application/json"))
            .a("Content-Type", injector.b().a("application/json"))
            .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
            .a("userId", userId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
            .a(getBodySerializer().buildBody(favorite, "application/json", false, true))
            .a(injector);
          return h.<FavoritesResponse>n()
            .a(injector.b().a(baseUrl))
            .a(injector.b(k.class, qualifier))
            .a(injector.b(p.class, qualifier))
            .a(injector.b(e.class, qualifier))
            .a(injector.b(com.dralanor.scratch.core.h.m.class, qualifier))
            .a(injector.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
            .a(requestBuilder)
            .a(getHeaderProvider())
            .a(injector.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
            .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
            .a();
        }
      }, retryStrategy);
    } else {
      final com.dralanor.b.b.b_2 requestBuilder = com.dralanor.b.b.b_2.b("/enterprises/{permaLink}/users/{userId}/favorites")
        .a("Accept", this.injector.b().a("application/json"))
        .a("Content-Type", this.injector.b().a("application/json"))
        .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
        .a("userId", userId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
        .a(getBodySerializer().buildBody(favorite, "application/json", false, true))
        .a(injector);
      operation = h.<FavoritesResponse>n()
        .a(this.injector.b().a(baseUrl))
        .a(this.injector.b(k.class, qualifier))
        .a(this.injector.b(p.class, qualifier))
        .a(this.injector.b(e.class, qualifier))
        .a(this.injector.b(com.dralanor.scratch.core.h.m.class, qualifier))
        .a(this.injector.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
        .a(requestBuilder)
        .a(getHeaderProvider())
        .a(this.injector.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
        .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
        .a();
    }
    return operation;
  }

  @Override
  public m<Void> removeFavorite(final String permaLink, final String userId,
      final String favoriteId) {
    final com.dralanor.b.a.c.a_2 qualifier = com.dralanor.b.a.c.a_2.a();
    c_2 retryStrategy = this.injector.b(c_2.class, qualifier);
    m operation;
    if (retryStrategy != null) {
      operation = new o<>(new o.a_2<Void>() {
        @Override
        public m<Void> a() {
          // b_2.d with an extra favoriteId segment; no body is sent.
          final com.dralanor.b.b.b_2 requestBuilder = com.dralanor.b.b.b_2.d("/enterprises/{permaLink}/users/{userId}/favorites/{favoriteId}")
            .a("Accept", injector.b().a("application/json"))
            .a("Content-Type", injector.b().a("application/json"))
            .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
            .a("userId", userId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
            .a("favoriteId", favoriteId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
            .a(injector);
          return h.<Void>n()
            .a(injector.b().a(baseUrl))
            .a(injector.b(k.class, qualifier))
            .a(injector.b(p.class, qualifier))
            .a(injector.b(e.class, qualifier))
            .a(injector.b(com.dralanor.scratch.core.h.m.class, qualifier))
            .a(injector.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
            .a(requestBuilder)
            .a(null)
            .a(injector.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
            .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
            .a();
        }
      }, retryStrategy);
    } else {
      final com.dralanor.b.b.b_2 requestBuilder = com.dralanor.b.b.b_2.d("/enterprises/{permaLink}/users/{userId}/favorites/{favoriteId}")
        .a("Accept", this.injector.b().a("application/json"))
        .a("Content-Type", this.injector.b().a("application/json"))
        .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
        .a("userId", userId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
        .a("favoriteId", favoriteId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
        .a(injector);
      operation = h.<Void>n()
        .a(this.injector.b().a(baseUrl))
        .a(this.injector.b(k.class, qualifier))
        .a(this.injector.b(p.class, qualifier))
        .a(this.injector.b(e.class, qualifier))
        .a(this.injector.b(com.dralanor.scratch.core.h.m.class, qualifier))
        .a(this.injector.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
        .a(requestBuilder)
        .a(null)
        .a(this.injector.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
        .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
        .a();
    }
    return operation;
  }

  @Override
  public m<FavoritesResponse> updateFavorite(final String permaLink,
      final String userId, final String favoriteId,
      final com.mibenor.sendsecure.model.FavoriteBody favorite) {
    final com.dralanor.b.a.c.a_2 qualifier = com.dralanor.b.a.c.a_2.a();
    c_2 retryStrategy = this.injector.b(c_2.class, qualifier);
    m operation;
    if (retryStrategy != null) {
      operation = new o<>(new o.a_2<FavoritesResponse>() {
        @Override
        public m<FavoritesResponse> a() {
          // b_2.c with the favoriteId segment and a body; the response is parsed like the other
          // calls.
          final com.dralanor.b.b.b_2 requestBuilder = com.dralanor.b.b.b_2.c("/enterprises/{permaLink}/users/{userId}/favorites/{favoriteId}")
            .a("Accept", injector.b().a("application/json"))
            .a("Content-Type", injector.b().a("application/json"))
            .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
            .a("userId", userId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
            .a("favoriteId", favoriteId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
            .a(getBodySerializer().buildBody(favorite, "application/json", false, true))
            .a(injector);
          return h.<FavoritesResponse>n()
            .a(injector.b().a(baseUrl))
            .a(injector.b(k.class, qualifier))
            .a(injector.b(p.class, qualifier))
            .a(injector.b(e.class, qualifier))
            .a(injector.b(com.dralanor.scratch.core.h.m.class, qualifier))
            .a(injector.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
            .a(requestBuilder)
            .a(getHeaderProvider())
            .a(injector.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
            .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
            .a();
        }
      }, retryStrategy);
    } else {
      final com.dralanor.b.b.b_2 requestBuilder = com.dralanor.b.b.b_2.c("/enterprises/{permaLink}/users/{userId}/favorites/{favoriteId}")
        .a("Accept", this.injector.b().a("application/json"))
        .a("Content-Type", this.injector.b().a("application/json"))
        .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
        .a("userId", userId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
        .a("favoriteId", favoriteId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
        .a(getBodySerializer().buildBody(favorite, "application/json", false, true))
        .a(injector);
      operation = h.<FavoritesResponse>n()
        .a(this.injector.b().a(baseUrl))
        .a(this.injector.b(k.class, qualifier))
        .a(this.injector.b(p.class, qualifier))
        .a(this.injector.b(e.class, qualifier))
        .a(this.injector.b(com.dralanor.scratch.core.h.m.class, qualifier))
        .a(this.injector.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
        .a(requestBuilder)
        .a(getHeaderProvider())
        .a(this.injector.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
        .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
        .a();
    }
    return operation;
  }
}
