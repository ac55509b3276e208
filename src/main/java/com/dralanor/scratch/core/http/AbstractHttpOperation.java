/*
 * Runs one HTTP request as a queued operation and turns its outcome into a Result. start hands the
 * operation to the callback scheduler, and execute then loads extra headers (through the tracker,
 * when there is one), builds an HttpCall from the subclass's method, path, parameters and body,
 * and runs it. Full responses are parsed on the operation queue, while error metadata is either
 * retried or mapped straight to a result. Between steps, shouldAbort checks for cancellation, and
 * cancel tears down the call and any response being parsed; the call, headers and response fields
 * are shared between these steps and cancel.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.CoreException;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.http.mapper.SingletonRequestMapper;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonException;
import com.dralanor.scratch.core.observable.Actions;
import com.dralanor.scratch.core.operation.BaseOperation;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.ConversionError;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.core.operation.ResponseParseError;
import com.dralanor.scratch.core.operation.ScratchError;
import com.dralanor.scratch.core.operation.Task;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses must supply getPath and parse, and may override getMethod, getParameters, getBody and
 * onFinished to shape the request.
 */
public abstract class AbstractHttpOperation<T> extends BaseOperation<T> {
    /**
     * Receives the header map that fetchThenRun copies into the request before building the call.
     */
    public interface HeadersCallback {
        void onHeaders(Map<String, String> headers);
    }

    /**
     * Passed unchanged to whichever HttpClient factory method builds the call.
     */
    public enum CachePolicy {
        USE_PROTOCOL_CACHE_POLICY,
        RELOAD_IGNORING_CACHE_DATA,
    }

    /**
     * Used only by start, which hands this operation to it.
     */
    private final CallbackScheduler scheduler;
    protected final boolean retryable;
    protected HttpClient client;
    protected String url;
    protected HttpCall call;
    /**
     * Maps non-success metadata from onError to a result; setInterceptor rejects null.
     */
    protected RequestMapper interceptor = new SingletonRequestMapper();
    /**
     * Copy of the loaded headers, written under the instance lock in fetchThenRun; it is null
     * until headers arrive, which toString shows.
     */
    private Map<String, String> headers;
    /**
     * Must not be null, since isSuccess calls it directly; the default treats only 2xx as success.
     */
    private StatusCodeChecker statusChecker = new DefaultStatusCodeChecker();
    protected final Tracker tracker;
    protected int timeout;
    /**
     * Set only for successful responses in parseHttpResponse, so that cancel can reach a response
     * while it is being parsed.
     */
    protected CancellableHttpResponse response;
    protected CachePolicy cachePolicy;
    /**
     * Not assigned in this class, so it stays false unless a subclass sets it; HEAD calls do not
     * receive it.
     */
    protected boolean cacheEnabled;

    public AbstractHttpOperation(String url, CallbackScheduler scheduler, OperationQueue queue, DispatchScheduler callbackDispatcher, HttpClient client, Tracker tracker, int timeout, CachePolicy cachePolicy, boolean retryable) {
        super(queue, callbackDispatcher);
        this.scheduler = scheduler;
        this.client = client;
        this.url = url;
        this.tracker = tracker;
        this.timeout = timeout;
        this.cachePolicy = cachePolicy;
        this.retryable = retryable;
    }

    /**
     * Any status the checker does not report as SUCCESS, including its other values, counts as
     * failure.
     */
    private boolean isSuccess(int statusCode) {
        Result.ResultStatus status = statusChecker.checkStatus(statusCode);

        return status == Result.ResultStatus.SUCCESS;
    }

    /**
     * Reached from onError when the metadata has a success status; the wrapper gives parse no
     * headers and no raw stream. A JsonException becomes a ResponseParseError, and any other
     * CoreException becomes a ConversionError carrying the request description.
     */
    private Result<T> parseResult(HttpMetadata metadata) {
        ResponseWrapper wrapper = new ResponseWrapper(metadata);
        try {
            return parse(wrapper);
        } catch (JsonException ex) {
            return jsonErrorResult(ex);
        } catch (CoreException ex) {
            String errorText = describeError(wrapper);
            return errorResult(new HttpException(errorText, ex));
        }
    }

    /**
     * Reads call, so it is only valid once fetchThenRun has built the call; the text spans three
     * labelled lines after the heading.
     */
    private String describeError(HttpResponse response) {
        String errorText = "Error while converting http response.\n" +
                "HttpRequestUrl: " + call.getUrl() + "\n" +
                "HttpRequestMethod: " + call.getMethod() + "\n" +
                "ResponseStatusCode: " + response.getStatusCode();
        return errorText;
    }

    /**
     * When cancelled and no result has been dispatched yet, this completes with a cancelled
     * result, so listeners still hear back exactly at the step where work stops.
     */
    private boolean shouldAbort() {
        boolean aborted = cancelled.get();

        if (aborted && !dispatched.get()) {
            complete(createCancelledResult());
        }

        return aborted;
    }

    /**
     * Plain concatenation with no separator inserted, so the base and the relative path must
     * supply the slash between them; a null base counts as empty, leaving just the path.
     */
    private String buildUrl() {
        String path = getPath();

        // Relative paths are resolved against the base URL.
        if (UrlPaths.isRelative(path)) {
            return StringUtils.emptyIfNull(this.url) + path;
        }

        return path;
    }

    /**
     * The error carries the status code and raw body text; for example, a 404 with body "missing"
     * yields ScratchError(404, "missing"). Override to map specific statuses differently.
     */
    protected Result<T> resultForStatus(int statusCode, HttpResponse response) {
        Result<T> result = newResult();
        result.setErrors(new ScratchError(statusCode, response.getBody()));

        return result;
    }

    protected Result<T> errorResult(HttpException exception) {
        Result<T> result = newResult();
        result.setErrors(new ConversionError(exception));

        return result;
    }

    protected Result<T> jsonErrorResult(JsonException exception) {
        Result<T> result = newResult();
        result.setErrors(new ResponseParseError(exception));

        return result;
    }

    /**
     * Synchronized on the same object as the block that assigns call in fetchThenRun, so cancel
     * sees either no call or a finished assignment. If no call exists yet, only the flag is set,
     * and the next shouldAbort check completes the cancelled result.
     */
    @Override
    public synchronized void cancel() {
        if (call != null) {
            call.cancel();
        }

        Actions.runIfPresent(response);

        super.cancel();
    }

    public void setInterceptor(RequestMapper interceptor) {
        Validate.notNull(interceptor);
        this.interceptor = interceptor;
    }

    /**
     * Success responses are parsed immediately; others are turned into errors by the interceptor.
     */
    protected void dispatchResponse(HttpMetadata metadata) {
        // Runs on the HTTP callback thread rather than the operation queue; a success status still
        // reaches parse through ResponseWrapper.
        if (isSuccess(metadata.getStatusCode())) {
            complete(parseResult(metadata));
        } else {
            complete(interceptor.map(metadata));
        }
    }

    /**
     * Parsing runs as a queue task at this operation's priority. Cancellation is checked again
     * when the task runs, so a cancel that lands between the response and the task yields a
     * cancelled result instead of parsing.
     */
    protected void enqueueResult(final HttpResponse httpResponse) {
        queue.schedule(new Task() {
            @Override
            public Priority getPriority() {
                return priority;
            }

            @Override
            public void run() {
                Result<T> result = isCancelled() ? createCancelledResult() : parseHttpResponse(httpResponse);
                complete(result);
            }
        });
    }

    public void setStatusChecker(StatusCodeChecker statusChecker) {
        this.statusChecker = statusChecker;
    }

    /**
     * After headers arrive, abort is checked once more; if it holds, next never runs. The header
     * map is copied so later changes to the tracker's map cannot reach the request. Only GET
     * receives retryable, and HEAD gets neither body nor cacheEnabled. next runs outside the lock,
     * so cancel, which synchronizes on this object, can still proceed while the request is in
     * flight.
     */
    protected void fetchThenRun(final Runnable next) {
        final String fullUrl = buildUrl();
        final AbstractHttpOperation<T> lock = this;
        loadHeaders(fullUrl, new HeadersCallback() {
            @Override
            public void onHeaders(Map<String, String> headers) {
                if (!shouldAbort()) {
                    synchronized (lock) {
                        AbstractHttpOperation.this.headers = new HashMap<>(headers);

                        switch (getMethod()) {
                            case GET: {
                                call = client.createGet(fullUrl, getParameters(), AbstractHttpOperation.this.headers, timeout, cachePolicy, cacheEnabled, retryable);
                                break;
                            }
                            case POST:
                                call = client.createPost(fullUrl, getParameters(), AbstractHttpOperation.this.headers, getBody(), timeout, cachePolicy, cacheEnabled);
                                break;
                            case PUT:
                                call = client.createPut(fullUrl, getParameters(), AbstractHttpOperation.this.headers, getBody(), timeout, cachePolicy, cacheEnabled);
                                break;
                            case PATCH:
                                call = client.createPatch(fullUrl, getParameters(), AbstractHttpOperation.this.headers, getBody(), timeout, cachePolicy, cacheEnabled);
                                break;
                            case DELETE:
                                call = client.createDelete(fullUrl, getParameters(), AbstractHttpOperation.this.headers, getBody(), timeout, cachePolicy, cacheEnabled);
                                break;
                            case HEAD:
                                call = client.createHead(fullUrl, getParameters(), AbstractHttpOperation.this.headers, timeout, cachePolicy);
                                break;
                        }
                    }

                    next.run();
                }
            }
        });
    }

    /**
     * With a tracker, its result is delivered later as a queue task at this operation's priority;
     * without one, the callback runs at once on the calling thread with an empty map.
     */
    protected void loadHeaders(String urlHeader, final HeadersCallback callback) {
        if (tracker != null) {
            tracker.track(urlHeader, getParameters(), new Tracker.ResultCallback() {
                @Override
                public void onResult(final Map<String, String> map) {
                    queue.schedule(new Task() {
                        @Override
                        public Priority getPriority() {
                            return priority;
                        }

                        @Override
                        public void run() {
                            callback.onHeaders(map);
                        }
                    });
                }
            });
        } else {
            callback.onHeaders(Collections.<String, String>emptyMap());
        }
    }

    /**
     * False whenever there is no tracker. When true, startCall re-runs execute, repeating the
     * whole header-load and call sequence.
     */
    protected boolean isCacheValid(String urlHeader, HttpMetadata metadata, Map<String, String> headers) {
        return tracker != null && tracker.sendEvent(urlHeader, metadata.getStatusCode(), metadata.getBody(), headers);
    }

    /**
     * A success status wraps the response and stores it before parsing, so cancel can act on it;
     * any other status skips parsing and goes to resultForStatus. For example, 204 is parsed and
     * 500 becomes ScratchError(500, body).
     */
    protected Result<T> parseHttpResponse(HttpResponse response) {
        boolean success = isSuccess(response.getStatusCode());

        try {
            if (success) {
                this.response = new CancellableHttpResponse(response);
                return parse(this.response);
            } else {
                return resultForStatus(response.getStatusCode(), response);
            }
        } catch (JsonException ex) {
            return jsonErrorResult(ex);
        } catch (CoreException ex) {
            String errorText = describeError(response);
            return errorResult(new HttpException(errorText, ex));
        }
    }

    /**
     * May throw JsonException or CoreException; both are turned into error results by the callers.
     */
    protected abstract Result<T> parse(HttpResponse response);

    /**
     * Cancellation is checked before headers load, when they arrive, before startCall and before
     * onFinished; onFinished runs only after startCall has returned and the operation is still not
     * cancelled.
     */
    @Override
    protected void execute() {
        if (!shouldAbort()) {
            fetchThenRun(new Runnable() {
                @Override
                public void run() {
                    if (!shouldAbort()) {
                        startCall();
                        if (!shouldAbort()) {
                            onFinished();
                        }
                    }
                }
            });
        }
    }

    /**
     * Requires call to be set by fetchThenRun. Error metadata either triggers a fresh execute,
     * when isCacheValid agrees, or is completed right away; full responses go to the queue through
     * enqueueResult.
     */
    protected void startCall() {
        call.execute(new HttpCallback() {
            @Override
            public void onError(HttpMetadata metadata) {
                if (isCacheValid(call.getUrl(), metadata, headers)) {
                    execute();
                } else {
                    dispatchResponse(metadata);
                }
            }

            @Override
            public void onResponse(HttpResponse error) {
                enqueueResult(error);
            }
        });
    }

    /**
     * Returns a new empty map each time. It is called from loadHeaders, fetchThenRun and toString,
     * so overrides should return the same content on every call.
     */
    protected Map<String, Object> getParameters() {
        return new HashMap<>();
    }

    protected abstract String getPath();

    /**
     * Does no request work itself; it only schedules this operation.
     */
    @Override
    public synchronized void start() {
        scheduler.schedule(this);
    }

    protected HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    /**
     * Passed to the POST, PUT, PATCH and DELETE factories; null means no body.
     */
    protected HttpBody getBody() {
        return null;
    }

    /**
     * Hook run after startCall returns, skipped once cancelled.
     */
    protected void onFinished() {
    }

    /**
     * Calls buildUrl, getMethod and getParameters, so subclass overrides run here too.
     */
    @Override
    public String toString() {
        return "SCRATCHAbstractHttpOperation{" +
                "method=" + getMethod() +
                ", url='" + buildUrl() + '\'' +
                ", parameters='" + getParameters() + '\'' +
                ", headers='" + headers + '\'' +
                '}';
    }

    /**
     * Adapts error metadata to HttpResponse so parse can read it; getData returns the metadata's
     * JSON document, and there are no headers or raw stream.
     */
    private static class ResponseWrapper implements HttpResponse {
        private final HttpMetadata response;

        private ResponseWrapper(HttpMetadata response) {
            this.response = response;
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public String getBody() {
            return response.getBody();
        }

        @Override
        public InputStream getStream() {
            return null;
        }

        @Override
        public JsonDocument getData() {
            return response.getStream();
        }

        @Override
        public int getStatusCode() {
            return response.getStatusCode();
        }
    }
}
