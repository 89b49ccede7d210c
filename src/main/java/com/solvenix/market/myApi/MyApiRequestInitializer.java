package com.solvenix.market.myApi;

/**
 * myApi request initializer for setting properties like key and userIp.
 */
public class MyApiRequestInitializer extends com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer {

    public MyApiRequestInitializer() {
        super();
    }

    /**
     * The key is put on every request this initializer sees, under the parameter name key.
     */
    public MyApiRequestInitializer(String key) {
        super(key);
    }

    /**
     * Either value may be null, and a null value is not written.
     */
    public MyApiRequestInitializer(String key, String userIp) {
        super(key, userIp);
    }

    /**
     * This method is final, so the common key and userIp are always applied first. Subclasses
     * customise through initializeMyApiRequest, which runs afterwards and can override
     * them.
     */
    @Override
    public final void initializeJsonRequest(com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<?> request) throws java.io.IOException {
        super.initializeJsonRequest(request);
        // Throws ClassCastException for any request that is not a MyApiRequest.
        initializeMyApiRequest((MyApiRequest<?>) request);
    }

    /**
     * Initializes myApi request.
     *
     * <p>
     * Default implementation does nothing. Called from
     * {@link #initializeJsonRequest(com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest)}.
     * </p>
     *
     * @throws java.io.IOException I/O exception
     */
    protected void initializeMyApiRequest(MyApiRequest<?> request) throws java.io.IOException {
    }
}
