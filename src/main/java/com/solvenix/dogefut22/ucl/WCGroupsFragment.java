/*
 * Renders one World Cup group as a standings table of four team rows and a grid of six match
 * cells, filled from the Group that an ActivityInterface supplies. setActivityInterface must run
 * before initFragment, which creates the shared ActivityUtils and then calls showGroup. showGroup
 * fills the table rows and hands off to showGroupMatches, which routes each Match through
 * showMatch to intiMatchView. Tapping a score opens showMatchDialog with that match's goal list.
 */
package com.solvenix.dogefut22.ucl;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class WCGroupsFragment extends FiveDragonsFragment {

    /**
     * Supplies group data, flags and the player's team id. It is set by setActivityInterface and
     * read by showGroup and showMatchDialog, so it must be set before initFragment runs.
     */
    private ActivityInterface activityInterface;
    /**
     * Row view ids in standings order; the generated table must have no more than four entries or
     * showGroup indexes past the end of this array.
     */
    private static int[] teamViews = {R.id.team_1, R.id.team_2, R.id.team_3, R.id.team_4};
    /**
     * Six match cell ids, reused for whichever round is shown.
     */
    private static int[] matches = {R.id.match_1, R.id.match_2, R.id.match_3, R.id.match_4,
            R.id.match_5, R.id.match_6,};
    private int groupNum;
    /**
     * Chooses which half of the twelve match numbers is drawn: false shows matches 0 to 5, true
     * shows 6 to 11.
     */
    private boolean showSecondRound = false;
    private ActivityUtils activityUtils;

    public void setActivityInterface(ActivityInterface activityInterface, int groupNum) {
        this.activityInterface = activityInterface;
        this.groupNum = groupNum;
    }

    public static interface ActivityInterface {
        Group getGroup(int groupNum);

        Drawable getFlagOf(int nationId);

        int getMyGroupNum();

        int getMyTeamId();
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.wc_groups_layout, container, false);
    }

    @Override
    protected void initFragment() {
        Log.i("smok", "Init fragment" + groupNum);
        activityUtils = new ActivityUtils(activity);
        showGroup(groupNum);
    }

    private void showGroup(int groupNum) {
        this.groupNum = groupNum;
        Group group = activityInterface.getGroup(groupNum);

        // num is read after its increment, so the first table row lands in teamViews[0] and is
        // labelled place 1, the second in teamViews[1] as place 2, and so on.
        int num = 0;
        for (TableTeam tableTeam : group.generateTable()) {
            Drawable pngFlagNationId = activityUtils.getPngFlagNationId(tableTeam.team.nationId);
            ViewGroup viewById = mainView.findViewById(teamViews[num++]);

            intiTeamView(viewById, pngFlagNationId, num,
                    tableTeam.team.locName,
                    tableTeam.goalsScored,
                    tableTeam.goalsLost,
                    tableTeam.points);
        }

        showGroupMatches(group);
    }

    private void showGroupMatches(Group group) {

        if (!showSecondRound) {
            //first round
            for (int i = 0; i < 6; i++) {
                Match match = group.getMatchByNum(i);
                showMatch(match, i);
            }
        } else {
            //second round
            for (int i = 6; i < 12; i++) {
                Match match = group.getMatchByNum(i);
                showMatch(match, i - 6);
            }
        }
    }

    private void showMatch(Match match, int viewId) {
        ViewGroup match1 = mainView.findViewById(matches[viewId]);

        // Flags for the cells come from ActivityUtils, while the dialog takes them from
        // activityInterface.getFlagOf.
        Drawable team1Pic = activityUtils.getPngFlagNationId(match.getTeam1().nationId);
        Drawable team2Pic = activityUtils.getPngFlagNationId(match.getTeam2().nationId);

        intiMatchView(match, match1, match.wasPlayed(), match.getDate(), team1Pic, team2Pic,
                match.getGoals1(), match.getGoals2(),
                match.getTeam1().locName, match.getTeam2().locName);
    }


    private void intiTeamView(ViewGroup viewById,
                              Drawable flagDrawable,
                              int place, String name,
                              int goalsScored,
                              int goalsLost,
                              int points) {
        // A local ActivityUtils from getActivity() resolves the team name as a string resource.
        // Goal difference gets a leading plus only when positive: 5 scored and 2 lost shows +3, 1
        // and 4 shows -3 from the integer itself, and equal goals show 0 with no sign.
        ActivityUtils activityUtils = new ActivityUtils(getActivity());

        ((TextView) viewById.findViewById(R.id.place)).setText(String.valueOf(place));
        ((TextView) viewById.findViewById(R.id.name)).setText(activityUtils.getStringResourceId(name));
        ((TextView) viewById.findViewById(R.id.gf)).setText(String.valueOf(goalsScored));
        ((TextView) viewById.findViewById(R.id.ga)).setText(String.valueOf(goalsLost));
        ((TextView) viewById.findViewById(R.id.gd)).setText((goalsScored > goalsLost ? "+" : "") + (goalsScored - goalsLost));
        ((TextView) viewById.findViewById(R.id.pts)).setText(String.valueOf(points));
        viewById.findViewById(R.id.flag).setBackground(flagDrawable);
    }

    private void intiMatchView(Match match, ViewGroup viewById, boolean wasPlayed,
                               int date,
                               Drawable team1Drawable,
                               Drawable team2Drawable,
                               int goals1,
                               int goals2,
                               String name1,
                               String name2
    ) {
        ActivityUtils activityUtils = new ActivityUtils(getActivity());

        viewById.findViewById(R.id.flag).setBackground(team1Drawable);
        viewById.findViewById(R.id.flag_2).setBackground(team2Drawable);
        ((TextView) viewById.findViewById(R.id.name)).setText(activityUtils.getStringResourceId(name1));
        ((TextView) viewById.findViewById(R.id.name_2)).setText(activityUtils.getStringResourceId(name2));

        TextView scoreView = viewById.findViewById(R.id.score);
        // Unplayed matches show "-:-" instead of the stored goals; the click listener is attached
        // either way.
        if (wasPlayed) {
            scoreView.setText(goals1 + ":" + goals2);
        } else {
            scoreView.setText("-:-");
        }
        scoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this match, so each cell opens the dialog for the match it
                // was drawn with.
                showMatchDialog(match);
            }
        });
    }

    private AlertDialog showMatchDialog(Match match) {
        View view = inflater.inflate(R.layout.match_info, null);

        View team1View = view.findViewById(R.id.flag1);
        View team2View = view.findViewById(R.id.flag2);

        TextView textView = view.findViewById(R.id.score_view);
        // The dialog's score text is set from the goals whether or not the match was played.
        textView.setText(match.getGoals1() + ":" + match.getGoals2());

        team1View.setBackground(activityInterface.getFlagOf(match.getTeam1().nationId));
        team2View.setBackground(activityInterface.getFlagOf(match.getTeam2().nationId));

        List<Goal> goalScorers = match.getGoalScorers();
        // A match with no recorded scorers gets an empty list, so the adapter always receives a
        // list.
        if (goalScorers == null) {
            goalScorers = new ArrayList<>();
        }

        // clubVersion is true only when the second team's nation id equals the player's team id
        // from activityInterface; it is passed on to MatchGoalsAdapter.
        boolean clubVersion = match.getTeam2().nationId == activityInterface.getMyTeamId();

        MatchGoalsAdapter matchGoalsAdapter = new MatchGoalsAdapter(clubVersion, goalScorers, (MainActivity) activity, inflater);

        ListView goalsList = view.findViewById(R.id.match_goals);
        goalsList.setAdapter(matchGoalsAdapter);

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setView(view);
        setStdDialogAnimation(alertDialog);
        alertDialog.show();

        // The click listener that opens the dialog does not use this return value.
        return alertDialog;
    }

}
