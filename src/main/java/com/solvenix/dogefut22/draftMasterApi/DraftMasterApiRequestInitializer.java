package com.solvenix.dogefut22.draftMasterApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * DraftMasterApi request initializer for setting properties like key and userIp.
 */
public class DraftMasterApiRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  public DraftMasterApiRequestInitializer() {
    super();
  }

  public DraftMasterApiRequestInitializer(String key) {
    super(key);
  }

  public DraftMasterApiRequestInitializer(String key, String userIp) {
    super(key,userIp);
  }

  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request)
      throws IOException {
    // The common key and userIp are applied first, so the hook below can still override them for a
    // single request.
    super.initializeJsonRequest(request);

    // Every request passed here must be a DraftMasterApiRequest. Any other request type throws
    // ClassCastException.
    DraftMasterApiRequest apiRequest = (DraftMasterApiRequest) request;
    initializeDraftMasterApiRequest(apiRequest);
  }

  /** Initializes DraftMasterApi specific request. By default does nothing */
  protected void initializeDraftMasterApiRequest(DraftMasterApiRequest<?> request)
      throws IOException {
    // no op by default
  }
}
