/*
 * Feeds a RecyclerView with one row per SquadBuilderChallange from a list it receives, and leaves
 * all row content to the ViewHolderClickListener the owner supplies. The adapter inflates
 * cell_sbc_list and sets each row's height to two fifths of the screen width. On every bind it
 * asks the listener to fill the holder, then sends row clicks back to the listener with the bound
 * position. MyViewHolder looks up the row's child views once so that later binds can reuse them.
 */
package com.solvenix.dogefut22.sbc;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class SBCLinearAdapter extends
        RecyclerView.Adapter<SBCLinearAdapter.MyViewHolder> {
    /**
     * The caller's list is stored as given, not copied, so positions passed to the click listener
     * index the same list the owner holds. Changes to it only show after a notify call.
     */
    private List<SquadBuilderChallange> mDataset;
    private Activity activity;
    private ViewHolderClickListener viewHolderClickListener;
    private ActivityUtils activityUtils;

    public SBCLinearAdapter(List<SquadBuilderChallange> myDataset, Activity activity,
                            ViewHolderClickListener viewHolderClickListener) {
        mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
        this.activityUtils = new ActivityUtils(activity);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_sbc_list, parent, false);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Height is derived from width in integer math, multiplying before dividing: a display
        // 1080 px wide gives 1080 * 2 / 5 = 432 px per row.
        int size = dm.widthPixels;

        // The root was inflated against parent without being attached, so it already has layout
        // params from that parent. Its height can therefore be set here, before the row is
        // measured.
        vg.getLayoutParams().height = size * 2 / 5;

        MyViewHolder vh = new MyViewHolder(vg);
        return vh;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder,
                                 final int position) {
        final SquadBuilderChallange challenge = mDataset.get(position);

        viewHolderClickListener.bindViewHolder(holder, challenge);

        if(viewHolderClickListener != null) {
            // This listener is set again on every bind and replaces the one from the holder's
            // previous use. It reports the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    viewHolderClickListener.
                            onItemClickListener(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView description;
        public TextView packNameView;
        public View completedContainerSbc;
        public TextView completedTextSbc;
        public ConstraintLayout rewardSbc;

        public ProgressBar progressBar;

        public ImageView shield;

        public ImageView shieldClub;

        public TextView shieldText;
        public View sbcAdPanel;
        public View sbcAdIcon;

        public MyViewHolder(ViewGroup v) {
            super(v);

            description = v.findViewById(R.id.description);
            packNameView = v.findViewById(R.id.name);
            rewardSbc = v.findViewById(R.id.rewardSbc);
            shield = v.findViewById(R.id.shield_back);
            shieldClub = v.findViewById(R.id.shield_club);
            shieldText = v.findViewById(R.id.shield_text);
            completedTextSbc = v.findViewById(R.id.completedTextSbc);
            completedContainerSbc = v.findViewById(R.id.bottomGreyContainer);
            progressBar = v.findViewById(R.id.progress_bar);
            sbcAdPanel = v.findViewById(R.id.sbc_ad_panel);
            sbcAdIcon = v.findViewById(R.id.sbc_ad);

        }
    }

    /**
     * These are the owner-side hooks: bindViewHolder fills a holder's views for one challenge, and
     * onItemClickListener receives the clicked row and its adapter position.
     */
    public interface ViewHolderClickListener{
        void onItemClickListener(View v, int pos);
        void bindViewHolder(MyViewHolder holder, SquadBuilderChallange challenge);
    }
}
