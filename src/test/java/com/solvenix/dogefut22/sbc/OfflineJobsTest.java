/*
 * Exercises the offline modes reached from the home screen's bottom tabs on a real MainActivity
 * under Robolectric: collection book, squad building challenges, concept squad, latest cards and
 * draft challenges. Each test calls start() for a fresh activity and prepares state directly
 * through AppManager, CardService and the state service, such as inventory cards, saved squads and
 * finished challenges. It then taps through the screens and checks the fragments, texts and state
 * that result. shown and find from JobsTestBase look up fragments by class, and idle drains the
 * main looper after each tap so transactions finish first. bestEleven builds strong squads with
 * BestSquadFinder, and some tests call requirement classes and
 * SquadBuilderFragment.fillRequirements directly, with no screen involved.
 */
package com.solvenix.dogefut22.sbc;

import static com.solvenix.dogefut22.JobsTestBase.shown;
import static com.solvenix.dogefut22.JobsTestBase.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.ScreenPicture;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.LatestCardsFragment;
import com.solvenix.dogefut22.cards.LatestCardsPresenter;
import com.solvenix.dogefut22.collection.CollectionBadgesFragment;
import com.solvenix.dogefut22.collection.CollectionBookFragment;
import com.solvenix.dogefut22.collection.CollectionGenericFragment;
import com.solvenix.dogefut22.collection.CollectionListFragment;
import com.solvenix.dogefut22.conceptsquad.AllCardsFragment;
import com.solvenix.dogefut22.conceptsquad.BestSquadFinder;
import com.solvenix.dogefut22.conceptsquad.BestSquadFinderExecutor;
import com.solvenix.dogefut22.conceptsquad.ConceptSquadFragment;
import com.solvenix.dogefut22.conceptsquad.ConceptSquadPresenter;
import com.solvenix.dogefut22.conceptsquad.SquadFinderLogger;
import com.solvenix.dogefut22.dbc.DBCLevelsFragment;
import com.solvenix.dogefut22.dbc.DraftChallengesFragment;
import com.solvenix.dogefut22.dbc.db.DBCLevelChallengeDao;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.seasonsobjectives.ShowRewardFragment;
import com.solvenix.dogefut22.squadbuilder.DraftFragment;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFragment;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderSBCFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Offline modes from the home screen: collection book, squad building challenges, concept squad,
 * latest cards and draft challenges.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest {

    /**
     * A new activity for each test; nothing is shared between tests through fields.
     */
    private MainActivity start() {
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return mainActivity;
    }

    private static void idle() {
        // Runs only the tasks already due and does not move the clock, so delayed work needs an
        // explicit idleFor, as the shield step does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a home tab (button1..4 of the bottom bar), then taps one of its menu buttons. */
    private static void tap(MainActivity a, int tabButton, int menuButton) {
        // The menu button is looked up only after the tab tap has been processed.
        a.findViewById(tabButton).performClick();
        idle();
        a.findViewById(menuButton).performClick();
        idle();
    }

    /**
     * Back to the home screen, then Offline tab → SBC tile → Event: the row of one event challenge,
     * laid out in the list.
     */
    private static View eventSBCRow(MainActivity a, String code) {
        // Presses back until no fragment is current, which means the home screen, at most ten
        // times so the loop ends even if back stops popping.
        for (int i = 0; i < 10 && a.getCurrentFragment() != null; i++) {
            a.goBack();
            idle();
        }
        tap(a, R.id.button2, R.id.menu_sbc);
        shown(a, SBCGridFragment.class).getView().findViewById(R.id.event).performClick();
        idle();
        RecyclerView list = shown(a, SBCListFragment.class).getView().findViewById(R.id.list);
        List<String> eventCodes = new ArrayList<>();
        // List positions are taken to follow the order of getSBCs(null) filtered to EVENT; indexOf
        // gives -1 for a code that is not an event challenge.
        for (SquadBuilderChallange sbc : a.getAppManager().getSBCService().getSBCs(null).values()) {
            if (sbc.sbcSubType == SBCSubType.EVENT) {
                eventCodes.add(sbc.code);
            }
        }
        int position = eventCodes.indexOf(code);
        list.scrollToPosition(position);
        // A manual measure and layout at 1080×1920 gives the scrolled row a bound holder, which
        // findViewHolderForAdapterPosition can't return before a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The best eleven for a formation out of the strongest cards, found by the concept-squad finder. */
    private static SquadBuilder bestEleven(AppManager appManager, SBFormation formation, int minOverall, int maxOverall) {
        // The pool holds every card whose overall lies within minOverall..maxOverall, inclusive,
        // and BestSquadFinder picks the eleven from it.
        CardService cardService = appManager.getCardService();
        List<SBCard> pool = new ArrayList<>();
        for (Card card : appManager.getCardDao().getList()) {
            if (card.overall >= minOverall && card.overall <= maxOverall) {
                pool.add(CardUtils.cardToSBCard(cardService, card));
            }
        }
        return new BestSquadFinder(formation, pool).findBestTeam();
    }

    @Test
    public void collectionProgressCountsOwnedCards() {
        MainActivity a = start();
        AppManager appManager = a.getAppManager();
        int before = appManager.getCardService().getUniqueCardIds().size();
        List<Card> all = appManager.getCardDao().getList();
        int added = 0;
        for (Card card : all) {
            // Only cards not yet owned are added, and only three of them, so the unique count
            // rises by exactly 3.
            if (appManager.getCardService().findCardByCardIdInInventory(card.id) == null && added < 3) {
                appManager.getCardService().addToInventory(card.id);
                added++;
            }
        }
        // A second copy of a card owned already does not count again.
        appManager.getCardService().addToInventory(all.get(0).id);

        tap(a, R.id.button2, R.id.menu_collection);
        View grid = shown(a, CollectionListFragment.class).getView();
        View cardsButton = grid.findViewById(R.id.cell1).findViewById(R.id.button1);
        // Expected text is owned/total; for example, 12 owned before gives "15/" followed by the
        // card DAO count.
        assertEquals((before + 3) + "/" + appManager.getCardDao().getCount(), text(cardsButton, R.id.completed_text));
        assertEquals(a.getString(R.string.cards), text(cardsButton, R.id.name));

        cardsButton.performClick();
        idle();
        View book = shown(a, CollectionBookFragment.class).getView();
        GridView gridView = book.findViewById(R.id.gridview);
        // The book lists every card in the data, owned or not.
        assertEquals(appManager.getCardDao().getCount(), gridView.getAdapter().getCount());
        // A card rated 90 or more opens its popup.
        int position = 0;
        // Cells are built through the adapter one position at a time until one shows a rating of
        // 90 or more; the rating text must parse as an integer.
        View cell = gridView.getAdapter().getView(position, null, gridView);
        while (Integer.parseInt(text(cell, R.id.rating)) < 90) {
            cell = gridView.getAdapter().getView(++position, null, gridView);
        }
        String rating = text(cell, R.id.rating);
        // The built cell is passed to performItemClick for its position, which opens the popup.
        gridView.performItemClick(cell, position, 0);
        idle();
        View popup = shown(a, MyCircleDialogFragment.class).getView();
        assertNotNull(popup.findViewById(R.id.sheen_card));
        // The popup's card shows the same rating as the tapped cell.
        assertEquals(rating, text(popup.findViewById(R.id.card), R.id.rating));
        a.goBack();
        idle();

        // Badges and the grouped collections (here card types) open from the same grid.
        grid = shown(a, CollectionListFragment.class).getView();
        // cell3/button2 opens the badges, one per club in the club DAO.
        grid.findViewById(R.id.cell3).findViewById(R.id.button2).performClick();
        idle();
        GridView badges = shown(a, CollectionBadgesFragment.class).getView().findViewById(R.id.gridview);
        assertEquals(appManager.getClubDao().getList().size(), badges.getAdapter().getCount());
        a.goBack();
        idle();
        // cell2/button1 opens the card types, one row per entry of getCardTypesInfo.
        shown(a, CollectionListFragment.class).getView().findViewById(R.id.cell2).findViewById(R.id.button1).performClick();
        idle();
        RecyclerView types = shown(a, CollectionGenericFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(appManager.getCardService().getCardTypesInfo().size(), types.getAdapter().getItemCount());
    }

    @Test
    public void cardTypeWithoutPictureIsListedInCollection() {
        MainActivity a = start();
        // POTY gets its picture only from a content update, which has not come.
        List<com.solvenix.dogefut22.cards.CardTypeInfo> infos = a.getAppManager().getCardService().getCardTypesInfo();
        int position = 0;
        // Finds POTY's position in the same list the screen shows.
        while (infos.get(position).cardType != com.solvenix.dogefut22.gamemodel.CardType.POTY) {
            position++;
        }
        tap(a, R.id.button2, R.id.menu_collection);
        shown(a, CollectionListFragment.class).getView().findViewById(R.id.cell2).findViewById(R.id.button1).performClick();
        idle();
        RecyclerView types = shown(a, CollectionGenericFragment.class).getView().findViewById(R.id.recyclerView);
        types.scrollToPosition(position);
        // A manual layout gives the scrolled row a holder.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 1920);
        View row = types.findViewHolderForAdapterPosition(position).itemView;
        // The row's logo has no drawable set.
        assertNull(((ImageView) row.findViewById(R.id.logo)).getDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the squad pitch is saved as drawn
    public void sbcWithFittingSquadGivesRewardAndIsFinished() throws IOException {
        MainActivity a = start();
        AppManager appManager = a.getAppManager();
        CardService cardService = appManager.getCardService();
        SquadBuilderChallange haller = appManager.getSBCService().getSBCs(null).get("haller");
        // Must be absent now and present once the challenge is finished.
        int rewardCardId = 530021;
        assertNull(cardService.findCardByCardIdInInventory(rewardCardId));

        // Eleven strong cards in the player's club, set as the challenge squad.
        SquadBuilder best = bestEleven(appManager, appManager.getFormationDao().get("4-4-2"), 88, 99);
        List<Integer> inventoryIds = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // addToInventory returns the new inventory id; the squad is stored as those ids.
            inventoryIds.add(cardService.addToInventory(best.getCardAt(i).getCardId()));
        }
        // Formation and squad are saved under the challenge code, so the challenge screen opens
        // with all eleven cards placed.
        a.getStateService().setSquadFormation("haller", "4-4-2");
        a.getStateService().setMySquad("haller", inventoryIds);

        eventSBCRow(a, "haller").performClick();
        idle();

        SquadBuilderSBCFragment squadFragment = shown(a, SquadBuilderSBCFragment.class);
        assertEquals(11, squadFragment.getSquadBuilder().getNotNullCards().size());
        // Saves a picture of the drawn screen under the name "sbc-squad".
        ScreenPicture.save(a.getWindow().getDecorView(), "sbc-squad");
        squadFragment.getView().findViewById(R.id.action_button).performClick();
        idle();
        View dialog = shown(a, MyDialogFragment.class).getView();
        // The OK button is visible only when every requirement is met; the weak-squad test sees it
        // GONE.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ok_button).getVisibility());
        // The first OK submits the squad, and a second dialog asks for confirmation.
        dialog.findViewById(R.id.ok_button).performClick();
        idle();
        // The "are you sure" warning: yes.
        shown(a, MyDialogFragment.class).getView().findViewById(R.id.ok_button).performClick();
        idle();

        assertTrue(appManager.getStateService().isSBCFinished("haller"));
        assertNotNull(cardService.findCardByCardIdInInventory(rewardCardId));
        // Every card used in the squad is gone from the inventory.
        for (int inventoryId : inventoryIds) {
            assertNull("squad cards are exchanged", cardService.getInventoryCard(inventoryId));
        }
        View shield = shown(a, ShowShieldFragment.class).getView();
        // The shield shows the challenge's name.
        assertEquals(SBCHelper.getChallengeName(a, haller), text(shield, R.id.top_text));
        // After the shield, the reward card is opened like a pack.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertTrue(a.getCurrentFragment() instanceof com.solvenix.dogefut22.cards.PackOpen22Fragment);
    }

    @Test
    public void sbcMissingARequirementIsRefused() {
        MainActivity a = start();
        AppManager appManager = a.getAppManager();
        CardService cardService = appManager.getCardService();
        SquadBuilderChallange haller = appManager.getSBCService().getSBCs(null).get("haller");
        // Eleven players, but too weak for the team rating the challenge asks.
        SquadBuilder weak = bestEleven(appManager, appManager.getFormationDao().get("4-4-2"), 70, 78);
        List<Integer> inventoryIds = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            inventoryIds.add(cardService.addToInventory(weak.getCardAt(i).getCardId()));
        }
        a.getStateService().setSquadFormation("haller", "4-4-2");
        a.getStateService().setMySquad("haller", inventoryIds);

        eventSBCRow(a, "haller").performClick();
        idle();
        shown(a, SquadBuilderSBCFragment.class).getView().findViewById(R.id.action_button).performClick();
        idle();
        View dialog = shown(a, MyDialogFragment.class).getView();
        // With a requirement unmet, the OK button is GONE and the squad can't be submitted.
        assertEquals(View.GONE, dialog.findViewById(R.id.ok_button).getVisibility());
        int ratingIndex = 0;
        // Rows req1..req7 follow the order of the challenge's requirements, so the rating
        // requirement's index picks its row.
        while (!(haller.requirements.get(ratingIndex) instanceof MinTeamRatingRequirement)) {
            ratingIndex++;
        }
        int[] rows = {R.id.req1, R.id.req2, R.id.req3, R.id.req4, R.id.req5, R.id.req6, R.id.req7};
        View ratingRow = dialog.findViewById(rows[ratingIndex]);
        // The row's text is the requirement followed by the squad's actual rating in brackets.
        assertEquals(a.getString(R.string.req_min_team_rating, 85) + " (" + weak.getTeamRating() + ")", text(ratingRow, R.id.item_txt));
        // An unmet requirement gets no checkbox drawable.
        assertNull(((ImageView) ratingRow.findViewById(R.id.item_checkbox)).getDrawable());
        assertFalse(appManager.getStateService().isSBCFinished("haller"));
        // The squad cards remain in the inventory.
        assertTrue(cardService.getInventoryCard(inventoryIds.get(0)) != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the squad pitch is saved as drawn
    public void conceptSquadFinderFillsAFormation() throws IOException {
        MainActivity a = start();
        AppManager appManager = a.getAppManager();
        List<SBCard> pool = new ArrayList<>();
        for (Card card : appManager.getCardDao().getList()) {
            // The finder gets every card rated 86 or more.
            if (card.overall >= 86) {
                pool.add(CardUtils.cardToSBCard(appManager.getCardService(), card));
            }
        }
        // The logger ignores the log text, and publishProgress returns false on every call.
        SquadBuilder best = new BestSquadFinderExecutor(appManager.getFormationDao(), new SquadFinderLogger() {
            @Override
            public boolean publishProgress(int filtered, int allLength, int filteredLength) {
                return false;
            }

            @Override
            public void log(String log) {
            }
        }).findBestSquad(pool);
        assertNotNull(best);
        assertEquals(11, best.getNotNullCards().size());
        // A full squad: eleven cards and eleven player ids.
        assertEquals(11, best.getPlayersIds().size());

        tap(a, R.id.button2, R.id.menu_concept_squad);
        ConceptSquadFragment fragment = shown(a, ConceptSquadFragment.class);
        // The fragment's activity interface is the ConceptSquadPresenter, which is used below to
        // set the slots.
        ConceptSquadPresenter presenter = (ConceptSquadPresenter) fragment.getActivityInterface();
        // An empty slot opens the picker of all cards; the picked card fills the slot.
        fragment.getView().findViewById(R.id.card_1).performClick();
        idle();
        GridView allCards = shown(a, AllCardsFragment.class).getView().findViewById(R.id.gridview);
        assertTrue(allCards.getAdapter().getCount() > 0);
        // The first card in the picker is remembered and then tapped; it has to land in slot 0 of
        // the saved concept squad.
        Card picked = (Card) allCards.getAdapter().getItem(0);
        allCards.performItemClick(null, 0, 0);
        idle();
        assertEquals(picked.id, (int) a.getStateService().getMySquad(ConceptSquadPresenter.CONCEPT_SQUAD_PREFIX).get(0));
        fragment = shown(a, ConceptSquadFragment.class);
        assertEquals(picked.id, fragment.getActivityInterface().getSquadBuilder().getCardAt(0).getCardId());

        // Formation first, then the eleven slots, all through saved state and the presenter rather
        // than by tapping.
        a.getStateService().setSquadFormation(ConceptSquadPresenter.CONCEPT_SQUAD_PREFIX, best.getFormation().name);
        for (int i = 0; i < 11; i++) {
            presenter.setMySquadCard(i, best.getCardAt(i).getCardId());
        }
        // Going back and reopening shows that the screen reads the squad from saved state.
        a.goBack();
        idle();
        tap(a, R.id.button2, R.id.menu_concept_squad);
        SquadBuilder shownSquad = shown(a, ConceptSquadFragment.class).getActivityInterface().getSquadBuilder();
        assertEquals(best.getTeamRating(), shownSquad.getTeamRating());
        ScreenPicture.save(a.getWindow().getDecorView(), "concept-squad");
    }

    @Test
    public void latestCardsListShowsNewestCards() {
        MainActivity a = start();
        tap(a, R.id.button2, R.id.menu_latest_cards);
        GridView grid = shown(a, LatestCardsFragment.class).getView().findViewById(R.id.gridview);
        // A separate presenter on the same activity computes the expected list; the grid must
        // match its size and its first item.
        List<Card> latest = new LatestCardsPresenter(a).getLatestPlayers();
        assertFalse(latest.isEmpty());
        assertEquals(latest.size(), grid.getAdapter().getCount());
        assertEquals(latest.get(0), grid.getAdapter().getItem(0));
    }

    @Test
    public void draftChallengeLevelIsWon() {
        MainActivity a = start();
        AppManager appManager = a.getAppManager();
        tap(a, R.id.button3, R.id.menu_draft_challenges);
        RecyclerView levels = shown(a, DBCLevelsFragment.class).getView().findViewById(R.id.list);
        // measure(0, 0) is UNSPECIFIED both ways, and a 10000-pixel height lays out every row, so
        // any position has a holder.
        levels.measure(0, 0);
        levels.layout(0, 0, 1080, 10000);
        // Six levels, with ten drafts in the first.
        assertEquals(6, levels.getAdapter().getItemCount());
        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        RecyclerView drafts = shown(a, DraftChallengesFragment.class).getView().findViewById(R.id.list);
        drafts.measure(0, 0);
        drafts.layout(0, 0, 1080, 10000);
        assertEquals(10, drafts.getAdapter().getItemCount());
        drafts.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        DraftFragment draft = shown(a, DraftFragment.class);
        SquadBuilder squad = draft.getSquadBuilder();
        // The best eleven for the draft's own formation, placed one card per slot.
        SquadBuilder best = bestEleven(appManager, squad.getFormation(), 88, 99);
        for (int i = 0; i < 11; i++) {
            squad.putCard(i, best.getCardAt(i));
        }
        // Bench and reserves: any other strong players.
        int slot = 11;
        for (Card card : appManager.getCardDao().getList()) {
            // putCard returns false when it refuses a card, so slot advances only on success and
            // stops at getSlotCount.
            if (slot < squad.getSlotCount() && card.overall >= 80
                    && squad.putCard(slot, CardUtils.cardToSBCard(appManager.getCardService(), card))) {
                slot++;
            }
        }
        long coins = a.getCoins();
        draft.getView().findViewById(R.id.draft_menu_finish).performClick();
        idle();

        // The level's logo set becomes exactly {0}, and the 5000 coin reward is paid.
        assertEquals(Collections.singleton(0), new DBCLevelChallengeDao(a).getLevelLogos(0));
        assertEquals(coins + 5000, a.getCoins());
        assertNotNull(shown(a, ShowRewardFragment.class));
    }

    /**
     * Counts how often each key value occurs among the first eleven slots, skipping empty ones,
     * and returns the largest count. Three cards from one club and the rest from other clubs gives
     * 3; an empty squad gives 0.
     */
    private static int maxSame(SquadBuilder squad, java.util.function.ToIntFunction<SBCard> key) {
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        int max = 0;
        for (int i = 0; i < 11; i++) {
            if (squad.getCardAt(i) != null) {
                // merge stores and returns the new count for that key.
                int n = counts.merge(key.applyAsInt(squad.getCardAt(i)), 1, Integer::sum);
                max = Math.max(max, n);
            }
        }
        return max;
    }

    @Test
    public void requirementRulesCountOnlyTheStartingEleven() {
        MainActivity a = start();
        AppManager appManager = a.getAppManager();
        CardService cardService = appManager.getCardService();
        SquadBuilder squad = new SquadBuilder(appManager.getFormationDao().get("4-4-2"), true);
        // Four cards of one club: three start, the fourth sits on the bench and must not count.
        java.util.Map<Integer, List<Card>> byClub = new java.util.HashMap<>();
        // Groups all cards by clubId.
        for (Card card : appManager.getCardDao().getList()) {
            byClub.computeIfAbsent(card.clubId, k -> new ArrayList<>()).add(card);
        }
        List<Card> club = null;
        for (List<Card> cards : byClub.values()) {
            // The chosen club needs four distinct playerIds; the loop below keeps trying cards
            // until three start and one is placed in slot 11.
            if (cards.stream().map(c -> c.playerId).distinct().count() >= 4) {
                club = cards;
                break;
            }
        }
        assertNotNull(club);
        int slot = 0;
        for (Card card : club) {
            // Slots 0..2 take the first three cards accepted; the next accepted card goes into
            // slot 11, outside the first eleven.
            if (slot < 3 && squad.putCard(slot, CardUtils.cardToSBCard(cardService, card))) {
                slot++;
            } else if (slot == 3 && squad.putCard(11, CardUtils.cardToSBCard(cardService, card))) {
                break;
            }
        }
        // Seven more players from other clubs; slot 10 stays empty.
        for (List<Card> cards : byClub.values()) {
            // The first card of each other club fills slots 3..9, so slot 10 stays empty and ten
            // players start.
            if (cards != club && slot < 10 && squad.putCard(slot, CardUtils.cardToSBCard(cardService, cards.get(0)))) {
                slot++;
            }
        }

        int clubMax = maxSame(squad, SBCard::getClubId);
        int leagueMax = maxSame(squad, SBCard::getLeagueId);
        int nationMax = maxSame(squad, c -> c.getNationId());
        // Four cards of the club are in the squad, but only the three starters count.
        assertEquals(3, clubMax);
        assertTrue(new SameClubMaxRequirement(3).isFulfilled(squad, a));
        assertFalse(new SameClubMaxRequirement(2).isFulfilled(squad, a));
        // The text ends with the squad's actual count in brackets.
        assertTrue(new SameClubMaxRequirement(2).getRequirementText(squad, a).endsWith(" (3)"));
        assertTrue(new SameLeagueMaxRequirement(leagueMax).isFulfilled(squad, a));
        assertFalse(new SameLeagueMaxRequirement(leagueMax - 1).isFulfilled(squad, a));
        assertTrue(new SameNationMaxRequirement(nationMax).isFulfilled(squad, a));
        assertFalse(new SameNationMaxRequirement(nationMax - 1).isFulfilled(squad, a));
        // With a null squad the text carries only the limit, with no count in brackets.
        assertEquals(a.getString(R.string.req_same_nation_max, 2), new SameNationMaxRequirement(2).getRequirementText(null, a));

        int rating = squad.getTeamRating();
        assertTrue(new MinTeamRatingRequirement(rating).isFulfilled(squad, a));
        assertFalse(new MinTeamRatingRequirement(rating + 1).isFulfilled(squad, a));
        int chemistry = squad.getTeamChemistry();
        // The chemistry requirement at 30 holds exactly when the chemistry is 30 or more; max
        // keeps the threshold from going below 30.
        assertEquals(chemistry >= 30, new MinTeamChemistryRequirement(30).isFulfilled(squad, a));
        assertFalse(new MinTeamChemistryRequirement(Math.max(30, chemistry + 1)).isFulfilled(squad, a));
        // Ten starters meet "exactly 10" and fail "exactly 11".
        assertTrue(new ExactlyPlayersRequirement(10).isFulfilled(squad, a));
        assertFalse(new ExactlyPlayersRequirement(11).isFulfilled(squad, a));
        // 49 and 99 are refused as team-rating thresholds, and 29 as a chemistry threshold.
        for (Runnable badValue : Arrays.<Runnable>asList(() -> new MinTeamRatingRequirement(49),
                () -> new MinTeamRatingRequirement(99), () -> new MinTeamChemistryRequirement(29))) {
            try {
                badValue.run();
                // AssertionError is an Error, not a RuntimeException, so it escapes the catch
                // below.
                throw new AssertionError("an out-of-range threshold must be refused");
            } catch (RuntimeException expected) {
            }
        }

        // The requirements dialog ticks what is met, hides unused rows, and refuses when one fails.
        View dialog = android.view.LayoutInflater.from(a).inflate(R.layout.dialog_sbc_requirements_new, null);
        // Fills the dialog rows in requirement order and returns whether every requirement is met.
        boolean allMet = SquadBuilderFragment.fillRequirements(squad, a,
                Arrays.asList(new SameClubMaxRequirement(3), new ExactlyPlayersRequirement(11)), dialog);
        assertFalse(allMet);
        // req1 is met and shows done_oval; req2 (11 players against 10) is unmet and has no
        // drawable; req3 has no requirement and is GONE.
        assertEquals(R.drawable.done_oval, shadowOf(((ImageView) dialog.findViewById(R.id.req1).findViewById(R.id.item_checkbox)).getDrawable()).getCreatedFromResId());
        assertNull(((ImageView) dialog.findViewById(R.id.req2).findViewById(R.id.item_checkbox)).getDrawable());
        assertEquals(View.GONE, dialog.findViewById(R.id.req3).getVisibility());
        // A null squad meets nothing.
        assertFalse(SquadBuilderFragment.fillRequirements(null, a,
                Arrays.asList(new SameClubMaxRequirement(3)), dialog));
    }

    @Test
    public void sbcGroupIsClaimedOnlyWhenAllChildrenAreDone() {
        MainActivity a = start();
        AppManager appManager = a.getAppManager();
        SquadBuilderChallange group = appManager.getSBCService().getSBCs(null).get("coutinho");
        List<String> children = new ArrayList<>(group.childSBCs.keySet());
        // Every child challenge except the last is finished.
        for (int i = 0; i < children.size() - 1; i++) {
            a.getStateService().finishSBC(children.get(i));
        }
        // The group: with a child left it opens the children's list.
        View row = eventSBCRow(a, "coutinho");
        // The row reads n−1 completed out of n.
        assertEquals(a.getString(R.string.sbc_number_completed, children.size() - 1, children.size()),
                text(row, R.id.completedTextSbc));
        row.performClick();
        idle();
        // Tapping the group while a child is left opens its list of children, titled with the
        // group's name.
        assertEquals(SBCHelper.getChallengeName(a, group), text(shown(a, SBCListFragment.class).getView(), R.id.upper_name));
        assertFalse(a.getStateService().isSBCFinished("coutinho"));
        a.goBack();
        idle();

        // With every child done, a tap claims the group's reward once.
        a.getStateService().finishSBC(children.get(children.size() - 1));
        eventSBCRow(a, "coutinho").performClick();
        idle();
        assertTrue(a.getStateService().isSBCFinished("coutinho"));
        assertNotNull(appManager.getCardService().findCardByCardIdInInventory(552115));
        assertNotNull(shown(a, ShowShieldFragment.class));
    }

    @Test
    public void draftChallengeLeftBelowTargetAndLockedLevelsAreNotCounted() {
        MainActivity a = start();
        tap(a, R.id.button3, R.id.menu_draft_challenges);
        RecyclerView levels = shown(a, DBCLevelsFragment.class).getView().findViewById(R.id.list);
        levels.measure(0, 0);
        levels.layout(0, 0, 1080, 10000);
        // Level 1 is locked, and its description asks for 5 more challenges.
        View locked = levels.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(a.getResources().getQuantityString(R.plurals.challenges_to_unlock, 5, 5), text(locked, R.id.description));
        locked.performClick();
        idle();
        // Tapping a locked level opens no draft list.
        assertNull(find(a.getSupportFragmentManager(), DraftChallengesFragment.class));

        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        RecyclerView drafts = shown(a, DraftChallengesFragment.class).getView().findViewById(R.id.list);
        drafts.measure(0, 0);
        drafts.layout(0, 0, 1080, 10000);
        drafts.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        shown(a, DraftFragment.class);
        long coins = a.getCoins();
        // Leaving an empty draft asks first; confirming leaves without a win.
        a.onBackPressed();
        idle();
        View dialog = shown(a, MyDialogFragment.class).getView();
        assertEquals(a.getString(R.string.draft_challenge_exit, 90), text(dialog, R.id.decision_text));
        dialog.findViewById(R.id.ok_button).performClick();
        idle();
        assertNotNull(shown(a, DraftChallengesFragment.class));
        // Leaving records no logo and pays no coins.
        assertTrue(new DBCLevelChallengeDao(a).getLevelLogos(0).isEmpty());
        assertEquals(coins, a.getCoins());
    }
}
