package com.solvenix.dogefut22.calendar;

/**
 * A calendar day with a 1-based month, for example 24 12 2022 for 24 December 2022.
 */
public class FiveDragonsDate {

    public int day;
    /**
     * Ranges from 1 to 12; java.util.Calendar expects month - 1.
     */
    public int month;
    public int year;

    public FiveDragonsDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }
}
