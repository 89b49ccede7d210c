package com.solvenix.dogefut22.draftMasterApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for SeasonBattleSquadInfo.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class SeasonBattleSquadInfo extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer badge;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer division;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String formation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer kit;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String opponentName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer overall;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> positions;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Integer> squad;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String uid;

  /**
   * @return the value of badge
   */
  public Integer getBadge() {
    // All fields are optional JSON keys, so every getter may return null when the key was absent.
    return badge;
  }

  /**
   * @param badge the value of badge
   * @return this for chaining
   */
  public SeasonBattleSquadInfo setBadge(Integer badge) {
    // Setters return this so several fields can be chained while a request is built.
    this.badge = badge;
    return this;
  }

  /**
   * @return the value of division
   */
  public Integer getDivision() {
    return division;
  }

  /**
   * @param division the value of division
   * @return this for chaining
   */
  public SeasonBattleSquadInfo setDivision(Integer division) {
    this.division = division;
    return this;
  }

  /**
   * @return the value of formation
   */
  public String getFormation() {
    return formation;
  }

  /**
   * @param formation the value of formation
   * @return this for chaining
   */
  public SeasonBattleSquadInfo setFormation(String formation) {
    this.formation = formation;
    return this;
  }

  /**
   * @return the value of kit
   */
  public Integer getKit() {
    return kit;
  }

  /**
   * @param kit the value of kit
   * @return this for chaining
   */
  public SeasonBattleSquadInfo setKit(Integer kit) {
    this.kit = kit;
    return this;
  }

  /**
   * @return the value of opponentName
   */
  public String getOpponentName() {
    return opponentName;
  }

  /**
   * @param opponentName the value of opponentName
   * @return this for chaining
   */
  public SeasonBattleSquadInfo setOpponentName(String opponentName) {
    this.opponentName = opponentName;
    return this;
  }

  /**
   * @return the value of overall
   */
  public Integer getOverall() {
    return overall;
  }

  /**
   * @param overall the value of overall
   * @return this for chaining
   */
  public SeasonBattleSquadInfo setOverall(Integer overall) {
    this.overall = overall;
    return this;
  }

  /**
   * @return the value of positions
   */
  public List<String> getPositions() {
    // The returned list is the stored reference, so changes to it change this object.
    return positions;
  }

  /**
   * @param positions the value of positions
   * @return this for chaining
   */
  public SeasonBattleSquadInfo setPositions(List<String> positions) {
    this.positions = positions;
    return this;
  }

  /**
   * @return the value of squad
   */
  public List<Integer> getSquad() {
    // Holds Integer entries, each possibly null. Their meaning is defined by the server.
    return squad;
  }

  /**
   * @param squad the value of squad
   * @return this for chaining
   */
  public SeasonBattleSquadInfo setSquad(List<Integer> squad) {
    this.squad = squad;
    return this;
  }

  /**
   * @return the value of uid
   */
  public String getUid() {
    return uid;
  }

  /**
   * @param uid the value of uid
   * @return this for chaining
   */
  public SeasonBattleSquadInfo setUid(String uid) {
    this.uid = uid;
    return this;
  }

  /**
   * Overridden only to narrow the return type so chaining keeps this class.
   */
  @Override
  public SeasonBattleSquadInfo set(String fieldName, Object value) {
    // GenericJson.set also accepts keys not declared as fields; those are kept as unknown keys.
    return (SeasonBattleSquadInfo) super.set(fieldName, value);
  }

  /**
   * Narrows the return type of GenericJson.clone.
   */
  @Override
  public SeasonBattleSquadInfo clone() {
    return (SeasonBattleSquadInfo) super.clone();
  }

}
