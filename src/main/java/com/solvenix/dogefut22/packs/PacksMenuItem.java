/*
 * Holds one store menu entry: a title string resource, its packs, and either a pack subtype or the
 * lightning round flag.
 */
package com.solvenix.dogefut22.packs;

import com.solvenix.dogefut22.cards.Pack;

import java.util.List;

public class PacksMenuItem {
    private PackSubType packSubType;
    private boolean lightningRound;
    private List<Pack> packs;
    private int titleId;

    public PacksMenuItem(PackSubType packSubType, int titleId, List<Pack> packs) {
        this.packSubType = packSubType;
        this.titleId = titleId;
        this.packs = packs;
    }

    /**
     * Lightning round constructor: it sets the flag and leaves the subtype null.
     */
    public PacksMenuItem(int titleId, List<Pack> packs) {
        this.lightningRound = true;
        this.titleId = titleId;
        this.packs = packs;
    }

    public int getTitleId() {
        return titleId;
    }

    public List<Pack> getPacks() {
        return packs;
    }

    public PackSubType getPackSubType() {
        return packSubType;
    }

    public boolean isLightningRound() {
        return lightningRound;
    }
}
