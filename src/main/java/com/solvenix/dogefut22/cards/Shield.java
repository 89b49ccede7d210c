/*
 * Value object tying a shield type to one number, which is either a count or a chance percentage.
 * The factory method chosen fixes which kind it is, and getShieldText formats the number to match.
 */
package com.solvenix.dogefut22.cards;

public class Shield {
    private ShieldType shieldType;
    private boolean forChance;
    private int count;

    private Shield(int count, boolean forChance, ShieldType shieldType) {
        this.count = count;
        this.forChance = forChance;
        this.shieldType = shieldType;
    }

    public static Shield newCountShield(ShieldType shieldType, int count) {
        return new Shield(count, false, shieldType);
    }

    /**
     * The chance goes in the same count field; only the forChance flag marks it as a percentage.
     */
    public static Shield newChanceShield(ShieldType shieldType, int chance) {
        return new Shield(chance, true, shieldType);
    }

    public ShieldType getShieldType() {
        return shieldType;
    }

    /**
     * A chance shield of 25 gives "25%", and a count shield of 25 gives "25".
     */
    public String getShieldText() {
        if (forChance) {
            return count + "%";
        } else {
            return String.valueOf(count);
        }
    }
}
