package com.solvenix.dogefut22.championsApi.model;

/**
 * Model definition for FutChampResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions API.
 * </p>
 */
public final class FutChampResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer loses;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer wins;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getLoses() {
    // wins and loses are boxed and may be null independently, so a total of wins plus loses needs
    // both checked first.
    return loses;
  }

  /**
   * @param loses loses or {@code null} for none
   */
  public FutChampResponse setLoses(java.lang.Integer loses) {
    this.loses = loses;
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
  public FutChampResponse setWins(java.lang.Integer wins) {
    this.wins = wins;
    return this;
  }

  @Override
  public FutChampResponse set(String fieldName, Object value) {
    // Declared keys set the fields. Unknown names are stored as extra JSON keys.
    return (FutChampResponse) super.set(fieldName, value);
  }

  @Override
  public FutChampResponse clone() {
    return (FutChampResponse) super.clone();
  }

}
