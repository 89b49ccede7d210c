package com.solvenix.dogefut22.simulationApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;

/**
 * Service definition for SimulationApi (v1).
 *
 * <p>
 * This service uses {@link SimulationApiRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
public class SimulationApi extends AbstractGoogleJsonClient {

  static {
    // Checked once, when the class is first loaded, so an incompatible client library fails fast
    // with an IllegalStateException instead of failing later inside a request. It needs major
    // version 1 and minor version 15 or higher; a 2.x library is rejected even though its number
    // is larger.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the simulationApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://myApplicationId.appspot.com/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "simulationApi/v1/";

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
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public SimulationApi(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // All construction goes through the Builder so root URL, service path and batch path always
    // get their defaults. Passing null as httpRequestInitializer means no per-request HTTP setup.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  SimulationApi(Builder builder) {
    // Package-private so the Builder is the only way to supply custom settings. The client keeps
    // the builder's values at this point, and later changes to the builder do not affect it.
    super(builder);
  }

  /**
   * This is the hook every request factory below calls before returning. It runs the request
   * initializer set through setSimulationApiRequestInitializer or
   * setGoogleClientRequestInitializer. Add shared per-request setup here, after the super call, so
   * the global parameters are already applied.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Add player to draft match queue.
   *
   * Create a request for the method "draftAddToQueue".
   *
   * This request holds the parameters needed by the simulationApi server.  After setting any optional
   * parameters, call the {@link DraftAddToQueue#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
   * @return the request
   */
  public DraftAddToQueue draftAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) throws java.io.IOException {
    // initialize must run before the request is returned. Without it the global initializer is
    // skipped and the request goes out without the shared parameters. Every factory method in this
    // class follows the same construct-then-initialize order.
    DraftAddToQueue result = new DraftAddToQueue(content);
    initialize(result);
    return result;
  }

  /**
   * A POST to draftAddToQueue whose JSON body is a QueuePlayer. The reply is parsed as
   * AddToQueueResponse. It is an inner class because the constructor needs the enclosing client
   * through SimulationApi.this.
   */
  public class DraftAddToQueue extends SimulationApiRequest<com.solvenix.dogefut22.simulationApi.model.AddToQueueResponse> {

    /**
     * Appended to the base URL, so the call goes to the root URL, then "simulationApi/v1/", then
     * "draftAddToQueue". It must match the server method name exactly.
     */
    private static final String REST_PATH = "draftAddToQueue";

    /**
     * Add player to draft match queue.
     *
     * Create a request for the method "draftAddToQueue".
     *
     * This request holds the parameters needed by the the simulationApi server.  After setting any
     * optional parameters, call the {@link DraftAddToQueue#execute()} method to invoke the remote
     * operation. <p> {@link
     * DraftAddToQueue#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
     */
    protected DraftAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) {
      // The last argument is the class the JSON reply is parsed into. It must match what the
      // server returns for this path, or fields will be silently left unset.
      super(SimulationApi.this, "POST", REST_PATH, content, com.solvenix.dogefut22.simulationApi.model.AddToQueueResponse.class);
    }

    /**
     * Each setter below is overridden only to narrow the return type. This lets calls chain
     * without losing the subtype, and the cast holds because the parent returns this same object.
     */
    @Override
    public DraftAddToQueue setAlt(java.lang.String alt) {
      return (DraftAddToQueue) super.setAlt(alt);
    }

    @Override
    public DraftAddToQueue setFields(java.lang.String fields) {
      return (DraftAddToQueue) super.setFields(fields);
    }

    @Override
    public DraftAddToQueue setKey(java.lang.String key) {
      return (DraftAddToQueue) super.setKey(key);
    }

    @Override
    public DraftAddToQueue setOauthToken(java.lang.String oauthToken) {
      return (DraftAddToQueue) super.setOauthToken(oauthToken);
    }

    @Override
    public DraftAddToQueue setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (DraftAddToQueue) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public DraftAddToQueue setQuotaUser(java.lang.String quotaUser) {
      return (DraftAddToQueue) super.setQuotaUser(quotaUser);
    }

    @Override
    public DraftAddToQueue setUserIp(java.lang.String userIp) {
      return (DraftAddToQueue) super.setUserIp(userIp);
    }

    /**
     * Sets an arbitrary query parameter by name. It returns this request so it can be chained like
     * the typed setters.
     */
    @Override
    public DraftAddToQueue set(String parameterName, Object value) {
      return (DraftAddToQueue) super.set(parameterName, value);
    }
  }

  /**
   * Cancel the add additional player to draft match queue.
   *
   * Create a request for the method "draftCancelAddToQueue".
   *
   * This request holds the parameters needed by the simulationApi server.  After setting any optional
   * parameters, call the {@link DraftCancelAddToQueue#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
   * @return the request
   */
  public DraftCancelAddToQueue draftCancelAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) throws java.io.IOException {
    // Uses the same QueuePlayer body type as draftAddToQueue, so the same object can be sent to
    // leave the queue.
    DraftCancelAddToQueue result = new DraftCancelAddToQueue(content);
    initialize(result);
    return result;
  }

  /**
   * A POST to draftCancelAddToQueue. The reply is only a SimpleResponse, not the
   * AddToQueueResponse returned when joining.
   */
  public class DraftCancelAddToQueue extends SimulationApiRequest<com.solvenix.dogefut22.simulationApi.model.SimpleResponse> {

    private static final String REST_PATH = "draftCancelAddToQueue";

    /**
     * Cancel the add additional player to draft match queue.
     *
     * Create a request for the method "draftCancelAddToQueue".
     *
     * This request holds the parameters needed by the the simulationApi server.  After setting any
     * optional parameters, call the {@link DraftCancelAddToQueue#execute()} method to invoke the
     * remote operation. <p> {@link
     * DraftCancelAddToQueue#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
     */
    protected DraftCancelAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) {
      // Unlike the add call, this one reads its reply as SimpleResponse.
      super(SimulationApi.this, "POST", REST_PATH, content, com.solvenix.dogefut22.simulationApi.model.SimpleResponse.class);
    }

    @Override
    public DraftCancelAddToQueue setAlt(java.lang.String alt) {
      return (DraftCancelAddToQueue) super.setAlt(alt);
    }

    @Override
    public DraftCancelAddToQueue setFields(java.lang.String fields) {
      return (DraftCancelAddToQueue) super.setFields(fields);
    }

    @Override
    public DraftCancelAddToQueue setKey(java.lang.String key) {
      return (DraftCancelAddToQueue) super.setKey(key);
    }

    @Override
    public DraftCancelAddToQueue setOauthToken(java.lang.String oauthToken) {
      return (DraftCancelAddToQueue) super.setOauthToken(oauthToken);
    }

    @Override
    public DraftCancelAddToQueue setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (DraftCancelAddToQueue) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public DraftCancelAddToQueue setQuotaUser(java.lang.String quotaUser) {
      return (DraftCancelAddToQueue) super.setQuotaUser(quotaUser);
    }

    @Override
    public DraftCancelAddToQueue setUserIp(java.lang.String userIp) {
      return (DraftCancelAddToQueue) super.setUserIp(userIp);
    }

    @Override
    public DraftCancelAddToQueue set(String parameterName, Object value) {
      return (DraftCancelAddToQueue) super.set(parameterName, value);
    }
  }

  /**
   * Start draft match.
   *
   * Create a request for the method "draftStartMatch".
   *
   * This request holds the parameters needed by the simulationApi server.  After setting any optional
   * parameters, call the {@link DraftStartMatch#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.solvenix.dogefut22.simulationApi.model.MatchPlayer}
   * @return the request
   */
  public DraftStartMatch draftStartMatch(com.solvenix.dogefut22.simulationApi.model.MatchPlayer content) throws java.io.IOException {
    // Takes a MatchPlayer rather than a QueuePlayer. The body type differs from the queue calls.
    DraftStartMatch result = new DraftStartMatch(content);
    initialize(result);
    return result;
  }

  /**
   * A POST to draftStartMatch whose reply is parsed as StartMatchResponse.
   */
  public class DraftStartMatch extends SimulationApiRequest<com.solvenix.dogefut22.simulationApi.model.StartMatchResponse> {

    private static final String REST_PATH = "draftStartMatch";

    /**
     * Start draft match.
     *
     * Create a request for the method "draftStartMatch".
     *
     * This request holds the parameters needed by the the simulationApi server.  After setting any
     * optional parameters, call the {@link DraftStartMatch#execute()} method to invoke the remote
     * operation. <p> {@link
     * DraftStartMatch#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.solvenix.dogefut22.simulationApi.model.MatchPlayer}
     */
    protected DraftStartMatch(com.solvenix.dogefut22.simulationApi.model.MatchPlayer content) {
      // The same response class is used by friendlyStartMatch, so both match modes share one reply
      // format.
      super(SimulationApi.this, "POST", REST_PATH, content, com.solvenix.dogefut22.simulationApi.model.StartMatchResponse.class);
    }

    @Override
    public DraftStartMatch setAlt(java.lang.String alt) {
      return (DraftStartMatch) super.setAlt(alt);
    }

    @Override
    public DraftStartMatch setFields(java.lang.String fields) {
      return (DraftStartMatch) super.setFields(fields);
    }

    @Override
    public DraftStartMatch setKey(java.lang.String key) {
      return (DraftStartMatch) super.setKey(key);
    }

    @Override
    public DraftStartMatch setOauthToken(java.lang.String oauthToken) {
      return (DraftStartMatch) super.setOauthToken(oauthToken);
    }

    @Override
    public DraftStartMatch setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (DraftStartMatch) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public DraftStartMatch setQuotaUser(java.lang.String quotaUser) {
      return (DraftStartMatch) super.setQuotaUser(quotaUser);
    }

    @Override
    public DraftStartMatch setUserIp(java.lang.String userIp) {
      return (DraftStartMatch) super.setUserIp(userIp);
    }

    @Override
    public DraftStartMatch set(String parameterName, Object value) {
      return (DraftStartMatch) super.set(parameterName, value);
    }
  }

  /**
   * Add player to friendly match queue.
   *
   * Create a request for the method "friendlyAddToQueue".
   *
   * This request holds the parameters needed by the simulationApi server.  After setting any optional
   * parameters, call the {@link FriendlyAddToQueue#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
   * @return the request
   */
  public FriendlyAddToQueue friendlyAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) throws java.io.IOException {
    // Same shape as draftAddToQueue. Only the path differs, which selects the friendly queue on
    // the server.
    FriendlyAddToQueue result = new FriendlyAddToQueue(content);
    initialize(result);
    return result;
  }

  /**
   * A POST to friendlyAddToQueue with a QueuePlayer body. The reply is AddToQueueResponse.
   */
  public class FriendlyAddToQueue extends SimulationApiRequest<com.solvenix.dogefut22.simulationApi.model.AddToQueueResponse> {

    private static final String REST_PATH = "friendlyAddToQueue";

    /**
     * Add player to friendly match queue.
     *
     * Create a request for the method "friendlyAddToQueue".
     *
     * This request holds the parameters needed by the the simulationApi server.  After setting any
     * optional parameters, call the {@link FriendlyAddToQueue#execute()} method to invoke the
     * remote operation. <p> {@link
     * FriendlyAddToQueue#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
     */
    protected FriendlyAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) {
      super(SimulationApi.this, "POST", REST_PATH, content, com.solvenix.dogefut22.simulationApi.model.AddToQueueResponse.class);
    }

    @Override
    public FriendlyAddToQueue setAlt(java.lang.String alt) {
      return (FriendlyAddToQueue) super.setAlt(alt);
    }

    @Override
    public FriendlyAddToQueue setFields(java.lang.String fields) {
      return (FriendlyAddToQueue) super.setFields(fields);
    }

    @Override
    public FriendlyAddToQueue setKey(java.lang.String key) {
      return (FriendlyAddToQueue) super.setKey(key);
    }

    @Override
    public FriendlyAddToQueue setOauthToken(java.lang.String oauthToken) {
      return (FriendlyAddToQueue) super.setOauthToken(oauthToken);
    }

    @Override
    public FriendlyAddToQueue setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (FriendlyAddToQueue) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public FriendlyAddToQueue setQuotaUser(java.lang.String quotaUser) {
      return (FriendlyAddToQueue) super.setQuotaUser(quotaUser);
    }

    @Override
    public FriendlyAddToQueue setUserIp(java.lang.String userIp) {
      return (FriendlyAddToQueue) super.setUserIp(userIp);
    }

    @Override
    public FriendlyAddToQueue set(String parameterName, Object value) {
      return (FriendlyAddToQueue) super.set(parameterName, value);
    }
  }

  /**
   * Cancel the add additional player to friendly match queue.
   *
   * Create a request for the method "friendlyCancelAddToQueue".
   *
   * This request holds the parameters needed by the simulationApi server.  After setting any optional
   * parameters, call the {@link FriendlyCancelAddToQueue#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
   * @return the request
   */
  public FriendlyCancelAddToQueue friendlyCancelAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) throws java.io.IOException {
    // Leaves the friendly queue. The body type is the same QueuePlayer used to join it.
    FriendlyCancelAddToQueue result = new FriendlyCancelAddToQueue(content);
    initialize(result);
    return result;
  }

  /**
   * A POST to friendlyCancelAddToQueue whose reply is parsed as SimpleResponse.
   */
  public class FriendlyCancelAddToQueue extends SimulationApiRequest<com.solvenix.dogefut22.simulationApi.model.SimpleResponse> {

    private static final String REST_PATH = "friendlyCancelAddToQueue";

    /**
     * Cancel the add additional player to friendly match queue.
     *
     * Create a request for the method "friendlyCancelAddToQueue".
     *
     * This request holds the parameters needed by the the simulationApi server.  After setting any
     * optional parameters, call the {@link FriendlyCancelAddToQueue#execute()} method to invoke the
     * remote operation. <p> {@link
     * FriendlyCancelAddToQueue#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
     */
    protected FriendlyCancelAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) {
      super(SimulationApi.this, "POST", REST_PATH, content, com.solvenix.dogefut22.simulationApi.model.SimpleResponse.class);
    }

    @Override
    public FriendlyCancelAddToQueue setAlt(java.lang.String alt) {
      return (FriendlyCancelAddToQueue) super.setAlt(alt);
    }

    @Override
    public FriendlyCancelAddToQueue setFields(java.lang.String fields) {
      return (FriendlyCancelAddToQueue) super.setFields(fields);
    }

    @Override
    public FriendlyCancelAddToQueue setKey(java.lang.String key) {
      return (FriendlyCancelAddToQueue) super.setKey(key);
    }

    @Override
    public FriendlyCancelAddToQueue setOauthToken(java.lang.String oauthToken) {
      return (FriendlyCancelAddToQueue) super.setOauthToken(oauthToken);
    }

    @Override
    public FriendlyCancelAddToQueue setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (FriendlyCancelAddToQueue) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public FriendlyCancelAddToQueue setQuotaUser(java.lang.String quotaUser) {
      return (FriendlyCancelAddToQueue) super.setQuotaUser(quotaUser);
    }

    @Override
    public FriendlyCancelAddToQueue setUserIp(java.lang.String userIp) {
      return (FriendlyCancelAddToQueue) super.setUserIp(userIp);
    }

    @Override
    public FriendlyCancelAddToQueue set(String parameterName, Object value) {
      return (FriendlyCancelAddToQueue) super.set(parameterName, value);
    }
  }

  /**
   * Send squad for a friendly match.
   *
   * Create a request for the method "friendlySendSquad".
   *
   * This request holds the parameters needed by the simulationApi server.  After setting any optional
   * parameters, call the {@link FriendlySendSquad#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.solvenix.dogefut22.simulationApi.model.FriendlySendSquadInfo}
   * @return the request
   */
  public FriendlySendSquad friendlySendSquad(com.solvenix.dogefut22.simulationApi.model.FriendlySendSquadInfo content) throws java.io.IOException {
    // Friendly is the only mode with a squad-sending call. Its body is a FriendlySendSquadInfo,
    // not a player object.
    FriendlySendSquad result = new FriendlySendSquad(content);
    initialize(result);
    return result;
  }

  /**
   * A POST to friendlySendSquad. Only a SimpleResponse comes back, so nothing match-related is
   * returned by this call.
   */
  public class FriendlySendSquad extends SimulationApiRequest<com.solvenix.dogefut22.simulationApi.model.SimpleResponse> {

    private static final String REST_PATH = "friendlySendSquad";

    /**
     * Send squad for a friendly match.
     *
     * Create a request for the method "friendlySendSquad".
     *
     * This request holds the parameters needed by the the simulationApi server.  After setting any
     * optional parameters, call the {@link FriendlySendSquad#execute()} method to invoke the remote
     * operation. <p> {@link
     * FriendlySendSquad#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.solvenix.dogefut22.simulationApi.model.FriendlySendSquadInfo}
     */
    protected FriendlySendSquad(com.solvenix.dogefut22.simulationApi.model.FriendlySendSquadInfo content) {
      super(SimulationApi.this, "POST", REST_PATH, content, com.solvenix.dogefut22.simulationApi.model.SimpleResponse.class);
    }

    @Override
    public FriendlySendSquad setAlt(java.lang.String alt) {
      return (FriendlySendSquad) super.setAlt(alt);
    }

    @Override
    public FriendlySendSquad setFields(java.lang.String fields) {
      return (FriendlySendSquad) super.setFields(fields);
    }

    @Override
    public FriendlySendSquad setKey(java.lang.String key) {
      return (FriendlySendSquad) super.setKey(key);
    }

    @Override
    public FriendlySendSquad setOauthToken(java.lang.String oauthToken) {
      return (FriendlySendSquad) super.setOauthToken(oauthToken);
    }

    @Override
    public FriendlySendSquad setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (FriendlySendSquad) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public FriendlySendSquad setQuotaUser(java.lang.String quotaUser) {
      return (FriendlySendSquad) super.setQuotaUser(quotaUser);
    }

    @Override
    public FriendlySendSquad setUserIp(java.lang.String userIp) {
      return (FriendlySendSquad) super.setUserIp(userIp);
    }

    @Override
    public FriendlySendSquad set(String parameterName, Object value) {
      return (FriendlySendSquad) super.set(parameterName, value);
    }
  }

  /**
   * Start friendly match.
   *
   * Create a request for the method "friendlyStartMatch".
   *
   * This request holds the parameters needed by the simulationApi server.  After setting any optional
   * parameters, call the {@link FriendlyStartMatch#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.solvenix.dogefut22.simulationApi.model.MatchPlayer}
   * @return the request
   */
  public FriendlyStartMatch friendlyStartMatch(com.solvenix.dogefut22.simulationApi.model.MatchPlayer content) throws java.io.IOException {
    // Takes a MatchPlayer body, the same as draftStartMatch.
    FriendlyStartMatch result = new FriendlyStartMatch(content);
    initialize(result);
    return result;
  }

  /**
   * A POST to friendlyStartMatch whose reply is parsed as StartMatchResponse.
   */
  public class FriendlyStartMatch extends SimulationApiRequest<com.solvenix.dogefut22.simulationApi.model.StartMatchResponse> {

    private static final String REST_PATH = "friendlyStartMatch";

    /**
     * Start friendly match.
     *
     * Create a request for the method "friendlyStartMatch".
     *
     * This request holds the parameters needed by the the simulationApi server.  After setting any
     * optional parameters, call the {@link FriendlyStartMatch#execute()} method to invoke the remote
     * operation. <p> {@link
     * FriendlyStartMatch#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.solvenix.dogefut22.simulationApi.model.MatchPlayer}
     */
    protected FriendlyStartMatch(com.solvenix.dogefut22.simulationApi.model.MatchPlayer content) {
      super(SimulationApi.this, "POST", REST_PATH, content, com.solvenix.dogefut22.simulationApi.model.StartMatchResponse.class);
    }

    @Override
    public FriendlyStartMatch setAlt(java.lang.String alt) {
      return (FriendlyStartMatch) super.setAlt(alt);
    }

    @Override
    public FriendlyStartMatch setFields(java.lang.String fields) {
      return (FriendlyStartMatch) super.setFields(fields);
    }

    @Override
    public FriendlyStartMatch setKey(java.lang.String key) {
      return (FriendlyStartMatch) super.setKey(key);
    }

    @Override
    public FriendlyStartMatch setOauthToken(java.lang.String oauthToken) {
      return (FriendlyStartMatch) super.setOauthToken(oauthToken);
    }

    @Override
    public FriendlyStartMatch setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (FriendlyStartMatch) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public FriendlyStartMatch setQuotaUser(java.lang.String quotaUser) {
      return (FriendlyStartMatch) super.setQuotaUser(quotaUser);
    }

    @Override
    public FriendlyStartMatch setUserIp(java.lang.String userIp) {
      return (FriendlyStartMatch) super.setUserIp(userIp);
    }

    @Override
    public FriendlyStartMatch set(String parameterName, Object value) {
      return (FriendlyStartMatch) super.set(parameterName, value);
    }
  }

  /**
   * Add player to penalty match queue.
   *
   * Create a request for the method "penaltyAddToQueue".
   *
   * This request holds the parameters needed by the simulationApi server.  After setting any optional
   * parameters, call the {@link PenaltyAddToQueue#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
   * @return the request
   */
  public PenaltyAddToQueue penaltyAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) throws java.io.IOException {
    // Penalty mode has add and cancel calls here but no start-match call in this client.
    PenaltyAddToQueue result = new PenaltyAddToQueue(content);
    initialize(result);
    return result;
  }

  /**
   * A POST to penaltyAddToQueue with a QueuePlayer body. The reply is AddToQueueResponse.
   */
  public class PenaltyAddToQueue extends SimulationApiRequest<com.solvenix.dogefut22.simulationApi.model.AddToQueueResponse> {

    private static final String REST_PATH = "penaltyAddToQueue";

    /**
     * Add player to penalty match queue.
     *
     * Create a request for the method "penaltyAddToQueue".
     *
     * This request holds the parameters needed by the the simulationApi server.  After setting any
     * optional parameters, call the {@link PenaltyAddToQueue#execute()} method to invoke the remote
     * operation. <p> {@link
     * PenaltyAddToQueue#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
     */
    protected PenaltyAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) {
      super(SimulationApi.this, "POST", REST_PATH, content, com.solvenix.dogefut22.simulationApi.model.AddToQueueResponse.class);
    }

    @Override
    public PenaltyAddToQueue setAlt(java.lang.String alt) {
      return (PenaltyAddToQueue) super.setAlt(alt);
    }

    @Override
    public PenaltyAddToQueue setFields(java.lang.String fields) {
      return (PenaltyAddToQueue) super.setFields(fields);
    }

    @Override
    public PenaltyAddToQueue setKey(java.lang.String key) {
      return (PenaltyAddToQueue) super.setKey(key);
    }

    @Override
    public PenaltyAddToQueue setOauthToken(java.lang.String oauthToken) {
      return (PenaltyAddToQueue) super.setOauthToken(oauthToken);
    }

    @Override
    public PenaltyAddToQueue setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PenaltyAddToQueue) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PenaltyAddToQueue setQuotaUser(java.lang.String quotaUser) {
      return (PenaltyAddToQueue) super.setQuotaUser(quotaUser);
    }

    @Override
    public PenaltyAddToQueue setUserIp(java.lang.String userIp) {
      return (PenaltyAddToQueue) super.setUserIp(userIp);
    }

    @Override
    public PenaltyAddToQueue set(String parameterName, Object value) {
      return (PenaltyAddToQueue) super.set(parameterName, value);
    }
  }

  /**
   * Cancel the add additional player to penalty match queue.
   *
   * Create a request for the method "penaltyCancelAddToQueue".
   *
   * This request holds the parameters needed by the simulationApi server.  After setting any optional
   * parameters, call the {@link PenaltyCancelAddToQueue#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
   * @return the request
   */
  public PenaltyCancelAddToQueue penaltyCancelAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) throws java.io.IOException {
    // Leaves the penalty queue using the same QueuePlayer body used to join it.
    PenaltyCancelAddToQueue result = new PenaltyCancelAddToQueue(content);
    initialize(result);
    return result;
  }

  /**
   * A POST to penaltyCancelAddToQueue whose reply is parsed as SimpleResponse.
   */
  public class PenaltyCancelAddToQueue extends SimulationApiRequest<com.solvenix.dogefut22.simulationApi.model.SimpleResponse> {

    private static final String REST_PATH = "penaltyCancelAddToQueue";

    /**
     * Cancel the add additional player to penalty match queue.
     *
     * Create a request for the method "penaltyCancelAddToQueue".
     *
     * This request holds the parameters needed by the the simulationApi server.  After setting any
     * optional parameters, call the {@link PenaltyCancelAddToQueue#execute()} method to invoke the
     * remote operation. <p> {@link
     * PenaltyCancelAddToQueue#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
     */
    protected PenaltyCancelAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) {
      super(SimulationApi.this, "POST", REST_PATH, content, com.solvenix.dogefut22.simulationApi.model.SimpleResponse.class);
    }

    @Override
    public PenaltyCancelAddToQueue setAlt(java.lang.String alt) {
      return (PenaltyCancelAddToQueue) super.setAlt(alt);
    }

    @Override
    public PenaltyCancelAddToQueue setFields(java.lang.String fields) {
      return (PenaltyCancelAddToQueue) super.setFields(fields);
    }

    @Override
    public PenaltyCancelAddToQueue setKey(java.lang.String key) {
      return (PenaltyCancelAddToQueue) super.setKey(key);
    }

    @Override
    public PenaltyCancelAddToQueue setOauthToken(java.lang.String oauthToken) {
      return (PenaltyCancelAddToQueue) super.setOauthToken(oauthToken);
    }

    @Override
    public PenaltyCancelAddToQueue setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PenaltyCancelAddToQueue) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PenaltyCancelAddToQueue setQuotaUser(java.lang.String quotaUser) {
      return (PenaltyCancelAddToQueue) super.setQuotaUser(quotaUser);
    }

    @Override
    public PenaltyCancelAddToQueue setUserIp(java.lang.String userIp) {
      return (PenaltyCancelAddToQueue) super.setUserIp(userIp);
    }

    @Override
    public PenaltyCancelAddToQueue set(String parameterName, Object value) {
      return (PenaltyCancelAddToQueue) super.set(parameterName, value);
    }
  }

  /**
   * Add player to trade match queue.
   *
   * Create a request for the method "tradeAddToQueue".
   *
   * This request holds the parameters needed by the simulationApi server.  After setting any optional
   * parameters, call the {@link TradeAddToQueue#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
   * @return the request
   */
  public TradeAddToQueue tradeAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) throws java.io.IOException {
    // Trade mode, like penalty mode, has only queue add and cancel calls in this client.
    TradeAddToQueue result = new TradeAddToQueue(content);
    initialize(result);
    return result;
  }

  /**
   * A POST to tradeAddToQueue with a QueuePlayer body. The reply is AddToQueueResponse.
   */
  public class TradeAddToQueue extends SimulationApiRequest<com.solvenix.dogefut22.simulationApi.model.AddToQueueResponse> {

    private static final String REST_PATH = "tradeAddToQueue";

    /**
     * Add player to trade match queue.
     *
     * Create a request for the method "tradeAddToQueue".
     *
     * This request holds the parameters needed by the the simulationApi server.  After setting any
     * optional parameters, call the {@link TradeAddToQueue#execute()} method to invoke the remote
     * operation. <p> {@link TradeAddToQueue#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
     */
    protected TradeAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) {
      super(SimulationApi.this, "POST", REST_PATH, content, com.solvenix.dogefut22.simulationApi.model.AddToQueueResponse.class);
    }

    @Override
    public TradeAddToQueue setAlt(java.lang.String alt) {
      return (TradeAddToQueue) super.setAlt(alt);
    }

    @Override
    public TradeAddToQueue setFields(java.lang.String fields) {
      return (TradeAddToQueue) super.setFields(fields);
    }

    @Override
    public TradeAddToQueue setKey(java.lang.String key) {
      return (TradeAddToQueue) super.setKey(key);
    }

    @Override
    public TradeAddToQueue setOauthToken(java.lang.String oauthToken) {
      return (TradeAddToQueue) super.setOauthToken(oauthToken);
    }

    @Override
    public TradeAddToQueue setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (TradeAddToQueue) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public TradeAddToQueue setQuotaUser(java.lang.String quotaUser) {
      return (TradeAddToQueue) super.setQuotaUser(quotaUser);
    }

    @Override
    public TradeAddToQueue setUserIp(java.lang.String userIp) {
      return (TradeAddToQueue) super.setUserIp(userIp);
    }

    @Override
    public TradeAddToQueue set(String parameterName, Object value) {
      return (TradeAddToQueue) super.set(parameterName, value);
    }
  }

  /**
   * Cancel the add additional player to trade match queue.
   *
   * Create a request for the method "tradeCancelAddToQueue".
   *
   * This request holds the parameters needed by the simulationApi server.  After setting any optional
   * parameters, call the {@link TradeCancelAddToQueue#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
   * @return the request
   */
  public TradeCancelAddToQueue tradeCancelAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) throws java.io.IOException {
    // Leaves the trade queue using the same QueuePlayer body used to join it.
    TradeCancelAddToQueue result = new TradeCancelAddToQueue(content);
    initialize(result);
    return result;
  }

  /**
   * A POST to tradeCancelAddToQueue whose reply is parsed as SimpleResponse.
   */
  public class TradeCancelAddToQueue extends SimulationApiRequest<com.solvenix.dogefut22.simulationApi.model.SimpleResponse> {

    private static final String REST_PATH = "tradeCancelAddToQueue";

    /**
     * Cancel the add additional player to trade match queue.
     *
     * Create a request for the method "tradeCancelAddToQueue".
     *
     * This request holds the parameters needed by the the simulationApi server.  After setting any
     * optional parameters, call the {@link TradeCancelAddToQueue#execute()} method to invoke the
     * remote operation. <p> {@link
     * TradeCancelAddToQueue#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.solvenix.dogefut22.simulationApi.model.QueuePlayer}
     */
    protected TradeCancelAddToQueue(com.solvenix.dogefut22.simulationApi.model.QueuePlayer content) {
      super(SimulationApi.this, "POST", REST_PATH, content, com.solvenix.dogefut22.simulationApi.model.SimpleResponse.class);
    }

    @Override
    public TradeCancelAddToQueue setAlt(java.lang.String alt) {
      return (TradeCancelAddToQueue) super.setAlt(alt);
    }

    @Override
    public TradeCancelAddToQueue setFields(java.lang.String fields) {
      return (TradeCancelAddToQueue) super.setFields(fields);
    }

    @Override
    public TradeCancelAddToQueue setKey(java.lang.String key) {
      return (TradeCancelAddToQueue) super.setKey(key);
    }

    @Override
    public TradeCancelAddToQueue setOauthToken(java.lang.String oauthToken) {
      return (TradeCancelAddToQueue) super.setOauthToken(oauthToken);
    }

    @Override
    public TradeCancelAddToQueue setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (TradeCancelAddToQueue) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public TradeCancelAddToQueue setQuotaUser(java.lang.String quotaUser) {
      return (TradeCancelAddToQueue) super.setQuotaUser(quotaUser);
    }

    @Override
    public TradeCancelAddToQueue setUserIp(java.lang.String userIp) {
      return (TradeCancelAddToQueue) super.setUserIp(userIp);
    }

    @Override
    public TradeCancelAddToQueue set(String parameterName, Object value) {
      return (TradeCancelAddToQueue) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link SimulationApi}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The final false tells the JSON client not to expect responses wrapped in an outer "data"
      // object. The response classes given to each request are parsed straight from the body, so
      // changing this flag would break parsing of every call.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // The parent constructor does not take a batch path, so it is set afterwards. Batched calls
      // are then sent to the root URL plus "batch", not under the service path.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link SimulationApi}. */
    @Override
    public SimulationApi build() {
      // Each call creates a new client from the builder's current settings. Several clients can
      // therefore be built from one builder.
      return new SimulationApi(this);
    }

    /**
     * Overrides the default root URL. The service path is still appended, so a new root should end
     * with a slash, like the default.
     */
    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    /**
     * Replaces "simulationApi/v1/". Every request path in this class is resolved against it.
     */
    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    /**
     * Replaces the "batch" path set in the constructor.
     */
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
     * Turns off client-side pattern checks on parameters, letting any value through to the server.
     */
    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    /**
     * Turns off client-side checks that required parameters are present.
     */
    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    /**
     * Turns off both of the checks above at once.
     */
    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link SimulationApiRequestInitializer}.
     */
    public Builder setSimulationApiRequestInitializer(
        SimulationApiRequestInitializer simulationapiRequestInitializer) {
      // Stores the initializer through the general setter. Whichever of this and
      // setGoogleClientRequestInitializer is called last wins, because they set the same value.
      return (Builder) super.setGoogleClientRequestInitializer(simulationapiRequestInitializer);
    }

    /**
     * Shares one storage slot with setSimulationApiRequestInitializer. The cast holds because the
     * parent returns this builder.
     */
    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
