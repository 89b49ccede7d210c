/*
 * Squad screen for Champions, built on SquadWithBenchPresenter with a challenge coded by
 * FUT_CHAMPIONS_PREFIX that requires any players, healthy players and no suspensions. Every match
 * start needs Google Play Games sign-in. A bot match is simulated on the spot against a random
 * club side, and the result is recorded in the career service, the shared Champions counters,
 * player stats and events before the match screen opens. An online match clears the bot flag and
 * opens opponent search instead. FutChampionsNewPresenter later reads the counters written here
 * when the run ends.
 */
package com.solvenix.dogefut22.championssimulation;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.PlayerStatsService;
import com.solvenix.dogefut22.app.SerializedCustomKit;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.app.StateServiceFutChampions;
import com.solvenix.dogefut22.career.CareerService;
import com.solvenix.dogefut22.career.FutChampionsHealthyRequirements;
import com.solvenix.dogefut22.career.FutChampionsNoSuspensionRequirements;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.match.MatchSimulation;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.sbc.FutAnyPlayersRequirement;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.seasonsobjectives.events.MatchType;
import com.solvenix.dogefut22.simulation.SimulationMatchPresenter;
import com.solvenix.dogefut22.simulation.SimulatorSquadFromBuilder;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.MatchSimulator;
import com.solvenix.dogefut22.squadbuilder.ClubSquadFinder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFactory;
import com.solvenix.dogefut22.squadbuilder.SquadWithBenchPresenter;

import java.util.ArrayList;

public class FutChampionsNewSquadPresenter extends SquadWithBenchPresenter implements StackablePresenter, FutChampionsSquadFragment.FutChampionsSquadFragmentInterface {

    private MainActivity mainActivity;
    private StateServiceFutChampions stateServiceFutChampions;
    /**
     * In this file, used as the challenge code and as the CareerService prefix for Champions
     * matches.
     */
    public static final String FUT_CHAMPIONS_PREFIX = "fut";

    @Override
    public boolean getUseCardId() {
        return false;
    }

    public FutChampionsNewSquadPresenter(MainActivity mainActivity) {
        // getSBCChallenge must be static because it runs before super returns, when no instance
        // field is set yet.
        super(mainActivity, getSBCChallenge());
        this.mainActivity = mainActivity;
        this.stateServiceFutChampions = mainActivity.getAppManager().getStateManager().getStateServiceFutChampions();
    }

    @Override
    public Fragment createFragment() {
        return FutChampionsSquadFragment.newInstance(this);
    }

    @Override
    public boolean gotoFutChampionsMatch(boolean withBot) {
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }
        if (withBot) {
            // The bot flag is stored before simulating, so a later finish follows the bot path and
            // uses the local counts.
            stateServiceFutChampions.setBotMatch(true);
            TeamSquad activeSquad = getSquad();
            TeamSquad opponentSquad = getRandomSquad();

            SimulatorSquadFromBuilder squad1 = new SimulatorSquadFromBuilder(appManager, activeSquad.squadBuilder);
            SimulatorSquadFromBuilder squad2 = new SimulatorSquadFromBuilder(appManager, opponentSquad.squadBuilder);
            // A fresh seed from mainActivity.rand makes each simulated match differ; squad 1 is
            // always the player's side.
            MatchSimulationResult result = new MatchSimulator(squad1, squad2, mainActivity.rand.nextInt(), activeSquad.teamName, opponentSquad.teamName).simulate(false);
            new CareerService(mainActivity, FUT_CHAMPIONS_PREFIX).addFutChampionMatch(result);

            // This local variable shadows the field and fetches the state service again through
            // appManager.
            StateServiceFutChampions stateServiceFutChampions = appManager.getStateManager().getStateServiceFutChampions();

            int menuTextId = R.string.match_name_fut_champions;
            int form;
            // Only a strict win counts as a win, so a draw adds a loss. Form gets 3 for a win and
            // 1 otherwise, folded in through EloUtils.addMatchToForm.
            if (result.goals1 > result.goals2) {
                form = 3;
                stateServiceFutChampions.setWins(stateServiceFutChampions.getWins() + 1);
            } else {
                form = 1;
                stateServiceFutChampions.setLoses(stateServiceFutChampions.getLoses() + 1);
            }
            stateServiceFutChampions.setForm(EloUtils.addMatchToForm(stateServiceFutChampions.getForm(), form));
            // A 2-3 loss lowers diff by 1 and raises scored by 2; FutChampionsNewPresenter
            // rebuilds conceded as scored minus diff.
            stateServiceFutChampions.setDiff(stateServiceFutChampions.getDiff() + result.goals1 - result.goals2);
            stateServiceFutChampions.setScored(stateServiceFutChampions.getScored() + result.goals1);

            PlayerStatsService playerStatsService = new PlayerStatsService(mainActivity);
            playerStatsService.saveStats(activeSquad.squadBuilder, result);

            EventManager.addMatchEvent(mainActivity, activeSquad.squadBuilder, MatchType.FUT_CHAMPIONS_OFFLINE, result);
            int wins = stateServiceFutChampions.getWins();
            // True only when this match was a win that brought wins to 3, 6, 9 or 12. A loss while
            // already on 3 wins does not count, because form would be 1.
            boolean goodMatch = (wins == 3 || wins == 6 || wins == 9 || wins == 12) && form == 3;

            // Counted after the update, so the match title includes this match: 4 wins and 1 loss
            // give 5.
            int played = stateServiceFutChampions.getWins() + stateServiceFutChampions.getLoses();

            MatchSimulation matchSimulation = new MatchSimulation(activeSquad, opponentSquad);
            SimulationMatchPresenter simulationMatchPresenter = new SimulationMatchPresenter(mainActivity, matchSimulation, result,
                    goodMatch,
                    mainActivity.getString(menuTextId, played));
            mainActivity.gotoPresenter(simulationMatchPresenter);
        } else {
        // The online path clears the bot flag so the finish goes to the server.
        stateServiceFutChampions.setBotMatch(false);
            mainActivity.gotoPresenter(new SimulationSearchOpponentPresenter(mainActivity, getSquadBuilder()));

        }
        // Both match paths return true; false means only that sign-in was missing.
        return true;
    }

    @Override
    public void setMySquadCard(int index, int cardId) {
        // Squad slots are stored per prefix, keeping this lineup apart from other squads.
        stateService.setMySquadCard(getSBCPrefix(), index, cardId);
    }

    @Override
    public int getPlayedMatches() {
        return stateServiceFutChampions.getWins() + stateServiceFutChampions.getLoses();
    }

    @Override
    public boolean isBotMatch() {
        return stateServiceFutChampions.isBotMatch();
    }

    @Override
    public int getFutChampionsWins() {
        return stateServiceFutChampions.getWins();
    }

    @Override
    public int getFutChampionsLoses() {
        return stateServiceFutChampions.getLoses();
    }

    @Override
    public boolean isChampionsLocked() {
        return stateServiceFutChampions.isChampionsLocked();
    }

    private static SquadBuilderChallange getSBCChallenge() {
        SquadBuilderChallange challange = new SquadBuilderChallange();
        challange.code = FUT_CHAMPIONS_PREFIX;
        challange.tournamentCardImg = "t0";
        challange.requirements = new ArrayList<>();
        challange.requirements.add(new FutAnyPlayersRequirement());
        challange.requirements.add(new FutChampionsHealthyRequirements());
        challange.requirements.add(new FutChampionsNoSuspensionRequirements());
        return challange;
    }


    /**
     * Builds the player's side from the inventory, using the formation saved under this screen's
     * prefix, plus the user's badge, career card, display name and custom kit ids.
     */
    private TeamSquad getSquad() {
        StateService stateService = mainActivity.getStateService();
        SquadBuilder squadBuilder = SquadBuilderFactory
                .createSquadFromInventory(appManager.getFormationDao().get(stateService.getSquadFormation(getSBCPrefix())), getMySquad(),
                        appManager.getCardService(), true, false);
        TeamSquad teamSquad = new TeamSquad();
        teamSquad.badgeId = stateService.getBadge();
        teamSquad.proCard = appManager.getCardService().getCareerCard();
        teamSquad.teamName = stateService.getDisplayPlayerName();
        teamSquad.squadBuilder = squadBuilder;
        SerializedCustomKit serializedCustomKit = CustomKitHelper.getMyKitSerialized(mainActivity);
        teamSquad.kitId = serializedCustomKit.firstLong;
        teamSquad.kitCdId = serializedCustomKit.secondLong;
        return teamSquad;
    }

    private TeamSquad getRandomSquad() {
        SquadBuilder squadBuilder = ClubSquadFinder.getRandomTeam(appManager.getCardService(),
                appManager.getCardDao().getList(),
                appManager.getFormationDao().getFormationMap(), false, mainActivity.rand);
        TeamSquad teamSquad = new TeamSquad();

        // Badge and team name come from the club of the card at slot 0, so that slot must hold a
        // card whose club the club DAO knows.
        int clubCode = squadBuilder.getCardAt(0).getClubId();
        teamSquad.badgeId = clubCode;
        teamSquad.proCard = null;
        teamSquad.teamName = appManager.getClubDao().findById(clubCode).shortName;
        teamSquad.squadBuilder = squadBuilder;
        // The opponent has no pro card and kit ids of 0.
        teamSquad.kitId = 0;
        teamSquad.kitCdId = 0;
        return teamSquad;
    }
}
