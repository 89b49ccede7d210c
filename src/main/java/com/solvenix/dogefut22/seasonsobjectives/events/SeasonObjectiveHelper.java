/*
 * Turns season-objective inputs into integer progress amounts: most methods return 1 or 0, and
 * some return a count of qualifying goals. One group takes a SeasonObjectiveEvent and tests its
 * runtime type and fields. Another takes a squad, a MatchType and a MatchSimulationResult, and
 * gates on match type and result. A third group returns booleans about the eleven squad slots 0 to
 * 10 read through getCardAt. The goal scanners walk score.list minute by minute, then each
 * minute's matchEvents, and look only at GOAL events flagged forFirstTeam; a win is goals1 greater
 * than goals2. No state is kept between calls, so callers may invoke any method in any order.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.simulation.engine.MatchEvent;
import com.solvenix.dogefut22.simulation.engine.MatchEventType;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.OneMatchMinute;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

/**
 * Has no fields and every method is static, so each result depends only on the arguments passed
 * in.
 */
public class SeasonObjectiveHelper {

    /**
     * Returns 1 for any SeasonObjectiveTournamentFinishEvent, whatever its contents, and 0 for any
     * other event; a null argument also gives 0 because instanceof is false for null.
     */
    public static int isTournamentFinishedEvent(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveTournamentFinishEvent) {
            SeasonObjectiveTournamentFinishEvent ev = (SeasonObjectiveTournamentFinishEvent) seasonObjectiveEvent;
            return 1;
        }
        return 0;
    }

    /**
     * Counts only a finish with exactly four winning matches: winningMatches 4 gives 1, while 3 or
     * 5 gives 0, so an objective fed by this method advances once per such tournament.
     */
    public static int isTournamentWinEvent(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveTournamentFinishEvent) {
            SeasonObjectiveTournamentFinishEvent ev = (SeasonObjectiveTournamentFinishEvent) seasonObjectiveEvent;
            return ev.winningMatches == 4 ? 1 : 0;
        }
        return 0;
    }

    /**
     * Only a trade event whose completed flag is true counts, so a trade event that is not
     * completed adds nothing toward the objective.
     */
    public static int isTradeFinishedEvent(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveTradeEvent) {
            SeasonObjectiveTradeEvent tradeEvent = (SeasonObjectiveTradeEvent) seasonObjectiveEvent;
            return tradeEvent.completed ? 1 : 0;
        }
        return 0;
    }



    /**
     * Adds the first team's goal total rather than 1, so a 3-1 friendly advances the objective by
     * 3 and a 0-2 friendly by 0; any other match type adds 0 whatever the score.
     */
    public static int getGoalsFromIfFriendlyMatch(SquadBuilder squad, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.FRIENDLY) {
            return result.goals1;
        }
        return 0;
    }


    /**
     * Adds 1 per friendly played, whatever the score; the squad and result arguments do not affect
     * the outcome.
     */
    public static int getCountIfPlayedFriendlyMatch(SquadBuilder squad, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.FRIENDLY) {
            return 1;
        }
        return 0;
    }


    /**
     * Adds 1 per tournament match played, regardless of score, so progress measures matches rather
     * than goals or wins.
     */
    public static int getCountIfPlayedTournamentMatch(SquadBuilder squad, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.TOURNAMENT) {
            return 1;
        }
        return 0;
    }


    /**
     * Unlike getGoalsFromIfFriendlyMatch this caps at 1 per match: a 4-0 friendly adds 1, and a
     * 0-0 or 0-3 friendly adds 0 because goals1 must be positive.
     */
    public static int getCountIfScoredInFriendlyMatch(SquadBuilder squad, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.FRIENDLY && result.goals1 > 0) {
            return 1;
        }
        return 0;
    }


    /**
     * Counts a DRAFT_ONLINE match in which the first team scored at least once; the result need
     * not be a win, so a 1-5 loss still counts.
     */
    public static int getCountIfScoredInDraftOnline(SquadBuilder squad, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.DRAFT_ONLINE && result.goals1 > 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Same rule as the online variant but for DRAFT_OFFLINE, so a scoring draft match advances one
     * of these two objectives and never both.
     */
    public static int getCountIfScoredInDraftOffline(SquadBuilder squad, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.DRAFT_OFFLINE && result.goals1 > 0) {
            return 1;
        }
        return 0;
    }



    /**
     * Accepts both the offline and online champions match types; the inner goals1 check then needs
     * at least one goal, so a 0-0 champions match gives 0 either way.
     */
    public static int getCountIfScoredInChampionsMatch(SquadBuilder squad, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.FUT_CHAMPIONS_OFFLINE || matchType == MatchType.FUT_CHAMPIONS_ONLINE) {
            if(result.goals1 > 0) {
                return 1;
            }
        }
        return 0;
    }


    /**
     * Counts any FUT_CHAMPIONS_ONLINE match regardless of result; the offline variant does not
     * count here.
     */
    public static int isMatchFutChampionsOnline(SquadBuilder squad, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.FUT_CHAMPIONS_ONLINE) {
            return 1;
        }
        return 0;
    }

    /**
     * Counts a match of either UCL type, offline or online, with no check on score or result.
     */
    public static int isUCLMatch(SquadBuilder squad, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.UCL_OFFLINE || matchType == MatchType.UCL_ONLINE) {
            return 1;
        }
        return 0;
    }

    /**
     * Both a win as reported by result.isWin() and the FUT_CHAMPIONS_ONLINE type are required; a
     * win of any other match type gives 0.
     */
    public static int isMatchWinFutChampionsOnline(SquadBuilder squad, MatchType matchType, MatchSimulationResult result) {
        if(result.isWin() && matchType == MatchType.FUT_CHAMPIONS_ONLINE) {
            return 1;
        }
        return 0;
    }

    /**
     * Counts only wins in SEASON_BATTLES matches; draws and losses give 0.
     */
    public static int isMatchWinSeasonBattle(SquadBuilder squad, MatchType matchType, MatchSimulationResult result) {
        if(result.isWin() && matchType == MatchType.SEASON_BATTLES) {
            return 1;
        }
        return 0;
    }

    /**
     * Counts slots 0 to 10 holding a card rated 75 or higher and needs all eleven; for example ten
     * cards at 80 and one at 74 give count 10 and false.
     */
    public static boolean isGoldSquad(SquadBuilder squadBuilder) {
        int count = 0;
        for(int i = 0 ; i < 11 ; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            // Empty slots are skipped rather than rejected, but each one lowers the count, so any
            // empty slot alone makes the squad fail.
            if(card != null && card.getOverall() >= 75) {
                count++;
            }
        }
        // Eleven is the loop length, so this holds only when every one of the eleven slots passed.
        return count == 11;
    }

    /**
     * Succeeds only when all eleven slots are filled and every card carries the given nation id;
     * the first empty slot or foreign card returns false at once.
     */
    public static boolean isOneNationSquad(SquadBuilder squadBuilder, int nationId) {
        for(int i = 0 ; i < 11 ; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card == null) {
                return false;
            }
            if(card.getNationId() != nationId) {
                return false;
            }
        }
        return true;
    }

    /**
     * Searches slots 0 to 10 for a card with the given card id and returns true on the first
     * match.
     */
    public static boolean isPlayerInSquad(SquadBuilder squadBuilder, int cardID) {
        for(int i = 0 ; i < 11 ; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            // An empty slot ends the search with false, so a matching card in a later slot is not
            // reached; for example, with slot 3 empty, a matching card in slot 7 gives false.
            if(card == null) {
                return false;
            }
            if(card.getCardId() == cardID) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same shape as isOneNationSquad but compares league ids: all eleven slots must be filled and
     * share the given league.
     */
    public static boolean isOneLeagueSquad(SquadBuilder squadBuilder, int league) {
        for(int i = 0 ; i < 11 ; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card == null) {
                return false;
            }
            if(card.getLeagueId() != league) {
                return false;
            }
        }
        return true;
    }



    /**
     * Reads WinDraftEvent.withBot inverted: a win without a bot counts here, so one WinDraftEvent
     * advances either this or isDraftOfflineWinEvent, never both.
     */
    public static int isDraftOnlineWinEvent(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof WinDraftEvent) {
            WinDraftEvent ev = (WinDraftEvent) seasonObjectiveEvent;
            return !ev.withBot ? 1 : 0;
        }
        return 0;
    }

    /**
     * Counts only draft wins where withBot is true, the complement of isDraftOnlineWinEvent for
     * the same event type.
     */
    public static int isDraftOfflineWinEvent(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof WinDraftEvent) {
            WinDraftEvent ev = (WinDraftEvent) seasonObjectiveEvent;
            return ev.withBot ? 1 : 0;
        }
        return 0;
    }

    /**
     * Counts a PackAndPlayEvent only when its points equal exactly 3; 0, 1 or any other value
     * gives 0.
     */
    public static int isPackAndPlayEvent(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof PackAndPlayEvent) {
            PackAndPlayEvent event = (PackAndPlayEvent) seasonObjectiveEvent;
            return event.points == 3 ? 1 : 0;
        }
        return 0;
    }

    /**
     * Any MemoryEvent counts, with no field of the event inspected.
     */
    public static int isMemoryPlayEvent(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof MemoryEvent) {
            return 1;
        }
        return 0;
    }

    /**
     * Needs a DuelEvent scoring at least 10 points; 9 gives 0, and 10 or 25 both give just 1.
     */
    public static int isFutQuizEvent10(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof DuelEvent) {
            DuelEvent event = (DuelEvent) seasonObjectiveEvent;
            return event.points >= 10 ? 1 : 0;
        }
        return 0;
    }

    /**
     * Counts every pack-open event once; the event's contents are not read.
     */
    public static int isPackOpenEvent(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectivePackOpenEvent) {
            return 1;
        }
        return 0;
    }

    /**
     * Counts each SBCFinishEvent once, regardless of its contents.
     */
    public static int isSBCFinishEvent(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SBCFinishEvent) {
            return 1;
        }
        return 0;
    }

    /**
     * Counts each BuyFinishEvent once, regardless of its contents.
     */
    public static int isBuyFinishEvent(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof BuyFinishEvent) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns 1 on the first first-team goal by a player whose position is "RW" or "LW", so two
     * winger goals still give 1; non-match events give 0.
     */
    public static int wingerGoalObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            // Scans the match timeline in order, one OneMatchMinute at a time and then each event
            // recorded in that minute; the scanners below share this walk.
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    // Only events flagged forFirstTeam are considered, so goals by the opposing
                    // side never count toward the objective.
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            String position = matchEvent.player.getPosition();
                            // The literal is the receiver of equals, so a null position simply
                            // fails to match.
                            if("RW".equals(position) || "LW".equals(position)) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Needs first-team goals from players of club id 17 and club id 18 in the same match; the two
     * flags are set independently as the scan proceeds, so one goal from each is enough.
     */
    public static int isBale1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        boolean hasReal = false;
        boolean hasTottenham = false;
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            // These two checks are independent, so goals from both clubs are
                            // needed; three goals from club 17 alone leave hasTottenham false and
                            // give 0.
                            if(matchEvent.player.getClubId() == 17) {
                                hasReal = true;
                            }
                            if(matchEvent.player.getClubId() == 18) {
                                hasTottenham = true;
                            }
                        }
                    }
                }
            }
        }
        // The flags are only set inside the match-event branch, so any other event type reaches
        // here with both false and gives 0.
        return hasReal && hasTottenham ? 1 : 0;
    }

    /**
     * Needs at least one first-team goal and six or more of the eleven slots holding league-2
     * cards; the result need not be a win.
     */
    public static int isBale2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            SquadBuilder squad = event.squadBuilder;
            MatchSimulationResult score = event.score;
            // A scoreless first team ends the check before the squad is read, so a 0-0 draw gives
            // 0 even with an all-league-2 squad.
            if(score.goals1 == 0) {
                return 0;
            }
            int count = 0;
            for (int i = 0; i < 11; i++) {
                SBCard card = squad.getCardAt(i);
                // Null slots and cards of other leagues fall into the empty branch; only non-null
                // league-2 cards reach the counter.
                if (card == null || card.getLeagueId() != 2) {
                } else {
                    count++;
                }
            }
            // Six is the threshold: for example, six league-2 cards plus five others in a 1-3 loss
            // give 1, while five give 0.
            if(count >= 6) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Matches the scorer by getPlayerId rather than getCardId, so any card whose player id is
     * 173731 counts when that card scores for the first team.
     */
    public static int isBale3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getPlayerId() == 173731) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 once any first-team goal comes from a player with club id 1943; the match result
     * is not checked.
     */
    public static int isKing1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 1943) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Any first-team goal by a player with club id 11 counts, in a win, draw or loss alike.
     */
    public static int isManUtdObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 11) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts 1 when a player with club id 7 scores for the first team, stopping at the first such
     * goal.
     */
    public static int isGbamin1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 7) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts a DraftMasterMatchEvent only when its points equal exactly 3.
     */
    public static int isDraftMasterObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof DraftMasterMatchEvent) {
            DraftMasterMatchEvent event = (DraftMasterMatchEvent) seasonObjectiveEvent;
            return event.points == 3 ? 1 : 0;
        }
        return 0;
    }

    /**
     * Same rule as isBale2Objective but for league id 1: the first team must score and at least
     * six of the eleven slots must hold league-1 cards.
     */
    public static int isKing2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            SquadBuilder squad = event.squadBuilder;
            MatchSimulationResult score = event.score;
            if(score.goals1 == 0) {
                return 0;
            }
            int count = 0;
            for (int i = 0; i < 11; i++) {
                SBCard card = squad.getCardAt(i);
                // Only filled slots with league id 1 are counted; empty slots and other leagues
                // are passed over.
                if (card == null || card.getLeagueId() != 1) {
                } else {
                    count++;
                }
            }
            if(count >= 6) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Compares the scorer's player id with 185422, so any card sharing that player id qualifies
     * when it scores for the first team.
     */
    public static int isKing3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getPlayerId() == 185422) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 on the first first-team goal by a player with nation id 52, whatever the final
     * score.
     */
    public static int isTaglifico2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getNationId() == 52) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Looks for a first-team goal by a player with nation id 54; the result is not checked.
     */
    public static int isMendes3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getNationId() == 54) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts 1 when a nation-54-style test matches nation id 56 instead: any first-team goal by
     * such a player, in any result.
     */
    public static int isMoralos3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getNationId() == 56) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts 1 for the first first-team goal by a player with nation id 108; further such goals
     * add nothing.
     */
    public static int isGbamin3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getNationId() == 108) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Requires a strict win and a first-team goal by a player of club id 175; both conditions must
     * hold in the same match.
     */
    public static int isMbabu2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            // Draws fail here too: a 2-2 result gives 0 before any event is scanned.
            if(score.goals1 <= score.goals2) {
                return 0;
            }
            // Reads the same score field again, so the scan covers the result whose win was just
            // confirmed.
            MatchSimulationResult score2 = event.score;
            for(OneMatchMinute minute : score2.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 175) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Any first-team goal by a player whose league id is 25 counts, in any result.
     */
    public static int isIniesta1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getLeagueId() == 25) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Requires a strict win and all eleven slots filled with league-4 cards; a single empty slot
     * or other-league card gives 0.
     */
    public static int isMbabu3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            SquadBuilder squad = event.squadBuilder;
            MatchSimulationResult score = event.score;
            if(score.goals1 <= score.goals2) {
                return 0;
            }
            int count = 0;
            for (int i = 0; i < 11; i++) {
                SBCard card = squad.getCardAt(i);
                if (card == null || card.getLeagueId() != 4) {
                } else {
                    count++;
                }
            }
            // The loop runs eleven times, so a count of 11 means every slot passed the league
            // check.
            if(count == 11) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Returns a count rather than a flag: each first-team goal whose scorer position
     * SquadBuilder.isDefender accepts adds 1, so two defender goals add 2 to the objective.
     */
    public static int isMbabu4Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        int count = 0;
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(SquadBuilder.isDefender(matchEvent.player.getPosition())) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts first-team goals whose scorer position SquadBuilder.isMidfielder accepts; three such
     * goals return 3, and a non-match event returns 0.
     */
    public static int isIniesta2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        int count = 0;
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(SquadBuilder.isMidfielder(matchEvent.player.getPosition())) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Same count as isIniesta2Objective: one per first-team goal whose scorer position passes
     * SquadBuilder.isMidfielder.
     */
    public static int isMifielderGoalObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        int count = 0;
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(SquadBuilder.isMidfielder(matchEvent.player.getPosition())) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts every first-team goal whose scorer position SquadBuilder.isForward accepts; for
     * example, a brace by a forward and one by a midfielder return 2.
     */
    public static int isForwardGoalObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        int count = 0;
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(SquadBuilder.isForward(matchEvent.player.getPosition())) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Same count as isMbabu4Objective, one per first-team goal whose scorer position
     * SquadBuilder.isDefender accepts.
     */
    public static int isDefenderGoalObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        int count = 0;
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(SquadBuilder.isDefender(matchEvent.player.getPosition())) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts first-team goals whose scorer's position string is exactly "LM"; unlike the helpers
     * above, no SquadBuilder position group is used.
     */
    public static int isLeftMidfielderGoalObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        int count = 0;
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if("LM".equals(matchEvent.player.getPosition())) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts first-team goals by players whose position is exactly "ST"; other forward positions
     * are not included.
     */
    public static int isStGoalObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        int count = 0;
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if("ST".equals(matchEvent.player.getPosition())) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts first-team goals by players whose position is exactly "CM", one per goal.
     */
    public static int isCmGoalObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        int count = 0;
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if("CM".equals(matchEvent.player.getPosition())) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }


    /**
     * Returns how many first-team goals came from players with nation id 47; for example, two such
     * goals and one by another nation return 2.
     */
    public static int isMbabu5Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        int count = 0;
        if(seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            for(OneMatchMinute minute : score.list) {
                for(MatchEvent matchEvent : minute.matchEvents) {
                    if(matchEvent.forFirstTeam) {
                        if(matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getNationId() == 47) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Needs a friendly win in which all eleven slots are filled and every card has one of the four
     * listed card types; the first empty slot or other type returns 0.
     */
    public static int isWinFriendlyUCLSquad(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.FRIENDLY && result.isWin()) {
            for(int i = 0 ; i < 11 ; i++) {
                SBCard card = squadBuilder.getCardAt(i);
                if(card == null) {
                    return 0;
                }
                // The negated disjunction rejects a card unless its type is NONRARE_CHAMP,
                // RARE_CHAMP, RTTF or RTTK.
                if(!(card.getCardType() == CardType.NONRARE_CHAMP || card.getCardType() == CardType.RARE_CHAMP
                        || card.getCardType() == CardType.RTTF || card.getCardType() == CardType.RTTK)) {
                    return 0;
                }
            }
            return 1;
        }
        return 0;
    }

    /**
     * Needs a friendly win with all eleven slots filled and at least two silver cards among them,
     * counting the non-rare, rare and TOTW silver types.
     */
    public static int isWinFriendly2SilverInSquad(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.FRIENDLY && result.isWin()) {
            int silverCount = 0;
            for(int i = 0 ; i < 11 ; i++) {
                SBCard card = squadBuilder.getCardAt(i);
                if(card == null) {
                    return 0;
                }
                if(card.getCardType() == CardType.NONRARE_SILVER || card.getCardType() == CardType.RARE_SILVER || card.getCardType() == CardType.TOTW_SILVER) {
                    silverCount++;
                }
            }
            // More silver cards are allowed: two or eleven silvers both return 1, while one silver
            // returns 0.
            return silverCount >= 2 ? 1 : 0;
        }
        return 0;
    }

    /**
     * Needs a friendly win with all eleven slots filled by cards from a single club id.
     */
    public static int isWinOneClubFriendlySquad(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult result) {
        if(matchType == MatchType.FRIENDLY && result.isWin()) {
            Set<Integer> clubs = new HashSet<>();
            for(int i = 0 ; i < 11 ; i++) {
                SBCard card = squadBuilder.getCardAt(i);
                if(card == null) {
                    return 0;
                }
                clubs.add(card.getClubId());
            }
            // The set keeps each club id once, so size 1 means all eleven cards share one club;
            // for example, ten from club 5 and one from club 9 give size 2 and 0.
            return clubs.size() == 1 ? 1 : 0;
        }
        return 0;
    }

    /**
     * Needs a strict win and a card id of 200047 among the values from getCardIds; nobody needs to
     * score a particular goal.
     */
    public static int isZidane1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            SquadBuilder squadBuilder = event.squadBuilder;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {
                for (int cardId : squadBuilder.getCardIds()) {
                    if (cardId == 200047) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Same rule as isBale2Objective with league id 5: the first team must score and at least six
     * slots must hold league-5 cards.
     */
    public static int isZidane2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            SquadBuilder squad = event.squadBuilder;
            MatchSimulationResult score = event.score;
            if (score.goals1 == 0) {
                return 0;
            }
            int count = 0;
            for (int i = 0; i < 11; i++) {
                SBCard card = squad.getCardAt(i);
                if (card == null || card.getLeagueId() != 5) {
                } else {
                    count++;
                }
            }
            if (count >= 6) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Same rule as isBale2Objective, league id 2 with at least six cards and a first-team goal;
     * the two methods return the same value for any match event.
     */
    public static int isZidane3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            SquadBuilder squad = event.squadBuilder;
            MatchSimulationResult score = event.score;
            if (score.goals1 == 0) {
                return 0;
            }
            int count = 0;
            for (int i = 0; i < 11; i++) {
                SBCard card = squad.getCardAt(i);
                if (card == null || card.getLeagueId() != 2) {
                } else {
                    count++;
                }
            }
            if (count >= 6) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }


    /**
     * Counts, for friendlies only, each first-team goal by a non-null player with league id 5; for
     * example, two such goals in a friendly return 2, and the same goals in any other match type
     * return 0.
     */
    public static int isRousulion1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            // The match type is taken from the event itself here, not passed in separately as in
            // the squad-based helpers.
            if (event.matchType != MatchType.FRIENDLY) {
                return 0;
            }
            int count = 0;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            // Goal events without a player are skipped rather than counted.
                            if(matchEvent.player != null && matchEvent.player.getLeagueId() == 5) {
                                count++;
                            }
                        }
                    }
                }
            }
            return count;
        }
        return 0;
    }

    /**
     * Same friendly-only goal count as isRousulion1Objective but for league id 4, one per
     * qualifying goal.
     */
    public static int isRousulion2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            if (event.matchType != MatchType.FRIENDLY) {
                return 0;
            }
            int count = 0;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getLeagueId() == 4) {
                                count++;
                            }
                        }
                    }
                }
            }
            return count;
        }
        return 0;
    }


    /**
     * Counts first-team friendly goals by non-null players of nation id 18, but returns a flag
     * rather than the count.
     */
    public static int isRousulion4Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            if (event.matchType != MatchType.FRIENDLY) {
                return 0;
            }
            int count = 0;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getNationId() == 18) {
                                count++;
                            }
                        }
                    }
                }
            }
            // At least two such goals are needed: one goal gives 0, and two or five goals both
            // give 1.
            return count > 1 ? 1 : 0;
        }
        return 0;
    }

    /**
     * Needs a first-team goal and all eleven slots filled with league-5 cards; an empty slot or a
     * card of another league gives 0.
     */
    public static int isBaulaya2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            SquadBuilder squad = event.squadBuilder;
            MatchSimulationResult score = event.score;
            if (score.goals1 == 0) {
                return 0;
            }
            int count = 0;
            for (int i = 0; i < 11; i++) {
                SBCard card = squad.getCardAt(i);
                if (card == null || card.getLeagueId() != 5) {
                } else {
                    count++;
                }
            }
            // With eleven loop iterations the count never exceeds 11, so this holds only when
            // every slot passed.
            if (count >= 11) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Returns 1 on the first first-team goal by a non-null player with nation id 97, in any
     * result.
     */
    public static int isBaulaya1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getNationId() == 97) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 once a first-team goal comes from a player whose position is exactly "CDM"; the
     * result is not checked.
     */
    public static int isCDMObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if("CDM".equals(matchEvent.player.getPosition())) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Strict win plus a first-team goal by a "CAM"; a draw or loss returns 0.
     */
    public static int isCAMWinObjective(SeasonObjectiveEvent seasonObjectiveEvent) {

        // The win comparison sits inside the goal loop, so on a draw or loss every event is still
        // visited before 0 is returned.
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(event.score.goals1 > event.score.goals2 && "CAM".equals(matchEvent.player.getPosition())) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Matches by exact card id, 246130, not by player id, so only that card's goals for the first
     * team count; null players are skipped.
     */
    public static int isranier2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {

        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 246130) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }



    /**
     * Counts 1 when the card with id 246131 scores for the first team, in any result.
     */
    public static int isranier3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {

        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 246131) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Looks for a first-team goal by the card whose id is 574694; events without a player are
     * skipped.
     */
    public static int isMendy2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {

        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 574694) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 once the card with id 1550087 scores for the first team, whatever the final score.
     */
    public static int isMendy3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {

        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 1550087) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }



    /**
     * Counts 1 on the first first-team goal by card id 246161; goal events with no player are
     * passed over.
     */
    public static int iscucurella2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {

        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 246161) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Matches card id 246162 on first-team goals; the result is not checked.
     */
    public static int iscucurella3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {

        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 246162) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Needs card id 246224 among getCardIds and a strict win; no goal by that card is required.
     */
    public static int isfofana2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {

        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            if(event.squadBuilder.getCardIds().contains(246224)) {
                // A draw fails here even when the card is present, for example 1-1 gives 0.
                if(event.score.goals1 > event.score.goals2) {
                    return 1;
                }
            }
        }
        return 0;
    }


    /**
     * Counts 1 when card id 246225 scores for the first team in any result, skipping goal events
     * that have no player.
     */
    public static int isfofana3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {

        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 246225) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 on the first first-team goal by card id 719257, whatever the final score.
     */
    public static int isOsimhen2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {

        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 719257) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Looks for a first-team goal by card id 719256; events with no player are skipped.
     */
    public static int isOsimhen3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {

        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 719256) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Requires a strict win and a first-team goal by a non-null player of club id 23; the win is
     * checked first, so draws and losses give 0 without scanning.
     */
    public static int isScoreInWinBorussiaMClubObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {
                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 23) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Strict win plus a first-team goal by a player of club id 211; for example, a 2-1 win with
     * such a goal gives 1, while a 2-2 draw with the same goal gives 0.
     */
    public static int isScoreInWinDinamoZClubObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 211) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }

    /**
     * Needs a strict win and a first-team goal from club id 245; null players are skipped.
     */
    public static int isScoreInWinAjaxClub2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 245) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }

    /**
     * Counts the first first-team goal by card id 404699 regardless of result; the club-based
     * companion below also needs a win.
     */
    public static int isPolitano1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 404699) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Requires a strict win and at least one first-team goal by a non-null player with club id 48.
     */
    public static int isPolitano2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 48) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }


    /**
     * Returns 1 when card id 698949 scores for the first team, in any result.
     */
    public static int isVesterate1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getCardId() == 698949) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Requires a strict win in which a non-null player of club id 31 scores for the first team.
     */
    public static int isVesterate2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 31) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }


    /**
     * Counts 1 once card id 614947 scores for the first team; goal events with no player are
     * passed over.
     */
    public static int isGabrielsen1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 614947) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Strict win plus a first-team goal by a non-null player of club id 1809.
     */
    public static int isGabrielsen2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 1809) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }

    /**
     * Returns 1 on a first-team goal by card id 594752, whatever the final score.
     */
    public static int isGomez1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getCardId() == 594752) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Needs a strict win and a first-team goal from a non-null player with club id 483.
     */
    public static int isGomez2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 483) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }

    /**
     * Counts 1 once card id 458963 scores for the first team, skipping goal events with no player.
     */
    public static int isTrossard1Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 458963) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Strict win plus a first-team goal from a non-null player of club id 1808.
     */
    public static int isTrossard2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 1808) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }

    /**
     * Requires a strict win and a first-team goal by a non-null player of club id 449.
     */
    public static int isBartra2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 449) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }



    /**
     * Needs a strict win in which a non-null player of club id 32 scores for the first team.
     */
    public static int isBellarabi2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 32) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }

    /**
     * Strict win plus a first-team goal by a non-null player with club id 47.
     */
    public static int isMilan2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 47) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }


    /**
     * Requires a strict win and a first-team goal from club id 237; isSportingObjective tests the
     * same club id without the win.
     */
    public static int isAcuna2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player != null && matchEvent.player.getClubId() == 237) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }

    /**
     * Requires a strict win and a first-team goal by a player of club id 31, the same club id that
     * isVesterate2Objective tests.
     */
    public static int isFcKoln2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player.getClubId() == 31) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }

    /**
     * Strict win plus a first-team goal by a player with club id 69; a draw or loss returns 0
     * before any event is read.
     */
    public static int isASMonaco2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player.getClubId() == 69) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }
    /**
     * Requires a strict win and a first-team goal from club id 23, the club id also tested by
     * isScoreInWinBorussiaMClubObjective.
     */
    public static int isBorMen2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            MatchSimulationResult score = event.score;
            if (score.goals1 > score.goals2) {

                for (OneMatchMinute minute : event.score.list) {
                    for (MatchEvent matchEvent : minute.matchEvents) {
                        if (matchEvent.forFirstTeam) {
                            if (matchEvent.matchEventType == MatchEventType.GOAL) {
                                if(matchEvent.player.getClubId() == 23) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }

        }
        return 0;
    }

    /**
     * Returns 1 on the first first-team goal by a player whose league id is 32, in any result.
     */
    public static int isLeagueOneObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getLeagueId() == 32) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts 1 once a player of club id 10 scores for the first team; the final score is not
     * checked.
     */
    public static int isManCityObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 10) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 on a first-team goal by a player with club id 95, whatever the result.
     */
    public static int isLeicesterObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 95) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts 1 when a player of club id 110 scores for the first team, stopping at the first such
     * goal.
     */
    public static int isWolvesObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 110) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 on the first first-team goal by a player with club id 481; draws and losses still
     * count.
     */
    public static int isSevillaObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 481) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts 1 once a player of club id 243 scores for the first team, in any result.
     */
    public static int isRealObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 243) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 on a first-team goal from a player with club id 325, regardless of the final
     * score.
     */
    public static int isGalatasarayObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 325) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts 1 for the first first-team goal by a player with club id 166.
     */
    public static int isHerthaObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 166) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 once a player whose club id is 112172 scores for the first team, in any result.
     */
    public static int isLeipzigObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 112172) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts a first-team goal by club id 237 in any result, while isAcuna2Objective needs a win
     * for the same club id.
     */
    public static int isSportingObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 237) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Returns 1 on the first first-team goal by a player with club id 1842.
     */
    public static int isCagliariObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 1842) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Counts 1 once a player of club id 111974 scores for the first team, whatever the result.
     */
    public static int isSassuoloObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 111974) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Returns 1 on the first first-team goal by a player with club id 73, in a win, draw or loss
     * alike.
     */
    public static int isPSGObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 73) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Counts 1 for a first-team goal by a player of club id 17, the same club id that
     * isBale1Objective pairs with club id 18.
     */
    public static int isSouthamptonObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 17) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 once a player with club id 1516 scores for the first team; no win is required
     * despite the pattern of the club-win methods above.
     */
    public static int isScoreMidtjyllandClub2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 1516) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts 1 on the first first-team goal by a player with club id 2, in any result.
     */
    public static int isAstonVillaObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 2) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 once a player of club id 74 scores for the first team, whatever the final score.
     */
    public static int isScoreStadRenisObjective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getClubId() == 74) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Matches the exact card id 895476 on first-team goals, skipping events without a player; the
     * result is not checked.
     */
    public static int isFernandez2Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 895476 ) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 once card id 1641386 scores for the first team, in any result.
     */
    public static int isFernandez3Objective(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player != null && matchEvent.player.getCardId() == 1641386 ) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Returns 1 on the first first-team goal by a player with nation id 95; any further goals do
     * not raise the value.
     */
    public static int isUSAGoal(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getNationId() == 95) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts 1 once a player with nation id 14 scores for the first team, whatever the result.
     */
    public static int isEnglandGoal(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getNationId() == 14) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 on a first-team goal by a player of nation id 34, in any match type or result.
     */
    public static int isHollandGoal(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getNationId() == 34) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * One first-team goal by nation id 18 in any match is enough here, whereas
     * isRousulion4Objective needs two such goals in a friendly.
     */
    public static int isFrenchGoal(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getNationId() == 18) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }




    /**
     * Returns 1 on the first first-team goal by a player with nation id 25, with no check on match
     * type or result.
     */
    public static int isIrelandGoal(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            for (OneMatchMinute minute : event.score.list) {
                for (MatchEvent matchEvent : minute.matchEvents) {
                    if (matchEvent.forFirstTeam) {
                        if (matchEvent.matchEventType == MatchEventType.GOAL) {
                            if(matchEvent.player.getNationId() == 25) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

}
