/*
 * Client for the draftMasterApi v1 REST service, built on the Google API client library. Each
 * endpoint method creates a request object bound to this client and passes it through initialize,
 * so any request initializer from the Builder is applied. The request is then returned without
 * being sent; the caller runs it, for example with execute(). Each request class gives
 * DraftMasterApiRequest the HTTP method, a path relative to the base URL, an optional JSON body
 * and the response class. Their setter overrides only return their own type so calls can be
 * chained.
 */
package com.solvenix.dogefut22.draftMasterApi;

import com.solvenix.dogefut22.draftMasterApi.model.AddToQueueResponse;
import com.solvenix.dogefut22.draftMasterApi.model.FormResponse;
import com.solvenix.dogefut22.draftMasterApi.model.MatchPlayer;
import com.solvenix.dogefut22.draftMasterApi.model.QueuePlayer;
import com.solvenix.dogefut22.draftMasterApi.model.SendSquadInfo;
import com.solvenix.dogefut22.draftMasterApi.model.SimpleResponse;
import com.solvenix.dogefut22.draftMasterApi.model.StartMatchResponse;
import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import java.io.IOException;

/**
 * Service definition for DraftMasterApi (v1).
 */
public class DraftMasterApi extends AbstractGoogleJsonClient {

    static {
        // Runs once when the class loads. If the library's major version is not 1 or its minor
        // version is below 15, checkState throws IllegalStateException and the class fails to
        // initialize.
        Preconditions.checkState(
                GoogleUtils.MAJOR_VERSION == 1 &&
                        GoogleUtils.MINOR_VERSION >= 15,
                "You are currently running with version %s of google-api-client. " +
                        "You need at least version 1.15 of google-api-client to run version " +
                        "1.25.0 of the draftMasterApi library.", GoogleUtils.VERSION);
    }

    /**
     * The default encoded root URL of the service.
     */
    public static final String DEFAULT_ROOT_URL = "https://myApplicationId.appspot.com/_ah/api/";

    /**
     * The default encoded service path of the service.
     */
    public static final String DEFAULT_SERVICE_PATH = "draftMasterApi/v1/";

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
    public DraftMasterApi(HttpTransport transport, JsonFactory jsonFactory,
                          HttpRequestInitializer httpRequestInitializer) {
        // Same as new Builder(transport, jsonFactory, httpRequestInitializer).build(), so it uses
        // the default root URL, service path and batch path.
        this(new Builder(transport, jsonFactory, httpRequestInitializer));
    }

    /**
     * @param builder builder
     */
    DraftMasterApi(Builder builder) {
        // Package-private, so outside code reaches it through Builder.build() or the public
        // constructor.
        super(builder);
    }

    /**
     * Called on every request the endpoint methods create; the base class applies the Builder's
     * request initializer, if one was set, and passes on any IOException from it.
     */
    @Override
    protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
        super.initialize(httpClientRequest);
    }

    /**
     * Returns an unsent POST request with the QueuePlayer as its JSON body; nothing goes over the
     * network until the caller executes it.
     */
    public AddToQueue addToQueue(QueuePlayer content) throws IOException {
        AddToQueue result = new AddToQueue(content);
        initialize(result);
        return result;
    }

    /**
     * Sends the same QueuePlayer body as addToQueue, to cancelAddToQueue, and the reply is read as
     * a SimpleResponse.
     */
    public CancelAddToQueue cancelAddToQueue(QueuePlayer content) throws IOException {
        CancelAddToQueue result = new CancelAddToQueue(content);
        initialize(result);
        return result;
    }

    /**
     * Builder for {@link DraftMasterApi}.
     */
    public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

        /**
         * Returns an instance of a new builder.
         *
         * @param transport HTTP transport
         * @param jsonFactory JSON factory
         * @param httpRequestInitializer HTTP request initializer or {@code null} for none
         */
        public Builder(HttpTransport transport, JsonFactory jsonFactory,
                       HttpRequestInitializer httpRequestInitializer) {
            // The final false turns off the library's legacy data wrapper for JSON responses.
            super(
                    transport,
                    jsonFactory,
                    DEFAULT_ROOT_URL,
                    DEFAULT_SERVICE_PATH,
                    httpRequestInitializer,
                    false);
            // The base builder's constructor takes no batch path, so it is set right after.
            setBatchPath(DEFAULT_BATCH_PATH);
        }

        /** Builds a new instance of {@link DraftMasterApi}. */
        @Override
        public DraftMasterApi build() {
            // Each call builds a new client from the builder's settings at that moment.
            return new DraftMasterApi(this);
        }

        /**
         * This override and the ones below only narrow the return type to Builder, so chained
         * calls can still reach setDraftMasterApiRequestInitializer.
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
        public Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
            return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
        }

        @Override
        public Builder setApplicationName(String applicationName) {
            return (Builder) super.setApplicationName(applicationName);
        }

        @Override
        public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
            return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
        }

        @Override
        public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
            return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
        }

        @Override
        public Builder setSuppressAllChecks(boolean suppressAllChecks) {
            return (Builder) super.setSuppressAllChecks(suppressAllChecks);
        }

        /**
         * Set the {@link DraftMasterApiRequestInitializer}.
         */
        public Builder setDraftMasterApiRequestInitializer(
                DraftMasterApiRequestInitializer draftMasterApiRequestInitializer) {
            // Fills the same slot as setGoogleClientRequestInitializer, so whichever of the two is
            // called last wins.
            return (Builder) super.setGoogleClientRequestInitializer(draftMasterApiRequestInitializer);
        }

        @Override
        public Builder setGoogleClientRequestInitializer(
                GoogleClientRequestInitializer googleClientRequestInitializer) {
            return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }
    }

    /**
     * Returns an unsent GET request; a null uid makes the request constructor throw
     * NullPointerException at once.
     */
    public GetPlayerForm getPlayerForm(String uid) throws IOException {
        GetPlayerForm result = new GetPlayerForm(uid);
        initialize(result);
        return result;
    }

    /**
     * The SendSquadInfo is serialized as the JSON body, and the reply is read as a SimpleResponse.
     */
    public SendSquad sendSquad(SendSquadInfo content) throws IOException {
        SendSquad result = new SendSquad(content);
        initialize(result);
        return result;
    }

    /**
     * The MatchPlayer is serialized as the JSON body, and the reply is read as a
     * StartMatchResponse.
     */
    public StartMatch startMatch(MatchPlayer content) throws IOException {
        StartMatch result = new StartMatch(content);
        initialize(result);
        return result;
    }

    /**
     * POST request to the "addToQueue" endpoint.
     */
    public class AddToQueue extends DraftMasterApiRequest<AddToQueueResponse> {

        /**
         * Relative to the base URL, so the request goes to the service path followed by this
         * segment.
         */
        private static final String REST_PATH = "addToQueue";

        protected AddToQueue(QueuePlayer content) {
            // DraftMasterApi.this binds the inner request to the client that created it, so its
            // URL, transport and initializer come from that client; the JSON reply is parsed into
            // AddToQueueResponse.
            super(DraftMasterApi.this, "POST", REST_PATH, content, AddToQueueResponse.class);
        }

        /**
         * setAlt and the setters after it set the standard query parameters of the base request
         * and return this AddToQueue for chaining.
         */
        @Override
        public AddToQueue setAlt(String alt) {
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

        /**
         * Generic parameter setter: a name that matches no declared field is kept as an extra key
         * and sent as a URL query parameter.
         */
        @Override
        public AddToQueue set(String parameterName, Object value) {
            return (AddToQueue) super.set(parameterName, value);
        }

    }

    /**
     * POST request to the "cancelAddToQueue" endpoint.
     */
    public class CancelAddToQueue extends DraftMasterApiRequest<SimpleResponse> {

        private static final String REST_PATH = "cancelAddToQueue";

        protected CancelAddToQueue(QueuePlayer content) {
            // The reply to a cancel carries no endpoint-specific fields, so it is read into the
            // shared SimpleResponse type.
            super(DraftMasterApi.this, "POST", REST_PATH, content, SimpleResponse.class);
        }

        /**
         * The standard query-parameter setters follow, each narrowed to return this
         * CancelAddToQueue.
         */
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
     * GET request for the form of the player with the given uid.
     */
    public class GetPlayerForm extends DraftMasterApiRequest<FormResponse> {

        private static final String REST_PATH = "formresponse/{uid}";

        protected GetPlayerForm(java.lang.String uid) {
            // A GET sends no body, hence the null content.
            super(DraftMasterApi.this, "GET", REST_PATH, null, FormResponse.class);
            // Checked at construction, so a request made through getPlayerForm always starts with
            // a uid.
            this.uid = Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
        }

        /**
         * Widened to public, since the base method is protected, so a caller can send a HEAD
         * request to the same URL.
         */
        @Override
        public HttpResponse executeUsingHead() throws IOException {
            return super.executeUsingHead();
        }

        /**
         * Also made public; builds the HEAD request without sending it, so a caller can inspect or
         * adjust it first.
         */
        @Override
        public HttpRequest buildHttpRequestUsingHead() throws IOException {
            return super.buildHttpRequestUsingHead();
        }

        @Override
        public GetPlayerForm setAlt(java.lang.String alt) {
            return (GetPlayerForm) super.setAlt(alt);
        }

        @Override
        public GetPlayerForm setFields(java.lang.String fields) {
            return (GetPlayerForm) super.setFields(fields);
        }

        @Override
        public GetPlayerForm setKey(java.lang.String key) {
            return (GetPlayerForm) super.setKey(key);
        }

        @Override
        public GetPlayerForm setOauthToken(java.lang.String oauthToken) {
            return (GetPlayerForm) super.setOauthToken(oauthToken);
        }

        @Override
        public GetPlayerForm setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (GetPlayerForm) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public GetPlayerForm setQuotaUser(java.lang.String quotaUser) {
            return (GetPlayerForm) super.setQuotaUser(quotaUser);
        }

        @Override
        public GetPlayerForm setUserIp(java.lang.String userIp) {
            return (GetPlayerForm) super.setUserIp(userIp);
        }

        @Key
        private String uid;

        public String getUid() {
            return uid;
        }

        /**
         * Replaces the path id after construction; unlike the constructor, it does not check for
         * null.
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
     * POST request to the "sendSquad" endpoint.
     */
    public class SendSquad extends DraftMasterApiRequest<SimpleResponse> {

        private static final String REST_PATH = "sendSquad";

        protected SendSquad(SendSquadInfo content) {
            // The squad is sent as the JSON body, and the reply is the same SimpleResponse type
            // that CancelAddToQueue reads.
            super(DraftMasterApi.this, "POST", REST_PATH, content, SimpleResponse.class);
        }

        /**
         * The standard query-parameter setters follow, each narrowed to return this SendSquad.
         */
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
     * POST request to the "startMatch" endpoint.
     */
    public class StartMatch extends DraftMasterApiRequest<StartMatchResponse> {

        private static final String REST_PATH = "startMatch";

        protected StartMatch(MatchPlayer content) {
            // The match request is sent as the JSON body, and the reply is parsed into
            // StartMatchResponse.
            super(DraftMasterApi.this, "POST", REST_PATH, content, StartMatchResponse.class);
        }

        /**
         * The standard query-parameter setters follow, each narrowed to return this StartMatch.
         */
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

        /**
         * Like the other request classes, this only narrows the return type to StartMatch so
         * chained calls keep the concrete type.
         */
        @Override
        public StartMatch set(String parameterName, Object value) {
            return (StartMatch) super.set(parameterName, value);
        }
    }
}
