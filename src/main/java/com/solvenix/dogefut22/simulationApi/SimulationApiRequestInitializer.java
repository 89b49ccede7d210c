package com.solvenix.dogefut22.simulationApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * {@link com.google.api.client.googleapis.services.GoogleClientRequestInitializer} for Simulation.Api requests.
 * <p> Sample usage:</p>
 * <pre><code>
 * public class MyRequestInitializer extends SimulationApiRequestInitializer {
 *
 * {@literal @}Override
 * public void initializeSimulationApiRequest(SimulationApiRequest<?> request) {
 *   // set fields like alt, prettyPrint, userIp, etc.
 * }
 * }
 * </code></pre>
 */
public class SimulationApiRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

    /**
     * Sets no key or user IP, so requests keep whatever the caller sets on them.
     */
    public SimulationApiRequestInitializer() {
    }

    public SimulationApiRequestInitializer(String key) {
        // The key is applied to every request through initializeJsonRequest.
        super(key);
    }

    public SimulationApiRequestInitializer(String key, String userIp) {
        super(key, userIp);
    }

    @Override
    public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) throws IOException {
        // The superclass runs first, so the hook below sees key and userIp already set and may
        // override them.
        super.initializeJsonRequest(request);
        // Throws ClassCastException for any request that is not a SimulationApiRequest.
        initializeSimulationApiRequest((SimulationApiRequest<?>) request);
    }

    /**
     * Initializes {@link SimulationApiRequest requests} after they are initialized with the
     * {@link #initializeJsonRequest} method.
     * <p/>
     * Default implementation is a no-op
     */
    protected void initializeSimulationApiRequest(SimulationApiRequest<?> request) throws IOException {
    }
}
