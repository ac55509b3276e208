/*
 * Starts a loopback HTTP server before each test that answers 200 with a JSON count only when the
 * path is /api/safeboxes and the Authorization-Token header is "token", and 404 with an error body
 * otherwise. run builds an HttpOperation whose callback, operation and dispatch schedulers are one
 * two-thread queue, and whose converter reads "count". It subscribes to the result publisher,
 * starts the operation and waits for the single Result. The tests vary only the path, and one
 * wraps the shared client in a proxy before calling run.
 */
package com.dralanor.scratch.core.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.DefaultHttpRequest;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.HttpResponse;
import com.dralanor.scratch.core.http.ResponseConverter;
import com.dralanor.scratch.core.http.okhttp.OkHttpRequestFactory;
import com.dralanor.scratch.core.http.proxy.HttpRequestFactoryProxy;
import com.dralanor.scratch.core.observable.Observable;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs HttpOperations on a ThreadPoolOperationQueue against a server on 127.0.0.1 and takes the
 * Result an observer receives.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpOperationTest {

    private HttpServer server;
    private ThreadPoolOperationQueue queue;
    /**
     * Set in the field initializer rather than in startServer; JUnit 4 makes a new instance per
     * test, so the proxy test's reassignment never leaks into other tests.
     */
    private HttpClient client = new OkHttpRequestFactory.Builder().build();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which run reads back through
        // getAddress().getPort(); a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Both conditions must hold, so "/api/missing" gets 404 even though the token is sent.
            boolean known = exchange.getRequestURI().getPath().equals("/api/safeboxes")
                    && "token".equals(exchange.getRequestHeaders().getFirst("Authorization-Token"));
            byte[] body = (known ? "{\"count\":3}" : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
            // The length passed is the UTF-8 byte count of the body, which is exactly what is
            // written next.
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        queue = new ThreadPoolOperationQueue(2, "test queue");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Result<Integer> run(final String path) throws InterruptedException {
        HttpOperation<Integer> operation = HttpOperation.<Integer>builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort())
                .callbackScheduler(queue).operationQueue(queue).dispatchScheduler(queue)
                .httpClient(client)
                .tracker(new Tracker() {
                    @Override
                    public void track(String url, Map<String, Object> parameters, ResultCallback callback) {
                        // Answers synchronously with the header map, which is where the "token"
                        // value the server checks comes from in this test.
                        callback.onResult(Collections.singletonMap("Authorization-Token", "token"));
                    }

                    @Override
                    public boolean sendEvent(String url, int statusCode, String body, Map<String, String> headers) {
                        return false;
                    }
                })
                .request(new DefaultHttpRequest() {
                    @Override
                    public String getUrl() {
                        // Only the path is returned; host and port come from the builder's url, so
                        // one server serves every test.
                        return path;
                    }
                })
                .converter(new ResponseConverter<Integer>() {
                    @Override
                    public Integer convert(HttpResponse response) {
                        // Reads the integer "count" from the JSON root, so the 200 body yields 3.
                        return response.getData().getRoot().getInt("count");
                    }
                })
                .build();
        // Capacity one: add throws IllegalStateException if a second result arrives before poll
        // takes the first.
        final BlockingQueue<Result<Integer>> received = new ArrayBlockingQueue<>(1);
        // Subscribed before start so the observer is already in place when the operation
        // publishes.
        operation.getResultPublisher().subscribe(new Observable.Consumer<Result<Integer>>() {
            @Override
            public void onNext(Observable.Subscription subscription, Result<Integer> result) {
                received.add(result);
            }
        });
        operation.start();
        // poll returns null after ten seconds without a result, so a stuck operation makes the
        // caller fail on result rather than hang.
        return received.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void successfulResponseIsParsedIntoTheResult() throws Exception {
        Result<Integer> result = run("/api/safeboxes");

        assertTrue(result.isSuccess());
        assertEquals(Integer.valueOf(3), result.getResult());
    }

    @Test
    public void requestsThroughAProxyReachTheClientItDecorates() throws Exception {
        // Replaced before run, whose builder reads the field, so this operation goes through the
        // proxy.
        client = new HttpRequestFactoryProxy(client);
        Result<Integer> result = run("/api/safeboxes");

        assertTrue(result.isSuccess());
        assertEquals(Integer.valueOf(3), result.getResult());
    }

    @Test
    public void errorStatusBecomesAnErrorResult() throws Exception {
        Result<Integer> result = run("/api/missing");

        assertFalse(result.isSuccess());
        assertEquals(1, result.getErrors().size());
        // The single error carries the server's 404 status as its code.
        assertEquals(404, result.getErrors().get(0).getCode());
    }
}
