/*
 * Feeds a list of DraftMasterDivision rows into a RecyclerView, inflating one rank cell per row
 * and sizing it from the screen width. The adapter sets no row content itself: onBindViewHolder
 * passes the holder, the division and its position to a ViewHolderClickListener supplied by the
 * screen. That listener decides the text, bars and rewards for each row.
 */
package com.solvenix.dogefut22.draftmaster;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;

import java.util.List;

public class DraftMasterDivisionAdapter extends RecyclerView.Adapter<DraftMasterDivisionAdapter.MyViewHolder> {


    /**
     * Held by reference and not copied; it is read on every bind and count, so changes to the list
     * appear only after the adapter is notified.
     */
    private List<DraftMasterDivision> mDataset;
    /**
     * Used only to read the display metrics that set the row height.
     */
    private Activity activity;
    private ViewHolderClickListener viewHolderClickListener;




    /**
     * Its one method does all the row binding; beyond the icon set in MyViewHolder, the adapter
     * fills in no views.
     */
    public interface ViewHolderClickListener {


        void bindViewHolder(MyViewHolder holder, DraftMasterDivision draftMasterDivision, int position);
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public DraftMasterDivisionAdapter(List<DraftMasterDivision> myDataset, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_fut_champions_ranks_list, parent, false);
        // Row height is a third of the screen width in pixels, truncated by the int cast. For
        // example, a screen 1080 px wide gives (int) 356.4 = 356 px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // The params can be changed here because inflating with a parent and attachToRoot false
        // gives the view layout params from that parent.
        v.getLayoutParams().height = (int) (width * 0.33f);

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element


        DraftMasterDivision draftMasterDivision = mDataset.get(position);

        // The listener must not be null. It is called again whenever a recycled holder is rebound,
        // so it should set every view it changes on every call.
        viewHolderClickListener.bindViewHolder(holder, draftMasterDivision, position);

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    /**
     * Looks up each view of the rank cell once, when the holder is created. The fields are public
     * so that the binding listener can use them directly.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View upperXpBar;
        public View upperXpBarPrev;
        public View lowerXpBarGrey;
        public View upperXpBarGrey;
        public TextView levelCircleText;
        public ImageView xpIcon;
        public View xpImg;
        public TextView xpLeftText;
        public ViewGroup backgroundView;
        public ViewGroup rewardContainer1;
        public ViewGroup rewardContainer2;
        public ViewGroup rewardContainer3;
        public TextView winsNeededText;
        public ImageView shield;

        public MyViewHolder(ViewGroup v) {
            super(v);

            nameView = (TextView) v.findViewById(R.id.name);
            upperXpBar = v.findViewById(R.id.xp_bar_upper_progress);
            upperXpBarPrev = v.findViewById(R.id.xp_bar_upper_prev);
            lowerXpBarGrey = v.findViewById(R.id.xp_bar_lower);
            upperXpBarGrey = v.findViewById(R.id.xp_bar_upper);
            levelCircleText = (TextView) v.findViewById(R.id.level_circle_text);
            xpIcon = (ImageView) v.findViewById(R.id.xp_icon);
            // The icon is set only here, so every row shows the same draft image unless the
            // listener replaces it.
            xpIcon.setImageResource(R.drawable.draft_mini);
            xpImg = v.findViewById(R.id.xp_img);
            xpLeftText = (TextView) v.findViewById(R.id.xpleft);

            winsNeededText = (TextView) v.findViewById(R.id.wins_needed);
            shield = (ImageView) v.findViewById(R.id.shield2);
            backgroundView = (ViewGroup) v.findViewById(R.id.reward_container);
            rewardContainer1 = (ViewGroup) v.findViewById(R.id.reward_container1);
            rewardContainer2 = (ViewGroup) v.findViewById(R.id.reward_container2);
            rewardContainer3 = (ViewGroup) v.findViewById(R.id.reward_container3);
        }
    }

}
