package com.mibenor.sendsecure.auth.portal;

import com.dralanor.scratch.core.operation.Operation;

/**
 * Looks up server addresses tied to a perma link.
 */
public interface PortalService {

    /**
     * Yields the portal host as plain text.
     */
    Operation<String> fetchPortalHost(String permaLink);

    /**
     * Yields the server URL as plain text.
     */
    Operation<String> fetchServerUrl(String permaLink);
}
