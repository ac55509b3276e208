package com.mibenor.sendsecure.auth.portal;

import com.dralanor.scratch.core.operation.m;

/**
 * Looks up server addresses tied to a perma link.
 */
public interface PortalService {

    /**
     * Yields the portal host as plain text.
     */
    m<String> fetchPortalHost(String permaLink);

    /**
     * Yields the server URL as plain text.
     */
    m<String> fetchServerUrl(String permaLink);
}
