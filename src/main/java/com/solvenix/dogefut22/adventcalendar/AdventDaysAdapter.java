/*
 * Draws the 24 calendar cells of a GridView. A closed cell shows its day number, and an opened
 * cell shows the pack from the shared reward table. The current server day follows the
 * rewardAvailable flag; every other day follows the days list, where true means closed. After a
 * claim, the fragment calls setRewardAvailableFalse and then notifyDataSetChanged so today's cell
 * redraws opened.
 */
package com.solvenix.dogefut22.adventcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.List;

public class AdventDaysAdapter extends BaseAdapter {

    private PackReward[] packRewards;
    private Activity activity;
    private LayoutInflater inflater;
    private boolean rewardAvailable;
    private List<Boolean> days;
    private int day;
    private GridView gridView;

    public AdventDaysAdapter(List<Boolean> days,  PackReward[] packRewards, int day,
                             boolean rewardAvailable, Activity activity, LayoutInflater inflater,
                             GridView gridView) {
        this.activity = activity;
        this.inflater = inflater;
        this.day = day;
        this.days = days;
        this.rewardAvailable = rewardAvailable;
        this.packRewards = packRewards;
        this.gridView = gridView;
    }

    /**
     * Fixed at 24 cells, matching the lengths of the days list and the reward table. getItem and
     * getItemId carry no data, so clicks rely on position alone.
     */
    @Override
    public int getCount() {
        return 24;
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
    public View getView(int position, View elem, ViewGroup parent) {
        ViewGroup newElem = null;
        // Inflates only when the grid offers no recycled cell.
        if(elem == null){

            newElem = (ViewGroup)inflater.inflate(R.layout.advent_calendar_elem, parent, false);
        }else{
            newElem = (ViewGroup)elem;
        }
        // Setting the height to the column width makes each cell square; this also runs for
        // recycled cells.
        ViewGroup.LayoutParams layoutParams = newElem.getLayoutParams();
        layoutParams.height = gridView.getColumnWidth();

        TextView textView = newElem.findViewById(R.id.day_text_view);
        ViewGroup imageView = newElem.findViewById(R.id.background);
        ViewGroup rewardElem = newElem.findViewById(R.id.reward);
        int dayNormal = position + 1;
        textView.setText(String.valueOf(dayNormal));

        // Today's cell shows an accent-coloured number while it is claimable, and is otherwise
        // drawn opened with yellow text.
        if(this.day == dayNormal){
            if(rewardAvailable){
                textView.setTextColor(activity.getResources().getColor(R.color.ColorAccent));
                showAsClosed(textView, imageView, rewardElem);
            }else{
                textView.setTextColor(Color.YELLOW);
                showAsOpened(position, textView, imageView, rewardElem);
            }
        }else{
            if(days.get(position)){
                showAsClosed(textView, imageView, rewardElem);
            }else{
                showAsOpened(position, textView, imageView, rewardElem);
            }

            // position < day covers the days before today. With day 5, positions 0 to 3 (days 1 to
            // 4) get white_ea and positions 5 onward get plain white. With day 0, every cell is
            // white.
            if(position<day){
                textView.setTextColor(activity.getResources().getColor(R.color.white_ea));
            }else{
                textView.setTextColor(activity.getResources().getColor(R.color.white));
            }
        }

        return newElem;
    }

    /**
     * Removes any reward views a recycled opened cell left behind and shows the day number again.
     */
    private void showAsClosed(TextView textView, View view, ViewGroup rewardElem) {
        view.setBackgroundResource(R.drawable.advent_closed);
        rewardElem.removeAllViews();
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the reward container with this position's pack and hides the number; the activity must
     * be a MainActivity for the cast. Both cell states set the same background drawable.
     */
    private void showAsOpened(final int position, TextView textView, ViewGroup view, ViewGroup rewardElem) {
        new PackRewardItem(packRewards[position]).fillReward((MainActivity)activity ,rewardElem, false);
        view.setBackgroundResource(R.drawable.advent_closed);
        textView.setVisibility(View.GONE);
    }

    public void setRewardAvailableFalse() {
        this.rewardAvailable = false;
    }
}
