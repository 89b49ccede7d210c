/*
 * Feeds a ListView one row per Reward2048, reusing a recycled row when one is passed in. Each row
 * gets a striped background, a label built from the reward's fields and the reward's hologram
 * image.
 */
package com.solvenix.dogefut22.game2048;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class Rewards2048Adapter extends BaseAdapter {

    private List<Reward2048> items;
    private MainActivity mainActivity;
    private LayoutInflater inflater;
    private ActivityUtils activityUtils;

    public Rewards2048Adapter(List<Reward2048> items, MainActivity mainActivity,
                              LayoutInflater inflater) {
        this.items = items;
        this.mainActivity = mainActivity;
        this.inflater = inflater;
        activityUtils = new ActivityUtils(mainActivity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewGroup row;
        // Inflates without attaching, because the ListView adds the returned row itself.
        if (view == null) {
            row = (ViewGroup) inflater.inflate(R.layout.cell_2048_reward, arg2, false);
        } else {
            row = (ViewGroup) view;
        }

        // The color is set on every call because a recycled row keeps the color of its previous
        // position; even positions such as 0 get one color and odd positions another.
        if (position%2 == 0) {
            row.setBackgroundColor(ActivityUtils.getColor(mainActivity.getResources(), R.color.ucl_even_row));
        } else {
            row.setBackgroundColor(ActivityUtils.getColor(mainActivity.getResources(), R.color.ucl_odd_row));
        }

        Reward2048 reward = items.get(position);


        TextView nameView = (TextView) row.findViewById(R.id.name);

        // A card type takes priority. Without one, equal bounds print a single rating such as 89,
        // and unequal bounds print a range such as 75 and 76.
        if (reward.getCardType() == null) {
            if(reward.overallOne == reward.overallTwo) {
                nameView.setText(mainActivity.getString(R.string._2048_reward_card, reward.getOverallOne()));
            } else {
                nameView.setText(mainActivity.getString(R.string._2048_reward_card_two, reward.getOverallOne(), reward.getOverallTwo()));
            }
        } else {
            nameView.setText(mainActivity.getString(R.string._2048_reward_card_cardtype, reward.getCardType().getName()));
        }

        ImageView imageView = (ImageView) row.findViewById(R.id.badge);
        imageView.setImageResource(reward.getHologramDrawableId());
        return row;
    }

}
