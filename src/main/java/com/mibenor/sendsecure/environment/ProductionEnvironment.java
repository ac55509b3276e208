/*
 * Returns the sendsecure.portalUrl system property, else the production portal URL.
 */
package com.mibenor.sendsecure.environment;

public class ProductionEnvironment implements Environment {

    @Override
    public String getUrl() {
        return System.getProperty("sendsecure.portalUrl", "https://portal.securemail.example");
    }
}
