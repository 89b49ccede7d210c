/*
 * Builds the trade menu screen: it inflates the layout, sends taps on four buttons to callbacks on
 * the activityInterface given to newInstance, and fills three card slots with the highest-rated
 * cards from the stored wishlist. refreshMenu reads mainView and activity from the base class, so
 * it works only once the view exists, and it can be called again to redraw the slots after the
 * wishlist changes.
 */
package com.solvenix.dogefut22.trading;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TradeMenuFragment extends FiveDragonsFragment {

    private TradeMenuFragmentInterface activityInterface;

    /**
     * Only this factory sets activityInterface, and the click handlers wired in initFragment need
     * it to be non-null.
     */
    public static TradeMenuFragment newInstance(TradeMenuFragmentInterface activityInterface) {
        TradeMenuFragment fragment = new TradeMenuFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }
    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parent) {
        // Passing false inflates with the parent's layout params without attaching the view here.
        return (ViewGroup)inflater.inflate(R.layout.menu_exchanges, parent, false);
    }

    @Override
    public void initFragment() {
        // Slots are filled before the listeners are wired, so the first frame already shows the
        // wishlist.
        refreshMenu();

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.wishlist)).setOnClickListener(view -> {
            activityInterface.goToTradeWishlist();
        });

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.button_quick_game)).setOnClickListener(view -> {
            activityInterface.gotoQuickGame();
        });

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.button_invite_players)).setOnClickListener(view -> {
            activityInterface.invitePlayerToGame();
        });

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.button_see_invitations)).setOnClickListener(view -> {
            activityInterface.seeInvitations();
        });
    }

    public void refreshMenu() {
        TradeWishListDao tradeWishListDao = new TradeWishListDao(activity);
        // The wishlist holds card ids, which are resolved to Card objects below.
        List<Integer> wishList = tradeWishListDao.getWishList();

        MainActivity mainActivity = (MainActivity) activity;
        CardService cardService = mainActivity.getAppManager().getCardService();

        CardDao cardDao = mainActivity.getAppManager().getCardDao();

        List<Card> wishCards = new ArrayList<>();
        for (Integer wish : wishList) {
            Card card = cardDao.findById(wish);
            // Ids with no matching card are skipped, so they never take up a slot.
            if (card != null) {
                wishCards.add(card);
            }
        }
        // Sorts by overall, highest first: overalls 85, 91, 88 become 91, 88, 85, and
        // Collections.sort keeps equal cards in their stored order.
        Collections.sort(wishCards, new Comparator<Card>() {
            @Override
            public int compare(Card card, Card other) {
                if (card.overall < other.overall) {
                    return 1;
                }
                if (card.overall == other.overall) {
                    return 0;
                }
                return -1;
            }
        });
        ViewGroup sbView1 = (ViewGroup) mainView.findViewById(R.id.player1);
        ViewGroup sbView2 = (ViewGroup) mainView.findViewById(R.id.player2);
        ViewGroup sbView3 = (ViewGroup) mainView.findViewById(R.id.player3);

        // The best card goes in the middle slot (player2), the second in player1 and the third in
        // player3. With two cards, player2 and player1 are filled and player3 shows an empty RB
        // placeholder.
        if (wishCards.size() > 0) {
            Card card = wishCards.get(0);
            CardUtils.initSBCardViews(mainActivity, cardService, card, sbView2);
        } else {
            CardUtils.showEmptySBCard(CardType.LEGEND, sbView2);
        }
        if (wishCards.size() > 1) {
            Card card = wishCards.get(1);
            CardUtils.initSBCardViews(mainActivity, cardService, card, sbView1);
        } else {
            CardUtils.showEmptySBCard(CardType.HERO, sbView1);
        }
        if (wishCards.size() > 2) {
            Card card = wishCards.get(2);
            CardUtils.initSBCardViews(mainActivity, cardService, card, sbView3);
        } else {
            CardUtils.showEmptySBCard(CardType.RB, sbView3);
        }
    }


    /**
     * The boolean results of the three game callbacks are ignored in this file, and
     * getMainActivity is not called here.
     */
    public interface TradeMenuFragmentInterface {
        void goToTradeWishlist();
        MainActivity getMainActivity();
        boolean gotoQuickGame();
        boolean invitePlayerToGame();
        boolean seeInvitations();
    }
}
