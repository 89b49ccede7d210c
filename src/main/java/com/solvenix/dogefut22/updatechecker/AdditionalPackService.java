/*
 * Applies locally stored upgrade packs to the in-memory game model held by AppManager.
 * importUpgradePackFromDB drops stored rows below a fixed version, pairs each remaining pack with
 * its card type via getUpgradePacks, and runs importUpgradePack on each one, logging and skipping
 * any pack that throws. importUpgradePack updates the card type, parses and validates new cards,
 * then writes squads, cards, informs, SBCs and season objectives through AppManager's DAOs and
 * services. readAdditionalMessage and readCardType fetch images from Firebase Storage with
 * blocking waits. The constructor's Context serves resource lookups, string providers and the
 * local DAOs.
 */
package com.solvenix.dogefut22.updatechecker;

import android.content.Context;
import android.util.Log;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.AppManagerHelper;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.sbc.ContextStringProvider;
import com.solvenix.dogefut22.sbc.SBCBuilder;
import com.solvenix.dogefut22.sbc.SBCBuilderFactory;
import com.solvenix.dogefut22.sbc.SBCChildType;
import com.solvenix.dogefut22.sbc.SBCServiceCollector;
import com.solvenix.dogefut22.sbc.SBCSubType;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.seasonsobjectives.SeasonObjectiveGroup;
import com.solvenix.dogefut22.seasonsobjectives.SeasonObjectivesBuilder;
import com.solvenix.dogefut22.seasonsobjectives.SeasonObjectivesBuilderType;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.utils.CollectionUtils;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class AdditionalPackService {

    /**
     * Supplies resource and package lookups for shield drawables, the ContextStringProvider
     * instances and the local DAOs opened by the import and download methods.
     */
    private Context context;

    public AdditionalPackService(Context context) {
        this.context = context;
    }

    /**
     * Pairs each stored pack with the card type whose map key equals the pack's version; with no
     * such entry cardTypeTransformed stays null and importCardTypes later skips it. For example, a
     * pack of version 700 with only a type for 701 stored gets a null type. The result keeps the
     * DAO's pack order.
     */
    public List<UpgradePackWithCard> getUpgradePacks(Context context, int dataVersion) {
        List<UpgradePackWithCard> upgradePacksWithCard = new ArrayList<>();
        List<UpgradePack> upgradePacks = new AdditionalCardsDao(context).getAdditionalCardsAndSBC(dataVersion);
        Map<Integer, AdditionalCardType> cardTypesMap = new AdditionalCardTypesDao(context).getAdditionalCardTypes(dataVersion);

        for (UpgradePack upgradePack : upgradePacks) {
            UpgradePackWithCard upgradePackWithCard = new UpgradePackWithCard();
            upgradePackWithCard.cardTypeTransformed = cardTypesMap.get(upgradePack.version);
            upgradePackWithCard.upgradePack = upgradePack;
            upgradePacksWithCard.add(upgradePackWithCard);
        }

        return upgradePacksWithCard;
    }

    public void importUpgradePackFromDB(AppManager appManager, int dataVersion) {
        Log.i("onthefly", "start adding additional card");

        AdditionalCardsDao additionalCardsDao = new AdditionalCardsDao(context);
        // Fixed cutoff passed to both deletes; per the log messages, stored cards and card types
        // below it are removed before the remaining packs are read.
        int lastStaticUpdateVersion = 670;
        Log.i("onthefly", "delete card below version: " + lastStaticUpdateVersion);
        additionalCardsDao.deleteCards(lastStaticUpdateVersion);

        AdditionalCardTypesDao additionalCardTypesDao = new AdditionalCardTypesDao(context);
        Log.i("onthefly", "delete card types below version: " + lastStaticUpdateVersion);
        additionalCardTypesDao.deleteCardTypes(lastStaticUpdateVersion);

        List<UpgradePackWithCard> upgradePacks = getUpgradePacks(context, dataVersion);
        Log.i("onthefly", "upgradePacks to import: " + upgradePacks.size());

        for (UpgradePackWithCard upgradePackWithCard : upgradePacks) {
            // Each pack is imported on its own, so a failure skips only that pack; changes made
            // before the throw, such as an already applied card type, stay in place.
            try {
                importUpgradePack(appManager, upgradePackWithCard.upgradePack, upgradePackWithCard.cardTypeTransformed);
            } catch (Exception e) {
                Log.e("onthefly", "Pack ignored with error: [" + upgradePackWithCard.upgradePack.version + "] " + e);
            }
        }
    }

    /**
     * Runs in a fixed order: card type first, then parsing the pack's card list, then checking the
     * squad and inform ids before anything is written to the CardDao. A bad id therefore throws
     * after the card type update but before squads, cards, informs, SBCs or objectives change. The
     * returned UpgradeInfo reports the new cards, the shield ids of the SBCs and the card rewards
     * of the objectives.
     */
    public UpgradeInfo importUpgradePack(AppManager appManager, UpgradePack upgradePack, AdditionalCardType cardType) {
        Log.i("onthefly", "import pack: " + upgradePack.version);
        importCardTypes(cardType);
        CardDao cardDao = appManager.getCardDao();

        List<Card> cards = getAdditionalCards(appManager, upgradePack.players);
        List<Integer> additionalCardsIds = getCardIds(cards);

        // A squad whose caption is null is neither validated here nor written below.
        if (upgradePack.caption1 != null && upgradePack.squad1 != null) {
            checkCardIds(cardDao, additionalCardsIds, upgradePack.squad1, "Unknown card in squad1: ");
        }
        if (upgradePack.caption2 != null && upgradePack.squad2 != null) {
            checkCardIds(cardDao, additionalCardsIds, upgradePack.squad2, "Unknown card in squad2: ");
        }
        if (upgradePack.informs != null) {
            checkCardIds(cardDao, additionalCardsIds, upgradePack.informs, "Unknown card in informs: ");
        }

        if (upgradePack.caption1 != null && upgradePack.squad1 != null) {
            cardDao.setCaption1(upgradePack.caption1);
            cardDao.setSquad1(CollectionUtils.intArrayToList(upgradePack.squad1));

            // Squad2 is considered only when squad1 is applied; without a second pair the second
            // caption is cleared to null, while the stored squad2 list is left as it was.
            if (upgradePack.caption2 != null && upgradePack.squad2 != null) {
                cardDao.setCaption2(upgradePack.caption2);
                cardDao.setSquad2(CollectionUtils.intArrayToList(upgradePack.squad2));
            } else {
                cardDao.setCaption2(null);
            }
        }

        // Cards are added only after the id checks have passed; informs are then checked again by
        // importInforms using findById alone.
        appManager.getCardDao().addCards(cards);
        importInforms(appManager, upgradePack.informs);
        // An exception from SBC or objective import still propagates, leaving in place the cards
        // and informs already added.
        List<Integer> sbcs = importAdditionalSBCs(appManager, upgradePack.sbcs);
        List<Integer> seasonObjectiveCards = importAdditionalSeasonObjectives(upgradePack.seasonNum, appManager, upgradePack.objs);

        Log.i("onthefly", "end adding");

        UpgradeInfo upgradeInfo = new UpgradeInfo();
        upgradeInfo.cards = cards;
        upgradeInfo.shieldSBCs = sbcs;
        upgradeInfo.seasonObjectiveCards = seasonObjectiveCards;
        return upgradeInfo;
    }

    /**
     * An id passes when the CardDao knows it or it is among this pack's new cards; the first
     * failing id throws with the message prefix, e.g. id 123 missing from both gives "Unknown card
     * in squad1: 123".
     */
    private void checkCardIds(CardDao cardDao, List<Integer> additionalCardsIds, int[] cardIds, String message) {
        for (int cardId : cardIds) {
            if (cardDao.findById(cardId) == null && !additionalCardsIds.contains(cardId)) {
                throw new RuntimeException(message + cardId);
            }
        }
    }

    private List<Integer> getCardIds(List<Card> cards) {
        List<Integer> cardsIds = new ArrayList<>();

        for (Card card : cards) {
            cardsIds.add(card.id);
        }

        return cardsIds;
    }

    /**
     * CardType.valueOf needs the code to match an enum constant name exactly; an unknown code or
     * any failure in updateValues is logged and rethrown, aborting this pack's import.
     */
    public void importCardTypes(AdditionalCardType cardType) {
        if (cardType != null) {
            try {
                CardType.valueOf(cardType.code).updateValues(context, cardType);
            } catch (Exception e) {
                Log.e("onthefly", "Card type not found or other exception: " + e);
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * A null or empty player string yields an empty list; otherwise parse errors from
     * AppManagerHelper.readCards are logged and rethrown as RuntimeException.
     */
    public List<Card> getAdditionalCards(AppManager appManager, String additionalPlayers) {
        if (additionalPlayers != null && !additionalPlayers.isEmpty()) {
            try {
                return AppManagerHelper.readCards(additionalPlayers, appManager.getClubDao(), appManager.getNationDao(), appManager.getLeagueDao(), appManager.getPriceDao(), false);
            } catch (Exception e) {
                Log.e("onthefly", "Error adding additional cards: "+e.toString());
                throw new RuntimeException(e);
            }
        }

        return new ArrayList<>();
    }

    /**
     * All builders are created first, so a bad SBC throws before addChallenges is called. The
     * LinkedHashMap keeps entries in the order buildAdd inserts them, and shield ids overridden by
     * a builder are collected for the caller. A null array adds nothing and returns an empty list.
     */
    private List<Integer> importAdditionalSBCs(AppManager appManager, AdditionalSBC[] additionalSBCs) {
        List<Integer> shieldSBCs = new ArrayList<>();
        if (additionalSBCs != null) {
            Log.i("onthefly", "importing additional sbcs: " + additionalSBCs.length);
            List<SBCBuilder> sbcBuilders = new ArrayList<>();

            for (AdditionalSBC additionalSBC : additionalSBCs) {
                sbcBuilders.add(importAdditionalSBC(appManager, additionalSBC));
            }

            Map<String, SquadBuilderChallange> challangesMap = new LinkedHashMap<>();

            for (SBCBuilder sbcBuilder : sbcBuilders) {
                sbcBuilder.buildAdd(challangesMap);
                if (sbcBuilder.getOverriddenShield() != null) {
                    shieldSBCs.add(sbcBuilder.getOverriddenShield());
                }
            }

            appManager.getSBCService().addChallenges(challangesMap);
        }

        return shieldSBCs;
    }

    /**
     * Every objective is built before the season service is called, and the card reward ids of the
     * built groups go into the returned list. Groups are keyed by group code, so a later group
     * with the same code replaces the earlier one in its original position, while both card ids
     * remain in the list.
     */
    private List<Integer> importAdditionalSeasonObjectives(int seasonNum, AppManager appManager, AdditionalObjective[] additionalObjectives) {
        List<Integer> cardsIds = new ArrayList<>();
        if (additionalObjectives != null) {
            Log.i("onthefly", "importing additional objs: " + additionalObjectives.length);
            List<SeasonObjectivesBuilder> objBuilders = new ArrayList<>();

            for (AdditionalObjective additionalObjective : additionalObjectives) {
                objBuilders.add(importAdditionalObjective(appManager, additionalObjective));
            }

            Map<String, SeasonObjectiveGroup> objGroups = new LinkedHashMap<>();

            for (SeasonObjectivesBuilder objBuilder : objBuilders) {
                SeasonObjectiveGroup sog = objBuilder.build();
                if (sog.getRewardItem() instanceof CardRewardItem) {
                    Integer sogCardId = ((CardRewardItem) sog.getRewardItem()).getCardId();
                    cardsIds.add(sogCardId);
                }
                objGroups.put(sog.getGroupCode(), sog);
            }

            appManager.getSeasonsService().addAdditionalSeasonGroupObjectives(seasonNum, objGroups.values());
        }

        return cardsIds;
    }

    /**
     * All ids must resolve through findById before setDroppableInforms runs, so one unknown id
     * leaves the droppable informs unchanged; a null array changes nothing.
     */
    private void importInforms(AppManager appManager, int[] informs) {
        if (informs != null) {
            CardDao cardDao = appManager.getCardDao();
            for (int cardId : informs) {
                Card card = cardDao.findById(cardId);
                if (card == null) {
                    throw new RuntimeException(("Card not found: " + cardId));
                }
            }

            Log.i("onthefly", "Adding totwInterval");
            cardDao.setDroppableInforms(CollectionUtils.intArrayToList(informs));
        }
    }

    private SBCBuilder importAdditionalSBC(AppManager appManager, AdditionalSBC additionalSBC) {
        return importAdditionalSBCInner(appManager, additionalSBC, false);
    }

    /**
     * Nesting is limited to one level: top-level calls pass child as false, children pass true,
     * and a child with a non-empty children array throws.
     */
    private SBCBuilder importAdditionalSBCInner(AppManager appManager, AdditionalSBC additionalSBC, boolean child) {
        Log.i("onthefly", "Start Adding SBC: " + additionalSBC.code);
        SBCBuilderFactory factory = new SBCBuilderFactory(
                new ContextStringProvider(context),
                new SBCServiceCollector(appManager.getSBCService(), false),
                appManager.getNationDao(),
                appManager.getLeagueDao(),
                appManager.getClubDao(),
                appManager.getCardDao());

        RewardItem rewardItem;

        // A card reward takes precedence over a pack; the found card is flagged undroppable and
        // usedInSBC, and with neither field set the SBC is rejected.
        if (additionalSBC.cardId != null) {
            int cardId = additionalSBC.cardId;
            Card card = appManager.getCardDao().findById(cardId);
            if (card != null) {
                card.undroppable = true;
                card.usedInSBC = true;

                rewardItem = new CardRewardItem(cardId);
            } else {
                throw new RuntimeException("unknown card reward: " + cardId);
            }
        } else if (additionalSBC.pack != null) {
            Pack pack = appManager.getPackDao().findByKey(additionalSBC.pack);
            if (pack != null) {
                rewardItem = new PackRewardItem(pack.code);
            } else {
                throw new RuntimeException("unknown pack reward: " + additionalSBC.pack);
            }
        } else {
            throw new RuntimeException("Pack and cardId are both null");
        }

        // Only a missing shield name leaves shieldId null; Resources.getIdentifier returns 0 for a
        // name with no drawable of that name.
        Integer shieldId = null;
        if (additionalSBC.shield != null) {
            shieldId = context.getResources().getIdentifier(additionalSBC.shield, "drawable", context.getPackageName());
        }

        // An unknown subtype name falls back to PLAYERS and an absent one to OTHERS; e.g. "FOO"
        // gives PLAYERS.
        SBCSubType sbcSubType;
        if (additionalSBC.sbcSubType != null) {
            try {
                sbcSubType = SBCSubType.valueOf(additionalSBC.sbcSubType);
            } catch (Exception e) {
                sbcSubType = SBCSubType.PLAYERS;
            }
        } else {
            sbcSubType = SBCSubType.OTHERS;
        }

        // An absent child type and an unknown one both leave sbcChildType null for createChild.
        SBCChildType sbcChildType;
        if (additionalSBC.sbcChildType != null) {
            try {
                sbcChildType = SBCChildType.valueOf(additionalSBC.sbcChildType);
            } catch (Exception e) {
                sbcChildType = null;
            }
        } else {
            sbcChildType = null;
        }

        SBCBuilder sbcBuilder;

        // A non-empty children array makes a parent, which needs a shield and must be top level;
        // otherwise a child may have a null shield, while a top-level single SBC needs one.
        if (additionalSBC.childrenSBCs != null && additionalSBC.childrenSBCs.length > 0) {
            if (shieldId == null) {
                throw new RuntimeException("Null shieldResId for parent SBC");
            }
            if (child) {
                throw new RuntimeException("Grandparent SBC");
            }
            sbcBuilder = factory.createParent(additionalSBC.code, sbcSubType, rewardItem, shieldId);
        } else {
            if (child) {
                sbcBuilder = factory.createChild(additionalSBC.code, additionalSBC.minRating, additionalSBC.minChemistry, rewardItem, shieldId, sbcChildType);
            } else {
                if (shieldId == null) {
                    throw new RuntimeException("Null shieldResId for single SBC");
                }
                sbcBuilder = factory.createSingle(additionalSBC.code, sbcSubType, additionalSBC.minRating, additionalSBC.minChemistry, rewardItem, shieldId);
            }
        }

        if (additionalSBC.minPlayersTotw != null) {
            sbcBuilder.totw(additionalSBC.minPlayersTotw);
        }

        // Each constraint applies only when its id is present and its player count is from 1 to
        // 11; e.g. minPlayersLeague 12 or 0 skips the league rule without an error.
        if (additionalSBC.leaguedId != null && additionalSBC.minPlayersLeague != null
                && additionalSBC.minPlayersLeague > 0 && additionalSBC.minPlayersLeague <= 11) {
            sbcBuilder.league(additionalSBC.leaguedId, additionalSBC.minPlayersLeague);
        }

        if (additionalSBC.clubId != null && additionalSBC.minPlayersClub != null
                && additionalSBC.minPlayersClub > 0 && additionalSBC.minPlayersClub <= 11) {
            sbcBuilder.club(additionalSBC.clubId, additionalSBC.minPlayersClub);
        }

        if (additionalSBC.nationId != null && additionalSBC.minPlayersNation != null
                && additionalSBC.minPlayersNation > 0 && additionalSBC.minPlayersNation <= 11) {
            sbcBuilder.nation(additionalSBC.nationId, additionalSBC.minPlayersNation);
        }

        Log.i("onthefly", "Adding SBC: " + additionalSBC.code);

        // The check is for non-null rather than non-empty, so an empty children array still
        // reaches addChildren, with zero builders.
        if (additionalSBC.childrenSBCs != null) {
            List<SBCBuilder> childs = new ArrayList<>();
            for (AdditionalSBC child2 : additionalSBC.childrenSBCs) {
                childs.add(importAdditionalSBCInner(appManager, child2, true));
            }
            sbcBuilder.addChildren(childs.toArray(new SBCBuilder[0]));
        }

        return sbcBuilder;
    }

    /**
     * Unlike an SBC, an objective needs both a card and a pack reward, a known type and a positive
     * count; any missing or unknown value throws and aborts the whole pack's import. The reward
     * card is flagged undroppable but not usedInSBC.
     */
    private SeasonObjectivesBuilder importAdditionalObjective(AppManager appManager, AdditionalObjective additionalObjective) {
        Log.i("onthefly", "Start Adding Obj: " + additionalObjective.code);
        if (additionalObjective.code == null)
            throw new RuntimeException("code is null!");

        CardRewardItem cardRewardItem;

        if (additionalObjective.cardId != null) {
            int cardId = additionalObjective.cardId;
            Card card = appManager.getCardDao().findById(cardId);
            if (card != null) {
                card.undroppable = true;
                cardRewardItem = new CardRewardItem(cardId);
            } else {
                throw new RuntimeException("unknown card reward: " + cardId);
            }
        } else {
            throw new RuntimeException("Card reward null");
        }

        PackRewardItem packRewardItem;

        if(additionalObjective.pack != null) {
            Pack pack = appManager.getPackDao().findByKey(additionalObjective.pack);
            if (pack != null) {
                packRewardItem = new PackRewardItem(pack.code);
            } else {
                throw new RuntimeException("unknown pack reward: " + additionalObjective.pack);
            }
        } else {
            throw new RuntimeException("Pack reward null");
        }

        if (additionalObjective.type == null) {
            throw new RuntimeException("Type is null");
        }

        // Type must be non-null and a known name; an unknown name rejects the objective.
        SeasonObjectivesBuilderType type = null;
        try {
            type = SeasonObjectivesBuilderType.valueOf(additionalObjective.type);
        } catch (Exception e) {
            throw new RuntimeException("unknown type: " + additionalObjective.type, e);
        }


        // Zero counts as invalid, as do negatives.
        if (additionalObjective.count <= 0) {
            throw new RuntimeException("Count must be positive");
        }

        SeasonObjectivesBuilder objBuilder = new SeasonObjectivesBuilder(
                appManager.getLeagueDao(),
                appManager.getClubDao(),
                appManager.getNationDao(),
                new ContextStringProvider(context),
                appManager.getCardDao(),
                additionalObjective.code,
                type,
                cardRewardItem,
                packRewardItem,
                additionalObjective.count);

        Log.i("onthefly", "Adding SBC: " + additionalObjective.code);

        return objBuilder;
    }

    /**
     * Downloads the named image from the Firebase Storage root, capped at 1024 * 1024 bytes (1
     * MiB), then replaces the stored message by deleting and inserting. The delete runs only after
     * a successful download, so a failed fetch keeps the old message. Tasks.await blocks, so the
     * caller must not be on the main thread.
     */
    public void readAdditionalMessage(String messageImgName, String messageLink) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();

        try {
            Log.i("onthefly", "MessageImg "+messageImgName);
            StorageReference messageImg = storageRef.child(messageImgName);
            byte[] imageBytes = Tasks.await(messageImg.getBytes(1024 * 1024));

            AdditionalMessage additionalMessage = new AdditionalMessage();
            additionalMessage.messageImg = imageBytes;
            additionalMessage.messageLink = messageLink;

            AdditionalMessageDao additionalMessageDao = new AdditionalMessageDao(context);
            additionalMessageDao.deleteMessage();
            additionalMessageDao.insertMessage(additionalMessage);
        } catch (ExecutionException e) {
            Log.e("onthefly", "Storage image - error: " + e);
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            Log.w("onthefly", "Interrupted: " + e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Fetches the big and mini card images one after the other, each capped at 1 MiB, and copies
     * the remaining fields unchanged; if either download fails it throws, so no partly filled type
     * is returned.
     */
    public AdditionalCardType readCardType(UpgradeRequestCardType upgradeRequestCardType) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();

        try {
            StorageReference bigCard = storageRef.child(upgradeRequestCardType.bigCardFileName);
            StorageReference miniCard = storageRef.child(upgradeRequestCardType.miniCardFileName);
            byte[] imageBytes = Tasks.await(bigCard.getBytes(1024 * 1024));
            byte[] imageBytesMini = Tasks.await(miniCard.getBytes(1024 * 1024));

            AdditionalCardType additionalCardType = new AdditionalCardType();
            additionalCardType.code = upgradeRequestCardType.code;
            additionalCardType.sbPositionColor = upgradeRequestCardType.sbPositionColor;
            additionalCardType.bigCard = imageBytes;
            additionalCardType.miniCard = imageBytesMini;
            additionalCardType.propertiesColor = upgradeRequestCardType.propertiesColor;
            additionalCardType.overallAndPositionColor = upgradeRequestCardType.overallAndPositionColor;
            additionalCardType.nameColor = upgradeRequestCardType.nameColor;
            additionalCardType.name = upgradeRequestCardType.name;
            additionalCardType.bannerColor = upgradeRequestCardType.bannerColor;
            additionalCardType.stepColor = upgradeRequestCardType.stepColor;
            additionalCardType.textColorBanner = upgradeRequestCardType.textColorBanner;
            additionalCardType.bannerText = upgradeRequestCardType.bannerText;
            additionalCardType.spark = upgradeRequestCardType.spark;
            additionalCardType.grain = upgradeRequestCardType.grain;
            additionalCardType.smoke = upgradeRequestCardType.smoke;

            return additionalCardType;
        } catch (ExecutionException e) {
            Log.e("onthefly", "Storage - error: " + e);
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            Log.w("onthefly", "Interrupted: " + e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Result of importUpgradePack: the pack's parsed cards, the shield ids overridden by its SBCs,
     * and the card ids rewarded by its season objectives. The fields are package-private.
     */
    public static class UpgradeInfo {
        List<Card> cards;
        List<Integer> shieldSBCs;
        List<Integer> seasonObjectiveCards;
    }
}
