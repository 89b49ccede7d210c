/*
 * Plain data holder with public name and cardType strings, both initially null.
 */
package com.solvenix.dogefut22.tournaments;

public class TournamentFirebaseBean {

    public String name;
    public String cardType;
}
