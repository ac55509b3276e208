/*
 * Describes one HTTP call and runs it. Instances come only from the nested Builder, which copies
 * its fields in and puts a NoOpRequestListener and a UrlConnectionClient in place of a missing log
 * listener or client. execute validates the request, lets the auth listener and then the log
 * listener see it, and hands it to the HttpClient. It then logs the reply and converts it through
 * the transformer factory into a typed ResponseTransformer that carries the status and headers.
 * getEncodedUrl and getBodyBytes form-encode the query and body maps in UTF-8.
 */
package com.dralanor.http;

import com.dralanor.net.error.RequestException;
import com.dralanor.net.error.ServerException;
import com.dralanor.net.http.HttpClient;
import com.dralanor.net.http.HttpResponse;
import com.dralanor.net.http.UrlConnectionClient;
import com.dralanor.net.listener.NoOpRequestListener;
import com.dralanor.net.transform.ResponseTransformerFactory;
import com.dralanor.net.validation.RequestValidator;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * This class basically contains all the necessary information to perform the
 * request.
 */
public class Request {

	/**
	 * Chained setters store values and build copies them into a fresh Request, so one Builder can
	 * produce several Requests, though these share the same header and query maps.
	 */
	public static class Builder {

		private String url;
		private Class<?> clazz;
		private Map<String, String> queryParams;
		private Map<String, String> bodyParams;
		private Map<String, String> headers;
		/**
		 * Defaults carried into build are the GET method, no compression and retries enabled;
		 * timeout stays 0 and the other fields stay null unless set.
		 */
		private HttpMethod method = HttpMethod.GET;
		private byte[] body;
		private InputStream bodyInputStream;
		private String bodyContentType;
		private Compression compression = Compression.NONE;
		private String defaultResponseCharset;
		private RequestListener logStrategy;
		private RequestListener2 authStrategy;
		private ResponseTransformerFactory transformer;
		private HttpClient goRequestExecutor;
		private long timeout;
		private boolean retryEnabled = true;
		/**
		 * Flag is used to determine if the body length can be deduced or not.
		 */
		private boolean deduceBodyLength;

		private CacheMode cachePolicy;

		public Builder method(HttpMethod method) {
			this.method = method;
			return this;
		}

		public Builder transformer(ResponseTransformerFactory transformer) {
			this.transformer = transformer;
			return this;
		}

		public Builder clazz(Class<?> clazz) {
			this.clazz = clazz;
			return this;
		}

		public Builder url(String url) {
			this.url = url;
			return this;
		}

		/**
		 * The map is created on first use, and a repeated key replaces the earlier value; build
		 * hands this same map to the Request, so headers added after build also appear in requests
		 * already built.
		 */
		public Builder header(String key, String value) {
			if (headers == null) {
				headers = new HashMap<String, String>();
			}
			headers.put(key, value);
			return this;
		}


		/**
		 * Kept in a HashMap, so getEncodedUrl emits parameters in hash order rather than the order
		 * they were added, and a repeated key keeps only its last value.
		 */
		public Builder queryParam(String key, String value) {
			if (queryParams == null) {
				queryParams = new HashMap<String, String>();
			}
			queryParams.put(key, value);
			return this;
		}

		public Request build() {
			Request request = new Request();
			request.setUrl(url);
			request.setClazz(clazz);
			request.setQueryParams(queryParams);
			request.setBodyParams(bodyParams);
			request.setHeaders(headers);
			request.setMethod(method);
			request.setBody(body);
			request.setBodyInputStream(bodyInputStream);
			request.setBodyContentType(bodyContentType);
			request.setCompression(compression);
			request.setDefaultResponseCharset(defaultResponseCharset);
			// A no-op listener lets execute call logStrategy without a null check, while
			// authStrategy may stay null and is checked there instead.
			request.setLogStrategy(logStrategy == null ? new NoOpRequestListener() : logStrategy);
			request.setAuthStrategy(authStrategy);
			request.setTransformer(transformer);
			request.setGoRequestExecutor(goRequestExecutor == null ? new UrlConnectionClient() : goRequestExecutor);
			request.setTimeout(timeout);
			request.setDeduceBodyLength(deduceBodyLength);
			request.setCachePolicy(cachePolicy);
			request.setRetryEnabled(retryEnabled);
			return request;
		}
	}

	/**
	 * Joins entries as key=value pairs separated by '&', encoding each key and value with
	 * URLEncoder in UTF-8, and a null map yields an empty string; for example {"a b": "1&2"}
	 * becomes "a+b=1%262".
	 */
	private String encodeParams(Map<String, String> params) {
		String encodedParams = "";
		if (params != null) {
			StringBuilder builder = new StringBuilder();
			try {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
					builder.append('=');
					builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
					builder.append('&');
				}
				encodedParams = builder.toString();
				// Each entry leaves a trailing '&', so "a=1&b=2&" is cut to "a=1&b=2"; the length
				// test keeps an empty map from reaching charAt(-1).
				if (encodedParams.length() > 0 && encodedParams.charAt(encodedParams.length() - 1) == '&') {
					encodedParams = encodedParams.substring(0, encodedParams.length() - 1);
				}
			} catch (UnsupportedEncodingException uee) {
				// Every Java platform must support UTF-8, so this is rethrown unchecked rather
				// than declared.
				throw new RuntimeException("Encoding not supported: UTF-8", uee);
			}
		}
		return encodedParams;
	}

	/**
	 * @return null if the Request was cancelled
	 */
	public <T> ResponseTransformer<T> execute() throws RequestException, ServerException, InterruptedException {
		// Validation runs before any listener or network work, so a request it rejects is neither
		// logged nor sent.
		RequestValidator.validate(this);

		// The auth listener runs first, so anything it changes on this request is already in place
		// when the log listener and the client see it.
		if (authStrategy != null) {
			authStrategy.onRequest(this);
		}
		logStrategy.onRequest(this);

		HttpResponse httpResponse = goRequestExecutor.execute(this);
		// A cancelled request returns null here, before the response is logged or transformed.
		if (isCancelled()) {
			return null;
		}
		logStrategy.onResponse(this, httpResponse.getStatusCode(), httpResponse.getMessage(), httpResponse.getHeaders());
		// The cast is unchecked: T is whatever the caller asks for, so it must match what the
		// factory builds for clazz.
		@SuppressWarnings("unchecked")
		ResponseTransformer<T> goResponse = transformer.transform(httpResponse, clazz);

		// Checked again after transforming, so a cancel seen at this point also yields null
		// instead of a result.
		if (isCancelled()) {
			return null;
		}

		goResponse.setHeaderFields(httpResponse.getHeaders());
		goResponse.setStatusCode(httpResponse.getStatusCode());
		return goResponse;
	}

	private String url;
	private Class<?> clazz;
	private Map<String, String> queryParams;
	private Map<String, String> bodyParams;
	private Map<String, String> headers;
	private HttpMethod method;
	private byte[] body;
	private InputStream bodyInputStream;
	private String bodyContentType;
	private Compression compression = Compression.NONE;
	private String defaultResponseCharset;
	private RequestListener logStrategy;
	private RequestListener2 authStrategy;
	private ResponseTransformerFactory transformer;
	private HttpClient goRequestExecutor;

	private long timeout;
	/**
	 * Starts false; execute reads it through isCancelled after sending and again after
	 * transforming.
	 */
	private boolean cancelled = false;

	private CacheMode cachePolicy;
	private boolean retryEnabled = true;

	/**
	 * Flag is used to determine if the body length can be deduced or not.
	 */
	private boolean deduceBodyLength = false;

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public enum HttpMethod {
		GET, POST, DELETE, PUT, HEAD, PATCH
	}

	public enum CacheMode {
		USE_PROTOCOL_CACHE_POLICY, RELOAD_IGNORING_CACHE_DATA
	}

	public void setAuthStrategy(RequestListener2 authStrategy) {
		this.authStrategy = authStrategy;
	}

	public void setCachePolicy(CacheMode cachePolicy) {
		this.cachePolicy = cachePolicy;
	}

	public void setCompression(Compression compression) {
		this.compression = compression;
	}

	public void setMethod(HttpMethod method) {
		this.method = method;
	}

	public void setGoRequestExecutor(HttpClient goRequestExecutor) {
		this.goRequestExecutor = goRequestExecutor;
	}

	public void setLogStrategy(RequestListener logStrategy) {
		this.logStrategy = logStrategy;
	}

	public void setTransformer(ResponseTransformerFactory transformer) {
		this.transformer = transformer;
	}

	public void setBodyInputStream(InputStream bodyInputStream) {
		this.bodyInputStream = bodyInputStream;
	}

	public void setClazz(Class<?> clazz) {
		this.clazz = clazz;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Creates the map on first use; a Request from build may hold the Builder's own map, in which
	 * case the Builder sees the added header too.
	 */
	public void addHeader(String key, String value) {
		if (headers == null) {
			headers = new HashMap<>();
		}
		headers.put(key, value);
	}

	public void setQueryParams(Map<String, String> queryParams) {
		this.queryParams = queryParams;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}

	public void setDeduceBodyLength(boolean deduceBodyLength) {
		this.deduceBodyLength = deduceBodyLength;
	}

	public enum Compression {

		/**
		 * NONE carries null, so getValue returns null when no compression is requested, while GZIP
		 * and DEFLATE return "gzip" and "deflate".
		 */
		NONE(null), GZIP("gzip"), DEFLATE("deflate");

		private String value;

		Compression(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	public boolean isCancelled() {
		return cancelled;
	}

	private Request() {
	}

	public String getEncodedUrl() {
		StringBuilder sb = new StringBuilder(getUrl());
		if (getQueryParams() != null && !getQueryParams().isEmpty()) {
			sb.append("?");
			sb.append(encodeParams(getQueryParams()));
		}
		return sb.toString();
	}

	public void setBodyContentType(String bodyContentType) {
		this.bodyContentType = bodyContentType;
	}

	public void setBodyParams(Map<String, String> bodyParams) {
		this.bodyParams = bodyParams;
	}

	public void setRetryEnabled(boolean retryEnabled) {
		this.retryEnabled = retryEnabled;
	}

	public void setDefaultResponseCharset(String defaultResponseCharset) {
		this.defaultResponseCharset = defaultResponseCharset;
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	/**
	 * A raw body takes precedence, and bodyParams are used only when body is null and the map is
	 * non-empty; with neither, the result is an empty array, never null, and the input stream is
	 * not considered.
	 */
	public byte[] getBodyBytes() throws UnsupportedEncodingException {
		byte[] bodyBytes = new byte[0];
		if (getBody() != null) {
			bodyBytes = getBody();
		} else if (getBodyParams() != null && !getBodyParams().isEmpty()) {
			bodyBytes = encodeParams(getBodyParams()).getBytes("UTF-8");
		}
		return bodyBytes;
	}

	public String getUrl() {
		return url;
	}

	public Class<?> getClazz() {
		return clazz;
	}

	public Map<String, String> getQueryParams() {
		return queryParams;
	}

	public Map<String, String> getBodyParams() {
		return bodyParams;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public HttpMethod getMethod() {
		return method;
	}

	public byte[] getBody() {
		return body;
	}

	public InputStream getBodyInputStream() {
		return bodyInputStream;
	}


	public String getBodyContentType() {
		return bodyContentType;
	}

	public Compression getCompression() {
		return compression;
	}

	public RequestListener getLogStrategy() {
		return logStrategy;
	}

	public ResponseTransformerFactory getTransformer() {
		return transformer;
	}

	public long getTimeout() {
		return timeout;
	}

	public CacheMode getCachePolicy() {
		return cachePolicy;
	}

	public boolean isRetryEnabled() {
		return retryEnabled;
	}

	/**
	 * True only when a body stream is set and the deduce flag is on, so byte-array bodies never
	 * count.
	 */
	public boolean isBodyLengthDeducible() {
		return getBodyInputStream() != null && deduceBodyLength;
	}

	@Override
	public String toString() {
		// Calls getEncodedUrl, so it throws for a null url, and it decodes the body bytes with the
		// platform default charset.
		return "GoRequest{" +
				"encodedUrl='" + getEncodedUrl() + '\'' +
				", url='" + url + '\'' +
				", clazz=" + clazz +
				", queryParams=" + queryParams +
				", bodyParams=" + bodyParams +
				", headers=" + headers +
				", method=" + method +
				", body=" + (body == null ? "" : new String(body)) +
				", bodyInputStream=" + bodyInputStream +
				", bodyContentType='" + bodyContentType + '\'' +
				", defaultResponseCharset='" + defaultResponseCharset + '\'' +
				", logStrategy=" + logStrategy +
				", authStrategy=" + authStrategy +
				", transformer=" + transformer +
				", goRequestExecutor=" + goRequestExecutor +
				", timeout=" + timeout +
				", deduceBodyLength=" + deduceBodyLength +
				'}';
	}
}
