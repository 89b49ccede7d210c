/*
 * Backs the pack-result screen by building ShowPackFragment, registering itself as its
 * ShowPackInterface and handling its calls through MainActivity and the app's CardService. It
 * keeps the opened pack, its PackInfo and the two flags passed in by its creator. Both next-pack
 * actions replace this screen with a new PackOpenPresenter for the same pack.
 */
package com.solvenix.dogefut22.cards;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycards.MyCardsPresenter;

import java.util.List;

public class ShowPackPresenter implements StackablePresenter, ShowPackInterface {
    private boolean dontShowNextPack, dontShowAdsNextPack;


    private final StateService stateService;
    private final CardService cardService;
    private Pack pack;
    private PackInfo packInfo;
    private MainActivity mainActivity;
    private AppManager appManager;

    /**
     * Services are looked up once from the activity here, so the activity's state service and app
     * manager must exist when this presenter is built.
     */
    public ShowPackPresenter(MainActivity mainActivity, PackInfo packInfo, Pack pack, boolean dontShowNextPack, boolean dntShowAdsNextPack) {
        this.pack = pack;
        this.packInfo = packInfo;
        this.dontShowNextPack = dontShowNextPack;
        this.dontShowAdsNextPack = dntShowAdsNextPack;
        this.mainActivity = mainActivity;
        this.stateService = mainActivity.getStateService();
        appManager = mainActivity.getAppManager();
        this.cardService = mainActivity.getAppManager().getCardService();
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    @Override
    public boolean getDontShowNextPack() {
        return dontShowNextPack;
    }

    @Override
    public void goBack() {
        mainActivity.goBack();
    }

    @Override
    public void gotoCards() {
        // Clears the back stack before opening the cards screen, so going back from there does not
        // return to this result.
        mainActivity.clearBackStackGotoPresenter(new MyCardsPresenter(mainActivity, false));
    }

    @Override
    public boolean hasEnoughCoins() {
        // True when the balance is below the pack price. For example, 90 coins against a price of
        // 100 gives true, which the fragment treats as unable to afford.
        return mainActivity.getCoins() < getCasePrice();
    }

    @Override
    public CardService getCardService() {
        return cardService;
    }

    @Override
    public void removePackItem(CardInfo cardInfo) {
        if (cardInfo.isCard()) {
            cardService.removeFromInventory(cardInfo.inventoryCard);
        } else {
            cardService.removeInventoryItem(cardInfo.inventoryItem);
        }
    }

    @Override
    public void addCoins(int coins) {
        mainActivity.addCoins(coins, CoinsSource.QUICK_SELL);
    }

    private int getCasePrice() {
        return pack.getPrice();
    }

    @Override
    public int calcPackScore(List<CardInfo> cards) {
        return cardService.calcPackScore(cards);
    }

    @Override
    public boolean isCardLimitExceeded() {
        // A count at or above 200000 blocks the next pack, so exactly 200000 already counts as
        // over the limit.
        return cardService.getPlayersCount() >= 200000;
    }

    @Override
    public boolean hasTrueName(int playerId) {
        return cardService.hasTrueName(playerId);
    }

    @Override
    public int getCardPrice(Card card) {
        return cardService.getCardPrice(card);
    }

    @Override
    public void gotoNextPack() {
        mainActivity.replacePresenter(new PackOpenPresenter(mainActivity, pack, null, false));
    }

    @Override
    public boolean hasEnoughCoins(int casePrice) {
        // Unlike the no-argument form, this uses <=, so a balance equal to casePrice also yields
        // true.
        return mainActivity.getCoins() <= casePrice;
    }

    @Override
    public PackInfo getPackInfo() {
        return packInfo;
    }

    @Override
    public void gotoNextPackAds() {
        mainActivity.getAppManager().getMyPacksDao();
        // Same as gotoNextPack, but passes an extra true to PackOpenPresenter for the ad-funded
        // path.
        mainActivity.replacePresenter(new PackOpenPresenter(mainActivity, pack, null, false, true));
    }

    @Override
    public Fragment createFragment() {
        ShowPackFragment showPackFragment = new ShowPackFragment();
        showPackFragment.setActivityInterface(this);
        return showPackFragment;
    }

    @Override
    public boolean getDontShowAdsNextPack() {
        return dontShowAdsNextPack;
    }
}
