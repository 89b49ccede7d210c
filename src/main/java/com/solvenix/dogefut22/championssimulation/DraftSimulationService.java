/*
 * Records the result of a draft match, unlocks Champions after a win on the fourth played match,
 * and opens the match presenter. playDraftMatch takes a finished MatchSimulationResult;
 * simulateBotMatch first produces one against a bot squad. The draft state service is where both
 * methods meet: they set the bot flag there, and the score and played-match count are read back
 * from it.
 */
package com.solvenix.dogefut22.championssimulation;

import android.util.Log;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateServiceDraft;
import com.solvenix.dogefut22.match.MatchSimulation;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.seasonsobjectives.events.MatchType;
import com.solvenix.dogefut22.simulation.SimulationMatchPresenter;
import com.solvenix.dogefut22.simulation.SimulatorSquadFromBuilder;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.MatchSimulator;

public class DraftSimulationService {

    public static void playDraftMatch(MainActivity mainActivity, TeamSquad teamSquad1, TeamSquad teamSquad2, MatchSimulationResult result, boolean isBot) {
        StateServiceDraft stateServiceDraft = mainActivity.getAppManager().getStateManager().getStateServiceDraft();
        stateServiceDraft.setBotDraft(isBot);
        // The played-match count is read after addScore, so it reflects the state once this result
        // has been recorded.
        stateServiceDraft.addScore(result.goals1, result.goals2);
        int playedMatches = stateServiceDraft.getPlayedMatches();
        boolean myWin = result.goals1 > result.goals2;
        // A win on the fourth played match unlocks Champions at once, as well as in the finish
        // listener below, so the unlock does not wait for the presenter's callback.
        if (myWin && playedMatches == 4) {
            mainActivity.getAppManager().getStateManager().getStateServiceFutChampions().setChampionsLocked(false);
        }
        EventManager.addMatchEvent(mainActivity, teamSquad1.squadBuilder, isBot ? MatchType.DRAFT_OFFLINE : MatchType.DRAFT_ONLINE, result);
        // The match is shown only for wins on played matches 1 or 3. A win on match 2 or 4, or any
        // loss, skips straight to the result.
        boolean showSimulation = (playedMatches == 1 || playedMatches == 3) && myWin;
        SimulationMatchPresenter simulationMatchPresenter = new SimulationMatchPresenter(mainActivity
                , new MatchSimulation(teamSquad1, teamSquad2), result, showSimulation, mainActivity.getString(R.string.draft_match, playedMatches));
        if (playedMatches == 4 && myWin) {
            // Runs when the presenter finishes the match. It logs the draft-winner event and
            // notifies EventService, with isBot choosing between the offline and online variants.
            simulationMatchPresenter.setOnFinishMatchListener(new SimulationMatchPresenter.OnFinishMatchListener() {
                @Override
                public void onFinishMatch(MatchSimulationResult result) {
                    Log.i("smok", "Unlock draft winner");
                    mainActivity.getAppManager().getStateManager().getStateServiceFutChampions().setChampionsLocked(false);
                    EventManager.addDraftWinnerEvent(mainActivity, isBot);
                    EventService eventService = new EventService(mainActivity);
                    eventService.onDraftWon(isBot);
                }
            });
        }
        mainActivity.gotoPresenter(simulationMatchPresenter);
    }

    public static void simulateBotMatch(MainActivity mainActivity, TeamSquad teamSquad1, TeamSquad teamSquad2) {
        AppManager appManager = mainActivity.getAppManager();
        appManager.getStateManager().getStateServiceDraft().setBotDraft(true);
        SimulatorSquadFromBuilder squad1 = new SimulatorSquadFromBuilder(appManager, teamSquad1.squadBuilder);
        SimulatorSquadFromBuilder squad2 = new SimulatorSquadFromBuilder(appManager, teamSquad2.squadBuilder);
        // The seed comes from the activity's shared Random, so repeated bot matches between the
        // same squads can end differently.
        MatchSimulationResult result = new MatchSimulator(squad1
                , squad2, mainActivity.rand.nextInt(), teamSquad1.teamName, teamSquad2.teamName).simulate(false);
        // isBot is passed as true, so the event is recorded as DRAFT_OFFLINE.
        DraftSimulationService.playDraftMatch(mainActivity, teamSquad1, teamSquad2, result, true);
    }
}
