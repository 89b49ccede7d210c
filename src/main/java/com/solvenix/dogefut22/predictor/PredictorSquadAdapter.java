/*
 * Binds predictor squads to RecyclerView cells that show the name, a score, a status bar and three
 * card slots. onCreateViewHolder sizes each cell from the screen width. onBindViewHolder picks the
 * status text and background from the squad's opened and added flags and the time given at
 * construction. For an added squad, the first three of the user's card ids are looked up in the
 * CardDao and drawn; otherwise empty slots of the squad type's card type are shown. Clicks go to
 * an optional listener along with the bound squad.
 */
package com.solvenix.dogefut22.predictor;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManagerHelper;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class PredictorSquadAdapter extends RecyclerView.Adapter<PredictorSquadAdapter.MyViewHolder> {

    private Activity activity;
    private List<PredictorSquad> mDataset;
    /**
     * Reference time captured at construction, in the same unit as PredictorSquad.endTime.
     * Countdowns are measured against this value, not the live clock.
     */
    private long currentTime;
    private ViewHolderClickListener viewHolderClickListener;
    private ActivityUtils activityUtils;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_predictor_squad, parent, false);


        // Cell height is two fifths of the display width. For example, a 1080-pixel-wide screen
        // gives 432-pixel cells.
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        view.getLayoutParams().height = width * 2 / 5;
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PredictorSquad predictorSquad = mDataset.get(position);

        // With a null listener, cells get no click handler. The handler captures the squad being
        // bound, so rebinding a recycled holder replaces it with the new squad.
        if (viewHolderClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolderClickListener.onItemClickListener(v, predictorSquad);
                }
            });

        }

        holder.nameView.setText(predictorSquad.name);
        holder.nameView.setText(predictorSquad.name);

        int greyColor = ContextCompat.getColor(activity, R.color.std_dark_gray);
        int darkColor = ContextCompat.getColor(activity, R.color.red_ea);
        int blueColor = ContextCompat.getColor(activity, R.color.ColorAccent);
        int whiteColor = ContextCompat.getColor(activity, R.color.StdTextColorLight);

        // Score text is the numeric score when set, "?" when the user added a squad that has no
        // score yet, and "-" otherwise.
        String scoreText = "-";
        if (predictorSquad.score == null) {
            if (predictorSquad.squadAdded()) {
                scoreText = "?";
            }
        } else {
            scoreText = String.valueOf(predictorSquad.score);
        }
        holder.scoreCountView.setText(scoreText);

        // An open squad shows either the added status or a countdown on the completed background.
        // A closed squad shows finished when cardIds exist and closed otherwise, on the
        // not-completed background.
        if (predictorSquad.isOpened()) {

            if(predictorSquad.squadAdded()) {
                holder.completedTextSbc.setText(R.string.predictor_status_added);
            } else {
                // The gap to endTime is divided by 1000 before it is formatted as remaining time;
                // a gap of 90000 gives 90.
                long diff = ((predictorSquad.endTime - currentTime) /1000);

                holder.completedTextSbc.setText(ActivityUtils.getRemainingString(diff, activity.getResources()).toUpperCase());
            }
            holder.completedTextSbc.setTextColor(whiteColor);
            holder.completedContainerSbc.setBackgroundResource(R.drawable.bottom_bar_completed);

        } else {
            if(predictorSquad.hasScore()) {
                holder.completedTextSbc.setText(R.string.predictor_status_finished);
            } else {
                holder.completedTextSbc.setText(R.string.predictor_status_closed);
            }
            holder.completedTextSbc.setTextColor(whiteColor);
            holder.completedContainerSbc.setBackgroundResource(R.drawable.bottom_bar_not_completed);
        }

        // The card type comes from the name-derived squad type and styles both filled and empty
        // slots.
        CardType cardType = predictorSquad.getPredictorSquadType().getCardType();
        if (predictorSquad.squadAdded()) {

            (((MainActivity) activity)).getAppManager().getCardService();
            CardDao cardDao = ((MainActivity) activity).getAppManager().getCardDao();
            // myCardIds must hold at least three ids; only the first three are shown.
            Card card1 = cardDao.findById(predictorSquad.myCardIds.get(0));
            Card card2 = cardDao.findById(predictorSquad.myCardIds.get(1));
            Card card3 = cardDao.findById(predictorSquad.myCardIds.get(2));

            CardUtils.initSBCardViews(activity, AppManagerHelper.cardToPredictorSBCard(card1, true, cardType), holder.card1View, false);
            CardUtils.initSBCardViews(activity, AppManagerHelper.cardToPredictorSBCard(card2, true, cardType), holder.card2View, false);
            CardUtils.initSBCardViews(activity, AppManagerHelper.cardToPredictorSBCard(card3, true, cardType), holder.card3View, false);
        } else {
            CardUtils.showEmptySBCard(cardType, holder.card1View);
            CardUtils.showEmptySBCard(cardType, holder.card2View);
            CardUtils.showEmptySBCard(cardType, holder.card3View);

        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * When a squad with myCardIds is bound, activity must be a MainActivity, because binding casts
     * it to reach the card DAO.
     */
    public PredictorSquadAdapter(List<PredictorSquad> mDataset, long currentTime, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        this.mDataset = mDataset;
        this.activity = activity;
        this.currentTime = currentTime;
        this.viewHolderClickListener = viewHolderClickListener;
        this.activityUtils = new ActivityUtils(activity);
    }

    /**
     * Finds the cell's subviews once, so binding does not search the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView completedTextSbc;
        public View completedContainerSbc;
        public TextView scoreCountView;

        public ViewGroup card1View;
        public ViewGroup card2View;
        public ViewGroup card3View;

        public MyViewHolder(ViewGroup v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.name);
            completedTextSbc = (TextView) v.findViewById(R.id.completedTextSbc);
            completedContainerSbc = v.findViewById(R.id.bottomGreyContainer);
            scoreCountView = (TextView) v.findViewById(R.id.score_count);

            card1View = (ViewGroup) v.findViewById(R.id.squad_card1);
            card2View = (ViewGroup) v.findViewById(R.id.squad_card2);
            card3View = (ViewGroup) v.findViewById(R.id.squad_card3);
        }
    }

    /**
     * Receives the clicked cell view and the squad bound to it.
     */
    public interface ViewHolderClickListener {
        public void onItemClickListener(View view, PredictorSquad player);
    }

}
