/*
 * Binds each FutureCode to a grid cell that shows its reward and the progress of the task that
 * unlocks it. For each position, onBindViewHolder first resolves the task into a completed and a
 * total count: a season objective group from the seasons service, or an SBC from the SBC service.
 * It then draws the reward as coins or a pack, and finally picks one of three cell states:
 * claimable, already generated, or in progress. Code generation, login checks, navigation and
 * stored-code lookups go through the AdapterInterface supplied by the caller. The MainActivity
 * supplies the services, strings and display metrics.
 */
package com.solvenix.dogefut22.app;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackDao;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.seasonsobjectives.SeasonObjectiveGroupProgress;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class FutureCodesListAdapter extends RecyclerView.Adapter<FutureCodesListAdapter.MyViewHolder> {
    /**
     * Backing list, held by reference as passed in; it is read by position in onBindViewHolder and
     * sized by getItemCount.
     */
    private List<FutureCode> mDataset;
    /**
     * Callback object the cells use to check whether a code exists, generate it, read it back and
     * navigate to the task.
     */
    private AdapterInterface adapterInterface;
    /**
     * Looked up once in the constructor and used on each bind to turn a pack reward's code into
     * its name and image file.
     */
    private PackDao packDao;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView futureCodeNameView;
        public TextView futureCodeDescView;
        public ImageView futureCodeImageView;
        public TextView futureCodeGeneratedCodeTextView;

        /**
         * The bottom bar: its label, background container and progress bar are switched between
         * the claimable, completed and in-progress looks.
         */
        public TextView completedTextSbc;
        public View completedContainerSbc;
        public ProgressBar progressBar;

        public MyViewHolder(ViewGroup itemView) {
            super(itemView);
            futureCodeNameView = itemView.findViewById(R.id.name);
            futureCodeDescView = itemView.findViewById(R.id.description);
            futureCodeImageView = itemView.findViewById(R.id.cover);
            futureCodeGeneratedCodeTextView = itemView.findViewById(R.id.generated_code_text);

            completedTextSbc = itemView.findViewById(R.id.completedTextSbc);
            completedContainerSbc = itemView.findViewById(R.id.bottomGreyContainer);
            progressBar = (ProgressBar)itemView.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Source of the app manager, resource strings and window metrics; the constructor dereferences
     * it, so it must be non-null.
     */
    private MainActivity mainActivity;

    public FutureCodesListAdapter(List<FutureCode> mDataset, MainActivity mainActivity,
                                  AdapterInterface adapterInterface) {
        this.mDataset = mDataset;
        this.mainActivity = mainActivity;
        this.adapterInterface = adapterInterface;
        // The app manager must already be available when the adapter is built, because the pack
        // DAO is fetched here and not on each bind.
        packDao = mainActivity.getAppManager().getPackDao();
    }

    @Override
    public FutureCodesListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup v = null;
        v = (ViewGroup)inflater.inflate(R.layout.cell_future_code, parent, false);

        DisplayMetrics metrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);



        // Because inflate was given the parent with attachToRoot false, the view carries layout
        // params from that parent, so its height can be changed before the holder is made.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

        // Cell height is 4/7 of the full display width, using integer math evaluated left to
        // right. A 1080-pixel-wide screen gives 1080*4 = 4320, and 4320/7 = 617 pixels.
        int w = metrics.widthPixels;
        int newHeight = w * 4/ 7;

        layoutParams.height = newHeight;

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        FutureCode futureCode = mDataset.get(position);

        // A new ActivityUtils is made on each bind; here it only loads the pack image from assets.
        ActivityUtils activityUtils = new ActivityUtils(mainActivity);

        String futureCodeName = "";
        String futureCodeDesc;

        // Filled by whichever branch below matches. The in-progress state later reuses sbc and the
        // counts, so both branches must set completedCount and totalCount.
        SeasonObjectiveGroupProgress seasonObjProgress = null;
        SquadBuilderChallange sbc = null;
        int completedCount, totalCount;
        //future code for season objective

        if (!futureCode.isForSBC()) {
            // Season path: the objective group whose group code equals the future code's task code
            // gives the name and the finished/total counts. A missing group throws, so every
            // season future code must match a group in season LAST_SEASON.
            List<SeasonObjectiveGroupProgress> groupProgresses = mainActivity.getAppManager()
                    .getSeasonsService().getSeasonGroupProgress(FutureCodesListPresenter.LAST_SEASON);

            seasonObjProgress = null;

            for (SeasonObjectiveGroupProgress objectiveGroupProgress : groupProgresses) {
                if (objectiveGroupProgress.getGroupCode().equals(futureCode.getTaskCode())) {
                    seasonObjProgress = objectiveGroupProgress;
                    break;
                }
            }

            if (seasonObjProgress != null) {
                futureCodeName = seasonObjProgress.getName();

                futureCodeDesc =  mainActivity.getString(R.string.future_code_desc_objective,  futureCodeName);
                holder.futureCodeDescView.setText(futureCodeDesc);

                completedCount = seasonObjProgress.getFinishedCount();
                totalCount = seasonObjProgress.getTotal();
            } else {
                throw new RuntimeException("Brak zadania sezonowego dla kodu: " + futureCode.getCode());
            }
        }
        //future code for sbc
        else {
            // SBC path: the count starts at zero and rises by one for each finished child SBC.
            AppManager appManager = mainActivity.getAppManager();
            sbc = appManager
                    .getSBCService().getSBC(futureCode.getTaskCode());
            completedCount = 0;
            futureCodeName = sbc.name;

            futureCodeDesc =  mainActivity.getString(R.string.future_code_desc_sbc,  futureCodeName);
            holder.futureCodeDescView.setText(futureCodeDesc);

            // With children, progress is finished children over all children, e.g. 2 of 3; an
            // empty child map gives 0 of 0, which counts as complete in the state check below.
            // Without children, the SBC counts as a single task: 1 of 1 when finished, else 0 of
            // 1.
            if (sbc.childSBCs != null) {
                for (SquadBuilderChallange child : sbc.childSBCs.values()) {
                    if (adapterInterface.isSBCFinished(child.code)) {
                        completedCount++;
                    }
                }
                totalCount = sbc.childSBCs.size();
            } else {
                completedCount =  appManager.getStateService().isSBCFinished(futureCode.getTaskCode()) ? 1 : 0;
                totalCount = 1;
            }
        }

        // Coin rewards show the formatted amount in upper case. Amounts above 25000 pick the
        // larger coin image, so exactly 25000 still uses coins_3.
        if (futureCode.getFutureCodeRewardType() == FutureCodeRewardType.COINS) {
            holder.futureCodeNameView.setText(ActivityUtils.formatCoins(futureCode.getAmount()).toUpperCase());
            holder.futureCodeImageView.setImageResource(futureCode.getAmount() > 25000 ? R.drawable.coins_5 : R.drawable.coins_3);
        } else {
            // Pack rewards look up the pack by its code. The amount becomes a prefix only when it
            // isn't 1; for example, 3 puts "3x " before the upper-cased pack name.
            Pack pack = packDao.findByKey(futureCode.getPackReward().getPackCode());

            String namePrefix = futureCode.getAmount() == 1 ?  "" : futureCode.getAmount() + "x ";

            holder.futureCodeNameView.setText(namePrefix + pack.name.toUpperCase());
            holder.futureCodeImageView.setImageDrawable(activityUtils.getPngImageFromAsset("packs",  pack.fileName));
        }

        // Three exclusive states follow, and each sets its own visibility, background and click
        // listener, because a recycled holder keeps whatever the previous binding left. This first
        // state is claimable: every part is done and no code is stored yet.
        if (!adapterInterface.codeGenerated(futureCode) && completedCount == totalCount) {
            holder.completedTextSbc.setText(R.string.generate_code);
            holder.completedContainerSbc.setBackgroundResource(R.drawable.bottom_bar_claim_reward);
            holder.progressBar.setVisibility(View.INVISIBLE);

            holder.futureCodeGeneratedCodeTextView.setVisibility(View.INVISIBLE);
            holder.futureCodeDescView.setVisibility(View.VISIBLE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Generation needs a signed-in player. The returned code is ignored;
                    // onCodeGenerated reads the stored value back through getGeneratedCode
                    // instead.
                    if (adapterInterface.loggedIntoGoogleGames()) {
                        adapterInterface.generateCode(futureCode);
                        Log.i("smok", "Future code generated");
                        onCodeGenerated(holder, futureCode);
                    } else {
                        adapterInterface.makeToast(mainActivity.getString(R.string.not_logged));
                    }
                }
            });
        } else if (adapterInterface.codeGenerated(futureCode)) {
            // Already generated: the stored code is shown whatever the current progress is.
            onCodeGenerated(holder, futureCode);
        } else {
            // In progress: the season group is looked up again, and a missing group throws as
            // before. A single-part task shows a not-completed label instead of a count.
            if (!futureCode.isForSBC()) {
                List<SeasonObjectiveGroupProgress> groupProgresses = mainActivity.getAppManager()
                        .getSeasonsService().getSeasonGroupProgress(FutureCodesListPresenter.LAST_SEASON);

                seasonObjProgress = null;

                for (SeasonObjectiveGroupProgress objectiveGroupProgress : groupProgresses) {
                    if (objectiveGroupProgress.getGroupCode().equals(futureCode.getTaskCode())) {
                        seasonObjProgress = objectiveGroupProgress;
                        break;
                    }
                }

                if (seasonObjProgress != null) {

                    if (totalCount == 1) {
                        holder.completedTextSbc.setText(R.string.sbc_not_completed);
                    } else {
                        holder.completedTextSbc.setText(mainActivity.getString(R.string.sbc_number_completed,
                                completedCount,  totalCount));
                    }

                    holder.completedContainerSbc.setBackgroundResource(0);
                    holder.progressBar.setVisibility(View.VISIBLE);

                    // Percent as a whole number, truncated: 2 of 3 gives 200/3 = 66.67, which is
                    // stored as 66.
                    int progress = (int)(completedCount * 100.0f / totalCount);
                    holder.progressBar.setProgress(progress);
                } else {
                    throw new RuntimeException("Brak zadania sezonowego dla kodu: " + futureCode.getCode());
                }
            } else {
                // Uses the child map size directly; it equals the totalCount set in the first
                // pass.
                if (sbc.childSBCs != null) {
                    holder.completedTextSbc.setText(mainActivity.getString(R.string.sbc_number_completed, completedCount,  sbc.childSBCs.size()));

                    int progress = (int)(completedCount * 100.0f / sbc.childSBCs.size());
                    holder.progressBar.setProgress(progress);
                } else {
                    holder.completedTextSbc.setText(R.string.sbc_not_completed);
                    holder.progressBar.setProgress(0);
                }

                holder.progressBar.setVisibility(View.VISIBLE);
                holder.completedContainerSbc.setBackgroundResource(0);
            }

            // Tapping an unfinished cell navigates to its task through the interface.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterInterface.gotoTask(futureCode);
                }
            });

            holder.futureCodeGeneratedCodeTextView.setVisibility(View.INVISIBLE);
            holder.futureCodeDescView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Completed look: hides the description, shows the stored code in the your_code string, marks
     * the bar completed, and removes the click listener so a tap does nothing.
     */
    private void onCodeGenerated(MyViewHolder holder, FutureCode futureCode) {
        holder.futureCodeDescView.setVisibility(View.INVISIBLE);
        holder.futureCodeGeneratedCodeTextView.setText(mainActivity.getString(R.string.your_code, adapterInterface.getGeneratedCode(futureCode)));
        holder.futureCodeGeneratedCodeTextView.setVisibility(View.VISIBLE);

        holder.completedTextSbc.setText(R.string.sbc_completed);
        holder.completedContainerSbc.setBackgroundResource(R.drawable.bottom_bar_completed);
        holder.progressBar.setVisibility(View.INVISIBLE);

        holder.itemView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Operations the adapter delegates to its owner; the presenter in this package implements them
     * in an anonymous class. The adapter itself calls only gotoTask, generateCode, codeGenerated,
     * getGeneratedCode, loggedIntoGoogleGames, makeToast and isSBCFinished.
     */
    public interface AdapterInterface {
        void onItemClickListener(FutureCode futureCode);

        void gotoTask(FutureCode futureCode);

        String getTaskName(FutureCode futureCode);
        boolean taskFinished(FutureCode futureCode);

        String generateCode(FutureCode futureCode);
        boolean codeGenerated(FutureCode futureCode);
        String getGeneratedCode(FutureCode futureCode);

        boolean loggedIntoGoogleGames();
        void makeToast(String message);

        boolean isSBCFinished(String sbcCode);
    }
}
