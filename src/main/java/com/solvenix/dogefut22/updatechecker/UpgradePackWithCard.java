/*
 * Pairs an UpgradePack with an AdditionalCardType in one holder.
 */
package com.solvenix.dogefut22.updatechecker;

public class UpgradePackWithCard {
    public UpgradePack upgradePack;
    public AdditionalCardType cardTypeTransformed;
}
