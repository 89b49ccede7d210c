package com.solvenix.dogefut22.app;

import android.content.Context;
import android.util.Log;

import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.PackDao;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.FormationDao;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.gamemodel.PlayerStatDao;
import com.solvenix.dogefut22.gamemodel.PriceDao;
import com.solvenix.dogefut22.gamemodel.SimpleCardDao;
import com.solvenix.dogefut22.inventory.InventoryDao;
import com.solvenix.dogefut22.mycases.MyPacksDao;
import com.solvenix.dogefut22.sbc.ContextStringProvider;
import com.solvenix.dogefut22.sbc.SBCService;
import com.solvenix.dogefut22.sbc.StringsProvider;
import com.solvenix.dogefut22.seasonsobjectives.SeasonsService;
import com.solvenix.dogefut22.updatechecker.AdditionalPackService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.List;

/**
 * Loads the bundled game data (assets) once and holds the daos and services built from it.
 */
public class AppManager {

    private static final String CARDS_FILE = "cards.txt";
    private static final String CLUBS_FILE = "clubs.json";
    private static final String LEAGUES_FILE = "leagues.json";
    private static final String NATIONS_FILE = "nations.json";
    private static final String PRICES_FILE = "prices.json";
    private static final String FORMATIONS_FILE = "formations.json";
    private static final String STATS_FILE = "stats.txt";

    private CardService cardService;
    private CardDao cardDao;
    private StateManager stateManager;
    private MyPacksDao myPacksDao;
    private PackDao packDao;
    private FormationDao formationDao;
    private StateService stateService;
    private ClubDao clubDao;
    private SeasonsService seasonsService;
    private LeagueDao leagueDao;
    private SBCService sbcService;
    private NationDao nationDao;
    private PriceDao priceDao;
    private PlayerStatDao playerStatDao;
    private FutureCodeDao futureCodeDao;

    /**
     * Order matters: cards need clubs, nations, leagues and prices; the card dao needs the card ids
     * that SBCs and seasons hand out as rewards; the card service reads the saved state.
     */
    public void initialize(Context context) {
        try {
            // Each JSON asset is read whole and decoded as UTF-8 before parsing. These four daos
            // must exist before readCards, which is given them.
            clubDao = new ClubDao(AppManagerHelper.parseClubsJsonData(readAsset(context, CLUBS_FILE)));
            leagueDao = new LeagueDao(AppManagerHelper.parseLeaguesJsonData(readAsset(context, LEAGUES_FILE)));
            nationDao = new NationDao(AppManagerHelper.parseNationJsonData(readAsset(context, NATIONS_FILE)));
            priceDao = new PriceDao(AppManagerHelper.parsePriceJsonData(readAsset(context, PRICES_FILE)));
            formationDao = new FormationDao(AppManagerHelper.parseFormationsJsonData(readAsset(context, FORMATIONS_FILE)));

            // The bundled card file is not the one the checksum constant was made for.
            List<Card> cards;
            // The stream is closed in finally, so a parse failure does not leak it.
            InputStream cardsStream = context.getAssets().open(CARDS_FILE);
            try {
                cards = AppManagerHelper.readCards(cardsStream, clubDao, nationDao, leagueDao, priceDao, false);
            } finally {
                cardsStream.close();
            }

            InputStream statsStream = context.getAssets().open(STATS_FILE);
            try {
                playerStatDao = new PlayerStatDao(AppManagerHelper.parseStats(statsStream));
            } finally {
                statsStream.close();
            }

            // Both saved states are read here, before any service that uses them is built.
            stateService = new StateService(context);
            stateService.readState();
            stateManager = new StateManager(context);
            stateManager.readState();

            StringsProvider stringsProvider = new ContextStringProvider(context);
            // SBCService gets its own SimpleCardDao over the same card list, because CardDao can
            // only be built once SBC reward ids are known.
            sbcService = new SBCService(stringsProvider, nationDao, leagueDao, clubDao, new SimpleCardDao(cards));
            seasonsService = new SeasonsService(context, stringsProvider);
            // Cards that SBCs and seasons hand out as rewards are passed in separately from the
            // full card list.
            cardDao = new CardDao(cards, sbcService.getUsedPlayersCardIds(), seasonsService.getUsedPlayersCardIds());

            packDao = PackDao.create();
            myPacksDao = new MyPacksDao(context, packDao);
            futureCodeDao = new FutureCodeDao(context);

            InventoryDao inventoryDao = new InventoryDao(context, cardDao, clubDao);
            // SecureRandom is the random source for every pack draw this service makes.
            cardService = new CardService(new SecureRandom(), cardDao, stateService, nationDao, inventoryDao, priceDao, clubDao, leagueDao, sbcService);
            // Content updates stored by earlier update checks (above the bundled data's version 670).
            new AdditionalPackService(context).importUpgradePackFromDB(this, 670);
            Log.i("smok", "Cards loaded: " + cardDao.getCount());
        } catch (IOException e) {
            // A missing or unreadable asset stops startup. Fields assigned before the failure stay
            // set and the rest stay null.
            throw new RuntimeException("Can't read game data", e);
        }
    }

    /**
     * Decoding happens once, on the full byte array, so a multi-byte UTF-8 character split across
     * two reads still decodes correctly.
     */
    private static String readAsset(Context context, String fileName) throws IOException {
        InputStream inputStream = context.getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at the end of the asset; 0 bytes copied is not an end.
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            inputStream.close();
        }
    }

    /**
     * Every getter returns null until initialize has finished.
     */
    public CardService getCardService() {
        return cardService;
    }

    public CardDao getCardDao() {
        return cardDao;
    }

    public StateManager getStateManager() {
        return stateManager;
    }

    public MyPacksDao getMyPacksDao() {
        return myPacksDao;
    }

    public PackDao getPackDao() {
        return packDao;
    }

    public FormationDao getFormationDao() {
        return formationDao;
    }

    public StateService getStateService() {
        return stateService;
    }

    public ClubDao getClubDao() {
        return clubDao;
    }

    public SeasonsService getSeasonsService() {
        return seasonsService;
    }

    public LeagueDao getLeagueDao() {
        return leagueDao;
    }

    public SBCService getSBCService() {
        return sbcService;
    }

    public NationDao getNationDao() {
        return nationDao;
    }

    public PriceDao getPriceDao() {
        return priceDao;
    }

    public PlayerStatDao getPlayerStatDao() {
        return playerStatDao;
    }

    public FutureCodeDao getFutureCodeDao() {
        return futureCodeDao;
    }
}
