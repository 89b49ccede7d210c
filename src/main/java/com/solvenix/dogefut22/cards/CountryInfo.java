/*
 * Plain holder for a country's id, name, file name, and owned and total counts.
 */
package com.solvenix.dogefut22.cards;

public class CountryInfo {
    public int countryId;
    public String name;
    public String fileName;
    public int have;
    public int all;
}
