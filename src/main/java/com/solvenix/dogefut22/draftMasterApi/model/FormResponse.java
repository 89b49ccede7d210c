package com.solvenix.dogefut22.draftMasterApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for FormResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DraftMasterApi.
 * </p>
 *
 */
public final class FormResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer eloRating;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer form;

  /**
   * @return value or {@code null} for none
   */
  public Integer getEloRating() {
    // This is null when the server omits eloRating. Unboxing it into an int would then throw
    // NullPointerException.
    return eloRating;
  }

  /**
   * @param eloRating eloRating or {@code null} for none
   */
  public FormResponse setEloRating(Integer eloRating) {
    this.eloRating = eloRating;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getForm() {
    // This has the same fields as StartMatchResponse, but the two types are separate and cannot be
    // swapped.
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
    // Returns this object typed as FormResponse, so chained calls keep the subclass type.
    return (FormResponse) super.set(fieldName, value);
  }

  @Override
  public FormResponse clone() {
    return (FormResponse) super.clone();
  }

}
