/*
 * Shows a 16-team knockout bracket for the host's current tournament and moves the player on to
 * the next match or to the rewards. Setup puts the screen into a waiting state and then defers
 * showDraw. For a completed tournament showDraw draws lines and logos straight from the
 * Tournament. Otherwise it draws an empty first round and starts retrievePlayers, whose callbacks
 * fill first-round slots as players arrive and redraw everything once scores come in. All
 * tournament state and navigation go through TournamentFragmentInterface, set by newInstance, and
 * the retrieval task is cancelled in onPause.
 */
package com.solvenix.dogefut22.tournaments;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class TournamentFragment extends FiveDragonsFragment {

    private Button playButton;
    private ImageView progressIndicator;
    private ImageView myBadge;
    private ImageView nextOpponentBadge;
    private ViewGroup nextMatchInfo;
    private ViewGroup ladderView;
    private TextView upperText;
    private TextView myName;
    private TextView opponentName;

    /**
     * Canvas for the bracket lines, passed to KnockoutViewManager.showLines together with
     * mainView.
     */
    private LinesDrawerView drawView;
    /**
     * Set only by newInstance; every read of tournament data and every navigation goes through it,
     * so the fragment must be created that way before initFragment runs.
     */
    private TournamentFragmentInterface activityInterface;
    /**
     * Assigned only when showDraw starts retrieval for a tournament that is not completed; it
     * stays null otherwise, which onPause checks.
     */
    private FirebaseTournamentDao.RetrievePlayersTask retrievePlayersTask;

    public static TournamentFragment newInstance(TournamentFragmentInterface activityInterface) {
        TournamentFragment fragment = new TournamentFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.tournament_layout_new, parent, false);
    }

    @Override
    protected void initFragment() {
        drawView = (LinesDrawerView) mainView.findViewById(R.id.links_view);
        playButton = (Button) mainView.findViewById(R.id.ok_button);
        playButton.setText(R.string.play);
        progressIndicator = (ImageView) mainView.findViewById(R.id.progress);
        myBadge = (ImageView) mainView.findViewById(R.id.my_badge);
        myName = (TextView) mainView.findViewById(R.id.team1_name);
        opponentName = (TextView) mainView.findViewById(R.id.team2_name);
        nextOpponentBadge = (ImageView) mainView.findViewById(R.id.next_opponent);
        nextMatchInfo = (ViewGroup) mainView.findViewById(R.id.nextMatchInfo);
        ladderView = (ViewGroup) mainView.findViewById(R.id.ladder);

        // Starts in a waiting state with the spinner running and the play button hidden. Only a
        // completed tournament changes this below, and a null tournament keeps it.
        playButton.setVisibility(View.GONE);
        progressIndicator.setVisibility(View.VISIBLE);
        ActivityUtils.startProgressIndicator(progressIndicator);

        upperText = (TextView) mainView.findViewById(R.id.upper_name);
        upperText.setText(R.string.waiting_for_players);

        Tournament tournament = activityInterface.getCurrentTournament();

        if (tournament != null) {

            // For a completed tournament the play button replaces the spinner at once; the match
            // panel appears only when there is a next opponent.
            if (tournament.isCompleted()) {
                ChampionPlayer opponent = tournament.getNextOpponent();

                playButton.setVisibility(View.VISIBLE);
                progressIndicator.setVisibility(View.GONE);

                if (opponent != null) {
                    nextMatchInfo.setVisibility(View.VISIBLE);
                } else {
                    nextMatchInfo.setVisibility(View.GONE);
                }
            } else {
                playButton.setVisibility(View.GONE);
                progressIndicator.setVisibility(View.VISIBLE);
            }
        }

        // Drawing is deferred through initOnGlobalLayout rather than done here; showKonfetti reads
        // the konfetti view's width, which is still 0 before the view has been measured.
        initOnGlobalLayout(() -> showDraw());
    }

    /**
     * Chooses one of two paths on isCompleted: a completed tournament is drawn from data already
     * held, while any other starts a live retrieval and is drawn as callbacks arrive.
     */
    private void showDraw() {
        Tournament tournament = activityInterface.getCurrentTournament();

        if (tournament == null) {
            return;
        }

        if (tournament.isCompleted()) {
            upperText.setText(activityInterface.getTournamentPhase());

            ChampionPlayer opponent = tournament.getNextOpponent();
            if (opponent != null) {
                initShowNextOpponent(activityInterface.getMyTeam(), opponent);
            } else {
                // With no next opponent the run is over: confetti plays only for a winner, but
                // winners and losers alike get the claim-reward button.
                if (tournament.isOurTeamWinner()) {
                    showKonfetti();
                }
                initReceiveRewards();
            }

            // The current round decides how far lines and logos advance; showPlayersLogos fills
            // more rounds as it grows.
            int round = tournament.getCurrentRound();
            ScoresHolder scoresHolder = tournament.getScoresHolder();
            KnockoutViewManager.showLines(drawView, mainView, scoresHolder, round);
            showPlayersLogos(tournament);
        } else {
            final int round = tournament.getCurrentRound();

            playButton.setVisibility(View.GONE);
            progressIndicator.setVisibility(View.VISIBLE);

            ScoresHolder scoresHolder = tournament.getScoresHolder();
            // Round 0 draws only the first-round bracket while results are still unknown.
            KnockoutViewManager.showLines(drawView, mainView, scoresHolder, 0);

            // Callbacks can arrive after the fragment has been detached, so each one checks
            // isAdded before touching any view.
            retrievePlayersTask = activityInterface.retrievePlayers(new FirebaseTournamentDao.RetrievePlayersCallBack() {
                @Override
                public void onAddPlayer(int index, ChampionPlayer player) {
                    if (isAdded()) {
                        // index is a first-round slot from 0 to 15, which initOneTeam maps onto a
                        // match view and a side.
                        initOneTeam(index, player, KnockoutViewManager.matchViews_1_16);
                    }
                }

                @Override
                public void onAddScores(List<Score> scores) {
                    if (isAdded()) {
                        // calcTournament runs first because the phase text and next opponent read
                        // right after it depend on the scores just received.
                        activityInterface.calcTournament(scores);
                        upperText.setText(activityInterface.getTournamentPhase());

                        showPlayersLogos(tournament);

                        ScoresHolder scoresHolder = tournament.getScoresHolder();
                        KnockoutViewManager.showLines(drawView, mainView, scoresHolder, round);
                        showPlayersLogos(tournament);

                        ChampionPlayer opponent = activityInterface.getNextOpponent();
                        // A null opponent leaves the waiting state in place; unlike the completed
                        // path, this callback offers no reward button.
                        if (opponent != null) {
                            initShowNextOpponent(activityInterface.getMyTeam(), opponent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Turns the play button into a claim button and hides the match panel; it is used when a
     * completed tournament has no next opponent.
     */
    private void initReceiveRewards() {
        playButton.setVisibility(View.VISIBLE);
        progressIndicator.setVisibility(View.GONE);
        nextMatchInfo.setVisibility(View.GONE);
        playButton.setText(R.string.claim_reward);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tournament tournament = activityInterface.getCurrentTournament();
                // Winners see the trophy dialog, whose own button leads to rewards; every other
                // result goes straight to rewards.
                if (tournament.isOurTeamWinner()) {
                    showTrophyDialog(tournament.getActiveTournament().trophyImg);
                } else {
                    activityInterface.goToRewards();
                }
                // INVISIBLE rather than GONE stops the button from being pressed a second time
                // while keeping its space in the layout.
                playButton.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Builds the dialog view on demand: the trophy image is loaded through getPngImageFromAsset
     * with the "tournaments" folder and the given name, and the dialog's button goes to rewards
     * and then dismisses the dialog.
     */
    public void showTrophyDialog(String trophy) {
        showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup parent, MyDialogFragment dialogFragment) {
                View answerView = inflater.inflate(R.layout.dialog_new_trophy, parent, false);
                ActivityUtils activityUtils = new ActivityUtils(activity);
                ImageView trophyView = (ImageView) answerView.findViewById(R.id.trophy);
                trophyView.setImageDrawable(activityUtils.getPngImageFromAsset("tournaments", trophy));

                Button button = (Button) answerView.findViewById(R.id.ok_button);
                button.setText(R.string.rewards);
                button.setOnClickListener(view -> {
                    activityInterface.goToRewards();
                    dialogFragment.dismiss();
                });
                return answerView;
            }
        });
    }

    private void showKonfetti() {
        KonfettiView viewKonfetti = (KonfettiView) mainView.findViewById(R.id.viewKonfetti);
        viewKonfetti.build()
                .addColors(Color.parseColor("#eede88"))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f)
                .stream(100, 2500L);
    }

    /**
     * Fills both team badges and names, then sets the play button to start the match simulation.
     */
    private void initShowNextOpponent(ChampionPlayer myTeam, ChampionPlayer opponent) {
        playButton.setVisibility(View.VISIBLE);
        progressIndicator.setVisibility(View.GONE);
        nextMatchInfo.setVisibility(View.VISIBLE);

        myBadge.setImageDrawable(myTeam.logo);
        myName.setText(myTeam.name);
        nextOpponentBadge.setImageDrawable(opponent.logo);
        opponentName.setText(opponent.name);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the click only shows a toast and leaves the screen unchanged;
                // the simulation starts only when a network is available.
                if (!new ActivityUtils(activity).isNetworkAvailable()) {
                    Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                activityInterface.gotoSimulation();
            }
        });
    }

    /**
     * Fills bracket slots round by round: first-round slots 0 to 15 always, 8 further slots when
     * round > 0, 4 when round > 1, and the two finalist badges when round > 2. For example, round
     * 2 fills 16 + 8 + 4 slots and leaves the finalist badges untouched.
     */
    private void showPlayersLogos(Tournament tournament) {
        int round = tournament.getCurrentRound();

        for (int x = 0; x < 16; x++) {
            ChampionPlayer player = tournament.getFirstRoundPlayer(x);
            initOneTeam(x, player, KnockoutViewManager.matchViews_1_16);
        }

        if (round > 0) {
            for (int x = 0; x < 8; x++) {
                ChampionPlayer player = tournament.getQuarterFinalPlayerAt(x);
                initOneTeam(x, player, KnockoutViewManager.matchViews_1_8);
            }
        }

        if (round > 1) {
            for (int x = 0; x < 4; x++) {
                ChampionPlayer player = tournament.getSemiFinalPlayerAt(x);
                initOneTeam(x, player, KnockoutViewManager.matchViews_1_4);
            }
        }

        // Both finalists are read without null checks, so from round 3 on both must be known; the
        // own team's name is recoloured as changeBackgroundForPlayer does in the earlier rounds.
        if (round > 2) {
            ChampionPlayer player1 = tournament.getFinalPlayerAt(0);
            RelativeLayout win1badge = (RelativeLayout) mainView.findViewById(R.id.champion1badge);
            TextView name1 = (TextView) mainView.findViewById(R.id.champion1_name);
            name1.setText(player1.name);
            if (player1.myTeam) {
                name1.setTextColor(ActivityUtils.getColor(activity.getResources(), R.color.PrimaryTextColor));
            }
            putTeamImage(win1badge, player1);

            ChampionPlayer player2 = tournament.getFinalPlayerAt(1);
            RelativeLayout win2badge = (RelativeLayout) mainView.findViewById(R.id.champion2badge);
            TextView name2 = (TextView) mainView.findViewById(R.id.champion2_name);
            name2.setText(player2.name);
            if (player2.myTeam) {
                name2.setTextColor(ActivityUtils.getColor(activity.getResources(), R.color.PrimaryTextColor));
            }
            putTeamImage(win2badge, player2);

            ImageView vsImage = (ImageView) mainView.findViewById(R.id.vs_image);
            // The small vs image is set only once both finalists are shown.
            vsImage.setImageResource(R.drawable.vs_circle_mini);
        }
    }

    // Each match view holds two teams: even indices go to the first slot, odd to the second.
    private void initOneTeam(int x, ChampionPlayer player, int[] matchViews) {
        // x / 2 picks the match view, so slot 4 becomes the first team of match view 2 and slot 5
        // its second.
        ViewGroup matchView = (ViewGroup) mainView.findViewById(matchViews[x / 2]);
        RelativeLayout badge;
        TextView name;
        if (x % 2 == 0) {
            badge = (RelativeLayout) matchView.findViewById(R.id.badge1);
            name = (TextView) matchView.findViewById(R.id.name1);
        } else {
            badge = (RelativeLayout) matchView.findViewById(R.id.badge2);
            name = (TextView) matchView.findViewById(R.id.name2);
        }
        putTeamImage(badge, player);
        // Names are cut to at most 3 characters, so "Doge" shows as "Dog". A slot whose player is
        // not known yet (null) gets no name, beside putTeamImage's placeholder bar.
        name.setText(player != null ? player.name.substring(0, Math.min(player.name.length(), 3)) : "");
        // Only the own team changes the cell; other slots keep whatever background and text colour
        // they already have.
        changeBackgroundForPlayer(x, player, matchViews, name);
    }

    /**
     * Recolours the whole match cell rather than one side, so any match that contains the own team
     * is highlighted as a unit; null and other players are left as they are.
     */
    private void changeBackgroundForPlayer(int x, ChampionPlayer player, int[] matchViews, TextView name) {
        if (player != null && player.myTeam) {
            int matchViewsIndex = x / 2;
            View matchView = mainView.findViewById(matchViews[matchViewsIndex]);
            matchView.setBackgroundResource(R.drawable.tournament_cell_background_my_team);
            name.setTextColor(activity.getResources().getColor(R.color.PrimaryTextColor));
        }
    }

    /**
     * A known player replaces the badge contents with a full-size logo, while an unknown one gets
     * an indeterminate horizontal progress bar as a placeholder.
     */
    private void putTeamImage(RelativeLayout badge, ChampionPlayer player) {
        if (player != null) {
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
            imageView.setImageDrawable(player.logo);
            // Clearing first keeps a single logo per badge however often the bracket is redrawn,
            // and removes any placeholder bar.
            badge.removeAllViews();
            badge.addView(imageView);
        } else {
            ProgressBar progressBar = new
                    ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(true);
            progressBar.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));

            badge.addView(progressBar);
        }
    }

    @Override
    public void onPause() {
        // Asks the retrieval task to stop when the fragment leaves the foreground; the task is
        // null when showDraw took the completed path or has not run yet.
        if (retrievePlayersTask != null) {
            retrievePlayersTask.cancelWork();
        }
        super.onPause();
    }

    /**
     * Host contract: the fragment keeps no tournament state of its own and reads it back through
     * these methods after each change.
     */
    public interface TournamentFragmentInterface {
        void calcTournament(List<Score> scores);

        FirebaseTournamentDao.RetrievePlayersTask retrievePlayers(FirebaseTournamentDao.RetrievePlayersCallBack callBack);

        Tournament getCurrentTournament();

        String getTournamentPhase();

        ChampionPlayer getMyTeam();

        ChampionPlayer getNextOpponent();

        void gotoSimulation();

        void goToRewards();
    }
}
