/*
 * ListView adapter that shows one row per Goal. Each row has the minute and the scorer's short
 * name, looked up through CardDao by scorerCardId, on the left or right side depending on which
 * team scored. Row backgrounds alternate by index.
 */
package com.solvenix.dogefut22.ucl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class MatchGoalsAdapter extends BaseAdapter {

    private MainActivity mainActivity;
    private List<Goal> items;
    private LayoutInflater inflater;
    private CardDao cardDao;
    /**
     * When true, every goal is shown on the opposite side from its forFirstTeam flag.
     */
    private boolean switchScorers;
    private ActivityUtils activityUtils;

    public MatchGoalsAdapter(boolean switchScorers, List<Goal> items, MainActivity mainActivity, LayoutInflater inflater) {
        this.switchScorers = switchScorers;
        this.items = items;
        this.mainActivity = mainActivity;
        this.cardDao = mainActivity.getAppManager().getCardDao();
        this.inflater = inflater;
        activityUtils = new ActivityUtils(mainActivity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns no item and id 0. Rows are built only from the index passed to getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewGroup res;

        // Reuses the recycled row when one is given; otherwise inflates match_info_one_row.
        if (convertView == null) {
            res = (ViewGroup) inflater.inflate(R.layout.match_info_one_row, parent, false);
        } else {
            res = (ViewGroup) convertView;
        }

        // Even positions are white and odd ones use even_row, so row 0 is white.
        if (i % 2 == 0) {
            res.setBackgroundColor(mainActivity.getResources().getColor(R.color.white));
        } else {
            res.setBackgroundColor(mainActivity.getResources().getColor(R.color.even_row));
        }

        Goal goal = items.get(i);
        Card scorerCard = cardDao.findById(goal.scorerCardId);

        TextView minuteText = res.findViewById(R.id.minute);
        TextView name1 = res.findViewById(R.id.name1);
        TextView name2 = res.findViewById(R.id.name2);
        View goal1 = res.findViewById(R.id.goal1);
        View goal2 = res.findViewById(R.id.goal2);

        minuteText.setText(goal.minute + "'");

        String name = scorerCard.getShortName(true);
        // Example: with switchScorers set, a goal with forFirstTeam true is drawn on the second
        // (right) side.
        boolean forFirstTeam = switchScorers ? !goal.forFirstTeam : goal.forFirstTeam;
        // Both branches set the visibility of both sides, because a recycled row still holds the
        // state of the goal it showed before.
        if(forFirstTeam) {
            name1.setVisibility(View.VISIBLE);
            name1.setText(name);
            goal1.setVisibility(View.VISIBLE);

            name2.setVisibility(View.INVISIBLE);
            goal2.setVisibility(View.INVISIBLE);
        } else {
            name2.setVisibility(View.VISIBLE);
            name2.setText(name);
            goal2.setVisibility(View.VISIBLE);

            name1.setVisibility(View.INVISIBLE);
            goal1.setVisibility(View.INVISIBLE);
        }
        return res;
    }
}
