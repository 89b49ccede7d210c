/*
 * Robolectric tests that start a fresh MainActivity per test, navigate its tabs and lists by
 * clicking views, and check both on-screen text and stored progress through the DAOs and services.
 * Every click is followed by draining the main looper, so fragment transactions, dialogs and
 * reward screens exist before the next assertion. Pack opening is the event source: openPack
 * generates the same events the pack screen does, and packs counts the player's inventory before
 * and after each claim. Static and process-wide state, namely the season tab index and the default
 * time zone, is reset or restored around each test because seasonWithPackObjective may change the
 * zone.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import static com.solvenix.dogefut22.JobsTestBase.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.MidDayTimeZone;
import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.achievements.AchievementProgressDao;
import com.solvenix.dogefut22.achievements.AchievementsFragment;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.FutureCodesListFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackOpenPresenter;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.mycases.MyPack;
import com.solvenix.dogefut22.packs.BottomMenuTabsFragment;
import com.solvenix.dogefut22.seasonsobjectives.model.SeasonObjectivesDao;
import com.solvenix.dogefut22.achievements.AchievementProgress;
import com.solvenix.dogefut22.achievements.AchievementsPresenter;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.seasonsobjectives.relocators.PacksRelocator;
import com.solvenix.dogefut22.updatechecker.AdditionalPackService;
import com.solvenix.dogefut22.updatechecker.AdditionalSBC;
import com.solvenix.dogefut22.updatechecker.UpgradePack;
import com.google.firebase.functions.GameFunctionsStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TimeZone;

/**
 * Season objectives (level rewards, "go" buttons), achievements and future codes, driven from
 * MainActivity's home tabs; game events come from opening packs.
 */
@RunWith(RobolectricTestRunner.class)
public class SeasonsJobsTest {

    /**
     * Default zone as it was before the test, kept so tearDown can put it back after
     * MidDayTimeZone.pin has set another one.
     */
    private TimeZone timeZone;

    @Before
    public void setUp() {
        // Runs first so each test starts from GameFunctionsStandIn's reset state rather than
        // whatever an earlier test left behind.
        GameFunctionsStandIn.reset();
        // The chosen season tab is static and would carry over from an earlier test.
        SeasonsMenuTabsPresenter.tabIndex = 0;
        timeZone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        // Restored after every test, even a failing one, so later tests draw their daily groups in
        // the original zone.
        TimeZone.setDefault(timeZone);
    }

    private static MainActivity start() {
        // setup() drives the activity through create, start and resume; the idle that follows runs
        // work those callbacks posted, such as the first fragment commit.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        // Robolectric's main looper is paused, so posted runnables and fragment commits only run
        // when it is drained here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        // Draining after the click means the fragment or dialog it opens is already attached when
        // the caller looks it up.
        idle();
    }

    private static View row(Fragment fragment, int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        // The list is measured and laid out by hand at 1080 pixels wide and up to 20000 high so
        // that its adapter binds view holders. A row that falls beyond that height has no holder,
        // and the assertNotNull below fails with the row's position in its message.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        // Fails with a ClassCastException if the id is not a TextView, and with a
        // NullPointerException if the parent does not contain it.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View dialog(MainActivity a) {
        return shown(a, MyDialogFragment.class).getView();
    }

    /** All packs the player holds. */
    private static int packs(MainActivity a) {
        // Sums the count of each held pack entry rather than counting entries, so two of one pack
        // plus one of another gives 3; the tests compare this total before and after a claim.
        int count = 0;
        for (MyPack myPack : a.getAppManager().getMyPacksDao().getMyCasesList()) {
            count += myPack.count;
        }
        return count;
    }

    /** Opens one pack the way the pack screen does (a reward-video open costs no coins). */
    private static void openPack(MainActivity a) {
        Pack pack = a.getAppManager().getPackDao().findByKey(PackReward.GOLD.getPackCode());
        // Opens the GOLD pack looked up just above. The idle afterwards lets the resulting events
        // update objective counts and show the achievement toast.
        new PackOpenPresenter(a, pack, null, false, true).generatePack(pack);
        idle();
    }

    /**
     * The first season whose daily group holds a pack-opening objective, with its group index. The
     * daily groups are drawn for the day in the default time zone (SeasonsService.getCurrentDay),
     * and on a few days no season has one; so a zone is set in which that day cannot end during the
     * test and, of the days around today, one with such a season is the test's day.
     */
    private static int[] seasonWithPackObjective(SeasonsService seasons) {
        // Single-element array because the lambda may only capture effectively final locals. It
        // stores the search result and returns whether one was found, which pin uses to decide
        // whether the chosen day works.
        int[][] found = new int[1][];
        MidDayTimeZone.pin(() -> (found[0] = findSeasonWithPackObjective(seasons)) != null);
        // Still null means none of the days pin tried had a season with a pack objective.
        if (found[0] == null) {
            throw new AssertionError("no season has a pack objective on day " + SeasonsService.getCurrentDay() + " or the days around it");
        }
        return found[0];
    }

    private static int[] findSeasonWithPackObjective(SeasonsService seasons) {
        // Seasons are numbered from 1 to SEASONS_COUNT inclusive. The first match in season order,
        // then group order, wins and is returned as {season, group index}.
        for (int s = 1; s <= SeasonsService.SEASONS_COUNT; s++) {
            List<SeasonObjectiveGroupProgress> groups = seasons.getSeasonGroupProgress(s);
            for (int g = 0; g < groups.size(); g++) {
                for (SeasonObjectiveProgress o : groups.get(g).getObjectivesProgress()) {
                    // A prefix match, so any objective whose code begins with day_pack qualifies,
                    // whatever its target count.
                    if (o.getCode().startsWith("day_pack")) {
                        return new int[]{s, g};
                    }
                }
            }
        }
        return null;
    }

    /** Online tab → seasons menu → the season's row; returns the tabs' rewards page. */
    private static SeasonRewardsListFragment openSeason(MainActivity a, int seasonNum) {
        click(a, R.id.button3);
        click(a, R.id.menu_seasons_objectives2);
        SeasonsMenuFragment menu = shown(a, SeasonsMenuFragment.class);
        // The menu lists seasons newest first, so the row is SEASONS_COUNT minus the season
        // number. If SEASONS_COUNT were 5, season 5 would be row 0 and season 1 would be row 4.
        row(menu, SeasonsService.SEASONS_COUNT - seasonNum).performClick();
        idle();
        return shown(a, SeasonRewardsListFragment.class);
    }

    private static SeasonObjectiveGroupProgress group(SeasonsService seasons, int seasonNum, int index) {
        // Fetched again on every call, so assertions see counts and claim flags changed since an
        // earlier read instead of a stale object.
        return seasons.getSeasonGroupProgress(seasonNum).get(index);
    }

    private static int indexOfPackObjective(SeasonObjectiveGroupProgress group) {
        List<SeasonObjectiveProgress> objectives = group.getObjectivesProgress();
        for (int i = 0; i < objectives.size(); i++) {
            if (objectives.get(i).getCode().startsWith("day_pack")) {
                return i;
            }
        }
        // -1 when the group has no pack objective. The callers only pass groups found by
        // findSeasonWithPackObjective, which always contain one.
        return -1;
    }

    @Test
    public void seasonObjectiveAdvancesByOpeningPacksIsClaimedOnceAndGoButtonOpensItsMode() {
        MainActivity a = start();
        AppManager appManager = a.getAppManager();
        SeasonsService seasons = appManager.getSeasonsService();
        // found[0] is the season number and found[1] the index of its daily group that holds the
        // pack objective.
        int[] found = seasonWithPackObjective(seasons);
        int seasonNum = found[0];

        SeasonRewardsListFragment rewards = openSeason(a, seasonNum);
        assertEquals(a.getString(seasons.getSeasonNameResId(seasonNum)).toUpperCase(), text(rewards.getView(), R.id.upper_name));
        // Season 1 is the active one on a fresh start, so only other seasons go through the
        // activation prompt. The assertion below covers both paths.
        if (seasonNum != 1) {
            // Not the active season: the rewards page offers to activate it.
            assertEquals(View.VISIBLE, rewards.getView().findViewById(R.id.not_active_container).getVisibility());
            rewards.getView().findViewById(R.id.activate).performClick();
            idle();
            // Confirming the activation dialog is what makes the chosen season active.
            dialog(a).findViewById(R.id.ok_button).performClick();
            idle();
        }
        assertEquals(seasonNum, seasons.getActiveSeason(a));

        // Opening packs is the event the daily pack objective counts.
        openPack(a);
        // One real pack open must count exactly once, which the assertion below checks.
        int packIndex = indexOfPackObjective(group(seasons, seasonNum, found[1]));
        SeasonObjectiveProgress packObjective = group(seasons, seasonNum, found[1]).getObjectivesProgress().get(packIndex);
        assertEquals(1, packObjective.getCount());
        // Adds total minus one more events so the count reaches the target. A total of 3, for
        // example, is one real open plus 2 added events.
        for (int i = 1; i < packObjective.getTotal(); i++) {
            EventManager.addPackOpenEvent(a, null);
        }

        // Going back lands on the seasons menu, so openSeasonAgain can pick the row without
        // navigating through the tabs again.
        a.goBack();
        idle();
        openSeasonAgain(a, seasonNum);
        SeasonObjectivesGroupFragment groups = shown(a, SeasonObjectivesGroupFragment.class);
        View groupRow = row(groups, found[1]);
        // The group counts claimed objectives: none yet.
        assertEquals("0/" + group(seasons, seasonNum, found[1]).getTotal(), text(groupRow, R.id.progress_text));
        groupRow.performClick();
        idle();

        SeasonObjectivesFragment details = shown(a, SeasonObjectivesFragment.class);
        View packRow = row(details, packIndex);
        // The count is complete but not yet claimed, so the row shows claim_reward rather than
        // finished.
        assertEquals(View.VISIBLE, packRow.findViewById(R.id.claim_reward).getVisibility());
        int packsBefore = packs(a);
        long xpBefore = seasons.getSeasonXp(a, seasonNum);
        packRow.performClick();
        idle();
        View objectiveDialog = dialog(a);
        assertEquals(a.getString(R.string.get_your_reward), text(objectiveDialog, R.id.ok_button));
        objectiveDialog.findViewById(R.id.ok_button).performClick();
        idle();

        ShowRewardFragment reward = shown(a, ShowRewardFragment.class);
        assertEquals(a.getString(R.string.reward_top_objective), text(reward.getView(), R.id.top_text));
        assertEquals(packsBefore + 1, packs(a));
        // A single claim grants one pack plus exactly the objective's XP; packObjective was read
        // before the claim and still holds that XP value.
        assertEquals(xpBefore + packObjective.getXp(), seasons.getSeasonXp(a, seasonNum));
        assertTrue(group(seasons, seasonNum, found[1]).getObjectivesProgress().get(packIndex).isClaimed());

        // Back on the group the objective is finished; its dialog now offers the "go" button.
        a.goBack();
        idle();
        details = shown(a, SeasonObjectivesFragment.class);
        packRow = row(details, packIndex);
        // Once claimed, the row is marked finished and tapping it opens the dialog again, now with
        // goto_packs in place of the reward button.
        assertEquals(View.VISIBLE, packRow.findViewById(R.id.finished).getVisibility());
        packRow.performClick();
        idle();
        objectiveDialog = dialog(a);
        assertEquals(a.getString(R.string.goto_packs), text(objectiveDialog, R.id.ok_button));
        objectiveDialog.findViewById(R.id.ok_button).performClick();
        idle();
        // Pressing the go button navigates only; the pack count is unchanged, so no second reward
        // was granted.
        assertEquals(packsBefore + 1, packs(a));
        // Compares classes because the expected screen is whichever fragment the PacksRelocator
        // presenter would create.
        assertEquals(new PacksRelocator().getRelocatePresenter(a).createFragment().getClass(), a.getCurrentFragment().getClass());
    }

    private static void openSeasonAgain(MainActivity a, int seasonNum) {
        // Expects the seasons menu to be on screen already, and uses the same newest-first row
        // mapping as openSeason.
        SeasonsMenuFragment menu = shown(a, SeasonsMenuFragment.class);
        row(menu, SeasonsService.SEASONS_COUNT - seasonNum).performClick();
        idle();
    }

    @Test
    public void achievementAdvancesByOpeningPackAndIsClaimedOnce() {
        MainActivity a = start();
        AchievementProgressDao progress = new AchievementProgressDao(a);
        // Nothing is stored for open_pack_1 before the first pack is opened.
        assertFalse(progress.getAchievementStatuses().containsKey("open_pack_1"));

        openPack(a);
        // The top-sheet toast announced it and marked it shown.
        assertEquals(a.getString(R.string.achievement1_desc), text(a.getWindow().getDecorView(), R.id.top_sheet_text));
        assertTrue(progress.getAchievementStatuses().containsKey("open_pack_1"));

        click(a, R.id.button4);
        click(a, R.id.menu_achivements);
        AchievementsFragment fragment = shown(a, AchievementsFragment.class);
        // Row 0 is open_pack_1, as the name and description checks below confirm.
        View first = row(fragment, 0);
        // Each achievement says what counts toward it and how many.
        assertEquals("1 pack", text(first, R.id.name));
        assertEquals("Open 1 pack", text(first, R.id.description));
        int packsBefore = packs(a);
        first.performClick();
        idle();
        // Tapping a completed achievement claims it directly, without a confirmation dialog.
        assertTrue(progress.getClaimed("open_pack_1"));
        assertEquals(packsBefore + 1, packs(a));
        assertEquals(View.VISIBLE, row(fragment, 0).findViewById(R.id.finished_tick).getVisibility());
        row(fragment, 0).performClick();
        idle();
        // A second tap on the claimed row leaves the pack count as it was.
        assertEquals(packsBefore + 1, packs(a));
    }

    /** Stands in for the server's upgrade pack that brings the SBCs the future codes name. */
    private static void importFutureCodeSbcs(MainActivity a) {
        // Returns early when swap_zidane already exists, so the SBCs are not imported twice.
        if (a.getAppManager().getSBCService().getSBC("swap_zidane") != null) {
            return; // the start's update check (checkForCards stand-in) brought them already
        }
        // The SBC codes that the future-code tasks refer to; each one's name and description are
        // simply its code.
        String[] codes = {"swap_zidane", "eusebio", "garrincha", "puskas_moments", "gullit_moments"};
        UpgradePack upgradePack = new UpgradePack();
        upgradePack.version = 700;
        upgradePack.sbcs = new AdditionalSBC[codes.length];
        for (int i = 0; i < codes.length; i++) {
            AdditionalSBC sbc = new AdditionalSBC();
            sbc.code = codes[i];
            sbc.name = codes[i];
            sbc.desc = codes[i];
            // Every imported SBC rewards the GOLD pack.
            sbc.pack = PackReward.GOLD.getPackCode();
            sbc.minRating = 70;
            sbc.shield = "sbc_shield_swap_17";
            upgradePack.sbcs[i] = sbc;
        }
        new AdditionalPackService(a).importUpgradePack(a.getAppManager(), upgradePack, null);
    }

    @Test
    public void finishedSbcTaskYieldsFutureCode() {
        MainActivity a = start();
        importFutureCodeSbcs(a);
        // Marks the garrincha SBC as done before the list is opened, so its cell is built in the
        // finished state.
        a.getAppManager().getStateService().finishSBC("garrincha");
        click(a, R.id.button4);
        click(a, R.id.menu_predictor);
        FutureCodesListFragment fragment = shown(a, FutureCodesListFragment.class);
        View cell = row(fragment, 2);
        // Cell 2 is the task expected to be finished, so it offers generate_code.
        assertEquals(a.getString(R.string.generate_code), text(cell, R.id.completedTextSbc));
        cell.performClick();
        idle();
        assertEquals(1, a.getAppManager().getFutureCodeDao().getFutureCodes().size());
        // Passes the actual text as the failure message so a mismatch shows what was generated.
        assertTrue(text(cell, R.id.generated_code_text), text(cell, R.id.generated_code_text).contains("BBBX"));
        assertEquals(a.getString(R.string.sbc_completed), text(cell, R.id.completedTextSbc));
        // An unfinished task's cell opens its SBC instead.
        row(fragment, 3).performClick();
        idle();
        assertNotNull(a.getCurrentFragment());
    }

    @Test
    public void objectiveGroupsCountOnlyInTheActiveSeasonAndGroupsAndLevelsAreClaimedOnce() {
        MainActivity a = start();
        SeasonsService seasons = a.getAppManager().getSeasonsService();
        int[] found = seasonWithPackObjective(seasons);
        int seasonNum = found[0];
        SeasonObjectiveGroupProgress daily = group(seasons, seasonNum, found[1]);
        String packCode = daily.getObjectivesProgress().get(indexOfPackObjective(daily)).getCode();

        // A pack opened while another season is active does not count for this one.
        SeasonsService.setActiveSeason(a, seasonNum == 1 ? 2 : 1);
        openPack(a);
        // Proves the pack open was not recorded against the target season's objective code.
        assertEquals(0, new SeasonObjectivesDao(a).getObjectiveCount(packCode));
        SeasonsService.setActiveSeason(a, seasonNum);

        // Every objective of the daily group done and claimed: tapping the group claims it once.
        SeasonObjectivesDao objectivesDao = new SeasonObjectivesDao(a);
        // Sets every objective of the daily group to its total and marks it claimed through the
        // DAO, bypassing the screens. These DAO claims grant no XP, which is why the assertion
        // below expects the group's XP alone.
        for (SeasonObjectiveProgress o : daily.getObjectivesProgress()) {
            objectivesDao.increaseObjectiveCount(o.getCode(), o.getTotal());
            objectivesDao.updateSeasonObjectiveClaimed(o.getCode());
        }
        openSeason(a, seasonNum);
        View groupRow = row(shown(a, SeasonObjectivesGroupFragment.class), found[1]);
        assertEquals(View.VISIBLE, groupRow.findViewById(R.id.claim_reward).getVisibility());
        int packsBefore = packs(a);
        groupRow.performClick();
        idle();
        assertEquals(a.getString(R.string.reward_top_group), text(shown(a, ShowRewardFragment.class).getView(), R.id.top_text));
        assertEquals(packsBefore + 1, packs(a));
        assertEquals(daily.getXp(), seasons.getSeasonXp(a, seasonNum));
        assertTrue(group(seasons, seasonNum, found[1]).isClaimed());
        a.goBack();
        idle();
        // A second tap on the claimed group opens its objectives list instead of claiming again,
        // and the pack count stays the same.
        row(shown(a, SeasonObjectivesGroupFragment.class), found[1]).performClick();
        idle();
        shown(a, SeasonObjectivesFragment.class);
        assertEquals(packsBefore + 1, packs(a));

        // Season levels: a level the XP has not reached can't be claimed; a reached one once.
        a.goBack();
        idle();
        SeasonRewardsListFragment rewards = shown(a, SeasonRewardsListFragment.class);
        List<SeasonReward> levels = seasons.getSeasonRewards(seasonNum);
        int next = 0;
        // Finds the first level whose XP exceeds the current XP. With levels at 100 and 200 and XP
        // of 150, next becomes 1 and the label reads 150/200.
        while (levels.get(next).xp <= daily.getXp()) {
            next++;
        }
        assertEquals(daily.getXp() + "/" + levels.get(next).xp, text(rewards.getView(), R.id.xp_to_next_level));
        // The last level is assumed out of reach, so tapping it must leave the claimed set empty.
        row(rewards, levels.size() - 1).performClick();
        idle();
        assertTrue(seasons.getClaimedLevels(seasonNum).isEmpty());
        assertTrue(levels.get(0).xp <= daily.getXp());
        row(rewards, 0).performClick();
        idle();
        assertEquals(a.getString(R.string.reward_top_level), text(shown(a, ShowRewardFragment.class).getView(), R.id.top_text));
        // Levels are numbered from 1, so row 0 is level 1.
        assertEquals(java.util.Collections.singleton(1), seasons.getClaimedLevels(seasonNum));
        a.goBack();
        idle();
        row(shown(a, SeasonRewardsListFragment.class), 0).performClick();
        idle();
        assertEquals(1, seasons.getClaimedLevels(seasonNum).size());

        // The milestones tab lists the milestone groups, the same for every season.
        shown(a, BottomMenuTabsFragment.class).getView().findViewById(R.id.button3).performClick();
        idle();
        View milestones = null;
        for (Fragment f : shown(a, BottomMenuTabsFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof SeasonObjectivesGroupFragment && f.getView() != null
                    && text(f.getView(), R.id.upper_name).equals(a.getString(R.string.milestones).toUpperCase())) {
                milestones = row(f, 0);
            }
        }
        assertNotNull(milestones);
        assertEquals(seasons.getMilestonesProgress().get(0).getName(), text(milestones, R.id.name));
    }

    @Test
    public void unfinishedAchievementCannotBeClaimedAndToastShowsOnce() {
        MainActivity a = start();
        AchievementProgressDao progress = new AchievementProgressDao(a);
        openPack(a);
        ((TextView) a.getWindow().getDecorView().findViewById(R.id.top_sheet_text)).setText("");
        openPack(a);
        // open_pack_1 was announced once; the second pack reaches no new tier.
        assertEquals("", text(a.getWindow().getDecorView(), R.id.top_sheet_text));

        click(a, R.id.button4);
        click(a, R.id.menu_achivements);
        AchievementsFragment fragment = shown(a, AchievementsFragment.class);
        // The presenter's order is taken as the adapter's row order. If open_pack_50 is absent,
        // position stays -1 and row fails its assertNotNull.
        List<AchievementProgress> order = new AchievementsPresenter(a).getAchievementProgress();
        int position = -1;
        for (int i = 0; i < order.size(); i++) {
            if (order.get(i).achievement.code.equals("open_pack_50")) {
                position = i;
            }
        }
        View unfinished = row(fragment, position);
        // Two opens so far, so the unfinished tier shows 2/50 appended to its description.
        assertEquals(a.getString(R.string.achievement2_desc) + " (2/50)", text(unfinished, R.id.description));
        int packsBefore = packs(a);
        unfinished.performClick();
        idle();
        // Tapping an unfinished achievement neither marks it claimed nor grants a pack.
        assertFalse(progress.getClaimed("open_pack_50"));
        assertEquals(packsBefore, packs(a));
    }
}
