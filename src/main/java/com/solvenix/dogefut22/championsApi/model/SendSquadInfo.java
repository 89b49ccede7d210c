package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for SendSquadInfo.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class SendSquadInfo extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String formation;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer managerId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String matchId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer num;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer overall;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<java.lang.String> positions;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<java.lang.Integer> squad;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getFormation() {
    return formation;
  }

  /**
   * @param formation formation or {@code null} for none
   */
  public SendSquadInfo setFormation(java.lang.String formation) {
    this.formation = formation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getManagerId() {
    // managerId, num and overall are boxed. An unset value is left out of the JSON, not sent as
    // zero.
    return managerId;
  }

  /**
   * @param managerId managerId or {@code null} for none
   */
  public SendSquadInfo setManagerId(java.lang.Integer managerId) {
    this.managerId = managerId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMatchId() {
    return matchId;
  }

  /**
   * @param matchId matchId or {@code null} for none
   */
  public SendSquadInfo setMatchId(java.lang.String matchId) {
    this.matchId = matchId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getNum() {
    return num;
  }

  /**
   * @param num num or {@code null} for none
   */
  public SendSquadInfo setNum(java.lang.Integer num) {
    this.num = num;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getOverall() {
    return overall;
  }

  /**
   * @param overall overall or {@code null} for none
   */
  public SendSquadInfo setOverall(java.lang.Integer overall) {
    this.overall = overall;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getPositions() {
    // Returns the stored list itself, so changes made through it alter this object.
    return positions;
  }

  /**
   * @param positions positions or {@code null} for none
   */
  public SendSquadInfo setPositions(java.util.List<java.lang.String> positions) {
    // Keeps the caller's list, not a copy. Changes made to that list before the body is serialized
    // are sent.
    this.positions = positions;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.Integer> getSquad() {
    return squad;
  }

  /**
   * @param squad squad or {@code null} for none
   */
  public SendSquadInfo setSquad(java.util.List<java.lang.Integer> squad) {
    // Nothing here ties the squad size to the positions size or to the formation. The server
    // receives whatever lengths are set.
    this.squad = squad;
    return this;
  }

  @Override
  public SendSquadInfo set(String fieldName, Object value) {
    // Declared keys set the fields. Unknown names are stored as extra JSON keys.
    return (SendSquadInfo) super.set(fieldName, value);
  }

  @Override
  public SendSquadInfo clone() {
    return (SendSquadInfo) super.clone();
  }

}
