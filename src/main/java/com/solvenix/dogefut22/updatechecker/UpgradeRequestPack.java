/*
 * One pack from the server response: the UpgradePack fields, plus an optional message image with
 * link and an optional card type.
 */
package com.solvenix.dogefut22.updatechecker;

public class UpgradeRequestPack {
    public int version;
    public String players;
    public int seasonNum;
    public String caption1;
    public String caption2;
    public int[] mainCards;
    public int[] squad1;
    public int[] squad2;
    public int[] informs;
    public AdditionalSBC[] sbcs;
    public AdditionalObjective[] objs;
    public String messageImg;
    public String messageLink;
    public UpgradeRequestCardType cardType;
}
