/*
 * Recycler adapter listing incoming friendly-match invitations drawn from two sources: those found
 * by code and those found by name. Each call to addInvitations replaces one source, merges it with
 * the other and sorts the result by timestamp into the list that backs the view. Binding is left
 * to the callback passed in, which gets each holder with its position and invitation.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class InvitationsAdapter extends RecyclerView.Adapter<InvitationsAdapter.ViewHolder> {

    /**
     * The latest list from each source is kept, so that updating one source still shows the other.
     */
    private List<FriendlyInvitation> codeDataset = new ArrayList<>();
    private List<FriendlyInvitation> nameDataset = new ArrayList<>();
    private List<FriendlyInvitation> datasetMain = new ArrayList<>();
    private Activity activity;
    private onBindViewHolder onBindViewHolder;

    public interface onBindViewHolder {

        void onBindViewHolder(final InvitationsAdapter.ViewHolder holder, int position, FriendlyInvitation item);
    }


    public InvitationsAdapter(Activity activity, onBindViewHolder onBindViewHolder) {
        this.activity = activity;
        this.onBindViewHolder = onBindViewHolder;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public InvitationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_invitation, parent, false);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        InvitationsAdapter.ViewHolder vh = new InvitationsAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final InvitationsAdapter.ViewHolder holder, final int position) {
        // The position indexes the merged, sorted list, not either source list.
        onBindViewHolder.onBindViewHolder(holder, position, datasetMain.get(position));

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return datasetMain.size();
    }

    /**
     * Example: after a code list of two and a name list of three, a new code list of one yields a
     * merged list of four. The method does not notify the adapter, so the view updates only when
     * the caller signals a change.
     */
    public void addInvitations(List<FriendlyInvitation> invitations, boolean byCode) {
        if (byCode) {
            codeDataset = invitations;
        } else {
            nameDataset = invitations;
        }
        List<FriendlyInvitation> list = new ArrayList<>(codeDataset);
        list.addAll(nameDataset);

        Collections.sort(list, new Comparator<FriendlyInvitation>() {
            @Override
            public int compare(FriendlyInvitation o1, FriendlyInvitation o2) {
                // Negation reverses the order compareLongs gives for the two timestamps; every
                // invitation needs a non-null timestamp here.
                return -CollectionUtils.compareLongs(o1.timestamp.getTime(), o2.timestamp.getTime());
            }
        });
        datasetMain = list;
    }

    /**
     * Holds the views of one invitation cell, found once by id when the cell is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView opponentName;
        public ImageView badge;
        public Button acceptButton;
        public Button rejectButton;
        public TextView inviteDate;


        public ViewHolder(View v) {
            super(v);
            opponentName = v.findViewById(R.id.login_name);
            badge = v.findViewById(R.id.login_badge);
            acceptButton = v.findViewById(R.id.accept_button);
            rejectButton = v.findViewById(R.id.reject_button);
            inviteDate = v.findViewById(R.id.invite_date);
        }

        public void setOpponentName(String opponent) {
            opponentName.setText(opponent);
        }

        public void setBadge(Drawable drawable) {
            badge.setImageDrawable(drawable);
        }

        public void setDate(Context context, Date date) {
            // A null date skips the update, leaving whatever text the cell already had.
            if (date != null) {
                // Produces relative text at minute resolution; dates older than a week fall back
                // to an absolute date and time.
                CharSequence relativeDateTimeString = DateUtils.getRelativeDateTimeString(context, date.getTime(), DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0);
                inviteDate.setText(relativeDateTimeString);
            }
        }
    }
}
