/*
 * Holds a squad as a fixed array of card slots matched to a formation's positions and derives
 * chemistry, rating and score from it. Callers fill slots through putCard, swapCards and
 * removeCard, then query getTeamChemistry, getTeamRating or getScore. Every query reads the
 * current slots, so results change with each edit. Player chemistry comes from a position-fit
 * table, the links listed by the formation and an optional manager bonus, while the rating
 * averages overalls with extra weight for above-average cards. The potential and max methods take
 * a collection of candidate cards and estimate what the squad could reach if its empty slots were
 * filled from them, and the setter flags switch duplicate checks, draft rating and bench
 * penalties.
 */
package com.solvenix.dogefut22.squadbuilder;

import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.gamemodel.SBPosition;
import com.solvenix.dogefut22.utils.CollectionUtils;
import com.solvenix.dogefut22.utils.CounterBag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SquadBuilder {

    /**
     * Slots 0 to 10 are the starting eleven that chemistry, rating and the match lists read; draft
     * rating and the bench penalty also read slots 11 to 17, the SUB_PLAYERS range directly after
     * them.
     */
    public static final int MAX_PLAYERS = 11;
    public static final int SUB_PLAYERS = 7;
    public static final int RES_PLAYERS = 12;
    public static final int ALL_PLAYERS = 23;
    private SBFormation formation;
    /**
     * Indexed by slot, and null means the slot is empty; the per-slot getters map null to 0, "" or
     * null instead of failing. For starters, slot i matches formation.positions.get(i).
     */
    private SBCard[] cards = new SBCard[ALL_PLAYERS];
    private ManagersDao.SBManager manager = null;
    private boolean withBenchPenalty;
    private final boolean useBench;
    private boolean forDraft;
    private boolean freeMode = false;

    /**
     * Rows are chosen by link-chemistry percentage bands (under 30, under 100, up to 160, above
     * 160) and columns by the position colour index 0 to 3. For example, a card at colour index 2
     * with 120 percent gets positionLink[2][2] = 8 before the later increments.
     */
    int[][] positionLink = {
            {0, 1, 2, 3},
            {1, 3, 5, 6},
            {2, 5, 8, 9},
            {2, 5, 9, 10}
    };

    /**
     * The row is the card's position and the column is the formation slot's position, both indexed
     * through the positions list. getPosColorIndex turns the cell value into a positionLink
     * column, and getAlternatePositions and getAlternate6ChemPositions scan a row for values 9 and
     * 6.
     */
    static final int[][] changePosChem = new int[][]{
            {10, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2},//GK
            {2, 10, 6, 6, 9, 3, 2, 2, 2, 6, 3, 3, 3, 2, 2, 2, 2, 2},//RB
            {2, 6, 10, 6, 3, 3, 6, 3, 3, 3, 3, 3, 3, 3, 2, 2, 2, 2},//CB
            {2, 6, 6, 10, 3, 9, 2, 2, 2, 3, 6, 3, 3, 2, 2, 2, 2, 2},//LB
            {2, 9, 3, 3, 10, 6, 2, 2, 2, 6, 3, 6, 3, 2, 2, 2, 2, 2},//RWB
            {2, 3, 3, 9, 6, 10, 2, 2, 2, 3, 6, 3, 6, 2, 2, 2, 2, 2},//LWB
            {2, 2, 6, 2, 2, 2, 10, 9, 6, 3, 3, 2, 2, 3, 2, 2, 2, 2},//CDM
            {2, 2, 3, 2, 2, 2, 9, 10, 9, 6, 6, 2, 2, 3, 2, 2, 2, 2},//CM
            {2, 2, 3, 2, 2, 2, 6, 9, 10, 3, 3, 2, 2, 9, 2, 2, 2, 2},//CAM
            {2, 6, 3, 3, 6, 3, 3, 6, 3, 10, 6, 9, 3, 3, 6, 3, 2, 2},//RM
            {2, 3, 3, 6, 3, 6, 3, 6, 3, 6, 10, 3, 9, 3, 3, 6, 2, 2},//LM
            {2, 3, 3, 3, 6, 3, 2, 2, 2, 9, 3, 10, 6, 3, 9, 3, 3, 2},//RW
            {2, 3, 3, 3, 3, 6, 2, 2, 2, 3, 9, 6, 10, 3, 3, 9, 3, 2},//LW
            {2, 2, 3, 2, 2, 2, 3, 3, 9, 3, 3, 3, 3, 10, 6, 6, 9, 2},//CF
            {2, 2, 2, 2, 2, 2, 2, 2, 2, 6, 3, 9, 3, 3, 10, 6, 6, 2},//RF
            {2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 6, 3, 9, 3, 6, 10, 6, 2},//LF
            {2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3, 9, 6, 6, 10, 2},//ST
    };

    /**
     * Order here fixes the row and column indices of changePosChem, so inserting or reordering
     * names shifts every lookup.
     */
    private static final List<String> positions = Arrays.asList("GK", "RB", "CB", "LB", "RWB", "LWB",
            "CDM", "CM", "CAM", "RM", "LM", "RW", "LW", "CF", "RF", "LF", "ST");

    private static final List<String> defenders = Arrays.asList("RB", "CB", "LB", "RWB", "LWB");
    private static final List<String> midfielders = Arrays.asList("CDM", "CM", "CAM", "RM", "LM", "RW", "LW");
    private static final List<String> forwards = Arrays.asList("CF", "RF", "LF", "ST");
    private static final List<String> wingers = Arrays.asList("LW", "RW");

    public SquadBuilder(SBFormation formation, boolean useBench) {
        this.formation = formation;
        this.useBench = useBench;
    }

    public void setWithBenchPenalty(boolean withBenchPenalty) {
        this.withBenchPenalty = withBenchPenalty;
    }

    public void setFreeMode(boolean freeMode) {
        this.freeMode = freeMode;
    }

    public void setForDraft(boolean forDraft) {
        this.forDraft = forDraft;
    }

    public static boolean isDefender(String pos) {
        return defenders.contains(pos);
    }

    public static boolean isMidfielder(String pos) {
        return midfielders.contains(pos);
    }

    public static boolean isForward(String pos) {
        return forwards.contains(pos);
    }

    public static boolean isWinger(String pos) {
        return wingers.contains(pos);
    }

    /**
     * Outside free mode, rejects the card when any other slot already holds the same player id.
     * Replacing a slot with another card of the same player is allowed, but placing that player in
     * two slots is not. Returns whether the card was stored.
     */
    public boolean putCard(int index, SBCard card) {
        if(!freeMode) {
            for (int i = 0; i < ALL_PLAYERS; i++) {
                if (i != index) {
                    if (cards[i] != null && cards[i].getPlayerId() == card.getPlayerId()) {
                        return false;
                    }
                }
            }
        }

        cards[index] = card;
        return true;
    }

    /**
     * Either slot may be empty; no duplicate check is needed because the set of players does not
     * change.
     */
    public void swapCards(int index1, int index2) {
        SBCard tmpCard = cards[index1];
        cards[index1] = cards[index2];
        cards[index2] = tmpCard;
    }

    public void removeCard(int index) {
        cards[index] = null;
    }

    /**
     * Example: with three links whose link chemistry sums to 4, chemperc is 400/3 = 133, the third
     * band. With an exact position fit (cell 10, colour index 3), positionLink[2][3] gives 9, the
     * base increment raises it to 10, and the manager bonus is skipped because the cap is reached.
     */
    public int getPlayerChemistry(int index) {
        SBCard playerCard = cards[index];
        if (playerCard == null) {
            return 0;
        } else {
            SBPosition position = formation.positions.get(index);


            int posColorIndex = getPosColorIndex(index);

            int linkChemistry = 0;
            // Formation links are 1-based slot numbers, hence the minus one; a link to an empty
            // slot adds 0.
            for (int linkPosIndex : position.links) {
                linkChemistry += getLinkChemistry(playerCard, cards[linkPosIndex - 1]);
            }

            // Integer division truncates the percentage; a position with no links would divide by
            // zero here.
            int chemperc = (linkChemistry * 100) / position.links.size();

            int chemistry;
            if (chemperc < 30) {
                chemistry = positionLink[0][posColorIndex];
            } else if (chemperc < 100) {
                chemistry = positionLink[1][posColorIndex];
            } else if (chemperc <= 160) {
                chemistry = positionLink[2][posColorIndex];
            } else {
                chemistry = positionLink[3][posColorIndex];
            }

            // Each starter gets one free point and at most one manager point, and neither pushes
            // the value past 10.
            if (chemistry < 10) {
                chemistry++;
            }

            // The manager bonus applies when the manager's league or nation equals the card's.
            if (chemistry < 10 && manager != null
                    && (manager.leagueId == playerCard.getLeagueId() || manager.nationId == playerCard.getNationId())) {
                chemistry++;
            }
            return chemistry;
        }
    }

    /**
     * An empty slot yields position chemistry 0, which falls to the default case and gives colour
     * index 0.
     */
    public int getPosColorIndex(int index) {
        int chemistry;
        int posChemistry = getPosChemistry(index);

        switch (posChemistry) {
            case 2:
            case 3:
            default:
                chemistry = 0;
                break;
            case 6:
                chemistry = 1;
                break;
            case 9:
                chemistry = 2;
                break;
            case 10:
                chemistry = 3;
                break;
        }
        return chemistry;
    }

    private int getPosChemistry(int index) {
        SBCard playerCard = cards[index];
        if (playerCard == null) {
            return 0;
        } else {
            SBPosition position = formation.positions.get(index);
            int cardPosition = getPositionIndex(playerCard.getPosition());
            int formPosition = getPositionIndex(position.positionName);

            return changePosChem[cardPosition][formPosition];
        }
    }

    /**
     * Throws for any name not in positions, so a card or formation with an unknown position name
     * makes chemistry calls fail instead of scoring zero.
     */
    private int getPositionIndex(String position) {
        int index = positions.indexOf(position);
        if (index == -1) {
            throw new RuntimeException("Nie znaleziono pozycji" + position);
        }
        return index;
    }

    /**
     * Each of the eleven players can reach 10, so the raw sum can reach 110; it is capped at 100.
     */
    public int getTeamChemistry() {
        int teamChem = 0;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            teamChem += getPlayerChemistry(i);
        }
        return teamChem > 100 ? 100 : teamChem;
    }

    public int getLinkChemistry(int index1, int index2) {
        SBCard card1 = cards[index1];
        SBCard card2 = cards[index2];
        return getLinkChemistry(card1, card2);
    }

    /**
     * Returns 0 to 3. When either card has legend chemistry, the pair gets 2 if both do or 1 if
     * only one does, plus 1 for the same nation. Otherwise, a club-heroes card on either side
     * gives 1 for nation and 2 for league; failing both, the pair gets one point each for league,
     * club and nation. Example: two ordinary cards from the same league and nation but different
     * clubs give 2.
     */
    private int getLinkChemistry(SBCard card1, SBCard card2) {
        int chemistry = 0;
        if (card1 != null && card2 != null) {

            if (card1.isLegendChemisty() || card2.isLegendChemisty()) {
                if (card1.isLegendChemisty() == card2.isLegendChemisty()) {
                    chemistry += 2;
                } else {
                    chemistry++;
                }
                if (card1.getNationId() == card2.getNationId()) {
                    chemistry++;
                }
            } else if (card1.getCardType().clubHeroesChemistry() || card2.getCardType().clubHeroesChemistry()) {
                if (card1.getNationId() == card2.getNationId()) {
                    chemistry++;
                }
                if (card1.getLeagueId() == card2.getLeagueId()) {
                    chemistry += 2;
                }
            } else {
                if (card1.getLeagueId() == card2.getLeagueId()) {
                    chemistry++;
                }
                if (card1.getClubId() == card2.getClubId()) {
                    chemistry++;
                }
                if (card1.getNationId() == card2.getNationId()) {
                    chemistry++;
                }
            }
        }

        return chemistry;
    }

    public String getPlayerPos(int index) {
        SBCard playerCard = cards[index];
        return playerCard == null ? null : playerCard.getPosition();
    }

    public Integer getPlayerNationId(int index) {
        SBCard playerCard = cards[index];
        return playerCard == null ? null : playerCard.getNationId();
    }

    public int getPlayerOverall(int index) {
        SBCard playerCard = cards[index];
        return playerCard == null ? 0 : playerCard.getOverall();
    }

    public String getClubCode(int index) {
        SBCard playerCard = cards[index];
        return playerCard == null ? "" : playerCard.getClubCode();
    }

    public String getLeagueCode(int index) {
        SBCard playerCard = cards[index];
        return playerCard == null ? "" : playerCard.getLeagueCode();
    }

    public String getPlayerName(int index) {
        SBCard playerCard = cards[index];
        return playerCard == null ? "" : playerCard.getPlayerName();
    }

    public int getTeamRating() {
        if(forDraft) {
            return getDraftTeamRatingInner();
        } else {
            return getTeamRatingInner();
        }
    }

    /**
     * Empty slots count as overall 0 in both the sum and the average. Example: ten 80s and one 91
     * give sum 891 and average 81; only the 91 is above it, adding 10, so the result is round(901)
     * / 11 = 81.9, truncated to 81.
     */
    private int getTeamRatingInner() {
        int ovrSum = 0;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            ovrSum += getPlayerOverall(i);
        }
        double avg = ovrSum / (double) MAX_PLAYERS;

        double penaltySum = 0;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            double diff = (getPlayerOverall(i) - avg);
            if(diff>0) {
                penaltySum += diff;
            }
        }
        // Math.round returns a long, so the division is done in double and the cast truncates the
        // result.
        return  (int) (Math.round(ovrSum + penaltySum)/ (double)MAX_PLAYERS);
    }

    /**
     * Like getTeamRatingInner, except that the average also includes filled slots 11 to 17 and
     * each above-average bench card adds only half its excess. The divisor grows by one for each
     * filled bench slot.
     */
    private int getDraftTeamRatingInner() {
        int ovrSum = 0;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            ovrSum += getPlayerOverall(i);
        }

        // Counts the filled bench slots and serves as the extra divisor.
        int piError = 0;
        for (int i = MAX_PLAYERS; i < MAX_PLAYERS + SUB_PLAYERS; i++) {
            if(hasCardAtIndex(i)) {
                ovrSum += getPlayerOverall(i);
                piError++;
            }
        }

        double avg = ovrSum / (double) (MAX_PLAYERS + piError);

        double penaltySum = 0;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            double diff = (getPlayerOverall(i) - avg);
            if(diff>0) {
                penaltySum += diff;
            }
        }
        for (int i = MAX_PLAYERS; i < MAX_PLAYERS + SUB_PLAYERS; i++) {
            if(hasCardAtIndex(i)) {
                double diff = (getPlayerOverall(i) - avg);
                if(diff>0) {
                    penaltySum += diff/2;
                }
            }
        }

        int rating = (int) (Math.round(ovrSum + penaltySum)/ (double)(MAX_PLAYERS + piError));
        // Subtracts one point per empty bench slot and floors the result at 0.
        if(withBenchPenalty) {
            rating -= getBenchPenalty();
            if(rating<0) {
                rating = 0;
            }
        }

        return rating;
    }

    public SBFormation getFormation() {
        return formation;
    }

    public boolean hasCardAtIndex(int i) {
        return cards[i] != null;
    }

    public CardType getPlayerCardType(int i) {
        SBCard playerCard = cards[i];
        return playerCard == null ? null : playerCard.getCardType();
    }

    /**
     * The starting-eleven lists (this one, getMatchIds, getCardIds, getMatchPositions) always have
     * 11 entries and the full-squad lists have 23. Empty slots become 0 or null, so each entry
     * stays aligned with its slot.
     */
    public List<Integer> getInventoryIds() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < MAX_PLAYERS; i++) {
            result.add(cards[i] != null ? cards[i].getInventoryId() : 0);
        }
        return result;
    }

    public List<Integer> getSeasonsInventoryIds() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < ALL_PLAYERS; i++) {
            result.add(cards[i] != null ? cards[i].getInventoryId() : 0);
        }
        return result;
    }

    public List<Integer> getConceptCardIds() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < ALL_PLAYERS; i++) {
            result.add(cards[i] != null ? cards[i].getCardId() : 0);
        }
        return result;
    }

    public List<SBCard> getNotNullCards() {
        List<SBCard> result = new ArrayList<>();
        for (int i = 0; i < ALL_PLAYERS; i++) {
            if(cards[i] != null){
                result.add(cards[i]);
            }
        }
        return result;
    }

    /**
     * Chemistry is capped at 100, so the score is at most 100 plus the team rating.
     */
    public int getScore() {
        return getTeamChemistry()+getTeamRating();
    }

    /**
     * Returns 0 unless the bench penalty flag is set, and counts only empty slots among 11 to 17.
     */
    public int getBenchPenalty() {
        int penalty = 0;
        if(withBenchPenalty) {
            for (int i = MAX_PLAYERS; i < MAX_PLAYERS + SUB_PLAYERS; i++) {
                if(!hasCardAtIndex(i)){
                    penalty++;
                }
            }
        }
        return penalty;
    }

    public boolean hasLegend() {
        for (int i = 0; i < MAX_PLAYERS; i++) {
            SBCard card = cards[i];
            if(card != null && card.isLegend()) {
                return true;
            }
        }
        return false;
    }

    public SBCard getCardAt(int i) {
        return cards[i];
    }

    /**
     * Returns the positions whose cell in the given position's row is 9. An unknown name gives
     * index -1, and the array access then throws.
     */
    public static List<String> getAlternatePositions(String posName) {
        List<String> result = new ArrayList<>();
        int[] positionsArray = changePosChem[positions.indexOf(posName)];
        for (int i=0; i<positionsArray.length; i++){
            if(positionsArray[i]==9){
                result.add(positions.get(i));
            }
        }
        return result;
    }

    public static List<String> getAlternate6ChemPositions(String posName) {
        List<String> result = new ArrayList<>();
        int[] positionsArray = changePosChem[positions.indexOf(posName)];
        for (int i=0; i<positionsArray.length; i++){
            if(positionsArray[i]==6){
                result.add(positions.get(i));
            }
        }
        return result;
    }

    /**
     * Checks all 23 slots, not just the starting eleven.
     */
    public boolean hasAllCards() {
        for (SBCard card : cards) {
            if(card == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Always has 23 entries, with 0 for empty slots.
     */
    public List<Integer> getDraftCards() {
        List<Integer> result = new ArrayList<>();
        for (SBCard card : cards) {
            result.add(card == null ? 0 : card.getCardId());
        }
        return result;
    }

    /**
     * Duplicate player ids collapse in the set, which can only arise when free mode allowed them.
     */
    public Set<Integer> getPlayersIds() {
        Set<Integer> result = new HashSet<>();
        for (SBCard card : cards) {
            if(card != null) {
                result.add(card.getPlayerId());
            }
        }
        return result;
    }

    public List<Integer> getMatchIds() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < MAX_PLAYERS; i++) {
            result.add(cards[i] != null ? cards[i].getCardId() : 0);
        }
        return result;
    }

    public boolean isSquad11Complete() {
        for (int i = 0; i < MAX_PLAYERS; i++) {
            if(cards[i] == null) {
                return false;
            }
        }
        return true;
    }

    public static int getIndexOfPos(String posName) {
        return positions.indexOf(posName);
    }

    public static String getPosByIndex(int posIndex) {
        return positions.get(posIndex);
    }

    public List<String> getMatchPositions() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < MAX_PLAYERS; i++) {
            result.add(cards[i] != null ? cards[i].getPosition() : null);
        }
        return result;
    }

    public List<Integer> getCardIds() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < MAX_PLAYERS; i++) {
            result.add(cards[i] != null ? cards[i].getCardId() : 0);
        }
        return result;
    }

    /**
     * The parameter shadows the field, so this.cards is the squad and cards holds the candidates.
     * Filled slots are scored optimistically and empty slots take the best candidate. Eleven
     * players can reach at most 110, so a total shortfall from 10 above 10 makes 100 unreachable;
     * the loop therefore stops as soon as that happens or once 100 is reached. Example: shortfalls
     * of 4 and 7 after two slots sum to 11 and return false.
     */
    public boolean has100chemistry(Collection<SBCard> cards) {
        int chem10Missing = 0;
        int chemTotal = 0;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            int potentialPlayerChemistry;
            if(this.cards[i] != null) {
                potentialPlayerChemistry = getPotentialPlayerChemistry(i, this.cards[i]);
            } else {
                potentialPlayerChemistry = getMaxPotentialCarChemistry(i, cards);
            }
            chemTotal += potentialPlayerChemistry;
            chem10Missing += 10-potentialPlayerChemistry;

            if (chem10Missing>10) {
                return false;
            }

            if (chemTotal >= 100) {
                return true;
            }
        }
        if (chemTotal >= 100) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same per-slot estimate as has100chemistry without the early exits, capped at 100.
     * With an empty candidate collection, empty slots contribute 0.
     */
    public int getMaxPossibleChemistry(Collection<SBCard> cards) {
        int max = 0;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            max += this.cards[i] != null ? getPotentialPlayerChemistry(i, this.cards[i]) : getMaxPotentialCarChemistry(i, cards);
        }
        if (max>=100) {
            return 100;
        }
        return max;
    }

    /**
     * Optimistic version of getPlayerChemistry: a null card scores 10, each empty linked slot
     * counts as 3 link chemistry, and the manager bonus is not added. The card is evaluated at the
     * given slot without being placed there.
     */
    public int getPotentialPlayerChemistry(int index, SBCard playerCard) {
        if (playerCard == null) {
            return 10;
        } else {
            SBPosition position = formation.positions.get(index);

            int posColorIndex = getPotentialPosColorIndex(index, playerCard);

            int linkChemistry = 0;
            for (int linkPosIndex : position.links) {
                SBCard linkPosCard = cards[linkPosIndex - 1];
                if (linkPosCard == null) {
                    // 3 is the highest value getLinkChemistry can return, so an empty neighbour
                    // never lowers the estimate.
                    linkChemistry += 3;
                } else {
                    linkChemistry += getLinkChemistry(playerCard, linkPosCard);
                }
            }

            int chemperc = (linkChemistry * 100) / position.links.size();

            int chemistry;
            if (chemperc < 30) {
                chemistry = positionLink[0][posColorIndex];
            } else if (chemperc < 100) {
                chemistry = positionLink[1][posColorIndex];
            } else if (chemperc <= 160) {
                chemistry = positionLink[2][posColorIndex];
            } else {
                chemistry = positionLink[3][posColorIndex];
            }

            if (chemistry < 10) {
                chemistry++;
            }

            return chemistry;
        }
    }

    /**
     * Fills each empty starting slot, in slot order, with the next-highest-overall candidate and
     * applies the getTeamRatingInner formula. Sorting works on a copy, so the caller's collection
     * order is untouched. Fewer candidates than empty slots makes get throw
     * IndexOutOfBoundsException, and a candidate may be a player already in the squad.
     */
    public int getPotentialMaxTeamRating(Collection<SBCard> cardsCollection) {
        List<SBCard> notNullCards = new ArrayList<>(cardsCollection);
        Collections.sort(notNullCards, new Comparator<SBCard>() {
            @Override
            public int compare(SBCard o1, SBCard o2) {
                return -CollectionUtils.compareInts(o1.getOverall(), o2.getOverall());
            }
        });

        int notNullCardIndex = 0;

        int ovrSum = 0;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            if(cards[i] != null) {
                ovrSum += getPlayerOverall(i);
            } else {
                ovrSum += notNullCards.get(notNullCardIndex).getOverall();
                notNullCardIndex++;
            }
        }
        double avg = ovrSum / (double) MAX_PLAYERS;

        // The candidate index restarts so the second pass assigns the same candidates to the same
        // slots as the first.
        notNullCardIndex = 0;
        double penaltySum = 0;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            int overall;
            if(cards[i] != null) {
                overall = getPlayerOverall(i);
            } else {
                overall = notNullCards.get(notNullCardIndex).getOverall();
                notNullCardIndex++;
            }

            double diff = (overall - avg);
            if(diff>0) {
                penaltySum += diff;
            }
        }
        return  (int) (Math.round(ovrSum + penaltySum)/ (double)MAX_PLAYERS);
    }


    /**
     * Returns true as soon as any candidate reaches the required potential chemistry at the slot,
     * and false for an empty collection.
     */
    private boolean hasPotentialCard(int index, Collection<SBCard> cards, int requiredChem) {
        for (SBCard card : cards) {
            if(getPotentialPlayerChemistry(index, card)>=requiredChem) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops early at 10 because no candidate can score higher.
     */
    private int getMaxPotentialCarChemistry(int index, Collection<SBCard> cards) {
        int max = 0;
        for (SBCard card : cards) {
            int potentialPlayerChemistry = getPotentialPlayerChemistry(index, card);
            if(potentialPlayerChemistry == 10) {
                return 10;
            }
            if(potentialPlayerChemistry>max) {
                max = potentialPlayerChemistry;
            }

        }
        return max;
    }



    public int getPotentialPosColorIndex(int index, SBCard playerCard) {
        int chemistry;
        int posChemistry = getPotentialPosChemistry(index, playerCard);

        switch (posChemistry) {
            case 2:
            case 3:
            default:
                chemistry = 0;
                break;
            case 6:
                chemistry = 1;
                break;
            case 9:
                chemistry = 2;
                break;
            case 10:
                chemistry = 3;
                break;
        }
        return chemistry;
    }

    /**
     * Same table lookup as getPosChemistry, but for a card that is not in the slot.
     */
    private int getPotentialPosChemistry(int index, SBCard playerCard) {
        if (playerCard == null) {
            return 0;
        } else {
            SBPosition position = formation.positions.get(index);
            int cardPosition = getPositionIndex(playerCard.getPosition());
            int formPosition = getPositionIndex(position.positionName);
            return changePosChem[cardPosition][formPosition];
        }
    }

    /**
     * Returns a new list of all 23 slots, nulls included; adding or removing list elements does
     * not alter the squad's slots.
     */
    public List<SBCard> getTeam(){
        return new ArrayList<>(Arrays.asList(cards));
    }

    /**
     * Estimates the best team chemistry from position counts alone, ignoring links. Demand counts
     * formation position names and supply counts candidate positions. Exact matches are cancelled
     * first, then the remaining demand is covered by positions whose table cell is 9. What is
     * still open is split into slots a 6-cell position could fill and slots nothing fills.
     */
    public int getPotentialMaxTeamChemistry(Collection<SBCard> collection) {
        CounterBag<String> positionDemand = new CounterBag<>();
        for (SBPosition position : formation.positions) {
            positionDemand.add(position.positionName);
        }

        CounterBag<String> positionSupply = new CounterBag<>();
        for (SBCard card : collection) {
            positionSupply.add(card.getPosition());
        }

        // Iterates over a snapshot of the entries so the bag can be changed inside the loop.
        for (Map.Entry<String, Integer> stringIntegerEntry : new HashSet<>(positionDemand.getEntrySet())) {
            String position = stringIntegerEntry.getKey();
            int required = stringIntegerEntry.getValue();
            int cardsCount = positionSupply.getCount(position);
            if(cardsCount != 0) {
                int diff = cardsCount-required;
                if(diff>=0) {
                    // When supply covers demand, the position leaves demand and its required count
                    // is taken off supply. Otherwise all those cards are used up and demand
                    // shrinks by their number.
                    positionDemand.remove(position);
                    positionSupply.add(position, -required);
                } else {
                    positionDemand.add(position, -cardsCount);
                    positionSupply.remove(position);
                }
            }
        }

        for (Map.Entry<String, Integer> positionDemandEntry : new HashSet<>(positionDemand.getEntrySet())) {
            String position = positionDemandEntry.getKey();
            int required = positionDemandEntry.getValue();
            Set<Map.Entry<String, Integer>> positionSupplyEntries = new HashSet<>(positionSupply.getEntrySet());
            List<String> alternatePositions = getAlternatePositions(position);
            // Alternates are consumed in table order until the demand is met. A partial match
            // removes that alternate from supply and lowers required for the next one.
            for (String alternatePosition : alternatePositions) {
                int cardsCount = positionSupply.getCount(alternatePosition);
                if(cardsCount != 0) {
                    int diff = cardsCount-required;
                    if(diff>=0) {
                        positionDemand.remove(position);
                        positionSupply.add(alternatePosition, -required);
                        break;
                    } else {
                        required-=cardsCount;
                        positionDemand.add(position, -cardsCount);
                        positionSupply.remove(alternatePosition);
                    }
                }
            }
        }

        int nineNeeded = 0;
        int totalNeeded = 0;
        for (Map.Entry<String, Integer> stringIntegerEntry : positionDemand.getEntrySet()) {
            String position = stringIntegerEntry.getKey();
            int required = stringIntegerEntry.getValue();
            totalNeeded+=required;
            // This pass only reads supply, so the same 6-cell cards can be counted toward several
            // positions.
            List<String> chem6Positions = SquadBuilder.getAlternate6ChemPositions(position);
            for (String chem6Position : chem6Positions) {
                int cardsCount = positionSupply.getCount(chem6Position);
                if(cardsCount>0) {
                    required-=cardsCount;
                    if(required<=0) {
                        required = 0;
                        break;
                    }
                }
            }
            nineNeeded += required;
        }
        // Each slot covered by a 6-cell card costs 4 and each uncovered slot costs 7, taken from a
        // ceiling of 110. Example: two covered slots and one uncovered slot cost 15 and give 95,
        // while a total cost of 10 or less still returns 100.
        int total10chem = (totalNeeded-nineNeeded)*4;
        int _9total = nineNeeded*7;
        int total = total10chem+_9total;
        if(total>10) {
            return 110-total;
        } else {
            return 100;
        }
    }

    public void setManager(ManagersDao.SBManager manager) {
        this.manager = manager;
    }

    /**
     * Returns 0 when no manager is set.
     */
    public int getManagerId() {
        return manager != null ? manager.id : 0;
    }

    /**
     * Number of slots callers work with: all 23 with a bench, otherwise the starting eleven.
     */
    public int getSlotCount() {
        return useBench ? ALL_PLAYERS : MAX_PLAYERS;
    }

    public boolean isForDraft() {
        return forDraft;
    }

    public ManagersDao.SBManager getManager() {
        return manager;
    }

    /**
     * True when any starting slot holds a card whose overall is 0.
     */
    public boolean hasFutChampFakePlayers() {
        for (int i = 0; i < MAX_PLAYERS; i++) {
            if(cards[i] != null && cards[i].getOverall() == 0) {
                return true;
            }
        }
        return false;
    }
}
