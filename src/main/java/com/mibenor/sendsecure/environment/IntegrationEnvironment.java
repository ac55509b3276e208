/*
 * Returns the sendsecure.portalUrl system property when set, else the integration portal URL.
 */
package com.mibenor.sendsecure.environment;

public class IntegrationEnvironment implements Environment {

    @Override
    public String getUrl() {
        return System.getProperty("sendsecure.portalUrl", "https://portal.integration.securemail.example");
    }
}
