package com.solvenix.dogefut22.draftMasterApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for MatchPlayer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DraftMasterApi.
 * </p>
 *
 */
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
    // MatchPlayer is the request body for startMatch. Any field may be left null.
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
  public String getMatchId() {
    // matchId is a String here and also in SendSquadInfo.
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
    // uid is a String here and also in QueuePlayer.
    this.uid = uid;
    return this;
  }

  @Override
  public MatchPlayer set(String fieldName, Object value) {
    // Returns this object typed as MatchPlayer, so chained calls keep the subclass type.
    return (MatchPlayer) super.set(fieldName, value);
  }

  @Override
  public MatchPlayer clone() {
    // The cast holds because super.clone returns an object of this same final class.
    return (MatchPlayer) super.clone();
  }

}
