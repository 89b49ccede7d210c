package com.solvenix.dogefut22.championsApi;

import com.solvenix.dogefut22.championsApi.model.AddToQueueResponse;
import com.solvenix.dogefut22.championsApi.model.ChampionsRank;
import com.solvenix.dogefut22.championsApi.model.FormResponse;
import com.solvenix.dogefut22.championsApi.model.FutChampResponse;
import com.solvenix.dogefut22.championsApi.model.MatchPlayer;
import com.solvenix.dogefut22.championsApi.model.QueuePlayer;
import com.solvenix.dogefut22.championsApi.model.SendSquadInfo;
import com.solvenix.dogefut22.championsApi.model.SimpleResponse;
import com.solvenix.dogefut22.championsApi.model.StartMatchResponse;
import com.solvenix.dogefut22.championsApi.model.StartTestMatchResponse;
import com.solvenix.dogefut22.championsApi.model.TopRankResponse;
import com.solvenix.dogefut22.championsApi.model.TopResponse;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;

/**
 * Service definition for ChampionsApi (v1).
 *
 * <p>
 * This service uses {@link ChampionsApiRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
@SuppressWarnings("javadoc")
public class ChampionsApi extends AbstractGoogleJsonClient {

  static {
    // Class loading fails with IllegalStateException unless the client library's major version is
    // exactly 1 and its minor version is at least 15, so an incompatible runtime is caught before
    // any request is built.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the championsApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * Every request path is resolved against this root, so it must keep its trailing slash; replace
   * it through Builder.setRootUrl rather than by editing request paths.
   */
  public static final String DEFAULT_ROOT_URL = "https://myApplicationId.appspot.com/_ah/api/";

  /**
   * Joined directly onto the root URL, so it must not start with a slash and must end with one, or
   * the request paths that follow will be joined wrongly.
   */
  public static final String DEFAULT_SERVICE_PATH = "championsApi/v1/";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * The default encoded batch path of the service.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer
   */
  public ChampionsApi(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // Delegates to the Builder so that this constructor and Builder.build() set the client up the
    // same way, including the batch path.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  ChampionsApi(Builder builder) {
    // The root URL, service path, batch path and request initializer all come from the builder;
    // nothing is read from the constants here.
    super(builder);
  }

  /**
   * Every factory method below calls this right after construction, so any client-wide request
   * setup added here applies to all calls.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request for the method "addToQueue".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link AddToQueue#execute()} method to invoke the remote operation.
   *
   * @param content the {@link QueuePlayer}
   * @return the request
   */
  public AddToQueue addToQueue(QueuePlayer content) throws java.io.IOException {
    // The request is built first and initialized second; skipping initialize would leave out the
    // parameters set by a ChampionsApiRequestInitializer.
    AddToQueue result = new AddToQueue(content);
    initialize(result);
    return result;
  }

  /**
   * POSTs a QueuePlayer body to "addToQueue" and parses the reply as AddToQueueResponse.
   */
  public class AddToQueue extends ChampionsApiRequest<AddToQueueResponse> {

    /**
     * Resolved relative to the base URL; it has no placeholders, so the player is sent only in the
     * body.
     */
    private static final String REST_PATH = "addToQueue";

    /**
     * Create a request for the method "addToQueue".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link AddToQueue#execute()} method to invoke the remote
     * operation. <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link QueuePlayer}
     */
    protected AddToQueue(QueuePlayer content) {
      // The content object is serialized as the JSON request body, and the response class tells
      // the parser what to decode into.
      super(ChampionsApi.this, "POST", REST_PATH, content, AddToQueueResponse.class);
    }

    @Override
    public AddToQueue setAlt(String alt) {
      // The cast holds because the parent setter returns this request, which keeps calls chainable
      // on the subclass type.
      return (AddToQueue) super.setAlt(alt);
    }

    @Override
    public AddToQueue setFields(String fields) {
      return (AddToQueue) super.setFields(fields);
    }

    @Override
    public AddToQueue setKey(String key) {
      return (AddToQueue) super.setKey(key);
    }

    @Override
    public AddToQueue setOauthToken(String oauthToken) {
      return (AddToQueue) super.setOauthToken(oauthToken);
    }

    @Override
    public AddToQueue setPrettyPrint(Boolean prettyPrint) {
      return (AddToQueue) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddToQueue setQuotaUser(String quotaUser) {
      return (AddToQueue) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddToQueue setUserIp(String userIp) {
      return (AddToQueue) super.setUserIp(userIp);
    }

    @Override
    public AddToQueue set(String parameterName, Object value) {
      // Adds an arbitrary parameter by name; a name that matches a {placeholder} in REST_PATH
      // fills that path segment instead of becoming a query parameter.
      return (AddToQueue) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "cancelAddToQueue".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link CancelAddToQueue#execute()} method to invoke the remote operation.
   *
   * @param content the {@link QueuePlayer}
   * @return the request
   */
  public CancelAddToQueue cancelAddToQueue(QueuePlayer content) throws java.io.IOException {
    // Initialized right after construction, just as in addToQueue.
    CancelAddToQueue result = new CancelAddToQueue(content);
    initialize(result);
    return result;
  }

  /**
   * POSTs the same QueuePlayer shape as AddToQueue to "cancelAddToQueue", but expects only a
   * SimpleResponse back.
   */
  public class CancelAddToQueue extends ChampionsApiRequest<SimpleResponse> {

    private static final String REST_PATH = "cancelAddToQueue";

    /**
     * Create a request for the method "cancelAddToQueue".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link CancelAddToQueue#execute()} method to invoke the remote
     * operation. <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link QueuePlayer}
     */
    protected CancelAddToQueue(QueuePlayer content) {
      super(ChampionsApi.this, "POST", REST_PATH, content, SimpleResponse.class);
    }

    @Override
    public CancelAddToQueue setAlt(String alt) {
      return (CancelAddToQueue) super.setAlt(alt);
    }

    @Override
    public CancelAddToQueue setFields(String fields) {
      return (CancelAddToQueue) super.setFields(fields);
    }

    @Override
    public CancelAddToQueue setKey(String key) {
      return (CancelAddToQueue) super.setKey(key);
    }

    @Override
    public CancelAddToQueue setOauthToken(String oauthToken) {
      return (CancelAddToQueue) super.setOauthToken(oauthToken);
    }

    @Override
    public CancelAddToQueue setPrettyPrint(Boolean prettyPrint) {
      return (CancelAddToQueue) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public CancelAddToQueue setQuotaUser(String quotaUser) {
      return (CancelAddToQueue) super.setQuotaUser(quotaUser);
    }

    @Override
    public CancelAddToQueue setUserIp(String userIp) {
      return (CancelAddToQueue) super.setUserIp(userIp);
    }

    @Override
    public CancelAddToQueue set(String parameterName, Object value) {
      return (CancelAddToQueue) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "finishChampions".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link FinishChampions#execute()} method to invoke the remote operation.
   *
   * @param uid
   * @return the request
   */
  public FinishChampions finishChampions(String uid) throws java.io.IOException {
    FinishChampions result = new FinishChampions(uid);
    initialize(result);
    return result;
  }

  public class FinishChampions extends ChampionsApiRequest<SimpleResponse> {

    private static final String REST_PATH = "finishChampions/{uid}";

    /**
     * Create a request for the method "finishChampions".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link FinishChampions#execute()} method to invoke the remote
     * operation. <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param uid
     */
    protected FinishChampions(String uid) {
      // There is no body, so the POST carries only the uid in its path.
      super(ChampionsApi.this, "POST", REST_PATH, null, SimpleResponse.class);
      // A null uid throws NullPointerException here, before anything is sent; an empty string
      // passes this check.
      this.uid = com.google.api.client.util.Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
    }

    @Override
    public FinishChampions setAlt(String alt) {
      return (FinishChampions) super.setAlt(alt);
    }

    @Override
    public FinishChampions setFields(String fields) {
      return (FinishChampions) super.setFields(fields);
    }

    @Override
    public FinishChampions setKey(String key) {
      return (FinishChampions) super.setKey(key);
    }

    @Override
    public FinishChampions setOauthToken(String oauthToken) {
      return (FinishChampions) super.setOauthToken(oauthToken);
    }

    @Override
    public FinishChampions setPrettyPrint(Boolean prettyPrint) {
      return (FinishChampions) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public FinishChampions setQuotaUser(String quotaUser) {
      return (FinishChampions) super.setQuotaUser(quotaUser);
    }

    @Override
    public FinishChampions setUserIp(String userIp) {
      return (FinishChampions) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String uid;

    public String getUid() {
      return uid;
    }

    /**
     * Unlike the constructor, this setter does not reject null, so a later setUid(null) leaves the
     * {uid} segment without a value.
     */
    public FinishChampions setUid(String uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public FinishChampions set(String parameterName, Object value) {
      return (FinishChampions) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "finishChampions2".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link FinishChampions2#execute()} method to invoke the remote operation.
   *
   * @param uid
   * @return the request
   */
  public FinishChampions2 finishChampions2(String uid) throws java.io.IOException {
    FinishChampions2 result = new FinishChampions2(uid);
    initialize(result);
    return result;
  }

  /**
   * Same path shape and POST as FinishChampions, but the reply is parsed as FutChampResponse
   * instead of SimpleResponse.
   */
  public class FinishChampions2 extends ChampionsApiRequest<FutChampResponse> {

    private static final String REST_PATH = "finishChampions2/{uid}";

    /**
     * Create a request for the method "finishChampions2".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link FinishChampions2#execute()} method to invoke the remote
     * operation. <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param uid
     */
    protected FinishChampions2(String uid) {
      // The body is null, so the uid path segment is the only input.
      super(ChampionsApi.this, "POST", REST_PATH, null, FutChampResponse.class);
      // Throws NullPointerException for a null uid, as in FinishChampions.
      this.uid = com.google.api.client.util.Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
    }

    @Override
    public FinishChampions2 setAlt(String alt) {
      return (FinishChampions2) super.setAlt(alt);
    }

    @Override
    public FinishChampions2 setFields(String fields) {
      return (FinishChampions2) super.setFields(fields);
    }

    @Override
    public FinishChampions2 setKey(String key) {
      return (FinishChampions2) super.setKey(key);
    }

    @Override
    public FinishChampions2 setOauthToken(String oauthToken) {
      return (FinishChampions2) super.setOauthToken(oauthToken);
    }

    @Override
    public FinishChampions2 setPrettyPrint(Boolean prettyPrint) {
      return (FinishChampions2) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public FinishChampions2 setQuotaUser(String quotaUser) {
      return (FinishChampions2) super.setQuotaUser(quotaUser);
    }

    @Override
    public FinishChampions2 setUserIp(String userIp) {
      return (FinishChampions2) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String uid;

    public String getUid() {
      return uid;
    }

    /**
     * Does not repeat the constructor's null check.
     */
    public FinishChampions2 setUid(String uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public FinishChampions2 set(String parameterName, Object value) {
      return (FinishChampions2) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getChampionsRank".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link GetChampionsRank#execute()} method to invoke the remote operation.
   *
   * @param uid
   * @return the request
   */
  public GetChampionsRank getChampionsRank(String uid) throws java.io.IOException {
    GetChampionsRank result = new GetChampionsRank(uid);
    initialize(result);
    return result;
  }

  /**
   * A GET to "championsrank/{uid}"; the path segment is lowercase even though the method name is
   * mixed case.
   */
  public class GetChampionsRank extends ChampionsApiRequest<ChampionsRank> {

    private static final String REST_PATH = "championsrank/{uid}";

    /**
     * Create a request for the method "getChampionsRank".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link GetChampionsRank#execute()} method to invoke the remote
     * operation. <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param uid
     */
    protected GetChampionsRank(String uid) {
      // GET requests carry no body, so the content argument is always null here.
      super(ChampionsApi.this, "GET", REST_PATH, null, ChampionsRank.class);
      // Throws NullPointerException for a null uid before any request is made.
      this.uid = com.google.api.client.util.Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
    }

    /**
     * Overridden publicly only on the GET requests; a HEAD request returns the raw HttpResponse
     * with no parsed ChampionsRank.
     */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    /**
     * Builds the HEAD request without sending it, for callers that want to change it first.
     */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetChampionsRank setAlt(String alt) {
      return (GetChampionsRank) super.setAlt(alt);
    }

    @Override
    public GetChampionsRank setFields(String fields) {
      return (GetChampionsRank) super.setFields(fields);
    }

    @Override
    public GetChampionsRank setKey(String key) {
      return (GetChampionsRank) super.setKey(key);
    }

    @Override
    public GetChampionsRank setOauthToken(String oauthToken) {
      return (GetChampionsRank) super.setOauthToken(oauthToken);
    }

    @Override
    public GetChampionsRank setPrettyPrint(Boolean prettyPrint) {
      return (GetChampionsRank) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetChampionsRank setQuotaUser(String quotaUser) {
      return (GetChampionsRank) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetChampionsRank setUserIp(String userIp) {
      return (GetChampionsRank) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String uid;

    public String getUid() {
      return uid;
    }

    /**
     * Bypasses the null check done in the constructor.
     */
    public GetChampionsRank setUid(String uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public GetChampionsRank set(String parameterName, Object value) {
      return (GetChampionsRank) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getPlayerForm".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link GetPlayerForm#execute()} method to invoke the remote operation.
   *
   * @param uid
   * @return the request
   */
  public GetPlayerForm getPlayerForm(String uid) throws java.io.IOException {
    GetPlayerForm result = new GetPlayerForm(uid);
    initialize(result);
    return result;
  }

  /**
   * A GET to "formresponse/{uid}", parsed as FormResponse.
   */
  public class GetPlayerForm extends ChampionsApiRequest<FormResponse> {

    private static final String REST_PATH = "formresponse/{uid}";

    /**
     * Create a request for the method "getPlayerForm".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link GetPlayerForm#execute()} method to invoke the remote
     * operation. <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param uid
     */
    protected GetPlayerForm(String uid) {
      // No body; uid in the path is the only input.
      super(ChampionsApi.this, "GET", REST_PATH, null, FormResponse.class);
      // A null uid fails here with NullPointerException.
      this.uid = com.google.api.client.util.Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
    }

    /**
     * Sends HEAD to the same path and returns only the raw response.
     */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetPlayerForm setAlt(String alt) {
      return (GetPlayerForm) super.setAlt(alt);
    }

    @Override
    public GetPlayerForm setFields(String fields) {
      return (GetPlayerForm) super.setFields(fields);
    }

    @Override
    public GetPlayerForm setKey(String key) {
      return (GetPlayerForm) super.setKey(key);
    }

    @Override
    public GetPlayerForm setOauthToken(String oauthToken) {
      return (GetPlayerForm) super.setOauthToken(oauthToken);
    }

    @Override
    public GetPlayerForm setPrettyPrint(Boolean prettyPrint) {
      return (GetPlayerForm) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetPlayerForm setQuotaUser(String quotaUser) {
      return (GetPlayerForm) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetPlayerForm setUserIp(String userIp) {
      return (GetPlayerForm) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String uid;

    public String getUid() {
      return uid;
    }

    /**
     * No null check here, unlike the constructor.
     */
    public GetPlayerForm setUid(String uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public GetPlayerForm set(String parameterName, Object value) {
      return (GetPlayerForm) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getTop".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link GetTop#execute()} method to invoke the remote operation.
   *
   * @param today
   * @return the request
   */
  public GetTop getTop(Boolean today) throws java.io.IOException {
    GetTop result = new GetTop(today);
    initialize(result);
    return result;
  }

  /**
   * A GET whose single path segment is the Boolean flag; it is sent as the text "true" or "false",
   * as in "topresponse/true".
   */
  public class GetTop extends ChampionsApiRequest<TopResponse> {

    private static final String REST_PATH = "topresponse/{today}";

    /**
     * Create a request for the method "getTop".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link GetTop#execute()} method to invoke the remote operation.
     * <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param today
     */
    protected GetTop(Boolean today) {
      // GET with no body; the only input is the flag in the path.
      super(ChampionsApi.this, "GET", REST_PATH, null, TopResponse.class);
      // Boxed Boolean, so null is possible and is rejected here with NullPointerException.
      this.today = com.google.api.client.util.Preconditions.checkNotNull(today, "Required parameter today must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetTop setAlt(String alt) {
      return (GetTop) super.setAlt(alt);
    }

    @Override
    public GetTop setFields(String fields) {
      return (GetTop) super.setFields(fields);
    }

    @Override
    public GetTop setKey(String key) {
      return (GetTop) super.setKey(key);
    }

    @Override
    public GetTop setOauthToken(String oauthToken) {
      return (GetTop) super.setOauthToken(oauthToken);
    }

    @Override
    public GetTop setPrettyPrint(Boolean prettyPrint) {
      return (GetTop) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetTop setQuotaUser(String quotaUser) {
      return (GetTop) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetTop setUserIp(String userIp) {
      return (GetTop) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Boolean today;

    public Boolean getToday() {
      return today;
    }

    /**
     * Accepts null, which the constructor would have rejected.
     */
    public GetTop setToday(Boolean today) {
      this.today = today;
      return this;
    }

    @Override
    public GetTop set(String parameterName, Object value) {
      return (GetTop) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getTopAndRank".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link GetTopAndRank#execute()} method to invoke the remote operation.
   *
   * @param today
   * @param uid
   * @return the request
   */
  public GetTopAndRank getTopAndRank(Boolean today, String uid) throws java.io.IOException {
    GetTopAndRank result = new GetTopAndRank(today, uid);
    initialize(result);
    return result;
  }

  /**
   * Takes two path segments in a fixed order, today first and uid second, as in
   * "toprankresponse/false/abc".
   */
  public class GetTopAndRank extends ChampionsApiRequest<TopRankResponse> {

    private static final String REST_PATH = "toprankresponse/{today}/{uid}";

    /**
     * Create a request for the method "getTopAndRank".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link GetTopAndRank#execute()} method to invoke the remote
     * operation. <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param today
     * @param uid
     */
    protected GetTopAndRank(Boolean today, String uid) {
      // GET with no body; the reply combines top and rank data as TopRankResponse.
      super(ChampionsApi.this, "GET", REST_PATH, null, TopRankResponse.class);
      // Checked before uid, so when both are null the error names today.
      this.today = com.google.api.client.util.Preconditions.checkNotNull(today, "Required parameter today must be specified.");
      // A null uid throws NullPointerException, even when today is valid.
      this.uid = com.google.api.client.util.Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetTopAndRank setAlt(String alt) {
      return (GetTopAndRank) super.setAlt(alt);
    }

    @Override
    public GetTopAndRank setFields(String fields) {
      return (GetTopAndRank) super.setFields(fields);
    }

    @Override
    public GetTopAndRank setKey(String key) {
      return (GetTopAndRank) super.setKey(key);
    }

    @Override
    public GetTopAndRank setOauthToken(String oauthToken) {
      return (GetTopAndRank) super.setOauthToken(oauthToken);
    }

    @Override
    public GetTopAndRank setPrettyPrint(Boolean prettyPrint) {
      return (GetTopAndRank) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetTopAndRank setQuotaUser(String quotaUser) {
      return (GetTopAndRank) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetTopAndRank setUserIp(String userIp) {
      return (GetTopAndRank) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Boolean today;

    public Boolean getToday() {
      return today;
    }

    /**
     * No null check, unlike the constructor.
     */
    public GetTopAndRank setToday(Boolean today) {
      this.today = today;
      return this;
    }

    @com.google.api.client.util.Key
    private String uid;

    public String getUid() {
      return uid;
    }

    /**
     * No null check, unlike the constructor.
     */
    public GetTopAndRank setUid(String uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public GetTopAndRank set(String parameterName, Object value) {
      return (GetTopAndRank) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "sendSquad".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link SendSquad#execute()} method to invoke the remote operation.
   *
   * @param content the {@link SendSquadInfo}
   * @return the request
   */
  public SendSquad sendSquad(SendSquadInfo content) throws java.io.IOException {
    SendSquad result = new SendSquad(content);
    initialize(result);
    return result;
  }

  /**
   * POSTs a SendSquadInfo body to "sendSquad" and expects a SimpleResponse.
   */
  public class SendSquad extends ChampionsApiRequest<SimpleResponse> {

    private static final String REST_PATH = "sendSquad";

    /**
     * Create a request for the method "sendSquad".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link SendSquad#execute()} method to invoke the remote
     * operation. <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link SendSquadInfo}
     */
    protected SendSquad(SendSquadInfo content) {
      // The squad object becomes the JSON body; the path has no placeholders.
      super(ChampionsApi.this, "POST", REST_PATH, content, SimpleResponse.class);
    }

    @Override
    public SendSquad setAlt(String alt) {
      return (SendSquad) super.setAlt(alt);
    }

    @Override
    public SendSquad setFields(String fields) {
      return (SendSquad) super.setFields(fields);
    }

    @Override
    public SendSquad setKey(String key) {
      return (SendSquad) super.setKey(key);
    }

    @Override
    public SendSquad setOauthToken(String oauthToken) {
      return (SendSquad) super.setOauthToken(oauthToken);
    }

    @Override
    public SendSquad setPrettyPrint(Boolean prettyPrint) {
      return (SendSquad) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SendSquad setQuotaUser(String quotaUser) {
      return (SendSquad) super.setQuotaUser(quotaUser);
    }

    @Override
    public SendSquad setUserIp(String userIp) {
      return (SendSquad) super.setUserIp(userIp);
    }

    @Override
    public SendSquad set(String parameterName, Object value) {
      return (SendSquad) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "startMatch".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link StartMatch#execute()} method to invoke the remote operation.
   *
   * @param content the {@link MatchPlayer}
   * @return the request
   */
  public StartMatch startMatch(MatchPlayer content) throws java.io.IOException {
    StartMatch result = new StartMatch(content);
    initialize(result);
    return result;
  }

  /**
   * POSTs a MatchPlayer body to "startMatch" and parses StartMatchResponse.
   */
  public class StartMatch extends ChampionsApiRequest<StartMatchResponse> {

    private static final String REST_PATH = "startMatch";

    /**
     * Create a request for the method "startMatch".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link StartMatch#execute()} method to invoke the remote
     * operation. <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link MatchPlayer}
     */
    protected StartMatch(MatchPlayer content) {
      // The body carries all the input; nothing goes in the path.
      super(ChampionsApi.this, "POST", REST_PATH, content, StartMatchResponse.class);
    }

    @Override
    public StartMatch setAlt(String alt) {
      return (StartMatch) super.setAlt(alt);
    }

    @Override
    public StartMatch setFields(String fields) {
      return (StartMatch) super.setFields(fields);
    }

    @Override
    public StartMatch setKey(String key) {
      return (StartMatch) super.setKey(key);
    }

    @Override
    public StartMatch setOauthToken(String oauthToken) {
      return (StartMatch) super.setOauthToken(oauthToken);
    }

    @Override
    public StartMatch setPrettyPrint(Boolean prettyPrint) {
      return (StartMatch) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public StartMatch setQuotaUser(String quotaUser) {
      return (StartMatch) super.setQuotaUser(quotaUser);
    }

    @Override
    public StartMatch setUserIp(String userIp) {
      return (StartMatch) super.setUserIp(userIp);
    }

    @Override
    public StartMatch set(String parameterName, Object value) {
      return (StartMatch) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "startTestMatch".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link StartTestMatch#execute()} method to invoke the remote operation.
   *
   * @param uid
   * @param uid2
   * @return the request
   */
  public StartTestMatch startTestMatch(String uid, String uid2) throws java.io.IOException {
    StartTestMatch result = new StartTestMatch(uid, uid2);
    initialize(result);
    return result;
  }

  /**
   * POSTs with two uids in the path and no body, as in "startTestMatch/a/b".
   */
  public class StartTestMatch extends ChampionsApiRequest<StartTestMatchResponse> {

    private static final String REST_PATH = "startTestMatch/{uid}/{uid2}";

    /**
     * Create a request for the method "startTestMatch".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link StartTestMatch#execute()} method to invoke the remote
     * operation. <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param uid
     * @param uid2
     */
    protected StartTestMatch(String uid, String uid2) {
      // Although this is a POST, the body is null and both identifiers travel in the path.
      super(ChampionsApi.this, "POST", REST_PATH, null, StartTestMatchResponse.class);
      // Checked before uid2, so when both are null the error names uid.
      this.uid = com.google.api.client.util.Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
      // Throws NullPointerException for a null uid2 even when uid is set.
      this.uid2 = com.google.api.client.util.Preconditions.checkNotNull(uid2, "Required parameter uid2 must be specified.");
    }

    @Override
    public StartTestMatch setAlt(String alt) {
      return (StartTestMatch) super.setAlt(alt);
    }

    @Override
    public StartTestMatch setFields(String fields) {
      return (StartTestMatch) super.setFields(fields);
    }

    @Override
    public StartTestMatch setKey(String key) {
      return (StartTestMatch) super.setKey(key);
    }

    @Override
    public StartTestMatch setOauthToken(String oauthToken) {
      return (StartTestMatch) super.setOauthToken(oauthToken);
    }

    @Override
    public StartTestMatch setPrettyPrint(Boolean prettyPrint) {
      return (StartTestMatch) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public StartTestMatch setQuotaUser(String quotaUser) {
      return (StartTestMatch) super.setQuotaUser(quotaUser);
    }

    @Override
    public StartTestMatch setUserIp(String userIp) {
      return (StartTestMatch) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String uid;

    public String getUid() {
      return uid;
    }

    public StartTestMatch setUid(String uid) {
      this.uid = uid;
      return this;
    }

    @com.google.api.client.util.Key
    private String uid2;

    public String getUid2() {
      return uid2;
    }

    /**
     * Does not re-check for null.
     */
    public StartTestMatch setUid2(String uid2) {
      this.uid2 = uid2;
      return this;
    }

    @Override
    public StartTestMatch set(String parameterName, Object value) {
      return (StartTestMatch) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "testMatch".
   *
   * This request holds the parameters needed by the championsApi server.  After setting any optional
   * parameters, call the {@link TestMatch#execute()} method to invoke the remote operation.
   *
   * @param uid
   * @return the request
   */
  public TestMatch testMatch(String uid) throws java.io.IOException {
    TestMatch result = new TestMatch(uid);
    initialize(result);
    return result;
  }

  /**
   * POSTs with no body to "testMatch/{uid}" and expects a SimpleResponse.
   */
  public class TestMatch extends ChampionsApiRequest<SimpleResponse> {

    private static final String REST_PATH = "testMatch/{uid}";

    /**
     * Create a request for the method "testMatch".
     *
     * This request holds the parameters needed by the championsApi server.  After setting any
     * optional parameters, call the {@link TestMatch#execute()} method to invoke the remote
     * operation. <p> {@link
     * ChampionsApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param uid
     */
    protected TestMatch(String uid) {
      // The body is null; the uid path segment carries the only input.
      super(ChampionsApi.this, "POST", REST_PATH, null, SimpleResponse.class);
      // Throws NullPointerException for a null uid before any request is built.
      this.uid = com.google.api.client.util.Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
    }

    @Override
    public TestMatch setAlt(String alt) {
      return (TestMatch) super.setAlt(alt);
    }

    @Override
    public TestMatch setFields(String fields) {
      return (TestMatch) super.setFields(fields);
    }

    @Override
    public TestMatch setKey(String key) {
      return (TestMatch) super.setKey(key);
    }

    @Override
    public TestMatch setOauthToken(String oauthToken) {
      return (TestMatch) super.setOauthToken(oauthToken);
    }

    @Override
    public TestMatch setPrettyPrint(Boolean prettyPrint) {
      return (TestMatch) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public TestMatch setQuotaUser(String quotaUser) {
      return (TestMatch) super.setQuotaUser(quotaUser);
    }

    @Override
    public TestMatch setUserIp(String userIp) {
      return (TestMatch) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String uid;

    public String getUid() {
      return uid;
    }

    /**
     * Does not re-check for null.
     */
    public TestMatch setUid(String uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public TestMatch set(String parameterName, Object value) {
      return (TestMatch) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link ChampionsApi}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The final false argument turns off the legacy data-wrapper format, so bodies are read and
      // written as plain JSON objects.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // Set in the constructor so that every builder, including the one used by the public
      // ChampionsApi constructor, starts with the "batch" path.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link ChampionsApi}. */
    @Override
    public ChampionsApi build() {
      // Hands this builder to the package-private constructor, which reads all its settings.
      return new ChampionsApi(this);
    }

    /**
     * Each override narrows the return type so calls can be chained; the cast holds because the
     * parent setter returns this builder.
     */
    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setBatchPath(String batchPath) {
      return (Builder) super.setBatchPath(batchPath);
    }

    @Override
    public Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    /**
     * Turning checks off skips validation of parameter patterns at request build time.
     */
    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    /**
     * Suppressing these checks does not skip the checkNotNull calls in the request constructors
     * above.
     */
    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link ChampionsApiRequestInitializer}.
     */
    public Builder setChampionsApiRequestInitializer(
        ChampionsApiRequestInitializer championsApiRequestInitializer) {
      // Stored as the general client request initializer, so this and
      // setGoogleClientRequestInitializer replace each other; whichever is called last takes
      // effect.
      return (Builder) super.setGoogleClientRequestInitializer(championsApiRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
