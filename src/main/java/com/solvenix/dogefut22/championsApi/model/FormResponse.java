package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for FormResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class FormResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer form;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getForm() {
    // Null when the response omits form, so unbox only after a null check.
    return form;
  }

  /**
   * @param form form or {@code null} for none
   */
  public FormResponse setForm(java.lang.Integer form) {
    this.form = form;
    return this;
  }

  @Override
  public FormResponse set(String fieldName, Object value) {
    // Declared keys set the field. Unknown names are stored as extra JSON keys.
    return (FormResponse) super.set(fieldName, value);
  }

  @Override
  public FormResponse clone() {
    return (FormResponse) super.clone();
  }

}
