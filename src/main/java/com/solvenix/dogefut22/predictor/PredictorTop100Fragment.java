/*
 * Shows the top-100 leaderboard for one predictor squad and offers the reward claim. initFragment
 * sets a loading state, hides the rewards and results views, and asks the ActivityInterface for
 * the leaderboard. The listener then shows a network error, an empty message or the list. If the
 * player's score reaches the minimum hits for a reward and the reward is not yet taken,
 * showDialogInfo opens a dialog. Its button claims the reward through takeRewards and closes the
 * dialog on every answer.
 */
package com.solvenix.dogefut22.predictor;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class PredictorTop100Fragment extends FiveDragonsFragment {

    /**
     * Set only by newInstance; all data, navigation and reward calls go through it.
     */
    private ActivityInterface activityInterface;

    public static Fragment newInstance(ActivityInterface activityInterface) {
        PredictorTop100Fragment predictorTop100Fragment = new PredictorTop100Fragment();
        predictorTop100Fragment.activityInterface = activityInterface;
        return predictorTop100Fragment;
    }


    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_predictor_top_100, container, false);
    }

    @Override
    protected void initFragment() {
        TextView resultsText = mainView.findViewById(R.id.leaderboard_text);
        TextView noResults = mainView.findViewById(R.id.no_scores_yet);
        ListView listView = mainView.findViewById(R.id.striker_list);
        ImageView progress = mainView.findViewById(R.id.progress);
        // Progress spins and the list stays hidden until the listener runs.
        ActivityUtils.startProgressIndicator(progress);
        listView.setVisibility(View.GONE);

        View predictionSquadView = mainView.findViewById(R.id.prediction_squad);
        // The link to the squad is kept only when a squad is available; otherwise the view is
        // removed.
        if(activityInterface.getPredictionSquad() != null) {
            predictionSquadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activityInterface.gotoPredictionSquad();
                }
            });
        } else {
            predictionSquadView.setVisibility(View.GONE);
        }

        mainView.findViewById(R.id.rewards).setVisibility(View.GONE);

        resultsText.setVisibility(View.GONE);

        // With PredictorTop100Presenter this listener runs once with a cached leaderboard, if one
        // exists, and again when the fetch answers.
        activityInterface.getTop100(new PredictorTop100Presenter.Top100Listener() {
            @Override
            public void onTop100Received(PredictorLeaderboard leaderboard) {
                progress.setVisibility(View.GONE);
                // Null means the request failed. The no-results view is reused to show a network
                // error instead of its own text.
                if (leaderboard == null) {
                    noResults.setText(R.string.network_error);
                    noResults.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    return;
                }else if (leaderboard.predictorLeaderboardItems == null || leaderboard.predictorLeaderboardItems.isEmpty()) {
                    noResults.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    resultsText.setVisibility(View.VISIBLE);
                    noResults.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    PredictorTop100Adapter adapter = new PredictorTop100Adapter(
                            leaderboard.predictorLeaderboardItems,
                            (MainActivity) activity, inflater);
                    listView.setAdapter(adapter);
                    // The dialog is offered only when the reward isn't taken and the score is
                    // non-null and at least the minimum. The null check comes before the
                    // comparison unboxes the score. E.g. with a minimum of 5, a score of 4 shows
                    // nothing and 5 shows the dialog.
                    if(!leaderboard.rewardTaken && leaderboard.score != null && leaderboard.score >= PredictorManager.getMinHitsForReward()) {
                        showDialogInfo(leaderboard.score);
                    }
                }
            }
        });
    }

    /**
     * Builds the reward dialog: a title with the score, the reward pack image from
     * getRewardForRank(score), and a single claim button. The cancel button is hidden.
     */
    public void showDialogInfo(final int score) {
        showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, MyDialogFragment dialogFragment) {
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_predictor_top100_reward, container, false);
                final ViewGroup okButtonView = view.findViewById(R.id.ok_button);

                TextView titleTextView = view.findViewById(R.id.title_text);
                titleTextView.setText(PredictorTop100Fragment.this.activity.getString(R.string.your_rank_score, score));
                ImageView rewardImage = view.findViewById(R.id.image);

                View closeButton = view.findViewById(R.id.cancel_button);
                closeButton.setVisibility(View.GONE);

                // Uses the same score-to-pack lookup as the presenter's takeRewards, so the image
                // matches the pack that is granted.
                Drawable cardDrawable = new ActivityUtils(PredictorTop100Fragment.this.activity).getPackFromAsset(activityInterface.getRewardForRank(score).fileName);
                rewardImage.setImageDrawable(cardDrawable);

                TextView okText = okButtonView.findViewById(R.id.ok_button_text);
                okText.setText(R.string.get_your_reward);
                okButtonView.setOnClickListener(new OnOneOffClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        // The button shows progress until the claim answer arrives.
                        ActivityUtils.showProgressOnButton(okButtonView);
                        activityInterface.takeRewards(score, new PredictorCloudFunDao.OnPostExecuteRewardListener() {
                            @Override
                            public void onPostExecute(Integer result) {
                                // Null means the request failed. Any non-null result also
                                // dismisses, reporting 1 as already granted and every other value
                                // as newly added.
                                if(result == null) {
                                    ToastDialog.makeText(activity, R.string.request_error, Toast.LENGTH_SHORT).show();
                                    dialogFragment.dismiss();
                                } else {
                                    if(result == 1) {//already taken
                                        ToastDialog.makeText(activity, activity.getString(R.string.reward_already_granted), Toast.LENGTH_SHORT).show();
                                    } else {
                                        ToastDialog.makeText(activity, activity.getString(R.string.reward_added), Toast.LENGTH_SHORT).show();
                                    }
                                    dialogFragment.dismiss();
                                }
                            }
                        });
                    }
                });
                return view;
            }
        });
    }

    public interface ActivityInterface {
        void getTop100(PredictorTop100Presenter.Top100Listener listener);

        PredictorSquad getPredictionSquad();

        void gotoPredictionSquad();

        void gotoTop100Rewards();

        void takeRewards(int score, PredictorCloudFunDao.OnPostExecuteRewardListener listener);

        Integer getRank(PredictorLeaderboard leaderboard);

        Pack getRewardForRank(int score);
    }
}
