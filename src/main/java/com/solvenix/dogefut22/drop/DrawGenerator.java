/*
 * Builds the strips of item indexes for a spinning draw. drawCase fills one 35-entry strip per
 * spinner; each entry comes from drawing a rarity tier first and then an item uniformly within
 * that tier. The entry at slot 31 of each strip is that spinner's drawn item. drawCase also
 * gathers every index that appears in any strip into usedIndexes. The getters return null until
 * drawCase has run.
 */
package com.solvenix.dogefut22.drop;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.utils.RandomCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class DrawGenerator {
    private Random random;
    private List<RewardItem> allItems;

    /**
     * Slot 31 of 35 is the result, with three entries after it in the strip.
     */
    private static final int MAX_IMAGE = 35;
    private static final int DRAW_ITEM_INDEX = 31;

    private int[][] imageIndexes;

    private List<RewardItem> drawItems;
    private Set<Integer> usedIndexes;
    private boolean equalOdds;
    private MainActivity mainActivity;

    public DrawGenerator(MainActivity mainActivity, List<RewardItem> allItems, Random random, boolean equalOdds) {
        this.random = random;
        this.allItems = allItems;
        this.mainActivity = mainActivity;
        this.equalOdds = equalOdds;
    }

    /**
     * Replaces the strips, used indexes and drawn items on each call; drawItems.get(j) is
     * items.get(imageIndexes[j][31]).
     */
    public void drawCase(List<RewardItem> items, int spinners) {
        imageIndexes = new int[spinners][];
        for (int j = 0; j < spinners; j++) {
            imageIndexes[j] = generateImageIndexes(items, MAX_IMAGE, random);
        }

        usedIndexes = new HashSet<>();
        for (int j = 0; j < spinners; j++) {
            for (int i = 0; i < imageIndexes[j].length; i++) {
                usedIndexes.add(imageIndexes[j][i]);
            }
        }

        drawItems = new ArrayList<>();
        for (int j = 0; j < imageIndexes.length; j++) {
            RewardItem drawItem = items.get(imageIndexes[j][DRAW_ITEM_INDEX]);
            drawItems.add(drawItem);
        }
    }

    public List<RewardItem> getDrawItems() {
        return drawItems;
    }

    public Set<Integer> getUsedIndexes() {
        return usedIndexes;
    }

    /**
     * Uses the allItems parameter, not the field. Tiers are rebuilt on each call, and every slot
     * draws its tier again, so one strip can mix tiers.
     */
    public int[] generateImageIndexes(List<RewardItem> allItems, int size, Random random) {
        int[] result = new int[size];

        Map<Rarity, List<Integer>> casePools = generateWeaponKindMap(allItems);

        for (int i = 0; i < size; i++) {
            List<Integer> subpool = getWeaponsOfKind(random, casePools);
            int itemType = subpool.get(random.nextInt(subpool.size()));
            result[i] = itemType;
        }
        return result;
    }

    /**
     * Groups item indexes by rarity; a tier with no items gets no key, so it is never drawn.
     */
    private Map<Rarity, List<Integer>> generateWeaponKindMap(List<RewardItem> allItems) {
        Map<Rarity, List<Integer>> result = new HashMap<>();
        for (int i = 0; i < allItems.size(); i++) {
            RewardItem sticker = allItems.get(i);
            Rarity rarity = getRarityOfRewardItem(mainActivity, sticker);
            List<Integer> list = result.get(rarity);
            if (list == null) {
                list = new ArrayList<>();
                result.put(rarity, list);
            }
            list.add(i);
        }
        return result;
    }

    /**
     * Tier comes from the card's overall: 85 and up is covert, 81–84 classified, 75–80 restricted,
     * and anything lower or any non-card reward is mil-spec. For example, overall 83 gives
     * classified.
     */
    public static Rarity getRarityOfRewardItem(MainActivity activity, RewardItem sticker) {
        if (sticker instanceof CardRewardItem) {
            Card card = ((CardRewardItem) sticker).getCard(activity);
            if (card.overall >= 85) {
                return Rarity.RARITY_COVERT;
            }
            if (card.overall >= 81) {
                return Rarity.RARITY_CLASSIFIED;
            }
            if (card.overall >= 75) {
                return Rarity.RARITY_RESTRICTED;
            }
            return Rarity.RARITY_MIL_SPEC;
        } else {
            return Rarity.RARITY_MIL_SPEC;
        }
    }

    /**
     * Builds a new weighted choice on each call. With equalOdds a tier's weight is its item count,
     * so every item is equally likely: pools of 6 and 2 give tier chances 6/8 and 2/8, then 1/6 or
     * 1/2 within the tier, which is 1/8 for each item. Otherwise each tier uses its fixed getOdds
     * weight, whatever its size.
     */
    private List<Integer> getWeaponsOfKind(Random random, Map<Rarity, List<Integer>> casePools) {
        RandomCollection<Rarity> rarityRandom = new RandomCollection<Rarity>(random);
        for (Rarity rarity : casePools.keySet()) {
            rarityRandom.add(equalOdds ? casePools.get(rarity).size() : rarity.getOdds(), rarity);
        }

        Rarity rarity = rarityRandom.next();
        return casePools.get(rarity);
    }


    public int[][] getImageIndexes() {
        return imageIndexes;
    }
}
