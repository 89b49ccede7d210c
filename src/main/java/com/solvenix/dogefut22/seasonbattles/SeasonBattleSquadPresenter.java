/*
 * Drives the season battle squad screen: it builds the division's challenge, answers the
 * fragment's queries from the season matches stored for the current year, and runs the online
 * match flow. On Play it checks sign-in and sends a description of the player's squad to the
 * server on a background task. When an opponent squad comes back, it builds both teams and
 * simulates the match locally with a random seed. It then records cards, injuries and the score,
 * replaces itself with the season battles screen and opens the match replay. The stored match
 * count decides swap-only mode (one or more matches), the finished state (ten or more) and whether
 * the replay is shown as a final (fourth or eighth match).
 */
package com.solvenix.dogefut22.seasonbattles;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.PlayerStatsService;
import com.solvenix.dogefut22.app.SerializedCustomKit;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.app.StateServiceBattles;
import com.solvenix.dogefut22.career.CareerDao;
import com.solvenix.dogefut22.career.HealthyRequirements;
import com.solvenix.dogefut22.career.NoSuspensionRequirements;
import com.solvenix.dogefut22.career.SeasonsDao;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.draftmaster.DraftMasterAppEngineService;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.market.MarketEndPointDao;
import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.dogefut22.match.MatchSimulation;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.seasonsobjectives.events.MatchType;
import com.solvenix.dogefut22.simulation.SimulationMatchPresenter;
import com.solvenix.dogefut22.simulation.SimulatorSquadFromBuilder;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.MatchSimulator;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFactory;
import com.solvenix.dogefut22.squadbuilder.SquadWithBenchPresenter;
import com.solvenix.market.myApi.MyApi;
import com.solvenix.market.myApi.model.SeasonBattleSquadInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SeasonBattleSquadPresenter extends SquadWithBenchPresenter implements StackablePresenter,
        SeasonBattleSquadFragment.SeasonBattleSquadFragmentInterface {
    private MainActivity mainActivity;
    private StateServiceBattles stateServiceBattles;
    private int division;
    private CareerDao careerDao;
    private SeasonsDao seasonsDao;

    /**
     * The challenge is built by a static helper because the super call must run before any field
     * is set.
     */
    public SeasonBattleSquadPresenter(MainActivity mainActivity, int division) {
        super(mainActivity, getSBCChallenge(division));
        this.mainActivity = mainActivity;
        this.stateServiceBattles = mainActivity.getAppManager().getStateManager().getStateServiceBattles();
        this.division = division;
        this.careerDao = new CareerDao(mainActivity);
        this.seasonsDao = new SeasonsDao(mainActivity);
    }

    public Fragment createFragment() {
        return SeasonBattleSquadFragment.newInstance(this);

    }

    /**
     * Returns the sign-in state, which the fragment uses as its guard against repeat taps. When
     * not signed in, it shows the connect dialog and sends no request.
     */
    public boolean gotoSeasonBattleMatch(final MyDialogFragment dialog) {
        boolean isSignIn = mainActivity.isSignInToGoogleGame();
        if (isSignIn) {
            matchOpponentForSeasonBattle(mainActivity, getMySquadInfo(appManager.getStateService().getPlayerId()), new DraftMasterAppEngineService.OnPostExecuteSeasonBattleListener() {
                @Override
                public void onPostExecute(SeasonBattleSquadInfo seasonBattleSquadInfo) {
                    // If the dialog was closed before the reply arrived, the result is dropped: no
                    // toast, no match. The dialog closes only on a non-null reply, so after an
                    // error it stays open for another try.
                    if (dialog.isAdded()) {
                        onSquadReceived(seasonBattleSquadInfo);
                        if (seasonBattleSquadInfo != null) {
                            dialog.dismiss();
                        }
                    }
                }
            });
        } else {
            mainActivity.showGooglePlayConnectDialog();
        }
        return isSignIn;
    }

    private void onSquadReceived(SeasonBattleSquadInfo seasonBattleSquadInfo) {
        // A null reply covers both no network and a failed request. A division of -1 in the reply
        // is treated as server maintenance.
        if (seasonBattleSquadInfo == null) {
            Toast.makeText(mainActivity, R.string.draftmaster_error1, Toast.LENGTH_LONG).show();
        } else if (seasonBattleSquadInfo.getDivision() == -1) {
            Toast.makeText(mainActivity, R.string.draftmaster_maintenance, Toast.LENGTH_LONG).show();
        } else {
            TeamSquad team = getSquad();
            TeamSquad opponent = getOpponentSquad(seasonBattleSquadInfo);
            SimulatorSquadFromBuilder mySquad = new SimulatorSquadFromBuilder(appManager, team.squadBuilder);
            SimulatorSquadFromBuilder opponentSquad = new SimulatorSquadFromBuilder(appManager, opponent.squadBuilder);
            // The seed comes from the activity's random generator, so each play gives a new
            // simulation.
            MatchSimulationResult simulationResult = new MatchSimulator(mySquad, opponentSquad, mainActivity.rand.nextInt(), team.teamName, opponent.teamName).simulate(true);
            int goals1 = simulationResult.goals1;
            int goals2 = simulationResult.goals2;

            // Reads the stored squad with bench under this challenge's prefix and passes it to
            // finalizeMatch. That call updates this division's career records with the injuries,
            // yellow cards and red cards from the simulation.
            List<Integer> mySquadCIds = mainActivity.getStateService().getMySquadWithBench(getSBCPrefix());
            Log.i("smok", "Current squad: " + mySquadCIds);
            List<Integer> redCardedPlayerCIds = simulationResult.getRedsInventoryIds();
            Map<Integer, Integer> injuriesMap = simulationResult.getInjuryMapIds();
            final List<Integer> yellowCards = simulationResult.getYellowsInventoryIds();
            careerDao.finalizeMatch(division, mySquadCIds, injuriesMap, yellowCards, redCardedPlayerCIds);
            // Stores the score under the current year. These stored matches are what
            // getSwapOnlyMode, getFinished and the count below read.
            seasonsDao.addMatch(stateServiceBattles.getYear(), goals1, goals2);

            // This screen is replaced by the season battles screen first, and the replay is then
            // opened from there.
            mainActivity.replacePresenter(new SeasonBattlesPresenter(mainActivity));

            PlayerStatsService playerStatsService = new PlayerStatsService(mainActivity);
            playerStatsService.saveStats(team.squadBuilder, simulationResult);

            EventManager.addMatchEvent(mainActivity, team.squadBuilder, MatchType.SEASON_BATTLES, simulationResult);

            // The count already includes the match saved above. For example, the fourth saved
            // match gives 4, so the replay is flagged as a final.
            int matches = seasonsDao.getSeasonMatches(stateServiceBattles.getYear()).size();
            boolean final_match = matches == 4 || matches == 8;
            SimulationMatchPresenter simulationMatchPresenter = new SimulationMatchPresenter(mainActivity,
                    new MatchSimulation(team, opponent),
                    simulationResult, final_match, "Online Seasons");
            mainActivity.gotoPresenter(simulationMatchPresenter);
        }
    }

    @Override
    public boolean getUseCardId() {
        return false;
    }

    @Override
    public void setMySquadCard(int index, int inventoryCardId) {
        stateService.setMySquadCard(getSBCPrefix(), index, inventoryCardId);
    }

    @Override
    public int getDivision() {
        return division;
    }

    /**
     * Squad changes are limited to swaps once at least one match of this year's season is stored.
     */
    @Override
    public boolean getSwapOnlyMode() {
        return seasonsDao.getSeasonMatches(stateServiceBattles.getYear()).size() > 0;
    }

    /**
     * The season counts as finished at ten stored matches. At that point the dialog blocks play.
     */
    @Override
    public boolean getFinished() {
        return seasonsDao.getSeasonMatches(stateServiceBattles.getYear()).size() >= 10;
    }

    /**
     * The challenge code is "season" followed by the division number. The shield comes from
     * divImages at that number minus one, so numbers 1 to 10 fit the ten entries. A division with
     * an allowed card list uses it as is; otherwise its banned list is shown crossed. Three
     * requirements are added: the division's own requirement, a healthy-squad requirement and a
     * no-suspension requirement.
     */
    private static SquadBuilderChallange getSBCChallenge(int division) {
        Division d = DivisionDao.getDivision(division);
        SquadBuilderChallange squadBuilderChallange = new SquadBuilderChallange();
        squadBuilderChallange.code = "season" + d.divisionNum;
        squadBuilderChallange.shieldResId = divImages[d.divisionNum - 1];
        squadBuilderChallange.requirements = new ArrayList<>();
        if (d.allowedCards != null) {
            squadBuilderChallange.allowedCards = d.allowedCards;
            squadBuilderChallange.allowedCardsCrossed = false;
        } else {

            squadBuilderChallange.allowedCards = d.notAllowedCards;
            squadBuilderChallange.allowedCardsCrossed = true;
        }
        squadBuilderChallange.requirements.add(d.requirement);
        squadBuilderChallange.requirements.add(new HealthyRequirements());
        squadBuilderChallange.requirements.add(new NoSuspensionRequirements());
        return squadBuilderChallange;
    }

    /**
     * Builds the local team from the current inventory squad and formation, with kit id fixed at
     * 0.
     */
    private TeamSquad getSquad() {
        StateService stateService = mainActivity.getStateService();
        SquadBuilder squadBuilder = SquadBuilderFactory.createSquadFromInventory(appManager.getFormationDao().get(formation),
                getMySquad(), appManager.getCardService(), true, false);
        TeamSquad team = new TeamSquad();
        team.badgeId = stateService.getBadge();
        team.proCard = appManager.getCardService().getCareerCard();
        team.teamName = stateService.getDisplayPlayerName();
        team.squadBuilder = squadBuilder;
        team.kitId = 0;
        return team;
    }

    /**
     * Describes the player's squad for the server: badge, display name, formation, division, card
     * ids with their match positions, the uid, and the custom kit sent as its two serialized
     * longs.
     */
    private SeasonBattleSquadInfo getMySquadInfo(String uid) {
        StateService stateService = mainActivity.getStateService();
        SquadBuilder squadBuilder = SquadBuilderFactory.createSquadFromInventory(appManager.getFormationDao().get(formation),
                getMySquad(), appManager.getCardService(), true, false);
        SeasonBattleSquadInfo seasonBattleSquadInfo = new SeasonBattleSquadInfo();
        seasonBattleSquadInfo.setBadge(stateService.getBadge());
        seasonBattleSquadInfo.setOpponentName(stateService.getDisplayPlayerName());
        seasonBattleSquadInfo.setFormation(formation);
        seasonBattleSquadInfo.setDivision(division);

        SerializedCustomKit customKit = CustomKitHelper.getMyKitSerialized(mainActivity);

        seasonBattleSquadInfo.setKitId(customKit.firstLong);
        seasonBattleSquadInfo.setKitCdId(customKit.secondLong);
        seasonBattleSquadInfo.setPositions(squadBuilder.getMatchPositions());
        seasonBattleSquadInfo.setSquad(squadBuilder.getCardIds());
        seasonBattleSquadInfo.setUid(uid);
        Log.i("smok", "Skladzik: " + squadBuilder.getCardIds());
        return seasonBattleSquadInfo;
    }


    /**
     * Rebuilds the opponent from the card ids and positions in the reply. Both the squad builder
     * and proCard use the local player's career card, as getSquad does for the home team.
     */
    private TeamSquad getOpponentSquad(SeasonBattleSquadInfo seasonBattleSquadInfo) {
        SquadBuilder squadBuilder = SquadBuilderFactory.createSquadFromCards(appManager.getFormationDao().get(seasonBattleSquadInfo.getFormation()),
                seasonBattleSquadInfo.getSquad(), seasonBattleSquadInfo.getPositions(), appManager.getCardService(),
                true, false, appManager.getCardService().getCareerCard(), 0);
        TeamSquad team = new TeamSquad();
        team.badgeId = seasonBattleSquadInfo.getBadge();
        team.proCard = appManager.getCardService().getCareerCard();
        team.teamName = seasonBattleSquadInfo.getOpponentName();
        team.squadBuilder = squadBuilder;
        team.kitId = seasonBattleSquadInfo.getKitId();
        team.kitCdId = seasonBattleSquadInfo.getKitCdId();
        return team;
    }

    /**
     * Makes the opponent-matching server call off the main thread and hands the reply, or null, to
     * the listener on the main thread.
     */
    public static class MatchOpponentForSeasonBattleAsyncTask extends AsyncTask<SeasonBattleSquadInfo, Void, SeasonBattleSquadInfo> {
        private DraftMasterAppEngineService.OnPostExecuteSeasonBattleListener onPostExecuteListener;

        public MatchOpponentForSeasonBattleAsyncTask(DraftMasterAppEngineService.OnPostExecuteSeasonBattleListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected SeasonBattleSquadInfo doInBackground(SeasonBattleSquadInfo... params) {
            SeasonBattleSquadInfo squadInfo = params[0];
            MyApi service = MarketEndPointDao.getApiServiceHandle(false);
            try {
                SeasonBattleSquadInfo opponentSquad = service.matchOpponentForSeasonBattle(squadInfo).execute();

                return opponentSquad;
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(SeasonBattleSquadInfo result) {
            onPostExecuteListener.onPostExecute(result);
        }
    }

    /**
     * With no network, the listener is called at once with null, on the same path as a failed
     * request, and no task is started.
     */
    public static void matchOpponentForSeasonBattle(Activity activity, SeasonBattleSquadInfo squadInfo, DraftMasterAppEngineService.OnPostExecuteSeasonBattleListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            new MatchOpponentForSeasonBattleAsyncTask(onPostExecuteListener).execute(squadInfo);
        }
    }

    /**
     * Shield drawables for divisions 1 to 10, indexed by division number minus one.
     */
    public static int[] divImages = {R.drawable.div1, R.drawable.div2, R.drawable.div3,
            R.drawable.div4, R.drawable.div5, R.drawable.div6, R.drawable.div7, R.drawable.div8,
            R.drawable.div9, R.drawable.div10};
}
