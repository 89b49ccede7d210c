/*
 * One objectives row: progress count, objective code and claimed flag.
 */
package com.solvenix.dogefut22.seasonsobjectives.model;

public class SeasonObjectiveRecord {
    public int cnt;
    public String code;
    public boolean claimed;

}
