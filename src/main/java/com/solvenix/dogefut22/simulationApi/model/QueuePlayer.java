package com.solvenix.dogefut22.simulationApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for QueuePlayer.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Simulation.Api.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class QueuePlayer extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer badgeId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String mode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String responseKey;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String uid;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer version;

  /**
   * @return value or {@code null} for none
   */
  public Integer getBadgeId() {
    // Declared as Integer, so an absent "badgeId" reads as null rather than 0.
    return badgeId;
  }

  /**
   * @param badgeId badgeId or {@code null} for none
   */
  public QueuePlayer setBadgeId(Integer badgeId) {
    this.badgeId = badgeId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMode() {
    // A plain string. No set of allowed values is enforced here.
    return mode;
  }

  /**
   * @param mode mode or {@code null} for none
   */
  public QueuePlayer setMode(String mode) {
    this.mode = mode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public QueuePlayer setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getResponseKey() {
    // Held and sent exactly as given; this class neither creates nor checks it.
    return responseKey;
  }

  /**
   * @param responseKey responseKey or {@code null} for none
   */
  public QueuePlayer setResponseKey(String responseKey) {
    this.responseKey = responseKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUid() {
    return uid;
  }

  /**
   * @param uid uid or {@code null} for none
   */
  public QueuePlayer setUid(String uid) {
    this.uid = uid;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getVersion() {
    // Null when "version" is absent, so compare with Integer.equals or check for null before
    // unboxing.
    return version;
  }

  /**
   * @param version version or {@code null} for none
   */
  public QueuePlayer setVersion(Integer version) {
    this.version = version;
    return this;
  }

  @Override
  public QueuePlayer set(String fieldName, Object value) {
    // Covariant return for chaining. Names without a @Key field are kept as extra JSON keys.
    return (QueuePlayer) super.set(fieldName, value);
  }

  @Override
  public QueuePlayer clone() {
    // The cast holds because clone keeps the runtime class.
    return (QueuePlayer) super.clone();
  }

}
