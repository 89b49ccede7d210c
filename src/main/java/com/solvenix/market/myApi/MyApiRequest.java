package com.solvenix.market.myApi;

import com.google.api.client.util.Key;

/**
 * Base class for all myApi requests.
 */
public abstract class MyApiRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

    /**
     * @param client   Google client
     * @param method   HTTP Method
     * @param uriTemplate     URI template for the path relative to the base URL
     * @param content          A POJO that can be serialized into JSON or {@code null} for none
     * @param responseClass    response class to parse into
     */
    public MyApiRequest(MyApi client, String method, String uriTemplate, Object content, Class<T> responseClass) {
        // The client must be a MyApi. getAbstractGoogleClient relies on this when it casts
        // without a check.
        super(client, method, uriTemplate, content, responseClass);
    }

    /** Data format for the response. */
    @Key
    private java.lang.String alt;

    /** Selector specifying which fields to include in a partial response. */
    @Key
    private java.lang.String fields;

    /** API key. */
    @Key
    private java.lang.String key;

    /** OAuth 2.0 token for the current user. */
    @Key("oauth_token")
    private java.lang.String oauthToken;

    /** Returns response with indentations and line breaks. */
    @Key
    private java.lang.Boolean prettyPrint;

    /** An opaque string that represents a user for quota purposes. */
    @Key
    private java.lang.String quotaUser;

    /** IP address of the end user. */
    @Key
    private java.lang.String userIp;

    /** Data format for the response. */
    public java.lang.String getAlt() {
        // Each @Key field in this class is sent as a URL query parameter named after its key. A
        // null value leaves that parameter out of the request.
        return alt;
    }

    /** Data format for the response. */
    public MyApiRequest<T> setAlt(java.lang.String alt) {
        // Setters return this, so several parameters can be chained before the request is
        // executed.
        this.alt = alt;
        return this;
    }

    /** Selector specifying which fields to include in a partial response. */
    public java.lang.String getFields() {
        // Null unless set through setFields or set("fields", ...).
        return fields;
    }

    /** Selector specifying which fields to include in a partial response. */
    public MyApiRequest<T> setFields(java.lang.String fields) {
        this.fields = fields;
        return this;
    }

    /** API key. */
    public java.lang.String getKey() {
        return key;
    }

    /** API key. */
    public MyApiRequest<T> setKey(java.lang.String key) {
        // Goes out as the query parameter key. The initializer can write the same field, so
        // whichever writes last wins.
        this.key = key;
        return this;
    }

    /** OAuth 2.0 token for the current user. */
    public java.lang.String getOauthToken() {
        // Reads the field, so it also shows a value stored through set("oauth_token", ...).
        return oauthToken;
    }

    /** OAuth 2.0 token for the current user. */
    public MyApiRequest<T> setOauthToken(java.lang.String oauthToken) {
        // This value goes out under the name oauth_token, not oauthToken, because the @Key
        // annotation names it explicitly.
        this.oauthToken = oauthToken;
        return this;
    }

    /** Returns response with indentations and line breaks. */
    public java.lang.Boolean getPrettyPrint() {
        return prettyPrint;
    }

    /** Returns response with indentations and line breaks. */
    public MyApiRequest<T> setPrettyPrint(java.lang.Boolean prettyPrint) {
        // Boolean rather than boolean, so the parameter can be left out. FALSE is sent as false,
        // not dropped.
        this.prettyPrint = prettyPrint;
        return this;
    }

    /** An opaque string that represents a user for quota purposes. */
    public java.lang.String getQuotaUser() {
        return quotaUser;
    }

    /** An opaque string that represents a user for quota purposes. */
    public MyApiRequest<T> setQuotaUser(java.lang.String quotaUser) {
        this.quotaUser = quotaUser;
        return this;
    }

    /** IP address of the end user. */
    public java.lang.String getUserIp() {
        return userIp;
    }

    /** IP address of the end user. */
    public MyApiRequest<T> setUserIp(java.lang.String userIp) {
        // Goes out as userIp. The initializer's two-argument constructor writes the same
        // parameter.
        this.userIp = userIp;
        return this;
    }

    /**
     * The cast cannot fail, because the constructor accepts only a MyApi. The method is
     * final, so subclasses cannot change what client they report.
     */
    @Override
    public final MyApi getAbstractGoogleClient() {
        return (MyApi) super.getAbstractGoogleClient();
    }

    /**
     * These overrides only narrow the return type, so chained calls keep the MyApiRequest
     * type. The behaviour is the superclass's own.
     */
    @Override
    public MyApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        return (MyApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    @Override
    public MyApiRequest<T> setRequestHeaders(com.google.api.client.http.HttpHeaders headers) {
        return (MyApiRequest<T>) super.setRequestHeaders(headers);
    }

    @Override
    public MyApiRequest<T> set(String parameterName, Object value) {
        // A name that matches a @Key name, such as "oauth_token", sets that field, the same as its
        // setter. Other names are sent as extra query parameters.
        return (MyApiRequest<T>) super.set(parameterName, value);
    }
}
