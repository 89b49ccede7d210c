package com.solvenix.market.myApi;

import com.solvenix.market.myApi.model.BoolResult;
import com.solvenix.market.myApi.model.DailyRewardResult;
import com.solvenix.market.myApi.model.MyResponse;
import com.solvenix.market.myApi.model.SeasonBattleSquadInfo;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;

/**
 * <p>
 * This class implements the myApi client service.
 * </p>
 * <p>
 * This service uses {@link MyApiRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
public class MyApi extends AbstractGoogleJsonClient {

    static {
        // Runs once when the class loads. If the google-api-client on the classpath has major
        // version 1 with minor version below 15, or any other major version, this throws
        // IllegalStateException. The class then fails to initialize, and no MyApi instance can be
        // created.
        com.google.api.client.util.Preconditions.checkState(
                com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
                        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
                "You are currently running with version %s of google-api-client. " +
                        "You need at least version 1.15 of google-api-client to run version " +
                        "1.25.0 of the myApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
    }

    /**
     * The default encoded root URL of the service. This is determined when the library is generated
     * and normally should not be changed.
     */
    public static final String DEFAULT_ROOT_URL = "https://myApplicationId.appspot.com/_ah/api/";

    /**
     * The default encoded service path of the service. This is determined when the library is
     * generated and normally should not be changed.
     */
    public static final String DEFAULT_SERVICE_PATH = "myApi/v1/";

    /**
     * The default encoded base URL of the service. This is determined when the library is generated
     * and normally should not be changed.
     */
    public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

    /**
     * The default encoded batch path of the service. This is determined when the library is
     * generated and normally should not be changed.
     */
    public static final String DEFAULT_BATCH_PATH = "batch";

    /**
     * Constructor.
     *
     * <p>
     * Use {@link MyApi.Builder} if you need to specify any of the optional
     * parameters.
     * </p>
     *
     * @param transport         HTTP transport, which should normally be:
     *                          <ul>
     *                          <li>Google App Engine:
     *                          {@code com.google.api.client.extensions.appengine.http.UrlFetchTransport}</li>
     *                          <li>Android: {@code newCompatibleTransport} from
     *                          {@code com.google.api.client.extensions.android2.AndroidHttp}</li>
     *                          <li>Java: {@link com.google.api.client.googleapis.javanet.GoogleNetHttpTransport#newTrustedTransport()}
     *                          or
     *                          {@link com.google.api.client.http.javanet.NetHttpTransport}</li>
     *                          </ul>
     * @param jsonFactory       JSON factory, which may be:
     *                          <ul>
     *                          <li>Jackson: {@code com.google.api.client.json.jackson2.JacksonFactory}</li>
     *                          <li>Google GSON: {@code com.google.api.client.json.gson.GsonFactory}</li>
     *                          <li>Android Honeycomb or higher:
     *                          {@code com.google.api.client.extensions.android.json.AndroidJsonFactory}</li>
     *                          </ul>
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public MyApi(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
                 com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
        // Routes through the Builder so both constructors end up with the same defaults: root URL,
        // service path and batch path.
        this(new MyApi.Builder(transport, jsonFactory, httpRequestInitializer));
    }

    /**
     * @param builder builder
     */
    MyApi(MyApi.Builder builder) {
        // Package-private: outside code gets a builder-configured client through the public
        // constructor or through Builder.build.
        super(builder);
    }

    /**
     * Every factory method below passes its new request through here right after construction.
     * This applies the builder's request initializer, if one was set, before the caller sees the
     * request. Overriding this hook is the single place to add per-request behaviour for all
     * endpoints.
     */
    @Override
    protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
        super.initialize(httpClientRequest);
    }

    /**
     * Create a request for the method "checkAdventRewardDay".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link CheckAdventRewardDay#execute()} method to invoke the remote operation.
     *
     * @param uid
     * @param dayNumber
     * @return the request
     */
    public MyApi.CheckAdventRewardDay checkAdventRewardDay(String uid, Integer dayNumber) throws java.io.IOException {
        // initialize must run before the request is returned. Its constructor documentation
        // requires it immediately after construction, and a request skipped here would miss the
        // client-wide initializer.
        MyApi.CheckAdventRewardDay result = new MyApi.CheckAdventRewardDay(uid, dayNumber);
        initialize(result);
        return result;
    }

    public class CheckAdventRewardDay extends MyApiRequest<BoolResult> {

        private static final String REST_PATH = "checkRewardDay/{uid}/{day}";

        /**
         * Create a request for the method "checkAdventRewardDay".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link CheckAdventRewardDay#execute()} method to invoke the remote operation. <p>
         * {@link CheckAdventRewardDay#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param uid
         * @param dayNumber
         */
        protected CheckAdventRewardDay(String uid, Integer dayNumber) {
            // POST with a null body: every input travels in the path, not in a JSON payload. The
            // response is parsed as BoolResult.
            super(MyApi.this, "POST", REST_PATH, null, BoolResult.class);
            // Only the constructor rejects null here. setUid and setDay below accept null, so a
            // value can still be cleared after construction.
            this.uid = com.google.api.client.util.Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
            this.day = com.google.api.client.util.Preconditions.checkNotNull(dayNumber, "Required parameter day must be specified.");
        }

        /**
         * Each setter here only narrows the return type of the inherited setter so chained calls
         * keep the concrete request type. The cast always holds because super returns this.
         */
        @Override
        public MyApi.CheckAdventRewardDay setAlt(String alt) {
            return (MyApi.CheckAdventRewardDay) super.setAlt(alt);
        }

        @Override
        public MyApi.CheckAdventRewardDay setFields(String fields) {
            return (MyApi.CheckAdventRewardDay) super.setFields(fields);
        }

        @Override
        public MyApi.CheckAdventRewardDay setKey(String key) {
            return (MyApi.CheckAdventRewardDay) super.setKey(key);
        }

        @Override
        public MyApi.CheckAdventRewardDay setOauthToken(String oauthToken) {
            return (MyApi.CheckAdventRewardDay) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.CheckAdventRewardDay setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.CheckAdventRewardDay) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.CheckAdventRewardDay setQuotaUser(String quotaUser) {
            return (MyApi.CheckAdventRewardDay) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.CheckAdventRewardDay setUserIp(String userIp) {
            return (MyApi.CheckAdventRewardDay) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String uid;

        public String getUid() {
            return uid;
        }

        public MyApi.CheckAdventRewardDay setUid(String uid) {
            this.uid = uid;
            return this;
        }

        /**
         * Must stay named day to match {day} in REST_PATH. Renaming it to dayNumber would leave
         * the placeholder unfilled.
         */
        @com.google.api.client.util.Key
        private Integer day;

        public Integer getDay() {
            return day;
        }

        public MyApi.CheckAdventRewardDay setDay(Integer day) {
            this.day = day;
            return this;
        }

        @Override
        public MyApi.CheckAdventRewardDay set(String parameterName, Object value) {
            return (MyApi.CheckAdventRewardDay) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "claimAdventReward".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link ClaimAdventReward#execute()} method to invoke the remote operation.
     *
     * @param uid
     * @param dayNumber
     * @return the request
     */
    public MyApi.ClaimAdventReward claimAdventReward(String uid, Integer dayNumber) throws java.io.IOException {
        MyApi.ClaimAdventReward result = new MyApi.ClaimAdventReward(uid, dayNumber);
        initialize(result);
        return result;
    }

    public class ClaimAdventReward extends MyApiRequest<BoolResult> {

        /**
         * Same placeholder rule as checkAdventRewardDay: {uid} and {day} bind to the uid and day
         * fields below.
         */
        private static final String REST_PATH = "claimAdventReward/{uid}/{day}";

        /**
         * Create a request for the method "claimAdventReward".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link ClaimAdventReward#execute()} method to invoke the remote operation. <p>
         * {@link ClaimAdventReward#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param uid
         * @param dayNumber
         */
        protected ClaimAdventReward(String uid, Integer dayNumber) {
            super(MyApi.this, "POST", REST_PATH, null, BoolResult.class);
            // Null uid or dayNumber fails here with NullPointerException, before any network call.
            this.uid = com.google.api.client.util.Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
            this.day = com.google.api.client.util.Preconditions.checkNotNull(dayNumber, "Required parameter day must be specified.");
        }

        @Override
        public MyApi.ClaimAdventReward setAlt(String alt) {
            return (MyApi.ClaimAdventReward) super.setAlt(alt);
        }

        @Override
        public MyApi.ClaimAdventReward setFields(String fields) {
            return (MyApi.ClaimAdventReward) super.setFields(fields);
        }

        @Override
        public MyApi.ClaimAdventReward setKey(String key) {
            return (MyApi.ClaimAdventReward) super.setKey(key);
        }

        @Override
        public MyApi.ClaimAdventReward setOauthToken(String oauthToken) {
            return (MyApi.ClaimAdventReward) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.ClaimAdventReward setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.ClaimAdventReward) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.ClaimAdventReward setQuotaUser(String quotaUser) {
            return (MyApi.ClaimAdventReward) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.ClaimAdventReward setUserIp(String userIp) {
            return (MyApi.ClaimAdventReward) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String uid;

        public String getUid() {
            return uid;
        }

        public MyApi.ClaimAdventReward setUid(String uid) {
            this.uid = uid;
            return this;
        }

        /**
         * Named day, not dayNumber, so that it fills {day} in REST_PATH.
         */
        @com.google.api.client.util.Key
        private Integer day;

        public Integer getDay() {
            return day;
        }

        public MyApi.ClaimAdventReward setDay(Integer day) {
            this.day = day;
            return this;
        }

        @Override
        public MyApi.ClaimAdventReward set(String parameterName, Object value) {
            return (MyApi.ClaimAdventReward) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "getRewardAdventDay".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link GetRewardAdventDay#execute()} method to invoke the remote operation.
     *
     * @param uid
     * @return the request
     */
    public MyApi.GetRewardAdventDay getRewardAdventDay(String uid) throws java.io.IOException {
        MyApi.GetRewardAdventDay result = new MyApi.GetRewardAdventDay(uid);
        initialize(result);
        return result;
    }

    public class GetRewardAdventDay extends MyApiRequest<DailyRewardResult> {

        /**
         * Only {uid} is templated, so uid is the only required input.
         */
        private static final String REST_PATH = "dailyrewardresult/{uid}";

        /**
         * Create a request for the method "getRewardAdventDay".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link GetRewardAdventDay#execute()} method to invoke the remote operation. <p>
         * {@link GetRewardAdventDay#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param uid
         */
        protected GetRewardAdventDay(String uid) {
            // This is the one GET endpoint. The body must be null, and the response is parsed as
            // DailyRewardResult.
            super(MyApi.this, "GET", REST_PATH, null, DailyRewardResult.class);
            this.uid = com.google.api.client.util.Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
        }

        /**
         * Exposed publicly only on this GET request, because a HEAD variant makes sense only for a
         * GET.
         */
        @Override
        public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
            return super.executeUsingHead();
        }

        /**
         * Builds the HEAD form of this request without sending it.
         */
        @Override
        public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
            return super.buildHttpRequestUsingHead();
        }

        @Override
        public MyApi.GetRewardAdventDay setAlt(String alt) {
            return (MyApi.GetRewardAdventDay) super.setAlt(alt);
        }

        @Override
        public MyApi.GetRewardAdventDay setFields(String fields) {
            return (MyApi.GetRewardAdventDay) super.setFields(fields);
        }

        @Override
        public MyApi.GetRewardAdventDay setKey(String key) {
            return (MyApi.GetRewardAdventDay) super.setKey(key);
        }

        @Override
        public MyApi.GetRewardAdventDay setOauthToken(String oauthToken) {
            return (MyApi.GetRewardAdventDay) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.GetRewardAdventDay setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.GetRewardAdventDay) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.GetRewardAdventDay setQuotaUser(String quotaUser) {
            return (MyApi.GetRewardAdventDay) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.GetRewardAdventDay setUserIp(String userIp) {
            return (MyApi.GetRewardAdventDay) super.setUserIp(userIp);
        }

        /**
         * Must stay named uid to fill {uid} in REST_PATH.
         */
        @com.google.api.client.util.Key
        private String uid;

        public String getUid() {
            return uid;
        }

        public MyApi.GetRewardAdventDay setUid(String uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public MyApi.GetRewardAdventDay set(String parameterName, Object value) {
            return (MyApi.GetRewardAdventDay) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "matchOpponentForSeasonBattle".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link MatchOpponentForSeasonBattle#execute()} method to invoke the remote operation.
     *
     * @param content the {@link SeasonBattleSquadInfo}
     * @return the request
     */
    public MyApi.MatchOpponentForSeasonBattle matchOpponentForSeasonBattle(SeasonBattleSquadInfo content) throws java.io.IOException {
        // The content object is sent as the JSON body when the request executes.
        MyApi.MatchOpponentForSeasonBattle result = new MyApi.MatchOpponentForSeasonBattle(content);
        initialize(result);
        return result;
    }

    public class MatchOpponentForSeasonBattle extends MyApiRequest<SeasonBattleSquadInfo> {

        /**
         * No placeholders: all input travels in the JSON body given as content.
         */
        private static final String REST_PATH = "matchOpponentForSeasonBattle";

        /**
         * Create a request for the method "matchOpponentForSeasonBattle".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link MatchOpponentForSeasonBattle#execute()} method to invoke the remote operation. <p>
         * {@link MatchOpponentForSeasonBattle#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param content the {@link SeasonBattleSquadInfo}
         */
        protected MatchOpponentForSeasonBattle(SeasonBattleSquadInfo content) {
            // The same SeasonBattleSquadInfo type serves as both the request body and the parsed
            // response. content is not null-checked here, unlike the path parameters of the other
            // endpoints.
            super(MyApi.this, "POST", REST_PATH, content, SeasonBattleSquadInfo.class);
        }

        @Override
        public MyApi.MatchOpponentForSeasonBattle setAlt(String alt) {
            return (MyApi.MatchOpponentForSeasonBattle) super.setAlt(alt);
        }

        @Override
        public MyApi.MatchOpponentForSeasonBattle setFields(String fields) {
            return (MyApi.MatchOpponentForSeasonBattle) super.setFields(fields);
        }

        @Override
        public MyApi.MatchOpponentForSeasonBattle setKey(String key) {
            return (MyApi.MatchOpponentForSeasonBattle) super.setKey(key);
        }

        @Override
        public MyApi.MatchOpponentForSeasonBattle setOauthToken(String oauthToken) {
            return (MyApi.MatchOpponentForSeasonBattle) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.MatchOpponentForSeasonBattle setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.MatchOpponentForSeasonBattle) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.MatchOpponentForSeasonBattle setQuotaUser(String quotaUser) {
            return (MyApi.MatchOpponentForSeasonBattle) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.MatchOpponentForSeasonBattle setUserIp(String userIp) {
            return (MyApi.MatchOpponentForSeasonBattle) super.setUserIp(userIp);
        }

        @Override
        public MyApi.MatchOpponentForSeasonBattle set(String parameterName, Object value) {
            return (MyApi.MatchOpponentForSeasonBattle) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi sayHi(String name) throws java.io.IOException {
        // Same construct-then-initialize order as every other factory method in this class.
        MyApi.SayHi result = new MyApi.SayHi(name);
        initialize(result);
        return result;
    }

    public class SayHi extends MyApiRequest<MyResponse> {

        /**
         * {name} binds to the name field. The numbered sayHiN variants below differ only in this
         * path segment.
         */
        private static final String REST_PATH = "sayHi/{name}";

        /**
         * Create a request for the method "sayHi".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi(String name) {
            // POST with no body: name travels only in the path, and the response is parsed as
            // MyResponse.
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            // A null name fails here with NullPointerException. setName later does not re-check,
            // so null can still be set afterwards.
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi setAlt(String alt) {
            return (MyApi.SayHi) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi setFields(String fields) {
            return (MyApi.SayHi) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi setKey(String key) {
            return (MyApi.SayHi) super.setKey(key);
        }

        @Override
        public MyApi.SayHi setOauthToken(String oauthToken) {
            return (MyApi.SayHi) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi setQuotaUser(String quotaUser) {
            return (MyApi.SayHi) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi setUserIp(String userIp) {
            return (MyApi.SayHi) super.setUserIp(userIp);
        }

        /**
         * Must stay named name to match {name} in REST_PATH.
         */
        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi set(String parameterName, Object value) {
            return (MyApi.SayHi) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi10".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi10#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi10 sayHi10(String name) throws java.io.IOException {
        MyApi.SayHi10 result = new MyApi.SayHi10(name);
        initialize(result);
        return result;
    }

    public class SayHi10 extends MyApiRequest<MyResponse> {

        /**
         * Same shape as sayHi, with only the path segment changed; this holds for every sayHiN
         * class below.
         */
        private static final String REST_PATH = "sayHi10/{name}";

        /**
         * Create a request for the method "sayHi10".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi10#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi10#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi10(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi10 setAlt(String alt) {
            return (MyApi.SayHi10) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi10 setFields(String fields) {
            return (MyApi.SayHi10) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi10 setKey(String key) {
            return (MyApi.SayHi10) super.setKey(key);
        }

        @Override
        public MyApi.SayHi10 setOauthToken(String oauthToken) {
            return (MyApi.SayHi10) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi10 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi10) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi10 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi10) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi10 setUserIp(String userIp) {
            return (MyApi.SayHi10) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi10 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi10 set(String parameterName, Object value) {
            return (MyApi.SayHi10) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi11".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi11#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi11 sayHi11(String name) throws java.io.IOException {
        MyApi.SayHi11 result = new MyApi.SayHi11(name);
        initialize(result);
        return result;
    }

    public class SayHi11 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi11/{name}";

        /**
         * Create a request for the method "sayHi11".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi11#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi11#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi11(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi11 setAlt(String alt) {
            return (MyApi.SayHi11) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi11 setFields(String fields) {
            return (MyApi.SayHi11) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi11 setKey(String key) {
            return (MyApi.SayHi11) super.setKey(key);
        }

        @Override
        public MyApi.SayHi11 setOauthToken(String oauthToken) {
            return (MyApi.SayHi11) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi11 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi11) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi11 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi11) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi11 setUserIp(String userIp) {
            return (MyApi.SayHi11) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi11 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi11 set(String parameterName, Object value) {
            return (MyApi.SayHi11) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi12".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi12#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi12 sayHi12(String name) throws java.io.IOException {
        MyApi.SayHi12 result = new MyApi.SayHi12(name);
        initialize(result);
        return result;
    }

    public class SayHi12 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi12/{name}";

        /**
         * Create a request for the method "sayHi12".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi12#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi12#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi12(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi12 setAlt(String alt) {
            return (MyApi.SayHi12) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi12 setFields(String fields) {
            return (MyApi.SayHi12) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi12 setKey(String key) {
            return (MyApi.SayHi12) super.setKey(key);
        }

        @Override
        public MyApi.SayHi12 setOauthToken(String oauthToken) {
            return (MyApi.SayHi12) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi12 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi12) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi12 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi12) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi12 setUserIp(String userIp) {
            return (MyApi.SayHi12) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi12 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi12 set(String parameterName, Object value) {
            return (MyApi.SayHi12) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi13".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi13#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi13 sayHi13(String name) throws java.io.IOException {
        MyApi.SayHi13 result = new MyApi.SayHi13(name);
        initialize(result);
        return result;
    }

    public class SayHi13 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi13/{name}";

        /**
         * Create a request for the method "sayHi13".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi13#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi13#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi13(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi13 setAlt(String alt) {
            return (MyApi.SayHi13) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi13 setFields(String fields) {
            return (MyApi.SayHi13) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi13 setKey(String key) {
            return (MyApi.SayHi13) super.setKey(key);
        }

        @Override
        public MyApi.SayHi13 setOauthToken(String oauthToken) {
            return (MyApi.SayHi13) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi13 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi13) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi13 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi13) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi13 setUserIp(String userIp) {
            return (MyApi.SayHi13) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi13 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi13 set(String parameterName, Object value) {
            return (MyApi.SayHi13) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi14".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi14#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi14 sayHi14(String name) throws java.io.IOException {
        MyApi.SayHi14 result = new MyApi.SayHi14(name);
        initialize(result);
        return result;
    }

    public class SayHi14 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi14/{name}";

        /**
         * Create a request for the method "sayHi14".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi14#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi14#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi14(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi14 setAlt(String alt) {
            return (MyApi.SayHi14) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi14 setFields(String fields) {
            return (MyApi.SayHi14) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi14 setKey(String key) {
            return (MyApi.SayHi14) super.setKey(key);
        }

        @Override
        public MyApi.SayHi14 setOauthToken(String oauthToken) {
            return (MyApi.SayHi14) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi14 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi14) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi14 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi14) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi14 setUserIp(String userIp) {
            return (MyApi.SayHi14) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi14 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi14 set(String parameterName, Object value) {
            return (MyApi.SayHi14) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi15".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi15#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi15 sayHi15(String name) throws java.io.IOException {
        MyApi.SayHi15 result = new MyApi.SayHi15(name);
        initialize(result);
        return result;
    }

    public class SayHi15 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi15/{name}";

        /**
         * Create a request for the method "sayHi15".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi15#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi15#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi15(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi15 setAlt(String alt) {
            return (MyApi.SayHi15) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi15 setFields(String fields) {
            return (MyApi.SayHi15) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi15 setKey(String key) {
            return (MyApi.SayHi15) super.setKey(key);
        }

        @Override
        public MyApi.SayHi15 setOauthToken(String oauthToken) {
            return (MyApi.SayHi15) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi15 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi15) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi15 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi15) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi15 setUserIp(String userIp) {
            return (MyApi.SayHi15) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi15 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi15 set(String parameterName, Object value) {
            return (MyApi.SayHi15) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi16".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi16#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi16 sayHi16(String name) throws java.io.IOException {
        MyApi.SayHi16 result = new MyApi.SayHi16(name);
        initialize(result);
        return result;
    }

    public class SayHi16 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi16/{name}";

        /**
         * Create a request for the method "sayHi16".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi16#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi16#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi16(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi16 setAlt(String alt) {
            return (MyApi.SayHi16) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi16 setFields(String fields) {
            return (MyApi.SayHi16) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi16 setKey(String key) {
            return (MyApi.SayHi16) super.setKey(key);
        }

        @Override
        public MyApi.SayHi16 setOauthToken(String oauthToken) {
            return (MyApi.SayHi16) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi16 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi16) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi16 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi16) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi16 setUserIp(String userIp) {
            return (MyApi.SayHi16) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi16 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi16 set(String parameterName, Object value) {
            return (MyApi.SayHi16) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi17".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi17#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi17 sayHi17(String name) throws java.io.IOException {
        MyApi.SayHi17 result = new MyApi.SayHi17(name);
        initialize(result);
        return result;
    }

    public class SayHi17 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi17/{name}";

        /**
         * Create a request for the method "sayHi17".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi17#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi17#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi17(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi17 setAlt(String alt) {
            return (MyApi.SayHi17) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi17 setFields(String fields) {
            return (MyApi.SayHi17) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi17 setKey(String key) {
            return (MyApi.SayHi17) super.setKey(key);
        }

        @Override
        public MyApi.SayHi17 setOauthToken(String oauthToken) {
            return (MyApi.SayHi17) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi17 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi17) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi17 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi17) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi17 setUserIp(String userIp) {
            return (MyApi.SayHi17) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi17 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi17 set(String parameterName, Object value) {
            return (MyApi.SayHi17) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi18".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi18#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi18 sayHi18(String name) throws java.io.IOException {
        MyApi.SayHi18 result = new MyApi.SayHi18(name);
        initialize(result);
        return result;
    }

    public class SayHi18 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi18/{name}";

        /**
         * Create a request for the method "sayHi18".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi18#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi18#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi18(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi18 setAlt(String alt) {
            return (MyApi.SayHi18) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi18 setFields(String fields) {
            return (MyApi.SayHi18) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi18 setKey(String key) {
            return (MyApi.SayHi18) super.setKey(key);
        }

        @Override
        public MyApi.SayHi18 setOauthToken(String oauthToken) {
            return (MyApi.SayHi18) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi18 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi18) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi18 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi18) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi18 setUserIp(String userIp) {
            return (MyApi.SayHi18) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi18 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi18 set(String parameterName, Object value) {
            return (MyApi.SayHi18) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi19".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi19#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi19 sayHi19(String name) throws java.io.IOException {
        MyApi.SayHi19 result = new MyApi.SayHi19(name);
        initialize(result);
        return result;
    }

    public class SayHi19 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi19/{name}";

        /**
         * Create a request for the method "sayHi19".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi19#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi19#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi19(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi19 setAlt(String alt) {
            return (MyApi.SayHi19) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi19 setFields(String fields) {
            return (MyApi.SayHi19) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi19 setKey(String key) {
            return (MyApi.SayHi19) super.setKey(key);
        }

        @Override
        public MyApi.SayHi19 setOauthToken(String oauthToken) {
            return (MyApi.SayHi19) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi19 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi19) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi19 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi19) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi19 setUserIp(String userIp) {
            return (MyApi.SayHi19) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi19 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi19 set(String parameterName, Object value) {
            return (MyApi.SayHi19) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi2".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi2#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi2 sayHi2(String name) throws java.io.IOException {
        MyApi.SayHi2 result = new MyApi.SayHi2(name);
        initialize(result);
        return result;
    }

    public class SayHi2 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi2/{name}";

        /**
         * Create a request for the method "sayHi2".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi2#execute()} method to invoke the remote operation. <p>
         * {@link SayHi2#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi2(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi2 setAlt(String alt) {
            return (MyApi.SayHi2) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi2 setFields(String fields) {
            return (MyApi.SayHi2) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi2 setKey(String key) {
            return (MyApi.SayHi2) super.setKey(key);
        }

        @Override
        public MyApi.SayHi2 setOauthToken(String oauthToken) {
            return (MyApi.SayHi2) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi2 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi2) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi2 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi2) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi2 setUserIp(String userIp) {
            return (MyApi.SayHi2) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi2 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi2 set(String parameterName, Object value) {
            return (MyApi.SayHi2) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi20".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi20#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi20 sayHi20(String name) throws java.io.IOException {
        MyApi.SayHi20 result = new MyApi.SayHi20(name);
        initialize(result);
        return result;
    }

    public class SayHi20 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi20/{name}";

        /**
         * Create a request for the method "sayHi20".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi20#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi20#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi20(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi20 setAlt(String alt) {
            return (MyApi.SayHi20) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi20 setFields(String fields) {
            return (MyApi.SayHi20) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi20 setKey(String key) {
            return (MyApi.SayHi20) super.setKey(key);
        }

        @Override
        public MyApi.SayHi20 setOauthToken(String oauthToken) {
            return (MyApi.SayHi20) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi20 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi20) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi20 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi20) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi20 setUserIp(String userIp) {
            return (MyApi.SayHi20) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi20 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi20 set(String parameterName, Object value) {
            return (MyApi.SayHi20) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi21".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi21#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi21 sayHi21(String name) throws java.io.IOException {
        MyApi.SayHi21 result = new MyApi.SayHi21(name);
        initialize(result);
        return result;
    }

    public class SayHi21 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi21/{name}";

        /**
         * Create a request for the method "sayHi21".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi21#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi21#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi21(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi21 setAlt(String alt) {
            return (MyApi.SayHi21) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi21 setFields(String fields) {
            return (MyApi.SayHi21) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi21 setKey(String key) {
            return (MyApi.SayHi21) super.setKey(key);
        }

        @Override
        public MyApi.SayHi21 setOauthToken(String oauthToken) {
            return (MyApi.SayHi21) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi21 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi21) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi21 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi21) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi21 setUserIp(String userIp) {
            return (MyApi.SayHi21) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi21 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi21 set(String parameterName, Object value) {
            return (MyApi.SayHi21) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi22".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi22#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi22 sayHi22(String name) throws java.io.IOException {
        MyApi.SayHi22 result = new MyApi.SayHi22(name);
        initialize(result);
        return result;
    }

    public class SayHi22 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi22/{name}";

        /**
         * Create a request for the method "sayHi22".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi22#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi22#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi22(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi22 setAlt(String alt) {
            return (MyApi.SayHi22) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi22 setFields(String fields) {
            return (MyApi.SayHi22) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi22 setKey(String key) {
            return (MyApi.SayHi22) super.setKey(key);
        }

        @Override
        public MyApi.SayHi22 setOauthToken(String oauthToken) {
            return (MyApi.SayHi22) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi22 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi22) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi22 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi22) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi22 setUserIp(String userIp) {
            return (MyApi.SayHi22) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi22 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi22 set(String parameterName, Object value) {
            return (MyApi.SayHi22) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi23".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi23#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi23 sayHi23(String name) throws java.io.IOException {
        MyApi.SayHi23 result = new MyApi.SayHi23(name);
        initialize(result);
        return result;
    }

    public class SayHi23 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi23/{name}";

        /**
         * Create a request for the method "sayHi23".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi23#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi23#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi23(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi23 setAlt(String alt) {
            return (MyApi.SayHi23) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi23 setFields(String fields) {
            return (MyApi.SayHi23) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi23 setKey(String key) {
            return (MyApi.SayHi23) super.setKey(key);
        }

        @Override
        public MyApi.SayHi23 setOauthToken(String oauthToken) {
            return (MyApi.SayHi23) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi23 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi23) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi23 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi23) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi23 setUserIp(String userIp) {
            return (MyApi.SayHi23) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi23 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi23 set(String parameterName, Object value) {
            return (MyApi.SayHi23) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi24".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi24#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi24 sayHi24(String name) throws java.io.IOException {
        MyApi.SayHi24 result = new MyApi.SayHi24(name);
        initialize(result);
        return result;
    }

    public class SayHi24 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi24/{name}";

        /**
         * Create a request for the method "sayHi24".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi24#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi24#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi24(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi24 setAlt(String alt) {
            return (MyApi.SayHi24) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi24 setFields(String fields) {
            return (MyApi.SayHi24) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi24 setKey(String key) {
            return (MyApi.SayHi24) super.setKey(key);
        }

        @Override
        public MyApi.SayHi24 setOauthToken(String oauthToken) {
            return (MyApi.SayHi24) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi24 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi24) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi24 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi24) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi24 setUserIp(String userIp) {
            return (MyApi.SayHi24) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi24 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi24 set(String parameterName, Object value) {
            return (MyApi.SayHi24) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi25".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi25#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi25 sayHi25(String name) throws java.io.IOException {
        MyApi.SayHi25 result = new MyApi.SayHi25(name);
        initialize(result);
        return result;
    }

    public class SayHi25 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi25/{name}";

        /**
         * Create a request for the method "sayHi25".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi25#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi25#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi25(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi25 setAlt(String alt) {
            return (MyApi.SayHi25) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi25 setFields(String fields) {
            return (MyApi.SayHi25) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi25 setKey(String key) {
            return (MyApi.SayHi25) super.setKey(key);
        }

        @Override
        public MyApi.SayHi25 setOauthToken(String oauthToken) {
            return (MyApi.SayHi25) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi25 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi25) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi25 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi25) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi25 setUserIp(String userIp) {
            return (MyApi.SayHi25) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi25 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi25 set(String parameterName, Object value) {
            return (MyApi.SayHi25) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi26".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi26#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi26 sayHi26(String name) throws java.io.IOException {
        MyApi.SayHi26 result = new MyApi.SayHi26(name);
        initialize(result);
        return result;
    }

    public class SayHi26 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi26/{name}";

        /**
         * Create a request for the method "sayHi26".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi26#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi26#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi26(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi26 setAlt(String alt) {
            return (MyApi.SayHi26) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi26 setFields(String fields) {
            return (MyApi.SayHi26) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi26 setKey(String key) {
            return (MyApi.SayHi26) super.setKey(key);
        }

        @Override
        public MyApi.SayHi26 setOauthToken(String oauthToken) {
            return (MyApi.SayHi26) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi26 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi26) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi26 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi26) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi26 setUserIp(String userIp) {
            return (MyApi.SayHi26) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi26 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi26 set(String parameterName, Object value) {
            return (MyApi.SayHi26) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi27".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi27#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi27 sayHi27(String name) throws java.io.IOException {
        MyApi.SayHi27 result = new MyApi.SayHi27(name);
        initialize(result);
        return result;
    }

    public class SayHi27 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi27/{name}";

        /**
         * Create a request for the method "sayHi27".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi27#execute()} method to invoke the remote operation. <p>
         * {@link
         * SayHi27#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi27(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi27 setAlt(String alt) {
            return (MyApi.SayHi27) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi27 setFields(String fields) {
            return (MyApi.SayHi27) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi27 setKey(String key) {
            return (MyApi.SayHi27) super.setKey(key);
        }

        @Override
        public MyApi.SayHi27 setOauthToken(String oauthToken) {
            return (MyApi.SayHi27) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi27 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi27) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi27 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi27) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi27 setUserIp(String userIp) {
            return (MyApi.SayHi27) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi27 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi27 set(String parameterName, Object value) {
            return (MyApi.SayHi27) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi3".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi3#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi3 sayHi3(String name) throws java.io.IOException {
        MyApi.SayHi3 result = new MyApi.SayHi3(name);
        initialize(result);
        return result;
    }

    public class SayHi3 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi3/{name}";

        /**
         * Create a request for the method "sayHi3".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi3#execute()} method to invoke the remote operation. <p>
         * {@link SayHi3#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi3(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi3 setAlt(String alt) {
            return (MyApi.SayHi3) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi3 setFields(String fields) {
            return (MyApi.SayHi3) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi3 setKey(String key) {
            return (MyApi.SayHi3) super.setKey(key);
        }

        @Override
        public MyApi.SayHi3 setOauthToken(String oauthToken) {
            return (MyApi.SayHi3) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi3 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi3) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi3 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi3) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi3 setUserIp(String userIp) {
            return (MyApi.SayHi3) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi3 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi3 set(String parameterName, Object value) {
            return (MyApi.SayHi3) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi4".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi4#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi4 sayHi4(String name) throws java.io.IOException {
        MyApi.SayHi4 result = new MyApi.SayHi4(name);
        initialize(result);
        return result;
    }

    public class SayHi4 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi4/{name}";

        /**
         * Create a request for the method "sayHi4".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi4#execute()} method to invoke the remote operation. <p>
         * {@link SayHi4#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi4(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi4 setAlt(String alt) {
            return (MyApi.SayHi4) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi4 setFields(String fields) {
            return (MyApi.SayHi4) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi4 setKey(String key) {
            return (MyApi.SayHi4) super.setKey(key);
        }

        @Override
        public MyApi.SayHi4 setOauthToken(String oauthToken) {
            return (MyApi.SayHi4) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi4 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi4) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi4 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi4) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi4 setUserIp(String userIp) {
            return (MyApi.SayHi4) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi4 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi4 set(String parameterName, Object value) {
            return (MyApi.SayHi4) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi5".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi5#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi5 sayHi5(String name) throws java.io.IOException {
        MyApi.SayHi5 result = new MyApi.SayHi5(name);
        initialize(result);
        return result;
    }

    public class SayHi5 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi5/{name}";

        /**
         * Create a request for the method "sayHi5".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi5#execute()} method to invoke the remote operation. <p>
         * {@link SayHi5#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi5(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi5 setAlt(String alt) {
            return (MyApi.SayHi5) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi5 setFields(String fields) {
            return (MyApi.SayHi5) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi5 setKey(String key) {
            return (MyApi.SayHi5) super.setKey(key);
        }

        @Override
        public MyApi.SayHi5 setOauthToken(String oauthToken) {
            return (MyApi.SayHi5) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi5 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi5) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi5 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi5) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi5 setUserIp(String userIp) {
            return (MyApi.SayHi5) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi5 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi5 set(String parameterName, Object value) {
            return (MyApi.SayHi5) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi6".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi6#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi6 sayHi6(String name) throws java.io.IOException {
        MyApi.SayHi6 result = new MyApi.SayHi6(name);
        initialize(result);
        return result;
    }

    public class SayHi6 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi6/{name}";

        /**
         * Create a request for the method "sayHi6".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi6#execute()} method to invoke the remote operation. <p>
         * {@link SayHi6#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi6(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi6 setAlt(String alt) {
            return (MyApi.SayHi6) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi6 setFields(String fields) {
            return (MyApi.SayHi6) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi6 setKey(String key) {
            return (MyApi.SayHi6) super.setKey(key);
        }

        @Override
        public MyApi.SayHi6 setOauthToken(String oauthToken) {
            return (MyApi.SayHi6) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi6 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi6) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi6 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi6) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi6 setUserIp(String userIp) {
            return (MyApi.SayHi6) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi6 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi6 set(String parameterName, Object value) {
            return (MyApi.SayHi6) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi7".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi7#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi7 sayHi7(String name) throws java.io.IOException {
        MyApi.SayHi7 result = new MyApi.SayHi7(name);
        initialize(result);
        return result;
    }

    public class SayHi7 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi7/{name}";

        /**
         * Create a request for the method "sayHi7".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi7#execute()} method to invoke the remote operation. <p>
         * {@link SayHi7#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi7(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi7 setAlt(String alt) {
            return (MyApi.SayHi7) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi7 setFields(String fields) {
            return (MyApi.SayHi7) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi7 setKey(String key) {
            return (MyApi.SayHi7) super.setKey(key);
        }

        @Override
        public MyApi.SayHi7 setOauthToken(String oauthToken) {
            return (MyApi.SayHi7) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi7 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi7) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi7 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi7) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi7 setUserIp(String userIp) {
            return (MyApi.SayHi7) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi7 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi7 set(String parameterName, Object value) {
            return (MyApi.SayHi7) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi8".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi8#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi8 sayHi8(String name) throws java.io.IOException {
        MyApi.SayHi8 result = new MyApi.SayHi8(name);
        initialize(result);
        return result;
    }

    public class SayHi8 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi8/{name}";

        /**
         * Create a request for the method "sayHi8".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi8#execute()} method to invoke the remote operation. <p>
         * {@link SayHi8#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi8(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi8 setAlt(String alt) {
            return (MyApi.SayHi8) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi8 setFields(String fields) {
            return (MyApi.SayHi8) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi8 setKey(String key) {
            return (MyApi.SayHi8) super.setKey(key);
        }

        @Override
        public MyApi.SayHi8 setOauthToken(String oauthToken) {
            return (MyApi.SayHi8) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi8 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi8) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi8 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi8) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi8 setUserIp(String userIp) {
            return (MyApi.SayHi8) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi8 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi8 set(String parameterName, Object value) {
            return (MyApi.SayHi8) super.set(parameterName, value);
        }

    }
    /**
     * Create a request for the method "sayHi9".
     * <p>
     * This request holds the parameters needed by the myApi server.  After setting any optional
     * parameters, call the {@link SayHi9#execute()} method to invoke the remote operation.
     *
     * @param name
     * @return the request
     */
    public MyApi.SayHi9 sayHi9(String name) throws java.io.IOException {
        MyApi.SayHi9 result = new MyApi.SayHi9(name);
        initialize(result);
        return result;
    }

    public class SayHi9 extends MyApiRequest<MyResponse> {

        private static final String REST_PATH = "sayHi9/{name}";

        /**
         * Create a request for the method "sayHi9".
         * <p>
         * This request holds the parameters needed by the the myApi server.  After setting any optional
         * parameters, call the {@link SayHi9#execute()} method to invoke the remote operation. <p>
         * {@link SayHi9#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         *
         * @param name
         */
        protected SayHi9(String name) {
            super(MyApi.this, "POST", REST_PATH, null, MyResponse.class);
            this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        }

        @Override
        public MyApi.SayHi9 setAlt(String alt) {
            return (MyApi.SayHi9) super.setAlt(alt);
        }

        @Override
        public MyApi.SayHi9 setFields(String fields) {
            return (MyApi.SayHi9) super.setFields(fields);
        }

        @Override
        public MyApi.SayHi9 setKey(String key) {
            return (MyApi.SayHi9) super.setKey(key);
        }

        @Override
        public MyApi.SayHi9 setOauthToken(String oauthToken) {
            return (MyApi.SayHi9) super.setOauthToken(oauthToken);
        }

        @Override
        public MyApi.SayHi9 setPrettyPrint(Boolean prettyPrint) {
            return (MyApi.SayHi9) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public MyApi.SayHi9 setQuotaUser(String quotaUser) {
            return (MyApi.SayHi9) super.setQuotaUser(quotaUser);
        }

        @Override
        public MyApi.SayHi9 setUserIp(String userIp) {
            return (MyApi.SayHi9) super.setUserIp(userIp);
        }

        @com.google.api.client.util.Key
        private String name;

        public String getName() {
            return name;
        }

        public MyApi.SayHi9 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MyApi.SayHi9 set(String parameterName, Object value) {
            return (MyApi.SayHi9) super.set(parameterName, value);
        }

    }

    /**
     * Builder for {@link MyApi}.
     *
     * <p>
     * Implementation is not thread-safe.
     * </p>
     */
    public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

        /**
         * Returns an instance of a new builder.
         *
         * @param transport HTTP transport, which should normally be:
         *                  <ul>
         *                  <li>Google App Engine:
         *                  {@code com.google.api.client.extensions.appengine.http.UrlFetchTransport}</li>
         *                  <li>Android: {@code newCompatibleTransport} from
         *                  {@code com.google.api.client.extensions.android2.AndroidHttp}</li>
         *                  <li>Java: {@link com.google.api.client.googleapis.javanet.GoogleNetHttpTransport#newTrustedTransport()}
         *                  </li>
         *                  </ul>
         * @param jsonFactory JSON factory, which may be:
         *                  <ul>
         *                  <li>Jackson: {@code com.google.api.client.json.jackson2.JacksonFactory}</li>
         *                  <li>Google GSON: {@code com.google.api.client.json.gson.GsonFactory}</li>
         *                  <li>Android Honeycomb or higher:
         *                  {@code com.google.api.client.extensions.android.json.AndroidJsonFactory}</li>
         *                  </ul>
         * @param httpRequestInitializer HTTP request initializer or {@code null} for none
         */
        public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
                       com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
            // The final false is the legacy data wrapper flag of AbstractGoogleJsonClient.Builder.
            // With false, JSON bodies are sent and read without an outer "data" wrapper.
            super(transport, jsonFactory,
                    DEFAULT_ROOT_URL,
                    DEFAULT_SERVICE_PATH,
                    httpRequestInitializer,
                    false);
            // Set after super because the super constructor does not take a batch path. A caller
            // can still override it through setBatchPath.
            setBatchPath(DEFAULT_BATCH_PATH);
        }

        /** Builds a new instance of {@link MyApi}. */
        @Override
        public MyApi build() {
            // Hands this builder to the package-private constructor. Any setter called on the
            // builder after build does not affect the returned client.
            return new MyApi(this);
        }

        /**
         * Builder setters only narrow the inherited return type so chained calls keep the concrete
         * type. The cast always holds because super returns this builder.
         */
        @Override
        public MyApi.Builder setRootUrl(String rootUrl) {
            return (MyApi.Builder) super.setRootUrl(rootUrl);
        }

        @Override
        public MyApi.Builder setServicePath(String servicePath) {
            return (MyApi.Builder) super.setServicePath(servicePath);
        }

        @Override
        public MyApi.Builder setBatchPath(String batchPath) {
            return (MyApi.Builder) super.setBatchPath(batchPath);
        }

        @Override
        public MyApi.Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
            return (MyApi.Builder) super.setHttpRequestInitializer(httpRequestInitializer);
        }

        @Override
        public MyApi.Builder setApplicationName(String applicationName) {
            return (MyApi.Builder) super.setApplicationName(applicationName);
        }

        /**
         * Turns off the library's pattern validation of parameters; the requests here do not
         * declare patterns of their own.
         */
        @Override
        public MyApi.Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
            return (MyApi.Builder) super.setSuppressPatternChecks(suppressPatternChecks);
        }

        /**
         * Turns off only the library-level required-parameter checks. The checkNotNull calls in
         * each request constructor still run regardless.
         */
        @Override
        public MyApi.Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
            return (MyApi.Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
        }

        /**
         * Same limit as the required-parameter flag: the constructors' null checks are independent
         * of it and always run.
         */
        @Override
        public MyApi.Builder setSuppressAllChecks(boolean suppressAllChecks) {
            return (MyApi.Builder) super.setSuppressAllChecks(suppressAllChecks);
        }

        /**
         * Set the {@link MyApiRequestInitializer}.
         */
        public MyApi.Builder setMyApiRequestInitializer(MyApiRequestInitializer myapiRequestInitializer) {
            // Delegates to the generic initializer setter, so this and
            // setGoogleClientRequestInitializer share one slot. Whichever is called last wins.
            return (MyApi.Builder) super.setGoogleClientRequestInitializer(myapiRequestInitializer);
        }

        @Override
        public MyApi.Builder setGoogleClientRequestInitializer(com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
            // Same slot as setMyApiRequestInitializer. It is narrowed to MyApi.Builder only so
            // that chained calls keep the concrete type.
            return (MyApi.Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }
    }
}
