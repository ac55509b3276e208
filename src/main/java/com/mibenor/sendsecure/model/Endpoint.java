package com.mibenor.sendsecure.model;

/**
 *  Endpoint configuration, either for the cloud or for an on-premise server.
 *
 *  For cloud:
 *      Endpoint cloudEndpoint = Endpoint.forCloud("{cloud_environment}");
 *
 *  For on premise:
 *      Endpoint onPremiseEndpoint = Endpoint.forOnPremise("{organization}", "{host}");
 */
public enum Endpoint {
    CLOUD,
    ON_PREMISE;

    private String _endpoint;
    private String _organization;

    /**
     * Configures and returns the cloud endpoint; the organization is set to an empty string.
     * @param environment The cloud endpoint environment
     * @return Endpoint for cloud configuration
     */
    public static Endpoint forCloud(String environment) {
        // The enum constant is a shared singleton, so this call reconfigures CLOUD for every
        // holder of it. The latest call wins.
        Endpoint cloudEndpoint = Endpoint.CLOUD;
        cloudEndpoint._endpoint = environment;
        cloudEndpoint._organization = "";
        return cloudEndpoint;
    }

    /**
     * Configures and returns the on-premise endpoint.
     * @param organization The endpoint organization
     * @param host The endpoint host
     * @return Endpoint for on-premise configuration
     */
    public static Endpoint forOnPremise(String organization, String host) {
        // Also mutates the shared constant, so two on-premise configurations cannot coexist.
        Endpoint onPremiseEndpoint = Endpoint.ON_PREMISE;
        onPremiseEndpoint._endpoint = host;
        onPremiseEndpoint._organization = organization;
        return onPremiseEndpoint;
    }

    /**
     * Returns null until forCloud or forOnPremise has been called.
     */
    public String getEndpoint() {
        return _endpoint;
    }

    public String getOrganization() {
        return _organization;
    }
}
