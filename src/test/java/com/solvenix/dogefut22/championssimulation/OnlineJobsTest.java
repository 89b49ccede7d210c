/*
 * Robolectric tests of the third home tab's online modes, run against a LocalMyApiServer shared by
 * the class and against the cloud functions and Firestore reached through the usual Firebase
 * classes, which are reset before each test. A second player, "rival-player", is played by calling
 * the same functions the client calls and by reading its response document. Squads come from
 * BestSquadFinder over the bundled card list filtered by a predicate, and the chosen cards are
 * added to the inventory so their inventory ids can fill the squad presenters directly. Each test
 * then drives the UI through the inherited helpers (click, settle, current, text, view) to the
 * match screen, replays the match, and checks run totals, rewards, rankings or server state.
 */
package com.solvenix.dogefut22.championssimulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.google.firebase.functions.GameFunctionsStandIn;
import com.solvenix.dogefut22.JobsTestBase;
import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateServiceFutChampions;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.simulation.SimulationMatchFragment;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.conceptsquad.BestSquadFinder;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.market.myApi.LocalMyApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The third home tab's online competitions, driven from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineJobsTest extends JobsTestBase {

    /**
     * Static and started only once, so every test in the class shares one server.
     */
    private static LocalMyApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = LocalMyApiServer.start();
            // Both root URL properties point at the local server and are set before any activity
            // is built.
            System.setProperty("myapi.root.url", server.getRootUrl());
            System.setProperty("championsapi.root.url", server.getRootUrl());
        }
    }

    @Before
    public void setUp() throws Exception {
        GameFunctionsStandIn.reset();
        // Each test gets a new activity; settling before the click makes the home views exist.
        mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        mainActivity.findViewById(R.id.button3).performClick();
        settle();
    }

    /** Waits for answers that come from another thread (the local HTTP server). */
    private void settleUntil(java.util.function.BooleanSupplier done) throws Exception {
        // Polls for up to 30 seconds and returns on timeout without failing, so callers follow it
        // with an assertion.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
            Thread.sleep(20);
        }
    }

    private void assertShown(Class<?> type) {
        // The failure message names the fragment actually shown and the latest toast, to show what
        // appeared instead.
        assertTrue("shown: " + current().getClass().getSimpleName() + ", toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                type.isInstance(current()));
    }

    private static void assertShowsShapeAndWord(View control, String word) {
        // A drawn control needs a background and a positive width and height.
        assertTrue("no shape", control.getBackground() != null && control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue("no word", !word.isEmpty());
    }

    /** Lets the match replay run to its end, then leaves the match screen with back. */
    private void playMatchAndLeave() throws Exception {
        assertShown(SimulationMatchFragment.class);
        // Up to 400 steps, each advancing the main looper clock by one second and pressing back;
        // the loop ends as soon as another screen is current.
        for (int i = 0; i < 400 && current() instanceof SimulationMatchFragment; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            mainActivity.goBack();
            settle();
        }
        assertTrue("match replay did not end", !(current() instanceof SimulationMatchFragment));
    }

    private void clickMenu(int id) throws Exception {
        mainActivity.findViewById(id).performClick();
        settle();
    }

    /** Adds the best eleven of strong cards to the inventory and returns their inventory ids in squad order. */
    private SquadBuilder ownBestEleven(List<Integer> inventoryIds) {
        // The default filter keeps cards with an overall of 84 or more.
        return ownBestEleven(inventoryIds, card -> card.getOverall() >= 84);
    }

    private SquadBuilder ownBestEleven(List<Integer> inventoryIds, java.util.function.Predicate<SBCard> filter) {
        SquadBuilder best = bestEleven(filter);
        // addToInventory returns a new inventory id for each card, and the ids are collected in
        // slot order so that index i matches squad slot i.
        for (int i = 0; i < 11; i++) {
            inventoryIds.add(mainActivity.getAppManager().getCardService().addToInventory(best.getCardAt(i).getCardId()));
        }
        return best;
    }

    /** The best 4-4-2 eleven of the cards that pass the filter. */
    private SquadBuilder bestEleven(java.util.function.Predicate<SBCard> filter) {
        AppManager appManager = mainActivity.getAppManager();
        List<SBCard> pool = new ArrayList<>();
        // Every bundled card is converted to an SBCard and tested, so the pool is the whole card
        // list filtered.
        for (Card card : appManager.getCardDao().getList()) {
            SBCard sbCard = CardUtils.cardToSBCard(appManager.getCardService(), card);
            if (filter.test(sbCard)) {
                pool.add(sbCard);
            }
        }
        // The formation is always 4-4-2, whatever the filter.
        return new BestSquadFinder(appManager.getFormationDao().get("4-4-2"), pool).findBestTeam();
    }

    private static boolean isBronze(SBCard card) {
        return card.getCardType() == com.solvenix.dogefut22.gamemodel.CardType.NONRARE_BRONZE
                || card.getCardType() == com.solvenix.dogefut22.gamemodel.CardType.RARE_BRONZE;
    }

    /** A call the second player's client makes to the cloud functions. */
    private void callFunction(String name, java.util.Map<String, Object> data) throws Exception {
        // Uses the same region and function names as the client; the returned task is not awaited,
        // and settle runs afterwards so the call's effects can be observed.
        com.google.firebase.functions.FirebaseFunctions.getInstance("europe-west2").getHttpsCallable(name).call(data);
        settle();
    }

    /** The second player ("rival-player", "Rival") queues for Champions. */
    private void rivalQueuesForChampions() throws Exception {
        java.util.Map<String, Object> rival = new java.util.HashMap<>();
        // This key names the rival's document in CResp, which rivalSendsChampionsSquad later
        // reads; unlike searchForOpponent, no version or wins are sent.
        rival.put("responseKey", "rival-champions");
        rival.put("uid", "rival-player");
        rival.put("name", "Rival");
        rival.put("badgeId", 1);
        callFunction("addToQueryChampions", rival);
    }

    /** The second player's queue answer (match id and its side), read from the given response collection. */
    private static java.util.Map<String, Object> rivalAnswer(String collection, String document) throws Exception {
        java.util.Map<String, Object> answer = new java.util.HashMap<>();
        // The map is filled from the listener and returned after a single settle, so it holds
        // matchId and num only if the snapshot has been delivered by then.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().collection(collection).document(document)
                .addSnapshotListener((snapshot, e) -> {
                    answer.put("matchId", snapshot.get("matchId"));
                    answer.put("num", snapshot.get("num"));
                });
        settle();
        return answer;
    }

    /** The second player reads its queue answer and sends its eleven for the match. */
    private void rivalSendsChampionsSquad(SquadBuilder eleven) throws Exception {
        // Starting from the answer map puts matchId and num into the request, in the same shape
        // sendSquad uses.
        java.util.Map<String, Object> rivalSquad = rivalAnswer("CResp", "rival-champions");
        rivalSquad.put("formation", eleven.getFormation().name);
        // The manager and kit ids are 0, and no "overall" is sent.
        rivalSquad.put("managerId", 0);
        rivalSquad.put("squad", eleven.getCardIds());
        rivalSquad.put("positions", eleven.getMatchPositions());
        rivalSquad.put("kitId", 0L);
        rivalSquad.put("kitCdId", 0L);
        callFunction("sendSquadChampions", rivalSquad);
    }

    /**
     * Champions → squad with an owned eleven of the cards that pass the filter → Play → "Match online",
     * against the rival queued first and sending the given eleven; ends on the match screen.
     */
    private void playChampionsOnline(java.util.function.Predicate<SBCard> mine, SquadBuilder rivalEleven) throws Exception {
        // Unlocked so that the champions screen offers play.
        mainActivity.getAppManager().getStateManager().getStateServiceFutChampions().setChampionsLocked(false);
        clickMenu(R.id.menu_fut_champions);
        click(R.id.button2);
        // The presenter is taken from the squad fragment so that slots can be filled directly by
        // inventory id.
        FutChampionsNewSquadPresenter squadPresenter = (FutChampionsNewSquadPresenter) ((FutChampionsSquadFragment) current()).getActivityInterface();
        List<Integer> ids = new ArrayList<>();
        SquadBuilder best = ownBestEleven(ids, mine);
        // The formation is saved under the champions prefix so that the squad's slots match the
        // best eleven's formation.
        mainActivity.getStateService().setSquadFormation(FutChampionsNewSquadPresenter.FUT_CHAMPIONS_PREFIX, best.getFormation().name);
        // The Champions start dialog asks for all 23 places filled: twelve more cards of the same kind on the bench.
        for (Card card : mainActivity.getAppManager().getCardDao().getList()) {
            // Adds cards that pass the filter and are not already in the eleven until there are 23
            // ids: the 11 starters plus 12 on the bench.
            if (ids.size() < 23 && mine.test(CardUtils.cardToSBCard(mainActivity.getAppManager().getCardService(), card))
                    && !best.getCardIds().contains(card.id)) {
                ids.add(mainActivity.getAppManager().getCardService().addToInventory(card.id));
            }
        }
        // Slot i gets ids.get(i), so the first eleven slots hold the best eleven in squad order.
        for (int i = 0; i < 23; i++) {
            squadPresenter.setMySquadCard(i, ids.get(i));
        }
        mainActivity.goBack();
        settle();
        click(R.id.button2);
        // The rival is queued before action_button starts this player's search.
        rivalQueuesForChampions();
        click(R.id.action_button);
        dialogView(R.id.ok_button).performClick();
        settleUntil(() -> current() instanceof SimulationSearchOpponentFragment);
        assertShown(SimulationSearchOpponentFragment.class);
        // The rival's squad is sent only once the search screen is showing, after the rival's
        // response document has been written.
        rivalSendsChampionsSquad(rivalEleven);
        settleUntil(() -> current() instanceof SimulationMatchFragment);
        assertShown(SimulationMatchFragment.class);
    }

    /**
     * The bundled card data has full squads for only some of ClubSquadFinder's clubs (others give a
     * squad with empty slots), so the bot opponent is drawn from club 10 (index 1 of its list).
     */
    private void useClubWithFullSquadForBots() {
        // A Random with seed 7 in which only nextInt(15) is fixed; for example, nextInt(15) always
        // gives 1, while nextInt(10) still follows the seed.
        mainActivity.rand = new java.util.Random(7) {
            @Override
            public int nextInt(int bound) {
                return bound == 15 ? 1 : super.nextInt(bound);
            }
        };
    }

    private int packCount() {
        int count = 0;
        // Sums each pack entry's count rather than counting the entries.
        for (com.solvenix.dogefut22.mycases.MyPack pack : mainActivity.getAppManager().getMyPacksDao().getMyCasesList()) {
            count += pack.count;
        }
        return count;
    }

    @Test
    public void championsBotRunPlayedToFinishGivesReward() throws Exception {
        StateServiceFutChampions champions = mainActivity.getAppManager().getStateManager().getStateServiceFutChampions();
        champions.setChampionsLocked(false);
        clickMenu(R.id.menu_fut_champions);
        assertTrue(current() instanceof FutChampionsNewFragment);
        // A fresh run shows zero wins, losses and goals.
        assertEquals("0-0 (0:0)", text(R.id.total));

        click(R.id.button2);
        assertTrue(current() instanceof FutChampionsSquadFragment);
        FutChampionsNewSquadPresenter squadPresenter = (FutChampionsNewSquadPresenter) ((FutChampionsSquadFragment) current()).getActivityInterface();
        List<Integer> ids = new ArrayList<>();
        SquadBuilder best = ownBestEleven(ids);
        mainActivity.getStateService().setSquadFormation(FutChampionsNewSquadPresenter.FUT_CHAMPIONS_PREFIX, best.getFormation().name);
        // Only the eleven starters are filled here; this run goes straight through
        // gotoFutChampionsMatch(true) rather than through the start dialog that needs all 23
        // places.
        for (int i = 0; i < 11; i++) {
            squadPresenter.setMySquadCard(i, ids.get(i));
        }
        // Set before the matches so that every bot draw in the run uses the fixed club.
        useClubWithFullSquadForBots();
        for (int match = 1; match <= 5; match++) {
            assertTrue(squadPresenter.gotoFutChampionsMatch(true));
            settle();
            // After match n, wins plus losses must equal n, so each match counts exactly once.
            assertEquals(match, champions.getWins() + champions.getLoses());
            playMatchAndLeave();
        }
        mainActivity.goBack();
        settle();
        assertShown(FutChampionsNewFragment.class);
        // Only the part before the first space (wins-losses) is compared with the state.
        assertEquals(champions.getWins() + "-" + champions.getLoses(), text(R.id.total).split(" ")[0]);
        int packsBefore = packCount();
        new FutChampionsNewPresenter(mainActivity).finishChampions(null, null);
        settle();
        // Finishing a run of five bot matches adds exactly three packs.
        assertEquals(packsBefore + 3, packCount());
        assertTrue(current().getClass().getSimpleName(), current() instanceof com.solvenix.dogefut22.seasonsobjectives.ShowRewardFragment);
        // The run is reset to zero matches and locked again after the reward.
        assertEquals(0, champions.getWins() + champions.getLoses());
        assertTrue(champions.isChampionsLocked());
    }

    @Test
    public void championsTop100ReadFromServerAndRewardTaken() throws Exception {
        // The default zone is saved because MidDayTimeZone.pin changes it; it is restored in
        // finally.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        com.solvenix.dogefut22.MidDayTimeZone.pin();
        try {
            // This player's bronze eleven loses an online match to the rival's strong one; both finish their runs.
            playChampionsOnline(OnlineJobsTest::isBronze, bestEleven(card -> card.getOverall() >= 84));
            playMatchAndLeave();
            // Presses back up to five times until the champions screen is current.
            for (int i = 0; i < 5 && !(current() instanceof FutChampionsNewFragment); i++) {
                mainActivity.goBack();
                settle();
            }
            // This player's run is finished through the screen; the rival's is finished by calling
            // the function directly.
            click(R.id.button3);
            dialogView(R.id.ok_button).performClick();
            settle();
            java.util.Map<String, Object> rival = new java.util.HashMap<>();
            rival.put("uid", "rival-player");
            callFunction("finishChampions", rival);

            // A day later, yesterday's Top-100 ranks the two finished runs, the rival first.
            server.rankingDay = java.time.LocalDate.now().toEpochDay() + 1;
            for (int i = 0; i < 5 && !(current() instanceof FutChampionsNewFragment); i++) {
                mainActivity.goBack();
                settle();
            }
            click(R.id.button0);
            assertShown(Top100Fragment.class);
            // The hidden progress view marks the end of loading from the server.
            settleUntil(() -> view(R.id.progress).getVisibility() == View.GONE);
            ListView list = (ListView) view(R.id.striker_list);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(2, list.getAdapter().getCount());
            View first = list.getAdapter().getView(0, null, list);
            View second = list.getAdapter().getView(1, null, list);
            assertEquals("Rival", ((TextView) first.findViewById(R.id.name)).getText().toString());
            // The rival's record starts with 1 - 0 and this player's with 0 - 1, matching the one
            // match between them.
            assertTrue(((TextView) first.findViewById(R.id.bilans)).getText().toString().startsWith("1 - 0"));
            assertEquals(mainActivity.getStateService().getDisplayPlayerName(), ((TextView) second.findViewById(R.id.name)).getText().toString());
            assertTrue(((TextView) second.findViewById(R.id.bilans)).getText().toString().startsWith("0 - 1"));
            // The place dialog shows this player's rank, 2.
            assertEquals("2", ((TextView) dialogView(R.id.place)).getText().toString());
            dialogView(R.id.ok_button).performClick();
            settle();
            assertShown(com.solvenix.dogefut22.seasonsobjectives.ShowRewardFragment.class);
            // The last reward day is recorded as the ranked day, rankingDay − 1.
            assertEquals(server.rankingDay - 1, mainActivity.getAppManager().getStateManager().getStateServiceFutChampions().getLastRewardDay());
        } finally {
            // Reset in finally so that other tests see the server's default day.
            server.rankingDay = null;
            java.util.TimeZone.setDefault(zone);
        }
    }

    private View dialogView(int id) {
        // The dialog is looked up in the activity's own fragment manager.
        com.solvenix.dogefut22.dialogs.MyDialogFragment dialog = find(mainActivity.getSupportFragmentManager(), com.solvenix.dogefut22.dialogs.MyDialogFragment.class);
        assertNotNull("no dialog shown", dialog);
        View view = dialog.getView().findViewById(id);
        assertNotNull("dialog view " + mainActivity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** Opens the squad screen from the given button, puts a strong eleven into it and reopens it. */
    private com.solvenix.dogefut22.squadbuilder.SquadWithBenchFragment.ActivityInterface fillSquadOpenedBy(int buttonId) throws Exception {
        click(buttonId);
        com.solvenix.dogefut22.squadbuilder.SquadWithBenchFragment squadFragment = (com.solvenix.dogefut22.squadbuilder.SquadWithBenchFragment) current();
        // The presenter sits in a private field and is read through reflection.
        java.lang.reflect.Field field = com.solvenix.dogefut22.squadbuilder.SquadWithBenchFragment.class.getDeclaredField("activityInterface");
        field.setAccessible(true);
        com.solvenix.dogefut22.seasonbattles.SeasonBattleSquadPresenter presenter =
                (com.solvenix.dogefut22.seasonbattles.SeasonBattleSquadPresenter) field.get(squadFragment);
        List<Integer> ids = new ArrayList<>();
        // Division 10, where a season starts, takes bronze cards only.
        SquadBuilder best = ownBestEleven(ids, card -> card.getCardType() == com.solvenix.dogefut22.gamemodel.CardType.NONRARE_BRONZE
                || card.getCardType() == com.solvenix.dogefut22.gamemodel.CardType.RARE_BRONZE);
        // The formation is saved under the presenter's own prefix, so the season squad uses the
        // best eleven's formation.
        mainActivity.getStateService().setSquadFormation(presenter.getSBCPrefix(), best.getFormation().name);
        for (int i = 0; i < 11; i++) {
            presenter.setMySquadCard(i, ids.get(i));
        }
        // The squad screen is left and reopened, which ends on the screen the button opens.
        mainActivity.goBack();
        settle();
        click(buttonId);
        return presenter;
    }

    @Test
    public void seasonBattleMatchedThroughServerAndPlayed() throws Exception {
        // The second player ("rival-player", "Rival") has sent its weakest bronze eleven for division 10; no
        // one had sent one before, so it got no opponent.
        SquadBuilder weak = bestEleven(card -> isBronze(card) && card.getOverall() < 55);
        com.solvenix.market.myApi.model.SeasonBattleSquadInfo rival = new com.solvenix.market.myApi.model.SeasonBattleSquadInfo();
        rival.setUid("rival-player");
        rival.setOpponentName("Rival");
        rival.setDivision(10);
        rival.setFormation(weak.getFormation().name);
        rival.setSquad(weak.getCardIds());
        rival.setPositions(weak.getMatchPositions());
        rival.setBadge(1);
        rival.setKitId(0L);
        rival.setKitCdId(0L);
        // "none" marks that no answer has arrived yet, which is different from a null answer; an
        // array lets the lambda store the answer.
        Object[] rivalAnswer = {"none"};
        com.solvenix.dogefut22.seasonbattles.SeasonBattleSquadPresenter.matchOpponentForSeasonBattle(mainActivity, rival, answer -> rivalAnswer[0] = answer);
        settleUntil(() -> !"none".equals(rivalAnswer[0]));
        // A null answer means the rival got no opponent.
        assertEquals(null, rivalAnswer[0]);

        clickMenu(R.id.menu_advent);
        assertTrue(current() instanceof com.solvenix.dogefut22.seasonbattles.SeasonBattlesFragment);
        // A new season starts with 10 games remaining, which should drop to 9 after one match.
        assertEquals("10", text(R.id.game_reamaining_value));
        fillSquadOpenedBy(R.id.goto_season_squad);
        assertTrue(current() instanceof com.solvenix.dogefut22.seasonbattles.SeasonBattleSquadFragment);
        click(R.id.action_button);
        dialogView(R.id.ok_button).performClick();
        settleUntil(() -> current() instanceof SimulationMatchFragment);
        // The server answered with the rival's squad; this player's best bronze eleven beats it.
        assertEquals("Rival", text(R.id.second_name));
        playMatchAndLeave();
        assertTrue(current() instanceof com.solvenix.dogefut22.seasonbattles.SeasonBattlesFragment);
        assertEquals("9", text(R.id.game_reamaining_value));
        List<com.solvenix.dogefut22.career.SeasonMatch> matches = new com.solvenix.dogefut22.career.SeasonsDao(mainActivity)
                .getSeasonMatches(mainActivity.getAppManager().getStateManager().getStateServiceBattles().getYear());
        assertEquals(1, matches.size());
        // The message shows the score if the assertion fails.
        assertTrue(matches.get(0).scored + ":" + matches.get(0).lost, matches.get(0).scored > matches.get(0).lost);
    }

    @Test
    public void draftMasterTwoPlayersMeetThroughTheQueue() throws Exception {
        // A second player already waits in the Draft Master queue.
        java.util.Map<String, Object> rival = new java.util.HashMap<>();
        rival.put("responseKey", "rival-response");
        rival.put("uid", "rival-player");
        rival.put("name", "Rival");
        rival.put("badgeId", 1);
        // The rival waits with a rating of 1000 and form 0.
        rival.put("eloRating", 1000);
        rival.put("form", 0);
        com.google.firebase.functions.FirebaseFunctions.getInstance("europe-west2").getHttpsCallable("addToQueryDraftMaster").call(rival);
        settle();

        clickMenu(R.id.menu_draftmaster);
        assertShown(com.solvenix.dogefut22.draftmaster.DraftMasterMenuFragment.class);
        // This player's rating text is expected to start with 1000.
        assertTrue(text(R.id.rating), text(R.id.rating).startsWith("1000"));
        // The division ladder lays out its rows, each with its division's shield.
        androidx.recyclerview.widget.RecyclerView divisions = (androidx.recyclerview.widget.RecyclerView) view(R.id.list);
        assertTrue(divisions.getChildCount() > 0);
        assertNotNull(((android.widget.ImageView) divisions.getChildAt(0).findViewById(R.id.shield2)).getDrawable());
        // The quick menu opens from its button, over a dimmed cover, and its two shown buttons have a shape and a word.
        assertShowsShapeAndWord(view(R.id.additional_filters_button), text(R.id.additional_filters_button));
        click(R.id.additional_filters_button);
        assertEquals(View.VISIBLE, view(R.id.glass_additional_filters).getVisibility());
        assertNotNull(view(R.id.glass_additional_filters).getBackground());
        assertShowsShapeAndWord(view(R.id.button0), text(R.id.text0));
        assertShowsShapeAndWord(view(R.id.button1), text(R.id.text1));
        assertEquals(mainActivity.getString(R.string.play), text(R.id.text1));
        click(R.id.button1);
        settleUntil(() -> current() instanceof com.solvenix.dogefut22.squadbuilder.DraftFragment);
        assertShown(com.solvenix.dogefut22.squadbuilder.DraftFragment.class);

        // The rival reads its answer and sends its (empty) draft.
        java.util.Map<String, Object> rivalSquad = rivalAnswer("DMResp", "rival-response");
        rivalSquad.put("formation", "4-4-2");
        rivalSquad.put("managerId", 0);
        rivalSquad.put("overall", 0);
        rivalSquad.put("squad", new ArrayList<Integer>());
        rivalSquad.put("time", 120);
        com.google.firebase.functions.FirebaseFunctions.getInstance("europe-west2").getHttpsCallable("sendSquadDraftMaster").call(rivalSquad);
        settle();

        // The draft clock runs out, which sends this player's draft and opens the score screen.
        for (int i = 0; i < 140 && !(current() instanceof com.solvenix.dogefut22.draftmaster.DraftMasterScoreFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            settle();
        }
        assertShown(com.solvenix.dogefut22.draftmaster.DraftMasterScoreFragment.class);
        // Finishing the match must leave this player with a positive points total.
        assertTrue(mainActivity.getAppManager().getStateManager().getStateServiceDraftMaster().getPoints() > 0);
    }

    @Test
    public void tournamentsListedFromCloudFunctionAndTrophiesOpen() throws Exception {
        clickMenu(R.id.menu_tournaments);
        assertShown(com.solvenix.dogefut22.tournaments.ActiveTournamentsFragment.class);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view(R.id.recyclerView);
        // Six tournaments are expected in the list.
        assertEquals(6, list.getAdapter().getItemCount());
        click(R.id.tournament_cups);
        assertShown(com.solvenix.dogefut22.tournaments.TournamentTrophyFragment.class);
    }

    @Test
    public void championsRulesLockAndShortRunWithoutReward() throws Exception {
        StateServiceFutChampions champions = mainActivity.getAppManager().getStateManager().getStateServiceFutChampions();
        // Locked at first: only the leaderboards are offered.
        clickMenu(R.id.menu_fut_champions);
        // While locked, the play button is gone and the locked text is visible.
        assertEquals(View.GONE, view(R.id.button2).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.champions_locked_text).getVisibility());
        mainActivity.goBack();
        settle();

        // A bot run of fewer than five matches is reset and locked without a reward.
        champions.setChampionsLocked(false);
        // A bot run of 3-1 is four matches, one short of five.
        champions.setBotMatch(true);
        champions.setWins(3);
        champions.setLoses(1);
        int packsBefore = packCount();
        clickMenu(R.id.menu_fut_champions);
        assertEquals("3-1 (0:0)", text(R.id.total));
        new FutChampionsNewPresenter(mainActivity).finishChampions(null, null);
        settle();
        // No packs are added, since the run is shorter than five matches.
        assertEquals(packsBefore, packCount());
        assertEquals(0, champions.getWins());
        assertTrue(champions.isChampionsLocked());
    }

    @Test
    public void draftMasterWithoutServerShowsLoginFailure() throws Exception {
        // With the functions unavailable, opening Draft Master shows the login failure text;
        // availability is restored at the end of the test.
        GameFunctionsStandIn.setUnavailable(true);
        clickMenu(R.id.menu_draftmaster);
        assertEquals(mainActivity.getString(R.string.draftmaster_cant_login), ((TextView) dialogView(R.id.decision_text)).getText().toString());
        GameFunctionsStandIn.setUnavailable(false);
    }

    @Test
    public void championsOnlineMatchAgainstQueuedPlayer() throws Exception {
        StateServiceFutChampions champions = mainActivity.getAppManager().getStateManager().getStateServiceFutChampions();
        // This player's strong eleven meets the rival's bronze one: the server plays the match from the two
        // squads and the run records the win it gives.
        playChampionsOnline(card -> card.getOverall() >= 84, bestEleven(OnlineJobsTest::isBronze));
        assertEquals(1, champions.getWins());
        assertEquals(0, champions.getLoses());
        assertTrue(champions.getDiff() > 0);
        // Scored goals can never be fewer than the difference; for example, a 3:1 win gives 3
        // scored and a difference of 2.
        assertTrue(champions.getScored() >= champions.getDiff());
        // A match against a queued player is not a bot match.
        assertTrue(!champions.isBotMatch());
        // The rival's run holds the loss.
        java.util.Map<String, Object> rival = new java.util.HashMap<>();
        rival.put("uid", "rival-player");
        // An array lets the success listener store the returned map for the checks below.
        java.util.Map<?, ?>[] runs = new java.util.Map<?, ?>[1];
        com.google.firebase.functions.FirebaseFunctions.getInstance("europe-west2").getHttpsCallable("finishChampions").call(rival)
                .addOnSuccessListener(result -> runs[0] = (java.util.Map<?, ?>) result.getData());
        settle();
        java.util.Map<?, ?> run = runs[0];
        assertEquals(0, ((Number) run.get("wins")).intValue());
        // The rival's run holds 0 wins and 1 loss from the same match.
        assertEquals(1, ((Number) run.get("loses")).intValue());
    }
}
