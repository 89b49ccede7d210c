package com.solvenix.dogefut22.championsApi;

/**
 * Champions API request initializer for setting properties like key and userIp.
 */
public class ChampionsApiRequestInitializer extends com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer {

    public ChampionsApiRequestInitializer() {
        super();
    }

    public ChampionsApiRequestInitializer(String key) {
        super(key);
    }

    public ChampionsApiRequestInitializer(String key, String userIp) {
        super(key, userIp);
    }

    /**
     * This method is final, so the common key and userIp are always applied first. Subclasses
     * customise through initializeChampionsApiRequest, which runs afterwards and can override
     * them.
     */
    @Override
    public final void initializeJsonRequest(com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<?> request) throws java.io.IOException {
        super.initializeJsonRequest(request);
        // Throws ClassCastException for any request that is not a ChampionsApiRequest.
        initializeChampionsApiRequest((ChampionsApiRequest<?>) request);
    }

    /**
     * Initializes Champions API request.
     *
     * <p>
     * Default implementation does nothing. Called from
     * {@link #initializeJsonRequest(com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest)}.
     * </p>
     *
     * @throws java.io.IOException I/O exception
     */
    protected void initializeChampionsApiRequest(ChampionsApiRequest<?> request) throws java.io.IOException {
    }
}
