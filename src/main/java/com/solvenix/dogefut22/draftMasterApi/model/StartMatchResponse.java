package com.solvenix.dogefut22.draftMasterApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for StartMatchResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DraftMasterApi.
 * </p>
 *
 */
public final class StartMatchResponse extends GenericJson {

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
    // This is null when the server omits eloRating. Check for null before unboxing it.
    return eloRating;
  }

  /**
   * @param eloRating eloRating or {@code null} for none
   */
  public StartMatchResponse setEloRating(Integer eloRating) {
    this.eloRating = eloRating;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getForm() {
    // form is boxed as well, and it stays null if the JSON has no form key.
    return form;
  }

  /**
   * @param form form or {@code null} for none
   */
  public StartMatchResponse setForm(Integer form) {
    this.form = form;
    return this;
  }

  @Override
  public StartMatchResponse set(String fieldName, Object value) {
    // Returns this object typed as StartMatchResponse, so chained calls keep the subclass type.
    return (StartMatchResponse) super.set(fieldName, value);
  }

  @Override
  public StartMatchResponse clone() {
    return (StartMatchResponse) super.clone();
  }

}
