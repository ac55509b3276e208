/*
 * Sends a Request through an HttpURLConnection opened by OkHttp, using a per-request clone of one
 * shared OkHttpClient so that timeouts and redirect flags stay local to that call. execute sets
 * the body framing and headers, writes a possibly compressed body for methods other than GET and
 * HEAD, and then reads the status. Codes below 100 or from 400 up are logged and thrown as
 * ServerException; other codes return an HttpResponse that owns the open stream. While a call is
 * in flight its connection sits in a synchronized map keyed by the request, and it is removed in
 * the finally block.
 */
package com.dralanor.net.http;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;
import com.dralanor.c.a.io.IoUtils;
import com.dralanor.http.Request;
import com.dralanor.net.error.RequestException;
import com.dralanor.net.error.ServerException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Implementation of an {@link HttpClient} using {@link HttpURLConnection}.
 */
public class UrlConnectionClient implements HttpClient {

    /**
     * Guarded by the synchronized put/remove methods; an entry exists only while execute runs.
     */
    private final Map<Request, HttpURLConnection> connections = new HashMap<Request, HttpURLConnection>();

    /**
     * Shared base client; never configured per request, only cloned.
     */
    private OkHttpClient delegate;
    /**
     * Optional response cache; null leaves the OkHttp client without one.
     */
    private Cache client;

    public UrlConnectionClient() {
        this(null);
    }

    public UrlConnectionClient(Cache client) {
        this.client = client;
        delegate = new OkHttpClient();
        if (client != null) {
            delegate.setCache(client);
        }
    }

    /**
     * Synchronized on this client, so concurrent executes can share the map.
     */
    private synchronized void putConnection(Request request, HttpURLConnection conn) {
        connections.put(request, conn);
    }

    private synchronized void removeConnection(Request request) {
        connections.remove(request);
    }

    /**
     * Clears the "Accept-Encoding" header for HEAD requests.
     */
    private void disableAcceptEncodingForHead(Request request, HttpURLConnection conn) {
        // Only HEAD requests are affected; other methods keep the default header.
        if (request.getMethod().equals(Request.HttpMethod.HEAD)) {
            conn.setRequestProperty("Accept-Encoding", "");
        }
    }

    /**
     * Apply request headers.
     */
    private void applyHeaders(Request request, HttpURLConnection connection) {
        // A null or empty header map adds nothing.
        if (request.getHeaders() != null && !request.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
    }

    private void applyContentType(Request request, HttpURLConnection connection) {
        if (request.getBodyContentType() != null) {
            // Runs after applyHeaders, so this value replaces any Content-Type set in the
            // request's own headers.
            connection.setRequestProperty("Content-Type", request.getBodyContentType());
        }
    }

    private void applyContentEncoding(Request request, HttpURLConnection connection) {
        // No Content-Encoding header when the compression or its value is null.
        String contentEncoding = request.getCompression() != null ? request.getCompression().getValue() : null;

        if (contentEncoding != null) {
            connection.setRequestProperty("Content-Encoding", contentEncoding);
        }
    }

    /**
     * Sends request using a {@link HttpURLConnection} handle.
     */
    @Override
    public HttpResponse execute(Request request) throws RequestException, ServerException, InterruptedException {
        // A request cancelled before sending returns null without opening a connection; a cancel
        // later also leaves the result null.
        if (request.isCancelled()) {
            return null;
        }

        HttpResponse response = null;

        HttpURLConnection conn = null;
        InputStream bodyInput = null;
        OutputStream bodyOutput = null;

        try {
            // Cloning keeps the timeout and redirect settings below out of the shared delegate.
            OkHttpClient requestClient = delegate.clone();
            requestClient.setFollowSslRedirects(request.isRetryEnabled());
            requestClient.setFollowRedirects(request.isRetryEnabled());

            // One value serves all three phases, in milliseconds: 10000 allows ten seconds each to
            // connect, read and write.
            requestClient.setConnectTimeout(request.getTimeout(), TimeUnit.MILLISECONDS);
            requestClient.setReadTimeout(request.getTimeout(), TimeUnit.MILLISECONDS);
            requestClient.setWriteTimeout(request.getTimeout(), TimeUnit.MILLISECONDS);

            conn = new OkUrlFactory(requestClient).open(new URL(request.getEncodedUrl()));

            conn.setRequestMethod(request.getMethod().name());

            // Registered before any I/O; the finally block removes it on every path.
            putConnection(request, conn);

            // Content-Length comes from the body stream's available() and is set only for an
            // uncompressed deducible body, since compression changes the sent length; it is added
            // to the request so that applyHeaders, called later, writes it.
            if (request.isBodyLengthDeducible() && (request.getCompression() == null || request.getCompression().getValue() == null)) {
                request.addHeader("Content-Length", Integer.valueOf(request.getBodyInputStream().available()).toString());
            } else {
                // Otherwise the body is streamed in 4096-byte chunks with no declared length.
                conn.setChunkedStreamingMode(4096);
            }

            applyHeaders(request, conn);
            applyContentType(request, conn);
            disableAcceptEncodingForHead(request, conn);
            applyContentEncoding(request, conn);

            // Caches are used for every policy except RELOAD_IGNORING_CACHE_DATA.
            conn.setUseCaches(request.getCachePolicy() != Request.CacheMode.RELOAD_IGNORING_CACHE_DATA);

            if (request.getMethod() != Request.HttpMethod.GET && request.getMethod() != Request.HttpMethod.HEAD) {
                bodyOutput = conn.getOutputStream();
                bodyInput = request.getBodyInputStream();

                if (bodyInput == null) {
                    // Falls back to the byte array when the request has no body stream.
                    bodyInput = new ByteArrayInputStream(request.getBodyBytes());
                }

                // Values other than GZIP and DEFLATE send the body uncompressed.
                if (request.getCompression() != null) switch (request.getCompression()) {
                    case GZIP:
                        bodyOutput = new GZIPOutputStream(bodyOutput);
                        break;
                    case DEFLATE:
                        bodyOutput = new DeflaterOutputStream(bodyOutput);
                        break;
                    default:
                        break;
                }

                IoUtils.copy(bodyInput, bodyOutput);
                // Closing the compressing stream writes its trailer before the response is read;
                // the finally block closes it again quietly.
                IoUtils.closeQuietly(bodyOutput);
            }

            if (!request.isCancelled()) {
                // HTTP_BAD_REQUEST is 400, so 404 throws ServerException(404), while a 302 that
                // was not followed returns as a normal response.
                if (conn.getResponseCode() < 100 || conn.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    InputStream is = conn.getErrorStream();
                    // The error stream may be null, giving an empty body.
                    byte[] bodyBytes = is != null ? IoUtils.toByteArray(is) : new byte[0];
                    request.getLogStrategy().onErrorResponse(request, conn.getResponseCode(), conn.getResponseMessage(), conn.getHeaderFields(), bodyBytes);

                    if (is != null) {
                        is.close();
                    }

                    // ServerException is not an IOException, so it bypasses the catches below but
                    // still runs the finally block.
                    throw new ServerException(conn.getResponseCode(), bodyBytes);
                } else {
                    // On success the stream is not closed here; HttpResponse.readBody closes it.
                    InputStream is = conn.getInputStream();

                    if (request.isCancelled()) {
                        // A cancel that arrives after the status is read closes the stream and
                        // leaves the result null.
                        is.close();
                    } else {
                        response = new HttpResponse(conn.getResponseCode(), conn.getResponseMessage(), is, conn.getHeaderFields());
                    }
                }
            }
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException extends InterruptedIOException, so this catch must stay first
            // or timeouts would surface as InterruptedException.
            request.getLogStrategy().onFailure(request, e);
            throw new RequestException("Unable to send request", e);
        } catch (InterruptedIOException e) {
            request.getLogStrategy().onRequestFailure(request, e);
            throw new InterruptedException(e.getMessage());
        } catch (IOException e) {
            request.getLogStrategy().onFailure(request, e);
            throw new RequestException("Unable to send request", e);
        } finally {
            // Runs on every exit, including thrown ServerException and the cancelled paths.
            removeConnection(request);

            IoUtils.closeQuietly(bodyInput);
            IoUtils.closeQuietly(bodyOutput);
        }

        return response;
    }
}
