/*
 * Feeds a RecyclerView with one row per minute event of a match. Each row shows the minute, an
 * event icon and a player card on the side of the team it belongs to, or a pair of stripes for
 * half time. Rows are sized from the screen width. Binding resets the unused side every time,
 * because recycled rows keep whatever the last event they showed left behind.
 */
package com.solvenix.dogefut22.simulation;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.simulation.engine.MatchEventType;
import com.solvenix.dogefut22.simulation.engine.MinuteMatchEvent;

import java.util.List;

public class MatchEventAdapter extends RecyclerView.Adapter<MatchEventAdapter.MyViewHolder> {
    /**
     * Holds the caller's list by reference, not a copy; getItemCount and onBindViewHolder read it
     * live on every call.
     */
    private List<MinuteMatchEvent> mDataset;
    /**
     * Supplies the window metrics used to size rows and is passed to CardUtils when player cards
     * are filled.
     */
    private Activity activity;

    public MatchEventAdapter(List<MinuteMatchEvent> myDataset, Activity activity) {
        mDataset = myDataset;
        this.activity=activity;
    }

    @Override
    public MatchEventAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_event_one_row, parent, false);


        // Row height follows the screen width, not the layout: on a 1080 px wide display each row
        // gets 1080/5 = 216 px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = width/5;

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MinuteMatchEvent matchEvent = mDataset.get(position);
        holder.minuteTextView.setText(matchEvent.getMinute()+"'");
        boolean forHomeTeam = matchEvent.getMatchEvent().forFirstTeam;


        // A half time row shows only the two stripes. Both icons are cleared with resource 0 and
        // both cards are hidden, so a recycled row keeps no leftover event.
        if(matchEvent.isHalfTime()){
            holder.leftStripe.setVisibility(View.VISIBLE);
            holder.rightStripe.setVisibility(View.VISIBLE);
            holder.team2Event.setImageResource(0);
            holder.team2MainCard.setVisibility(View.INVISIBLE);
            holder.team1Event.setImageResource(0);
            holder.team1MainCard.setVisibility(View.INVISIBLE);
        }else {
            holder.leftStripe.setVisibility(View.INVISIBLE);
            holder.rightStripe.setVisibility(View.INVISIBLE);

            int res = 0;
            // A yellow card flagged as the player's second gets the combined red-yellow icon;
            // every other event uses the drawable its type returns from getResId.
            if(
                    matchEvent.getMatchEvent().matchEventType == MatchEventType.YELLOW_CARD
                            && matchEvent.getMatchEvent().secondYellowCard){
                    res = R.drawable.redyellow;
            }else  {
                res = matchEvent.getMatchEvent().matchEventType.getResId();
            }
            // Home team events go in the team1 column and away events in team2. The opposite
            // column is blanked first for the same recycling reason.
            if(forHomeTeam){
                holder.team2Event.setImageResource(0);
                holder.team2MainCard.setVisibility(View.INVISIBLE);
                holder.team1MainCard.setVisibility(View.VISIBLE);
                holder.team1Event.setImageResource(res);
                CardUtils.initSBCardViews(activity,matchEvent.getMatchEvent().player, holder.team1MainCard,false);
            }else{
                holder.team1Event.setImageResource(0);
                holder.team1MainCard.setVisibility(View.INVISIBLE);
                holder.team2MainCard.setVisibility(View.VISIBLE);
                holder.team2Event.setImageResource(res);
                CardUtils.initSBCardViews(activity,matchEvent.getMatchEvent().player, holder.team2MainCard,false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Looks up the row's child views once per inflated row; event_image belongs to team1 and
     * event_image2 to team2.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView minuteTextView;
        public ViewGroup team1MainCard;
        public ViewGroup team2MainCard;
        public ImageView team1Event;
        public ImageView team2Event;

        public View leftStripe;
        public View rightStripe;


        public MyViewHolder(ViewGroup v) {
            super(v);
            minuteTextView = (TextView) v.findViewById(R.id.minute);
            team1MainCard = (ViewGroup) v.findViewById(R.id.main_card_team1);
            team2MainCard = (ViewGroup) v.findViewById(R.id.main_card_team2);
            team1Event = (ImageView) v.findViewById(R.id.event_image);
            team2Event = (ImageView) v.findViewById(R.id.event_image2);
            leftStripe = v.findViewById(R.id.left_stripe);
            rightStripe = v.findViewById(R.id.right_stripe);
        }
    }
}
