package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for MatchPlayer.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class MatchPlayer extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer badgeId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long kitCdId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long kitId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String matchId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer num;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String uid;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getBadgeId() {
    // badgeId and num are boxed Integers and are null when absent.
    return badgeId;
  }

  /**
   * @param badgeId badgeId or {@code null} for none
   */
  public MatchPlayer setBadgeId(java.lang.Integer badgeId) {
    this.badgeId = badgeId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getKitCdId() {
    // kitCdId and kitId use @JsonString, so the JSON carries them as strings, for example "12345".
    // The parser rejects a bare number in either field.
    return kitCdId;
  }

  /**
   * @param kitCdId kitCdId or {@code null} for none
   */
  public MatchPlayer setKitCdId(java.lang.Long kitCdId) {
    this.kitCdId = kitCdId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getKitId() {
    // Same string form as kitCdId. Null means the key was absent, not zero.
    return kitId;
  }

  /**
   * @param kitId kitId or {@code null} for none
   */
  public MatchPlayer setKitId(java.lang.Long kitId) {
    this.kitId = kitId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMatchId() {
    // matchId is a String, unlike the Long ids. It is passed through as received, with no numeric
    // conversion.
    return matchId;
  }

  /**
   * @param matchId matchId or {@code null} for none
   */
  public MatchPlayer setMatchId(java.lang.String matchId) {
    this.matchId = matchId;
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
  public MatchPlayer setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getNum() {
    return num;
  }

  /**
   * @param num num or {@code null} for none
   */
  public MatchPlayer setNum(java.lang.Integer num) {
    this.num = num;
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
  public MatchPlayer setUid(java.lang.String uid) {
    this.uid = uid;
    return this;
  }

  /**
   * A name matching a declared key sets that field. Other names are kept as unknown JSON keys.
   */
  @Override
  public MatchPlayer set(String fieldName, Object value) {
    return (MatchPlayer) super.set(fieldName, value);
  }

  /**
   * The cast holds because the superclass clone keeps the runtime class.
   */
  @Override
  public MatchPlayer clone() {
    return (MatchPlayer) super.clone();
  }

}
