package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for TopRankResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class TopRankResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer day;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer rank;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<com.solvenix.dogefut22.championsApi.model.OneRank> ranks;
  static {
    // keeps a direct reference to OneRank, the element type of ranks
    com.google.api.client.util.Data.nullOf(com.solvenix.dogefut22.championsApi.model.OneRank.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getDay() {
    return day;
  }

  /**
   * @param day day or {@code null} for none
   */
  public TopRankResponse setDay(java.lang.Integer day) {
    this.day = day;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getRank() {
    // rank and day are boxed Integers and null when absent.
    return rank;
  }

  /**
   * @param rank rank or {@code null} for none
   */
  public TopRankResponse setRank(java.lang.Integer rank) {
    this.rank = rank;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<com.solvenix.dogefut22.championsApi.model.OneRank> getRanks() {
    // The parser builds OneRank elements by reflection from the list's generic type. The static
    // block above keeps a direct reference so OneRank is not stripped as unused.
    return ranks;
  }

  /**
   * @param ranks ranks or {@code null} for none
   */
  public TopRankResponse setRanks(java.util.List<com.solvenix.dogefut22.championsApi.model.OneRank> ranks) {
    // Keeps the caller's list, not a copy.
    this.ranks = ranks;
    return this;
  }

  @Override
  public TopRankResponse set(String fieldName, Object value) {
    return (TopRankResponse) super.set(fieldName, value);
  }

  @Override
  public TopRankResponse clone() {
    return (TopRankResponse) super.clone();
  }

}
