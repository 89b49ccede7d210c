/*
 * Binds a list of ActiveTournament objects into grid cells. Each cell shows a trophy image loaded
 * from the "tournaments" asset folder, the tournament name, a status label, up to six allowed-card
 * icons and the requirement text. Cell height is fixed from the screen width when the holder is
 * created, and each bind refills every view so recycled holders carry nothing over. Clicks go to
 * the ViewHolderClickListener with the tournament bound at that moment. The static
 * getTournamentStatusName turns a status into its label and can be used outside the adapter.
 */
package com.solvenix.dogefut22.tournaments;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class ActiveTournamentAdapter extends RecyclerView.Adapter<ActiveTournamentAdapter.MyViewHolder> {
    private List<ActiveTournament> mDataset;
    private MainActivity mainActivity;
    private ViewHolderClickListener onItemClickListener;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Ids of the six card slots in the cell layout. The cards array has the same length and
         * order, so at most six allowed cards are shown per tournament.
         */
        private static final int[] cardViews = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6};

        public ImageView[] cards = new ImageView[cardViews.length];
        public TextView tournamentNameView;
        public ImageView tournamentImage;
        public TextView statusTextView;
        public TextView reqTextView;

        public MyViewHolder(ViewGroup cellView) {
            super(cellView);

            tournamentImage = cellView.findViewById(R.id.tournament_image);
            tournamentNameView = cellView.findViewById(R.id.tournament_name);
            statusTextView = cellView.findViewById(R.id.status_text);

            for (int i = 0; i < cardViews.length; i++) {
                cards[i] = cellView.findViewById(cardViews[i]);
            }
            reqTextView = cellView.findViewById(R.id.item_txt);
        }
    }

    public ActiveTournamentAdapter(List<ActiveTournament> mDataset, MainActivity mainActivity, ViewHolderClickListener clickListener) {
        this.mDataset = mDataset;
        this.mainActivity = mainActivity;
        this.onItemClickListener = clickListener;
    }

    @Override
    public ActiveTournamentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup cellView = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_tournament_new, parent, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        // Height is three sevenths of the full screen width, using integer division. For example,
        // 1080 px wide gives 1080*3/7 = 462 px. This keeps every cell of the fragment's two-column
        // grid at the same proportion.
        cellView.getLayoutParams().height = screenWidth * 3 / 7;

        MyViewHolder vh = new MyViewHolder(cellView);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ActiveTournament activeTournament = mDataset.get(position);

        // A fresh ActivityUtils is made on every bind to load the trophy PNG from assets.
        ActivityUtils activityUtils = new ActivityUtils(mainActivity);

        holder.tournamentImage.setImageDrawable(
                activityUtils.getPngImageFromAsset("tournaments", activeTournament.trophyImg));
        holder.tournamentNameView.setText(activeTournament.name);

        String tournamentStatusName = getTournamentStatusName(mainActivity, activeTournament.status);
        holder.statusTextView.setText(tournamentStatusName);

        for (int i = 0; i < holder.cards.length; i++) {
            ImageView cardImage = holder.cards[i];
            // Slot i is filled only when the tournament has more than i allowed cards, so three
            // cards fill slots 0 to 2 and hide 3 to 5. A null list hides all six slots.
            if (activeTournament.allowedCards != null && activeTournament.allowedCards.size() > i) {
                CardType cardType = activeTournament.allowedCards.get(i);
                CardType.setSBCardImage(cardImage, cardType);
                cardImage.setVisibility(View.VISIBLE);
            } else {

                // The image is cleared as well as hidden, so a recycled holder does not keep the
                // previous tournament's card.
                cardImage.setImageResource(0);
                cardImage.setVisibility(View.GONE);
            }
        }

        // With no requirement the text view is cleared, so a recycled holder does not keep the
        // previous tournament's requirement text.
        if (activeTournament.requirement != null) {
            holder.reqTextView.setText(activeTournament.requirement.getRequirementText(null, mainActivity));
        } else {
            holder.reqTextView.setText("");
        }

        // The listener is replaced on every bind, so a click always reports the tournament now
        // bound to this holder rather than the one it was first created for.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClickListener(activeTournament);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Maps each tournament round to its string resource. READY_TO_ADD and any status not listed,
     * such as FINISHED, fall back to the add-your-team text. The status must not be null, because
     * a switch on a null enum throws NullPointerException.
     */
    public static String getTournamentStatusName(Activity activity, TournamentStatus status) {
        switch (status) {
            case READY_TO_ADD:
                return activity.getString(R.string.add_your_team);
            case WAIT_FOR_PLAYERS:
                return activity.getString(R.string.final_1_8);
            case WATCHED1:
                return activity.getString(R.string.quarterfinal);
            case WATCHED2:
                return activity.getString(R.string.semi_final);
            case WATCHED3:
                return activity.getString(R.string.final_final);
            default:
                return activity.getString(R.string.add_your_team);
        }
    }

    public interface ViewHolderClickListener {
        void onItemClickListener(ActiveTournament tournament);
    }
}
