/*
 * Shows the contents of a just-opened pack as a nine-card grid, lets the player quick-sell
 * everything, sell only duplicates, or keep it all, and then offers ways to leave. Its data and
 * actions come from the ShowPackInterface set through setActivityInterface, which must be called
 * before initFragment runs, because initFragment reads from it at once. initFragment binds the
 * buttons and calls showPack, which fills the grid through CardGridFiller, wires the decision
 * buttons and schedules the slide-in animation for after layout. Selling or saving hides the
 * decision buttons and shows the navigation buttons. Tapping a card opens a detail dialog whose
 * callbacks refresh or remove that grid cell.
 */
package com.solvenix.dogefut22.cards;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.mycards.CircleCardLayoutPresenter;
import com.solvenix.dogefut22.mycards.CircleClubCardLayoutPresenter;
import com.solvenix.dogefut22.mycards.CirclePosCardLayoutPresenter;
import com.solvenix.dogefut22.packs.CoinsView;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;
import com.solvenix.dogefut22.utils.AppReviewHelper;

import java.util.ArrayList;
import java.util.List;

public class ShowPackFragment extends FiveDragonsFragment {

    private CoinsView coinsView;
    /**
     * Owns the grid cells for this pack. It is created in showPack and used by the card dialogs
     * and the sell listeners, whose indexes are positions in packInfo.cards.
     */
    private CardGridFiller cardGridFiller;

    private PackInfo packInfo;
    private Button saveAllButton;
    private Button sellDupsButton;
    private Button sellAllButton;
    private Button gotoCardsButton;
    private Button nextPackButton;
    private View nextPackButtonAds;
    private Button gotoMyPacksButton;
    private ViewGroup packPanel;
    private ShowPackInterface activityInterface;
    /**
     * Set on the first next-pack tap so repeat taps are ignored. It is reset only when the move is
     * refused, so after a successful tap it stays set.
     */
    private boolean nextClicked;


    /**
     * Copied from the interface in initFragment. When true, the navigation row offers my-packs and
     * possibly an ad-funded pack instead of the plain next-pack button.
     */
    private boolean dontShowNextPack;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_show_pack, container, false);

    }

    public void setActivityInterface(ShowPackInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    protected void initFragment() {
        // Asks for an app review on every 200th opened pack, such as 200 or 400. The opened > 1
        // check stops a count of 0, which also divides evenly by 200, from triggering it.
        int opened = activityInterface.getCardService().getOpenedPackCount();
        if (opened % 200 == 0 && opened > 1) {
            AppReviewHelper.showAppReview(this.activity);
        }
        this.packInfo = activityInterface.getPackInfo();
        dontShowNextPack = activityInterface.getDontShowNextPack();
        coinsView = mainView.findViewById(R.id.coins_view);
        gotoCardsButton = mainView.findViewById(R.id.goto_cards);
        gotoMyPacksButton = mainView.findViewById(R.id.goto_my_packs);
        gotoMyPacksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.goBack();
            }
        });
        gotoCardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoCards();
            }
        });
        nextPackButton = mainView.findViewById(R.id.goto_next_pack);
        nextPackButtonAds = mainView.findViewById(R.id.next_pack_ads);

        nextPackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextClicked) {
                    return;
                }
                nextClicked = true;
                // hasEnoughCoins returns true when the balance is below the pack price, so true
                // here means the player cannot afford the next pack and gets the shortage toast.
                if (activityInterface.hasEnoughCoins()) {
                    ToastDialog.makeText(activity, activity.getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show();
                    nextClicked = false;
                } else if (activityInterface.isCardLimitExceeded()) {
                    // The 200000 shown in the message is the same threshold that
                    // isCardLimitExceeded checks in the presenter.
                    ToastDialog.makeText(activity, activity.getString(R.string.card_limit_exceeded, 200000), Toast.LENGTH_SHORT).show();
                    nextClicked = false;
                } else {
                    activityInterface.gotoNextPack();
                }
            }
        });
        sellAllButton = mainView.findViewById(R.id.sell_all);
        sellDupsButton = mainView.findViewById(R.id.sell_dups);
        saveAllButton = mainView.findViewById(R.id.save_all);
        packPanel = mainView.findViewById(R.id.pack_panel);
        showPack();
    }

    private void showPack() {

        // The score comes from the card service's calculation over all pack items. For a best pack
        // the label reads "BEST PACK! " followed by the formatted score.
        int packScore = activityInterface.calcPackScore(packInfo.cards);

        coinsView.setValue((packInfo.isBest ? "BEST PACK! " : "") + ActivityUtils.formatPrice(packScore));

        cardGridFiller = new CardGridFiller(activityInterface.getCardService(), packPanel, activity);
        // Each cell reports its index in packInfo.cards when tapped, and showCard uses that index
        // to look the item up again.
        cardGridFiller.fillCardsGrid(packInfo.cards, index -> showCard(index));
        sellAllButton.setVisibility(View.VISIBLE);
        addSellOnClickListener(sellAllButton, cardGridFiller, false);
        // The duplicates button appears only when the pack has duplicates. Otherwise it is set to
        // GONE, so it neither shows nor takes space.
        if (packInfo.hasDups()) {
            sellDupsButton.setVisibility(View.VISIBLE);
            addSellOnClickListener(sellDupsButton, cardGridFiller, true);
        } else {
            sellDupsButton.setVisibility(View.GONE);
        }
        saveAllButton.setVisibility(View.VISIBLE);
        // Keeping everything only swaps the button rows. Selling works by removing items from
        // inventory, so saving needs no inventory call.
        saveAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDecisionButtons();
                showNavigateButtons();
            }
        });

        // Deferred until packPanel has been laid out, because the animation reads the panel width
        // and the card X positions.
        initOnGlobalLayout(packPanel, () -> onStartShowPack());
    }

    /**
     * Opens the detail dialog that matches the item's kind. Each dialog gets a callback that
     * redraws this cell and a callback that removes it from the grid.
     */
    private void showCard(int index) {
        CardInfo cardInfo = packInfo.cards.get(index);
        if (cardInfo.isCard()) {
            CircleCardLayoutPresenter circleCardLayoutPresenter = new CircleCardLayoutPresenter((MainActivity) activity, cardInfo.inventoryCard, () -> {
                // Player cards are refreshed only if the cell is still shown, since the dialog may
                // already have removed it. Club and position items below refresh without this
                // check.
                if (cardGridFiller.isCardVisibleAtIndex(index)) {
                    refreshCardAtIndex(index);
                }
            }, () -> cardGridFiller.removeCard(index));

            circleCardLayoutPresenter.setQuickSellEnable(true);
            circleCardLayoutPresenter.setFavoriteEnabled(true);
            circleCardLayoutPresenter.setCheckPriceEnable(true);
            circleCardLayoutPresenter.setPutOnSaleEnable(true);
            // The player's name is hidden as a guess when the card service has no true name for
            // this player.
            circleCardLayoutPresenter.setNameToGuess(!activityInterface.getCardService().hasTrueName(cardInfo.card.playerId));
            MyCircleDialogFragment.showDialog(circleCardLayoutPresenter, this);
        } else if (cardInfo.isClub()) {
            CircleClubCardLayoutPresenter circleClubCardLayoutPresenter = new CircleClubCardLayoutPresenter((MainActivity) activity, cardInfo.inventoryItem, () -> {
                refreshCardAtIndex(index);
            }, () -> cardGridFiller.removeCard(index));
            circleClubCardLayoutPresenter.setQuickSellEnable(true);
            MyCircleDialogFragment.showDialog(
                    circleClubCardLayoutPresenter, this
            );
        } else if (cardInfo.isPosCard()) {
            CirclePosCardLayoutPresenter circlePosCardLayoutPresenter = new CirclePosCardLayoutPresenter((MainActivity) activity, cardInfo.inventoryItem, () -> {
                refreshCardAtIndex(index);
            }, () -> cardGridFiller.removeCard(index));
            MyCircleDialogFragment.showDialog(
                    circlePosCardLayoutPresenter, this
            );
        }
    }

    private void refreshCardAtIndex(int index) {
        CardInfo cardInfo = packInfo.cards.get(index);
        // Rebuilds the cell from the current CardInfo and reattaches the same tap handler, so the
        // refreshed cell still opens its dialog.
        cardGridFiller.initCardAtIndex(cardInfo, index, index1 -> showCard(index1));
    }


    /**
     * Sells every eligible item when onlyDups is false, or only items not flagged new when it is
     * true. Favorite and on-sale items are always kept.
     */
    private void addSellOnClickListener(Button sellButton, final CardGridFiller cardGridFiller, final boolean onlyDups) {
        sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index advances for every item, sold or not, so it stays equal to the grid
                // position that removeCard expects.
                int index = 0;
                int coins = 0;
                for (CardInfo cardInfo : packInfo.cards) {
                    if (!onlyDups || !cardInfo.isNew) {
                        // Coins are counted and the item removed from inventory only when
                        // removeCard returns true. For example, with three non-new items worth
                        // 100, 250 and 50 where the 250 one is a favorite, selling duplicates
                        // yields 150 coins.
                        if (!(cardInfo.isFavoirte() || cardInfo.isOnSale()) && cardGridFiller.removeCard(index)) {
                            coins += cardInfo.getPrice(activityInterface.getCardService().getPriceDao());
                            activityInterface.removePackItem(cardInfo);
                        }
                    }
                    index++;
                }
                // Coins are credited once, as a single total after the loop, and the presenter
                // tags them as a quick sell.
                activityInterface.addCoins(coins);
                hideDecisionButtons();
                showNavigateButtons();
            }
        });
    }

    private void hideDecisionButtons() {
        sellDupsButton.setVisibility(View.GONE);
        sellAllButton.setVisibility(View.GONE);
        saveAllButton.setVisibility(View.GONE);
    }

    /**
     * Shows the exit options after a decision. The cards button always appears; the other buttons
     * depend on dontShowNextPack.
     */
    private void showNavigateButtons() {
        if (dontShowNextPack) {
            gotoMyPacksButton.setVisibility(View.VISIBLE);
            MainActivity mainActivity = (MainActivity)activity;
            // The ad-funded next-pack button appears only when ads for it are not disabled and a
            // rewarded video is available. The Runnable handed to showRewardedVideo opens the next
            // pack through gotoNextPackAds.
            if (!activityInterface.getDontShowAdsNextPack() && mainActivity.isRewardedVideoAvailable()){
               nextPackButtonAds.setVisibility(View.VISIBLE);
                nextPackButtonAds.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.showRewardedVideo(new Runnable() {
                            @Override
                            public void run() {
                                activityInterface.gotoNextPackAds();
                            }
                        });
                    }
                });
            }
        } else {
            nextPackButton.setVisibility(View.VISIBLE);
        }


        gotoCardsButton.setVisibility(View.VISIBLE);
    }

    /**
     * Pushes all nine cards off to the right by the panel width, then slides them back in row by
     * row.
     */
    private void onStartShowPack() {
        translateXOutCards(packPanel, packPanel.getWidth());
        gridElemAnimations(packPanel);
    }

    /**
     * Sets each card's translation to the full panel width, which places it past the panel's right
     * edge before the animation starts.
     */
    private void translateXOutCards(ViewGroup packPanel, int translateX) {
        for (int id : row1Ids) {
            packPanel.findViewById(id).setTranslationX(translateX);
        }
        for (int id : row2Ids) {
            packPanel.findViewById(id).setTranslationX(translateX);
        }
        for (int id : row3Ids) {
            packPanel.findViewById(id).setTranslationX(translateX);
        }
    }

    /**
     * The nine card cells as three rows of three, listed in the order the rows animate.
     */
    private static final int[] row1Ids = new int[]{R.id.card1, R.id.card2, R.id.card3};
    private static final int[] row2Ids = new int[]{R.id.card4, R.id.card5, R.id.card6};
    private static final int[] row3Ids = new int[]{R.id.card7, R.id.card8, R.id.card9};


    private void gridElemAnimations(ViewGroup packPanel) {
        // The reference X is the last card of row 1, and rows 2 and 3 reuse it. getX includes the
        // translation set just before, but every card carries the same offset, so it cancels out
        // in moveToX minus view.getX().
        int moveToX = (int) packPanel.findViewById(row1Ids[row1Ids.length - 1]).getX();
        {
            List<Animator> row1Animators = new ArrayList<>();
            for (int i = 0; i < row1Ids.length; i++) {
                View view = packPanel.findViewById(row1Ids[i]);
                // Each card is given moveToX minus its own X, and 0, as translation values. For
                // example, with card1 at X 0 and card3 at X 400, card1 gets 400 and card3 gets 0,
                // measured from the third column.
                row1Animators.add(AnimatorHelper.getTranslationXDecelerateAnimator(view, 350, moveToX - (int) view.getX(), 0));
            }
            AnimatorSet row1Anim = new AnimatorSet();
            row1Anim.playTogether(row1Animators);
            row1Anim.setDuration(350);

            List<Animator> row2Animators = new ArrayList<>();
            for (int i = 0; i < row2Ids.length; i++) {
                View view = packPanel.findViewById(row2Ids[i]);
                row2Animators.add(AnimatorHelper.getTranslationXDecelerateAnimator(view, 350, moveToX - (int) view.getX(), 0));
            }
            AnimatorSet row2Anim = new AnimatorSet();
            row2Anim.playTogether(row2Animators);
            row2Anim.setDuration(350);

            List<Animator> row3Animators = new ArrayList<>();
            for (int i = 0; i < row3Ids.length; i++) {
                View view = packPanel.findViewById(row3Ids[i]);
                row3Animators.add(AnimatorHelper.getTranslationXDecelerateAnimator(view, 350, moveToX - (int) view.getX(), 0));
            }
            AnimatorSet row3Anim = new AnimatorSet();
            row3Anim.playTogether(row3Animators);
            row3Anim.setDuration(350);

            AnimatorSet packAnim = new AnimatorSet();
            // Rows play one after another and each set lasts 350 ms, so the whole grid finishes
            // after about 1050 ms.
            packAnim.playSequentially(
                    row1Anim, row2Anim, row3Anim
            );

            packAnim.start();
        }
    }

}
