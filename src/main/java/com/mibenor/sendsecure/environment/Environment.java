package com.mibenor.sendsecure.environment;

/**
 * Supplies the base server URL for one deployment; the system property sendsecure.portalUrl
 * (e.g. a stand-in server on 127.0.0.1) takes the place of the deployment's own portal.
 */
public interface Environment {

    String getUrl();

}
