package com.solvenix.dogefut22.draftMasterApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * DraftMasterApi request.
 */
public abstract class DraftMasterApiRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param abstractGoogleClient The Google API client
   * @param requestMethod HTTP Request method
   * @param uriTemplate URI template for the path relative to the base URL. If it starts with a "/"
   *        the base path from the base URL will be stripped out. The URI template can also be a
   *        full URL.
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public DraftMasterApiRequest(
      DraftMasterApi abstractGoogleClient,
      String requestMethod,
      String uriTemplate,
      Object content,
      Class<T> responseClass) {
    // The client must be a DraftMasterApi, because getAbstractGoogleClient casts the stored client
    // back to that type.
    super(abstractGoogleClient, requestMethod, uriTemplate, content, responseClass);
  }

  /** Data format for the response. */
  @Key
  private String alt;

  /**
   * @return value of {@link #alt}
   */
  public String getAlt() {
    return alt;
  }

  /**
   * Data format for the response.
   *
   * Set value for {@link #alt}.
   */
  public DraftMasterApiRequest<T> setAlt(String alt) {
    // Each @Key field on a request is sent as a URL query parameter named after the field.
    this.alt = alt;
    // Returns this so setters can be chained. The covariant overrides below keep the chain typed
    // as DraftMasterApiRequest.
    return this;
  }

  /** Selector specifying which fields to include in a partial response. */
  @Key
  private String fields;

  /**
   * @return value of {@link #fields}
   */
  public String getFields() {
    return fields;
  }

  /**
   * Selector specifying which fields to include in a partial response.
   *
   * Set value for {@link #fields}.
   */
  public DraftMasterApiRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key. Your API key identifies your project and provides you with API access, quota, and reports. Required unless you provide an OAuth 2.0 token. */
  @Key
  private String key;

  /**
   * @return value of {@link #key}
   */
  public String getKey() {
    return key;
  }

  /**
   * API key. Your API key identifies your project and provides you with API access, quota, and reports. Required unless you provide an OAuth 2.0 token.
   *
   * Set value for {@link #key}.
   */
  public DraftMasterApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private String oauthToken;

  /**
   * @return value of {@link #oauthToken}
   */
  public String getOauthToken() {
    return oauthToken;
  }

  /**
   * OAuth 2.0 token for the current user.
   *
   * Set value for {@link #oauthToken}.
   */
  public DraftMasterApiRequest<T> setOauthToken(String oauthToken) {
    // This is sent as oauth_token because of the explicit @Key value. Renaming the field does not
    // change the wire name.
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  @Key
  private Boolean prettyPrint;

  /**
   * @return value of {@link #prettyPrint}
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /**
   * Returns response with indentations and line breaks.
   *
   * Set value for {@link #prettyPrint}.
   */
  public DraftMasterApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    // Boxed Boolean, so null can mean "not set", which is distinct from false.
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Available to use for quota purposes for server-side applications. Can be any arbitrary string assigned to a user, but should not exceed 40 characters. */
  @Key
  private String quotaUser;

  /**
   * @return value of {@link #quotaUser}
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  /**
   * Available to use for quota purposes for server-side applications. Can be any arbitrary string assigned to a user, but should not exceed 40 characters.
   *
   * Set value for {@link #quotaUser}.
   */
  public DraftMasterApiRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates. Use this if you want to enforce per-user limits. */
  @Key
  private String userIp;

  /**
   * @return value of {@link #userIp}
   */
  public String getUserIp() {
    return userIp;
  }

  /**
   * IP address of the site where the request originates. Use this if you want to enforce per-user limits.
   *
   * Set value for {@link #userIp}.
   */
  public DraftMasterApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  @Override
  public final DraftMasterApi getAbstractGoogleClient() {
    // The cast holds because the only constructor accepts nothing but a DraftMasterApi.
    return (DraftMasterApi) super.getAbstractGoogleClient();
  }

  @Override
  public DraftMasterApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    // Narrows the return type so a chain can continue into the setters above. The object returned
    // is this same request.
    return (DraftMasterApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public DraftMasterApiRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (DraftMasterApiRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public DraftMasterApiRequest<T> set(String parameterName, Object value) {
    // Sets any named parameter, including names with no field here. It returns this request, so
    // the cast matches.
    return (DraftMasterApiRequest<T>) super.set(parameterName, value);
  }
}
