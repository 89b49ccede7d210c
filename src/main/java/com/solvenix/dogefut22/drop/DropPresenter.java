/*
 * Supplies a DropFragment's data and actions for one case. It builds the item list from cards
 * whose players have a birthday on the given day and month and whose overall is at least 67. It
 * runs the draw, inserts the single winning reward and pays for it, either by removing the owned
 * case or by deducting the price. gotoInspect uses the inventory id stored by draw, so it only
 * shows the right card after draw has run.
 */
package com.solvenix.dogefut22.drop;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardComparator;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycases.MyPacksDao;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DropPresenter implements DropFragment.ActivityInterface, StackablePresenter {

    private MainActivity mainActivity;
    private DropFragment fragment;
    private Pack aCase;
    /**
     * Non-null means the case comes from the inventory and costs no coins; null means it is bought
     * at its price.
     */
    private Integer caseInventoryId;
    private List<RewardItem> items = new ArrayList<>();
    private AppManager appManager;
    /**
     * Written by draw and read by gotoInspect; it is 0 before any draw.
     */
    private int inventoryId;

    public DropPresenter(MainActivity mainActivity, Pack aCase) {
        this(mainActivity, aCase, null);
    }

    public DropPresenter(MainActivity mainActivity, Pack aCase, Integer caseInventoryId) {
        this.mainActivity = mainActivity;
        this.aCase = aCase;
        this.caseInventoryId = caseInventoryId;
        appManager = mainActivity.getAppManager();
    }

    @Override
    public Fragment createFragment() {
        fragment = new DropFragment();
        // The fragment needs this link before it initialises.
        fragment.activityInterface = this;
        return fragment;
    }

    @Override
    public Pack getCase() {
        return aCase;
    }

    @Override
    public List<RewardItem> getCaseItems() {
        return items;
    }

    /**
     * Replaces items with a new list. Cards are sorted before filtering so the kept ones stay in
     * CardComparator order. Example: birthday cards rated 66, 67 and 80 yield reward items for 67
     * and 80 only.
     */
    @Override
    public void setCaseItems(int day, int month) {
        List<Card> cardList = new ArrayList<>();
        Set<Integer> birthdayPlayers = mainActivity.getAppManager().getPlayerStatDao()
                .getAllBirthdayPlayers(day, month);

        List<Card> allcards = mainActivity.getAppManager().getCardDao().getList();

        for (Card card : allcards) {
            if (birthdayPlayers.contains(card.playerId)) {
                cardList.add(card);
            }
        }

        Collections.sort(cardList, new CardComparator());

        items = new ArrayList<>();
        for (Card c : cardList) {
            if (c.overall >= 67) {
                items.add(new CardRewardItem(c.id));
            }
        }
    }

    @Override
    public Rarity getRarity(RewardItem rewardItem) {
        return DrawGenerator.getRarityOfRewardItem(mainActivity, rewardItem);
    }

    @Override
    public boolean getShowPrice() {
        return true;
    }

    @Override
    public DrawGenerator draw() {
        DrawGenerator resultGenerator = new DrawGenerator(mainActivity,
                items, mainActivity.rand, false);
        // One item is drawn, and getDrawItems().get(0) is taken as the reward.
        resultGenerator.drawCase(items, 1);

        RewardItem rewardItem = resultGenerator.getDrawItems().get(0);
        inventoryId = (Integer) rewardItem.insertReward(mainActivity);

        // Paying happens here, after the reward is inserted, by either removing the owned case or
        // deducting its price under PACK_BUY.
        if (caseInventoryId != null) {
            new MyPacksDao(mainActivity, mainActivity.getAppManager().getPackDao()).removeCase(caseInventoryId);
        } else {
            mainActivity.addCoins(-aCase.getPrice(), CoinsSource.PACK_BUY);
        }

        EventManager.addOpenBirthdayCaseEvent(mainActivity, rewardItem);

        return resultGenerator;
    }

    @Override
    public Random getRand() {
        return mainActivity.rand;
    }

    @Override
    public boolean hasEnoughCoins() {
        // An owned case needs no coins.
        if (caseInventoryId != null) {
            return true;
        }
        return mainActivity.getCoins() >= aCase.getPrice();
    }

    @Override
    public void gotoInspect(DropFragment dropFragment) {
        CardUtils.showInventoryCardInView(mainActivity, dropFragment, inventoryId);
    }

    @Override
    public boolean onBackPressed() {
        // Returns the opposite of the fragment's flag, so it is true while the opening animation
        // is running; it is also true when no fragment has been created.
        if (fragment != null) {
            return !fragment.getCanBeBackPressed();
        }
        return true;
    }
}
