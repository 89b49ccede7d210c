package com.solvenix.dogefut22.simulationApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for FormResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Simulation.Api.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class FormResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer form;

  /**
   * @return value or {@code null} for none
   */
  public Integer getForm() {
    // Declared as Integer, so a missing "form" key reads as null. Unboxing it directly throws
    // NullPointerException.
    return form;
  }

  /**
   * @param form form or {@code null} for none
   */
  public FormResponse setForm(Integer form) {
    this.form = form;
    return this;
  }

  @Override
  public FormResponse set(String fieldName, Object value) {
    // Keeps the FormResponse type for chaining. Names without a @Key field are stored as extra
    // JSON keys.
    return (FormResponse) super.set(fieldName, value);
  }

  @Override
  public FormResponse clone() {
    return (FormResponse) super.clone();
  }

}
