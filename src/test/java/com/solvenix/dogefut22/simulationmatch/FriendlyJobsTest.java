/*
 * Drives MainActivity's friendly and draft online matches under Robolectric, clicking through the
 * real screens while a second FirestoreMatchSimulationDao client acts as the opponent. setUp gives
 * the local player a complete, owned 4-4-2 eleven before any test runs, and openFriendlySquad and
 * openFriendlyMenu lead from the home screen to the squad screen and the opponent menu. Opponent
 * records what its dao reports through StartGameCallBack. assertOneResult then compares the local
 * match screen with the opponent's copy of the result, with the sides swapped, and checks the pack
 * count. The tests cover quick pairing, sent, received, accepted and rejected invitations, draft
 * pairing, refused starts and leaving the queue.
 */
package com.solvenix.dogefut22.simulationmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.JobsTestBase;
import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManagerHelper;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateServiceDraft;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.googlegames.ChooseOpponentFragment;
import com.solvenix.dogefut22.mycases.MyPack;
import com.solvenix.dogefut22.mycards.MyClubFragment;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.simulation.SimulationMatchFragment;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationPlayer;
import com.solvenix.dogefut22.squadbuilder.DraftMenuFragment;
import com.solvenix.dogefut22.squadbuilder.DraftPrizeProgressFragment;
import com.solvenix.dogefut22.squadbuilder.ManagersDao;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFriendlyFragment;
import com.google.android.gms.games.PlayerEntity;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.GameFunctionsStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Under the Robolectric runner, MainActivity, its fragments and the main looper all run in the
 * JVM; mainActivity, settle, click, view, current and tapHomeTile are inherited from JobsTestBase.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendlyJobsTest extends JobsTestBase {


    @Before
    public void setUp() throws Exception {
        // GameFunctionsStandIn is reset before the activity is built, so each test starts from the
        // state reset() gives it.
        GameFunctionsStandIn.reset();
        // setup() takes the activity through create, start and resume, and settle then runs the
        // work those steps posted before the squad is changed.
        mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // my friendly squad: the first featured squad's eleven, owned
        CardService cardService = mainActivity.getAppManager().getCardService();
        List<Integer> ids = new ArrayList<>();
        // Takes the first eleven card ids of getSquad1. addToInventory returns the id of the new
        // inventory entry, and setMySquad stores those ids, not the card ids.
        for (int cardId : mainActivity.getAppManager().getCardDao().getSquad1().subList(0, 11)) {
            ids.add(cardService.addToInventory(cardId));
        }
        // The empty key is the squad slot the friendly screens read here; the formation is set
        // before the squad that fills it.
        mainActivity.getStateService().setSquadFormation("", "4-4-2");
        mainActivity.getStateService().setMySquad("", ids);
    }

    private String myUid() {
        // The uid the local player is logged in with; the invitation document path and the refusal
        // to invite oneself both key on it.
        return mainActivity.getStateService().getPlayerId();
    }

    /** Home → My club → its squad button: my friendly squad screen. */
    private void openFriendlySquad() throws Exception {
        tapHomeTile(R.id.menu_squad_builder);
        assertTrue(current() instanceof MyClubFragment);
        click(R.id.squad);
        assertTrue(current() instanceof SquadBuilderFriendlyFragment);
    }

    /** My squad screen → play → the friendly menu (ChooseOpponentFriendlyPresenter). */
    private void openFriendlyMenu() throws Exception {
        openFriendlySquad();
        // The play button only leaves the squad screen when all eleven slots are filled;
        // friendlyRefusesIncompleteSquadAndInvitingMyself covers the other case.
        click(R.id.action_button);
        assertTrue(current() instanceof ChooseOpponentFragment);
        // each of the three buttons shows a shape and a word
        for (int id : new int[]{R.id.button_quick_game, R.id.button_see_invitations, R.id.button_invite_players}) {
            // Each button is expected to be a ViewGroup whose child at index 1 is its label
            // TextView; the casts fail if the layout changes shape.
            android.view.ViewGroup button = (android.view.ViewGroup) view(id);
            assertNotNull(button.getBackground());
            assertTrue(((TextView) button.getChildAt(1)).getText().length() > 0);
        }
    }

    /** A second player: another client of the Firestore and functions stand-ins, with its own uid and squad. */
    private class Opponent implements FirestoreMatchSimulationDao.StartGameCallBack {
        /**
         * Name the opponent logs in with; assertOneResult expects it on the local match screen's
         * second_name.
         */
        final String name;
        final FirestoreMatchSimulationDao dao;
        /**
         * Set by onStartMatch; it holds the match as the opponent sees it, so its name is the
         * local player's and its goals2 are the local player's goals.
         */
        SimulationPlayer started;
        /**
         * Last failure reported: a message, or the markers "upgrade" or "unknown card". Null means
         * no failure was reported.
         */
        String failure;
        /**
         * Last progress text, for example the connected message shown while waiting in the queue.
         */
        String progress;

        /**
         * Takes a ready-made config, as the draft test does with FirestoreDraftMatchConfig. The
         * login result is ignored and the tests only settle afterwards.
         */
        Opponent(String uid, String name, FirestoreMatchConfig config) {
            this.name = name;
            dao = new FirestoreMatchSimulationDao(mainActivity, config);
            dao.login(uid, name, success -> { });
        }

        Opponent(String uid, String name) {
            this.name = name;
            // Overrides getMySquadBuilder so the opponent plays its own 4-3-3 instead of the local
            // squad. Its cards are the first cards in getList order with overall of at least 80:
            // with overalls 85, 70, 90 the first and third card take slots 0 and 1. i only moves
            // on when a card is placed, so no more cards are added after eleven.
            dao = new FirestoreMatchSimulationDao(mainActivity, new FirestoreFriendlyMatchConfig() {
                @Override
                public SquadBuilder getMySquadBuilder(MainActivity activity) {
                    SquadBuilder squadBuilder = new SquadBuilder(activity.getAppManager().getFormationDao().get("4-3-3"), false);
                    int i = 0;
                    for (Card card : activity.getAppManager().getCardDao().getList()) {
                        if (i < 11 && card.overall >= 80) {
                            squadBuilder.putCard(i++, AppManagerHelper.cardToSBCard(card, 0, true, null));
                        }
                    }
                    return squadBuilder;
                }
            });
            dao.login(uid, name, success -> { });
        }

        @Override
        public void onStartMatch(SimulationPlayer playerGame) {
            started = playerGame;
        }

        @Override
        public void onShouldUpgradeApp() {
            failure = "upgrade";
        }

        @Override
        public void onFailedToStartMatch(String title, String message) {
            failure = message;
        }

        @Override
        public void onProgress(String text) {
            progress = text;
        }

        @Override
        public void onUnknownCard() {
            failure = "unknown card";
        }
    }

    private int countPacks() {
        // Adds up count over every entry, so an entry holding two packs counts as two.
        int count = 0;
        for (MyPack pack : mainActivity.getAppManager().getMyPacksDao().getMyCasesList()) {
            count += pack.count;
        }
        return count;
    }

    /** My match screen, played to the end, shows the opponent's result turned to my side; a win gives a pack. */
    private void assertOneResult(Opponent opponent, int packsBefore) throws Exception {
        assertNull(opponent.failure);
        assertNotNull(opponent.started);
        assertTrue(current() instanceof SimulationMatchFragment);
        // Moves the main looper's clock a minute forward so the replay's timed steps run to the
        // end before the score is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60000));
        settle();
        // The opponent's record is from the other side: goals2 is the local player's score and
        // goals1 the opponent's. goals1=2, goals2=1 expects "1:2" and no new pack.
        int my = opponent.started.matchSimulationResult.goals2;
        int theirs = opponent.started.matchSimulationResult.goals1;
        assertEquals(my + ":" + theirs, ((TextView) view(R.id.score_view)).getText().toString());
        assertEquals(opponent.name, ((TextView) view(R.id.second_name)).getText().toString());
        assertEquals(mainActivity.getStateService().getDisplayPlayerName(), opponent.started.name);
        // Only a strict win adds a pack; a draw or a loss leaves the count as it was.
        assertEquals(packsBefore + (my > theirs ? 1 : 0), countPacks());
    }

    /** Two players search at once, are paired by the queue function and both see one result. */
    @Test
    public void quickMatchPairsTwoPlayersWithOneResult() throws Exception {
        int packsBefore = countPacks();
        openFriendlyMenu();
        click(R.id.button_quick_game);
        assertTrue(current() instanceof SimulationFriendlySearchOpponentFragment);
        // The connected text already shows before anyone else has queued.
        assertEquals(mainActivity.getString(R.string.draftmaster_connected), ((TextView) view(R.id.connecting_text)).getText().toString());

        Opponent opponent = new Opponent("bot-31", "Quick Rival");
        // The opponent queues after the local player, and settle lets the queue function pair the
        // two and start the match on both sides.
        opponent.dao.searchForOpponent(opponent);
        settle();
        assertOneResult(opponent, packsBefore);
    }

    /** I invite a player found by the player search; he accepts and we play one match. */
    @Test
    public void invitationThroughPlayerSearchIsAcceptedAndPlayed() throws Exception {
        int packsBefore = countPacks();
        openFriendlyMenu();
        click(R.id.button_invite_players);
        assertTrue(current() instanceof InvitePlayerFragment);
        // ok_button starts the player search for a result. The intent received back with RESULT_OK
        // and a "player_search_results" list of one player plays the part of that search's answer.
        click(R.id.ok_button);
        ShadowActivity shadowActivity = shadowOf(mainActivity);
        ShadowActivity.IntentForResult search = shadowActivity.getNextStartedActivityForResult();
        assertNotNull(search);
        ArrayList<PlayerEntity> found = new ArrayList<>();
        found.add(new PlayerEntity("bot-32a", "Invited Friend"));
        shadowActivity.receiveResult(search.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("player_search_results", found));
        settle();
        assertTrue(current() instanceof SimulationFriendlySearchOpponentFragment);
        assertEquals(mainActivity.getString(R.string.connecting_to_second_player, "Invited Friend"),
                ((TextView) view(R.id.connecting_text)).getText().toString());

        // the invited player finds my invitation under his uid and accepts it
        Opponent opponent = new Opponent("bot-32a", "Invited Friend");
        // The invitation is stored under Invitations/<invitee uid>/Friendly/<inviter uid>, so the
        // local uid is the document id.
        DocumentReference invitationRef = FirebaseFirestore.getInstance().collection("Invitations").document("bot-32a")
                .collection("Friendly").document(myUid());
        // A one-element array lets the listener lambda hand the invitation back to the test.
        FriendlyInvitation[] received = new FriendlyInvitation[1];
        invitationRef.addSnapshotListener((snapshot, e) -> {
            // The listener can fire while the document does not exist; such snapshots are skipped.
            if (snapshot.exists()) {
                received[0] = snapshot.toObject(FriendlyInvitation.class);
            }
        });
        settle();
        assertEquals(myUid(), received[0].uid);
        opponent.dao.acceptInvitation(invitationRef, received[0], opponent);
        settle();
        assertOneResult(opponent, packsBefore);
        // Index 0 of getLastPlayedList is expected to hold the player of the latest match.
        assertEquals("Invited Friend", new PlayedPlayerDao(mainActivity).getLastPlayedList().get(0).name);
    }

    /**
     * Creates and binds a fresh holder for each adapter position instead of reading laid-out
     * children, so it works whether or not the RecyclerView has laid out rows. Returns the first
     * row whose login_name equals name, or null when none does. Its buttons act through the
     * listeners bound in bindViewHolder.
     */
    private RecyclerView.ViewHolder invitationRow(String name) {
        RecyclerView list = (RecyclerView) view(R.id.list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            if (name.equals(((TextView) row.itemView.findViewById(R.id.login_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** An invitation sent to me is listed; accepting it starts the match on both sides. */
    @Test
    public void receivedInvitationIsAcceptedAndPlayed() throws Exception {
        int packsBefore = countPacks();
        Opponent opponent = new Opponent("bot-32b", "Inviting Friend");
        // The invitation is written before the menu opens, so the invitations list finds it when
        // it loads.
        opponent.dao.addInvitation("Me", myUid(), opponent);
        openFriendlyMenu();
        click(R.id.button_see_invitations);
        assertTrue(current() instanceof ShowFriendlyInvitationsFragment);
        // no_invitations being GONE shows the list was not empty.
        assertEquals(View.GONE, view(R.id.no_invitations).getVisibility());
        RecyclerView.ViewHolder row = invitationRow("Inviting Friend");
        row.itemView.findViewById(R.id.accept_button).performClick();
        settle();
        assertOneResult(opponent, packsBefore);
        assertEquals("Inviting Friend", new PlayedPlayerDao(mainActivity).getLastPlayedList().get(0).name);
    }

    /** Rejecting an invitation removes it from my list and tells the inviter. */
    @Test
    public void receivedInvitationIsRejected() throws Exception {
        Opponent opponent = new Opponent("bot-32c", "Rejected Friend");
        opponent.dao.addInvitation("Me", myUid(), opponent);
        openFriendlyMenu();
        click(R.id.button_see_invitations);
        RecyclerView.ViewHolder row = invitationRow("Rejected Friend");
        row.itemView.findViewById(R.id.reject_button).performClick();
        settle();
        // Null means no adapter position binds a row with that name any more.
        assertNull(invitationRow("Rejected Friend"));
        assertTrue(current() instanceof ShowFriendlyInvitationsFragment);
        // The inviter learns of the rejection through onFailedToStartMatch, with the
        // player_reject_invitation text as the message.
        assertEquals(mainActivity.getString(R.string.player_reject_invitation), opponent.failure);
        assertNull(opponent.started);
    }

    /** A draft's online match: two drafted players meet through addToQueryDraft and the score goes into my draft. */
    @Test
    public void draftOnlineMatchPairsTwoPlayers() throws Exception {
        // Takes the first 23 cards of the card list in order; the loop goes over the whole list
        // but only adds while fewer than 23 are held.
        List<Integer> cards = new ArrayList<>();
        for (Card card : mainActivity.getAppManager().getCardDao().getList()) {
            if (cards.size() < 23) {
                cards.add(card.id);
            }
        }
        StateServiceDraft draft = mainActivity.getAppManager().getStateManager().getStateServiceDraft();
        // The draft is cleared first so values from earlier runs of the stored state don't mix
        // with the ones set below.
        draft.clearDraft();
        draft.setDraftSquadFormation("4-4-2");
        draft.setDraftSquad(cards);
        draft.setDraftManagerId(ManagersDao.getManagers().get(0).id);
        draft.setDraftState(2);
        // the draft tile's button asks whether to go on with the stored draft: yes leads to its matches
        tapHomeTile(R.id.menu_draft);
        assertTrue(current() instanceof DraftMenuFragment);
        click(R.id.enter_draft);
        // The continue-draft question is found by MyDialogFragment.TAG in the activity's own
        // fragment manager.
        MyDialogFragment dialog = (MyDialogFragment) mainActivity.getSupportFragmentManager().findFragmentByTag(MyDialogFragment.TAG);
        dialog.getView().findViewById(R.id.ok_button).performClick();
        settle();
        assertTrue(current() instanceof DraftPrizeProgressFragment);
        // Cancel on the prize progress screen leads on to the draft opponent search, as the next
        // line checks.
        click(R.id.cancel_button);
        assertTrue(current() instanceof SimulationDraftSearchOpponentFragment);
        // FirestoreDraftMatchConfig makes the opponent queue for draft matches instead of
        // friendlies.
        Opponent opponent = new Opponent("bot-24", "Draft Rival", new FirestoreDraftMatchConfig());
        opponent.dao.searchForOpponent(opponent);
        settle();
        assertNull(opponent.failure);
        assertTrue(current() instanceof SimulationMatchFragment);
        // Entry 0 of the draft's goal lists holds this first match. The goals are swapped as in
        // assertOneResult: goals2 are the local player's goals.
        assertEquals(opponent.started.matchSimulationResult.goals2, (int) draft.getDraftMyGoals().get(0));
        assertEquals(opponent.started.matchSimulationResult.goals1, (int) draft.getDraftOpponentGoals().get(0));
    }

    private String toastText() {
        // Reads R.id.toast_text from the window's decor view, where the app's toast layout is
        // attached.
        return ((TextView) mainActivity.getWindow().getDecorView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** A friendly needs all eleven, and a player found by the search who is me is not invited. */
    @Test
    public void friendlyRefusesIncompleteSquadAndInvitingMyself() throws Exception {
        // A copy of the full squad is kept before slot 10 is changed, so it can be put back for
        // the second half.
        List<Integer> full = new ArrayList<>(mainActivity.getStateService().getMySquad(""));
        // Putting 0 into slot 10 leaves the squad with ten players, so play must be refused with
        // need_11_players.
        mainActivity.getStateService().setMySquadCard("", 10, 0);
        openFriendlySquad();
        click(R.id.action_button);
        // Still on the squad screen: the incomplete squad never reaches the opponent menu.
        assertTrue(current() instanceof SquadBuilderFriendlyFragment);
        assertEquals(mainActivity.getString(R.string.need_11_players), toastText());

        mainActivity.goBack();
        settle();
        // The full squad is restored only after going back, so the next visit loads eleven players
        // again.
        mainActivity.getStateService().setMySquad("", full);
        openFriendlyMenu();
        click(R.id.button_invite_players);
        click(R.id.ok_button);
        ShadowActivity shadowActivity = shadowOf(mainActivity);
        ArrayList<PlayerEntity> found = new ArrayList<>();
        // The search returns a player with the local uid.
        found.add(new PlayerEntity(myUid(), "Me Again"));
        shadowActivity.receiveResult(shadowActivity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("player_search_results", found));
        settle();
        // The invite screen stays shown and no search screen opens for oneself.
        assertTrue(current() instanceof InvitePlayerFragment);
        assertEquals(mainActivity.getString(R.string.cant_invite_yourself), toastText());
    }

    /** Leaving the search takes me out of the queue, and my own second device is never my opponent. */
    @Test
    public void leavingTheSearchLeavesTheQueueAndNobodyMeetsHimself() throws Exception {
        openFriendlyMenu();
        click(R.id.button_quick_game);
        // A second client logged in with the local uid, like the same account on another device.
        Opponent twin = new Opponent(myUid(), "My Tablet");
        twin.dao.searchForOpponent(twin);
        settle();
        // The twin only gets the connected progress and no match: two queue entries with the same
        // uid are not paired, and the local screen stays on the search.
        assertEquals(mainActivity.getString(R.string.draftmaster_connected), twin.progress);
        assertTrue(current() instanceof SimulationFriendlySearchOpponentFragment);
        // The twin leaves its queue entry directly, and going back from the search removes the
        // local player's entry.
        twin.dao.leaveGame();
        mainActivity.goBack();
        settle();
        assertTrue(current() instanceof ChooseOpponentFragment);

        Opponent late = new Opponent("bot-late", "Late Rival");
        // With both earlier entries gone, the late rival only reaches the connected state: no
        // failure, no start, and the local screen stays on the menu.
        late.dao.searchForOpponent(late);
        settle();
        assertEquals(mainActivity.getString(R.string.draftmaster_connected), late.progress);
        assertNull(late.failure);
        assertTrue(current() instanceof ChooseOpponentFragment);
    }
}
