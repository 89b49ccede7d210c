/*
 * Card data that moves a player from one position to another.
 */
package com.solvenix.dogefut22.gamemodel;

public class PositionChangeCard {

    public int id;
    public String positionFrom;
    public String positionTo;
}
