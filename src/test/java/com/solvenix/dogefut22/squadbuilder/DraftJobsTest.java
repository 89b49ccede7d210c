/*
 * Drives the draft mode through a started MainActivity: reaching the draft menu from the home
 * screen, drafting a full squad by tapping slots, playing bot matches, showing the reward tables,
 * showing a squad read-only, and paying prizes by wins. The draft store in the app's state manager
 * is shared by the activity and the tests; the tests read its state value (0 untouched, 2 squad
 * ready, 3 matches over, 4 prize claimed) and write to it directly to skip the drafting taps. Time
 * moves only through the main looper, so each tap is followed by idle or by wait when the screen
 * works with delays.
 */
package com.solvenix.dogefut22.squadbuilder;

import static com.solvenix.dogefut22.ScreenAsserts.box;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.ScreenPicture;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateServiceDraft;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycases.MyPack;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.champions.RewardListFragment;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.seasonsobjectives.ShowRewardFragment;
import com.solvenix.dogefut22.simulation.SimulationMatchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class DraftJobsTest {

    /**
     * The 23 slot ids in squad index order; the pitch checks use only the first 11, the starting
     * slots.
     */
    private static final int[] SLOTS = {R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5, R.id.card_6,
            R.id.card_7, R.id.card_8, R.id.card_9, R.id.card_10, R.id.card_11, R.id.card_12, R.id.card_13, R.id.card_14,
            R.id.card_15, R.id.card_16, R.id.card_17, R.id.card_18, R.id.card_19, R.id.card_20, R.id.card_21,
            R.id.card_22, R.id.card_23};

    private MainActivity mainActivity;

    @Before
    public void start() {
        // setup runs create, start and resume, and the idle then runs what those posted.
        mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private void idle() {
        // Runs only messages already due; delayed work needs wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void wait(int ms) {
        // Moves the looper's clock forward by ms and runs every message that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View view(int id) {
        // Searches only the current fragment's view, so it returns null for a view that lives in a
        // dialog or another fragment.
        return mainActivity.getCurrentFragment().getView().findViewById(id);
    }

    /** Back to the home screen, its first tab (packs and cards), then the draft tile. */
    private void openDraftMenu() {
        // Bounded at ten steps so a screen that never leaves cannot hang the test.
        for (int i = 0; i < 10 && mainActivity.getCurrentFragment() != null; i++) {
            mainActivity.goBack();
            idle();
        }
        // Selects the first bottom tab, where the draft tile lives.
        mainActivity.findViewById(R.id.button1).performClick();
        idle();
        View tile = mainActivity.findViewById(R.id.menu_draft);
        assertTrue("the draft tile is shown", tile.isShown());
        tile.performClick();
        idle();
        assertTrue(mainActivity.getCurrentFragment() instanceof DraftMenuFragment);
    }

    /** With a drafted squad stored, the draft menu's button asks whether to go on with it: yes leads to its matches. */
    private void openDraftPrize() {
        openDraftMenu();
        view(R.id.enter_draft).performClick();
        idle();
        // The dialog is found by tag in the activity's fragment manager; its ok text reads
        // last_draft only when a drafted squad is stored.
        MyDialogFragment dialog = (MyDialogFragment) mainActivity.getSupportFragmentManager().findFragmentByTag(MyDialogFragment.TAG);
        assertEquals(mainActivity.getString(R.string.last_draft),
                ((TextView) dialog.getView().findViewById(R.id.ok_button_text)).getText().toString());
        dialog.getView().findViewById(R.id.ok_button).performClick();
        idle();
        assertTrue(mainActivity.getCurrentFragment() instanceof DraftPrizeProgressFragment);
    }

    private StateServiceDraft draftState() {
        return mainActivity.getAppManager().getStateManager().getStateServiceDraft();
    }

    /** Where a view is drawn in its window. */
    /**
     * On the pitch (the default 320dp-wide screen) each starting slot shows its card's rating, position and name
     * inside it, rating and position apart, and no two slots overlap.
     */
    private void assertSlotsShowTheirCards(View mainView) {
        // Rectangles are compared in window coordinates, so slots and their parts can be checked
        // against the pitch whatever their parents.
        Rect pitch = box(mainView.findViewById(R.id.placeholder));
        Rect[] slots = new Rect[11];
        for (int i = 0; i < 11; i++) {
            View slot = mainView.findViewById(SLOTS[i]);
            slots[i] = box(slot);
            assertTrue("slot " + (i + 1) + " " + slots[i] + " lies on the pitch " + pitch, pitch.contains(slots[i]));
            for (int part : new int[]{R.id.rating, R.id.position, R.id.name}) {
                View view = slot.findViewById(part);
                String name = "slot " + (i + 1) + " " + mainActivity.getResources().getResourceEntryName(part);
                assertTrue(name + " has a height", view.getHeight() > 0);
                assertTrue(name + " " + box(view) + " lies inside " + slots[i], slots[i].contains(box(view)));
            }
            // Rect.intersects needs a shared area, so rating and position may touch at an edge.
            assertTrue("slot " + (i + 1) + ": rating and position apart",
                    !Rect.intersects(box(slot.findViewById(R.id.rating)), box(slot.findViewById(R.id.position))));
        }
        // Every pair once: 11 slots give 55 checks.
        for (int i = 0; i < 11; i++) {
            for (int j = i + 1; j < 11; j++) {
                assertTrue("slots " + (i + 1) + " " + slots[i] + " and " + (j + 1) + " " + slots[j] + " overlap",
                        !Rect.intersects(slots[i], slots[j]));
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the slots are measured as drawn
    public void draftsAFullSquad() throws IOException {
        openDraftMenu();
        assertEquals(mainActivity.getString(R.string.enter_draft), ((TextView) view(R.id.enter_draft)).getText().toString());
        assertTrue(view(R.id.enter_draft).getBackground() != null);
        view(R.id.enter_draft).performClick();
        // The pick screens appear after delays, so each tap is followed by three seconds of looper
        // time.
        wait(3000);
        Fragment fragment = mainActivity.getCurrentFragment();
        assertTrue(fragment instanceof DraftFragment);
        view(R.id.draft_formation_option1).performClick();
        wait(3000);
        DraftFragment draftFragment = (DraftFragment) fragment;
        // captain first, then every empty slot of the 23
        view(R.id.draft_player_option1).performClick();
        idle();
        for (int i = 0; i < 23; i++) {
            // Only empty slots are tapped, so the loop makes 22 picks after the captain.
            if (!draftFragment.getSquadBuilder().hasCardAtIndex(i)) {
                draftFragment.getMainView().findViewById(SLOTS[i]).performClick();
                wait(3000);
                view(R.id.draft_player_option1).performClick();
                idle();
            }
        }
        assertTrue(draftFragment.getSquadBuilder().hasAllCards());
        assertSlotsShowTheirCards(draftFragment.getMainView());
        // not mirrored: each line stands left to right in the formation's order (LB left of RB, LW left of RW)
        List<String> positions = draftFragment.getSquadBuilder().getFormation().positionsNames;
        View pitch = draftFragment.getMainView();
        for (int i = 1; i < 11; i++) {
            // the links view draws a link from a card's getX, which must be the card's place on it
            View slot = pitch.findViewById(SLOTS[i]);
            assertEquals(box(slot).left - box(pitch.findViewById(R.id.links_view)).left, Math.round(slot.getX()));
            for (int j = i + 1; j < 11; j++) {
                Rect a = box(pitch.findViewById(SLOTS[i])), b = box(pitch.findViewById(SLOTS[j]));
                // Slots on different rows pass; two on the same row must keep the formation's
                // order, e.g. index 1 left of index 4 when both share a top.
                assertTrue(positions.get(i) + " " + a + " left of " + positions.get(j) + " " + b, a.top != b.top || a.left < b.left);
            }
        }
        // Saved as target/screens/draft-squad.png.
        ScreenPicture.save(mainActivity.getWindow().getDecorView(), "draft-squad");
        // The store holds all 23 card ids.
        assertEquals(22, draftState().getDraftSquad().size() - 1);
        // The finish button shows once a manager is picked.
        view(R.id.draft_menu_manager).performClick();
        wait(3000);
        view(R.id.draft_player_option2).performClick();
        idle();
        assertEquals(View.VISIBLE, view(R.id.draft_menu_finish).getVisibility());
        String rating = String.valueOf(draftFragment.getSquadBuilder().getTeamRating());
        assertEquals(rating, ((TextView) view(R.id.overall_rating)).getText().toString());
        String chemistry = String.valueOf(draftFragment.getSquadBuilder().getTeamChemistry());
        assertEquals(chemistry, ((TextView) view(R.id.chem_rating)).getText().toString());
        view(R.id.draft_menu_finish).performClick();
        wait(3000);
        assertTrue(mainActivity.getCurrentFragment() instanceof DraftSummaryFragment);
        assertEquals(2, draftState().getDraftState());
        // Ten seconds let the summary reveal its score and bottom area; the score is rating plus
        // chemistry, e.g. 82 and 90 show 172.
        wait(10000);
        int score = Integer.parseInt(rating) + Integer.parseInt(chemistry);
        assertEquals(String.valueOf(score), ((TextView) view(R.id.score)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.bottomArea).getVisibility());
        view(R.id.ok_button).performClick();
        idle();
        assertTrue(mainActivity.getCurrentFragment() instanceof DraftPrizeProgressFragment);
        assertEquals(View.VISIBLE, view(R.id.ok_button).getVisibility());
        assertEquals(mainActivity.getString(R.string.bot_match), ((TextView) view(R.id.ok_button)).getText().toString());
    }

    /** A finished draft squad straight into the store (formation, 23 cards, a manager), state 2. */
    private void storeDraftedSquad() {
        // Takes the first 23 cards in list order.
        List<Integer> cards = new ArrayList<>();
        for (Card card : mainActivity.getAppManager().getCardDao().getList()) {
            if (cards.size() < 23) {
                cards.add(card.id);
            }
        }
        // Clearing first keeps earlier scores and the bot flag from carrying into the next stored
        // squad; the second part of the prize test expects exactly 4 wins after a run that had 3.
        draftState().clearDraft();
        draftState().setDraftSquadFormation("4-4-2");
        draftState().setDraftSquad(cards);
        draftState().setDraftManagerId(ManagersDao.getManagers().get(0).id);
        draftState().setDraftState(2);
    }

    private int countPacks() {
        // Adds each entry's count, so it counts packs rather than entries.
        int count = 0;
        for (MyPack pack : mainActivity.getAppManager().getMyPacksDao().getMyCasesList()) {
            count += pack.count;
        }
        return count;
    }

    @Test
    public void playsBotMatchesAndClaimsThePrize() {
        storeDraftedSquad();
        // the bot's club is drawn from ClubSquadFinder's list; index 1 (club 10) has a full squad in cards.txt
        mainActivity.rand = new Random(7) {
            @Override
            public int nextInt(int bound) {
                // Every other bound falls through to the seeded Random, so the matches replay the
                // same way each run.
                return bound == 15 ? 1 : super.nextInt(bound);
            }
        };
        int packsBefore = countPacks();
        int matches = 0;
        // Each pass reopens the prize screen from the draft menu, starts one match and gives the
        // simulation a minute of looper time to end.
        while (draftState().getDraftState() == 2) {
            openDraftPrize();
            view(R.id.ok_button).performClick();
            idle();
            assertTrue(mainActivity.getCurrentFragment() instanceof SimulationMatchFragment);
            wait(60000);
            matches++;
            String shown = ((TextView) view(R.id.score_view)).getText().toString();
            // Goal lists hold one entry per played match, so match n reads index n - 1.
            int my = draftState().getDraftMyGoals().get(matches - 1);
            int opponent = draftState().getDraftOpponentGoals().get(matches - 1);
            assertTrue(shown, shown.contains(my + "") && shown.contains(opponent + ""));
        }
        assertEquals(3, draftState().getDraftState());
        assertTrue(draftState().getBotDraft());
        int wins = draftState().getWins();
        // The run ends after four matches or earlier at a loss with every match before it won,
        // e.g. three matches with two wins.
        assertTrue(matches == 4 || wins == matches - 1);
        openDraftPrize();
        // With state 3 the cancel button turns into the claim button.
        assertEquals(mainActivity.getString(R.string.get_your_reward), ((TextView) view(R.id.cancel_button)).getText().toString());
        view(R.id.cancel_button).performClick();
        idle();
        assertEquals(4, draftState().getDraftState());
        // Claiming adds three packs and moves the state to 4.
        assertEquals(packsBefore + 3, countPacks());
        assertTrue(mainActivity.getCurrentFragment() instanceof ShowRewardFragment);
    }

    @Test
    public void showsDraftRewardTables() {
        openDraftMenu();
        view(R.id.draft_menu_ranks).performClick();
        wait(1000);
        assertTrue(mainActivity.getCurrentFragment() instanceof RewardListFragment);
        assertEquals(mainActivity.getString(R.string.online_rewards), ((TextView) view(R.id.upper_name)).getText().toString());
        RecyclerView list = (RecyclerView) view(R.id.list);
        assertEquals(5, list.getAdapter().getItemCount());
        // Zero specs are unspecified, and a fixed layout of 1080 by 5000 lets the layout manager
        // bind rows, so row 0 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        View firstRow = list.getLayoutManager().findViewByPosition(0);
        assertEquals("0 wins", ((TextView) firstRow.findViewById(R.id.name)).getText().toString());
        // the row's three prize packs lie inside the row, each with its picture
        for (int id : new int[]{R.id.reward_container1, R.id.reward_container2, R.id.reward_container3}) {
            View prize = firstRow.findViewById(id);
            assertTrue(prize.getHeight() > 0 && prize.getBottom() <= firstRow.getHeight());
            assertTrue(prize.findViewById(R.id.pack).getWidth() > 0);
        }
        mainActivity.goBack();
        idle();
        view(R.id.draft_menu_ranks2).performClick();
        wait(1000);
        assertEquals(mainActivity.getString(R.string.bot_rewards), ((TextView) view(R.id.upper_name)).getText().toString());
    }

    @Test
    public void showsAFeaturedSquadReadOnly() {
        // The home screen's first squad, topped up to 23 with cards from the list; subList needs
        // at least 23 ids.
        List<Integer> squad = new ArrayList<>(mainActivity.getAppManager().getCardDao().getSquad1());
        for (Card card : mainActivity.getAppManager().getCardDao().getList()) {
            if (squad.size() < 23) {
                squad.add(card.id);
            }
        }
        // what the home screen's squad slider does on a click (OfflineMenuFragment.initSquads)
        DraftPresenter presenter = new DraftPresenter(mainActivity, DraftPresenter.DraftType.READ_ONLY_DRAFT, SquadShieldType.MY_SQUAD);
        presenter.setData("3-5-2", squad.subList(0, 23), 0);
        mainActivity.gotoPresenter(presenter);
        wait(3000);
        DraftFragment draftFragment = (DraftFragment) mainActivity.getCurrentFragment();
        assertTrue(draftFragment.isReadOnly());
        assertTrue(draftFragment.getSquadBuilder().hasAllCards());
        assertEquals(String.valueOf(draftFragment.getSquadBuilder().getTeamRating()),
                ((TextView) view(R.id.overall_rating)).getText().toString());
        assertEquals(View.GONE, view(R.id.draft_menu_finish).getVisibility());
        assertEquals(View.GONE, view(R.id.manager_button).getVisibility());
        // a tap on a slot opens no pick in read-only mode
        view(R.id.card_1).performClick();
        wait(3000);
        assertEquals(View.GONE, view(R.id.choose_player_layout).getVisibility());
        // Viewing read-only leaves the draft store untouched.
        assertEquals(0, draftState().getDraftState());
    }

    /** Rewards by wins: online 3 wins then a loss gives the round-3 packs; the bot draft's table is one round lower. */
    @Test
    public void prizeFollowsWinsAndBotDraftGetsOneRoundLess() {
        storeDraftedSquad();
        // addScore takes our goals then the opponent's; three wins then a loss ends the run at
        // state 3.
        draftState().addScore(2, 0);
        draftState().addScore(1, 0);
        draftState().addScore(3, 1);
        draftState().addScore(0, 1);
        assertEquals(3, draftState().getDraftState());
        assertEquals(3, draftState().getWins());
        openDraftPrize();
        // The fourth result is shown as our goals, a colon, then the opponent's.
        assertEquals("0:1", ((TextView) view(R.id.draft_score4)).getText().toString());
        view(R.id.cancel_button).performClick();
        idle();
        List<String> codes = new ArrayList<>();
        for (MyPack pack : mainActivity.getAppManager().getMyPacksDao().getMyCasesList()) {
            codes.add(pack.caseCode);
        }
        // Three wins online pay the PLUS_86 pack among the round's packs.
        assertTrue(codes.toString(), codes.contains(PackReward.PLUS_86.getPackCode()));
        assertEquals(4, draftState().getDraftState());

        storeDraftedSquad();
        draftState().setBotDraft(true);
        for (int i = 0; i < 4; i++) {
            draftState().addScore(1, 0);
        }
        assertEquals(4, draftState().getWins());
        List<PackReward> bot = PrizeGenerator.getDraftPrizesPacks(4, true);
        // The bot table for 4 wins equals the online table for 3.
        assertEquals(PrizeGenerator.getDraftPrizesPacks(3, false), bot);
        // an unfinished draft (state 2) offers no reward button
        storeDraftedSquad();
        openDraftPrize();
        // Without a finished run the button offers an online match instead of the reward.
        assertEquals(mainActivity.getString(R.string.match_online), ((TextView) view(R.id.cancel_button)).getText().toString());
    }
}
