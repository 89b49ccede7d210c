/*
 * Supplies one row per StrikerGoals entry for a scorer ranking: 1-based place, goal count, card
 * image, overall, short name and nation flag, on alternating row colours. Rows are recycled
 * through convertView, so every field, the background and the crown visibility are set on each
 * call. The first item's goal total is taken as the top score, so the list is expected in
 * descending goal order.
 */
package com.solvenix.dogefut22.ucl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class BestStrikerAdapter extends BaseAdapter {
    private List<StrikerGoals> items;
    private MainActivity mainActivity;
    private LayoutInflater inflater;
    private ActivityUtils activityUtils;

    public BestStrikerAdapter(List<StrikerGoals> items, MainActivity mainActivity, LayoutInflater inflater) {
        this.items = items;
        this.mainActivity = mainActivity;
        this.inflater = inflater;
        this.activityUtils = new ActivityUtils(mainActivity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup newView;
        if (convertView == null) {
            newView = (ViewGroup) inflater.inflate(R.layout.best_striker_one_row, parent, false);
        } else {
            newView = (ViewGroup) convertView;
        }

        // Even positions (0, 2, 4) use the even colour; the colour is set on every call because a
        // recycled row keeps its old background.
        if (position % 2 == 0) {
            newView.setBackgroundColor(mainActivity.getResources().getColor(R.color.ucl_even_row));
        } else {
            newView.setBackgroundColor(mainActivity.getResources().getColor(R.color.ucl_odd_row));
        }
        StrikerGoals strikerGoals = items.get(position);
        // getView runs only for positions below getCount, so item 0 exists whenever a row is
        // drawn.
        int maxGoals = items.get(0).goals;

        TextView place = (TextView) newView.findViewById(R.id.place);
        TextView goals_num = (TextView) newView.findViewById(R.id.goals_num);
        ImageView card = (ImageView) newView.findViewById(R.id.card);
        ImageView crown = (ImageView) newView.findViewById(R.id.crown);
        TextView overall = (TextView) newView.findViewById(R.id.overall);
        TextView name = (TextView) newView.findViewById(R.id.name);
        ImageView flag = (ImageView) newView.findViewById(R.id.flag);

        place.setText(String.valueOf(position + 1));
        overall.setText(String.valueOf(strikerGoals.card.overall));
        goals_num.setText(String.valueOf(strikerGoals.goals));
        CardType.setSBCardImage(card, strikerGoals.card.cardType);
        name.setText(strikerGoals.card.getShortName(true));
        flag.setImageDrawable(activityUtils.getPngFlagNationId(strikerGoals.card.nationId));
        // Ties share the crown: with goals 7, 7, 5 the first two rows get it. INVISIBLE rather
        // than GONE keeps the column width the same on every row.
        if (strikerGoals.goals == maxGoals) {
            crown.setVisibility(View.VISIBLE);
        } else {
            crown.setVisibility(View.INVISIBLE);
        }


        return newView;
    }
}
