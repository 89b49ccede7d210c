/*
 * Stored form of a card pack: the received pack without its message or card type, serialized to
 * JSON.
 */
package com.solvenix.dogefut22.updatechecker;

public class UpgradePack {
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
}
