package com.mibenor.sendsecure.environment;

/**
 * Base URL for the integration deployment.
 */
public class IntegrationEnvironment implements Environment {

    @Override
    public String getUrl() {
        return "https://portal.integration.securemail.example";
    }
}
