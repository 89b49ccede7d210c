package com.solvenix.dogefut22.draftMasterApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for SimpleResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DraftMasterApi.
 * </p>
 *
 */
public final class SimpleResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean ok;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getOk() {
    // ok can be null when the field is missing. The service also delivers a null response when
    // offline or when a call fails, so callers must check both.
    return ok;
  }

  /**
   * @param ok ok or {@code null} for none
   */
  public SimpleResponse setOk(Boolean ok) {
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
