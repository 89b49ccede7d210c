package com.solvenix.dogefut22.draftMasterApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for QueuePlayer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DraftMasterApi.
 * </p>
 *
 */
public final class QueuePlayer extends GenericJson {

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
  public String getResponseKey() {
    // QueuePlayer is the request body for both addToQueue and cancelAddToQueue. Any field may be
    // null.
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
    // Boxed Integer, so an absent version stays null rather than 0.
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
    // Returns this object typed as QueuePlayer. JSON keys without a field are still kept by name.
    return (QueuePlayer) super.set(fieldName, value);
  }

  @Override
  public QueuePlayer clone() {
    return (QueuePlayer) super.clone();
  }

}
