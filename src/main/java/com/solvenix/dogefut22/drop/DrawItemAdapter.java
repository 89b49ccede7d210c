/*
 * Grid adapter that shows each reward item in a square cell filled by the item's own fillReward.
 * It also keeps an odds map and its total, used to turn an item's weight into a percentage string.
 */
package com.solvenix.dogefut22.drop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;
import java.util.Map;

public class DrawItemAdapter extends BaseAdapter {
    private Activity activity;
    private GridView gridView;

    private List<RewardItem> items;
    private LayoutInflater inflater;

    private Map<RewardItem, Integer> odds;
    private Integer oddsSum;

    public DrawItemAdapter(Activity activity, GridView gridView, List<RewardItem> items, LayoutInflater inflater) {
        this.activity = activity;
        this.gridView = gridView;
        this.items = items;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * getItem gives no item object, and getItemId is 0 for every position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reuses the given view when there is one, and sets the height to the column width so cells
     * are square. Children are cleared before filling, so a reused cell shows only the new reward.
     * Every item must be a CardRewardItem because of the cast.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewGroup viewGroup;
        if (view == null) {
            viewGroup = (ViewGroup) inflater.inflate(R.layout.cell_draw_item, parent, false);
        } else {
            viewGroup = (ViewGroup) view;
        }

        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();

        params.height = (int) (gridView.getColumnWidth() * 1.0d);


        RewardItem rewardItem = items.get(position);
        viewGroup.removeAllViews();

        ((CardRewardItem) rewardItem).setForceTrueName(true);
        rewardItem.fillReward((MainActivity) activity, viewGroup, true);

        return viewGroup;
    }

    /**
     * Computes the item's share in hundredths of a percent with integer division, then splits it
     * into a whole part and a two-digit fraction. For example, weight 3 of sum 40 gives 750, shown
     * as "7.50%", and a remainder of 5 is padded to "05".
     */
    private void initOdds(ViewGroup viewGroup, RewardItem rewardItem) {
        if (odds != null) {
            int oddValue = odds.get(rewardItem) * 10000 / oddsSum;
            String oddRight = (oddValue % 100) + "";
            String oddLeft = (oddValue / 100) + ".";

            if (oddRight.length() < 2) {
                oddRight = "0" + oddRight;
            }

            String oddStr = oddLeft + oddRight + "%";
        }
    }

    /**
     * Sums all weights for the percentage, and initOdds divides by this sum, so it must be
     * nonzero.
     */
    public void setOdds(Map<RewardItem, Integer> odds) {
        this.odds = odds;
        oddsSum = 0;
        for (Integer i : odds.values()) {
            oddsSum += i;
        }
    }
}
