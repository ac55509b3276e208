/*
 * Converts an HTTP response into its body string: convert delegates to the public extractString,
 * which returns getBody unchanged.
 */
package com.mibenor.sendsecure.auth.portal;

import com.dralanor.scratch.core.http.HttpResponse;
import com.dralanor.scratch.core.http.ResponseConverter;

public class StringResponseParser implements ResponseConverter<String> {

    public String extractString(final HttpResponse response) {
        return response.getBody();
    }

    @Override
    public String convert(final HttpResponse response) {
        return extractString(response);
    }

}
