package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for StartMatchResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class StartMatchResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer eloRating;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer form;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getEloRating() {
    // eloRating and form are boxed and may each be missing on their own, so check both before
    // unboxing.
    return eloRating;
  }

  /**
   * @param eloRating eloRating or {@code null} for none
   */
  public StartMatchResponse setEloRating(java.lang.Integer eloRating) {
    this.eloRating = eloRating;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getForm() {
    return form;
  }

  /**
   * @param form form or {@code null} for none
   */
  public StartMatchResponse setForm(java.lang.Integer form) {
    this.form = form;
    return this;
  }

  @Override
  public StartMatchResponse set(String fieldName, Object value) {
    // Declared keys set the fields. Unknown names are stored as extra JSON keys.
    return (StartMatchResponse) super.set(fieldName, value);
  }

  @Override
  public StartMatchResponse clone() {
    return (StartMatchResponse) super.clone();
  }

}
