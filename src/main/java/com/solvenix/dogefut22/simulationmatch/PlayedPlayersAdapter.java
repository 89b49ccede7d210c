/*
 * Feeds a RecyclerView from a list of PlayedPlayer items, inflating one cell_played_player row per
 * item. The adapter does not fill the row's views itself; it hands each holder and its item to the
 * listener's bindViewHolder. The same listener receives row clicks with the row's position. The
 * list passed to the constructor is read directly on every bind and count, so changes to it appear
 * once the RecyclerView is told to refresh.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.Date;
import java.util.List;

public class PlayedPlayersAdapter extends RecyclerView.Adapter<PlayedPlayersAdapter.MyViewHolder> {
    private List<PlayedPlayer> mDataset;
    private Activity activity;
    private PlayedPlayersAdapter.ViewHolderClickListener viewHolderClickListener;
    private ActivityUtils activityUtils;

    /**
     * Implemented by the screen that owns the list; it decides how each row looks and what a click
     * does.
     */
    public interface ViewHolderClickListener {
        void onItemClickListener(View v, int position);

        void bindViewHolder(PlayedPlayersAdapter.MyViewHolder holder, PlayedPlayer item);
    }

    /**
     * Looks up the row's three views once when the holder is made, so later binds of a recycled
     * row do not search the view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView opponentName;
        public ImageView badge;
        public TextView inviteDate;

        public MyViewHolder(View v) {
            super(v);

            opponentName = (TextView) v.findViewById(R.id.login_name);
            badge = (ImageView) v.findViewById(R.id.login_badge);
            inviteDate = (TextView) v.findViewById(R.id.invite_date);
        }

        /**
         * With a null date the text view is left untouched. Times within a week of now are shown
         * by DateUtils as a relative span at minute resolution plus a clock time; older times are
         * shown as an absolute date and time.
         */
        public void setDate(Context context, Date date){
            if (date != null) {
                CharSequence relativeDateTimeString = DateUtils.getRelativeDateTimeString(context, date.getTime(), DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0);
                inviteDate.setText(relativeDateTimeString);
            }
        }
    }

    public PlayedPlayersAdapter(List<PlayedPlayer> myDataset, Activity activity, PlayedPlayersAdapter.ViewHolderClickListener viewHolderClickListener) {
        this.mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
        this.activityUtils = new ActivityUtils(activity);
    }

    @Override
    public PlayedPlayersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_played_player, parent, false);

        PlayedPlayersAdapter.MyViewHolder vh = new PlayedPlayersAdapter.MyViewHolder(v);

        return vh;
    }

    /**
     * All view filling is delegated to the listener; the adapter only attaches the click handler.
     */
    @Override
    public void onBindViewHolder(PlayedPlayersAdapter.MyViewHolder holder, int position) {
        PlayedPlayer item = mDataset.get(position);
        viewHolderClickListener.bindViewHolder(holder, item);
        if (viewHolderClickListener != null) {
            // The position is copied into a final local so the anonymous listener can capture it;
            // the click reports the position the row had when it was bound.
            final int pos = position;

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolderClickListener.onItemClickListener(view, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the size of the shared list at the moment of the call.
        return mDataset.size();
    }
}
