/*
 * Loads player cards from comma-separated text through AppManagerHelper.readCards, with clubs,
 * leagues, nations and prices parsed from small JSON lists by the same helper. One test traces
 * three card lines to their names, card types, attribute values, photo flag, club and league; the
 * other expects a card at a club missing from the club list to stop the whole load with an
 * exception.
 */
package com.solvenix.dogefut22.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.gamemodel.PriceDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerHelperTest {

    /**
     * Two clubs: club 10, which the first two card lines end with, and club 10000, where the
     * HERO_CLUB card is expected to land.
     */
    private static final String CLUBS = "[{\"code\":\"c10\",\"id\":10,\"leagueId\":1,\"rarity\":2,\"shortName\":\"Club 10\"},"
            + "{\"code\":\"c10000\",\"id\":10000,\"leagueId\":1,\"rarity\":0,\"shortName\":\"Heroes\"}]";
    private static final String LEAGUES = "[{\"code\":\"l1\",\"id\":1,\"flagId\":14,\"name\":\"English League\",\"png\":true},"
            + "{\"code\":\"l4\",\"id\":4,\"flagId\":21,\"name\":\"German League\",\"png\":true}]";
    private static final String NATIONS = "[{\"code\":14,\"name\":\"england\",\"cup\":\"none\"}]";
    private static final String PRICES = "[{\"rank\":74,\"price\":400},{\"rank\":80,\"price\":1000}]";

    /**
     * Builds every lookup from its JSON list on each call, so each test reads its cards against
     * the same fresh data.
     */
    private List<Card> read(String cards) throws Exception {
        ClubDao clubDao = new ClubDao(AppManagerHelper.parseClubsJsonData(CLUBS));
        LeagueDao leagueDao = new LeagueDao(AppManagerHelper.parseLeaguesJsonData(LEAGUES));
        NationDao nationDao = new NationDao(AppManagerHelper.parseNationJsonData(NATIONS));
        PriceDao priceDao = new PriceDao(AppManagerHelper.parsePriceJsonData(PRICES));
        return AppManagerHelper.readCards(cards, clubDao, nationDao, leagueDao, priceDao, false);
    }

    @Test
    public void readsCardsWithReversedNamesTypesAndHeroLeague() throws Exception {
        // Names arrive reversed ("ydoB moT" reads as "Tom Body"); the first line has an empty
        // field before 501 and a trailing P, the second has NR there, the third HERO_CLUB and ends
        // with 4.
        List<Card> cards = read("1,ydoB moT,ST,80,81,82,70,83,40,75,,501,14,10,P\n"
                + "2,ydoB moT,ST,74,81,82,70,83,40,75,NR,501,14,10\n"
                + "3,ecA naD,CB,80,70,50,60,55,82,80,HERO_CLUB,502,14,4\n");

        assertEquals(3, cards.size());
        assertEquals("Tom Body", cards.get(0).name);
        // The empty field with rating 80 gives RARE_GOLD, while NR with rating 74 on the next line
        // gives NONRARE_SILVER.
        assertEquals(CardType.RARE_GOLD, cards.get(0).cardType);
        assertEquals(82, (int) cards.get(0).vals.get("shooting"));
        assertEquals(83, (int) cards.get(0).vals.get("dribbling"));
        assertTrue(cards.get(0).inActionPhotoOnServer);
        assertEquals(CardType.NONRARE_SILVER, cards.get(1).cardType);
        // For the HERO_CLUB line the last field is expected as the league id, and the club becomes
        // 10000.
        assertEquals(10000, cards.get(2).clubId);
        assertEquals(4, cards.get(2).leagueId);
    }

    @Test
    public void unknownClubStopsTheLoad() throws Exception {
        try {
            // Club 77 is in neither list; the expected message quotes the id in brackets.
            read("1,ydoB moT,ST,80,81,82,70,83,40,75,,501,14,77\n");
            fail("a card at a club that doesn't exist must not load");
        } catch (RuntimeException e) {
            assertEquals("Unknown club: [77]", e.getMessage());
        }
    }
}
