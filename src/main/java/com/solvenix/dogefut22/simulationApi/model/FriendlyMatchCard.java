package com.solvenix.dogefut22.simulationApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for FriendlyMatchCard.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Simulation.Api.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class FriendlyMatchCard extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cardId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String position;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCardId() {
    // Null when "cardId" was absent from the JSON. Unboxing to int would then throw.
    return cardId;
  }

  /**
   * @param cardId cardId or {@code null} for none
   */
  public FriendlyMatchCard setCardId(Integer cardId) {
    this.cardId = cardId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPosition() {
    // No format is checked here; whatever string the JSON held is returned.
    return position;
  }

  /**
   * @param position position or {@code null} for none
   */
  public FriendlyMatchCard setPosition(String position) {
    this.position = position;
    return this;
  }

  @Override
  public FriendlyMatchCard set(String fieldName, Object value) {
    // Covariant return for chaining. A name without a @Key field is stored as an extra JSON key
    // and still serialized.
    return (FriendlyMatchCard) super.set(fieldName, value);
  }

  @Override
  public FriendlyMatchCard clone() {
    // The cast holds because clone keeps the runtime class.
    return (FriendlyMatchCard) super.clone();
  }

}
