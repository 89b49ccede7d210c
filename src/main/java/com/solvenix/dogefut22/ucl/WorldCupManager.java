/*
 * Wraps a ScoresManager for the UI: most methods pass a tournament query straight to it. Flag
 * lookups go through ActivityUtils, and the striker ranking turns card ids into cards through
 * CardDao. When addScore records a result and no next opponent is left, trophies are added by
 * incrementing counters in a new ScoresSerializerImpl. The ranking built by getBestStrikers also
 * drives amITopScorer, so both depend on the same sort order. Single-player mode is only stored
 * here; the factory sets it after construction.
 */
package com.solvenix.dogefut22.ucl;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class WorldCupManager {


    private Activity activity;
    private ScoresManager scoresManager;
    private ActivityUtils activityUtils;
    private CardDao cardDao;
    /**
     * Set by the factory after construction; in this class only its getter reads it.
     */
    private boolean singlePlayer;

    public WorldCupManager(Activity activity, ScoresManager scoresManager, CardDao cardDao) {
        this.activity = activity;
        activityUtils = new ActivityUtils(activity);
        this.scoresManager = scoresManager;
        this.cardDao = cardDao;
    }

    public boolean isSinglePlayer() {
        return singlePlayer;
    }

    public void setSinglePlayer(boolean singlePlayer) {
        this.singlePlayer = singlePlayer;
    }

    public Group getGroup(int num) {
        return scoresManager.getGroup(num);
    }

    public Drawable getFlagDrawable(int nationId) {
        return activityUtils.getPngFlagNationId(nationId);
    }


    /**
     * Uses the same getPngFlagNationId lookup as getFlagDrawable, so it returns the same drawable
     * as the small variant.
     */
    public Drawable getBigFlagDrawable(int nationId) {
        return activityUtils.getPngFlagNationId(nationId);
    }

    /**
     * getNextOpponent returns -1 when no opponent remains; null is returned then, so callers must
     * handle a missing flag.
     */
    public Drawable getNextOpponentFlag() {
        int nationId = scoresManager.getNextOpponent();
        return nationId != -1 ? getFlagDrawable(nationId) : null;
    }

    public Drawable getNextOpponentFlagBig() {
        int nationId = scoresManager.getNextOpponent();
        return nationId != -1 ? getBigFlagDrawable(nationId) : null;
    }

    public int getMyNationId() {
        return scoresManager.getMyNationId();
    }

    public int getOpponentNationId() {
        return scoresManager.getNextOpponent();
    }

    public Drawable getMyFlag() {
        return getFlagDrawable(scoresManager.getMyNationId());
    }

    public Drawable getMyFlagBig() {
        return getBigFlagDrawable(scoresManager.getMyNationId());
    }

    /**
     * The score must be recorded first, because the finish check reads the state that addMyScore
     * has just updated. A -1 from getNextOpponentNationId means nothing is left to play, and that
     * is the only case that adds trophies.
     */
    public void addScore(int myScore, int opponentScore, List<Goal> goalList, int teamSquadGoalkeeperCardId, int teamSquadStrikerCardId) {
        scoresManager.addMyScore(myScore, opponentScore, goalList, teamSquadGoalkeeperCardId, teamSquadStrikerCardId);
        boolean gameFinished = getNextOpponentNationId() == -1;

        if(gameFinished) {
            addThropies();
        }
    }


    /**
     * Placements are exclusive through the else-if chain, so at most one of first, second or third
     * is counted. Top scorer is checked separately. For example, a champion who also holds the top
     * goal count increments both first place and top scorer.
     */
    public void addThropies() {
        ScoresSerializerImpl scoresSerializer = new ScoresSerializerImpl(activity);

        if(amIChampion()) {
            scoresSerializer.incFirstPlace();
        } else if(amISecond()) {
            scoresSerializer.incSecondPlace();
        } else if(amIThird()) {
            scoresSerializer.incThirdPlace();
        }

        if(amITopScorer()) {
            scoresSerializer.incTopScorer();
        }

    }

    public int getMyGroupNum() {
        return scoresManager.getMyGroupNum();
    }

    public String getKnockoutTeamWithGroupAtPos(int pos) {
        return scoresManager.getKnockoutTeamWithGroupAtPos(pos);
    }

    public boolean isGroupStageFinished() {
        return scoresManager.isGroupStageOver();
    }

    public Drawable getKnockoutTeamDrawableAtPos(int i) {
        return getFlagDrawable(scoresManager.getKnockoutTeamAtPos(i).nationId);
    }

    public int getNextOpponentNationId() {
        return scoresManager.getNextOpponent();
    }

    /**
     * Returns the stored match only once it has been played, otherwise null.
     */
    public Match getOneEightScoreAtPos(int i) {
        Match match = scoresManager.getOneEightScoreAtPos(i);
        return match.wasPlayed() ? match : null;
    }

    public Match getQuarterScoreAtPos(int i) {
        Match match = scoresManager.getQuarterFinalScoreAtPos(i);
        return match != null && match.wasPlayed() ? match : null;
    }

    public Match getSemiFinalScoreAtPos(int i) {
        Match match = scoresManager.getSemiFinalScoreAtPos(i);
        return match != null && match.wasPlayed() ? match : null;
    }

    public Match getFinalScore() {
        Match match = scoresManager.getFinalScore();
        return match != null && match.wasPlayed() ? match : null;
    }

    public Drawable getFlagOf(int nationId) {
        return getFlagDrawable(nationId);
    }

    public boolean isMyTeamKnockoutStageAtPos(int i) {
        // True when the team at this bracket position has the player's nation id.
        return scoresManager.getKnockoutTeamAtPos(i).nationId == scoresManager.getMyNationId();
    }

    public boolean isMyNation(int nationId) {
        return nationId == scoresManager.getMyNationId();
    }

    public boolean amIChampion() {
        return scoresManager.amIChampion();
    }

    public Card getGoalkeeperCardId(int i) {
        return scoresManager.getGoalkeeperCardId(i);
    }

    public Card getPossibleScorerCardId(int i) {
        return scoresManager.getPossibleScorerCardId(i);
    }

    /**
     * Builds the scorer ranking from the card-id-to-goals map that ScoresManager returns.
     */
    public List<StrikerGoals> getBestStrikers() {
        List<StrikerGoals> strikerGoalsList = new ArrayList<>();
        Map<Integer, Integer> strikerGoalsMap = scoresManager.getBestStrikers();
        for(Map.Entry<Integer, Integer> entry: strikerGoalsMap.entrySet()) {
            int cardId = entry.getKey();
            int goals = entry.getValue();

            StrikerGoals strikerAndGoals  = new StrikerGoals();
            strikerAndGoals.card = cardDao.findById(cardId);
            strikerAndGoals.goals = goals;
            // Ids that CardDao cannot resolve are dropped, so the comparator below never reads
            // overall from a null card.
            if(strikerAndGoals.card != null) {
                strikerGoalsList.add(strikerAndGoals);
            }
        }

        // Goals are compared first and card overall breaks ties. Both comparisons are negated,
        // which reverses TableComparator.compareInts' order. Example: two strikers on 3 goals with
        // overall 85 and 90 are ordered by the 85/90 comparison alone.
        Collections.sort(strikerGoalsList, new Comparator<StrikerGoals>() {
            @Override
            public int compare(StrikerGoals o1, StrikerGoals o2) {
                int result = -TableComparator.compareInts(o1.goals, o2.goals);
                if(result == 0) {
                    return -TableComparator.compareInts(o1.card.overall, o2.card.overall);
                } else {
                    return result;
                }
            }
        });

        return strikerGoalsList;
    }

    public boolean hasAdvancedGroupStage() {
        return scoresManager.hasAdvancedGroupStage();
    }

    public boolean hasAdvancedOneEight() {
        return scoresManager.hasAdvancedOneEight();
    }

    public boolean hasAdvancedQuorterFinal() {
        return scoresManager.hasAdvancedQuorterFinal();
    }

    public boolean hasAdvancedSemiFinal() {
        return scoresManager.hasAdvancedSemiFinal();
    }

    public int getMyPointsCount() {
        return scoresManager.getMyPointsCount();
    }

    /**
     * The count is capped at 21: 25 goals are reported as 21, while 12 stays 12.
     */
    public int getMyGoalsCount() {
        int goals = scoresManager.getMyGoalsCount();
        return goals > 21 ? 21 : goals;
    }

    /**
     * Takes the goals of the first ranked entry as the top count. It returns true if any striker
     * with exactly that count belongs to the player's nation, so a shared top spot still counts.
     * An empty ranking gives false.
     */
    public boolean amITopScorer() {
        List<StrikerGoals> strikerGoalsList = getBestStrikers();
        int myNationId = getMyNationId();
        if(strikerGoalsList.size() > 0) {
            int topGoals = strikerGoalsList.get(0).goals;
            for(StrikerGoals strikerGoals : strikerGoalsList) {
                if(strikerGoals.goals == topGoals) {
                    if(strikerGoals.card.nationId == myNationId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean amISecond() {
        return scoresManager.amISecond();
    }

    public boolean amIThird() {
        return scoresManager.amIThird();
    }

    public Card getPenaltyScorer(int teamNum, int penaltyIndex) {
        return scoresManager.getPenaltyScorer(teamNum, penaltyIndex);
    }

    public TeamSquad getTeamSquad(int nationId) {
        return scoresManager.getTeamSquad(nationId);
    }

    public String getKnockoutNameAtPos(int pos) {
        // Returns the team's localized name held by ScoresManager, not a name looked up through
        // NationDao here.
        return scoresManager.getKnockoutTeamAtPos(pos).locName;
    }
}
