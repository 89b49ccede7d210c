/*
 * Plays the Open Tournament through MainActivity under Robolectric. setUp resets
 * GameFunctionsStandIn and TournamentServerStandIn, builds the activity through a controller that
 * is kept so a test can restart it, and opens the third home tab. Helpers build the best 4-4-2
 * eleven from cards that pass a filter, own it as the tournament squad, and join through the list,
 * the squad screen and the start dialog. Fifteen QueuePlayer entries are then pushed to the QUEUE
 * path so the room fills. firstRoomScores reads the stored bracket scores and playRound plays one
 * round's replay back to the bracket. The tests cover a first-round loss, the won final and
 * trophy, the trophy grid and reopening after a restart.
 */
package com.solvenix.dogefut22.tournaments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.TournamentServerStandIn;
import com.google.firebase.functions.GameFunctionsStandIn;
import com.solvenix.dogefut22.JobsTestBase;
import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.ScreenAsserts;
import com.solvenix.dogefut22.ScreenPicture;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.conceptsquad.BestSquadFinder;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.mycases.MyPack;
import com.solvenix.dogefut22.seasonsobjectives.ShowRewardFragment;
import com.solvenix.dogefut22.simulation.SimulationMatchFragment;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderTournamentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A knock-out tournament joined from the third home tab, its room filled through the Realtime
 * Database stand-in (TournamentServerStandIn seats the queued players) and its rounds played.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentJobsTest extends JobsTestBase {

    /**
     * Tournament number used in the squad key "t2", the database paths "v2/2" and "t/.../2", and
     * the room status lookup.
     */
    private static final int OPEN_TOURNAMENT = 2;
    private static final String QUEUE = "x2";

    /**
     * Kept so runningTournamentReopensFromListAfterRestartAndCannotBeJoinedAgain can pause, stop
     * and restart the same activity.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private SquadBuilder squad;

    @Before
    public void setUp() throws Exception {
        GameFunctionsStandIn.reset();
        TournamentServerStandIn.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        mainActivity = controller.get();
        settle();
        // button3 is the third home tab, where the tournaments entry lives.
        mainActivity.findViewById(R.id.button3).performClick();
        settle();
    }

    private <T> T shown(Class<T> type) {
        // The failure message names the class of the fragment actually shown.
        assertTrue("shown: " + current().getClass().getSimpleName(), type.isInstance(current()));
        return type.cast(current());
    }

    /**
     * Searches depth-first through each fragment and then its child fragments, and returns the
     * first MyDialogFragment in list order, or null when there is none.
     */
    private MyDialogFragment dialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MyDialogFragment) {
                return (MyDialogFragment) fragment;
            }
            MyDialogFragment child = dialog(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private void clickInDialog(int id) throws Exception {
        MyDialogFragment dialog = dialog(mainActivity.getSupportFragmentManager());
        assertNotNull("no dialog shown", dialog);
        dialog.getView().findViewById(id).performClick();
        settle();
    }

    private DatabaseReference tournamentDb(String path) {
        // Every tournament read and write in this test goes through this one FirebaseDatabase
        // instance, so the test's writes and the app's reads meet there.
        return FirebaseDatabase.getInstance("https://tournament-db.example/").getReference(path);
    }

    private int packCount() {
        int count = 0;
        for (MyPack pack : mainActivity.getAppManager().getMyPacksDao().getMyCasesList()) {
            count += pack.count;
        }
        return count;
    }

    /** The best 4-4-2 eleven of the cards that pass the filter. */
    private SquadBuilder bestEleven(java.util.function.Predicate<Card> filter) {
        AppManager appManager = mainActivity.getAppManager();
        List<SBCard> pool = new ArrayList<>();
        for (Card card : appManager.getCardDao().getList()) {
            if (filter.test(card)) {
                // Each passing card is turned into an SBCard through the card service before
                // BestSquadFinder picks the eleven for the 4-4-2 formation.
                pool.add(CardUtils.cardToSBCard(appManager.getCardService(), card));
            }
        }
        return new BestSquadFinder(appManager.getFormationDao().get("4-4-2"), pool).findBestTeam();
    }

    private SquadBuilder strong() {
        // strong and weak draw from ranges that don't overlap (overall 84 and up, and below 60),
        // so their elevens share no card.
        return bestEleven(card -> card.overall >= 84);
    }

    private SquadBuilder weak() {
        return bestEleven(card -> card.overall < 60);
    }

    /** Owns the given eleven and makes it the Open Tournament's squad. */
    private void ownSquad(SquadBuilder eleven) {
        CardService cardService = mainActivity.getAppManager().getCardService();
        squad = eleven;
        List<Integer> inventoryIds = new ArrayList<>();
        // Expects all eleven slots filled, since getCardAt is read for every index from 0 to 10.
        for (int i = 0; i < 11; i++) {
            inventoryIds.add(cardService.addToInventory(squad.getCardAt(i).getCardId()));
        }
        // The tournament squad lives under "t" plus the tournament number, "t2", beside the
        // friendly squad.
        mainActivity.getStateService().setSquadFormation("t" + OPEN_TOURNAMENT, "4-4-2");
        mainActivity.getStateService().setMySquad("t" + OPEN_TOURNAMENT, inventoryIds);
        mainActivity.getStateService().setBadge(7);
    }

    /** Clicks the Open Tournament (second in the list) on the tournament list. */
    private void clickOpenTournamentInList() throws Exception {
        shown(ActiveTournamentsFragment.class);
        RecyclerView list = (RecyclerView) view(R.id.recyclerView);
        // Measuring and laying out at an exact 1080x1920 makes the RecyclerView bind its visible
        // rows; findViewHolderForAdapterPosition returns null for a position that was never laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
    }

    /** Home tab → tournament list → Open Tournament → squad (the given eleven) → Play in the start dialog. */
    private void joinOpenTournament(SquadBuilder eleven) throws Exception {
        ownSquad(eleven);
        mainActivity.findViewById(R.id.menu_tournaments).performClick();
        settle();
        clickOpenTournamentInList();
        SquadBuilderTournamentFragment squadFragment = shown(SquadBuilderTournamentFragment.class);
        // Eleven non-null cards show the owned squad was loaded for this tournament.
        assertEquals(11, squadFragment.getSquadBuilder().getNotNullCards().size());
        click(R.id.action_button);
        // The start dialog's ok button enters the tournament and leads to its bracket.
        clickInDialog(R.id.ok_button);
        shown(TournamentFragment.class);
    }

    /** Other players (uids bot-1..) queue for the same tournament through the database, Bot1 with eleven1, the rest with others. */
    private void queueOtherPlayers(int count, SquadBuilder eleven1, SquadBuilder others) throws Exception {
        for (int i = 1; i <= count; i++) {
            // Bot1 gets eleven1 and every other bot gets others, so only Bot1, the local player's
            // first opponent, can differ.
            SquadBuilder squad = i == 1 ? eleven1 : others;
            QueuePlayer bot = new QueuePlayer();
            bot.tournamentNum = OPEN_TOURNAMENT;
            bot.uid = "bot-" + i;
            bot.teamName = "Bot" + i;
            bot.flag = 1 + i % 5; // a club badge, as the app sends the player's badge
            bot.formation = squad.getFormation().name;
            // Match ids and positions come from the same SquadBuilder; each position name is sent
            // as its index from getIndexOfPos.
            bot.players = squad.getMatchIds();
            bot.positions = new ArrayList<>();
            for (String pos : squad.getMatchPositions()) {
                bot.positions.add(SquadBuilder.getIndexOfPos(pos));
            }
            // push gives every bot its own child key. settle after each write lets
            // TournamentServerStandIn take the entries one at a time.
            tournamentDb(QUEUE).push().setValue(bot);
            settle();
        }
    }

    /** The bracket's scores the server wrote in the (only) room of the Open Tournament. */
    @SuppressWarnings("unchecked")
    private List<Integer> firstRoomScores() throws Exception {
        List<Integer> scores = new ArrayList<>();
        // A single read of "v2/2": each child is a room, and its "s" child holds the list of
        // goals. They are collected room by room in list order, and are only there once settle has
        // delivered the callback.
        tournamentDb("v2/" + OPEN_TOURNAMENT).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                for (com.google.firebase.database.DataSnapshot room : snapshot.getChildren()) {
                    for (com.google.firebase.database.DataSnapshot node : room.getChildren()) {
                        if ("s".equals(node.getKey())) {
                            for (Object goals : (List<Object>) node.getValue()) {
                                // Database numbers arrive as Number objects, so intValue turns
                                // each into an Integer.
                                scores.add(((Number) goals).intValue());
                            }
                        }
                    }
                }
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        settle();
        return scores;
    }

    /** Play on the bracket, then the match replay to its end and back to the bracket. */
    private void playRound() throws Exception {
        // The play button is only visible while a round is waiting to be played.
        assertEquals(View.VISIBLE, view(R.id.ok_button).getVisibility());
        click(R.id.ok_button);
        shown(SimulationMatchFragment.class);
        // Each pass moves the clock one second and presses back, for at most 400 passes; the loop
        // ends as soon as the screen is no longer the match, and the bracket must then be shown.
        for (int i = 0; i < 400 && current() instanceof SimulationMatchFragment; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            mainActivity.goBack();
            settle();
        }
        shown(TournamentFragment.class);
    }

    @Test
    public void tournamentJoinedRoundPlayedAndRewardTaken() throws Exception {
        // This player's weak eleven (slot 0) meets Bot1's strong one (slot 1): the server plays the match from
        // the two squads and the strong side wins it.
        joinOpenTournament(weak());
        // Alone in the room, the player sees the waiting text and no play button.
        assertEquals(mainActivity.getString(R.string.waiting_for_players), text(R.id.upper_name));
        assertEquals(View.GONE, view(R.id.ok_button).getVisibility());

        // Fifteen bots and the local player make sixteen, so the first round shows final_1_8, with
        // Bot1 seated against the local player.
        queueOtherPlayers(15, strong(), weak());
        assertEquals(mainActivity.getString(R.string.final_1_8), text(R.id.upper_name));
        assertEquals("Bot1", text(R.id.team2_name));
        List<Integer> scores = firstRoomScores();
        // Sixteen players play 8+4+2+1 = 15 knock-out matches, two scores each: 30.
        assertEquals(30, scores.size());
        // Entries 0 and 1 are the first match, local weak eleven against Bot1's strong one; the
        // message shows the score if the check fails.
        assertTrue(scores.get(0) + ":" + scores.get(1), scores.get(0) < scores.get(1));
        int packsBefore = packCount();
        playRound();

        // Lost the first round: out, with the round-0 prize waiting and the status FINISHED stored.
        assertEquals(packsBefore + 1, packCount());
        assertEquals(mainActivity.getString(R.string.claim_reward), text(R.id.ok_button));
        assertEquals(View.GONE, view(R.id.nextMatchInfo).getVisibility());
        // The room status stored under key "s" holds the ordinal of a TournamentStatus.
        assertEquals(TournamentStatus.FINISHED.ordinal(),
                ((Number) TournamentServerStandIn.roomStatus(2, "local-player", OPEN_TOURNAMENT).get("s")).intValue());
        click(R.id.ok_button);
        shown(ShowRewardFragment.class);
    }

    /** The trophies screen lays every tournament's trophy out in a grid of three columns. */
    @Test
    public void trophiesShowInAGrid() throws Exception {
        mainActivity.findViewById(R.id.menu_tournaments).performClick();
        settle();
        click(R.id.tournament_cups);
        shown(TournamentTrophyFragment.class);
        android.widget.GridView grid = (android.widget.GridView) view(R.id.gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, grid.getNumColumns());
        // One cell for every tournament TournamentDao holds.
        assertEquals(TournamentDao.sharedInstance.getAll().size(), grid.getAdapter().getCount());
        assertTrue(text(R.id.info).startsWith(mainActivity.getString(R.string.my_trophies)));
    }

    /** A trophy of a tournament the game no longer holds is left out; the others still show. */
    @Test
    public void trophyOfARetiredTournamentIsLeftOut() throws Exception {
        // Tournament 4 is not held, yet a trophy count of 1 is written for it beside a count of 2
        // for the Open Tournament.
        assertNull(TournamentDao.sharedInstance.findTournamentByNum(4));
        tournamentDb("t").child("local-player").child("4").setValue(1);
        tournamentDb("t").child("local-player").child(String.valueOf(OPEN_TOURNAMENT)).setValue(2);
        mainActivity.findViewById(R.id.menu_tournaments).performClick();
        settle();
        click(R.id.tournament_cups);
        android.widget.GridView grid = (android.widget.GridView) view(R.id.gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The grid still has one cell per held tournament, so the entry for tournament 4 is
        // dropped rather than shown.
        assertEquals(TournamentDao.sharedInstance.getAll().size(), grid.getAdapter().getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the bracket's cells are measured as drawn
    public void winnerAdvancesToFinalAndTakesTrophy() throws Exception {
        // This player's strong eleven against fifteen weak ones wins every round the server plays.
        joinOpenTournament(strong());
        // Every bot gets a weak eleven, so the local strong eleven is expected to win each round.
        queueOtherPlayers(15, weak(), weak());

        String[] phases = {mainActivity.getString(R.string.quarterfinal), mainActivity.getString(R.string.semi_final),
                mainActivity.getString(R.string.final_final)};
        // After each round won, the header moves to the next phase and the next opponent is again
        // one of the bots.
        for (int round = 0; round < 3; round++) {
            playRound();
            assertEquals(phases[round], text(R.id.upper_name));
            assertTrue(text(R.id.team2_name), text(R.id.team2_name).startsWith("Bot"));
        }
        int packsBefore = packCount();
        // Winning the final adds three packs while playRound returns to the bracket.
        playRound();
        assertEquals(packsBefore + 3, packCount());

        // The played bracket: in a cell team 1's name and score stand on one line, team 2's under it; a round's
        // cells stand side by side, and the lines are drawn over the cells' own parent.
        ScreenPicture.save(view(R.id.ladder), "tournament-bracket");
        View match = view(R.id.match1);
        TextView name1 = match.findViewById(R.id.name1);
        TextView score1 = match.findViewById(R.id.score1);
        TextView score2 = match.findViewById(R.id.score2);
        assertEquals(3, name1.getText().length());
        assertTrue(score1.getText().length() > 0 && score2.getText().length() > 0);
        // Same top edge: team 1's name and score share a line, and the next lines put team 2's
        // score below team 1's.
        assertEquals(ScreenAsserts.box(name1).top, ScreenAsserts.box(score1).top);
        assertEquals(ScreenAsserts.box(match.findViewById(R.id.name2)).top, ScreenAsserts.box(score2).top);
        assertTrue(ScreenAsserts.box(score2).top >= ScreenAsserts.box(score1).bottom);
        ScreenAsserts.assertShownInside(score2, match);
        // This player's highlighted cell keeps the size the lines were drawn for.
        assertEquals(view(R.id.match2).getHeight(), match.getHeight());
        // match9 and match10 share a row with match9 wholly to the left, and match1 lies wholly
        // above match9.
        assertEquals(view(R.id.match9).getY(), view(R.id.match10).getY(), 0);
        assertTrue(view(R.id.match9).getX() + view(R.id.match9).getWidth() <= view(R.id.match10).getX());
        assertTrue(view(R.id.match1).getY() + view(R.id.match1).getHeight() < view(R.id.match9).getY());
        assertEquals(view(R.id.ladder), view(R.id.links_view).getParent());
        assertEquals(mainActivity.getString(R.string.claim_reward), text(R.id.ok_button));
        click(R.id.ok_button);
        // The won final shows the trophy dialog first; its button leads to the rewards.
        clickInDialog(R.id.ok_button);
        shown(ShowRewardFragment.class);

        // The trophy is counted in the database and shown on the trophies screen.
        final int[] trophies = {0};
        // The trophy count is read under t/local-player/2; the array lets the callback pass the
        // value out, and it is only set after settle.
        tournamentDb("t").child("local-player").child(String.valueOf(OPEN_TOURNAMENT))
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        trophies[0] = snapshot.getValue(Integer.class);
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        settle();
        assertEquals(1, trophies[0]);
    }

    @Test
    public void runningTournamentReopensFromListAfterRestartAndCannotBeJoinedAgain() throws Exception {
        joinOpenTournament(strong());
        queueOtherPlayers(15, strong(), strong());
        // Stopping the app leaves the tournament screens and drops their state; the list, opened again from
        // the home tab, reports the running tournament from the server.
        controller.pause().stop().restart().start().resume();
        settle();
        mainActivity.findViewById(R.id.menu_tournaments).performClick();
        settle();
        clickOpenTournamentInList();
        shown(TournamentFragment.class);
        // After the restart the bracket is rebuilt from the server: still the round of 16 against
        // Bot1, with the play button shown.
        assertEquals(mainActivity.getString(R.string.final_1_8), text(R.id.upper_name));
        assertEquals("Bot1", text(R.id.team2_name));
        assertEquals(View.VISIBLE, view(R.id.ok_button).getVisibility());

        // A stale list entry (as on another device) still offering the tournament: entering it again before
        // it is finished is refused.
        mainActivity.firebaseTournamentDao.getActiveTournamentsList().get(1).status = TournamentStatus.READY_TO_ADD;
        mainActivity.goBack();
        settle();
        clickOpenTournamentInList();
        click(R.id.action_button);
        clickInDialog(R.id.ok_button);
        // The join is refused: the squad screen stays shown with the
        // previous_tournament_not_finished toast.
        shown(SquadBuilderTournamentFragment.class);
        assertEquals(mainActivity.getString(R.string.previous_tournament_not_finished),
                ((TextView) mainActivity.findViewById(R.id.toast_text)).getText().toString());
    }
}
