/*
 * Shows the end-of-tournament score sheet. initFragment wires the two leaderboard buttons, fills
 * one row per achievement through showPoints and adds up the returned values, then writes the
 * total row. Once the cup has no next opponent, it submits that total to the single or multiplayer
 * leaderboard. The reward button panel is hidden unless the cup is over and the scores serializer
 * reports no reward yet.
 */
package com.solvenix.dogefut22.ucl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.FiveDragonsFragment;

public class WCSummaryFragment extends FiveDragonsFragment {

    private ActivityInterface activityInterface;

    public static Fragment newInstance(ActivityInterface activityInterface) {
        WCSummaryFragment fragment = new WCSummaryFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.summary_layout, container, false);
    }

    public interface ActivityInterface {
        WorldCupManager getWorldCupManager();

        void showWCBestPointsLeaderboard();

        void showWCBestPointsSingleLeaderboard();

        AppManager getAppManager();

        void submitScoreMultiPlayer(int pts);

        void submitScoreSinglePlayer(int pts);
    }

    public Button okButton;
    public View okButtonPanel;
    /**
     * Running total, rebuilt from zero on every initFragment call.
     */
    public int points;

    @Override
    protected void initFragment() {

        mainView.findViewById(R.id.best_score_leaderboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.showWCBestPointsLeaderboard();
            }
        });
        mainView.findViewById(R.id.best_score_leaderboard2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.showWCBestPointsSingleLeaderboard();
            }
        });

        points = 0;
        WorldCupManager worldCupManager = activityInterface.getWorldCupManager();
        // Stage rows double in value from 20 to 320, top scorer adds another 320, match points
        // count 10 each and goals 20 each. For example, passing the group and round of 16 only,
        // with 7 points and 5 goals: 20 + 40 + 70 + 100 = 230.
        points += showPoints(R.id.group_stage_summary, activity.getString(R.string.group_stage), worldCupManager.hasAdvancedGroupStage(), null, 20);

        points += showPoints(R.id.one_eight_summary, activity.getString(R.string.final_1_8), worldCupManager.hasAdvancedOneEight(), null, 40);
        points += showPoints(R.id.quorter_final_summary, activity.getString(R.string.final_1_4), worldCupManager.hasAdvancedQuorterFinal(), null, 80);
        points += showPoints(R.id.semi_final_summary, activity.getString(R.string.semi_final), worldCupManager.hasAdvancedSemiFinal(), null, 160);
        points += showPoints(R.id.final_summary, activity.getString(R.string.winner), worldCupManager.amIChampion(), null, 320);
        points += showPoints(R.id.best_scorer_summary, activity.getString(R.string.top_scorer), worldCupManager.amITopScorer(), null, 320);
        points += showPoints(R.id.points_summary, activity.getString(R.string.match_points), null, worldCupManager.getMyPointsCount(), worldCupManager.getMyPointsCount() * 10);
        points += showPoints(R.id.goals_summary, activity.getString(R.string.matches_goals), null, worldCupManager.getMyGoalsCount(), worldCupManager.getMyGoalsCount() * 20);

        // The total row passes neither flag nor count, so it shows only the label and the sum, and
        // its return value is ignored.
        showPoints(R.id.sum_summary, activity.getString(R.string.your_score), null, null, points);

        okButton = mainView.findViewById(R.id.get_reward_button);
        okButtonPanel = mainView.findViewById(R.id.get_reward_button_panel);

        // A next opponent id of -1 is taken as the end of the cup.
        boolean endOfCup = worldCupManager.getNextOpponentNationId() == -1;

        ScoresSerializerImpl scoresSerializer = new ScoresSerializerImpl(activity.getApplicationContext());

        // Score submission depends only on endOfCup, not on the rewarded flag checked below.
        if (endOfCup) {
            if (worldCupManager.isSinglePlayer()) {
                activityInterface.submitScoreSinglePlayer(points);
            } else {
                activityInterface.submitScoreMultiPlayer(points);
            }
        }

        if (!endOfCup || scoresSerializer.isRewarded()) {
            okButtonPanel.setVisibility(View.GONE);
        } else {
            showRewards();
        }
    }

    private void showRewards() {

    }

    private int showPoints(int viewId, String forWhat, Boolean accepted, Integer cnt, int pts) {
        ViewGroup viewGroup = mainView.findViewById(viewId);

        // An accepted value of false zeroes the row, so a missed stage shows the cancel icon and
        // adds nothing; null leaves pts as passed, which the count rows rely on.
        if (accepted != null && !accepted) {
            pts = 0;
        }

        // A flag picks the tick or cancel icon; without a flag a non-null count is written
        // instead, and with neither the icon and count views keep their layout state.
        ImageView acceptedImageView = viewGroup.findViewById(R.id.accepted_image);
        if (accepted != null) {
            if (accepted) {
                acceptedImageView.setImageResource(R.drawable.tick);
            } else {
                acceptedImageView.setImageResource(R.drawable.icon_cancel);
            }
        } else if (cnt != null) {
            ((TextView) viewGroup.findViewById(R.id.count)).setText(String.valueOf(cnt));
        }

        ((TextView) viewGroup.findViewById(R.id.for_what)).setText(forWhat);
        ((TextView) viewGroup.findViewById(R.id.pts)).setText(pts + " " + activity.getString(R.string.pts_big).toLowerCase());

        return pts;
    }
}
