package com.dralanor.net.http;

import com.dralanor.http.Request;
import com.dralanor.net.error.RequestException;
import com.dralanor.net.error.ServerException;

/**
 * HTTP client able to execute a {@link Request}.
 */
public interface HttpClient {

    /**
     * Execute the {@link Request}.
     *
     * @param request Request to execute.
     * @return Wrapped response, ready to be transformed.
     * @throws RequestException If the {@link Request} cannot be sent.
     * @throws ServerException  If the server responds with an error status code.
     * @throws InterruptedException If the {@link Request} is interrupted while being sent.
     */
    HttpResponse execute(Request request) throws RequestException, ServerException, InterruptedException;
}
