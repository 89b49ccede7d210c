/*
 * Holds a simulated match's score and its minute-by-minute events, and answers questions about the
 * first team from them. Each event query walks every event of every minute in list and keeps only
 * events flagged forFirstTeam. The card and injury queries also skip events with no player.
 * getRedsInventoryIds folds in the result of getDoubleYellowsInventoryIds. list must be set before
 * any query other than isWin.
 */
package com.solvenix.dogefut22.simulation.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchSimulationResult {

    public int goals1;
    public int goals2;
    public List<OneMatchMinute> list;

    /**
     * Counts first-team GOAL events by the card with the given id, matching on getCardId rather
     * than on inventory id.
     */
    public int howManyCardGoalsForFirstTeam(int cardId) {
        int result = 0;
        for(OneMatchMinute oneMatchMinute : list) {
            for(MatchEvent matchEvent : oneMatchMinute.matchEvents) {
                if(matchEvent.forFirstTeam && matchEvent.matchEventType == MatchEventType.GOAL) {
                    if(matchEvent.player.getCardId() == cardId) {
                        result++;
                    }
                }
            }
        }
        return result;
    }

    public List<Integer> getRedsInventoryIds() {
        List<Integer> list = new ArrayList<>();
        for(OneMatchMinute oneMatchMinute : this.list) {
            for(MatchEvent matchEvent : oneMatchMinute.matchEvents) {
                if (matchEvent.forFirstTeam && matchEvent.matchEventType == MatchEventType.RED_CARD) {
                    if(matchEvent.player != null) {
                        list.add(matchEvent.player.getInventoryId());
                    }
                }
            }
        }
        // Appends every repeat-yellow id, so one id can appear twice if that player also has a
        // RED_CARD event.
        list.addAll(getDoubleYellowsInventoryIds());
        return list;
    }


    /**
     * Maps each injured first-team player's inventory id to injuryMatches, and a later injury to
     * the same player overwrites the earlier entry.
     */
    public Map<Integer, Integer> getInjuryMapIds() {
        Map<Integer, Integer> map = new HashMap<>();
        for(OneMatchMinute oneMatchMinute : this.list) {
            for(MatchEvent matchEvent : oneMatchMinute.matchEvents) {
                if (matchEvent.forFirstTeam && matchEvent.matchEventType == MatchEventType.INJURY) {
                    if(matchEvent.player != null) {
                        map.put(matchEvent.player.getInventoryId(),matchEvent.injuryMatches);
                    }
                }
            }
        }
        return map;
    }

    /**
     * yellows remembers ids seen once, and each further yellow for an id adds it to the result.
     * For example, yellows for ids 5, 5 and 7 give [5], and a third yellow for 5 would add 5
     * again.
     */
    public List<Integer> getDoubleYellowsInventoryIds() {
        List<Integer> list = new ArrayList<>();
        List<Integer> yellows = new ArrayList<>();
        for(OneMatchMinute oneMatchMinute : this.list) {
            for(MatchEvent matchEvent : oneMatchMinute.matchEvents) {
                if (matchEvent.forFirstTeam && matchEvent.matchEventType == MatchEventType.YELLOW_CARD) {
                    if(matchEvent.player != null) {
                        int inventoryId = matchEvent.player.getInventoryId();
                        if(yellows.contains(inventoryId)) {
                            list.add(inventoryId);
                        } else {
                            yellows.add(inventoryId);
                        }
                    }
                }
            }
        }
        return list;
    }

    // players left with a single yellow card; a second yellow removes the player again
    public List<Integer> getYellowsInventoryIds() {
        List<Integer> list = new ArrayList<>();
        for(OneMatchMinute oneMatchMinute : this.list) {
            for(MatchEvent matchEvent : oneMatchMinute.matchEvents) {
                if (matchEvent.forFirstTeam && matchEvent.matchEventType == MatchEventType.YELLOW_CARD) {
                    if(matchEvent.player != null) {
                        int inventoryId = matchEvent.player.getInventoryId();
                        if(!list.contains(inventoryId)) {
                            list.add(inventoryId);
                        } else {
                            // Boxing selects remove(Object) rather than remove(int index). Yellows
                            // for 4, 4 and 4 leave [4], since the third yellow toggles it back in.
                            list.remove(new Integer(inventoryId));
                        }
                    }
                }
            }
        }
        return list;
    }


    /**
     * Reports extra time when any recorded minute exceeds 90, and an empty list gives false.
     */
    public boolean hasExtraTime() {
        for(OneMatchMinute oneMatchMinute : this.list) {
            if(oneMatchMinute.minute > 90) {
                return true;
            }
        }
        return false;
    }

    /**
     * A draw is not a win, so only goals1 strictly above goals2 returns true.
     */
    public boolean isWin() {
        return goals1 > goals2;
    }
}
