/*
 * Generates a football match as a list of per-minute events. It either simulates goals, bookings
 * and injuries freely from two squads' overalls, or places the goals of a known score across 90
 * minutes. Each side keeps its own state in a TeamSimulator: goals, booked and removed players, a
 * current overall that drops after dismissals and injuries, and a Random used to choose players.
 * Match-level draws come from the shared random field. In free mode, every minute rebuilds
 * IntensityIntervals from the live score and overalls, then runs the goal, red, yellow and injury
 * checks in that order, so the draws for a seed depend on that order. Nothing is reset between
 * calls, so one instance holds one match.
 */
package com.solvenix.dogefut22.simulation.engine;

import android.util.Log;

import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.tournaments.Score;
import com.solvenix.dogefut22.utils.CollectionUtils;
import com.solvenix.dogefut22.utils.FixedSecureRandom;
import com.solvenix.dogefut22.utils.RandomIntCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class MatchSimulator {

    private TeamSimulator teamSimulator1;
    private TeamSimulator teamSimulator2;

    /**
     * Cards with this id are skipped when choosing booked or injured players, but getScorer can
     * still pick them to score.
     */
    public static final int PRO_CARD_ID = -1;

    private Random random;

    private boolean teamName1First;

    /**
     * Percent chance that the higher-overall side takes a given goal, indexed by the absolute
     * overall gap; a gap of 13 or more falls past the end and is treated as 100 or 0.
     */
    private static final int[] chancesForGoal = {50, 55, 61, 69, 77, 85, 92, 100, 100, 100, 100, 100, 100};

    /**
     * Kept with its sign, although event mode seeds its Random instances from the absolute value.
     */
    private long seed;

    public MatchSimulator(SimulatorSquad squad1, SimulatorSquad squad2, long seed, String teamName1, String teamName2) {
        this(squad1, squad2, seed, teamName1, teamName2, false);
    }

    /**
     * Event mode uses java.util.Random, so the same seed, names and squads replay the same draws;
     * the other mode uses FixedSecureRandom.
     */
    public MatchSimulator(SimulatorSquad squad1, SimulatorSquad squad2, long seed, String teamName1, String teamName2,
                          boolean isEvent) {
        Log.i("smok", "seed: " + Math.abs(seed));
        if (isEvent) {
            random = new Random(Math.abs(seed));
        } else {
            random = new FixedSecureRandom(seed);
        }

        this.seed = seed;

        // Empty strings replace null names so the compareTo calls below do not throw.
        if (teamName1 == null) {
            teamName1 = "";
        }
        if (teamName2 == null) {
            teamName2 = "";
        }

        teamSimulator1 = new TeamSimulator();
        teamSimulator2 = new TeamSimulator();
        if (isEvent) {
            // The team seeds are |seed| and |seed|+1, with the +1 going to the name that sorts
            // higher; e.g. seed -10 with names "B" and "A" gives team one 11 and team two 10.
            long seedTeam1 = Math.abs(seed) + ((teamName1.compareTo(teamName2) > 0) ? 1 : 0);
            long seedTeam2 = Math.abs(seed) + ((teamName1.compareTo(teamName2) > 0) ? 0 : 1);
            Log.i("smok", "seedTeam1: " + seedTeam1);
            Log.i("smok", "seedTeam2: " + seedTeam2);
            teamSimulator1.randomTeam = new Random(seedTeam1);
            teamSimulator2.randomTeam = new Random(seedTeam2);
        } else {
            // String.compareTo of the swapped pair is the exact negation, so the streams are
            // seeded seed+d and seed-d, and equal names give both sides the same seed.
            teamSimulator1.randomTeam = new FixedSecureRandom(seed + teamName1.compareTo(teamName2));
            teamSimulator2.randomTeam = new FixedSecureRandom(seed + teamName2.compareTo(teamName1));
        }

        // Only currentOverall changes during play; startingOverall stays fixed for the scoreline
        // caps in checkForGoalEvent.
        teamSimulator1.startingOverall = squad1.getOverall();
        teamSimulator2.startingOverall = squad2.getOverall();
        teamSimulator1.team = squad1;
        teamSimulator2.team = squad2;
        teamSimulator1.currentOverall = teamSimulator1.startingOverall;
        teamSimulator2.currentOverall = teamSimulator2.startingOverall;

        // picks which side of the draw range belongs to the first team in drawIsEventForFirstTeam
        teamName1First = teamName1.compareTo(teamName2) > 0;
    }

    /**
     * Places the goals of a known score over minutes 1 to 90, with no cards or injuries. Each
     * minute it draws whether an owed goal falls, then which side scores, in proportion to the
     * goals each side still owes. With 90 or fewer goals in total every goal is placed: once the
     * goals owed equal the minutes left, getChance fires each minute, e.g. with 2 owed at minute
     * 89 nextInt(2) < 2. At most one goal falls per minute. The returned totals are copied from
     * the score, not counted.
     */
    public MatchSimulationResult simulate(Score score) {
        int goalsLeftTeam1 = score.goals1;
        int goalsLeftTeam2 = score.goals2;
        int currentGoals1 = 0;
        int currentGoals2 = 0;

        // Counts down from 90 so the chance a goal falls this minute is goals still owed over
        // minutes left; at minute 90 the bound is 1, so nextInt(1) < goals owed always fires.
        int currentNormalizedTimeToTheEnd = 90;
        List<OneMatchMinute> list = new ArrayList<>();
        MatchSimulationResult result = new MatchSimulationResult();
        result.list = list;
        for (int minute = 1; minute <= 90; minute++) {
            int goalsLeftTeam1Not = goalsLeftTeam1 - currentGoals1;
            int goalsLeftTeam2Not = goalsLeftTeam2 - currentGoals2;
            int fullGoalsLeft = goalsLeftTeam1Not + goalsLeftTeam2Not;
            if (getChance(fullGoalsLeft, currentNormalizedTimeToTheEnd)) {
                // Team one's chance is goalsLeftTeam1Not/fullGoalsLeft; e.g. 1 owed by team one
                // and 2 by team two gives team one a one-in-three chance.
                boolean isFirstTeam = drawIsEventForFirstTeam(goalsLeftTeam1Not, fullGoalsLeft);
                if (isFirstTeam) {
                    currentGoals1++;
                } else {
                    currentGoals2++;
                }
                MatchEvent goal = new MatchEvent(MatchEventType.GOAL);
                goal.forFirstTeam = isFirstTeam;
                TeamSimulator teamSimulatorCurrent = isFirstTeam ? teamSimulator1 : teamSimulator2;
                teamSimulatorCurrent.goals++;
                goal.player = findScorerForGoal(teamSimulatorCurrent.team, teamSimulatorCurrent.removedPlayers,
                        teamSimulatorCurrent.randomTeam);
                OneMatchMinute oneMatchMinute = new OneMatchMinute();
                oneMatchMinute.minute = minute;
                oneMatchMinute.matchEvents = Arrays.asList(goal);
                list.add(oneMatchMinute);
            }

            currentNormalizedTimeToTheEnd--;
        }

        result.goals1 = score.goals1;
        result.goals2 = score.goals2;

        return result;
    }

    /**
     * True with probability chance/outOf, and always once chance reaches outOf; outOf must be
     * positive for nextInt.
     */
    private boolean getChance(int chance, int outOf) {
        int nextValue = random.nextInt(outOf);
        Log.i("smok", "random chance: " + nextValue + " " + outOf + " " + chance);
        return nextValue < chance;
    }

    /**
     * Simulates freely, keeping only the minutes that produced an event. A knockout match level
     * after 90 plays minutes 91 to 116 at a flat intensity of 3. If it is still level, one forced
     * goal comes at a minute from 117 to 120. Group matches may end level.
     */
    public MatchSimulationResult simulate(boolean isGroup) {
        List<OneMatchMinute> list = new ArrayList<>();
        for (int minute = 1; minute <= 90; minute++) {
            OneMatchMinute oneMatchMinute = new OneMatchMinute();
            oneMatchMinute.minute = minute;
            IntensityIntervals intensityIntervals = getIntensityIntervals();
            int intensity = intensityIntervals.getIntensity(minute);
            MatchEvent goalEvent = checkForGoalEvent(minute, intensity);
            addEventIfNotNull(oneMatchMinute, goalEvent);
            oneMatchMinute.addAll(checkForRedCard(minute, intensity));
            oneMatchMinute.addAll(checkForYellowCard(minute, intensity));
            oneMatchMinute.addAll(checkForInjury(minute, intensity));
            if (!oneMatchMinute.isEmpty()) {
                list.add(oneMatchMinute);
            }
        }
        if (getGoals1() == getGoals2()) {
            if (!isGroup) {
                for (int minute = 91; minute <= 116; minute++) {
                    OneMatchMinute oneMatchMinute = new OneMatchMinute();
                    oneMatchMinute.minute = minute;
                    addEventIfNotNull(oneMatchMinute, checkForGoalEvent(minute, 3));
                    oneMatchMinute.addAll(checkForRedCard(minute, 3));
                    oneMatchMinute.addAll(checkForYellowCard(minute, 3));
                    oneMatchMinute.addAll(checkForInjury(minute, 3));
                    if (!oneMatchMinute.isEmpty()) {
                        list.add(oneMatchMinute);
                    }
                }
                if (getGoals1() == getGoals2()) {
                    // The score is level here, so none of the goal caps apply, and the intensity
                    // above 100 skips the percentage draw, so one side scores.
                    list.add(addExtraTimeGoal(117 + random.nextInt(4)));
                    if (getGoals1() == getGoals2()) {
                        System.out.println(list.toString());
                        throw new RuntimeException("Agggggg!");
                    }
                }
            }
        }

        MatchSimulationResult result = new MatchSimulationResult();
        result.list = list;
        result.goals1 = getGoals1();
        result.goals2 = getGoals2();
        return result;
    }

    /**
     * Integer.MAX_VALUE marks the goal inevitable, so only the scoring side and the scorer are
     * drawn.
     */
    private OneMatchMinute addExtraTimeGoal(int minute) {
        OneMatchMinute oneMatchMinute = new OneMatchMinute();
        oneMatchMinute.minute = minute;
        MatchEvent matchEvent = checkForGoalEvent(oneMatchMinute.minute, Integer.MAX_VALUE);
        addEventIfNotNull(oneMatchMinute, matchEvent);
        return oneMatchMinute;
    }


    private List<MatchEvent> checkForRedCard(int minute, int intensity) {
        return checkForBooking(minute, intensity, true);
    }

    private List<MatchEvent> checkForYellowCard(int minute, int intensity) {
        return checkForBooking(minute, intensity, false);
    }


    /**
     * A booking happens each minute with probability 5/4000 for a red and 5/180 for a yellow,
     * whatever the minute or intensity. With a current overall gap of 2 or less, the booked side
     * is a coin flip. A gap of 3 to 5 books the higher-rated side 40% of the time and the lower
     * 60%. A wider gap splits it 30% to 70%. A red or a second yellow removes the player and costs
     * that side 3 points of current overall.
     */
    private List<MatchEvent> checkForBooking(int minute, int intensity, boolean isRed) {
        List<MatchEvent> events = new ArrayList<>();
        int currentOverall1 = teamSimulator1.currentOverall;
        int currentOverall2 = teamSimulator2.currentOverall;
        int diffOverall = Math.abs(currentOverall1 - currentOverall2);
        boolean superOverall = false;
        boolean equalOverall = diffOverall <= 2;
        boolean midOverall = diffOverall > 2 && diffOverall <= 5;
        intensity = adjustCardIntensity(intensity, minute);
        if (drawForEvent(5, isRed ? 4000 : 180)) {
            if (equalOverall) {
                // superOverall true means the first team takes the card.
                superOverall = drawIsEventForFirstTeam(1, 2);
            } else if (midOverall) {
                boolean draw = drawForEvent(4, 10);
                if (currentOverall1 > currentOverall2 && draw ||
                        currentOverall1 < currentOverall2 && !draw) {
                    superOverall = true;
                }
            } else {
                boolean draw = drawForEvent(3, 10);
                if (currentOverall1 > currentOverall2 && draw ||
                        currentOverall1 < currentOverall2 && !draw) {
                    superOverall = true;
                }
            }

            if (isRed) {
                MatchEvent red = new MatchEvent(MatchEventType.RED_CARD);
                red.forFirstTeam = superOverall;
                TeamSimulator teamSimulatorCurrent = superOverall ? teamSimulator1 : teamSimulator2;
                // An empty set is passed, so red-card picks never redraw for players already on a
                // yellow.
                red.player = findBookedPlayer(teamSimulatorCurrent.team, teamSimulatorCurrent.removedPlayers,
                        teamSimulatorCurrent.randomTeam, new HashSet<>());
                teamSimulatorCurrent.removedPlayers.add(red.player);
                if (superOverall) {
                    teamSimulatorCurrent.currentOverall -= 3;
                } else {
                    teamSimulatorCurrent.currentOverall -= 3;
                }
                events.add(red);
            } else {
                MatchEvent yellow = new MatchEvent(MatchEventType.YELLOW_CARD);
                yellow.forFirstTeam = superOverall;
                TeamSimulator teamSimulatorCurrent = superOverall ? teamSimulator1 : teamSimulator2;
                yellow.player = findBookedPlayer(teamSimulatorCurrent.team, teamSimulatorCurrent.removedPlayers,
                        teamSimulatorCurrent.randomTeam, teamSimulatorCurrent.yellowBookedPlayers);
                // A yellow that lands on an already booked player counts as a second yellow;
                // findBookedPlayer redraws once for booked players but can land on one again.
                if (teamSimulatorCurrent.yellowBookedPlayers.contains(yellow.player)) {
                    teamSimulatorCurrent.removedPlayers.add(yellow.player);
                    yellow.secondYellowCard = true;
                    teamSimulatorCurrent.currentOverall -= 3;

                } else {
                    teamSimulatorCurrent.yellowBookedPlayers.add(yellow.player);
                }
                events.add(yellow);
            }


        }
        return events;
    }

    /**
     * True with probability outOf/limit; e.g. drawForEvent(5, 180) fires for draws 0 to 4.
     */
    private boolean drawForEvent(int outOf, int limit) {
        return outOf > random.nextInt(limit);
    }

    /**
     * Every caller passes an intensity under 30, so adjustCardIntensity yields minute/8 rounded
     * down, and the chance is that value over 3000; e.g. minute 80 gives 10/3000, and minutes 1 to
     * 7 give none. The side is a coin flip, and the player misses 1 to 6 matches and costs one
     * overall point.
     */
    private List<MatchEvent> checkForInjury(int minute, int intensity) {
        List<MatchEvent> events = new ArrayList<>();
        int adjustedIntensity = adjustCardIntensity(intensity, minute);
        if (drawForEvent(adjustedIntensity, 3000)) {
            boolean superOverall = drawIsEventForFirstTeam(1, 2);
            MatchEvent injury = new MatchEvent(MatchEventType.INJURY);
            injury.forFirstTeam = superOverall;
            injury.injuryMatches = 1 + random.nextInt(6);
            TeamSimulator teamSimulatorCurrent = superOverall ? teamSimulator1 : teamSimulator2;
            injury.player = findInjuredPlayer(teamSimulatorCurrent.team, teamSimulatorCurrent.removedPlayers,
                    teamSimulatorCurrent.randomTeam);
            teamSimulatorCurrent.removedPlayers.add(injury.player);
            teamSimulatorCurrent.currentOverall -= 1;
            events.add(injury);
        }
        return events;
    }

    private void addEventIfNotNull(OneMatchMinute oneMatchMinute, MatchEvent goalEvent) {
        if (goalEvent != null) {
            oneMatchMinute.addEvent(goalEvent);
        }
    }


    /**
     * Fires with probability equal to the adjusted intensity in percent, or always when the raw
     * intensity is above 100, then draws the scoring side from the current overall gap. Some goals
     * are vetoed by returning null, which leaves the goal counts unchanged: between starting sides
     * within 2 points, a leader 4 up cannot extend, and within 5 points, a lower-rated leader 2 up
     * cannot extend.
     */
    private MatchEvent checkForGoalEvent(int minute, int intensity) {
        boolean inevitable = intensity>100;
        intensity = adjustIntensity(intensity, minute);
        int currentOverall1 = teamSimulator1.currentOverall;
        int currentOverall2 = teamSimulator2.currentOverall;

        if(inevitable || drawForEvent(intensity, 100)) {
            // Equal overalls count as the first side higher and give 50; e.g. overalls 80 and 83
            // give team one 100-69 = 31.
            int chanceForFirstTeamGoal = getChanceForFirstTeamGoal(Math.abs(currentOverall1 - currentOverall2), (currentOverall1 >= currentOverall2));
            //50 {55,61,69,77,85,92} 100 100 100 100 100 100
            boolean isFirstTeamGoal = drawIsEventForFirstTeam(chanceForFirstTeamGoal, 100);

            final int differenceInGoals = 4;
            final int startingOverallDifference = 7;

            if (Math.abs(teamSimulator1.startingOverall - teamSimulator2.startingOverall) <= 2 &&
                    Math.abs(teamSimulator1.goals - teamSimulator2.goals) == differenceInGoals) {
                if (isFirstTeamGoal && teamSimulator1.goals > teamSimulator2.goals) {
                    return null;
                }
                if (!isFirstTeamGoal && teamSimulator1.goals < teamSimulator2.goals) {
                    return null;
                }
            }

            if (Math.abs(teamSimulator1.startingOverall - teamSimulator2.startingOverall) <= 5 &&
                    Math.abs(teamSimulator1.goals - teamSimulator2.goals) == 2) {
                if (isFirstTeamGoal && teamSimulator1.goals > teamSimulator2.goals && teamSimulator1.startingOverall < teamSimulator2.startingOverall) {
                    return null;
                }
                if (!isFirstTeamGoal && teamSimulator1.goals < teamSimulator2.goals && teamSimulator1.startingOverall > teamSimulator2.startingOverall) {
                    return null;
                }
            }

            // With a starting gap of 7 or more and a level score, the two lines reduce to
            // startingOverall1 > startingOverall2, so the stronger side takes the goal whatever
            // was drawn.
            if(Math.abs(teamSimulator1.startingOverall - teamSimulator2.startingOverall)>=startingOverallDifference &&
                    teamSimulator1.goals == teamSimulator2.goals) {
                isFirstTeamGoal = isFirstTeamGoal && teamSimulator1.startingOverall >= teamSimulator2.startingOverall;
                isFirstTeamGoal = isFirstTeamGoal || teamSimulator1.startingOverall > teamSimulator2.startingOverall;
            }

            MatchEvent goal = new MatchEvent(MatchEventType.GOAL);
            goal.forFirstTeam = isFirstTeamGoal;
            goal.chanceForFirst = chanceForFirstTeamGoal;
            TeamSimulator teamSimulatorCurrent = isFirstTeamGoal ? teamSimulator1 : teamSimulator2;
            teamSimulatorCurrent.goals++;
            goal.player = findScorerForGoal(teamSimulatorCurrent.team, teamSimulatorCurrent.removedPlayers,
                    teamSimulatorCurrent.randomTeam);
            return goal;
        } else {
            return null;
        }

    }

    /**
     * The second argument acts as the total, and the result is true with probability first/total
     * either way. teamName1First decides whether the low or the high end of nextInt's range goes
     * to team one; e.g. with (1, 2) a draw of 0 goes to team one under one name order and to team
     * two under the other.
     */
    private boolean drawIsEventForFirstTeam(int firstTeamChanceOpportunity, int secondTeamChanceOpportunity) {
        if (teamName1First) {
            return random.nextInt(secondTeamChanceOpportunity) < firstTeamChanceOpportunity;
        } else {
            return random.nextInt(secondTeamChanceOpportunity) >= (secondTeamChanceOpportunity - firstTeamChanceOpportunity);
        }
    }

    /**
     * Draws indexes 0 to 10 from the team's Random until it finds a card that is neither removed
     * nor a pro card; at least one such card must remain, or the loop does not end.
     */
    private SBCard findInjuredPlayer(SimulatorSquad team, Set<SBCard> removedPlayers, Random randomTeam) {
        SBCard sbCard;
        do {
            int i = randomTeam.nextInt(11);
            sbCard = team.getCardAtIndex(i);
            if (removedPlayers.contains(sbCard)) {
                continue;
            }
            if (sbCard.getCardId() == MatchSimulator.PRO_CARD_ID) {
                continue;
            }
            break;
        } while (true);
        return sbCard;
    }

    /**
     * Works like findInjuredPlayer, except that a card already on a yellow gets one extra redraw
     * before the removed and pro checks; this lowers the chance of a second yellow without ruling
     * it out.
     */
    private SBCard findBookedPlayer(SimulatorSquad team, Set<SBCard> removedPlayers, Random randomTeam, Set<SBCard>
            yellowBookedPlayers) {
        SBCard sbCard;
        do {
            int i = randomTeam.nextInt(11);
            sbCard = team.getCardAtIndex(i);
            if (yellowBookedPlayers.contains(sbCard)) {
                sbCard = team.getCardAtIndex(randomTeam.nextInt(11));
            }
            if (removedPlayers.contains(sbCard)) {
                continue;
            }
            if (sbCard.getCardId() == MatchSimulator.PRO_CARD_ID) {
                continue;
            }
            break;
        } while (true);
        return sbCard;
    }

    /**
     * Repeats the weighted draw until the pick is still on the pitch; removed players keep their
     * weight and are filtered out here.
     */
    private SBCard findScorerForGoal(SimulatorSquad team, Set<SBCard> removedPlayers, Random random) {
        while (true) {
            SBCard scorer = getScorer(team, random);
            if (!removedPlayers.contains(scorer)) {
                return scorer;
            }
        }
    }

    public static SBCard getScorer(SimulatorSquad team, Random random) {
        RandomIntCollection<SBCard> cards = new RandomIntCollection<SBCard>(random);
        fillRandomCollection(team, cards);
        SBCard next = cards.next();
        return next;
    }


    /**
     * Ranks the 11 cards by shooting from the highest, counting goalkeeper cards as 0, and returns
     * the taker for kick penaltyCount, cycling back to the best after 11 kicks. Collections.sort
     * is stable, so equal shooting keeps squad order.
     */
    public static SBCard getScorerForPenalty(SimulatorSquad team, final int penaltyCount) {
        List<SBCard> cards = new ArrayList<>();
        final Map<SBCard, Integer> shotMap = new HashMap<>();
        for (int i = 0; i < 11; i++) {
            SBCard cardAtIndex = team.getCardAtIndex(i);
            cards.add(cardAtIndex);
            int sho = "GK".equals(cardAtIndex.getPosition()) ? 0 : team.getSho(i);
            shotMap.put(cardAtIndex, sho);
        }

        Collections.sort(cards, new Comparator<SBCard>() {
            @Override
            public int compare(SBCard card1, SBCard card2) {
                return -CollectionUtils.compareInts(shotMap.get(card1), shotMap.get(card2));
            }
        });

        return cards.get(penaltyCount % 11);
    }

    /**
     * Weight is (overall-60, or 1 at 60 or below) times the card position weight times
     * (shooting-50, or 1 at 50 or below) times the formation slot weight. E.g. an 85-rated ST with
     * 80 shooting in an ST slot gets 25*6*30*6 = 27000. A goalkeeper card or slot gives 0 and is
     * left out.
     */
    private static void fillRandomCollection(SimulatorSquad team, RandomIntCollection<SBCard> cards) {
        for (int i = 0; i < 11; i++) {
            SBCard cardAtIndex = team.getCardAtIndex(i);
            int cardQuality = cardAtIndex.getOverall() > 60 ? cardAtIndex.getOverall() - 60 : 1;
            String position = cardAtIndex.getPosition();
            int quality = cardQuality * getPositionWeight(position);
            int currentSho = team.getSho(i);
            cardQuality = (currentSho > 50) ? currentSho - 50 : 1;
            quality *= cardQuality;

            String formationPosAtIndex = team.getFormationPosAtIndex(i);
            quality *= getPositionWeight(formationPosAtIndex);

            if (quality > 0) {
                cards.add(quality, cardAtIndex);
            }
        }
        // If every weight was 0, each card is re-added weighted by its formation slot alone.
        if (cards.isEmpty()) {
            for (int i = 0; i < 11; i++) {
                SBCard cardAtIndex = team.getCardAtIndex(i);
                String formationPosAtIndex = team.getFormationPosAtIndex(i);
                cards.add(getPositionWeight(formationPosAtIndex), cardAtIndex);
            }
        }
    }

    /**
     * A null position makes the String switch throw NullPointerException; unlisted positions fall
     * to the default of 0.
     */
    private static int getPositionWeight(String position) {
        int quality;
        switch (position) {
            case "ST":
            case "CF":
            case "LF":
            case "RF":
                quality = 6;
                break;

            case "RW":
            case "LW":
            case "RM":
            case "LM":
                quality = 5;
                break;

            case "CAM":
            case "CDM":
            case "CM":
                quality = 3;
                break;

            case "CB":
            case "RB":
            case "LB":
            case "RWB":
            case "LWB":
                quality = 1;
                break;

            case "GK":
            default:
                quality = 0;
                break;
        }
        return quality;
    }


    private int getChanceForFirstTeamGoal(int diffOverall, boolean isFirstOverallHigher) {
        if (diffOverall >= chancesForGoal.length) {
            if (isFirstOverallHigher) {
                return 100;
            } else {
                return 0;
            }
        }

        if (isFirstOverallHigher) {
            return chancesForGoal[diffOverall];
        } else {
            return 100 - chancesForGoal[diffOverall];
        }
    }

    /**
     * Picks per-phase goal percentages from the score gap, from whether the leading side has the
     * higher or equal current overall, and from the overall gap (2 or less, 3 to 5, or more). A
     * level game with a wide gap gets (4, 6, 8). A stronger side one goal down with a gap above 5
     * gets (7, 9, 10). A stronger side three or more up with a gap above 2 drops to (2, 4, 5).
     */
    private IntensityIntervals getIntensityIntervals() {
        int goals1 = teamSimulator1.goals;
        int goals2 = teamSimulator2.goals;
        int diffOverall = Math.abs(teamSimulator1.currentOverall - teamSimulator2.currentOverall);
        int diffGoals = Math.abs(goals1 - goals2);
        // A tie in current overall counts as the leader being higher.
        boolean leaderHigherOverall = diffGoals > 0 && (goals1 > goals2 && teamSimulator1.currentOverall >= teamSimulator2
                .currentOverall) ||
                (goals1 < goals2 && teamSimulator1.currentOverall <= teamSimulator2.currentOverall);
        boolean equalOverall = diffOverall <= 2;
        boolean averageDiffOverall = diffOverall > 2 && diffOverall <= 5;

        if (goals1 == goals2) {
            if (equalOverall) {
                return new IntensityIntervals(2, 3, 4);
            } else if (averageDiffOverall) {
                return new IntensityIntervals(3, 4, 5);
            } else {
                return new IntensityIntervals(4, 6, 8);
            }
        } else if (diffGoals == 1) {
            if (leaderHigherOverall) {
                if (equalOverall) {
                    return new IntensityIntervals(5, 7, 9);
                } else if (averageDiffOverall) {
                    return new IntensityIntervals(4, 6, 8);
                } else {
                    return new IntensityIntervals(4, 6, 7);
                }
            } else {
                if (equalOverall) {
                    return new IntensityIntervals(5, 7, 9);
                } else if (averageDiffOverall) {
                    return new IntensityIntervals(6, 8, 10);
                } else {
                    return new IntensityIntervals(7, 9, 10);
                }
            }
        } else if (diffGoals == 2) {
            if (leaderHigherOverall) {
                if (equalOverall) {
                    return new IntensityIntervals(5, 7, 7);
                } else if (averageDiffOverall) {
                    return new IntensityIntervals(4, 5, 6);
                } else {
                    return new IntensityIntervals(4, 5, 6);
                }
            } else {
                if (equalOverall) {
                    return new IntensityIntervals(5, 7, 7);
                } else if (averageDiffOverall) {
                    return new IntensityIntervals(7, 9, 10);
                } else {
                    return new IntensityIntervals(7, 10, 10);
                }
            }
        } else {
            if (leaderHigherOverall) {
                if (equalOverall) {
                    return new IntensityIntervals(3, 4, 5);
                } else if (averageDiffOverall) {
                    return new IntensityIntervals(2, 4, 5);
                } else {
                    return new IntensityIntervals(2, 4, 5);
                }
            } else {
                if (equalOverall) {
                    return new IntensityIntervals(3, 4, 5);
                } else if (averageDiffOverall) {
                    return new IntensityIntervals(6, 7, 9);
                } else {
                    return new IntensityIntervals(8, 9, 10);
                }
            }
        }
    }

    // the result is the minute, scaled down while the intensity is below 30 and 60
    private static int adjustCardIntensity(int cardIntensity, int minute) {
        if (cardIntensity < 30) {
            minute = minute / 4;
        }
        if (cardIntensity < 60) {
            minute = minute / 2;
        }
        return minute;
    }

    /**
     * Applies its rules in order. With no goals after minute 45 it adds (minute-45)/5. More than 2
     * goals zeroes it before minute 45 and halves it otherwise, and more than 3 before minute 80
     * halves it again. More than 6 in total, or more than 5 for one side, zeroes it. Minute 90
     * doubles what is left; e.g. 0-0 at minute 90 with a base of 4 gives (4+9)*2 = 26.
     */
    private int adjustIntensity(int intensity, int minute) {
        int goals1 = teamSimulator1.goals;
        int goals2 = teamSimulator2.goals;

        if (minute > 45 && (goals1 + goals2 == 0)) {
            intensity = intensity + (minute - 45) / 5;
        }

        if (goals1 + goals2 > 2 && minute < 45) {
            intensity = 0;
        }
        if (goals1 + goals2 > 2) {
            intensity = intensity / 2;
        }
        if (goals1 + goals2 > 3 && minute < 80) {
            intensity = intensity / 2;
        }
        if (goals1 + goals2 > 6) {
            intensity = 0;
        }

        if (goals1 > 5 || goals2 > 5) {
            intensity = 0;
        }

        if (minute == 90) {
            intensity *= 2;
        }
        return intensity;
    }

    public int getGoals1() {
        return teamSimulator1.goals;
    }

    public int getGoals2() {
        return teamSimulator2.goals;
    }

    public long getSeed() {
        return seed;
    }

    /**
     * Holds one side's mutable state. removedPlayers holds sent-off and injured cards that later
     * picks skip. randomTeam keeps player choices out of the shared match stream.
     */
    public static class TeamSimulator {
        private SimulatorSquad team;
        private int goals = 0;
        private Set<SBCard> yellowBookedPlayers = new HashSet<>();
        private Set<SBCard> removedPlayers = new HashSet<>();
        private int startingOverall;
        private int currentOverall;
        private Random randomTeam;
    }

    /**
     * Three goal percentages, one each for minutes up to 45, 46 to 74, and 75 onward.
     */
    public static class IntensityIntervals {
        public IntensityIntervals(int intensityFirst45, int intensity46to74, int intensity75plus) {
            this.intensityFirst45 = intensityFirst45;
            this.intensity46to74 = intensity46to74;
            this.intensity75plus = intensity75plus;
        }

        int getIntensity(int minute) {
            if (minute <= 45) {
                return intensityFirst45;
            } else if (minute <= 74) {
                return intensity46to74;
            } else {
                return intensity75plus;
            }
        }

        int intensityFirst45;
        int intensity46to74;
        int intensity75plus;
    }
}
