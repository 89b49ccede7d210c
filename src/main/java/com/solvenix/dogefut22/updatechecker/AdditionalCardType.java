/*
 * A plain holder for one extra card type, with its name, style colours and effect strings plus the
 * mini and big card image bytes.
 */
package com.solvenix.dogefut22.updatechecker;

public class AdditionalCardType {
    public String code;
    public String name;
    public String nameColor;
    public String overallAndPositionColor;
    public String propertiesColor;
    public String sbPositionColor;
    public String bannerColor;
    public String textColorBanner;
    public String stepColor;
    public String bannerText;
    public String spark;
    public String grain;
    public String smoke;

    public byte[] miniCard;
    public byte[] bigCard;
}
