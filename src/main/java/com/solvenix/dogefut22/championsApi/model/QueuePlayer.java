package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for QueuePlayer.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class QueuePlayer extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer badgeId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String mode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String responseKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String uid;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer version;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer wins;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getBadgeId() {
    // badgeId and wins are boxed Integers and are null when not set, so an unset value is omitted
    // from the JSON rather than sent as zero.
    return badgeId;
  }

  /**
   * @param badgeId badgeId or {@code null} for none
   */
  public QueuePlayer setBadgeId(java.lang.Integer badgeId) {
    this.badgeId = badgeId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMode() {
    // Nothing in this class limits which values mode may hold. Any string, or null, is serialized
    // as is.
    return mode;
  }

  /**
   * @param mode mode or {@code null} for none
   */
  public QueuePlayer setMode(java.lang.String mode) {
    this.mode = mode;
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
  public QueuePlayer setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getResponseKey() {
    // responseKey is carried as an opaque string and is neither parsed nor checked here.
    return responseKey;
  }

  /**
   * @param responseKey responseKey or {@code null} for none
   */
  public QueuePlayer setResponseKey(java.lang.String responseKey) {
    this.responseKey = responseKey;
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
  public QueuePlayer setUid(java.lang.String uid) {
    this.uid = uid;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getVersion() {
    // version is an Integer. Null means it was omitted rather than zero, so comparing it as an int
    // needs a null check first.
    return version;
  }

  /**
   * @param version version or {@code null} for none
   */
  public QueuePlayer setVersion(java.lang.Integer version) {
    this.version = version;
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
  public QueuePlayer setWins(java.lang.Integer wins) {
    this.wins = wins;
    return this;
  }

  @Override
  public QueuePlayer set(String fieldName, Object value) {
    // Declared keys set the fields. Unknown names are stored as extra JSON keys.
    return (QueuePlayer) super.set(fieldName, value);
  }

  @Override
  public QueuePlayer clone() {
    return (QueuePlayer) super.clone();
  }

}
