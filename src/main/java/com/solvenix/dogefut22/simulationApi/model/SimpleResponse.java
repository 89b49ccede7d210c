package com.solvenix.dogefut22.simulationApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for SimpleResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Simulation.Api.
 * </p>
 */
@SuppressWarnings("javadoc")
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
    // Has three states: true, false, or null when "ok" was missing. Boolean.TRUE.equals treats
    // null as false.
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
    // Covariant return. Other names become extra JSON keys.
    return (SimpleResponse) super.set(fieldName, value);
  }

  @Override
  public SimpleResponse clone() {
    return (SimpleResponse) super.clone();
  }

}
