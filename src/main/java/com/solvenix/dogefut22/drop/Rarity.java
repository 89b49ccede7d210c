/*
 * Lists the drop rarity tiers. Each tier carries an ordering key, an odds weight, a drawable
 * resource and a hex color. Keys rise from 0 to 950 and odds weights grow toward the common tiers,
 * from 2 to 400. Several tiers share a drawable and a color.
 */
package com.solvenix.dogefut22.drop;

import com.solvenix.dogefut22.R;

public enum Rarity {
	RARITY_SPECIAL_ITEM(0, 2, R.drawable.cs_covert, "#853636"), RARITY_RARE(10, 2, R.drawable.cs_covert, "#907c11"),
	RARITY_COVERT(20, 5, R.drawable.cs_covert, "#EB4B4B"),
	RARITY_EXTRAORDINARY(21, 5, R.drawable.cs_covert, "#EB4B4B"),

    RARITY_CONTRABAND(22, 5, R.drawable.cs_milspec, "#E4AE33"),

	RARITY_CLASSIFIED(35, 15, R.drawable.cs_classified, "#D32CE6"),
    RARITY_EXOTIC(36, 15, R.drawable.cs_classified, "#D32CE6"),

    RARITY_RESTRICTED(162, 50, R.drawable.cs_restricted, "#8847FF"),
    RARITY_REMARKABLE(163, 50, R.drawable.cs_restricted, "#8847FF"),

	RARITY_MIL_SPEC(773, 120, R.drawable.cs_milspec, "#4B69FF"),
    RARITY_HIGH_GRADE(774, 200, R.drawable.cs_milspec, "#4B69FF"),

    RARITY_INDUSTRIAL(900, 300, R.drawable.cs_milspec, "#5e98d9"),

    RARITY_CONSUMER(950, 400, R.drawable.cs_milspec, "#b0c3d9");

    private int odds;
    private int rarityOrd;
    private int gradientResIdForDraw;
    private int nameResId;
    private String color;

    /**
     * nameResId is not a parameter, so it keeps its default of 0.
     */
    Rarity(int rarityOrd, int odds, int gradientResIdForDraw, String color) {
        this.odds = odds; //game odds, not probability*
        this.rarityOrd = rarityOrd;
        this.gradientResIdForDraw = gradientResIdForDraw;
        this.nameResId = nameResId;
        this.color = color;
    }

    public int getRarityOrd() {
        return rarityOrd;
    }

    public int getGradientResIdForDraw() {
        return gradientResIdForDraw;
    }

    public String getColor() {
        return color;
    }

    /**
     * Widens the stored int weight to double.
     */
    public double getOdds() {
        return odds;
    }
}
