/*
 * Holds the fixed catalogue of eight seasons plus a milestones entry and joins it with stored
 * progress. Season definitions supply rewards and objective groups. Three DAOs store objective
 * counts, claimed groups and claimed levels, while XP and the active season live in the app's
 * state manager, reached through MainActivity. Events come in through checkObjectiveForEvent,
 * which adds points to objectives; the progress methods merge those stored counts with the
 * definitions, and the claim methods record the claim, insert the reward and add XP.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.sbc.StringsProvider;
import com.solvenix.dogefut22.seasonsobjectives.events.SeasonObjectiveEvent;
import com.solvenix.dogefut22.seasonsobjectives.model.SeasonDao;
import com.solvenix.dogefut22.seasonsobjectives.model.SeasonObjectiveRecord;
import com.solvenix.dogefut22.seasonsobjectives.model.SeasonObjectivesDao;
import com.solvenix.dogefut22.seasonsobjectives.model.SeasonObjectivesGroupDao;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season1;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season2;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season3;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season4;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season5;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season6;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season7;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season8;
import com.solvenix.dogefut22.seasonsobjectives.seasons.SeasonMilestones;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SeasonsService {
    /**
     * Number of regular seasons; the constructor checks the built list against it, and presenters
     * use it as the upper bound of a valid season number.
     */
    public static final int SEASONS_COUNT = 8;

    private List<Season> seasons;
    /**
     * The eight seasons followed by the milestones entry; used where milestones must be included,
     * such as lookup by number and the uniqueness checks.
     */
    private List<Season> seasonsWithMilestones;

    private SeasonMilestones milestones;

    private SeasonObjectivesDao seasonObjectivesDao;
    private SeasonDao seasonDao;
    private SeasonObjectivesGroupDao seasonObjectivesGroupDao;
    private Context context;
    /**
     * Seasons keyed by their own getSeasonNum value, built over seasonsWithMilestones, so the
     * milestones entry can also be found by number.
     */
    private Map<Integer, Season> seasonsMap;

    /**
     * Extra objective groups per season number, placed ahead of the season's own groups by
     * getSeasonGroupObjectives.
     */
    private Map<Integer, List<SeasonObjectiveGroup>> additionalObjectivesGroups = new HashMap<>();

    public SeasonsService(Context context, StringsProvider stringsProvider)

    {
        this.context = context;
        this.seasonDao = new SeasonDao(context);
        this.seasonObjectivesGroupDao = new SeasonObjectivesGroupDao(context);
        this.seasonObjectivesDao = new SeasonObjectivesDao(context);

        seasons = new ArrayList<>();
        seasons.add(new Season1(stringsProvider));
        seasons.add(new Season2(stringsProvider));
        seasons.add(new Season3(stringsProvider));
        seasons.add(new Season4(stringsProvider));
        seasons.add(new Season5(stringsProvider));
        seasons.add(new Season6(stringsProvider));
        seasons.add(new Season7(stringsProvider));
        seasons.add(new Season8(stringsProvider));

        seasonsWithMilestones = new ArrayList<>(seasons);

        this.milestones = new SeasonMilestones(stringsProvider);
        seasonsWithMilestones.add(milestones);

        // Keeps the list and the constant in step, because other code bounds season numbers by
        // SEASONS_COUNT.
        if(seasons.size() != SEASONS_COUNT) {
            throw new RuntimeException("seasons.size() != SEASONS_COUNT");
        }

        seasonsMap = new HashMap<>();

        // Season numbers must be unique, otherwise a later season would replace an earlier one in
        // the map; a repeat throws instead.
        for(Season season : seasonsWithMilestones) {
            if(seasonsMap.containsKey(season.getSeasonNum())) {
                throw new RuntimeException("same seasonNum: " + season.getSeasonNum());
            }

            seasonsMap.put(season.getSeasonNum(), season);
        }
    }

    public static void setActiveSeason(MainActivity mainActivity, int seasonNum) {
        mainActivity.getAppManager().getStateManager().getStateServiceSeasons().setActiveSeason(seasonNum);
    }

    public int getActiveSeason(MainActivity mainActivity) {
        return mainActivity.getAppManager().getStateManager().getStateServiceSeasons().getActiveSeason();
    }

    public int getSeasonNameResId(int seasonNum) {
        return getSeason(seasonNum).getSeasonTextResId();
    }

    public static void checkObjectiveForEvent(Activity activity, SeasonObjectiveEvent event) {
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.getAppManager().getSeasonsService().checkObjectiveForEvent(mainActivity, event);
    }

    /**
     * Each objective reports how many points the event is worth to it, and only positive amounts
     * are written. Only the active season's groups (any additional groups included) and the
     * milestones groups are checked, so an event only feeds the active season and the milestones.
     */
    public void checkObjectiveForEvent(MainActivity mainActivity, SeasonObjectiveEvent event) {
        int activeSeason = getActiveSeason(mainActivity);
        for (SeasonObjectiveGroup seasonObjectiveGroup : getSeasonGroupObjectives(activeSeason)) {
            for (SeasonObjective seasonObjective : seasonObjectiveGroup.getSeasonObjectives()) {
                int points = seasonObjective.getPoints(event);
                if(points > 0) {
                    seasonObjectivesDao.increaseObjectiveCount(seasonObjective.getCode(), points);
                }
            }
        }

        for (SeasonObjectiveGroup seasonObjectiveGroup : milestones.getSeasonGroupObjectives()) {
            for (SeasonObjective seasonObjective : seasonObjectiveGroup.getSeasonObjectives()) {
                int points = seasonObjective.getPoints(event);
                if(points > 0) {
                    seasonObjectivesDao.increaseObjectiveCount(seasonObjective.getCode(), points);
                }
            }
        }
    }

    /**
     * Marks the in-memory progress and the stored record as claimed, inserts the reward, then adds
     * the objective's XP to the given season when it is positive.
     */
    public void claimObjective(int seasonNum, MainActivity mainActivity, SeasonObjectiveProgress objectiveProgress) {
        objectiveProgress.setClaimed(true);
        seasonObjectivesDao.updateSeasonObjectiveClaimed(objectiveProgress.getCode());
        objectiveProgress.getRewardItem().insertReward(mainActivity);
        if(objectiveProgress.getXp() > 0) {
            addXP(mainActivity, objectiveProgress.getXp(), seasonNum);
        }
    }

    /**
     * Same steps as claimObjective for a whole group; XP is skipped when seasonNum is 0, the
     * number getMilestonesProgress uses, or when the group carries none.
     */
    public void claimObjectiveGroup(int seasonNum, MainActivity mainActivity, SeasonObjectiveGroupProgress groupProgress) {
        groupProgress.setClaimed(true);
        seasonObjectivesGroupDao.updateSeasonObjectiveGroupClaimed(groupProgress.getGroupCode());
        groupProgress.getRewardItem().insertReward(mainActivity);
        if(seasonNum != 0 && groupProgress.getXp() > 0) {
            addXP(mainActivity, groupProgress.getXp(), seasonNum);
        }
    }

    public Set<Integer> getClaimedLevels(int seasonNum) {
        return seasonDao.getClaimedLevels(seasonNum);
    }

    /**
     * Stores the level as claimed before granting its reward item.
     */
    public void claimLevel(MainActivity mainActivity, SeasonReward reward, int seasonNum, int level) {
        seasonDao.insertClaimed(seasonNum, level);
        reward.rewardItem.insertReward(mainActivity);
    }

    public boolean isGroupClaimed(SeasonObjectiveGroupProgress groupProgress) {
        return seasonObjectivesGroupDao.getClaimed(groupProgress.getGroupCode());
    }

    public boolean isLevelClaimed(int seasonNum, int level) {
        SeasonDao seasonDao = new SeasonDao(context);
        return seasonDao.getClaimed(seasonNum, level);
    }

    public void addXP(MainActivity mainActivity, int xp, int seasonNum) {
        Log.i("smok", "addXp: " + seasonNum);
        mainActivity.getAppManager().getStateManager().getStateServiceSeasons().addSeasonsXP(seasonNum, xp);
    }

    public long getSeasonXp(MainActivity mainActivity, int seasonNum) {
        return mainActivity.getAppManager().getStateManager().getStateServiceSeasons().getSeasonsXP(seasonNum);
    }

    /**
     * Returns a reversed copy, so the last-added season comes first and the stored order stays as
     * built.
     */
    public List<Season> getSeasons() {
        ArrayList<Season> arrayList = new ArrayList<>(seasons);
        Collections.reverse(arrayList);
        return arrayList;
    }

    /**
     * Milestone progress is requested as season number 0.
     */
    public List<SeasonObjectiveGroupProgress> getMilestonesProgress() {
        return getSeasonGroupProgress(0);
    }

    public List<SeasonObjectiveGroupProgress> getSeasonGroupProgress(int seasonNum) {
        List<SeasonObjectiveGroupProgress> seasonObjectiveGroupProgresses = new ArrayList<>();

        // Claimed groups and every objective record are loaded once, with the records keyed by
        // code, so the loops below do map lookups instead of a query per objective.
        Set<String> claimedList = seasonObjectivesGroupDao.getClaimedGroups();

        Map<String, SeasonObjectiveRecord> objectiveMap = new HashMap<>();
        for (SeasonObjectiveRecord record : seasonObjectivesDao.getObjectivesList()) {
            objectiveMap.put(record.code, record);
        }

        for (SeasonObjectiveGroup seasonObjectiveGroup : getSeasonGroupObjectives(seasonNum)) {
            SeasonObjectiveGroupProgress groupProgress = new SeasonObjectiveGroupProgress(seasonObjectiveGroup);
            List<SeasonObjectiveProgress> objectiveProgresses = new ArrayList<>();
            for (SeasonObjective seasonObjective : seasonObjectiveGroup.getSeasonObjectives()) {

                SeasonObjectiveRecord objectiveRecord = objectiveMap.get(seasonObjective.getCode());
                SeasonObjectiveProgress objectiveProgress = new SeasonObjectiveProgress(seasonObjective);
                if(objectiveRecord != null) {
                    // A stored count can exceed the objective's total, so the shown count is
                    // capped: 12 recorded against a total of 10 shows 10. Objectives with no
                    // record keep the progress object's defaults.
                    objectiveProgress.setCount(Math.min(objectiveRecord.cnt, seasonObjective.getTotal()));
                    objectiveProgress.setClaimed(objectiveRecord.claimed);
                }
                objectiveProgresses.add(objectiveProgress);
            }
            groupProgress.setSeasonObjectivesProgress(objectiveProgresses);

            if(claimedList.contains(seasonObjectiveGroup.getGroupCode())) {
                groupProgress.setClaimed(true);
            }

            seasonObjectiveGroupProgresses.add(groupProgress);
        }

        return seasonObjectiveGroupProgresses;
    }

    /**
     * Returns null for a number that has no entry in seasonsMap.
     */
    private Season getSeason(int seasonNum) {
        return seasonsMap.get(seasonNum);
    }

    public List<SeasonReward> getSeasonRewards(int seasonNum) {
        return getSeason(seasonNum).getSeasonRewards();
    }

    /**
     * Walks every season, milestones included, collecting card ids from card rewards on levels,
     * groups and objectives. It also checks that no card id, group code or objective code appears
     * twice; any repeat throws a RuntimeException. Groups come from getSeasonGroupObjectives, so
     * additional groups are checked too.
     */
    public Set<Integer> getUsedPlayersCardIds() {
        Set<Integer> idSet = new HashSet<>();
        Set<String> groupCodeSet = new HashSet<>();
        Set<String> codeSet = new HashSet<>();
        for (Season season : seasonsWithMilestones) {
            for (SeasonReward seasonReward : season.getSeasonRewards()) {
                collectCardFromReward(idSet, seasonReward.rewardItem);
            }
            for (SeasonObjectiveGroup seasonObjectiveGroup : getSeasonGroupObjectives(season.getSeasonNum())) {
                collectCardFromReward(idSet, seasonObjectiveGroup.getRewardItem());

                if(!groupCodeSet.add(seasonObjectiveGroup.getGroupCode())) {
                    throw new RuntimeException("Kod nie jest unikalny w groupach objectives: " + seasonObjectiveGroup.getGroupCode());
                }
                for (SeasonObjective seasonObjective : seasonObjectiveGroup.getSeasonObjectives()) {
                    collectCardFromReward(idSet, seasonObjective.getRewardItem());

                    if(!codeSet.add(seasonObjective.getCode())) {
                        throw new RuntimeException("Kod nie jest unikalny w objectivesach: " + seasonObjective.getCode());
                    }
                }
            }
        }
        return idSet;
    }

    /**
     * Non-card rewards are ignored; a card id already in the set throws, so each card can be a
     * reward in one place only.
     */
    private void collectCardFromReward(Set<Integer> idSet, RewardItem rewardItem) {
        if(rewardItem instanceof CardRewardItem) {
            int cardId = ((CardRewardItem)rewardItem).getCardId();
            if(!idSet.add(cardId)) {
                throw new RuntimeException("Powielona nagroda w sezonach, cardId: " + cardId);
            }
        }
    }

    /**
     * Whole days elapsed since the fixed reference date parsed below, truncated by
     * TimeUnit.convert: 10.7 days gives 10. Any result below 1, including the 0 left when parsing
     * fails, is raised to 1.
     */
    public static int getCurrentDay() {
        Date now = new Date();
        int currentDay = 0;
        SimpleDateFormat format = new SimpleDateFormat("dd MM yyyy");

        try
        {
            Date oldDate = format.parse("01 01 2021");
            long diff = now.getTime() - oldDate.getTime();
            currentDay = (int)TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        }
        catch (ParseException e)
        {
            Log.i("warn", "parse error");
        }

        if(currentDay < 1) {
            currentDay = 1;
        }
        return currentDay;
    }

    /**
     * With no additional groups the season's own list is returned directly; otherwise a new list
     * holds the additional groups first and the season's groups after them.
     */
    public List<SeasonObjectiveGroup> getSeasonGroupObjectives(int seasonNum) {
        if(!additionalObjectivesGroups.containsKey(seasonNum)) {
            return getSeason(seasonNum).getSeasonGroupObjectives();
        }

        List<SeasonObjectiveGroup> resultList = new ArrayList<>(additionalObjectivesGroups.get(seasonNum));
        resultList.addAll(getSeason(seasonNum).getSeasonGroupObjectives());
        return resultList;
    }

    /**
     * Each new batch is inserted at index 0, so later batches come before earlier ones: adding [A]
     * and then [B] gives [B, A], followed by the season's own groups when read.
     */
    public void addAdditionalSeasonGroupObjectives(int seasonNum, Collection<SeasonObjectiveGroup> seasonObjectiveGroups) {
        List<SeasonObjectiveGroup> seasonObjectiveGroupList = additionalObjectivesGroups.get(seasonNum);
        if(seasonObjectiveGroupList == null) {
            seasonObjectiveGroupList = new ArrayList<>();
            additionalObjectivesGroups.put(seasonNum, seasonObjectiveGroupList);
        }

        seasonObjectiveGroupList.addAll(0, seasonObjectiveGroups);
    }
}
