// Stand-in helper (not part of the Firebase SDK): what the stand-ins for the game's servers need to play a match
// between two squads they hold: the server's copy of the game data (the app's asset files, read once from the
// folder in setting functions.gamedata.dir, default src/main/assets) and the app's own MatchSimulator.
package com.google.firebase;

import com.solvenix.dogefut22.app.AppManagerHelper;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.FormationDao;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.gamemodel.PriceDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBCardImpl;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.MatchSimulator;
import com.solvenix.dogefut22.simulation.engine.SimulatorSquad;
import com.solvenix.dogefut22.simulationfirebase.SimulationHelper;
import com.solvenix.dogefut22.squadbuilder.ManagersDao;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInMatches {

    private static Map<Integer, Card> cards;
    private static FormationDao formations;

    private StandInMatches() {
    }

    private static synchronized void load() {
        if (cards != null) {
            return;
        }
        Path dir = Paths.get(System.getProperty("functions.gamedata.dir", "src/main/assets"));
        try {
            ClubDao clubs = new ClubDao(AppManagerHelper.parseClubsJsonData(read(dir, "clubs.json")));
            LeagueDao leagues = new LeagueDao(AppManagerHelper.parseLeaguesJsonData(read(dir, "leagues.json")));
            NationDao nations = new NationDao(AppManagerHelper.parseNationJsonData(read(dir, "nations.json")));
            PriceDao prices = new PriceDao(AppManagerHelper.parsePriceJsonData(read(dir, "prices.json")));
            formations = new FormationDao(AppManagerHelper.parseFormationsJsonData(read(dir, "formations.json")));
            Map<Integer, Card> byId = new HashMap<>();
            try (InputStream in = Files.newInputStream(dir.resolve("cards.txt"))) {
                for (Card card : AppManagerHelper.readCards(in, clubs, nations, leagues, prices, false)) {
                    byId.put(card.id, card);
                }
            }
            cards = byId;
        } catch (IOException e) {
            throw new IllegalStateException("game data not readable in " + dir, e);
        }
    }

    private static String read(Path dir, String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }

    /**
     * The squad a client sent: card ids in slot order with their positions, as SimulationHelper.getSquadBuilder
     * rebuilds it (a card the data lacks is a rating-0 "NEW CARD").
     */
    public static SimulatorSquad squad(String formation, List<?> cardIds, List<String> positions, int managerId) {
        load();
        SquadBuilder builder = new SquadBuilder(formations.get(formation), true);
        for (int i = 0; i < 11; i++) {
            int id = Math.abs(((Number) cardIds.get(i)).intValue());
            Card card = cards.get(id);
            builder.putCard(i, card != null ? AppManagerHelper.cardToSBCard(card, 0, true, positions.get(i))
                    : new SBCardImpl(id, 0, id + 1000000000, 0, 0, 0, "GK", 0, SimulationHelper.NEW_CARD_NAME,
                    CardType.RARE_GOLD, "", "", false));
        }
        builder.setManager(ManagersDao.findById(managerId));
        return new SimulatorSquad() {
            @Override
            public SBCard getCardAtIndex(int i) {
                return builder.getCardAt(i);
            }

            @Override
            public String getFormationPosAtIndex(int i) {
                return builder.getFormation().positions.get(i).positionName;
            }

            @Override
            public int getOverall() {
                return builder.getScore();
            }

            @Override
            public int getSho(int i) {
                Card card = builder.getCardAt(i) == null ? null : cards.get(builder.getCardAt(i).getCardId());
                return card == null ? 0 : card.getSho();
            }
        };
    }

    /** A knock-out match (never a draw) of squad1 against squad2, as the app's MatchSimulator plays it. */
    public static MatchSimulationResult play(SimulatorSquad squad1, SimulatorSquad squad2, long seed, String name1,
                                             String name2, boolean isEvent) {
        return new MatchSimulator(squad1, squad2, seed, name1, name2, isEvent).simulate(false);
    }
}
