package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for SimpleResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class SimpleResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean ok;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getOk() {
    // Null when the response omits ok. Boolean.TRUE.equals(getOk()) treats absence as false, while
    // unboxing would throw.
    return ok;
  }

  /**
   * @param ok ok or {@code null} for none
   */
  public SimpleResponse setOk(java.lang.Boolean ok) {
    this.ok = ok;
    return this;
  }

  @Override
  public SimpleResponse set(String fieldName, Object value) {
    return (SimpleResponse) super.set(fieldName, value);
  }

  @Override
  public SimpleResponse clone() {
    return (SimpleResponse) super.clone();
  }

}
