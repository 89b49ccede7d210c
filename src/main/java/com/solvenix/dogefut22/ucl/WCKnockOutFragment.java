/*
 * Draws the World Cup knockout bracket. initFragment finds the lines view and passes showDraw to
 * initOnGlobalLayout. showDraw asks the WorldCupManager for each round, places team badges and
 * short names into the bracket cells, gathers played scores into a ScoresHolder and hands it to
 * KnockoutViewManager.showLines. Before the group stage ends, only placeholder names are written
 * into the sixteen first-round slots.
 */
package com.solvenix.dogefut22.ucl;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.tournaments.KnockoutViewManager;
import com.solvenix.dogefut22.tournaments.LinesDrawerView;
import com.solvenix.dogefut22.tournaments.Score;
import com.solvenix.dogefut22.tournaments.ScoresHolder;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;

public class WCKnockOutFragment extends FiveDragonsFragment {

    /**
     * Set only by newInstance; the fragment has to be built through that factory because showDraw
     * reads it.
     */
    private ActivityInterface activityInterface;
    private LinesDrawerView drawView;

    public static Fragment newInstance(ActivityInterface activityInterface) {
        WCKnockOutFragment fragment = new WCKnockOutFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    public static interface ActivityInterface {
        WorldCupManager getWorldCupManager();

        boolean amIChampion();
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.tournament_layout_new, container, false);
    }

    @Override
    protected void initFragment() {
        drawView = mainView.findViewById(R.id.links_view);

        initOnGlobalLayout(() -> showDraw());
    }

    private void showDraw() {

        ScoresHolder scoresHolder = new ScoresHolder();
        WorldCupManager worldCupManager = activityInterface.getWorldCupManager();

        boolean isGroupStageFinished = worldCupManager.isGroupStageFinished();

        if (isGroupStageFinished) {

            // Sixteen slots feed eight round-of-16 cells, two teams per cell.
            for (int i = 0; i < 16; i++) {
                boolean myTeam = worldCupManager.isMyTeamKnockoutStageAtPos(i);
                String name = worldCupManager.getKnockoutNameAtPos(i);
                Drawable finalDrawable = worldCupManager.getKnockoutTeamDrawableAtPos(i);

                initTeam(i, finalDrawable, myTeam, name, KnockoutViewManager.matchViews_1_16);
            }

            scoresHolder.scores = new ArrayList<>();
            // Each played round-of-16 match puts its winner into the next column at slot i, so the
            // winners of matches 0 and 1 share matchViews_1_8[0].
            for (int i = 0; i < 8; i++) {
                Match scoreAtPos = worldCupManager.getOneEightScoreAtPos(i);

                Log.i("smok", "Score: " + scoreAtPos);
                // A null match has no result yet and is skipped, so the scores list holds only
                // played matches and that winner slot stays unset.
                if (scoreAtPos != null) {
                    scoresHolder.scores.add(new Score(scoreAtPos));

                    Team winnerTeam = scoreAtPos.getWinnerTeam();
                    boolean isMyNation = worldCupManager.isMyNation(winnerTeam.nationId);
                    initTeam(i, worldCupManager.getFlagOf(winnerTeam.nationId), isMyNation, winnerTeam.locName, KnockoutViewManager.matchViews_1_8);
                }
            }

            scoresHolder.scores2 = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                Match scoreAtPos = worldCupManager.getQuarterScoreAtPos(i);
                if (scoreAtPos != null) {
                    scoresHolder.scores2.add(new Score(scoreAtPos));

                    Team winnerTeam = scoreAtPos.getWinnerTeam();
                    boolean isMyNation = worldCupManager.isMyNation(winnerTeam.nationId);
                    initTeam(i, worldCupManager.getFlagOf(winnerTeam.nationId), isMyNation, winnerTeam.locName, KnockoutViewManager.matchViews_1_4);
                }
            }

            scoresHolder.scores3 = new ArrayList<>();
            // Semi-final winners go to the two champion badges through initFinalTeam rather than
            // into a bracket cell.
            for (int i = 0; i < 2; i++) {
                Match scoreAtPos = worldCupManager.getSemiFinalScoreAtPos(i);
                if (scoreAtPos != null) {
                    scoresHolder.scores3.add(new Score(scoreAtPos));

                    Team winnerTeam = scoreAtPos.getWinnerTeam();
                    boolean isMyNation = worldCupManager.isMyNation(winnerTeam.nationId);
                    initFinalTeam(i, worldCupManager.getFlagOf(winnerTeam.nationId), isMyNation, winnerTeam.locName);
                }
            }

            Match finalScore = worldCupManager.getFinalScore();
            // The final score is attached only once the final exists; otherwise finalScore keeps
            // the ScoresHolder default.
            if (finalScore != null) {
                scoresHolder.finalScore = new Score(finalScore);
            }

            KnockoutViewManager.showLines(drawView, mainView, scoresHolder, 4);
        } else {

            // Lines are drawn from an empty ScoresHolder before the placeholder names are set.
            KnockoutViewManager.showLines(drawView, mainView, scoresHolder, 0);

            for (int i = 0; i < 16; i++) {
                // These names come straight from the manager and are shown without resource lookup
                // or truncation.
                String knockoutTeamName = worldCupManager.getKnockoutTeamWithGroupAtPos(i);
                initEmptyTeam(i, knockoutTeamName);
            }
        }
    }

    private void initFinalTeam(int pos, Drawable drawable, boolean myTeam, String name) {

        // Position 0 fills the first champion badge and name, any other position the second.
        RelativeLayout badgeLayout = mainView.findViewById(pos == 0 ? R.id.champion1badge : R.id.champion2badge);
        TextView nameView = mainView.findViewById(pos == 0 ? R.id.champion1_name : R.id.champion2_name);

        nameView.setText(new ActivityUtils(activity).getStringResourceByName(name));
        if (myTeam) {
            // The player's nation gets PrimaryTextColor; other names keep the layout's color.
            nameView.setTextColor(ActivityUtils.getColor(activity.getResources(), R.color.PrimaryTextColor));
        }

        putTeamImage(badgeLayout, drawable);

        ((ImageView) mainView.findViewById(R.id.vs_image)).setImageResource(R.drawable.vs_circle_mini);
    }

    private void initTeam(int pos, Drawable drawable, boolean myTeam, String name, int[] matchViews) {

        // pos / 2 chooses the cell and pos % 2 the slot: pos 5 goes to matchViews[2], lower slot
        // badge2 and name2.
        ViewGroup frameLayout = mainView.findViewById(matchViews[pos / 2]);

        RelativeLayout badgeLayout;
        TextView nameView;
        if (pos % 2 == 0) {
            badgeLayout = frameLayout.findViewById(R.id.badge1);
            nameView = frameLayout.findViewById(R.id.name1);
        } else {
            badgeLayout = frameLayout.findViewById(R.id.badge2);
            nameView = frameLayout.findViewById(R.id.name2);
        }

        putTeamImage(badgeLayout, drawable);

        String resourceByName = new ActivityUtils(activity).getStringResourceByName(name);
        // Names are cut to three characters; Math.min keeps shorter names whole, so a two-letter
        // name stays two letters instead of throwing.
        resourceByName = resourceByName.substring(0, Math.min(resourceByName.length(), 3));
        nameView.setText(resourceByName);

        changeBackgroundForPlayer(pos, myTeam, matchViews, nameView);
    }

    private void changeBackgroundForPlayer(int pos, boolean myTeam, int[] matchViews, TextView nameView) {
        // Only the player's team changes the cell; no branch resets the background for other
        // teams.
        if (myTeam) {
            mainView.findViewById(matchViews[pos / 2]).setBackgroundResource(R.drawable.tournament_cell_background_my_team);
            nameView.setTextColor(activity.getResources().getColor(R.color.PrimaryTextColor));
        }
    }

    private void showParticle() {

    }

    private void putTeamImage(RelativeLayout badgeLayout, Drawable drawable) {
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageDrawable(drawable);
        // Clearing first keeps one image per badge when the bracket is drawn again.
        badgeLayout.removeAllViews();
        badgeLayout.addView(imageView);
    }

    private void initEmptyTeam(int pos, String name) {
        ViewGroup frameLayout = mainView.findViewById(KnockoutViewManager.matchViews_1_16[pos / 2]);

        TextView nameView;
        if (pos % 2 == 0) {
            nameView = frameLayout.findViewById(R.id.name1);
        } else {
            nameView = frameLayout.findViewById(R.id.name2);
        }
        // Only the name is set; the badge is left as it is.
        nameView.setText(name);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
