/*
 * Runs a tournament of eight groups of four nations around one nation controlled by the user. The
 * user's results come in through addMyScore, and every other fixture up to the same point is
 * filled in by match simulation. Each knockout round is drawn from the previous round's winners,
 * and a round's list only gains matches once every match of the stage before it has a score. After
 * each recorded result the played matches are flattened, in a fixed order, into two integer lists
 * for the serializer, and setScores rebuilds the state from those lists by running the same
 * generators with simulation switched off.
 */
package com.solvenix.dogefut22.ucl;

import android.util.Log;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.simulation.engine.MatchEvent;
import com.solvenix.dogefut22.simulation.engine.MatchEventType;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.MatchSimulator;
import com.solvenix.dogefut22.simulation.engine.OneMatchMinute;
import com.solvenix.dogefut22.simulation.engine.SimulatorSquad;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import android.util.Pair;
import com.solvenix.dogefut22.utils.RandomCollection;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ScoresManager {
    /**
     * Supplies the per-match seed handed to MatchSimulator, so each simulated fixture gets its own
     * seed.
     */
    private Random random = new SecureRandom();

    /**
     * Indexed by group number, in the row order of groups; filled once by the constructor.
     */
    private List<Group> groupScores = new ArrayList<>();
    /**
     * The eight round-of-16 ties, in bracket order: tie i pairs knockout slots 2i and 2i+1, and
     * ties 2i and 2i+1 feed quarter-final i.
     */
    private List<Match> oneEightScores = new ArrayList<>();
    private List<Match> quarterFinalScores = new ArrayList<>();
    private List<Match> semiFinalScores = new ArrayList<>();
    /**
     * Stays null until both semi-finals have scores.
     */
    private Match finalMatch = null;

    private int myNationId;
    private int myGroupNum;

    private NameLocalizer nameLocalizer;

    /**
     * Passed as the groupStage flag of simulateMatch, so knockout simulations get false and group
     * simulations get its negation, true.
     */
    private static final boolean KNOCKOUT_STAGE = false;

    /**
     * Row index is the group number (shown as letters A to H by getKnockoutTeamWithGroupAtPos),
     * and each row lists that group's four nation ids in the order their Team objects are created.
     */
    public static final int[][] groups = {
            {190, 57, 136, 34},
            {14, 161, 95, 50},
            {52, 183, 83, 37},
            {18, 195, 13, 145},
            {45, 72, 21, 163},
            {7, 129, 70, 10},
            {54, 51, 47, 103},
            {38, 117, 60, 167}
    };

    /**
     * Four teams each meeting the other three once give six matches per group; with eight groups
     * this makes 48 group matches, the length of the group block in the serialized scores.
     */
    public static final int GROUP_MATCHES_COUNT = 6;

    /**
     * Row is the group number, column is the position in that group's generated table, and the
     * value is the knockout slot that team takes. Slot 0 is group 0, column 0, and slot 1 is group
     * 1, column 1, so the first round-of-16 tie is A 1 against B 2. Slots 0 to 15 each appear
     * once.
     */
    private static final int[][] knockoutStage = {
            {0, 13},
            {12, 1},
            {2, 15},
            {14, 3},
            {4, 9},
            {8, 5},
            {6, 11},
            {10, 7}
    };

    private ScoresSerializer serializer;

    private final ScorerFinder scorerFinder;

    private SimulatorSquadGenerator simulatorSquadGenerator;

    /**
     * GROUP_STAGE through SEMI_FINAL, FINAL and ELIMINATED are returned by getNextMatchStage and
     * used by addMyScore to pick which stage to complete.
     */
    enum MatchStage {
        GROUP_STAGE, ONE_EIGHT, QUARTER_FINAL, SEMI_FINAL, THIRD_PLACE, FINAL, ELIMINATED
    }

    public ScoresManager(int myNationId,
                         NameLocalizer nameLocalizer,
                         ScoresSerializer serializer,
                         ScorerFinder scorerFinder,
                         SimulatorSquadGenerator simulatorSquadGenerator) {
        this.serializer = serializer;
        this.nameLocalizer = nameLocalizer;
        this.myNationId = myNationId;
        // Throws if the nation is in no group, so construction fails for such an id.
        this.myGroupNum = findMyGroupNum(myNationId);
        this.scorerFinder = scorerFinder;
        this.simulatorSquadGenerator = simulatorSquadGenerator;
        // Group tables exist from construction on, so setScores and addMyScore always find all
        // eight groups.
        generateGroups();
    }

    /**
     * Linear search of the groups table; the row number found becomes myGroupNum.
     */
    private int findMyGroupNum(int nationId) {
        for (int i = 0; i < 8; i++) {
            int[] groupNationIds = groups[i];
            for (int groupNationId : groupNationIds) {
                if (groupNationId == nationId) {
                    return i;
                }
            }
        }
        throw new RuntimeException("Can't find group for nation: " + nationId);
    }

    /**
     * The group stage counts as current while any of the 48 group matches is unplayed, not only
     * the user's own. After that, the first stage holding an unplayed match of the user's nation
     * wins. ELIMINATED also covers a tournament the user has already finished.
     */
    public MatchStage getNextMatchStage() {
        if (!isGroupStageOver()) {
            return MatchStage.GROUP_STAGE;
        }
        for (Match match : oneEightScores) {
            if (match.isParticipant(myNationId) && !match.wasPlayed()) {
                return MatchStage.ONE_EIGHT;
            }
        }
        for (Match match : quarterFinalScores) {
            if (match.isParticipant(myNationId) && !match.wasPlayed()) {
                return MatchStage.QUARTER_FINAL;
            }
        }
        for (Match match : semiFinalScores) {
            if (match.isParticipant(myNationId) && !match.wasPlayed()) {
                return MatchStage.SEMI_FINAL;
            }
        }
        if (finalMatch != null && finalMatch.isParticipant(myNationId) && !finalMatch.wasPlayed()) {
            return MatchStage.FINAL;
        }

        return MatchStage.ELIMINATED;
    }


    /**
     * Group matches are checked first, in match-number order within the user's group, then each
     * knockout stage in turn. Null means nothing is left for the user, which addMyScore treats as
     * nothing to record.
     */
    public Match getMyNextMatch() {
        for (int i = 0; i < GROUP_MATCHES_COUNT; i++) {
            Group group = groupScores.get(myGroupNum);
            Match match = group.getMatchByNum(i);
            if (!match.wasPlayed() && match.isParticipant(myNationId)) {
                return match;
            }
        }

        for (Match match : oneEightScores) {
            if (match.isParticipant(myNationId) && !match.wasPlayed()) {
                return match;
            }
        }
        for (Match match : quarterFinalScores) {
            if (match.isParticipant(myNationId) && !match.wasPlayed()) {
                return match;
            }
        }
        for (Match match : semiFinalScores) {
            if (match.isParticipant(myNationId) && !match.wasPlayed()) {
                return match;
            }
        }
        if (finalMatch != null && finalMatch.isParticipant(myNationId) && !finalMatch.wasPlayed()) {
            return finalMatch;
        }
        return null;
    }

    /**
     * Returns -1 as a sentinel when the user has no match left.
     */
    public int getNextOpponent() {
        Match myNextMatch = getMyNextMatch();
        if (myNextMatch == null) {
            return -1;
        } else {
            return myNextMatch.getOpponent(myNationId);
        }
    }


    /**
     * Appends, so a second call would add eight more groups after the existing ones.
     */
    public void generateGroups() {
        for (int i = 0; i < 8; i++) {
            Group group = createGroup(i);
            groupScores.add(group);
        }
    }

    /**
     * With generateScores false (restoring saved data) it only builds the pairings. With true it
     * also simulates ties and then tries to build the later rounds.
     */
    private void generateOneEightMatches(boolean generateScores) {
        boolean containsMyNation = false;

        for (int i = 0; i < 8; i++) {
            int pos1 = i * 2;
            int pos2 = i * 2 + 1;

            Team team1 = getKnockoutTeamAtPos(pos1);
            Team team2 = getKnockoutTeamAtPos(pos2);
            Match oneEighthMatch = new Match(team1, team2);
            oneEightScores.add(oneEighthMatch);

            // Once a tie with the user's nation is seen the flag stays set, so that tie and every
            // later tie in this call are left unplayed; addMyScore later plays the remaining ones
            // through playNotPlayedMatches.
            if (team1.nationId == myNationId || team2.nationId == myNationId) {
                containsMyNation = true;
            }
            if (!containsMyNation && generateScores) {
                randomKnockOutScore(oneEighthMatch);
            }
        }
        // The chained call builds quarter-finals only if every round-of-16 tie already has a
        // score, which is not the case while the user's tie is open.
        if (generateScores) {
            generateQuarterFinalMatches(true);
        }
    }

    /**
     * Winners of ties 2i and 2i+1 meet in quarter-final i, so the bracket halves stay apart until
     * the final.
     */
    private void generateQuarterFinalMatches(boolean generateScores) {
        // The size check keeps a partly built round of 16 from producing quarter-finals; the
        // played check stops the round from being built while the user's tie is open.
        if (oneEightScores.size() == 8 && allMatchesPlayed(oneEightScores)) {
            boolean containsMyNation = false;

            for (int i = 0; i < 4; i++) {
                int pos1 = i * 2;
                int pos2 = i * 2 + 1;

                Match matchFrom1 = oneEightScores.get(pos1);
                Match matchFrom2 = oneEightScores.get(pos2);

                if (matchFrom1.wasPlayed() && matchFrom2.wasPlayed()) {
                    Team team1 = matchFrom1.getWinnerTeam();
                    Team team2 = matchFrom2.getWinnerTeam();
                    Match quarterFinalMatch = new Match(team1, team2);
                    quarterFinalScores.add(quarterFinalMatch);

                    if (team1.nationId == myNationId || team2.nationId == myNationId) {
                        containsMyNation = true;
                    }
                    if (!containsMyNation && generateScores) {
                        randomKnockOutScore(quarterFinalMatch);
                    }
                }
            }

        }
        // The chained call runs even when no quarter-finals were built here; the guard inside
        // generateSemiFinalMatches then does nothing.
        if (generateScores) {
            generateSemiFinalMatches(true);
        }
    }

    private void generateSemiFinalMatches(boolean generateScores) {
        // Same gate as the quarter-finals: all four quarter-finals must exist and have scores.
        if (quarterFinalScores.size() == 4 && allMatchesPlayed(quarterFinalScores)) {
            boolean containsMyNation = false;

            for (int i = 0; i < 2; i++) {
                int pos1 = i * 2;
                int pos2 = i * 2 + 1;

                Match matchFrom1 = quarterFinalScores.get(pos1);
                Match matchFrom2 = quarterFinalScores.get(pos2);

                if (matchFrom1.wasPlayed() && matchFrom2.wasPlayed()) {
                    Team team1 = matchFrom1.getWinnerTeam();
                    Team team2 = matchFrom2.getWinnerTeam();
                    Match semiFinalMatch = new Match(team1, team2);
                    semiFinalScores.add(semiFinalMatch);

                    if (team1.nationId == myNationId || team2.nationId == myNationId) {
                        containsMyNation = true;
                    }
                    if (!containsMyNation && generateScores) {
                        randomKnockOutScore(semiFinalMatch);
                    }
                }
            }

        }

        // Passes the flag on, so restoring with false also rebuilds the final pairing when both
        // semis are played.
        generateFinalsMatches(generateScores);
    }

    /**
     * Builds the single final from the two semi-final winners and, if the user's nation is not in
     * it and scores are wanted, simulates it straight away.
     */
    private void generateFinalsMatches(boolean generateScores) {
        if (semiFinalScores.size() == 2 && allMatchesPlayed(semiFinalScores)) {
            boolean containsMyNation = false;

            int pos1 = 0;
            int pos2 = 1;

            Match matchFrom1 = semiFinalScores.get(pos1);
            Match matchFrom2 = semiFinalScores.get(pos2);

            if (matchFrom1.wasPlayed() && matchFrom2.wasPlayed()) {
                Team team1 = matchFrom1.getWinnerTeam();
                Team team2 = matchFrom2.getWinnerTeam();
                finalMatch = new Match(team1, team2);

                if (team1.nationId == myNationId || team2.nationId == myNationId) {
                    containsMyNation = true;
                }
                if (!containsMyNation && generateScores) {
                    randomKnockOutScore(finalMatch);
                }
            }
        }
    }

    /**
     * An empty list counts as all played, which is why callers also check the list size.
     */
    private boolean allMatchesPlayed(List<Match> matches) {
        for (Match match : matches) {
            if (!match.wasPlayed()) {
                return false;
            }
        }
        return true;
    }

    public void randomKnockOutScore(Match match) {
        simulateMatch(match, KNOCKOUT_STAGE);
    }

    public void randomGroupScore(Match match) {
        simulateMatch(match, !KNOCKOUT_STAGE);
    }

    /**
     * Team1 is treated as home: its squad is requested with true, the away squad with false. The
     * simulator's goal totals and per-minute GOAL events are copied onto the match in one setScore
     * call.
     */
    private void simulateMatch(Match match, boolean groupStage) {
        int homeNationId = match.getTeam1().nationId;
        int awayNationId = match.getTeam2().nationId;

        SimulatorSquad simulatorSquad1 = simulatorSquadGenerator.getSimulatorSquad(homeNationId, true);
        SimulatorSquad simulatorSquad2 = simulatorSquadGenerator.getSimulatorSquad(awayNationId, false);

        MatchSimulationResult result = new MatchSimulator(simulatorSquad1, simulatorSquad2,
                random.nextInt(), match.getTeam1().name, match.getTeam2().name).simulate(groupStage);
        match.setScore(result.goals1, result.goals2, getGoalScorers(result.list));
    }

    /**
     * Walks every simulated minute and turns each GOAL event into a Goal holding the scorer's card
     * id, the side flag and that minute, in the order the simulator listed them.
     */
    private List<Goal> getGoalScorers(List<OneMatchMinute> list) {
        List<Goal> result = new ArrayList<>();
        for (OneMatchMinute oneMatchMinute : list) {
            for (MatchEvent matchEvent : oneMatchMinute.matchEvents) {
                if (matchEvent.matchEventType == MatchEventType.GOAL) {
                    Goal goal = new Goal();
                    goal.scorerCardId = matchEvent.player.getCardId();
                    goal.forFirstTeam = matchEvent.forFirstTeam;
                    goal.minute = oneMatchMinute.minute;
                    result.add(goal);
                }
            }
        }
        return result;
    }

    /**
     * The collection holds the values 0 and 1, added with the figures 65 and 35. A draw of 0 gives
     * a minute from 1 to 75 (nextInt(75) is 0 to 74, plus 1); any other draw gives 76 to 90 (0 to
     * 14, plus 76).
     */
    public static Integer getRandomMinute(Random random) {
        RandomCollection<Integer> collect = new RandomCollection<Integer>(random);
        collect.add(65, 0);
        collect.add(35, 1);
        Integer integer = collect.next();
        if (integer == 0) {
            return random.nextInt(75) + 1;
        } else {
            return random.nextInt(15) + 76;
        }
    }

    /**
     * Each team gets the localizer's code and name for its nation id, in the order the nations
     * appear in that row of groups.
     */
    private Group createGroup(int i) {
        List<Team> teams = new ArrayList<>();
        int j = 0;
        for (int nationId : groups[i]) {
            Log.i("smok", "NationId" + nationId);
            String nationName = nameLocalizer.getName(nationId);
            teams.add(j, new Team(nameLocalizer.getCode(nationId), nationName, nationId));
            j++;
        }
        return new Group(teams);
    }

    public Group getGroup(int groupNum) {
        return groupScores.get(groupNum);
    }

    /**
     * Reads one match's goals from the shared iterator: triples of side code, minute and scorer
     * card id, ended by -1. Side code 0 means the first team; any other value means the second.
     * The iterator must be positioned at the start of a match's block, so matches have to be read
     * in the order serializeGoalScorers wrote them.
     */
    private List<Goal> getRandomGoalScorers(Iterator<Integer> stringIterator) {
        List<Goal> result = new ArrayList<>();
        while (true) {
            int teamCode = stringIterator.next();
            if (teamCode == -1) {
                break;
            }
            Goal goal = new Goal();
            goal.forFirstTeam = (teamCode == 0);
            goal.minute = stringIterator.next();
            goal.scorerCardId = stringIterator.next();
            result.add(goal);
        }
        return result;
    }

    /**
     * Restores state saved by getSerializedScores and getSerializedGoalScorers. It must run on a
     * freshly built manager, because the knockout generators append to their lists. Match indexes
     * follow getAllMatches: 0 to 47 are group matches, 48 to 55 the round of 16, 56 to 59 the
     * quarter-finals, 60 and 61 the semi-finals, and 62 the final. For example, a list of 1 + 50 *
     * 4 = 201 entries gives 50 matches: all 48 group scores plus the first two round-of-16 ties.
     */
    public void setScores(List<Integer> serializedScores, List<Integer> goalScorers, boolean wasTerminated) {
        Iterator<Integer> goalScorersIterator = goalScorers.iterator();
        myNationId = serializedScores.get(0);
        // After the nation id, each match takes four entries: goals and penalty goals of both teams
        int allMatchesCount = (serializedScores.size() - 1) / 4;
        int groupStageScoresEnd = GROUP_MATCHES_COUNT * groups.length;
        int oneEightScoresEnd = groupStageScoresEnd + 8;
        int quarterFinalScoresEnd = oneEightScoresEnd + 4;
        int semiFinalScoresEnd = quarterFinalScoresEnd + 2;
        int finalScoreEnd = semiFinalScoresEnd + 1;

        List<Match> allGroupStageMatches = getGroupScores();
        Log.i("smok", "Stage" + allGroupStageMatches.size());

        // Group matches are taken in getGroupScores order, the same order serialization used. For
        // example, index 9 is round 0, group 4, match 1.
        for (int i = 0; i < Math.min(allMatchesCount, groupStageScoresEnd); i++) {
            Match match = allGroupStageMatches.get(i);
            match.setScore(serializedScores.get(i * 4 + 1),
                    serializedScores.get(i * 4 + 2),
                    getRandomGoalScorers(goalScorersIterator));
        }

        // Round-of-16 pairings come from the group tables just restored, so the saved knockout
        // scores only line up if the group scores restore to the same tables.
        if (allMatchesCount >= groupStageScoresEnd) {
            generateOneEightMatches(false);
            for (int i = groupStageScoresEnd; i < Math.min(allMatchesCount, oneEightScoresEnd); i++) {
                Match match = oneEightScores.get(i - groupStageScoresEnd);

                match.setScore(serializedScores.get(i * 4 + 1),
                        serializedScores.get(i * 4 + 2),
                        getRandomGoalScorers(goalScorersIterator));
                // Penalty entries are always saved, but they are applied only to drawn knockout
                // matches; group matches never read them.
                if (match.isDraw()) {
                    match.setPenalties(serializedScores.get(i * 4 + 3), serializedScores.get(i * 4 + 4));
                }
            }
        }
        if (allMatchesCount >= oneEightScoresEnd) {
            generateQuarterFinalMatches(false);
            for (int i = oneEightScoresEnd; i < Math.min(allMatchesCount, quarterFinalScoresEnd); i++) {
                Match match = quarterFinalScores.get(i - oneEightScoresEnd);

                match.setScore(serializedScores.get(i * 4 + 1),
                        serializedScores.get(i * 4 + 2),
                        getRandomGoalScorers(goalScorersIterator));
                if (match.isDraw()) {
                    match.setPenalties(serializedScores.get(i * 4 + 3), serializedScores.get(i * 4 + 4));
                }
            }
        }
        if (allMatchesCount >= quarterFinalScoresEnd) {
            generateSemiFinalMatches(false);
            for (int i = quarterFinalScoresEnd; i < Math.min(allMatchesCount, semiFinalScoresEnd); i++) {
                Match match = semiFinalScores.get(i - quarterFinalScoresEnd);
                match.setScore(serializedScores.get(i * 4 + 1),
                        serializedScores.get(i * 4 + 2),
                        getRandomGoalScorers(goalScorersIterator));
                if (match.isDraw()) {
                    match.setPenalties(serializedScores.get(i * 4 + 3), serializedScores.get(i * 4 + 4));
                }
            }
        }
        if (allMatchesCount >= semiFinalScoresEnd) {
            generateFinalsMatches(false);
            // The final is restored only when the count is exactly 63, i.e. its four entries are
            // present.
            if (allMatchesCount == finalScoreEnd) {
                finalMatch.setScore(serializedScores.get((finalScoreEnd - 1) * 4 + 1),
                        serializedScores.get((finalScoreEnd - 1) * 4 + 2),
                        getRandomGoalScorers(goalScorersIterator));
                if (finalMatch.isDraw()) {
                    finalMatch.setPenalties(serializedScores.get((finalScoreEnd - 1) * 4 + 3), serializedScores.get((finalScoreEnd - 1) * 4 + 4));
                }
            }
        }


        // A match the user abandoned is recorded as a 0 to 3 defeat for the user's nation. Equal
        // penalty counts of 0 and 0 mean no shoot-out is set, and the usual follow-up simulation
        // and save then run inside addMyScore.
        if (wasTerminated) {
            addMyScore(0, 3, new ArrayList<Goal>(), 0, 0);
            serializer.removeAborted();
        }

    }

    /**
     * Writes the user's nation id, then four integers per match, and stops at the first unplayed
     * match. Only a played prefix of getAllMatches is saved, which lets setScores derive the match
     * count from the list length.
     */
    public List<Integer> getSerializedScores() {
        List<Integer> result = new ArrayList<>();
        result.add(myNationId);
        for (Match match : getAllMatches()) {
            if (!match.wasPlayed()) {
                break;
            }
            serializeMatch(result, match);
        }
        return result;
    }

    /**
     * Uses the same stop rule as getSerializedScores, so both lists cover the same matches and
     * setScores can read them in step.
     */
    public List<Integer> getSerializedGoalScorers() {
        List<Integer> result = new ArrayList<>();
        for (Match match : getAllMatches()) {
            if (!match.wasPlayed()) {
                break;
            }
            serializeGoalScorers(result, match);
        }
        return result;
    }

    private void serializeMatch(List<Integer> result, Match match) {
        result.add(match.getGoals1());
        result.add(match.getGoals2());
        result.add(match.getPenaltyGoals1());
        result.add(match.getPenaltyGoals2());
    }

    /**
     * The -1 terminator is written even for a goalless match, so every saved match owns exactly
     * one block in the list.
     */
    private void serializeGoalScorers(List<Integer> result, Match match) {
        for (Goal goal : match.getGoalScorers()) {
            result.add(goal.forFirstTeam ? 0 : 1);
            result.add(goal.minute);
            result.add(goal.scorerCardId);
        }
        result.add(-1);
    }

    /**
     * Interleaves the groups in pairs of match numbers: both round-0 matches of every group, then
     * matches 2 and 3 of every group, then 4 and 5. Only three pairs are read, covering all six
     * matches per group.
     */
    private List<Match> getGroupScores() {
        List<Match> result = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            for (Group group : groupScores) {
                result.add(group.getMatchByNum(i * 2));
                result.add(group.getMatchByNum(i * 2 + 1));
            }
        }
        return result;
    }

    /**
     * The fixed order shared by serialization and setScores: group matches, round of 16,
     * quarter-finals, semi-finals, then the final if it exists.
     */
    private List<Match> getAllMatches() {
        List<Match> result = new ArrayList<>();
        result.addAll(getGroupScores());
        result.addAll(oneEightScores);
        result.addAll(quarterFinalScores);
        result.addAll(semiFinalScores);
        if (finalMatch != null) {
            result.add(finalMatch);
        }
        return result;
    }

    /**
     * Goals and penalty counts are given from the user's side (goals1 and value are the user's)
     * and are swapped when the user's nation is team2. A shoot-out is stored only for a draw with
     * unequal penalty counts; for example 1 to 1 with penalties 4 to 3 sets them, while 0 to 0
     * with 0 and 0 does not. If the user has no match left the call returns without saving.
     */
    public void addMyScore(int goals1, int goals2, List<Goal> goalScorers, int value, int pointsPenalty1) {
        Match myNextMatch = getMyNextMatch();
        if (myNextMatch == null) {
            return;
        }
        // The stage has to be read before the score is set; afterwards getNextMatchStage could
        // already point past the match just recorded.
        MatchStage stage = getNextMatchStage();
        Log.i("smok", "Stage" + stage.name());
        boolean hasPenalties = (goals1 == goals2) && (value != pointsPenalty1);
        if (myNextMatch.getTeam1().nationId == myNationId) {
            myNextMatch.setScore(goals1, goals2, goalScorers);
            if (hasPenalties) {
                myNextMatch.setPenalties(value, pointsPenalty1);
            }
        } else {
            myNextMatch.setScore(goals2, goals1, goalScorers);
            if (hasPenalties) {
                myNextMatch.setPenalties(pointsPenalty1, value);
            }
        }
        int maxRound;
        if (stage == MatchStage.GROUP_STAGE) {
            // Every other group match in the user's round or an earlier one is simulated, so all
            // groups advance together; the user's own match is skipped because it now has a score.
            maxRound = myNextMatch.getRound();
            for (int i = 0; i < 8; i++) {
                Group group = groupScores.get(i);
                for (int j = 0; j < GROUP_MATCHES_COUNT; j++) {
                    Match match = group.getMatchByNum(j);
                    if (match.wasPlayed() || match.getRound() > maxRound) {
                        continue;
                    }
                    randomGroupScore(match);

                }
            }
            // After the last group round the round of 16 is drawn and simulated, and the chain
            // stops at the first round that holds the user's unplayed match.
            if (isGroupStageOver()) {
                generateOneEightMatches(true);
            }
        } else if (stage == MatchStage.ONE_EIGHT) {
            // Plays the ties left open by the generator, then builds and simulates the next round
            // now that this round is complete.
            playNotPlayedMatches(oneEightScores);
            generateQuarterFinalMatches(true);
        } else if (stage == MatchStage.QUARTER_FINAL) {
            playNotPlayedMatches(quarterFinalScores);
            generateSemiFinalMatches(true);
        } else if (stage == MatchStage.SEMI_FINAL) {
            playNotPlayedMatches(semiFinalScores);
            generateFinalsMatches(true);
        } else if (stage == MatchStage.THIRD_PLACE) {
            playNotPlayedMatches(Arrays.asList(finalMatch));
        }
        // Saves after every recorded result, so the stored lists always reflect the newest played
        // prefix.
        serializer.serializeScores(getSerializedScores(), getSerializedGoalScorers());
    }

    /**
     * Uses knockout-mode simulation for each unplayed match that does not involve the user's
     * nation.
     */
    public void playNotPlayedMatches(List<Match> matches) {
        for (Match match : matches) {
            if (!match.wasPlayed() && !match.isParticipant(myNationId)) {
                randomKnockOutScore(match);
            }
        }
    }

    public int getMyGroupNum() {
        return myGroupNum;
    }

    /**
     * Returns the group and table index for a bracket slot, or null when the slot is not in
     * knockoutStage.
     */
    private Pair<Integer, Integer> getKnockoutTeamWithGroup(int pos) {
        for (int groupNum = 0; groupNum < knockoutStage.length; groupNum++) {
            int[] group = knockoutStage[groupNum];
            for (int posInGroup = 0; posInGroup < group.length; posInGroup++) {
                if (group[posInGroup] == pos) {
                    return new Pair<>(groupNum, posInGroup);
                }
            }
        }
        return null;
    }

    /**
     * Builds a display label such as "A 2" for slot 1's source, group 0 in second place, whose
     * column index 1 becomes 2. Returns an empty string for an unknown slot.
     */
    public String getKnockoutTeamWithGroupAtPos(int pos) {
        Pair<Integer, Integer> teamPos = getKnockoutTeamWithGroup(pos);
        if (teamPos != null) {
            final String groups = "ABCDEFGH";
            int groupLetter = teamPos.first;
            int groupPos = teamPos.second + 1;
            return "" + groups.charAt(groupLetter) + " " + groupPos;
        }
        return "";
    }

    /**
     * Needs all 48 group matches played, not just the user's group.
     */
    public boolean isGroupStageOver() {
        for (int i = 0; i < 8; i++) {
            Group group = groupScores.get(i);
            for (int j = 0; j < GROUP_MATCHES_COUNT; j++) {
                Match match = group.getMatchByNum(j);
                if (!match.wasPlayed()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads the current generated table, so calling it before the group stage ends gives the
     * standings at that moment, not the final ones.
     */
    public Team getKnockoutTeamAtPos(int pos) {
        Pair<Integer, Integer> teamPos = getKnockoutTeamWithGroup(pos);

        List<TableTeam> groupTable = groupScores.get(teamPos.first).generateTable();

        TableTeam tableTeam = groupTable.get(teamPos.second);
        return tableTeam.team;
    }

    public int getMyNationId() {
        return myNationId;
    }

    public Match getOneEightScoreAtPos(int pos) {
        if (pos < oneEightScores.size()) {
            return oneEightScores.get(pos);
        }
        return null;
    }


    public Match getQuarterFinalScoreAtPos(int pos) {
        if (pos < quarterFinalScores.size()) {
            return quarterFinalScores.get(pos);
        }
        return null;
    }

    public Match getSemiFinalScoreAtPos(int pos) {
        if (pos < semiFinalScores.size()) {
            return semiFinalScores.get(pos);
        }
        return null;
    }

    public Match getFinalScore() {
        if (finalMatch != null) {
            return finalMatch;
        }
        return null;
    }

    public boolean amIChampion() {
        // True only when the final has a score and the user's nation is its winner.
        return finalMatch != null && finalMatch.wasPlayed() && finalMatch.getWinnerTeam().nationId == myNationId;
    }

    public Card getPossibleScorerCardId(int cardId) {
        return scorerFinder.getScorer(cardId);
    }

    public Card getGoalkeeperCardId(int goalkeeperCardId) {
        return scorerFinder.getGoalkeeper(goalkeeperCardId);
    }

    /**
     * Counts goals per scorer card id across every existing match; matches with a null goal list
     * are skipped.
     */
    public Map<Integer, Integer> getBestStrikers() {
        Map<Integer, Integer> res = new HashMap<>();
        for (Match match : getAllMatches()) {
            List<Goal> goalScorers = match.getGoalScorers();
            if (goalScorers != null) {
                for (Goal goal : goalScorers) {
                    Integer count = res.get(goal.scorerCardId);
                    if (count == null) {
                        count = 0;
                    }
                    count++;
                    res.put(goal.scorerCardId, count);
                }
            }
        }
        Log.i("smok", "res:" + res);
        return res;
    }

    /**
     * Having any round-of-16 tie means the user came through the groups, whether or not that tie
     * is played.
     */
    public boolean hasAdvancedGroupStage() {
        return getMyMatchFromStage(oneEightScores) != null;
    }

    public boolean hasAdvancedOneEight() {
        return getMyMatchFromStage(quarterFinalScores) != null;
    }

    public boolean hasAdvancedQuorterFinal() {
        return getMyMatchFromStage(semiFinalScores) != null;
    }

    public boolean hasAdvancedSemiFinal() {
        return finalMatch != null && finalMatch.isParticipant(myNationId);
    }

    /**
     * Adds the points from the user's played matches, group and knockout alike.
     */
    public int getMyPointsCount() {
        int res = 0;
        for (Match match : getMyMatches()) {
            res += match.getPoints(myNationId);
        }
        return res;
    }

    public int getMyGoalsCount() {
        int res = 0;
        for (Match match : getMyMatches()) {
            res += match.getGoals(myNationId);
        }
        return res;
    }

    /**
     * Collects the user's played group matches and, for each knockout stage, the user's match
     * there if it has a score.
     */
    private List<Match> getMyMatches() {
        Group myGroup = getGroup(getMyGroupNum());
        List<Match> result = new ArrayList<>();
        for (Match match : myGroup.getMatches()) {
            if (!match.wasPlayed()) {
                continue;
            }
            if (match.isParticipant(myNationId)) {
                result.add(match);
            }
        }
        Match myMatchFromStage = getMyMatchFromStage(oneEightScores);
        if (myMatchFromStage != null && myMatchFromStage.wasPlayed()) {
            result.add(myMatchFromStage);
        }

        myMatchFromStage = getMyMatchFromStage(quarterFinalScores);
        if (myMatchFromStage != null && myMatchFromStage.wasPlayed()) {
            result.add(myMatchFromStage);
        }
        myMatchFromStage = getMyMatchFromStage(semiFinalScores);
        if (myMatchFromStage != null && myMatchFromStage.wasPlayed()) {
            result.add(myMatchFromStage);
        }
        if (hasAdvancedSemiFinal() && finalMatch.wasPlayed()) {
            result.add(finalMatch);
        }

        return result;
    }

    private Match getMyMatchFromStage(List<Match> stageMatches) {
        for (Match match : stageMatches) {
            if (match.isParticipant(myNationId)) {
                return match;
            }
        }
        return null;
    }

    /**
     * True only when the user reached a played final and did not win it.
     */
    public boolean amISecond() {
        return finalMatch != null && finalMatch.isParticipant(myNationId) && finalMatch.wasPlayed()
                && finalMatch.getWinnerTeam().nationId != myNationId;
    }

    /**
     * Checks only that the user lost a semi-final once the final exists; no third-place match is
     * played here.
     */
    public boolean amIThird() {
        return semiFinalScores.size() == 2
                && finalMatch != null
                && (semiFinalScores.get(0).isParticipant(myNationId) || semiFinalScores.get(1).isParticipant(myNationId))
                && !finalMatch.isParticipant(myNationId);
    }

    public Card getPenaltyScorer(int nationNum, int penaltyNum) {
        return scorerFinder.getPenaltyScorer(nationNum, penaltyNum);
    }

    public interface NameLocalizer {
        String getName(int nationId);

        String getCode(int nationId);
    }

    public interface SimulatorSquadGenerator {
        /**
         * The boolean is true for the home side (team1) and false for the away side, as
         * simulateMatch calls it.
         */
        SimulatorSquad getSimulatorSquad(int nationId, boolean b);

        SquadBuilder getSquadBuilder(int nationId);
    }

    /**
     * Builds a squad description for the country: its squad builder, the country id as badge, the
     * localized name, and kit ids of 0.
     */
    public TeamSquad getTeamSquad(int countryId) {
        TeamSquad result = new TeamSquad();
        result.squadBuilder = simulatorSquadGenerator.getSquadBuilder(countryId);
        result.badgeId = countryId;
        result.teamName = nameLocalizer.getName(countryId);
        result.kitId = 0l;
        result.kitCdId = 0l;
        return result;
    }
}
