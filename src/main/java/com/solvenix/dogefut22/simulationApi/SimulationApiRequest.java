package com.solvenix.dogefut22.simulationApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * Abstract base class for Simulation.Api requests following a fluent pattern.
 */
public abstract class SimulationApiRequest<T> extends AbstractGoogleJsonClientRequest<T> {

    /** Data format for the response. */
    @Key
    private String alt;

    /** Selector specifying which fields to include in a partial response. */
    @Key
    private String fields;

    /** API key. */
    @Key
    private String key;

    /** OAuth 2.0 token for the current user. */
    @Key("oauth_token")
    private String oauthToken;

    /** Returns response with indentations and line breaks. */
    @Key
    private Boolean prettyPrint;

    /** Arbitrary string assigned to a user, used for quota purposes. */
    @Key
    private String quotaUser;

    /** IP address of the site where the request originates. */
    @Key
    private String userIp;

    /**
     * @param client Google client
     * @param method HTTP Method
     * @param uriTemplate URI template for the path relative to the base URL
     * @param content A POJO that can be serialized into JSON or {@code null} for none
     * @param responseClass response class to parse into
     */
    public SimulationApiRequest(SimulationApi client, String method, String uriTemplate, Object content, Class<T> responseClass) {
        // The client must be a SimulationApi; that is what lets getAbstractGoogleClient cast its
        // result back without a check.
        super(client, method, uriTemplate, content, responseClass);
    }

    public String getAlt() {
        return alt;
    }

    public SimulationApiRequest<T> setAlt(String alt) {
        this.alt = alt;
        return this;
    }

    public String getFields() {
        return fields;
    }

    public SimulationApiRequest<T> setFields(String fields) {
        this.fields = fields;
        return this;
    }

    public String getKey() {
        return key;
    }

    public SimulationApiRequest<T> setKey(String key) {
        this.key = key;
        return this;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public SimulationApiRequest<T> setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
        return this;
    }

    public Boolean getPrettyPrint() {
        return prettyPrint;
    }

    public SimulationApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    public String getQuotaUser() {
        return quotaUser;
    }

    public SimulationApiRequest<T> setQuotaUser(String quotaUser) {
        this.quotaUser = quotaUser;
        return this;
    }

    public String getUserIp() {
        return userIp;
    }

    public SimulationApiRequest<T> setUserIp(String userIp) {
        this.userIp = userIp;
        return this;
    }

    @Override
    public final SimulationApi getAbstractGoogleClient() {
        // Narrows the return type. The cast holds because the constructor accepts only a
        // SimulationApi.
        return (SimulationApi) super.getAbstractGoogleClient();
    }

    @Override
    public SimulationApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        // Overridden to return SimulationApiRequest so chained calls keep the subtype.
        return (SimulationApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    @Override
    public SimulationApiRequest<T> setRequestHeaders(HttpHeaders headers) {
        return (SimulationApiRequest<T>) super.setRequestHeaders(headers);
    }

    @Override
    public SimulationApiRequest<T> set(String parameterName, Object value) {
        // A name that matches a @Key field writes that field. Any other name is added as an extra
        // parameter.
        return (SimulationApiRequest<T>) super.set(parameterName, value);
    }
}
