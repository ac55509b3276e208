/*
 * A switch callers query to learn whether a feature is on.
 */
package com.mibenor.sendsecure.environment;

public interface FeatureFlag {

    boolean isEnabled();

}
