/*
 * Builds SquadBuilder instances from stored id lists: each factory method walks its list in order
 * and places one converted card per slot index. The source lists are saved inventory ids, raw card
 * ids, concept-squad ids or predictor ids. Ids that resolve to nothing leave their slot empty
 * rather than shifting later cards. Inventory and card-id squads also get the free-mode flag, and
 * card-id squads get a manager. getFriendlyMatchSquadBuilder rebuilds the player's saved squad
 * through the inventory path.
 */
package com.solvenix.dogefut22.squadbuilder;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.AppManagerHelper;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBFormation;

import java.util.List;

public class SquadBuilderFactory {

    /**
     * An id of -1 marks the career card slot, and any other id is looked up in the inventory. For
     * [5, -1, 9] with inventory id 9 missing, slot 0 gets card 5, slot 1 gets the career card (if
     * cardService has one) and slot 2 stays empty.
     */
    public static SquadBuilder createSquadFromInventory(SBFormation sbFormation, List<Integer> squadInventoryIds, CardService cardService, boolean isSbc, boolean isFreeMode) {
        SquadBuilder squadBuilder = new SquadBuilder(sbFormation, isSbc);
        squadBuilder.setFreeMode(isFreeMode);
        int idx = 0;
        for (Integer inventoryId : squadInventoryIds) {
            if (inventoryId != null && inventoryId == -1) {
                Card career_card = cardService.getCareerCard();
                if (career_card != null) {
                    // The career card is converted with inventory id -1 and no changed position,
                    // keeping it distinct from real inventory entries.
                    squadBuilder.putCard(idx, CardUtils.cardToSBCard(cardService, career_card, -1, false, null));
                }
            } else {
                InventoryCard inventoryCard = cardService.getInventoryCard(inventoryId);
                if (inventoryCard != null) {
                    // Passes the inventory card's changed position so a player moved to another
                    // role keeps it in the squad.
                    squadBuilder.putCard(idx, CardUtils.cardToSBCard(cardService, inventoryCard.card, inventoryCard.inventoryId, false, inventoryCard.getChangedPosition()));
                }
            }
            // Advances even when nothing was placed, so each list index maps to the same formation
            // slot.
            idx++;
        }
        return squadBuilder;
    }


    /**
     * Cards come from the card DAO, not the inventory, so every placed card carries inventory id
     * 0. Icon urls are matched by index and may be shorter than the id list or null, in which case
     * the remaining cards get no icon.
     */
    public static SquadBuilder createSquadFromCards(SBFormation sbFormation, List<Integer> squadCardIds, List<String> squadIconUrls, CardService cardService, boolean isSbc, boolean isFreeMode, Card careerCard, int managerId) {
        SquadBuilder squadBuilder = new SquadBuilder(sbFormation, isSbc);
        squadBuilder.setFreeMode(isFreeMode);
        int idx = 0;
        for (int i = 0; i < squadCardIds.size(); i++) {
            Integer cardId = squadCardIds.get(i);
            String iconUrl = null;
            if (squadIconUrls != null && i < squadIconUrls.size()) {
                iconUrl = squadIconUrls.get(i);
            }
            if (cardId == -1) {
                // The -1 slot uses the caller-supplied careerCard with no icon url.
                squadBuilder.putCard(idx, CardUtils.cardToSBCard(cardService, careerCard, 0, true, null));
            } else {
                Card card = cardService.getCardDao().findById(cardId);
                if (card != null) {
                    squadBuilder.putCard(idx, CardUtils.cardToSBCard(cardService, card, 0, true, iconUrl));
                }
            }
            idx++;
        }
        // The manager is looked up by managerId and set after all cards are placed.
        squadBuilder.setManager(ManagersDao.findById(managerId));
        return squadBuilder;
    }





    /**
     * Same slot-by-index walk as createSquadFromCards, but each card is converted to a concept
     * card using whether the player has a true name. It sets no free mode, manager or icons.
     */
    public static SquadBuilder createSquadForConcept(SBFormation sbFormation, List<Integer> cardIds, CardService cardService, boolean isSbc) {
        SquadBuilder squadBuilder = new SquadBuilder(sbFormation, isSbc);
        int idx = 0;
        for (int i = 0; i < cardIds.size(); i++) {
            Integer cardId = cardIds.get(i);
            Card card = cardService.getCardDao().findById(cardId);
            if (card != null) {
                squadBuilder.putCard(idx, AppManagerHelper.cardToConceptSBCard(card, cardService.hasTrueName(card.playerId)));
            }
            idx++;
        }
        return squadBuilder;
    }


    /**
     * Reads the saved formation name and squad ids from StateService under the empty key, then
     * rebuilds them as a non-SBC, non-free-mode inventory squad.
     */
    public static SquadBuilder getFriendlyMatchSquadBuilder(MainActivity mainActivity) {
        StateService stateService = mainActivity.getStateService();
        AppManager appManager = mainActivity.getAppManager();
        SBFormation sbFormation = appManager.getFormationDao().get(stateService.getSquadFormation(""));
        List<Integer> squadInventoryIds = stateService.getMySquad("");
        SquadBuilder squadBuilder = SquadBuilderFactory.createSquadFromInventory
                (sbFormation, squadInventoryIds, appManager.getCardService(), false, false);
        return squadBuilder;
    }


    /**
     * Like createSquadForConcept, but each found card is converted with the given predictor card
     * type.
     */
    public static SquadBuilder createSquadForPredictor(SBFormation sbFormation, List<Integer> cardIds, CardService cardService, boolean isSbc, CardType predictorCardType) {
        SquadBuilder squadBuilder = new SquadBuilder(sbFormation, isSbc);
        int idx = 0;
        for (int i = 0; i < cardIds.size(); i++) {
            Integer cardId = cardIds.get(i);
            Card card = cardService.getCardDao().findById(cardId);
            if (card != null) {
                squadBuilder.putCard(idx, AppManagerHelper.cardToPredictorSBCard(card, cardService.hasTrueName(card.playerId), predictorCardType));
            }
            idx++;
        }
        return squadBuilder;
    }




}
