/*
 * Shows a grid of cards narrowed by optional club, nation, position, overall and card type
 * filters, under a header that names the filter and gives the owned share. initFragment reads the
 * parameters from the data source, picks the header text, finds the toggle and builds the grid;
 * the toggle then flips checkboxValue and rebuilds. refreshMyPlayers counts each card's inventory
 * copies, keeps the cards that pass the filter, updates the header and toggle, and returns entries
 * that refreshGrid sorts into a new adapter. Tapping a card opens a buy dialog, and its completion
 * raises that entry's count in place.
 */
package com.solvenix.dogefut22.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.career.PlayerPosition;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.market.MarketCardManager;
import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.dogefut22.mycards.CircleCardLayoutPresenter;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.CounterBag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectionBookFragment extends FiveDragonsFragment {

    private View allCardsButton;
    private CollectionBookFragmentInterface activityInterface;
    /**
     * True lists every matching card; false lists only matching cards that are not owned yet.
     */
    private boolean checkboxValue = true;
    private MarketCardManager marketFragmentManager;
    private CollectionBookParams collectionBookParams;
    /**
     * The header label is chosen in initFragment and reused by every showPercent call, so it must
     * be set before the first refresh.
     */
    String infoText;

    public static CollectionBookFragment newInstance(CollectionBookFragmentInterface activityInterface
    ) {
        CollectionBookFragment fragment = new CollectionBookFragment();

        fragment.activityInterface = activityInterface;

        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.collection_book_layout, container, false);

        return layout;
    }

    @Override
    public void initFragment() {
        collectionBookParams = activityInterface.getCollectionBookParams();
        ActivityUtils activityUtils = new ActivityUtils(activity);

        // The header follows the first parameter that is set, in this order: club, nation, card
        // type, position, overall. With none set it falls back to the all-cards string.
        if (collectionBookParams.clubId != null) {
            infoText = activityInterface.getClubShortName(collectionBookParams.clubId);
        } else if (collectionBookParams.nationId != null) {
            Nation nation = activityInterface.getNation(collectionBookParams.nationId);
            // The nation's name is looked up as the name of a string resource.
            infoText = activityUtils.getStringResourceByName(nation.name);
        } else if (collectionBookParams.cardType != null) {
            infoText = collectionBookParams.cardType.getName();
        } else if (collectionBookParams.position != null) {
            // Searches for the position whose code equals the parameter; a code with no match is
            // shown as the raw code itself.
            List<PlayerPosition> playerPositions = CardService.getPlayerPositions(activity);
            PlayerPosition positionObj = null;
            for (PlayerPosition pos : playerPositions) {
                if (pos.code.equals(collectionBookParams.position)) {
                    positionObj = pos;
                    break;
                }
            }
            infoText = positionObj == null ? (collectionBookParams.position) : positionObj.name;
        } else if (collectionBookParams.overall != null) {
            infoText = String.valueOf(collectionBookParams.overall);
        } else {
            infoText = activity.getString(R.string.all_cards);
        }

        ((TextView) mainView.findViewById(R.id.info)).setText(infoText);

        allCardsButton = mainView.findViewById(R.id.all_cards);

        ImageView icon = mainView.findViewById(R.id.icon);

        // Runs after infoText and allCardsButton are set, because refreshMyPlayers reads both.
        refreshGrid();

        allCardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkboxValue = !checkboxValue;

                icon.setImageResource(checkboxValue ? R.drawable.menu_icon_2 : R.drawable.menu_icon_2_filled);

                refreshGrid();
            }
        });
    }

    public void refreshGrid() {
        final GridView gridView = (GridView) mainView.findViewById(R.id.gridview);
        final List<CollectionCard> myPlayers = refreshMyPlayers();
        // Sorted before the adapter is built, so click positions index the same order the grid
        // shows.
        Collections.sort(myPlayers, new CollectionCardComparator());

        if (gridView != null) {
            ActivityUtils.setStdNumColumns(activity, gridView);

            gridView.setAdapter(new CollectionBookAdapter(myPlayers, activity, activityInterface.getCardService(),
                    gridView));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View itemView, int position, long id) {
                    final CollectionCard cardInfo = myPlayers.get(position);

                    showCard(cardInfo.card, new MarketService.OnBuyCardCallback() {
                        @Override
                        public void onBuy(boolean bought) {
                            if (bought) {
                                itemView.setAlpha(1f);

                                // Raises the count on the entry the adapter holds; the notify
                                // below redraws its cell.
                                cardInfo.count++;

                                ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();

                                // Its list is discarded; the call recounts owned cards and
                                // refreshes the header percentage and toggle.
                                refreshMyPlayers();
                            }
                        }
                    });

                }
            });
        }
    }

    public void showCard(Card card, MarketService.OnBuyCardCallback buyCallback) {
        // Dialog completion always arrives as a purchase, because the callback passes true.
        CircleCardLayoutPresenter presenter = new CircleCardLayoutPresenter((MainActivity) activity, card,
                () -> buyCallback.onBuy(true));

        presenter.setCheckPriceEnable(true);
        presenter.setCanBuyItem(true);

        MyCircleDialogFragment.showDialog(presenter, CollectionBookFragment.this);
    }

    private List<CollectionCard> refreshMyPlayers() {
        List<CollectionCard> myPlayers = new ArrayList<>();
        // Built fresh by the data source on each refresh, so it reflects the inventory at the time
        // of the call.
        CounterBag<Integer> cardCounts = activityInterface.getCardCounts();

        List<Card> cardList = activityInterface.getAllCards();

        int stats = 0;
        int singleMatch = 0;

        for (Card card : cardList) {

            int count = cardCounts.getCount(card.id);

            // A card matches any set filter; with no filter set every card matches
            boolean filterOk = collectionBookParams.nationId != null && collectionBookParams.nationId.intValue() == card.nationId ||
                    collectionBookParams.clubId != null && collectionBookParams.clubId.intValue() == card.clubId ||
                    collectionBookParams.position != null && collectionBookParams.position.equals(card.position) ||
                    collectionBookParams.overall != null && collectionBookParams.overall.intValue() == card.overall ||
                    collectionBookParams.cardType != null && collectionBookParams.cardType == card.cardType ||
                    (collectionBookParams.nationId == null && collectionBookParams.clubId == null && collectionBookParams.cardType == null &&
                            collectionBookParams.overall == null && collectionBookParams.position == null);

            // Filters are combined with OR. For example, with clubId 5 and nationId 7 both set, a
            // card from club 5 of any nation is kept, and so is any card of nation 7.
            if (!filterOk) {
                continue;
            }

            // singleMatch counts every card that passes the filter and stats counts the owned
            // ones, whether or not the card is listed.
            singleMatch++;
            if (count != 0) {
                stats++;
            }

            if (count == 0 || checkboxValue) {
                CollectionCard cardInfo = new CollectionCard();
                cardInfo.card = card;

                cardInfo.count = count;

                myPlayers.add(cardInfo);

            }
        }

        // With nothing owned or everything owned the toggle has no useful effect, so it is hidden;
        // nothing in this class makes it visible again.
        if (stats == 0 || singleMatch == stats) {
            allCardsButton.setVisibility(View.GONE);
        }

        showPercent((TextView) mainView.findViewById(R.id.info), stats, singleMatch, infoText);

        return myPlayers;
    }

    // Shows the owned share with one decimal place, computed in tenths of a percent
    public static void showPercent(TextView view, int stats, int singleMatch, String name) {
        // For example, 1 of 3 gives 333, shown as 33.3%, and 2 of 4 gives 500, shown as 50%. An
        // empty set (singleMatch 0) counts as 100%. Integer division truncates, so 2 of 3 gives
        // 666 and shows 66.6%.
        int wholeResult = singleMatch != 0 ? (stats * 1000 / singleMatch) : 1000;
        int smallResult = wholeResult % 10;

        if (smallResult == 0) {
            view.setText(name + " (" + (wholeResult / 10) + "%)");
        } else {
            view.setText(name + " (" + (wholeResult / 10) + "." + smallResult + "%)");
        }
    }

    /**
     * Filter settings; any of them may be null, and null means that filter is not used.
     */
    public static class CollectionBookParams {
        Integer clubId;
        Integer nationId;
        String position;
        Integer overall;
        CardType cardType;
    }

    public interface CollectionBookFragmentInterface {
        String getClubShortName(Integer clubId);

        Nation getNation(Integer nationId);

        int getCardPrice(Card card);

        CardService getCardService();

        List<Card> getAllCards();

        CollectionBookParams getCollectionBookParams();

        CounterBag<Integer> getCardCounts();
    }
}
