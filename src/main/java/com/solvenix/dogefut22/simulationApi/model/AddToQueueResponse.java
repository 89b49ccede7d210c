package com.solvenix.dogefut22.simulationApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for AddToQueueResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Simulation.Api.
 * </p>
 */
@SuppressWarnings("javadoc")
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
   * The value may be {@code null}.
   */
  @Key
  private Boolean shouldFinishPrev;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getMaintenance() {
    // Null when the response JSON had no "maintenance" key. Check for null before unboxing.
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

  /**
   * @return value or {@code null} for none
   */
  public Boolean getShouldFinishPrev() {
    // Declared as Boolean, not boolean, so an absent key reads as null rather than false.
    return shouldFinishPrev;
  }

  /**
   * @param shouldFinishPrev shouldFinishPrev or {@code null} for none
   */
  public AddToQueueResponse setShouldFinishPrev(Boolean shouldFinishPrev) {
    this.shouldFinishPrev = shouldFinishPrev;
    return this;
  }

  @Override
  public AddToQueueResponse set(String fieldName, Object value) {
    // Returns this type so chained calls need no cast. A name matching a @Key field writes that
    // field; other names are kept as extra JSON keys.
    return (AddToQueueResponse) super.set(fieldName, value);
  }

  @Override
  public AddToQueueResponse clone() {
    // The cast holds because clone keeps the runtime class.
    return (AddToQueueResponse) super.clone();
  }

}
