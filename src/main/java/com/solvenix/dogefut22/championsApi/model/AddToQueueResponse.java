package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for AddToQueueResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class AddToQueueResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean maintenance;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean okVersion;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean shouldFinishPrev;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getMaintenance() {
    // Each flag here is a boxed Boolean and is null when the response left it out. Unboxing it
    // directly then throws NullPointerException. Boolean.TRUE.equals(...) treats absence as false.
    return maintenance;
  }

  /**
   * @param maintenance maintenance or {@code null} for none
   */
  public AddToQueueResponse setMaintenance(java.lang.Boolean maintenance) {
    this.maintenance = maintenance;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getOkVersion() {
    return okVersion;
  }

  /**
   * @param okVersion okVersion or {@code null} for none
   */
  public AddToQueueResponse setOkVersion(java.lang.Boolean okVersion) {
    this.okVersion = okVersion;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getShouldFinishPrev() {
    return shouldFinishPrev;
  }

  /**
   * @param shouldFinishPrev shouldFinishPrev or {@code null} for none
   */
  public AddToQueueResponse setShouldFinishPrev(java.lang.Boolean shouldFinishPrev) {
    this.shouldFinishPrev = shouldFinishPrev;
    return this;
  }

  /**
   * A name matching a declared key sets that field. Other names are kept as unknown JSON keys and
   * serialized along with the declared ones.
   */
  @Override
  public AddToQueueResponse set(String fieldName, Object value) {
    return (AddToQueueResponse) super.set(fieldName, value);
  }

  /**
   * The cast holds because the superclass clone keeps the runtime class.
   */
  @Override
  public AddToQueueResponse clone() {
    return (AddToQueueResponse) super.clone();
  }

}
