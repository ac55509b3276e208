package com.mibenor.sendsecure.auth.portal;

import com.dralanor.scratch.core.http.o;
import com.dralanor.scratch.core.http.q;

/**
 * Returns the raw response text as the parsed result.
 */
public class StringResponseParser implements q {

    public String extractString(final o response) {
        // Whatever the response yields is returned unchanged, with no trimming or validation.
        return response.c();
    }

    @Override
    public Object a(final o response) {
        // Delegates so callers wanting a typed string can call extractString directly.
        return extractString(response);
    }

}
