package com.solvenix.dogefut22.simulationApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for MatchPlayer.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Simulation.Api.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class MatchPlayer extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer badgeId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer kitId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String matchId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer num;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String uid;

  /**
   * @return value or {@code null} for none
   */
  public Integer getBadgeId() {
    // badgeId and kitId are Integer, so a missing key reads as null. Unboxing needs a null check
    // first.
    return badgeId;
  }

  /**
   * @param badgeId badgeId or {@code null} for none
   */
  public MatchPlayer setBadgeId(Integer badgeId) {
    this.badgeId = badgeId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getKitId() {
    return kitId;
  }

  /**
   * @param kitId kitId or {@code null} for none
   */
  public MatchPlayer setKitId(Integer kitId) {
    this.kitId = kitId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMatchId() {
    // Shares only its JSON key name with the matchId of StartTestMatchResponse and
    // FriendlySendSquadInfo. Nothing here ties the values together.
    return matchId;
  }

  /**
   * @param matchId matchId or {@code null} for none
   */
  public MatchPlayer setMatchId(String matchId) {
    this.matchId = matchId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    // No length or content check; the string is returned as parsed.
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public MatchPlayer setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getNum() {
    // Null when "num" is absent, never a default 0.
    return num;
  }

  /**
   * @param num num or {@code null} for none
   */
  public MatchPlayer setNum(Integer num) {
    this.num = num;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUid() {
    return uid;
  }

  /**
   * @param uid uid or {@code null} for none
   */
  public MatchPlayer setUid(String uid) {
    this.uid = uid;
    return this;
  }

  @Override
  public MatchPlayer set(String fieldName, Object value) {
    // Covariant return for chaining. Names without a @Key field are kept as extra JSON keys.
    return (MatchPlayer) super.set(fieldName, value);
  }

  @Override
  public MatchPlayer clone() {
    // The cast holds because clone keeps the runtime class.
    return (MatchPlayer) super.clone();
  }

}
