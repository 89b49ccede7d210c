package com.solvenix.dogefut22.draftMasterApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for SendSquadInfo.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DraftMasterApi.
 * </p>
 *
 */
public final class SendSquadInfo extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String formation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer managerId;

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
  private List<Integer> squad;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer time;

  /**
   * @return value or {@code null} for none
   */
  public String getFormation() {
    // SendSquadInfo is the request body for sendSquad. Any field may be left null.
    return formation;
  }

  /**
   * @param formation formation or {@code null} for none
   */
  public SendSquadInfo setFormation(String formation) {
    this.formation = formation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getManagerId() {
    return managerId;
  }

  /**
   * @param managerId managerId or {@code null} for none
   */
  public SendSquadInfo setManagerId(Integer managerId) {
    this.managerId = managerId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMatchId() {
    return matchId;
  }

  /**
   * @param matchId matchId or {@code null} for none
   */
  public SendSquadInfo setMatchId(String matchId) {
    this.matchId = matchId;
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
  public SendSquadInfo setNum(Integer num) {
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
  public SendSquadInfo setOverall(Integer overall) {
    this.overall = overall;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Integer> getSquad() {
    return squad;
  }

  /**
   * @param squad squad or {@code null} for none
   */
  public SendSquadInfo setSquad(List<Integer> squad) {
    // The list is stored as given, not copied. Changing it before the request is serialized
    // changes what gets sent.
    this.squad = squad;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getTime() {
    return time;
  }

  /**
   * @param time time or {@code null} for none
   */
  public SendSquadInfo setTime(Integer time) {
    // time is a 32-bit Integer, so it cannot hold values above 2147483647.
    this.time = time;
    return this;
  }

  @Override
  public SendSquadInfo set(String fieldName, Object value) {
    // Returns this object typed as SendSquadInfo, so chained calls keep the subclass type.
    return (SendSquadInfo) super.set(fieldName, value);
  }

  @Override
  public SendSquadInfo clone() {
    // The cast holds because super.clone returns an object of this same final class.
    return (SendSquadInfo) super.clone();
  }

}
