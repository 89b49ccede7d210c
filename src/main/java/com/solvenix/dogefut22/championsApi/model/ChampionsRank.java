package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for ChampionsRank.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class ChampionsRank extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer badgeId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer bestDiff;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer bestLoses;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long bestOrderNum;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer bestScored;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer bestWins;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer day;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer diff;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer form;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer loses;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long orderNum;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer prevBestDiff;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer prevBestLoses;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long prevBestOrderNum;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer prevBestScored;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer prevBestWins;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer scored;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String uid;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer wins;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getBadgeId() {
    // Every counter in this class is a boxed Integer and comes back null when the server omits it.
    // Null is not zero, so check for null before unboxing or doing arithmetic.
    return badgeId;
  }

  /**
   * @param badgeId badgeId or {@code null} for none
   */
  public ChampionsRank setBadgeId(java.lang.Integer badgeId) {
    this.badgeId = badgeId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getBestDiff() {
    return bestDiff;
  }

  /**
   * @param bestDiff bestDiff or {@code null} for none
   */
  public ChampionsRank setBestDiff(java.lang.Integer bestDiff) {
    this.bestDiff = bestDiff;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getBestLoses() {
    return bestLoses;
  }

  /**
   * @param bestLoses bestLoses or {@code null} for none
   */
  public ChampionsRank setBestLoses(java.lang.Integer bestLoses) {
    this.bestLoses = bestLoses;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getBestOrderNum() {
    // Because of @JsonString this Long travels as a JSON string. For example, 9007199254740993 is
    // written as "9007199254740993", so values above 2^53 keep every digit even in readers that
    // hold numbers as doubles.
    return bestOrderNum;
  }

  /**
   * @param bestOrderNum bestOrderNum or {@code null} for none
   */
  public ChampionsRank setBestOrderNum(java.lang.Long bestOrderNum) {
    // Serialized back as a quoted string. When parsing, the library rejects a bare JSON number for
    // a @JsonString field, so the server must send it quoted.
    this.bestOrderNum = bestOrderNum;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getBestScored() {
    return bestScored;
  }

  /**
   * @param bestScored bestScored or {@code null} for none
   */
  public ChampionsRank setBestScored(java.lang.Integer bestScored) {
    this.bestScored = bestScored;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getBestWins() {
    return bestWins;
  }

  /**
   * @param bestWins bestWins or {@code null} for none
   */
  public ChampionsRank setBestWins(java.lang.Integer bestWins) {
    this.bestWins = bestWins;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getDay() {
    return day;
  }

  /**
   * @param day day or {@code null} for none
   */
  public ChampionsRank setDay(java.lang.Integer day) {
    this.day = day;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getDiff() {
    return diff;
  }

  /**
   * @param diff diff or {@code null} for none
   */
  public ChampionsRank setDiff(java.lang.Integer diff) {
    this.diff = diff;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getForm() {
    return form;
  }

  /**
   * @param form form or {@code null} for none
   */
  public ChampionsRank setForm(java.lang.Integer form) {
    this.form = form;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getLoses() {
    return loses;
  }

  /**
   * @param loses loses or {@code null} for none
   */
  public ChampionsRank setLoses(java.lang.Integer loses) {
    this.loses = loses;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getName() {
    // name and uid are plain Strings. Null means the key was absent, which is distinct from an
    // empty string.
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public ChampionsRank setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getOrderNum() {
    // Same rule as bestOrderNum: orderNum is read and written as a JSON string, and a bare number
    // in the response is rejected.
    return orderNum;
  }

  /**
   * @param orderNum orderNum or {@code null} for none
   */
  public ChampionsRank setOrderNum(java.lang.Long orderNum) {
    this.orderNum = orderNum;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getPrevBestDiff() {
    // The prevBest fields are a separate set of the same kinds of values as the best fields. Any
    // one of them may be null while its counterpart is set.
    return prevBestDiff;
  }

  /**
   * @param prevBestDiff prevBestDiff or {@code null} for none
   */
  public ChampionsRank setPrevBestDiff(java.lang.Integer prevBestDiff) {
    this.prevBestDiff = prevBestDiff;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getPrevBestLoses() {
    return prevBestLoses;
  }

  /**
   * @param prevBestLoses prevBestLoses or {@code null} for none
   */
  public ChampionsRank setPrevBestLoses(java.lang.Integer prevBestLoses) {
    this.prevBestLoses = prevBestLoses;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getPrevBestOrderNum() {
    // Same rule as the other OrderNum fields: this value is carried as a quoted JSON string.
    return prevBestOrderNum;
  }

  /**
   * @param prevBestOrderNum prevBestOrderNum or {@code null} for none
   */
  public ChampionsRank setPrevBestOrderNum(java.lang.Long prevBestOrderNum) {
    this.prevBestOrderNum = prevBestOrderNum;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getPrevBestScored() {
    return prevBestScored;
  }

  /**
   * @param prevBestScored prevBestScored or {@code null} for none
   */
  public ChampionsRank setPrevBestScored(java.lang.Integer prevBestScored) {
    this.prevBestScored = prevBestScored;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getPrevBestWins() {
    return prevBestWins;
  }

  /**
   * @param prevBestWins prevBestWins or {@code null} for none
   */
  public ChampionsRank setPrevBestWins(java.lang.Integer prevBestWins) {
    this.prevBestWins = prevBestWins;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getScored() {
    return scored;
  }

  /**
   * @param scored scored or {@code null} for none
   */
  public ChampionsRank setScored(java.lang.Integer scored) {
    this.scored = scored;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUid() {
    return uid;
  }

  /**
   * @param uid uid or {@code null} for none
   */
  public ChampionsRank setUid(java.lang.String uid) {
    this.uid = uid;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getWins() {
    return wins;
  }

  /**
   * @param wins wins or {@code null} for none
   */
  public ChampionsRank setWins(java.lang.Integer wins) {
    this.wins = wins;
    return this;
  }

  /**
   * A name matching a declared key sets that field. Other names are kept as unknown JSON keys and
   * sent back on serialization.
   */
  @Override
  public ChampionsRank set(String fieldName, Object value) {
    return (ChampionsRank) super.set(fieldName, value);
  }

  /**
   * The cast holds because the superclass clone keeps the runtime class.
   */
  @Override
  public ChampionsRank clone() {
    return (ChampionsRank) super.clone();
  }

}
