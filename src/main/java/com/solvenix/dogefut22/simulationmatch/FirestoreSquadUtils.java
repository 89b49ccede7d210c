/*
 * Converts a squad to a compact byte array and back. The layout is a one-byte formation name
 * length, then the name as two-byte chars, then a four-byte manager id for drafts only, then one
 * five-byte record per slot holding a card id and a position index. Packing walks the squad
 * builder's slots. Unpacking looks the formation up by name, creates a squad builder and fills its
 * slots from card lookups. The buffer holds no field tags, so each unpack method must read fields
 * in exactly the order its matching pack method wrote them.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.util.Log;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.AppManagerHelper;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.squadbuilder.ManagersDao;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.nio.ByteBuffer;

public class FirestoreSquadUtils {

    public static byte[] packSquad(SquadBuilder squadBuilder) {
        int formationLength = squadBuilder.getFormation().name.length();
        // The size is exact: a 5-char formation name gives 1 + 10 + 11 * 5 = 66 bytes, so any
        // extra put would overflow the buffer.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1 + 2 * formationLength + 5 * 11);
        String formationName = squadBuilder.getFormation().name;
        byteBuffer.put((byte) formationName.length());
        for (int i = 0; i < formationName.length(); i++) {
            byteBuffer.putChar(formationName.charAt(i));
        }

        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            int cardId = sbCard.getCardId();
            String position = sbCard.getPosition();
            byteBuffer.putInt(cardId);
            // A null position is written as -1, which putCardFromBuffer maps back to null;
            // otherwise the byte holds SquadBuilder's index for the position.
            byteBuffer.put((byte) (position != null ? SquadBuilder.getIndexOfPos(position) : -1));
        }

        return byteBuffer.array();
    }


    public static byte[] packSquadForDraft(SquadBuilder squadBuilder) {
        int formationLength = squadBuilder.getFormation().name.length();
        // Adds four bytes for the manager id and covers 23 slots instead of 11: a 5-char name
        // gives 1 + 10 + 4 + 115 = 130 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1 + 2 * formationLength + 4 + 5 * 23);
        String formationName = squadBuilder.getFormation().name;
        byteBuffer.put((byte) formationName.length());
        for (int i = 0; i < formationName.length(); i++) {
            byteBuffer.putChar(formationName.charAt(i));
        }

        // The manager id sits between the name and the cards, matching the read order in
        // unpackSquadForDraft.
        byteBuffer.putInt(squadBuilder.getManagerId());

        for (int i = 0; i < 23; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            int cardId = sbCard.getCardId();
            String position = sbCard.getPosition();
            byteBuffer.putInt(cardId);
            byteBuffer.put((byte) (position != null ? SquadBuilder.getIndexOfPos(position) : -1));
        }

        return byteBuffer.array();
    }



    public static SquadBuilder unpackSquadForDraft(AppManager appManager, byte[] byteArray) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(byteArray);
        SBFormation sbFormation = getSbFormationFromBuffer(appManager, byteBuffer);
        SquadBuilder squadBuilder = new SquadBuilder(sbFormation, true);
        squadBuilder.setForDraft(true);

        // Read right after the formation name, mirroring packSquadForDraft.
        int managerId = byteBuffer.getInt();
        squadBuilder.setManager(ManagersDao.findById(managerId));

        for (int i = 0; i < 23; i++) {
            putCardFromBuffer(byteBuffer, appManager, squadBuilder, i);
        }

        squadBuilder.setManager(ManagersDao.findById(managerId));

        return squadBuilder;
    }



    public static SquadBuilder unpackSquadBuilderForFriendlyMatch(AppManager appManager, byte[] byteArray) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(byteArray);
        SBFormation sbFormation = getSbFormationFromBuffer(appManager, byteBuffer);
        SquadBuilder squadBuilder = new SquadBuilder(sbFormation, false);


        for (int i = 0; i < 11; i++) {
            putCardFromBuffer(byteBuffer, appManager, squadBuilder, i);
        }

        return squadBuilder;
    }

    /**
     * Reads the signed length byte, then that many chars, and looks the resulting name up in the
     * formation DAO. This leaves the buffer positioned just past the name for the caller.
     */
    private static SBFormation getSbFormationFromBuffer(AppManager appManager, ByteBuffer byteBuffer) {
        int size = byteBuffer.get();
        char[] charFormationName = new char[size];
        for (int i = 0; i < size; i++) {
            charFormationName[i] = byteBuffer.getChar();
        }
        String formationName = String.valueOf(charFormationName);

        return appManager.getFormationDao().get(formationName);
    }

    /**
     * Consumes exactly five bytes per call (card id, then position byte) even when the card lookup
     * finds nothing, so the next slot stays aligned. An unknown id leaves slot i as the new squad
     * builder had it.
     */
    private static void putCardFromBuffer(ByteBuffer byteBuffer, AppManager appManager, SquadBuilder squadBuilder, int i) {
        int itemId = byteBuffer.getInt();
        Log.i("smok", "itemId: " + itemId);
        byte posIndex = byteBuffer.get();
        Card card = appManager.getCardDao().findById(itemId);
        String position = posIndex != -1 ? SquadBuilder.getPosByIndex(posIndex) : null;
        if (card != null) {
            squadBuilder.putCard(i, AppManagerHelper.cardToSBCard(card, 0, true, position));
        }
    }
}
