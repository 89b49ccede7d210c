/*
 * Card-type description as received in a server pack. Its code is logged, and it is converted by
 * AdditionalPackService.readCardType into an AdditionalCardType.
 */
package com.solvenix.dogefut22.updatechecker;

public class UpgradeRequestCardType {
    public String code;
    public String name;
    public String textColorBanner;
    public String nameColor;
    public String bannerText;
    public String bannerColor;
    public String stepColor;
    public String sbPositionColor;
    public String overallAndPositionColor;
    public String propertiesColor;
    public String smoke;
    public String spark;
    public String grain;
    public String miniCardFileName;
    public String bigCardFileName;
}
