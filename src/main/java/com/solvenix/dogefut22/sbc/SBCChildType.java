/*
 * Kind of child challenge, deciding which builder step fills its name or shield.
 */
package com.solvenix.dogefut22.sbc;

public enum SBCChildType {
    OVERALL,
    NATION,
    CLUB,
    LEAGUE,
    TOTW,
    NUMBER
}
