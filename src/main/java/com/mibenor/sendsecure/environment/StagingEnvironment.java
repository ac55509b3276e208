/*
 * Returns the sendsecure.portalUrl system property when set, else the staging portal URL.
 */
package com.mibenor.sendsecure.environment;

public class StagingEnvironment implements Environment {

    @Override
    public String getUrl() {
        return System.getProperty("sendsecure.portalUrl", "https://portal.staging.securemail.example");
    }

}
