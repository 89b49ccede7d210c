/*
 * Shows the player's trade wish list as a grid and lets them edit it, with every read and write
 * going through a TradeWishListFragmentInterface supplied by the host. initFragment fills the
 * header with the overall limit from TradeService, wires the help and add buttons, sets the column
 * count, then calls refreshGrid. Adding opens a multi-select card picker whose result replaces the
 * stored list, and tapping a cell opens a card dialog from which the card can be removed.
 * refreshGrid rebuilds the adapter from a freshly read list and runs again after removals and when
 * the card dialog reports back.
 */
package com.solvenix.dogefut22.trading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.conceptsquad.AllCardsPresenter;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycards.CircleCardLayoutPresenter;
import com.solvenix.dogefut22.mycards.FiveDragonsMultiResultReceiver;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;
import java.util.Set;

public class TradeWishListFragment extends FiveDragonsFragment {

    private GridView gridView;
    /**
     * Set only by newInstance, so the fragment has to be created through that factory; every read
     * and change of the list goes through it.
     */
    private TradeWishListFragmentInterface activityInterface;
    /**
     * Found in initFragment before refreshGrid runs, because refreshGrid toggles it.
     */
    private TextView noCardsText;

    public interface TradeWishListFragmentInterface {
        List<Integer> getWishList();

        List<Card> getWishListCards();

        CardService getCardService();

        Card getCard(int id);

        void setCards(Set<Card> cards);

        void removeFromWishList(int cardId);
    }

    public static TradeWishListFragment newInstance(TradeWishListFragmentInterface activityInterface) {
        TradeWishListFragment objFragment = new TradeWishListFragment();
        objFragment.activityInterface = activityInterface;
        return objFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_trade_wish_list, container, false);
    }

    @Override
    protected void initFragment() {
        String selectionInfo = activity.getString(R.string.trade_max_overall, TradeService.getMaxOverall());

        TextView selectionInfoText = (TextView) mainView.findViewById(R.id.selection_info);
        selectionInfoText.setText(selectionInfo);

        mainView.findViewById(R.id.trading_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help text is formatted with one more than the limit shown in the header,
                // e.g. a limit of 85 is passed as 86.
                TradeWishListFragment.this.showInfoDialog(activity.getString(R.string.trade_info, TradeService.getMaxOverall() + 1));
            }
        });

        noCardsText = (TextView) mainView.findViewById(R.id.no_cards_text);

        mainView.findViewById(R.id.add_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> cardsToSend = activityInterface.getWishList();
                // getWishList skips ids with no matching card, so only resolvable cards count
                // toward the cap; at WISH_LIST_SIZE (20) entries the picker is not opened and a
                // toast is shown.
                if (cardsToSend.size() < TradeWishListPresenter.WISH_LIST_SIZE) {
                    showCardClickedPopup();
                } else {
                    ToastDialog.makeText(activity, R.string.wishlist_max_cards, Toast.LENGTH_SHORT).show();
                }
            }
        });

        gridView = (GridView) mainView.findViewById(R.id.gridview);

        ActivityUtils.setStdNumColumns(activity, gridView);

        refreshGrid();
    }

    private void refreshGrid() {
        List<Integer> cards = activityInterface.getWishList();

        if (cards.isEmpty()) {
            noCardsText.setVisibility(View.VISIBLE);
        } else {
            noCardsText.setVisibility(View.GONE);
        }

        // A new adapter is built on every refresh instead of updating the old one, and the click
        // listener below is set again so it reads positions from this adapter.
        TradeWishListCardAdapter cardAdapter = new TradeWishListCardAdapter(cards, activity, activityInterface.getCardService(), gridView);
        gridView.setAdapter(cardAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int exchangeCardId = cardAdapter.getItem(position);
                showItem(exchangeCardId);
            }
        });
    }

    private void showItem(int exchangeCardId) {
        Card card = activityInterface.getCard(exchangeCardId);

        showCard(card);
    }

    private void showCardClickedPopup() {
        MainActivity mainActivity = (MainActivity) activity;
        AllCardsPresenter allCardsPresenter = new AllCardsPresenter(mainActivity, mainActivity.getCardFiltersForTradeWishlist(), TradeService.getMaxOverall());
        // The picker starts with the current wish-list cards selected and allows 0 to
        // WISH_LIST_SIZE picks; a null result leaves the stored list as is, otherwise setCards
        // replaces it whole.
        allCardsPresenter.setForMultiResult(activityInterface.getWishListCards(), 0, TradeWishListPresenter.WISH_LIST_SIZE, new FiveDragonsMultiResultReceiver<Card>() {
            @Override
            public void onResultReceive(Set<Card> selectedCards) {
                if (selectedCards != null) {
                    activityInterface.setCards(selectedCards);
                }
            }
        });

        mainActivity.gotoPresenter(allCardsPresenter);
    }

    public void showCard(Card card) {
        // The callback passed here redraws the grid so that changes made inside the card dialog
        // show up.
        CircleCardLayoutPresenter cardLayoutPresenter = new CircleCardLayoutPresenter((MainActivity) activity, card, () -> {
            refreshGrid();
        });

        // Removal deletes the id from storage first and then redraws, so the grid reads the
        // updated list.
        cardLayoutPresenter.setRemoveFromWishListEnabled((selectedCard) -> {
            activityInterface.removeFromWishList(selectedCard.id);
            refreshGrid();
        });

        MyCircleDialogFragment.showDialog(cardLayoutPresenter, this);
    }
}
