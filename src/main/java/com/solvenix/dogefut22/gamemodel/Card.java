/*
 * Models a player card whose six stats live in the vals map under the keys listed in attributes,
 * with typed getters and setters over that map. Tier checks split overall into bronze, silver and
 * gold bands. Several checks delegate to cardType, and drawable lookups fall back to gold or
 * silver images when cardType returns 0. getShortName derives an uppercased display surname from
 * the full name.
 */
package com.solvenix.dogefut22.gamemodel;

import com.solvenix.dogefut22.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Card {
    public int id;

    public String name;

    public boolean ancient;

    public int playerId;

    public int clubId;

    public int nationId;

    public int leagueId;

    public CardType cardType;

    public Club club;

    public League league;

    public Nation nation;

    public int overall;

    public int price;

    public String position;

    public String cleanName;

    public Map<String, Integer> vals;

    public boolean undroppable;

    public boolean usedInSBC;

    /**
     * Fixed-size list of the vals keys used by the stat getters and setters.
     */
    public static final List<String> attributes = Arrays.asList("pace","dribbling","shooting","defending","passing","physical" );

    public boolean isGoalkeeper() {
        return "GK".equals(position);
    }

    /**
     * Builds the flag resource name from the nation id, e.g. nationId 27 gives "f_27".
     */
    public String getFlagFileName() {
        return "f_" + nationId;
    }

    public boolean inActionPhotoOnServer = false;

    /**
     * Keeps the uppercased word after the last space, or the whole name if it has no space; the
     * table below keeps multi-word surnames for listed full names.
     */
    public String getShortName(boolean complex) {
        String name2 = this.name.toUpperCase();
        int index = name2.lastIndexOf(" ");
        String shortName;
        if (index != -1) {
            shortName = name2.substring(index + 1);
        } else {
            shortName = name2;
        }
        if("MATTIA DE SCIGLIO".equals(name2)) {
            shortName = "DE SCIGLIO";
        } else if("MARCO VAN GINKEL".equals(name2)) {
            shortName = "VAN GINKEL";
        } else if("ABEDI PELÉ".equals(name2)) {
            shortName = "ABEDI PELÉ";
        } else if("ROBIN LE NORMAND".equals(name2)) {
            shortName = "LE NORMAND";
        } else if("GIOVANNI DI LORENZO".equals(name2)) {
            shortName = "DI LORENZO";
        } else if("KEVIN DE BRUYNE".equals(name2)) {
            shortName = "DE BRUYNE";
        } else if("GIOVANI LO CELSO".equals(name2)) {
            shortName = "LO CELSO";
        } else if("ÁNGEL DI MARÍA".equals(name2)) {
            shortName = "DI MARÍA";
        } else if("WISSAM BEN YEDDER".equals(name2)) {
            shortName = "BEN YEDDER";
        } else if("ANTONIO DI NATALE".equals(name2)) {
            shortName = "DI NATALE";
        } else if("LUUK DE JONG".equals(name2)) {
            shortName = "DE JONG";
        } else if("EMILE SMITH ROWE".equals(name2)) {
            shortName = "SMITH ROWE";
        } else if("STEPHAN EL SHAARAWY".equals(name2)) {
            shortName = "EL SHAARAWY";
        } else if("DE PAUL".equals(name2)) {
            shortName = "DE PAUL";
        } else if("MARTEN DE ROON".equals(name2)) {
            shortName = "DE ROON";
        } else if("DE VRIJ".equals(name2)) {
            shortName = "DE VRIJ";
        } else if("MATTHIJS DE LIGT".equals(name2)) {
            shortName = "DE LIGT";
        } else if("DONNY VAN DE BEEK".equals(name2)) {
            shortName = "VAN DE BEEK";
        } else if("ROBIN VAN PERSIE".equals(name2)) {
            shortName = "VAN PERSIE";
        } else if("FRENKIE DE JONG".equals(name2)) {
            shortName = "DE JONG";
        } else if("EDWIN VAN DER SAR".equals(name2)) {
            shortName = "VAN DER SAR";
        } else if("RUUD VAN NISTELROOY".equals(name2)) {
            shortName = "VAN NISTELROOY";
        } else if("MARCO VAN BASTEN".equals(name2)) {
            shortName = "VAN BASTEN";
        } else if("DE GEA".equals(name2)) {
            shortName = "DE GEA";
        } else if("ALESSANDRO DEL PIERO".equals(name2)) {
            shortName = "DEL PIERO";
        } else if("VIRGIL VAN DIJK".equals(name2)) {
            shortName = "VAN DIJK";
        } else if("MARC-ANDRÉ TER STEGEN".equals(name2)) {
            shortName = "TER STEGEN";
        } else if("VINÍCIUS JR.".equals(name2)) {
            shortName = "VINÍCIUS JR.";
        }
        return shortName;
    }

    public boolean isInform() {
        return cardType.isInform();
    }

    /**
     * Bronze is below 65, silver is 65 to 74 and gold is 75 and up, so every overall falls in
     * exactly one band.
     */
    public boolean isSilverOvr() {
        return overall >= 65 && overall < 75;
    }

    public boolean isBronzeOvr() {
        return overall < 65;
    }

    public boolean isGoldOvr() {
        return overall >= 75;
    }

    public boolean isRegular() {
        return cardType.isRegular();
    }

    @Override
    public String toString() {
        // Needs a non-null club, since it reads club.shortName.
        return "" + name + "[" + overall +"] " + cardType + " - " + position + " " + club.shortName + "";
    }

    /**
     * Unboxes the map value, so a missing key makes get return null and throws
     * NullPointerException; the other stat getters behave the same.
     */
    public int getPac() {
        return vals.get("pace");
    }

    public int getDri() {
        return vals.get("dribbling");
    }

    public int getSho() {
        return vals.get("shooting");
    }

    public int getDef() {
        return vals.get("defending");
    }

    public int getPas() {
        return vals.get("passing");
    }

    public int getPhy() {
        return vals.get("physical");
    }

    public int getPrice() {
        return price;
    }

    /**
     * Writes into vals, so it needs a non-null map.
     */
    public void setPac(int pac) {
        vals.put("pace", pac);
    }

    public void setDri(int dri) {
        vals.put("dribbling", dri);
    }

    public void setSho(int sho) {
        vals.put("shooting", sho);
    }

    public void setPas(int pas) {
        vals.put("passing", pas);
    }

    public void setDef(int def) {
        vals.put("defending", def);
    }

    public void setPhy(int phy) {
        vals.put("physical", phy);
    }

    public boolean isTradable() {
        return cardType.isTradable();
    }

    public boolean isDynamic() {
        return cardType.isDynamic();
    }

    /**
     * Excludes dynamic cards and seven specific card types; every other card qualifies.
     */
    public boolean isForDraftMaster() {
        return !isDynamic() && cardType != CardType.PLAYER_MOMENT && cardType != CardType.SEASON_REWARD
                && cardType != CardType.LEAGUE_OBJECTIVE
                && cardType != CardType.HERO_CLUB && cardType != CardType.CAPTAINS_HERO && cardType != CardType.SHAPES_HERO
                && cardType != CardType.CAPTAINS;
    }

    public boolean isStdGold() {
        return cardType == CardType.RARE_GOLD || cardType == CardType.NONRARE_GOLD;
    }

    public boolean isStdSilver() {
        return cardType == CardType.NONRARE_SILVER || cardType == CardType.RARE_SILVER;
    }

    public boolean isStdBronze() {
        return cardType == CardType.NONRARE_BRONZE || cardType == CardType.RARE_BRONZE;
    }

    /**
     * A grain id of 0 from cardType means none is set, so gold overalls use one drawable and all
     * others, bronze included, use the silver one.
     */
    public int getGrainId() {
        int grainId = cardType.getGrainId();
        if(grainId == 0) {
            if (isGoldOvr()) {
                return R.drawable.ziarenko;
            } else {
                return R.drawable.spark_silver;
            }
        }
        return grainId;
    }

    /**
     * Same fallback as getGrainId, using the spark drawables.
     */
    public int getSparkId() {
        int sparkId = cardType.getSparkId();
        if(sparkId == 0) {
            if (isGoldOvr()) {
                return R.drawable.kulka;
            } else {
                return R.drawable.kulka_silver;
            }
        }
        return sparkId;
    }
}
