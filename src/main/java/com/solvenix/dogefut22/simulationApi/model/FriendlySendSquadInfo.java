package com.solvenix.dogefut22.simulationApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for FriendlySendSquadInfo.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Simulation.Api.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class FriendlySendSquadInfo extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String formation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String matchId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer num;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer overall;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<FriendlyMatchCard> squad;

  static {
    // Ensures FriendlyMatchCard is loaded before the squad list is parsed.
    Data.nullOf(FriendlyMatchCard.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFormation() {
    return formation;
  }

  /**
   * @param formation formation or {@code null} for none
   */
  public FriendlySendSquadInfo setFormation(String formation) {
    this.formation = formation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMatchId() {
    // Uses the same "matchId" JSON key as MatchPlayer and StartTestMatchResponse. Nothing in this
    // class links them.
    return matchId;
  }

  /**
   * @param matchId matchId or {@code null} for none
   */
  public FriendlySendSquadInfo setMatchId(String matchId) {
    this.matchId = matchId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getNum() {
    // num and overall are Integer, so either may be null. Check before arithmetic or unboxing.
    return num;
  }

  /**
   * @param num num or {@code null} for none
   */
  public FriendlySendSquadInfo setNum(Integer num) {
    this.num = num;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getOverall() {
    return overall;
  }

  /**
   * @param overall overall or {@code null} for none
   */
  public FriendlySendSquadInfo setOverall(Integer overall) {
    this.overall = overall;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<FriendlyMatchCard> getSquad() {
    // Elements are parsed as FriendlyMatchCard, the declared element type. Null means the "squad"
    // key was absent, which is distinct from an empty list.
    return squad;
  }

  /**
   * @param squad squad or {@code null} for none
   */
  public FriendlySendSquadInfo setSquad(List<FriendlyMatchCard> squad) {
    // The list is stored by reference, not copied, so later changes the caller makes to it show up
    // here.
    this.squad = squad;
    return this;
  }

  @Override
  public FriendlySendSquadInfo set(String fieldName, Object value) {
    // Covariant return for chaining. Names without a @Key field become extra JSON keys.
    return (FriendlySendSquadInfo) super.set(fieldName, value);
  }

  @Override
  public FriendlySendSquadInfo clone() {
    // The cast holds because clone keeps the runtime class.
    return (FriendlySendSquadInfo) super.clone();
  }

}
