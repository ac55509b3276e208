/*
 * Sends a request built with Request.Builder to a JDK HttpServer on a loopback port. The server is
 * created before each test and stopped after it. Its /echo context sends back the raw query and
 * the Accept-Language header as the body. StringTransformer turns that body into the String that
 * execute returns. A path with no context gets the server's 404, which must come out of execute as
 * a ServerException that carries the status code.
 */
package com.dralanor.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dralanor.http.Request;
import com.dralanor.http.ResponseTransformer;
import com.dralanor.net.error.ServerException;
import com.dralanor.net.transform.ResponseTransformerFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * OkHttp 2 under the client takes the Android platform when Android classes are present, so the
 * test runs on Robolectric's Android.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlConnectionClientTest {

    private HttpServer server;
    private String baseUrl;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so tests never clash on a fixed one. The real
        // port is read back after start to build baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers with what it received: the query and the Accept-Language header
        server.createContext("/echo", exchange -> {
            // For the request built by request(), the body is "version=2.1|fr". A missing query or
            // header would come out as the text "null" from string concatenation.
            byte[] body = (exchange.getRequestURI().getRawQuery() + "|"
                    + exchange.getRequestHeaders().getFirst("Accept-Language")).getBytes(StandardCharsets.UTF_8);
            // The length is given up front, so the response is sent with a fixed Content-Length
            // rather than chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Every request has the same query parameter and header, so the two tests differ only by path.
     */
    private Request request(String path) {
        return new Request.Builder()
                .url(baseUrl + path)
                .clazz(String.class)
                .transformer(new StringTransformer())
                .queryParam("version", "2.1")
                .header("Accept-Language", "fr")
                .build();
    }

    @Test
    public void sendsQueryAndHeadersAndReturnsTheTransformedBody() throws Exception {
        ResponseTransformer<String> response = request("/echo").execute();

        assertEquals("version=2.1|fr", response.getValue());
    }

    @Test
    public void errorStatusIsAServerException() throws Exception {
        try {
            // No context matches /missing, so the JDK server answers 404 without calling any
            // handler.
            request("/missing").execute();
            fail("404 must fail");
        } catch (ServerException e) {
            assertEquals(404, e.getStatusCode());
        }
    }

    private static class StringTransformer implements ResponseTransformerFactory<String> {
        @Override
        public ResponseTransformer<String> transform(HttpResponse response, Class clazz) {
            // Decodes with UTF-8, the same charset the echo handler used to encode, so the text
            // matches byte for byte.
            return new ResponseTransformer<>(new String(response.readBody(), StandardCharsets.UTF_8));
        }
    }
}
