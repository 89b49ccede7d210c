/*
 * Screen where the user picks a nation and then a game mode. Eight group views, each with four
 * team cells, take their nation ids and flags from ScoresManager.groups. Tapping a cell records
 * its id and moves one shared accent bar to it. The single-player and multiplayer buttons pass the
 * chosen id and mode to the presenter, or show a toast while no team is chosen.
 */
package com.solvenix.dogefut22.ucl;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class WCChooseTeamFragment extends FiveDragonsFragment {
    private ActivityInterface activityInterface;
    /**
     * Accent bar ids inside a group view, indexed by the team's position in that group.
     */
    private static final int[] accent_bars = {R.id.accent_bar1, R.id.accent_bar2, R.id.accent_bar3, R.id.accent_bar4};
    private View lastSelectedView;
    /**
     * -1 means no team has been chosen yet; both buttons check for it.
     */
    private int teamId = -1;

    /**
     * Indexed the same way as the rows of ScoresManager.groups, from group A to H.
     */
    private static int[] groupViews = new int[]{R.id.group_A, R.id.group_B,
            R.id.group_C, R.id.group_D, R.id.group_E, R.id.group_F, R.id.group_G, R.id.group_H};
    private static int[] teamViews = new int[]{R.id.team_1, R.id.team_2, R.id.team_3, R.id.team_4};
    private ActivityUtils activityUtils;

    /**
     * The argument is the presenter, which also serves as the fragment's interface.
     */
    public static Fragment newInstance(WCChooseTeamPresenter fragment) {
        Fragment f = new WCChooseTeamFragment();
        ((WCChooseTeamFragment) f).activityInterface = fragment;
        return f;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_wc_choose_nation_layout, container, false);
    }

    @Override
    protected void initFragment() {
        activityUtils = new ActivityUtils(activity);
        if (activityInterface == null) {
            return;
        }

        View singlePlayerButton = mainView.findViewById(R.id.single_player_button);
        View multiplayerButton = mainView.findViewById(R.id.multiplayer_button);

        singlePlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking with no team chosen only shows the choose-team toast.
                if (teamId != -1)
                    activityInterface.gotoMenu(teamId, true);
                else
                    showChooseTeam();
            }
        });

        multiplayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (teamId != -1)
                activityInterface.gotoMenu(teamId, false);
                else
                    showChooseTeam();
            }
        });

        // Cell (i, j) shows and selects nation ScoresManager.groups[i][j], so that table needs at
        // least 8 rows of 4 entries each.
        for (int i = 0; i < groupViews.length; i++) {
            final View groupView = mainView.findViewById(groupViews[i]);
            for (int j = 0; j < teamViews.length; j++) {
                final View teamView = groupView.findViewById(teamViews[j]);
                final int chosenTeamId = ScoresManager.groups[i][j];
                teamView.setBackground(getFlagDrawable(chosenTeamId));
                // The position is copied into a final variable so the click listener can pick the
                // matching accent bar.
                final int index = j;
                teamView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // lastSelectedView is shared by all groups, so at most one accent bar is
                        // visible; for example, tapping team_3 in group B hides the previous bar
                        // and shows accent_bar3 in B.
                        teamId = chosenTeamId;
                        if (lastSelectedView != null)
                            lastSelectedView.setVisibility(View.INVISIBLE);
                        lastSelectedView = groupView.findViewById(accent_bars[index]);
                        lastSelectedView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

    }

    private void showChooseTeam() {
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.choose_your_team), Toast.LENGTH_SHORT).show();
    }

    public Drawable getFlagDrawable(int nationId) {
        return activityUtils.getPngFlagNationId(nationId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public interface ActivityInterface {
        void gotoMenu(int teamId, boolean singlePlayer);
    }
}
