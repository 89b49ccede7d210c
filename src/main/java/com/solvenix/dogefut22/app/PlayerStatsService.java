/*
 * Turns one finished match into stored per-player statistics. saveStats seeds a counter record for
 * each of the first eleven squad slots. It then walks every minute's events, counting cards and
 * goals only for first-team players that were seeded, and hands the records to PlayerStatsDao,
 * which adds them onto the stored totals. A card whose inventory id is 0 is resolved through the
 * card service to the first inventory copy of its card id, and 0 remains when none is found.
 * getStatsForPlayer reads back a single record.
 */
package com.solvenix.dogefut22.app;

import android.util.Log;

import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.simulation.engine.MatchEvent;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.OneMatchMinute;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PlayerStatsService {

    private MainActivity mainActivity;
    private PlayerStatsDao playerStatsDao;

    public PlayerStatsService(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.playerStatsDao = new PlayerStatsDao(mainActivity);
    }

    /**
     * Returns null when the id has no stored row.
     */
    public PlayerStats getStatsForPlayer(int inventoryId) {
        Map<Integer, PlayerStats> statsMap = playerStatsDao.getStatsForPlayers(Arrays.asList(inventoryId));
        if (statsMap.containsKey(inventoryId)) {
            return statsMap.get(inventoryId);
        } else {
            return null;
        }
    }

    public void saveStats(SquadBuilder squadBuilder, MatchSimulationResult matchSimulationResult) {
        Map<Integer, PlayerStats> statsMap = new HashMap<>();

        // Covers slots 0 to 10. If two slots resolve to the same inventory id, the map keeps only
        // the later record.
        for (int i = 0; i < 11; i++) {
            int inventoryId = squadBuilder.getCardAt(i).getInventoryId();
            if (inventoryId == 0) {
                inventoryId = getInventoryId(squadBuilder.getCardAt(i).getCardId());
            }

            // Slots still at 0 get no record, so any of their events are logged and skipped below.
            if (inventoryId != 0) {
                PlayerStats playerStat = new PlayerStats();
                playerStat.inventoryId = inventoryId;
                // the last squad slot is charged with the goals conceded
                if (i == 10) {
                    playerStat.goalsLost = matchSimulationResult.goals2;
                }
                statsMap.put(inventoryId, playerStat);
            }
        }

        for (OneMatchMinute oneMatchMinute : matchSimulationResult.list) {
            for (MatchEvent matchEvent : oneMatchMinute.matchEvents) {
                // Only events for the first team that have a player are counted.
                if (matchEvent.forFirstTeam && matchEvent.player != null) {
                    int inventoryId = matchEvent.player.getInventoryId();
                    if (inventoryId == 0) {
                        inventoryId = getInventoryId(matchEvent.player.getCardId());
                    }
                    PlayerStats playerStats = statsMap.get(inventoryId);
                    // Events for players not seeded from the eleven slots are logged and skipped,
                    // never creating new records.
                    if (playerStats == null) {
                        Log.w("smok", "Event player not found, player:" + inventoryId);
                        continue;
                    }
                    switch (matchEvent.matchEventType) {
                        case YELLOW_CARD:
                            playerStats.yellows++;
                            // Records start at zero for each match, so a second yellow in this
                            // match also adds a red: yellows going 1→2 gives reds 1. A third
                            // yellow adds no red because the test is ==2.
                            if (playerStats.yellows == 2) {
                                playerStats.reds++;
                            }
                            break;
                        case RED_CARD:
                            playerStats.reds++;
                            break;
                        case GOAL:
                            playerStats.goals++;
                            break;
                        default:
                            break;
                    }

                }
            }
        }


        PlayerStatsDao playerStatsDao = new PlayerStatsDao(mainActivity);

        // Each record in the map becomes one appearance in the DAO.
        playerStatsDao.saveStats(new ArrayList<>(statsMap.values()));
    }

    /**
     * Returns 0 when the card service has no inventory copy of this card id.
     */
    private int getInventoryId(int cardId) {
        InventoryCard firstInventoryCard = mainActivity.getAppManager().getCardService().getFirstInventoryCard(cardId);
        if (firstInventoryCard != null) {
            return firstInventoryCard.inventoryId;
        } else {
            return 0;
        }
    }
}
