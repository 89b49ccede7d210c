/*
 * Keeps the app's persistent player state in one private SharedPreferences store, loading most
 * values into fields once and writing each change straight back. readState must run before any
 * cached getter, because it fills the fields and creates the user id that the encoded counters
 * (hints and the three best scores) are built with. Setters update the field and commit the key at
 * once. A few values are read from storage on every call instead of being cached: SBC flags,
 * squads by id, formation, first start, calendar date and last day. reset wipes the store and
 * reloads the defaults.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvenix.dogefut22.utils.AntiHackLong;
import com.google.android.gms.games.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class StateService {

    /**
     * All keys live in this one preferences file. Per-item keys are built by appending to the
     * squad, pack and SBC prefixes below.
     */
    private static final String PREF_NAME = "state";
    private static final String PREF_LANGUAGE = "language";
    private static final String PREF_USER_ID = "userId";
    private static final String PREF_HINTS = "hhhh";

    private static final String PREF_MEMORY = "memory";
    private static final String PREF_PACKS = "bestpack";
    private static final String PREF_USED_CODES = "used_";

    private static final String PREF_INVITATION_CODE = "invitationCode";
    private static final String PREF_BADGE = "badge";
    private static final String PREF_KIT = "kit";
    private static final String PREF_BONUS = "bonus";
    private static final String PREF_SQUAD = "squad";
    private static final String PREF_SQUAD_FORMATION = "formation";
    private static final String PREF_ROOM = "room";
    private static final String PREF_RATED = "rated";
    private static final String PREF_FIRST_START = "firstStart";

    private static final String PREF_LAST_CALENDAR = "lcl";
    private static final String PREF_SOUND_ON = "soundOn";
    private static final String PREF_YOU_TUBE_CLICKED = "you_tube_clicked";
    private static final String PREF_FACEBOOK_CLICKED = "facebook_clicked";
    private static final String PREF_PROMO_SHOWN = "promo3";

    private static final String PREF_LAST_POINTS_FRIENDLY = "lpfriendly";
    private static final String PREF_LAST_POINTS_FUT_CHAMP = "lpchamp";

    private static final String PREF_DUEL_HIGH_SCORE = "dhs";
    private static final String PREF_2048_HIGH_SCORE = "twotousandfortyeight";

    private static final String PREF_COUNTER_PACK = "openedPackCount";
    private static final String PREF_LAST_UPDATE_TIME = "lastUpdateTime";
    private static final String PREF_FINISHED_SBC = "sbc_";

    private static final String PREF_LAST_DATE = "bonus_last_date";
    /**
     * Used only to open the preferences file, so every read and write goes through the same store.
     */
    private final Context context;

    private int badge;
    private int kit;
    private int packsToBonus;
    /**
     * Set only by setPlayer and never persisted, so on each new instance these stay null until a
     * Player is supplied.
     */
    private String displayPlayerName;
    private String playerId;
    private int room;
    private String language;
    private String invitationCode;
    private boolean rated;
    private boolean promoShown;
    private int lastPointsFriendly;
    private int lastPointsFutChamp;
    /**
     * Each of these is an AntiHackLong built with userId and stored as the string from
     * getEncryptedValue, not as a plain number.
     */
    private AntiHackLong bestScoreMemory;
    private AntiHackLong bestScoreDuel;
    private AntiHackLong bestScore2048;
    private AntiHackLong hints;

    private boolean soundOn;
    private String userId;
    private boolean youtubeClicked;
    private boolean facebookClicked;
    private int openedPackCount;
    private long lastUpdateTime;

    /**
     * Stays empty when no pack was ever saved; otherwise it holds the nine values written by
     * setBestPack.
     */
    private List<Integer> bestPack = new ArrayList<>();

    /**
     * Cache of the squad for the empty id, with eleven entries, each 0 when its key is missing.
     */
    private List<Integer> mySquad = new ArrayList<>();

    public StateService(Context context) {
        this.context = context;
    }

    /**
     * Must run once before the getters are used. Until then the AntiHackLong fields are null, so
     * getHints or the best-score getters throw.
     */
    public void readState() {
        readInitValues();
    }

    private void readInitValues() {
        SharedPreferences pref = getSharedPreferences();

        language = pref.getString(PREF_LANGUAGE, null);

        // userId is created and committed on first run, before the hint and score counters below,
        // because readAntiHackLong builds each counter with the current userId.
        userId = pref.getString(PREF_USER_ID, null);
        if(userId == null) {
            userId = UUID.randomUUID().toString();
            saveStringParameter(PREF_USER_ID, userId);
        }

        // When no hint key is stored, the count starts at 20.
        hints = readAntiHackLong(pref, PREF_HINTS, 20);
        invitationCode = pref.getString(PREF_INVITATION_CODE, null);
        badge = pref.getInt(PREF_BADGE, 0);
        kit = pref.getInt(PREF_KIT, 0);
        packsToBonus = pref.getInt(PREF_BONUS, 151);

        lastPointsFriendly = pref.getInt(PREF_LAST_POINTS_FRIENDLY, 0);
        lastPointsFutChamp = pref.getInt(PREF_LAST_POINTS_FUT_CHAMP, 0);

        bestScoreMemory = readAntiHackLong(pref, PREF_MEMORY, 0);
        bestScoreDuel = readAntiHackLong(pref, PREF_DUEL_HIGH_SCORE, 0);
        bestScore2048 = readAntiHackLong(pref, PREF_2048_HIGH_SCORE, 0);

        room = pref.getInt(PREF_ROOM, 0);
        rated = pref.getBoolean(PREF_RATED, false);
        promoShown = pref.getBoolean(PREF_PROMO_SHOWN, false);
        youtubeClicked = pref.getBoolean(PREF_YOU_TUBE_CLICKED, false);
        facebookClicked = pref.getBoolean(PREF_FACEBOOK_CLICKED, false);

        soundOn = pref.getBoolean(PREF_SOUND_ON, true);

        bestPack = new ArrayList<>();

        // The nine pack keys are read only when the first one exists, so a fresh install gets an
        // empty list rather than nine zeros.
        if (pref.contains(getPackPlayerCode(0))) {
            for (int i = 0; i < 9; i++) {
                int limit = pref.getInt(getPackPlayerCode(i), 0);
                bestPack.add(limit);
            }
        }
        // An empty id selects the keys "squad_0" to "squad_10", the same keys that setMySquad("",
        // ...) writes.
        mySquad = readMySquad("", pref);

        openedPackCount = pref.getInt(PREF_COUNTER_PACK, 0);
        lastUpdateTime = pref.getLong(PREF_LAST_UPDATE_TIME, 0);
    }

    private List<Integer> readMySquad(String id, SharedPreferences pref) {
        List<Integer> mySquad = new ArrayList<>();
        // Always returns eleven entries; positions never saved read as 0.
        for (int i = 0; i < 11; i++) {
            mySquad.add(pref.getInt(getSquadPlayerCode(id, i), 0));
        }
        return mySquad;
    }

    /**
     * Reads 23 positions with the same key pattern, so for a given id its first eleven entries are
     * the keys readMySquad uses.
     */
    private List<Integer> readMySquadSeasons(String id, SharedPreferences pref) {
        List<Integer> mySquad = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            mySquad.add(pref.getInt(getSquadPlayerCode(id, i), 0));
        }
        return mySquad;
    }

    /**
     * A finished SBC is marked only by the presence of its key, so removing the key makes
     * isSBCFinished false again.
     */
    public void unfinishSBC(String sbcResultUid) {
        removeKey(PREF_FINISHED_SBC + sbcResultUid);
    }

    public void finishSBC(String sbcResultUid) {
        saveIntParameter(PREF_FINISHED_SBC + sbcResultUid, 1);
    }

    /**
     * Checks only whether the key is present, not the stored value of 1.
     */
    public boolean isSBCFinished(String sbcResultUid) {
        return getSharedPreferences().contains(PREF_FINISHED_SBC + sbcResultUid);
    }

    /**
     * The key is the id, an underscore and "formation"; for example, id "a" gives "a_formation".
     * It is not cached and reads null until set.
     */
    public void setSquadFormation(String id, String formation) {
        saveStringParameter(id + "_" + PREF_SQUAD_FORMATION, formation);
    }

    public String getSquadFormation(String id) {
        return getSharedPreferences().getString(id + "_" + PREF_SQUAD_FORMATION, null);
    }

    public List<Integer> getMySquadWithBench(String id) {
        return readMySquadSeasons(id, getSharedPreferences());
    }

    /**
     * The empty id returns the cached list itself, so a caller's changes alter that cache without
     * being saved. Any other id is read fresh from storage.
     */
    public List<Integer> getMySquad(String id) {
        if("".equals(id)) {
            return mySquad;
        }
        return readMySquad(id, getSharedPreferences());
    }

    /**
     * If the key exists, its stored string is passed to setValue; otherwise the numeric default
     * is. The object is built with the current userId, so this must run after userId is set.
     */
    public AntiHackLong readAntiHackLong(SharedPreferences pref, String key, long defaultValue) {
        AntiHackLong antiHackLong = new AntiHackLong(userId);
        if (pref.contains(key)) {
            antiHackLong.setValue(pref.getString(key, ""));
        } else {
            antiHackLong.setValue(defaultValue);
        }
        return antiHackLong;
    }

    /**
     * Null until setLastDay stores a string; read from storage each call.
     */
    public String getLastDay() {
        return getSharedPreferences().getString(PREF_LAST_DATE, null);
    }

    public void setLastDay(String dateString) {
        saveStringParameter(PREF_LAST_DATE, dateString);
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public int getRank() {
        return 0;
    }

    public void increaseRank() {
    }

    public void setLanguage(String language) {
        this.language = language;
        saveStringParameter(PREF_LANGUAGE, language);
    }

    /**
     * Each save helper opens an editor for one key and uses commit, which writes synchronously;
     * its boolean result is not checked.
     */
    private void saveIntParameter(String parameterName, int parameterValue) {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(parameterName, parameterValue);
        edit.commit();
    }

    private void removeParameter(String parameterName) {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor edit = pref.edit();
        edit.remove(parameterName);
        edit.commit();
    }

    private void saveLongParameter(String parameterName, long parameterValue) {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(parameterName, parameterValue);
        edit.commit();
    }

    private void saveSetParameter(String parameterName, Set<String> parameterValue) {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor edit = pref.edit();
        edit.putStringSet(parameterName, parameterValue);
        edit.commit();
    }

    private void removeKey(String parameterName) {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor edit = pref.edit();
        edit.remove(parameterName);
        edit.commit();
    }

    private void saveStringParameter(String parameterName, String parameterValue) {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(parameterName, parameterValue);
        edit.commit();
    }

    private void saveBooleanParameter(String parameterName, boolean parameterValue) {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(parameterName, parameterValue);
        edit.commit();
    }

    public String getLanguage() {
        return language;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
        saveIntParameter(PREF_ROOM, room);
    }

    public boolean wasRated() {
        return rated;
    }

    public void setWasRated() {
        rated = true;
        saveBooleanParameter(PREF_RATED, true);
    }

    public boolean wasFacebookClicked() {
        return facebookClicked;
    }

    public void setFacebookClicked() {
        facebookClicked = true;
        saveBooleanParameter(PREF_FACEBOOK_CLICKED, true);
    }

    public boolean wasYoutubeClicked() {
        return youtubeClicked;
    }

    public void setYoutubeClicked() {
        youtubeClicked = true;
        saveBooleanParameter(PREF_YOU_TUBE_CLICKED, true);
    }

    public int getBadge() {
        return badge;
    }

    public int getKit() {
        return kit;
    }

    public int getPacksToBonus() {
        return packsToBonus;
    }

    public void setBadge(int badge) {
        this.badge = badge;
        saveIntParameter(PREF_BADGE, badge);
    }

    public void setKit(int kit) {
        this.kit = kit;
        saveIntParameter(PREF_KIT, kit);
    }

    public void setPacksToBonus(int packsToBonus) {
        this.packsToBonus = packsToBonus;
        saveIntParameter(PREF_BONUS, packsToBonus);
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
        saveBooleanParameter(PREF_SOUND_ON, soundOn);
    }

    /**
     * Copies the display name and player id from the Player; nothing is written to storage.
     */
    public void setPlayer(Player player) {
        this.displayPlayerName = player.getDisplayName();
        this.playerId = player.getPlayerId();
    }

    public String getDisplayPlayerName() {
        return displayPlayerName;
    }

    public String getPlayerId() {
        return playerId;
    }

    /**
     * Writes positions 0 to 8 in one commit, so a list shorter than nine throws
     * IndexOutOfBoundsException. The field keeps a copy of the whole list.
     */
    public void setBestPack(List<Integer> bestPack) {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor edit = pref.edit();

        this.bestPack = new ArrayList<>(bestPack);
        for (int i = 0; i < 9; i++) {
            edit.putInt(getPackPlayerCode(i), bestPack.get(i));
        }
        edit.commit();
    }

    /**
     * Only the empty id updates the cache; other ids go to storage only. All eleven positions are
     * committed together, so the list needs at least eleven entries.
     */
    public void setMySquad(String id, List<Integer> mySquad) {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor edit = pref.edit();

        if("".equals(id)) {
            this.mySquad = new ArrayList<>(mySquad);
        }

        for (int i = 0; i < 11; i++) {
            edit.putInt(getSquadPlayerCode(id, i), mySquad.get(i));
        }
        edit.commit();
    }

    /**
     * Writes 23 positions, so for the same id it also overwrites the eleven keys that setMySquad
     * uses.
     */
    public void setMySquadWithBench(String id, List<Integer> mySquad) {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor edit = pref.edit();

        if("".equals(id)) {
            this.mySquad = new ArrayList<>(mySquad);
        }

        for (int i = 0; i < 23; i++) {
            edit.putInt(getSquadPlayerCode(id, i), mySquad.get(i));
        }
        edit.commit();
    }

    /**
     * Updates and commits one position. For the empty id, the cached list must already hold that
     * position, or set throws.
     */
    public void setMySquadCard(String id, int position, int uid) {
        if("".equals(id)) {
            this.mySquad.set(position, uid);
        }
        saveIntParameter(getSquadPlayerCode(id, position), uid);
    }

    public List<Integer> getBestPack() {
        return bestPack;
    }

    public void increaseOpenedPackCount() {
        ++openedPackCount;
        saveIntParameter(PREF_COUNTER_PACK, openedPackCount);
    }

    public int getOpenedPackCount() {
        return openedPackCount;
    }

    private String getPackPlayerCode(int position) {
        return PREF_PACKS + "_" + position;
    }

    /**
     * For example, id "" with position 3 gives "squad_3", and id "x" with position 3 gives
     * "squadx_3".
     */
    private String getSquadPlayerCode(String id, int position) {
        return PREF_SQUAD + id + "_" + position;
    }

    /**
     * A code is generated only while none is loaded, and it is committed at once, so later calls
     * return the same code and ignore random.
     */
    public String getInvitationCode(Random random) {
        if (invitationCode == null) {
            invitationCode = InvitationCodeUtils.generateCode(random);
            saveStringParameter(PREF_INVITATION_CODE, invitationCode);
        }
        return invitationCode;
    }

    /**
     * clear removes every key in the store. readInitValues then generates a new userId, starts
     * hints at 20 again and leaves invitationCode null until it is next requested.
     */
    public void reset() {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor edit = pref.edit();
        edit.clear();
        edit.commit();

        readInitValues();
    }


    /**
     * The decoded value is cast to int and negatives are reported as 0. The 2048 and duel getters
     * follow the same rule.
     */
    public int getBestScoreMemory() {
        int bestValue = (int) bestScoreMemory.getTrueValue();
        if (bestValue < 0) {
            return 0;
        }
        return bestValue;
    }

    /**
     * The new value is saved in its encoded string form with no comparison against the previous
     * best; the other two setters work the same way.
     */
    public void setBestScoreMemory(long bestScore) {
        bestScoreMemory.setValue(bestScore);
        saveStringParameter(PREF_MEMORY, bestScoreMemory.getEncryptedValue());
    }

    public int getBestScore2048() {
        int bestValue = (int) bestScore2048.getTrueValue();
        if (bestValue < 0) {
            return 0;
        }
        return bestValue;
    }

    public void setBestScore2048(long bestScore) {
        bestScore2048.setValue(bestScore);
        saveStringParameter(PREF_2048_HIGH_SCORE, bestScore2048.getEncryptedValue());
    }

    public int getBestScoreDuel() {
        int bestValue = (int) bestScoreDuel.getTrueValue();
        if (bestValue < 0) {
            return 0;
        }
        return bestValue;
    }

    public void setBestScoreDuel(long bestScore) {
        bestScoreDuel.setValue(bestScore);
        saveStringParameter(PREF_DUEL_HIGH_SCORE, bestScoreDuel.getEncryptedValue());
    }

    /**
     * Read from storage on each call. It is true until setFirstStartFalse commits false, and true
     * again after reset.
     */
    public boolean isFirstStart() {
        return getSharedPreferences().getBoolean(PREF_FIRST_START, true);
    }

    public void setFirstStartFalse() {
        saveBooleanParameter(PREF_FIRST_START, false);
    }

    public int getLastPointsFriendly() {
        return lastPointsFriendly;
    }

    public int getLastPointsFutChamp() {
        return lastPointsFutChamp;
    }

    public void setLastPointsFriendly(int lastPointsFriendly) {
        this.lastPointsFriendly = lastPointsFriendly;
        saveIntParameter(PREF_LAST_POINTS_FRIENDLY, lastPointsFriendly);
    }

    public void setLastPointsFutChamp(int lastPointsFutChamp) {
        this.lastPointsFutChamp = lastPointsFutChamp;
        saveIntParameter(PREF_LAST_POINTS_FUT_CHAMP, lastPointsFutChamp);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        saveLongParameter(PREF_LAST_UPDATE_TIME, lastUpdateTime);
    }

    /**
     * Any decoded value outside 0 to 1000 is reported as 10 instead of the stored number.
     */
    public int getHints() {
        int timeHintsCount = (int) hints.getTrueValue();
        if (timeHintsCount < 0 || timeHintsCount > 1000) {
            return 10;
        }
        return timeHintsCount;
    }

    /**
     * Subtracts from the checked count; for example, 20 hints and a delta of 3 store 17, and a
     * negative delta adds hints. A result below 0 is stored, but getHints then reports it as 10.
     */
    public void useHints(int hintsDelta) {
        int timeHintsCount = getHints() - hintsDelta;
        hints.setValue(timeHintsCount);
        saveStringParameter(PREF_HINTS, hints.getEncryptedValue());
    }

    /**
     * Returns 0 when never set; read directly from storage, not cached.
     */
    public long getCalendarDate() {
        return getSharedPreferences().getLong(PREF_LAST_CALENDAR, 0);
    }

    public void setCalendarDate(long calendarTime) {
        saveLongParameter(PREF_LAST_CALENDAR, calendarTime);
    }



}
