/*
 * Runs one pack-and-play round held in memory. drawPacks picks ten pack types, five from a low
 * tier list, three from a middle one and two from a top one. It opens each pack twice through the
 * card service, once for the player and once for the opponent, and collects each side's cards.
 * generateOpponentSquad builds the bot's best squad from the opponent cards, and setMySquad
 * records the player's squad and time. calcScore then compares the two squads, turns the result
 * into 1 to 3 points and adds them to the stored form; drawPacks resets both squads to null, so
 * scoring and getCardsToDrawReward must come after both squads are set.
 */
package com.solvenix.dogefut22.packandplay;

import android.util.Log;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.AppManagerHelper;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateServicePackAndPlay;
import com.solvenix.dogefut22.cards.CardInfo;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackDao;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.championssimulation.EloUtils;
import com.solvenix.dogefut22.conceptsquad.BestSquadFinderExecutor;
import com.solvenix.dogefut22.conceptsquad.SquadFinderLogger;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FirestorePackAndPlayDao {

    /**
     * Number of packs per side; drawPacks reads packs.get(i) for this many indexes, so it must not
     * exceed the 5 + 3 + 2 packs picked there.
     */
    public static final int PACK_AND_PLAY_PACK_COUNT = 10;
    private MainActivity mainActivity;

    private AppManager appManager;

    private SquadBuilder mySquadBuilder;

    private String opponentName;

    private int myTime;

    private int opponentTime;

    private SquadBuilder opponentSquadBuilder;

    private List<Pack> packs = new ArrayList<>();

    /**
     * Index 0 holds the player's opened packs and index 1 the opponent's; both stay null until
     * drawPacks runs.
     */
    private List<PackInfo> drawnPacks[] = new List[2];

    private List<Card> myCards = new ArrayList<>();

    private List<Card> opponentCards = new ArrayList<>();

    private final StateServicePackAndPlay stateServicePackAndPlay;

    public FirestorePackAndPlayDao(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
    this.appManager = mainActivity.getAppManager();
    this.stateServicePackAndPlay = mainActivity
            .getAppManager()
            .getStateManager()
            .getStateServicePackAndPlay();
    }

    /**
     * Turns each opponent card into an SBCard, searches for the best squad with a logger that
     * reports no progress and writes messages to Log.i, and stores the result as the bot's squad.
     */
    public SquadBuilder generateOpponentSquad(){
        List<SBCard> bcards = new ArrayList<>();

        for (Card c: opponentCards) {
            bcards.add(AppManagerHelper.cardToSBCard(c, 0, true, null));
        }

        SquadFinderLogger logger = new SquadFinderLogger() {
            @Override
            public boolean publishProgress(int max, int value, int attempt) {
                return false;
            }

            @Override
            public void log(String s) {
                Log.i("smok", s);
            }
        };

        SquadBuilder sb = new BestSquadFinderExecutor(mainActivity.getAppManager().getFormationDao(), logger)
                .findBestSquad(bcards);

        // The fixed time here is what the player's time is compared with in getScore when the
        // squad scores tie.
        setOpponentSquad("Bot", sb, 91);
        return sb;
    }

    public void setOpponentSquad(String name, SquadBuilder squadBuilder, int time) {
        this.opponentSquadBuilder = squadBuilder;
        this.opponentTime = time;
        this.opponentName = name;
    }

    public void setMySquad(SquadBuilder squadBuilder, int time) {
        this.mySquadBuilder = squadBuilder;
        this.myTime = time;
    }

    public List<Pack> getPacks() {
        return packs;
    }

    public List<PackInfo>[] getDrawnPacks(){
       return drawnPacks;
    }

    /**
     * Clears the previous round's squads, cards and packs before drawing, so nothing from an
     * earlier round is mixed in.
     */
    public void drawPacks() {
        opponentSquadBuilder = null;
        mySquadBuilder = null;
        opponentCards.clear();
        myCards.clear();
        packs.clear();

        List<PackReward> list1 = Arrays.asList(
                PackReward.SILVER,
                PackReward.GOLD,
                PackReward.PLUS_81,
                PackReward.PLUS_82,
                PackReward.PLUS_83,
                PackReward.ALLGOLD
        );

        List<PackReward> list2 = Arrays.asList(
                PackReward.PLUS_84,
                PackReward.PLUS_82,
                PackReward.PLUS_82,
                PackReward.PLUS_83,
                PackReward.PLUS_84
        );

        List<PackReward> list3 = Arrays.asList(
                PackReward.PLUS_86,
                PackReward.PLUS_85,
                PackReward.ICON_PACK,
                PackReward.PLUS_88,
                PackReward.PLUS_85,
                PackReward.PLUS_87
        );

        PackDao packDao = mainActivity.getAppManager().getPackDao();

        // This local list shadows the field; only the first PACK_AND_PLAY_PACK_COUNT picks are
        // copied into the field in the loop below.
        List<Pack> packs = new ArrayList<>();

        for (PackReward pr : CollectionUtils.randomListItems(list1, 5, mainActivity.rand)) {
            packs.add(packDao.findByKey(pr.getPackCode()));
        }
        for (PackReward pr : CollectionUtils.randomListItems(list2, 3, mainActivity.rand)) {
            packs.add(packDao.findByKey(pr.getPackCode()));
        }
        for (PackReward pr : CollectionUtils.randomListItems(list3, 2, mainActivity.rand)) {
            packs.add(packDao.findByKey(pr.getPackCode()));
        }

        drawnPacks[0] = new ArrayList<>();
        drawnPacks[1] = new ArrayList<>();

        // Each side gets its own generatePack call for the same Pack, so both sides open the same
        // pack types but get separately generated contents; only entries whose isCard is true are
        // kept as cards.
        for(int i = 0;i<PACK_AND_PLAY_PACK_COUNT; i++) {
            Pack pack = packs.get(i);
            this.packs.add(pack);

            Log.i("smok","Generate pack: "+pack.code);

            PackInfo pi = appManager.getCardService().generatePack(pack, false);
            drawnPacks[0].add(pi);
            for (CardInfo cardInfo : pi.cards) {
                if (cardInfo.isCard()) {
                    Card card = cardInfo.card;
                    myCards.add(card);
                }
            }

            pi = appManager.getCardService().generatePack(pack, false);
            drawnPacks[1].add(pi);
            for (CardInfo cardInfo : pi.cards) {
                if (cardInfo.isCard()) {
                    Card card = cardInfo.card;
                    opponentCards.add(card);
                }
            }
        }
    }

    /**
     * Turns each filled slot among the first eleven of the player's squad into a card reward and
     * skips empty slots; mySquadBuilder must already be set.
     */
    public List<RewardItem> getCardsToDrawReward() {
        List<RewardItem> rewardItems = new ArrayList<>();

        for(int i = 0;i<11; i++){
            if(mySquadBuilder.getCardAt(i)!=null) {
                rewardItems.add(new CardRewardItem(mySquadBuilder.getCardAt(i).getCardId()));
            }
        }

        return rewardItems;
    }

    /**
     * A snapshot of one finished match for display; getScore leaves opponentBadgeId at its default
     * of 0.
     */
    public static class PackAndPlayScore {
        public int points;
        public String myName;
        public String opponentName;
        public int myTime;
        public int opponentTime;

        public SquadBuilder mySquadBuilder;
        public SquadBuilder opponentSquadBuilder;
        public int myBadgeId;
        public int opponentBadgeId;
    }

    /**
     * Awards 3 points for a higher squad score, or for an equal score with a lower time, 2 points
     * when both score and time are equal, and 1 point otherwise; for example, scores 850 vs 850
     * and times 60 vs 91 give 3.
     */
    private PackAndPlayScore getScore() {
        PackAndPlayScore packAndPlayScore = new PackAndPlayScore();
        int points = 1;
        int myScore = mySquadBuilder.getScore();
        int opponentScore = opponentSquadBuilder.getScore();
        if (myScore > opponentScore) {
            points = 3;
        } else {
            if (myScore == opponentScore) {
                if (myTime < opponentTime) {
                    points = 3;
                } else {
                    if (myTime == opponentTime) {
                        points = 2;
                    }
                }
            }
        }
        packAndPlayScore.points = points;

        String name = mainActivity.getStateService().getDisplayPlayerName();
        // Falls back to a fixed name when the player has no display name.
        if(name==null) {
            name = "Me";
        }
        packAndPlayScore.myName = name;
        packAndPlayScore.opponentName = opponentName;
        packAndPlayScore.myTime = myTime;
        packAndPlayScore.opponentTime = opponentTime;
        packAndPlayScore.mySquadBuilder = mySquadBuilder;
        packAndPlayScore.opponentSquadBuilder = opponentSquadBuilder;
        packAndPlayScore.myBadgeId = mainActivity.getStateService().getBadge();

        return packAndPlayScore;
    }

    /**
     * Folds the points into the stored form through EloUtils, records a pack-and-play event, and
     * for a win (3 points) also fires the won event.
     */
    private void addPoints(int points) {
        int form = stateServicePackAndPlay.getForm();

        form = EloUtils.addMatchToForm(form, points);
        stateServicePackAndPlay.setForm(form);
        EventManager.addPackAndPlayEvent(mainActivity, points);

        if (points == 3) {
            EventService eventService = new EventService(mainActivity);
            eventService.onPackAndPlayWon();
        }
    }

    public List<Card> getMyCards() {
        return myCards;
    }

    public int getForm() {
        return stateServicePackAndPlay.getForm();
    }

    /**
     * Records the 1-point result without comparing squads, so it works even when no squads are
     * set.
     */
    public void addLose() {
        addPoints(1);
    }

    /**
     * Every call adds the points to the form again, so calling it twice for one match counts that
     * match twice.
     */
    public PackAndPlayScore calcScore() {
        PackAndPlayScore packAndPlayScore = getScore();
        addPoints(packAndPlayScore.points);

        return packAndPlayScore;
    }

}
