/*
 * Shows every club badge in a grid with how many the player owns, under a header that gives the
 * owned share as a percentage. initFragment finds the toggle button, builds the grid, then wires
 * the toggle to flip checkboxValue and rebuild. refreshGrid calls refreshMyPlayers, which counts
 * inventory items per club id, builds one entry per listed badge, updates the header and may hide
 * the toggle; the sorted list then backs a new adapter. Tapping a badge opens a buy dialog, and a
 * completed purchase raises that entry's count in place.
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
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.dogefut22.mycards.CircleClubCardLayoutPresenter;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.CounterBag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectionBadgesFragment extends FiveDragonsFragment {

    private View allCardsButton;
    private CollectionBadgesFragmentInterface activityInterface;
    /**
     * True lists every badge; false lists only badges not yet owned. The toggle flips it and swaps
     * the icon to match.
     */
    private boolean checkboxValue = true;

    public static CollectionBadgesFragment newInstance(CollectionBadgesFragmentInterface activityInterface) {
        CollectionBadgesFragment fragment = new CollectionBadgesFragment();

        // The only place the data source is set, so the fragment must be created through this
        // method.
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
        ((TextView) mainView.findViewById(R.id.info)).setText(R.string.badges);

        // Assigned before refreshGrid runs, because refreshMyPlayers may hide this button.
        allCardsButton = mainView.findViewById(R.id.all_cards);

        ImageView icon = mainView.findViewById(R.id.icon);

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
        final List<CollectionClub> myPlayers = refreshMyPlayers();
        // Sorted before the adapter gets the list, so a click position indexes the same order the
        // grid shows.
        Collections.sort(myPlayers, new CollectionCardClubComparator());

        if (gridView != null) {
            ActivityUtils.setStdNumColumns(activity, gridView);

            gridView.setAdapter(new CollectionBadgesBookAdapter(myPlayers, activity, inflater, activityInterface.getLeagueDao(),
                    gridView));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View itemView, int position, long id) {
                    final CollectionClub cardInfo = myPlayers.get(position);

                    showCard(cardInfo.club, new MarketService.OnBuyCardCallback() {
                        @Override
                        public void onBuy(boolean bought) {
                            if (bought) {
                                itemView.setAlpha(1f);

                                // Changes the entry the adapter holds, so the notify below redraws
                                // this cell with the new count.
                                cardInfo.count++;

                                ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();

                                // Its returned list is discarded; the call recounts from the
                                // inventory and refreshes the header percentage and toggle
                                // visibility.
                                refreshMyPlayers();
                            }
                        }
                    });

                }
            });
        }
    }

    public void showCard(Club club, MarketService.OnBuyCardCallback buyCallback) {
        // The dialog's callback always passes true, so any completion it signals is treated as a
        // purchase.
        CircleClubCardLayoutPresenter presenter = new CircleClubCardLayoutPresenter((MainActivity) activity, club,
                () -> buyCallback.onBuy(true));

        presenter.setCheckPriceEnable(true);
        presenter.setCanBuyItem(true);

        MyCircleDialogFragment.showDialog(presenter, CollectionBadgesFragment.this);
    }

    private List<CollectionClub> refreshMyPlayers() {
        List<CollectionClub> myPlayers = new ArrayList<>();
        // Each inventory item adds one to its club id, so two copies of a badge give a count of 2.
        CounterBag<Integer> cardCounts = new CounterBag<>();

        List<InventoryItem> inventoryClubList = activityInterface.getInventoryClubList();
        for (InventoryItem club : inventoryClubList) {
            cardCounts.add(club.club.id);
        }

        // stats counts distinct owned badges and singleMatch counts all badges; for example, 4
        // owned out of 10 makes the header show 40%.
        int stats = 0;
        int singleMatch = 0;

        for (Club club : activityInterface.getClubWithBadgesList()) {

            int count = cardCounts.getCount(club.id);

            singleMatch++;
            if (count != 0) {
                stats++;
            }

            // Owned badges are listed only while checkboxValue is set
            if (count == 0 || checkboxValue) {
                CollectionClub cardInfo2 = new CollectionClub();
                cardInfo2.club = club;

                cardInfo2.count = count;

                myPlayers.add(cardInfo2);

            }
        }

        // With nothing owned the toggle would change nothing, and with everything owned it would
        // empty the grid, so it is hidden; nothing in this class makes it visible again.
        if (stats == 0 || singleMatch == stats) {
            allCardsButton.setVisibility(View.GONE);
        }

        CollectionBookFragment.showPercent((TextView) mainView.findViewById(R.id.info), stats, singleMatch,
                activity.getString(R.string.badges));

        return myPlayers;
    }

    public interface CollectionBadgesFragmentInterface {
        LeagueDao getLeagueDao();

        List<Club> getClubWithBadgesList();

        List<InventoryItem> getInventoryClubList();
    }
}
