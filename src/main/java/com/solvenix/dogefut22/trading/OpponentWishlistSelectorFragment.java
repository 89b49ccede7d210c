/*
 * Lets the player choose cards they own from the opponent's wishlist, to add to a trade. The
 * interface supplies the entries, column count, selection cap and overall limit, and the adapter
 * keeps which entries are checked. Taps toggle entries within the cap, and the button label tracks
 * the count. The add button hands the matching inventory cards, not the wishlist entries, to
 * addItems. Unlike the inventory selector, there is no filter bar.
 */
package com.solvenix.dogefut22.trading;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;
import java.util.Set;

public class OpponentWishlistSelectorFragment extends FiveDragonsFragment {

    private GridView gridView;

    private OpponentWishlistSelectionAdapter opponentWishlistSelectionAdapter;
    private TextView addSelectedButton;

    /**
     * Set only by newInstance. When it is null, initFragment returns before touching any view.
     */
    private ActivityInterface activityInterface;
    private List<WishlistCard> items;
    /**
     * Fixed at init time from getMaxItems; refreshGrid does not update it.
     */
    private int maxItems;

    public static OpponentWishlistSelectorFragment newInstance(ActivityInterface activityInterface) {
        OpponentWishlistSelectorFragment myCardsFragment = new OpponentWishlistSelectorFragment();
        myCardsFragment.activityInterface = activityInterface;
        return myCardsFragment;
    }

    public interface ActivityInterface {

        CardService getCardService();

        List<WishlistCard> getItems();

        int getNumColumns();

        void addItems(Set<InventoryCard> inventoryCards);

        int getMaxItems();

        int getMaxOverall();

    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(
                R.layout.fragment_opponent_wishlist_selection, container, false);
    }

    @Override
    public void initFragment() {
        if (activityInterface == null) {
            return;
        }

        Log.i("smok", "initFragment(1)");

        gridView = mainView.findViewById(R.id.gridview);

        addSelectedButton = mainView.findViewById(R.id.add_skins);
        gridView.setNumColumns(activityInterface.getNumColumns());
        init();

        Log.i("smok", "initFragment(2)");

    }

    private void init() {
        maxItems = activityInterface.getMaxItems();

        addSelectedButton.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                // The adapter converts the checked wishlist entries into their owned inventory
                // cards before they are handed to addItems.
                Set<InventoryCard> checkedSet = opponentWishlistSelectionAdapter.getCheckedInventoryCards();
                activityInterface.addItems(checkedSet);
            }
        });

        TextView noItemsText = mainView.findViewById(R.id.no_cards_text);

        // refreshGrid must come first, because it sets items and the adapter used by
        // refreshPackInfo and the empty check.
        refreshGrid();

        refreshPackInfo();

        // An empty wishlist hides the grid and add button and leaves the grid without a click
        // listener.
        if (items.size() == 0) {
            gridView.setVisibility(View.GONE);
            noItemsText.setVisibility(View.VISIBLE);
            addSelectedButton.setVisibility(View.GONE);

            noItemsText.setText(R.string.no_cards);
        } else {
            gridView.setVisibility(View.VISIBLE);
            noItemsText.setVisibility(View.GONE);
            addSelectedButton.setVisibility(View.VISIBLE);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    WishlistCard item = items.get(position);
                    InventoryCard inventoryCard = item.inventoryCard;
                    // Unowned entries only produce a toast; the adapter's canBeAdded would refuse
                    // them anyway.
                    if (inventoryCard == null) {
                        ToastDialog.makeText(activity, activity.getString(R.string.you_dont_have_this_card), Toast.LENGTH_SHORT).show();
                    } else {
                        boolean selected = opponentWishlistSelectionAdapter.isSelected(item);
                        // Unchecking needs no cap check, so a checked entry can always be removed.
                        if (selected) {
                            opponentWishlistSelectionAdapter.setChecked(view, item);
                            refreshPackInfo();
                        } else {
                            int value = opponentWishlistSelectionAdapter.getCheckedSet().size();
                            // With maxItems 2 and two entries checked, value is 2 and a third tap
                            // only shows the toast, whose string gets maxItems as its argument.
                            if (value >= maxItems) {
                                ToastDialog.makeText(activity, activity.getString(R.string.max_10_items, maxItems), Toast.LENGTH_SHORT).show();
                            } else {
                                // An owned card above getMaxOverall is skipped with no toast.
                                if (inventoryCard.card.overall <= activityInterface.getMaxOverall()) {
                                    opponentWishlistSelectionAdapter.setChecked(view, item);
                                    refreshPackInfo();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    public void notifyDataSetChanged() {
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    private void refreshPackInfo() {
        addSelectedButton.setText(activity
                .getString(R.string.add_selected_item,
                        opponentWishlistSelectionAdapter.getCheckedSet().size()));
    }

    /**
     * Each reload builds a new adapter whose checked set starts empty, so any earlier selection is
     * dropped.
     */
    public void refreshGrid() {
        items = activityInterface.getItems();

        ActivityUtils.setStdNumColumns(activity, gridView);

        opponentWishlistSelectionAdapter = new OpponentWishlistSelectionAdapter(gridView, items,
                activity, inflater);
        gridView.setAdapter(opponentWishlistSelectionAdapter);
    }

}
