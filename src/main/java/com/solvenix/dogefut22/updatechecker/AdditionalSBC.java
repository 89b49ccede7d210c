/*
 * Plain record of one squad building challenge read by AdditionalPackService; cardId or pack sets
 * the reward, and childrenSBCs allows one level of nested child challenges.
 */
package com.solvenix.dogefut22.updatechecker;

public class AdditionalSBC {
  public String code;
  public String name;
  public String desc;
  public String shield;
  public String pack;
  public String sbcSubType; //optional for first level only
  public String sbcChildType; //optional
  public Integer cardId;
  public Integer minRating;
  public Integer minChemistry;
  public Integer minPlayersTotw;
  public Integer leaguedId;
  public Integer minPlayersLeague;
  public Integer clubId;
  public Integer minPlayersClub;
  public Integer nationId;
  public Integer minPlayersNation;
  public AdditionalSBC[] childrenSBCs;
}
