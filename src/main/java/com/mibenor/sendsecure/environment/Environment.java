package com.mibenor.sendsecure.environment;

/**
 * Supplies the base server URL for one deployment.
 */
public interface Environment {

    String getUrl();

}
