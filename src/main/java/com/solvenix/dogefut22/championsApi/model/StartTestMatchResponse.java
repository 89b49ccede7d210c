package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for StartTestMatchResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class StartTestMatchResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String matchId;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMatchId() {
    // Null when the response carries no matchId, so callers must check it before using it as an
    // identifier.
    return matchId;
  }

  /**
   * @param matchId matchId or {@code null} for none
   */
  public StartTestMatchResponse setMatchId(java.lang.String matchId) {
    this.matchId = matchId;
    return this;
  }

  @Override
  public StartTestMatchResponse set(String fieldName, Object value) {
    return (StartTestMatchResponse) super.set(fieldName, value);
  }

  @Override
  public StartTestMatchResponse clone() {
    return (StartTestMatchResponse) super.clone();
  }

}
