package com.solvenix.dogefut22.draftMasterApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for AddToQueueResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DraftMasterApi.
 * </p>
 *
 */
public final class AddToQueueResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean maintenance;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean okVersion;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getMaintenance() {
    // If the JSON omits this field it stays null. Check for null before unboxing it into a
    // boolean.
    return maintenance;
  }

  /**
   * @param maintenance maintenance or {@code null} for none
   */
  public AddToQueueResponse setMaintenance(Boolean maintenance) {
    this.maintenance = maintenance;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getOkVersion() {
    return okVersion;
  }

  /**
   * @param okVersion okVersion or {@code null} for none
   */
  public AddToQueueResponse setOkVersion(Boolean okVersion) {
    this.okVersion = okVersion;
    return this;
  }

  @Override
  public AddToQueueResponse set(String fieldName, Object value) {
    // GenericJson keeps JSON keys that have no matching field, and they stay reachable by name
    // through set and get.
    return (AddToQueueResponse) super.set(fieldName, value);
  }

  @Override
  public AddToQueueResponse clone() {
    // The cast holds because super.clone returns an object of this same final class.
    return (AddToQueueResponse) super.clone();
  }

}
