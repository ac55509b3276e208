/*
 * Feature flag that reports disabled in every case.
 */
package com.mibenor.sendsecure.environment;

public class AlwaysOffFeatureFlag implements FeatureFlag {

    @Override
    public boolean isEnabled() {
        return false;
    }
}
