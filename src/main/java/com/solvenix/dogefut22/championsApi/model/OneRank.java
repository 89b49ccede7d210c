package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for OneRank.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class OneRank extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer badgeId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer diff;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer loses;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long orderNum;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer scored;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String uid;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer wins;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getBadgeId() {
    // The ranks lists in TopRankResponse and TopResponse are built from this class by reflection.
    // It therefore needs its implicit public no-argument constructor.
    return badgeId;
  }

  /**
   * @param badgeId badgeId or {@code null} for none
   */
  public OneRank setBadgeId(java.lang.Integer badgeId) {
    this.badgeId = badgeId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getDiff() {
    return diff;
  }

  /**
   * @param diff diff or {@code null} for none
   */
  public OneRank setDiff(java.lang.Integer diff) {
    this.diff = diff;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getLoses() {
    // wins, loses, scored and diff are boxed and null when absent, so check each before unboxing.
    return loses;
  }

  /**
   * @param loses loses or {@code null} for none
   */
  public OneRank setLoses(java.lang.Integer loses) {
    this.loses = loses;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public OneRank setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getOrderNum() {
    // @JsonString makes orderNum travel as a quoted string, for example "42". A bare JSON number
    // here is rejected when parsing.
    return orderNum;
  }

  /**
   * @param orderNum orderNum or {@code null} for none
   */
  public OneRank setOrderNum(java.lang.Long orderNum) {
    this.orderNum = orderNum;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getScored() {
    return scored;
  }

  /**
   * @param scored scored or {@code null} for none
   */
  public OneRank setScored(java.lang.Integer scored) {
    this.scored = scored;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUid() {
    return uid;
  }

  /**
   * @param uid uid or {@code null} for none
   */
  public OneRank setUid(java.lang.String uid) {
    this.uid = uid;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getWins() {
    return wins;
  }

  /**
   * @param wins wins or {@code null} for none
   */
  public OneRank setWins(java.lang.Integer wins) {
    this.wins = wins;
    return this;
  }

  /**
   * A name matching a declared key sets that field. Other names are kept as unknown JSON keys.
   */
  @Override
  public OneRank set(String fieldName, Object value) {
    return (OneRank) super.set(fieldName, value);
  }

  /**
   * The cast holds because the superclass clone keeps the runtime class.
   */
  @Override
  public OneRank clone() {
    return (OneRank) super.clone();
  }

}
