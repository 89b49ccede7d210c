package com.solvenix.dogefut22.simulationApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for StartMatchResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Simulation.Api.
 * </p>
 */
@SuppressWarnings("javadoc")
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
    // eloRating and form may each be null if the key was left out. Check before unboxing.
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
    // Covariant return for chaining. Names without a @Key field are kept as extra JSON keys.
    return (StartMatchResponse) super.set(fieldName, value);
  }

  @Override
  public StartMatchResponse clone() {
    // The cast holds because clone keeps the runtime class.
    return (StartMatchResponse) super.clone();
  }

}
