package com.solvenix.dogefut22.simulationApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for StartTestMatchResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Simulation.Api.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class StartTestMatchResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String matchId;

  /**
   * @return value or {@code null} for none
   */
  public String getMatchId() {
    // Null when the response carried no "matchId". Check it before using it as an id.
    return matchId;
  }

  /**
   * @param matchId matchId or {@code null} for none
   */
  public StartTestMatchResponse setMatchId(String matchId) {
    this.matchId = matchId;
    return this;
  }

  @Override
  public StartTestMatchResponse set(String fieldName, Object value) {
    // Covariant return for chaining. Names without a @Key field become extra JSON keys.
    return (StartTestMatchResponse) super.set(fieldName, value);
  }

  @Override
  public StartTestMatchResponse clone() {
    // The cast holds because clone keeps the runtime class.
    return (StartTestMatchResponse) super.clone();
  }

}
