package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for TopResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class TopResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<com.solvenix.dogefut22.championsApi.model.OneRank> ranks;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<com.solvenix.dogefut22.championsApi.model.OneRank> getRanks() {
    // Null when the key is absent, and an empty list when the response holds an empty array.
    // Callers should treat these two cases apart.
    return ranks;
  }

  /**
   * @param ranks ranks or {@code null} for none
   */
  public TopResponse setRanks(java.util.List<com.solvenix.dogefut22.championsApi.model.OneRank> ranks) {
    // Keeps the caller's list, not a copy.
    this.ranks = ranks;
    return this;
  }

  @Override
  public TopResponse set(String fieldName, Object value) {
    return (TopResponse) super.set(fieldName, value);
  }

  @Override
  public TopResponse clone() {
    return (TopResponse) super.clone();
  }

}
