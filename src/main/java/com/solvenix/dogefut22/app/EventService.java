/*
 * Turns game events into achievement progress. Most handlers check a threshold and call
 * incObjective, which updates the stored count for an AchievementType through
 * AchievementTypeProgressDao and then runs showObjectivesIfFinished. That method compares the
 * count with each achievement of the type, shows a top-sheet toast for each one newly reached, and
 * records it as shown so it is not shown again. Collection achievements keep no counter and are
 * checked directly against the percent passed in. Every toast goes through the MainActivity given
 * to the constructor.
 */
package com.solvenix.dogefut22.app;

import android.util.Log;

import com.solvenix.dogefut22.achievements.Achievement;
import com.solvenix.dogefut22.achievements.AchievementDao;
import com.solvenix.dogefut22.achievements.AchievementProgressDao;
import com.solvenix.dogefut22.achievements.AchievementType;
import com.solvenix.dogefut22.achievements.AchievementTypeProgressDao;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.game2048.logic.Board;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.tournaments.Score;

import java.util.List;
import java.util.Map;

public class EventService {

    private MainActivity mainActivity;
    private AchievementTypeProgressDao achievementTypeProgressDao;

    public EventService(MainActivity mainActivity) {
        this.mainActivity=mainActivity;
        achievementTypeProgressDao=new AchievementTypeProgressDao(mainActivity);
    }

    /**
     * The thresholds nest. A best card of overall 96 increments PACK_OPEN, OVERALL_90 and
     * OVERALL_95 once each, while 92 increments only the first two.
     */
    public void packOpened(Pack pack, Card bestCard) {
        incObjective(AchievementType.PACK_OPEN, 1);
        if(bestCard.overall>=90) {
            incObjective(AchievementType.OVERALL_90, 1);
            if(bestCard.overall>=95) {
                incObjective(AchievementType.OVERALL_95, 1);
            }
        }
    }

    public void onCodeRedeemed() {
        incObjective(AchievementType.CODES_CLAIMED, 1);
    }

    public void tile2048Reached(Board board) {
        // max tile is an exponent: 2^11 = 2048
        if(board.getMaxTile()>=11) {
            incObjective(AchievementType.TILE_2048, 1);
        }
    }

    /**
     * Fewer moves is better here, so any result of 11 moves or less counts once.
     */
    public void memoryFinished(int resultMoves) {
        if(resultMoves<=11) {
            incObjective(AchievementType.MEMORY_11, 1);
        }
    }

    public void onDailyRewardRecieved() {
        incObjective(AchievementType.DAILY_REWARDS_CLAIMED,1);
    }

    public void onDailyReward5Recieved() {
        incObjective(AchievementType.DAILY_REWARDS_5,1);
    }

    /**
     * Tiers count cumulatively. A score of 187 increments SQUAD_180 and SQUAD_185, and a score of
     * 179 increments nothing.
     */
    public void onChangeMyClubSquad(SquadBuilder squadBuilder) {
        if(squadBuilder.getScore()>=180) {
            incObjective(AchievementType.SQUAD_180, 1);
            if(squadBuilder.getScore()>=185) {
                incObjective(AchievementType.SQUAD_185, 1);
                if(squadBuilder.getScore()>=190) {
                    incObjective(AchievementType.SQUAD_190, 1);
                    if(squadBuilder.getScore()>=195) {
                        incObjective(AchievementType.SQUAD_195, 1);
                    }
                }
            }
        }
    }

    /**
     * The status map is read once, so all four checks below use the same snapshot. For example,
     * percent 60 shows the 25 and 50 achievements, each only if its code is not already in the
     * map.
     */
    public void onCollectionPercentCheck(int percent) {
        AchievementDao achievementDao=AchievementDao.getInstance();
        AchievementProgressDao achievementProgressDao=new AchievementProgressDao(mainActivity);
        Map<String, Integer> achievementStatuses=achievementProgressDao.getAchievementStatuses();

        Log.i("smok", "percent(2): "+percent);

        showCollectionObjectiveIfFinished(percent, achievementDao, achievementProgressDao, achievementStatuses, 25,
                "25_cards_collection");

        showCollectionObjectiveIfFinished(percent, achievementDao, achievementProgressDao, achievementStatuses, 50,
                "50_cards_collection");

        showCollectionObjectiveIfFinished(percent, achievementDao, achievementProgressDao, achievementStatuses, 75,
                "75_cards_collection");

        showCollectionObjectiveIfFinished(percent, achievementDao, achievementProgressDao, achievementStatuses, 100,
                "full_cards_collection");


    }

    private void showCollectionObjectiveIfFinished(int percent, AchievementDao achievementDao,
                                                   AchievementProgressDao achievementProgressDao,
                                                   Map<String, Integer> achievementStatuses, int finish, String codeName) {
        // The map holds the codes already shown, so a key's presence alone suppresses a repeat
        // whatever its value.
        if(percent>=finish && !achievementStatuses.containsKey(codeName)) {
            Achievement achievement = achievementDao.findByCode(codeName);
            showObjective(achievementProgressDao, achievement);
        }
    }

    /**
     * isPack is not read, so every draft win counts the same.
     */
    public void onDraftWon(boolean isPack) {
        incObjective(AchievementType.WIN_DRAFT,1);
    }

    public void onTournamentWon() {
        incObjective(AchievementType.WIN_TOURNAMENT,1);
    }

    public void onSBCFinishedWon() {
        incObjective(AchievementType.FINISH_SBC,1);
    }

    public void onFutChampionsTop100() {
        incObjective(AchievementType.FUT_CHAMPIONS_TOP_100,1);
    }

    public void onSeasonFinish() {
        incObjective(AchievementType.SEASON_FINISHED,1);
    }

    public void onFriendlyMatch(Score scoreForFriendly) {
        // Only a strict win for side 1 counts; a draw or a loss adds nothing.
        if(scoreForFriendly.goals1>scoreForFriendly.goals2) {
            incObjective(AchievementType.FRIENDLIES_WON, 1);
        }
    }

    public void onPackAndPlayWon() {
        incObjective(AchievementType.PACK_AND_PLAY_WON,1);
    }

    public void onDraftMasterFinished() {
        incObjective(AchievementType.DRAFT_MASTER,1);
    }

    public void onMarketSell() {
        incObjective(AchievementType.MARKET_SELL,1);
    }

    public void onMarketBuy() {
        incObjective(AchievementType.MARKET_BUY,1);
    }

    public void onOpenLightningRound() {
        incObjective(AchievementType.LIGHTNING_ROUND_PACKS,1);
    }



    public void showObjectivesIfFinished(AchievementType achievementType) {
        List<Achievement> achievements=AchievementDao.getInstance().getAchievementsByType(achievementType);
        AchievementProgressDao achievementProgressDao=new AchievementProgressDao(mainActivity);
        Map<String, Integer> achievementStatuses=achievementProgressDao.getAchievementStatuses();
        // A type with no achievements, null or empty, shows nothing.
        if(achievements!=null && !achievements.isEmpty()) {
            // The count comes from the first achievement's provider and is reused for every
            // achievement of the type, which then differ only by their totals. With a count of 12
            // and totals 10 and 50, only the first is shown.
            long count = achievements.get(0).progressProvider.getCount(mainActivity);
            for (Achievement achievement : achievements) {
                if (count >= achievement.progressProvider.getTotal(mainActivity)) {
                    if(!achievementStatuses.containsKey(achievement.code)) {
                        showObjective(achievementProgressDao, achievement);
                    }
                }
            }
        }
    }

    private void showObjective(AchievementProgressDao achievementProgressDao, Achievement achievement) {
        mainActivity.showTopSheet(new TopSheetToaster.TopSheetToast(mainActivity.getString(achievement.descResId),
                achievement.imageResId));
        // The code is recorded after the toast so that later checks skip it through containsKey.
        achievementProgressDao.setStatusShown(achievement.code);
    }

    /**
     * The count is raised before the check, so the step that reaches a total shows its toast at
     * once.
     */
    public void incObjective(AchievementType objective, int steps) {
        achievementTypeProgressDao.increaseObjectiveCount(objective, steps);
        showObjectivesIfFinished(objective);
    }

    /**
     * Re-checks the stored count without changing it.
     */
    public void checkObjective(AchievementType objective) {
        showObjectivesIfFinished(objective);
    }

    /**
     * Overwrites the count with an absolute value and then checks. Lowering the count does not
     * undo achievements already shown.
     */
    public void setObjective(AchievementType objective, int count) {
        achievementTypeProgressDao.setObjectiveCount(objective, count);
        showObjectivesIfFinished(objective);
    }
}
