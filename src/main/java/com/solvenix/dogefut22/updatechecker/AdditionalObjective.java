/*
 * Plain record of one season objective, validated and built by AdditionalPackService.
 */
package com.solvenix.dogefut22.updatechecker;

public class AdditionalObjective {
  public String code;
  public String name;
  public String desc;
  public String type;
  public Integer cardId;
  public String pack;
  public int count;
  public int xp;
}
