/*
 * Connects the pack-opening screens to the card service, the coin balance and the saved-packs
 * store. The presenter is built either with a single Card, so the fragment only shows that card,
 * or with a Pack. A Pack may come with a saved-pack id, meaning the pack is already owned and
 * costs nothing. Without that id the price is deducted unless the opening came from a reward
 * video. createFragment picks the fragment and hands it this presenter. The fragment then calls
 * back into generatePack, generatePickDraw and the inventory methods, and gotoShowPack moves on to
 * the result screen.
 */
package com.solvenix.dogefut22.cards;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.ShowJumboTabsPresenter;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycards.MyCardsPresenter;
import com.solvenix.dogefut22.pick.BetterPlayerPickFragment;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;

import java.util.Collections;
import java.util.List;

public class PackOpenPresenter implements StackablePresenter, PackOpenInterface {

    private final StateService stateService;
    /**
     * Null when built with the card-only constructor. In pack mode getCasePrice, generatePack16
     * and createFragment read it, so it must be non-null there.
     */
    private Pack aCase;
    /**
     * Id of a pack in the saved-packs store. When non-null the pack costs 0 and its row is removed
     * once opened.
     */
    private Integer myCaseId;
    private boolean shouldShowBonus = true;
    private boolean lightingRound = false;
    private MainActivity mainActivity;
    private Card card;
    private AppManager appManager;
    private final CardService cardService;
    private boolean rewardVideo;
    private Fragment fragment;

    /**
     * Card-only mode: aCase and myCaseId stay null, which makes onlyShowCard true.
     */
    public PackOpenPresenter(MainActivity mainActivity, Card card) {
        this.card = card;
        this.mainActivity = mainActivity;
        this.stateService = mainActivity.getStateService();
        this.appManager = mainActivity.getAppManager();
        this.cardService = mainActivity.getAppManager().getCardService();
    }

    /**
     * rewardVideo defaults to false, so generatePack deducts the price for a pack without a
     * saved-pack id.
     */
    public PackOpenPresenter(MainActivity mainActivity, Pack aCase, Integer myCaseId, boolean lightingRound) {
        this(mainActivity, aCase, myCaseId, lightingRound, false);
    }

    public PackOpenPresenter(MainActivity mainActivity, Pack aCase, Integer myCaseId, boolean lightingRound, boolean rewardVideo) {
        this.aCase = aCase;
        this.myCaseId = myCaseId;
        this.lightingRound = lightingRound;
        this.rewardVideo = rewardVideo;
        this.mainActivity = mainActivity;
        this.stateService = mainActivity.getStateService();
        this.appManager = mainActivity.getAppManager();
        this.cardService = mainActivity.getAppManager().getCardService();
    }

    public void setShouldShowBonus(boolean shouldShowBonus) {
        this.shouldShowBonus = shouldShowBonus;
    }

    @Override
    public boolean getShouldShowBonus() {
        return shouldShowBonus;
    }

    @Override
    public Pack getCase() {
        return aCase;
    }

    @Override
    public boolean dontShowNextPack() {
        // True for saved packs, ads packs, packs priced above 130000 and reward-video openings.
        // For example, a bought non-ads pack priced 5000 gives false. Both show-pack presenters
        // receive this value.
        return myCaseId != null ||
                (aCase != null && (aCase.isAdsPack() || aCase.getPrice() > 130000)) ||
                rewardVideo;
    }

    @Override
    public void goBack() {
        mainActivity.goBack();
    }

    @Override
    public void gotoCards() {
        mainActivity.clearBackStackGotoPresenter(new MyCardsPresenter(mainActivity, false));
    }

    @Override
    public boolean hasEnoughCoins() {
        return mainActivity.getCoins() < getCasePrice();
    }

    @Override
    public void submitLeaderboards(PackInfo packInfo) {
        // Both scores come from stored totals in the card service and the activity, not from the
        // packInfo argument.
        mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_best_pack), cardService.getBestPackScore());
        mainActivity.submitScoreTop9();
    }

    @Override
    public CardService getCardService() {
        return cardService;
    }

    @Override
    public void removePackItem(CardInfo cardInfo) {
        // A CardInfo holds either an inventory card or some other inventory item, and each kind is
        // removed through its own call.
        if (cardInfo.isCard()) {
            cardService.removeFromInventory(cardInfo.inventoryCard);
        } else {
            cardService.removeInventoryItem(cardInfo.inventoryItem);
        }
    }

    @Override
    public PackInfo generatePack(Pack aCase) {
        PackInfo packInfo;
        // Saved pack: the guid is read before removeCase so the lookup still finds the row, then
        // the row is deleted after generation.
        if (myCaseId != null) {
            String guid = appManager.getMyPacksDao().getPackGuid(myCaseId);
            packInfo = cardService.generatePack(aCase, true, guid);
            appManager.getMyPacksDao().removeCase(myCaseId);
        } else {
            // Bought pack: coins are taken after the pack is generated, and nothing is taken for a
            // reward-video opening.
            packInfo = cardService.generatePack(aCase, true);
            if (!rewardVideo) {
                mainActivity.addCoins(-getCasePrice(), CoinsSource.PACK_BUY);
            }
        }
        // Both paths record the opening as an event, and a lightning round adds one more event.
        EventManager.addPackOpenEvent(mainActivity, packInfo);

        EventService eventService = new EventService(mainActivity);
        eventService.packOpened(aCase, packInfo.getBestCard());
        if (lightingRound) {
            eventService.onOpenLightningRound();
        }

        return packInfo;
    }

    /**
     * Gives 0 for a saved pack and otherwise the pack price, so in the second case aCase must be
     * set.
     */
    private int getCasePrice() {
        if (myCaseId != null) {
            return 0;
        } else {
            return aCase.getPrice();
        }
    }

    @Override
    public List<Card> generatePickDraw(Pack aCase) {
        List<Card> cards = cardService.generatePickDraw(aCase.code);
        // Collections.shuffle reorders the list in place, so the list from the service must
        // support element replacement.
        Collections.shuffle(cards);
        return cards;
    }

    @Override
    public CardInfo chooseCardFromPlayerPick(Card card, CardInfo cardInfo) {
        // Deletes the saved player-pick pack named by cardInfo, then stores the chosen card and
        // fills cardInfo with the new inventory id.
        appManager.getMyPacksDao().removeCase(cardInfo.inventoryPlayerPackId);
        cardInfo.card = card;
        int inventoryId = cardService.addToInventory(card);
        InventoryCard inventoryCard = new InventoryCard();
        inventoryCard.card = card;
        inventoryCard.inventoryId = inventoryId;
        cardInfo.inventoryCard = inventoryCard;
        cardInfo.isNew = cardService.getUniqueCardIds().contains(card.id);
        cardInfo.inventoryPlayerPackId = null;
        return cardInfo;
    }

    @Override
    public int calcPackScore(List<CardInfo> cardInfos) {
        return cardService.calcPackScore(cardInfos);
    }

    @Override
    public boolean isCardLimitExceeded() {
        // True once the stored player count reaches 200000.
        return cardService.getPlayersCount() >= 200000;
    }

    @Override
    public boolean hasTrueName(int id) {
        return cardService.hasTrueName(id);
    }

    @Override
    public int getCardPrice(Card card) {
        return cardService.getCardPrice(card);
    }

    @Override
    public int addPlayerPickCardToInventory(Card card) {
        return cardService.addToInventory(card);
    }

    @Override
    public void removePlayerPickPack() {
        // A saved pick pack is deleted from the store. Otherwise its full price is deducted.
        if (myCaseId != null) {
            appManager.getMyPacksDao().removeCase(myCaseId);
        } else {
            mainActivity.addCoins(-aCase.getPrice(), CoinsSource.PACK_BUY);
        }
    }

    @Override
    public void sellCard(int inventoryId, Card card) {
        // Coins are credited only while the inventory id still exists, so selling the same id
        // twice pays once. The credit happens before the removal.
        if (cardService.cardExistsInInventroy(inventoryId)) {
            mainActivity.addCoins(cardService.getCardPrice(card), CoinsSource.QUICK_SELL);
            cardService.removeFromInventory(inventoryId);
        }
    }

    @Override
    public boolean hasEnoughCoins(int price) {
        return mainActivity.getCoins() <= price;
    }

    @Override
    public boolean onlyShowCard() {
        return card != null;
    }

    @Override
    public Card getCardToShow() {
        return card;
    }

    @Override
    public InventoryCard generatePack16() {
        // Charges first (0 for a saved pack) and deletes the saved row, then draws one card by
        // pack code and stores it.
        mainActivity.addCoins(-getCasePrice(), CoinsSource.PACK_BUY);
        if (myCaseId != null) {
            appManager.getMyPacksDao().removeCase(myCaseId);
        }

        Card card = cardService.generatePack16(aCase.code);
        InventoryCard inventoryCard = new InventoryCard();
        inventoryCard.card = card;
        inventoryCard.inventoryId = mainActivity.getAppManager().getCardService().addToInventory(card);
        return inventoryCard;
    }

    @Override
    public boolean isLightingRound() {
        return lightingRound;
    }

    /**
     * Packs with more than 9 cards go to the jumbo tab view. Smaller packs go to the regular view,
     * which also receives the dontShowAdsNextPack flag.
     */
    @Override
    public void gotoShowPack(PackInfo packInfo) {
        if (packInfo.cards.size() > 9) {
            mainActivity.replacePresenter(new ShowJumboTabsPresenter(mainActivity, packInfo, aCase, dontShowNextPack()));
        } else {
            // For example, a saved pack opened outside a lightning round or reward video gives
            // false here, while any bought pack gives true.
            boolean dontShowAdsNextPack = myCaseId == null || lightingRound || rewardVideo;
            mainActivity.replacePresenter(new ShowPackPresenter(mainActivity, packInfo, aCase, dontShowNextPack(), dontShowAdsNextPack));
        }
    }

    @Override
    public boolean showSkipButton() {
        // The skip button appears after more than 1000 opened packs, or once the "ADDSKIP" code
        // has been used.
        return mainActivity.getStateService().getOpenedPackCount() > 1000 || (appManager.getStateManager().getCodesStateCodes().wasCodeUsed("ADDSKIP"));
    }

    @Override
    public Fragment createFragment() {
        // Card-only mode is checked first because aCase is null there, and reading packType would
        // throw. The fragment is kept in a field for onBackPressed.
        if (onlyShowCard()) {
            this.fragment = cratePackFragment();
        } else {
            if (this.aCase.packType == PackType.PLAYER_PICK) {
                this.fragment = new BetterPlayerPickFragment();
                ((BetterPlayerPickFragment) fragment).setActivityInterface(this);
            } else {
                this.fragment = cratePackFragment();
            }
        }
        return fragment;
    }

    private Fragment cratePackFragment() {
        PackOpen22Fragment packOpen23Fragment = new PackOpen22Fragment();
        packOpen23Fragment.setActivityInterface(this);
        return packOpen23Fragment;
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returns the negation of the fragment's own flag when the fragment implements
        // BackPressedController, and false otherwise.
        if (fragment != null && fragment instanceof BackPressedController) {
            return !((BackPressedController) fragment).getCanBeBackPressed();
        }
        return false;
    }

    /**
     * Lets the current fragment report whether a back press is allowed at this moment.
     */
    public interface BackPressedController {
        boolean getCanBeBackPressed();
    }
}
