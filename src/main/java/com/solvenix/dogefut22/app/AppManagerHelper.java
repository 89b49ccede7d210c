/*
 * Static helpers that turn raw game data into model objects and model cards into squad-builder
 * cards. The comma-separated card readers build one Card per line, resolve its nation, club and
 * league through the supplied DAOs and price it through PriceDao. readCards throws on any id its
 * DAOs cannot resolve, while readCardsTest only prints problems. The JSON parsers build
 * formations, clubs, leagues, nations and the price map, and wrap every parse error in an
 * unchecked exception. The cardTo methods copy a Card's identity, ratings and club and league
 * codes into an SBCardImpl, and differ only in the stats index, position and card type they pass.
 */
package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.gamemodel.PlayerStat;
import com.solvenix.dogefut22.gamemodel.PriceDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBCardImpl;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.gamemodel.SBPosition;
import com.solvenix.dogefut22.utils.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppManagerHelper {

    /**
     * Encodes the string as UTF-8 bytes and hands them to the stream overload, so the text must
     * use the same row layout that overload reads.
     */
    public static List<Card> readCards(String s, ClubDao clubDao, NationDao nationDao, LeagueDao leagueDao, PriceDao priceDao, boolean checkSum) throws IOException {
        InputStream inputSteam = new ByteArrayInputStream(s.getBytes("UTF-8"));
        return readCards(inputSteam, clubDao, nationDao, leagueDao, priceDao, checkSum);
    }

    /**
     * Reads one card per line with fields split on commas: 0 id, 1 reversed name, 2 position, 3
     * overall, 4 to 9 the six face stats, 10 type code, 11 player id, 12 nation id, 13 club id (or
     * league id for hero types) and an optional column 14. An empty type field is kept by split
     * because later fields follow it. A row with fewer than 14 fields or a non-numeric number
     * throws, and no list is returned for the rows read before it. When checkSum is true, the
     * hashes of all lines must add up to a fixed constant, or the whole read fails.
     */
    public static List<Card> readCards(InputStream inputSteam, ClubDao clubDao, NationDao nationDao, LeagueDao leagueDao, PriceDao priceDao, boolean checkSum) throws IOException {
        List<Card> resp = new ArrayList<Card>();
        BufferedReader br = new BufferedReader(new InputStreamReader(inputSteam));
        String strLine;
        // Summed with int arithmetic, so it wraps on overflow, and the check compares the wrapped
        // value.
        int sum = 0;
        while ((strLine = br.readLine()) != null) {
            String[] split = strLine.split(",");
            Card card = new Card();
            card.id = Integer.valueOf(split[0]);
            // names are stored reversed
            card.name = new StringBuilder(split[1]).reverse().toString();
            card.position = split[2];
            card.overall = Integer.valueOf(split[3]);
            card.vals = new HashMap<String, Integer>();
            // Stats are stored in the order attribute 0, 2, 4, 1, 3, 5, so column 5 fills
            // attribute 2 and column 7 fills attribute 1; the attribute names come from
            // Card.attributes.
            card.vals.put(Card.attributes.get(0), Integer.valueOf(split[4]));
            card.vals.put(Card.attributes.get(2), Integer.valueOf(split[5]));
            card.vals.put(Card.attributes.get(4), Integer.valueOf(split[6]));
            card.vals.put(Card.attributes.get(1), Integer.valueOf(split[7]));
            card.vals.put(Card.attributes.get(3), Integer.valueOf(split[8]));
            card.vals.put(Card.attributes.get(5), Integer.valueOf(split[9]));
            String type = split[10];
            // An empty type, IF and NR pick bronze below 65, silver from 65 to 74 and gold from 75
            // up; for example, an NR card rated 70 becomes NONRARE_SILVER. SEASON_REWARD_1 maps to
            // SEASON_REWARD, and any other code must be the exact name of a CardType constant.
            switch (type) {
                case "":
                    if (card.overall < 65) {
                        card.cardType = CardType.RARE_BRONZE;
                    } else if (card.overall < 75) {
                        card.cardType = CardType.RARE_SILVER;
                    } else {
                        card.cardType = CardType.RARE_GOLD;
                    }
                    break;
                case "IF":
                    if (card.overall < 65) {
                        card.cardType = CardType.TOTW_BRONZE;
                    } else if (card.overall < 75) {
                        card.cardType = CardType.TOTW_SILVER;
                    } else {
                        card.cardType = CardType.TOTW_GOLD;
                    }
                    break;
                case "NR":
                    if (card.overall < 65) {
                        card.cardType = CardType.NONRARE_BRONZE;
                    } else if (card.overall < 75) {
                        card.cardType = CardType.NONRARE_SILVER;
                    } else {
                        card.cardType = CardType.NONRARE_GOLD;
                    }
                    break;
                case "SEASON_REWARD_1":
                    card.cardType = CardType.SEASON_REWARD;
                    break;
                default:
                    // valueOf throws for an unknown name, and the rethrown message keeps the raw
                    // code so the bad row can be found.
                    try {
                        card.cardType = CardType.valueOf(type);
                    } catch (Exception e) {
                        throw new RuntimeException("Wrong card type: " + type);
                    }
            }
            card.playerId = Integer.valueOf(split[11]);
            card.nationId = Integer.valueOf(split[12]);
            // The nation is resolved first, so a row with an unknown nation fails before its club
            // is looked up.
            card.nation = nationDao.findById(card.nationId);
            if (card.nation == null) {
                throw new RuntimeException("Unknown nation: [" + card.nationId + "]");
            }
            // hero cards use a fixed club and store the league id in the club column
            if (type.equals("HERO_CLUB") || type.equals("CAPTAINS_HERO") || type.equals("SHAPES_HERO")
                    || type.equals("CUSTOM_HERO_1") || type.equals("CUSTOM_HERO_2")
                    || type.equals("CUSTOM_HERO_3") || type.equals("CUSTOM_HERO_4")
                    || type.equals("CUSTOM_HERO_5")) {
                // Every hero card shares club 10000, so the club DAO must know that id or each
                // hero row fails.
                card.clubId = 10000;
                card.club = clubDao.findById(card.clubId);
                if (card.club == null) {
                    throw new RuntimeException("Unknown club: [" + card.clubId + "]");
                }
                // Column 13 is read as the league id here, so a hero's league comes from its row
                // and not from the shared club.
                card.leagueId = Integer.valueOf(split[13]);
            } else {
                card.clubId = Integer.valueOf(split[13]);
                card.club = clubDao.findById(card.clubId);
                if (card.club == null) {
                    throw new RuntimeException("Unknown club: [" + card.clubId + "]");
                }
                // Regular cards take their league from the club found above.
                card.leagueId = card.club.leagueId;
            }
            card.league = leagueDao.findById(card.leagueId);
            if (card.league == null) {
                throw new RuntimeException("Unknown league: [" + card.leagueId + "]");
            }

            // Pricing comes only after type, stats, nation, club and league are all set, and the
            // card is added to the result only if every lookup before it succeeded.
            card.price = priceDao.getCardPrice(card);
            resp.add(card);

            // Column 14 is optional; only the value P sets the in-action photo flag, and any other
            // value leaves it as it was.
            if (split.length > 14) {
                if ("P".equals(split[14])) {
                    card.inActionPhotoOnServer = true;
                }
            }

            // The raw line is hashed as read, so any change to a row's text, including its
            // reversed name, changes the sum.
            sum += StringUtils.deterministicHashCode(strLine);
        }

        // The check runs only after the loop, so a wrong sum fails after every row has been parsed
        // and priced.
        if (checkSum && sum != 170675993) {
            throw new RuntimeException("Hack players " + sum);
        }
        br.close();
        return resp;
    }

    /**
     * Reads the same row layout, but keeps names as written and needs a column 14 whose integer is
     * looked up in leagueChangesFrom22. Each card's league is compared with the mapped value, and
     * mismatches are printed instead of thrown. There is no checksum and no hero-club rule, and
     * the in-action photo flag is never set.
     */
    public static List<Card> readCardsTest(InputStream inputSteam, ClubDao clubDao, NationDao nationDao, LeagueDao leagueDao, PriceDao priceDao,
                                           Map<Integer, Integer> leagueChangesFrom22) throws IOException {
        List<Card> resp = new ArrayList<Card>();
        BufferedReader br = new BufferedReader(new InputStreamReader(inputSteam));
        String strLine;
        while ((strLine = br.readLine()) != null) {
            String[] split = strLine.split(",");
            Card card = new Card();
            card.id = Integer.valueOf(split[0]);
            card.name = split[1];
            card.position = split[2];
            card.overall = Integer.valueOf(split[3]);
            card.vals = new HashMap<String, Integer>();
            card.vals.put(Card.attributes.get(0), Integer.valueOf(split[4]));
            card.vals.put(Card.attributes.get(2), Integer.valueOf(split[5]));
            card.vals.put(Card.attributes.get(4), Integer.valueOf(split[6]));
            card.vals.put(Card.attributes.get(1), Integer.valueOf(split[7]));
            card.vals.put(Card.attributes.get(3), Integer.valueOf(split[8]));
            card.vals.put(Card.attributes.get(5), Integer.valueOf(split[9]));

            String type = split[10];
            switch (type) {
                case "":
                    if (card.overall < 65) {
                        card.cardType = CardType.RARE_BRONZE;
                    } else if (card.overall < 75) {
                        card.cardType = CardType.RARE_SILVER;
                    } else {
                        card.cardType = CardType.RARE_GOLD;
                    }
                    break;
                case "IF":
                    if (card.overall < 65) {
                        card.cardType = CardType.TOTW_SILVER;
                    } else if (card.overall < 75) {
                        card.cardType = CardType.TOTW_SILVER;
                    } else {
                        card.cardType = CardType.TOTW_GOLD;
                    }
                    break;
                case "NR":
                    if (card.overall < 65) {
                        card.cardType = CardType.NONRARE_BRONZE;
                    } else if (card.overall < 75) {
                        card.cardType = CardType.NONRARE_SILVER;
                    } else {
                        card.cardType = CardType.NONRARE_GOLD;
                    }
                    break;
                default:
                    try {
                        card.cardType = CardType.valueOf(type);
                    } catch (Exception e) {
                        throw new RuntimeException("Wrong card type: " + type);
                    }
            }
            card.playerId = Integer.valueOf(split[11]);
            card.nationId = Integer.valueOf(split[12]);
            // Here column 13 is always read as a club id, whatever the card type.
            card.clubId = Integer.valueOf(split[13]);
            card.club = clubDao.findById(card.clubId);
            if (card.club == null) {
                System.out.println("Unknown club: [" + card.clubId + "]");
            }

            card.leagueId = card.club.leagueId;
            card.nation = nationDao.findById(card.nationId);
            card.league = leagueDao.findById(card.leagueId);
            // A key missing from leagueChangesFrom22 is only printed, together with the card name.
            int leagueChanges22 = Integer.valueOf(split[14]);
            if (!leagueChangesFrom22.containsKey(leagueChanges22)) {
                System.out.println("League map not found: " + leagueChanges22);
                System.out.println(card.name);
            }
            // Cards of clubs 217 and 452 skip the league comparison.
            if (!Arrays.asList(217, 452).contains(card.clubId)) {
                if (card.leagueId != leagueChangesFrom22.get(leagueChanges22)) {
                    System.out.println("League niezgodna: " + card.leagueId + "!= " + leagueChangesFrom22.get(leagueChanges22));
                    System.out.println(card.name);
                    System.out.println(card.club.id + " : " + card.club.shortName);
                }
            }
            card.price = priceDao.getCardPrice(card);
            resp.add(card);
        }
        br.close();
        return resp;
    }

    /**
     * Expects a JSON array of formations, each with a name, a positions array of names and a links
     * object keyed "1" to "11" whose arrays hold integers. Exactly 11 SBPositions are built per
     * formation and numbered from 1, so position j reads key j+1. Fewer than 11 names or a missing
     * key throws. Extra names stay in positionsNames but get no SBPosition. Formations are keyed
     * by name, so a repeated name keeps the last one.
     */
    public static Map<String, SBFormation> parseFormationsJsonData (String jsonData){
        Map<String, SBFormation> resp = new HashMap<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonFormation = jsonArray.getJSONObject(i);

                SBFormation formation = new SBFormation();
                formation.name = jsonFormation.getString("name");
                List<String> positionsNames = new ArrayList<>();
                JSONArray jsonPositions = jsonFormation.getJSONArray("positions");
                for (int j = 0; j< jsonPositions.length(); j++){
                    String position = jsonPositions.getString(j);
                    positionsNames.add(position);
                }
                formation.positionsNames = positionsNames;

                List<SBPosition> positions = new ArrayList<>();
                JSONObject jsonLinks = jsonFormation.getJSONObject("links");
                for (int j = 0; j< 11; j++){
                    SBPosition position = new SBPosition();
                    List<Integer> links = new ArrayList<>();

                    position.positionNum = j+1;
                    position.positionName = positionsNames.get(j);
                    JSONArray linksArray = jsonLinks.getJSONArray(String.valueOf(j+1));
                    for (int k = 0; k < linksArray.length(); k++) {
                        int link = linksArray.getInt(k);
                        links.add(link);
                    }
                    position.links = links;

                    positions.add(position);
                }
                formation.positions = positions;

                resp.put(formation.name, formation);
            }
        }catch (Exception e){
            throw new RuntimeException(e);
        }

        return resp;
    }

    /**
     * Builds one Club per array entry. code, id, leagueId, rarity and shortName are required, and
     * kit is set only when present, so otherwise it keeps Club's default. Rarity must lie in 0 to
     * 5 inclusive; for example, 6 throws, and like every failure here it is rethrown wrapped, so
     * no list is returned.
     */
    public static List<Club> parseClubsJsonData(String jsonData) {
        List<Club> resp = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Club club = new Club();
                club.code = jsonObject.getString("code");
                club.id = jsonObject.getInt("id");
                club.leagueId = jsonObject.getInt("leagueId");
                club.rarity = jsonObject.getInt("rarity");
                if (club.rarity < 0 || club.rarity > 5) {
                    throw new RuntimeException("Wrong rarity for club: " + club.rarity);
                }
                club.shortName = jsonObject.getString("shortName");
                if (jsonObject.has("kit")) {
                    club.kit = jsonObject.getBoolean("kit");
                }
                resp.add(club);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return resp;
    }

    /**
     * Reads code, id, flagId, name and png for each league. Every league must have png set to
     * true, and a single false value fails the whole parse.
     */
    public static List<League> parseLeaguesJsonData(String jsonData) {
        List<League> resp = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                League league = new League();
                league.code = jsonObject.getString("code");
                league.id = jsonObject.getInt("id");
                league.flagId = jsonObject.getInt("flagId");
                league.id = jsonObject.getInt("id");
                league.name = jsonObject.getString("name");
                league.png = jsonObject.getBoolean("png");
                if (!league.png) {
                    throw new RuntimeException("League without png!");
                }
                resp.add(league);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return resp;
    }

    /**
     * Reads rows of player id, day offset, height and weight, one PlayerStat per line. Each row
     * gets its own GregorianCalendar in the default time zone, moved by the offset in days:
     * forward for a positive offset and back for a negative one.
     */
    public static List<PlayerStat> parseStats(InputStream inputSteam) throws IOException {
        List<PlayerStat> result = new ArrayList<PlayerStat>();
        BufferedReader br = new BufferedReader(new InputStreamReader(inputSteam));
        String strLine;
        while ((strLine = br.readLine()) != null) {
            String[] split = strLine.split(",");
            PlayerStat playerStat = new PlayerStat();
            playerStat.playerId = Integer.parseInt(split[0]);
            // birthday is stored as a day offset from a fixed base date
            int birthday = Integer.parseInt(split[1]);
            Calendar calendar = new GregorianCalendar(1856, 6, 29);
            calendar.add(Calendar.DATE, birthday);
            playerStat.birthday = calendar;
            playerStat.height = Integer.parseInt(split[2]);
            playerStat.weight = Integer.parseInt(split[3]);
            result.add(playerStat);
        }
        return result;
    }

    /**
     * A null position falls back to the card's own position; a non-null one changes only the
     * result and leaves the Card untouched. statsIndex is passed through unchanged, and a missing
     * club or league gives an empty code instead of failing.
     */
    public static SBCard cardToSBCard(Card card, int statsIndex, boolean showFIFAName, String position) {
        position = position != null ? position : card.position;
        Club club = card.club;
        League league = card.league;
        SBCard result = new SBCardImpl(card.id, statsIndex, card.playerId, card.nationId, card.leagueId, card.overall,
                position, card.clubId, card.getShortName(showFIFAName), card.cardType,
                club == null ? "" : club.code, league == null ? "" : league.code, card.inActionPhotoOnServer);
        return result;
    }

    /**
     * Maps the card's type to a concept type: regular rare types to CONCEPT_RARE, other regular
     * types to CONCEPT_NONRARE, LEGENDP to CONCEPT_ICON_MOMENTS, LEGEND to CONCEPT_ICON and any
     * other type to CONCEPT. The stats index is always 0, and the card's own position is used.
     */
    public static SBCard cardToConceptSBCard(Card card, boolean showFIFAName) {
        Club club = card.club;
        League league = card.league;
        CardType cardType;
        if (card.cardType.isRegular()){
            if (card.cardType.isRare()){
                cardType = CardType.CONCEPT_RARE;
            } else {
                cardType = CardType.CONCEPT_NONRARE;
            }
        } else {
            if (card.cardType == CardType.LEGENDP){
                cardType = CardType.CONCEPT_ICON_MOMENTS;
            } else if (card.cardType == CardType.LEGEND){
                cardType = CardType.CONCEPT_ICON;
            } else {
                cardType = CardType.CONCEPT;
            }
        }
        SBCard result = new SBCardImpl(card.id, 0, card.playerId, card.nationId, card.leagueId, card.overall,
                card.position, card.clubId, card.getShortName(showFIFAName), cardType,
                club == null ? "" : club.code, league == null ? "" : league.code, card.inActionPhotoOnServer);
        return result;
    }

    /**
     * Reads an array of objects with integer rank and price fields into a map from rank to the
     * stored value.
     */
    public static Map<Integer, Integer> parsePriceJsonData(String jsonData) {
        Map<Integer, Integer> resp = new HashMap<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int rank = jsonObject.getInt("rank");
                int price = jsonObject.getInt("price");
                // The map holds each price less 123456, which PriceDao.getCardPrice adds back. For
                // example, 2000 is held as -121456. A duplicate rank keeps the last entry.
                resp.put(rank, price - 123456);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return resp;
    }

    /**
     * Each numeric code is stored as its decimal string, so 14 becomes "14"; name and cup are
     * required strings, and a missing field fails the whole parse.
     */
    public static List<Nation> parseNationJsonData(String jsonData) {
        List<Nation> resp = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Nation nation = new Nation();
                nation.code = String.valueOf(jsonObject.getInt("code"));
                nation.name = jsonObject.getString("name");
                nation.cup = jsonObject.getString("cup");
                resp.add(nation);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return resp;
    }

    /**
     * Works like cardToConceptSBCard, except that the caller supplies the card type directly; the
     * stats index is 0 and the card's own position is used.
     */
    public static SBCard cardToPredictorSBCard(Card card, boolean showFIFAName, CardType cardType) {
        Club club = card.club;
        League league = card.league;
        SBCard result = new SBCardImpl(card.id, 0, card.playerId, card.nationId, card.leagueId, card.overall,
                card.position, card.clubId, card.getShortName(showFIFAName), cardType,
                club == null ? "" : club.code, league == null ? "" : league.code, card.inActionPhotoOnServer);
        return result;
    }
}
