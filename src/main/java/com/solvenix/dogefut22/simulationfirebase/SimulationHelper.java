/*
 * Converts between compact backend data and the game's squad and match models. It unpacks an
 * integer form into a five-entry list, pulls card ids and positions out of a squad for sending,
 * and rebuilds a SquadBuilder from card ids. It also replays a list of MatchMinute events into a
 * MatchSimulationResult or just a Score. Replay and scoring map each event's team flag onto the
 * local user's side the same way, so the goal counts they produce agree.
 */
package com.solvenix.dogefut22.simulationfirebase;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.AppManagerHelper;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBCardImpl;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.simulation.engine.MatchEvent;
import com.solvenix.dogefut22.simulation.engine.MatchEventType;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.OneMatchMinute;
import com.solvenix.dogefut22.simulationApi.model.FriendlyMatchCard;
import com.solvenix.dogefut22.simulationfirebase.model.MatchMinute;
import com.solvenix.dogefut22.squadbuilder.ManagersDao;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.tournaments.Score;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SimulationHelper {

    /**
     * Name given to placeholder cards built for ids that are not in the local card database.
     */
    public static final String NEW_CARD_NAME = "NEW CARD";

    /**
     * Reads the five lowest decimal digits, least significant first, and always returns five
     * entries. Digits 1 to 3 are inserted at the front, digits above 3 are inserted at the front
     * as 0, and zero digits are appended at the end. Example: 12030 gives 0 appended [0], 3 in
     * front [3,0], 0 appended [3,0,0], 2 then 1 in front, so the result is [1,2,3,0,0].
     */
    public static List<Integer> formToList(int form) {
        List<Integer> formList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            int l = form % 10;
            if (l > 0) {
                if (l > 3) {
                    formList.add(0, 0);
                } else {
                    formList.add(0, l);
                }
            } else {
                // With one argument, add(0) resolves to add(E), so this appends a zero rather than
                // inserting at index 0.
                formList.add(0);
            }
            form /= 10;
        }

        return formList;
    }

    public static List<FriendlyMatchCard> getFriendlyMatchCards(SquadBuilder squadBuilder) {
        return getFriendlyMatchCards(squadBuilder, 11);
    }

    /**
     * Reads slots 0 to cardsCount-1 and expects each to hold a card; only the card id and position
     * are copied.
     */
    private static List<FriendlyMatchCard> getFriendlyMatchCards(SquadBuilder squadBuilder, int cardsCount) {
        List<FriendlyMatchCard> friendlyMatchCards = new ArrayList<>();
        for (int i = 0; i < cardsCount; i++) {
            FriendlyMatchCard friendlyMatchCard = new FriendlyMatchCard();
            SBCard sbCard = squadBuilder.getCardAt(i);
            friendlyMatchCard.setCardId(sbCard.getCardId());
            friendlyMatchCard.setPosition(sbCard.getPosition());

            friendlyMatchCards.add(friendlyMatchCard);
        }

        return friendlyMatchCards;
    }

    /**
     * Slot order follows cardIds. positionsList is read at the same index, but only for ids found
     * in the card database.
     */
    public static SquadBuilder getSquadBuilder(AppManager appManager, SBFormation sbFormation,
                                               List<Integer> cardIds, List<String> positionsList,
                                               int managerId) {
        CardDao cardDao = appManager.getCardDao();
        SquadBuilder squadBuilder = new SquadBuilder(sbFormation, true);
        int i = 0;
        for (Integer id : cardIds) {
            Card card = cardDao.findById(id);
            SBCard sbCard;
            if (card != null) {
                sbCard = AppManagerHelper.cardToSBCard(card, 0, true, positionsList.get(i));
            } else {
                // An unknown id becomes a placeholder GK card named NEW_CARD_NAME, so the slot
                // still holds a card.
                sbCard = new SBCardImpl(id, 0, id + 1000000000,
                        0, 0, 0, "GK", 0,
                        NEW_CARD_NAME, CardType.RARE_GOLD, "", "", false);
            }
            squadBuilder.putCard(i, sbCard);
            i++;
        }

        squadBuilder.setManager(ManagersDao.findById(managerId));

        return squadBuilder;
    }

    /**
     * Replays the backend event list into per-minute groups of MatchEvent and totals the goals on
     * each side. Unknown type codes throw RuntimeException. random is drawn once per event, so a
     * seeded Random gives the same injury lengths each time the same list is replayed.
     */
    public static MatchSimulationResult getMatchSimulationResult(int userTeam, List<MatchMinute> matchMinuteList, SquadBuilder squadBuilder1, SquadBuilder squadBuilder2, Random random) {
        Map<Integer, SBCard> firstTeamCardsMap = getCardsMap(squadBuilder1);
        Map<Integer, SBCard> secondTeamCardsMap = getCardsMap(squadBuilder2);

        int goals1 = 0;
        int goals2 = 0;

        MatchSimulationResult matchSimulationResult = new MatchSimulationResult();
        matchSimulationResult.list = new ArrayList<>();

        List<Integer> playersWithYellowCard1 = new ArrayList<>();
        List<Integer> playersWithYellowCard2 = new ArrayList<>();

        // Starting at -1 makes the first entry open a group. Entries that share a minute must be
        // adjacent, because a minute that reappears after a different one opens a second group.
        int minute = -1;
        OneMatchMinute oneMatchMinute = null;
        for (MatchMinute matchMinute : matchMinuteList) {
            if (minute != matchMinute.minute) {
                oneMatchMinute = new OneMatchMinute();
                oneMatchMinute.minute = matchMinute.minute;
                oneMatchMinute.matchEvents = new ArrayList<>();
                matchSimulationResult.list.add(oneMatchMinute);
            }

            // Maps the event onto the local side: with userTeam 1 the flag is kept, otherwise it
            // is flipped. Example: userTeam 2 and forFirstTeam false gives true, so the event uses
            // squadBuilder1's cards and counts toward goals1.
            boolean lobbyUserTeam = (userTeam == 1) == matchMinute.forFirstTeam;

            List<Integer> yellowCardsList = lobbyUserTeam ? playersWithYellowCard1 : playersWithYellowCard2;
            Map<Integer, SBCard> cardsMap = lobbyUserTeam ? firstTeamCardsMap : secondTeamCardsMap;
            MatchEventType matchEventType;
            switch (matchMinute.type) {
                case 1: {
                    matchEventType = MatchEventType.YELLOW_CARD;
                    break;
                }
                case 2: {
                    matchEventType = MatchEventType.RED_CARD;
                    break;
                }
                case 3: {
                    matchEventType = MatchEventType.INJURY;
                    break;
                }
                case 0: {
                    matchEventType = MatchEventType.GOAL;
                    break;
                }
                default: {
                    throw new RuntimeException("Unknown event type: " + matchMinute.type);
                }
            }

            MatchEvent matchEvent = new MatchEvent(matchEventType);
            matchEvent.forFirstTeam = lobbyUserTeam;
            // Drawn for every event, not only injuries, so the position in the random sequence
            // depends on how many events came before.
            matchEvent.injuryMatches = random.nextInt(6) + 1;
            // Null when the card id is not among that side's 11 slots.
            matchEvent.player = cardsMap.get(matchMinute.cardId);
                // Checked before this event's yellow is recorded, so it is true on a player's
                // second yellow and on any later event for a player who was already booked.
                matchEvent.secondYellowCard = yellowCardsList.contains(matchMinute.cardId);

            oneMatchMinute.matchEvents.add(matchEvent);

            if (matchEventType == MatchEventType.YELLOW_CARD) {
                yellowCardsList.add(matchMinute.cardId);
            } else if (matchEvent.matchEventType == MatchEventType.GOAL) {
                if (lobbyUserTeam) {
                    goals1++;
                } else {
                    goals2++;
                }
            }

            minute = matchMinute.minute;
        }

        matchSimulationResult.goals1 = goals1;
        matchSimulationResult.goals2 = goals2;

        return matchSimulationResult;
    }

    /**
     * Maps card id to card for slots 0 to 10 and skips empty slots; if two slots share an id, the
     * later slot wins.
     */
    public static Map<Integer, SBCard> getCardsMap(SquadBuilder squadBuilder) {
        Map<Integer, SBCard> cardsMap = new HashMap<>();
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            if (sbCard != null) {
                cardsMap.put(sbCard.getCardId(), sbCard);
            }

        }

        return cardsMap;
    }

    /**
     * Counts only goals (type 0) with the same team mapping as getMatchSimulationResult. It gives
     * the same goals1 and goals2 without building events, drawing random numbers or rejecting
     * unknown types.
     */
    public static Score getMatchSimulationScore(int userTeam, List<MatchMinute> matchMinuteList) {
        int goals1 = 0;
        int goals2 = 0;

        for (MatchMinute matchMinute : matchMinuteList) {
            boolean lobbyUserTeam = (userTeam == 1) == matchMinute.forFirstTeam;

            if (matchMinute.type == 0) { // goal
                if (lobbyUserTeam) {
                    goals1++;
                } else {
                    goals2++;
                }
            }
        }

        return new Score(goals1, goals2);
    }
}
