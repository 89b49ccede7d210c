/*
 * Runs one World Cup match between the player's squad and an opponent, played either against a bot
 * or against a remote player through PenaltyMatchService. The constructor fixes six sorted goal
 * minutes and a MatchSimulation. prepareToStart then runs the start callback at once for a bot, or
 * only after onConnected for online play, which also redraws the minutes and picks the first
 * shooter from the connection seed. During the shootout the player's own shots and saves are
 * forwarded to the room, while opponent moves come from random draws for a bot or from remote
 * callbacks, and both are passed to the view. onFinishMatch stores the score and reports a match
 * event.
 */
package com.solvenix.dogefut22.ucl.simulation;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.match.MatchSimulation;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.seasonsobjectives.events.MatchType;
import com.solvenix.dogefut22.simulation.PenaltyMatchService;
import com.solvenix.dogefut22.simulation.SimulatorSquadFromBuilder;
import com.solvenix.dogefut22.simulation.engine.MatchEvent;
import com.solvenix.dogefut22.simulation.engine.MatchEventType;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.MatchSimulator;
import com.solvenix.dogefut22.simulation.engine.OneMatchMinute;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayer;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.ucl.Goal;
import com.solvenix.dogefut22.ucl.ScoresManager;
import com.solvenix.dogefut22.ucl.ScoresSerializerImpl;
import com.solvenix.dogefut22.ucl.WCGroupsPresenter;
import com.solvenix.dogefut22.ucl.WCKnockOutPresenter;
import com.solvenix.dogefut22.ucl.WorldCupManager;
import com.solvenix.dogefut22.ucl.WorldCupMenuPresenter;
import com.solvenix.dogefut22.utils.FixedSecureRandom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Serves as the presenter on the navigation stack, as the fragment's callback interface, and as
 * the receiver of remote shootout messages.
 */
public class WCSimulationMatchPresenter implements StackablePresenter, WCSimulationMatchFragment.SimulationMatchFragmentInterface, PenaltyMatchRemoteMessageReceiver {
    private AppManager appManager;
    private SimulationMatchView simulationMatchView;
    private MainActivity mainActivity;
    private TeamSquad myTeamSquad;
    private TeamSquad opponentSquad;
    /**
     * Returned by isAllowDraw and otherwise only kept for the fragment.
     */
    private boolean allowDraw;
    /**
     * Six distinct goal minutes in ascending order, which getNextMinute reads by index.
     */
    private List<Integer> minutesList;

    private MatchSimulation matchSimulation;
    /**
     * Null in bot matches. Once crateRoom runs it holds the same object as onlineMatchService, and
     * the null checks on this field are what keep bot matches from sending anything.
     */
    private PenaltyMatchModel matchModelGoogleGames;
    private PenaltyMatchService onlineMatchService;
    /**
     * Start callback kept from prepareToStart, so that onConnected can run it later for online
     * matches.
     */
    private Runnable onMatchStats;
    /**
     * Set only by the remote disconnect callback and read by the fragment through isOpponentLeft.
     */
    private boolean opponentLeft;
    private boolean botMatch;
    /**
     * Meaningful only online; isFirstShootMy ignores it for bot matches.
     */
    private boolean amIFirst;

    public WCSimulationMatchPresenter(MainActivity mainActivity, TeamSquad myTeamSquad, TeamSquad opponentSquad, boolean allowDraw, boolean botMatch) {
        this.allowDraw = allowDraw;
        this.mainActivity = mainActivity;
        this.myTeamSquad = myTeamSquad;
        this.opponentSquad = opponentSquad;
        this.appManager = mainActivity.getAppManager();
        this.botMatch = botMatch;
        // These minutes come from the activity's generator and are used as they stand in bot
        // matches; onConnected replaces them for online play.
        minutesList = getMinutesList(mainActivity.rand);
        matchSimulation = new MatchSimulation(myTeamSquad, opponentSquad);
    }

    /**
     * Keeps drawing minutes into a set until it holds six distinct values, so repeated draws are
     * dropped, then sorts them ascending. ScoresManager.getRandomMinute has to be able to produce
     * at least six different minutes, or the loop never ends.
     */
    private List<Integer> getMinutesList(Random rand) {
        Set<Integer> s = new HashSet<>();
        do {
            int minute = ScoresManager.getRandomMinute(rand);
            s.add(minute);
        } while (s.size() < 6);

        List<Integer> list = new ArrayList<>();
        list.addAll(s);
        Collections.sort(list);
        return list;
    }

    @Override
    public void prepareToStart(Fragment fragment, Runnable onMatchStats) {
        this.onMatchStats = onMatchStats;
        // A bot match starts at once, while an online match waits for the room and starts in
        // onConnected.
        if(botMatch) {
            onMatchStats.run();
        } else {
            crateRoom();
        }
    }

    /**
     * Builds the online service with this presenter as its message receiver and asks it to create
     * a room; the result arrives later through onConnected.
     */
    private void crateRoom () {
        this.onlineMatchService = new PenaltyMatchService(this.mainActivity, this);
        this.matchModelGoogleGames = onlineMatchService;
        this.onlineMatchService.createRoom();
    }

    @Override
    public void onConnected(String playerId, PlayedPlayer firstPlayer, int seed) {
        // The player shoots first when being player "1" matches an even seed. For example, seed 7
        // with id "2" gives false == false, which is true, and seed 7 with id "1" gives true ==
        // false, which is false.
        amIFirst = ("1".equals(playerId)) == (seed % 2 == 0);
        Log.i("smok", "amIFirst: " + amIFirst);
        // Redraws the minutes from a generator built from the seed, so they depend on that seed
        // rather than on the activity's generator.
        minutesList = getMinutesList(new FixedSecureRandom(seed));
        onMatchStats.run();
    }

    @Override
    public void secondPlayerDisconnectedFromRoom() {
        opponentLeft = true;
    }

    @Override
    public void onStop() {
        // Only online matches have a room to leave.
        if(matchModelGoogleGames != null) {
            matchModelGoogleGames.leaveGameRoom();
        }
    }

    @Override
    public MatchSimulation getMatchSimulation() {
        return matchSimulation;
    }

    @Override
    public void onFinishMatch(int goals1, int goals2, List<Goal> list, int extraGoals1, int extraGoals2) {
        WorldCupManager worldCupManager = mainActivity.getWorldCupManager();
        worldCupManager.addScore(goals1, goals2, list, extraGoals1, extraGoals2);
        worldCupManager.amIChampion();
        MatchSimulationResult matchSimulationResult = getMatchSimulationResult(goals1, goals2, list, extraGoals1, extraGoals2);
        EventManager.addMatchEvent(mainActivity, myTeamSquad.squadBuilder,
                botMatch ? MatchType.UCL_OFFLINE : MatchType.UCL_ONLINE, matchSimulationResult);
    }

    /**
     * The totals fold extra goals into the regular ones; for example goals 1 and 2 with extra
     * goals 1 and 0 give 2 to 2. Each Goal becomes its own OneMatchMinute holding one GOAL event,
     * with the scorer looked up by card id and converted to an SBCard. Goals that share a minute
     * still produce separate entries.
     */
    private MatchSimulationResult getMatchSimulationResult(int goals1, int goals2, List<Goal> list, int extraGoals1, int extraGoals2) {
        MatchSimulationResult result = new MatchSimulationResult();
        result.goals1 = goals1 + extraGoals1;
        result.goals2 = goals2 + extraGoals2;

        List<OneMatchMinute> minuteList = new ArrayList<>();
        result.list = minuteList;

        for(Goal goal : list) {
            OneMatchMinute m = new OneMatchMinute();
            m.minute = goal.minute;
            m.matchEvents = new ArrayList<>();
            MatchEvent matchEvent = new MatchEvent(MatchEventType.GOAL);
            matchEvent.forFirstTeam = goal.forFirstTeam;
            Card card = appManager.getCardDao().findById(goal.scorerCardId);
            matchEvent.player = cardToSBCard(card);
            m.matchEvents.add(matchEvent);
            minuteList.add(m);
        }

        return result;
    }

    @Override
    public Card getPossibleScorerCard(boolean myTeam) {
        TeamSquad teamSquad = myTeam ? myTeamSquad : opponentSquad;
        SquadBuilder squadBuilder = teamSquad.squadBuilder;
        SimulatorSquadFromBuilder simulatorSquadFromBuilder = new SimulatorSquadFromBuilder(mainActivity.getAppManager(), squadBuilder);

        Card card = appManager.getCardDao().findById(MatchSimulator.getScorer(simulatorSquadFromBuilder, mainActivity.rand).getCardId());

        return card;
    }

    @Override
    public Card getPossibleScorerCardForPenalty(boolean myTeam, int penaltyNo) {
        TeamSquad teamSquad = myTeam ? myTeamSquad : opponentSquad;
        SquadBuilder squadBuilder = teamSquad.squadBuilder;
        SimulatorSquadFromBuilder simulatorSquadFromBuilder = new SimulatorSquadFromBuilder(mainActivity.getAppManager(), squadBuilder);

        Card card = appManager.getCardDao().findById(MatchSimulator.getScorerForPenalty(simulatorSquadFromBuilder, penaltyNo).getCardId());

        return card;
    }

    @Override
    public Card getGoalkeeperCard(boolean myTeam) {
        TeamSquad teamSquad = myTeam ? myTeamSquad : opponentSquad;
        SquadBuilder squadBuilder = teamSquad.squadBuilder;

        // Takes the card at builder slot 10 as the goalkeeper.
        Card card = appManager.getCardDao().findById(squadBuilder.getCardAt(10).getCardId());

        return card;
    }

    @Override
    public SBCard cardToSBCard(Card card) {
        return CardUtils.cardToSBCard(mainActivity.getAppManager().getCardService(), card);
    }

    @Override
    public boolean isAllowDraw() {
        return allowDraw;
    }

    @Override
    public void onStartNextChance(int currentChance, int maxValue, boolean isSave) {
        if(botMatch) {
            int randomShot = mainActivity.rand.nextInt(maxValue) + 1;
            if(isSave) {
                simulationMatchView.opponentSave(currentChance, randomShot);
            } else {
                simulationMatchView.opponentShoot(currentChance, randomShot);
            }
        }
    }

    @Override
    public boolean isFirstShootMy() {
        // Against a bot the player always shoots first.
        if(botMatch) {
            return true;
        }
        return amIFirst;
    }

    @Override
    public void afterMyShoot(int currentChance, int shot) {
        Log.i("smok", "my shoot: " + shot);
        // Null in bot matches, so nothing is sent there; the same holds in afterMySave.
        if(matchModelGoogleGames != null) {
            matchModelGoogleGames.sendShoot(currentChance, shot);
        }
    }

    @Override
    public void afterMySave(int currentChance, int shot) {
        Log.i("smok", "my save: " + shot);
        if(matchModelGoogleGames != null) {
            matchModelGoogleGames.sendSave(currentChance, shot);
        }
    }

    @Override
    public boolean isOpponentLeft() {
        return opponentLeft;
    }

    @Override
    public boolean isBotMatch() {
        return botMatch;
    }

    @Override
    public int getNextMinute(int no) {
        // no must be between 0 and 5, since the list holds exactly six minutes; any other index
        // throws IndexOutOfBoundsException.
        return minutesList.get(no);
    }

    @Override
    public Fragment createFragment() {
        WCSimulationMatchFragment simulationMatchFragment = WCSimulationMatchFragment.newInstance(this);
        // Keeps the fragment as the view, which the opponent and progress callbacks later call
        // into; they must not arrive before this runs.
        this.simulationMatchView = simulationMatchFragment;
        return simulationMatchFragment;
    }

    @Override
    public boolean onBackPressed() {
        if(shouldConfirmExit()) {
            showConfirmationDialog();
        } else {
            mainActivity.popPresenter();
            WorldCupManager worldCupManager = mainActivity.getWorldCupManager();
            if(worldCupManager.isGroupStageFinished()) {
                mainActivity.replacePresenter(new WCKnockOutPresenter(mainActivity));
            } else {
                mainActivity.replacePresenter(new WCGroupsPresenter(mainActivity));
            }
        }
        return true;
    }

    private void showConfirmationDialog() {
    }

    /**
     * Clears the aborted marker, records a 0 to 3 result with no goals, and returns to the World
     * Cup menu.
     */
    private void exitMatch() {
        new ScoresSerializerImpl(mainActivity).removeAborted();
        mainActivity.getWorldCupManager().addScore(0, 3, new ArrayList<Goal>(), 0, 0);
        mainActivity.replacePresenter(new WorldCupMenuPresenter(mainActivity));
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    public boolean shouldConfirmExit() {
        // True while the score serializer holds an aborted match.
        return new ScoresSerializerImpl(mainActivity).isAborted();
    }

    @Override
    public void opponentSave(int chance, int shot) {
        Log.i("obibok", "opponent Save received: " + shot);
        simulationMatchView.opponentSave(chance, shot);
    }

    @Override
    public void opponentShoot(int chance, int shot) {
        Log.i("obibok", "opponent Shoot received: " + shot);
        simulationMatchView.opponentShoot(chance, shot);
    }

    @Override
    public void onProgress(String s) {
        Log.i("smok", "On progress penalties" + s);
        simulationMatchView.onProgress(s);
    }
}
