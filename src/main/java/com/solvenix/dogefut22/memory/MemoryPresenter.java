/*
 * Controls one memory game. The constructor generates the card pairs, and the fragment calls back
 * for card views, the stored best score, score submission, the pack reward and navigation. Pack
 * state set by addPack is kept here for getPackFileName and openPack.
 */
package com.solvenix.dogefut22.memory;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackOpenPresenter;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycases.MyPacksDao;
import android.util.Pair;

import java.util.List;

public class MemoryPresenter implements StackablePresenter, MemoryFragment.FragmentInterface {
    private MainActivity mainActivity;
    private List<Pair<Card, Card>> pairs;
    private Pack pack;
    private int inventoryPackId;

    public MemoryPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // Generated once per presenter with board size 4, so there are 8 pairs; a new game needs a
        // new presenter, which playAgain creates.
        this.pairs = new MemoryGenerator().generate(mainActivity.getAppManager().getCardDao(),
                mainActivity.rand, 4);
    }

    @Override
    public Fragment createFragment() {
        return MemoryFragment.newInstance(this);
    }

    @Override
    public void showLeaderbord() {
        this.mainActivity.showLeaderboards(R.string.leaderboard_green_link_memory);
    }

    /**
     * A negative stored value is reported as 0, which the game treats as no best score yet.
     */
    @Override
    public int getBestScore() {
        int bestScore = mainActivity.getStateService().getBestScoreMemory();
        if( bestScore < 0 ) {
            bestScore = 0;
        }
        return bestScore;
    }

    @Override
    public void submitScore(int score) {

        // Checked again here, so only a first result or an improvement is saved, sent to the
        // leaderboard and recorded as a finished event.
        if( getBestScore() == 0 || score < getBestScore() ) {
            StateService stateService = mainActivity.getStateService();
            stateService.setBestScoreMemory(score);
            mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_green_link_memory), score);
            EventService eventService = new EventService(mainActivity);
            eventService.memoryFinished(score);
        }
    }

    @Override
    public View addViewAtPos(int pos, boolean first, ViewGroup container) {
        return CardUtils.createAndAddSBCardView(mainActivity, mainActivity.getAppManager().getCardService(),
                (first ? pairs.get(pos).first : pairs.get(pos).second),
                container, false, false);
    }

    @Override
    public void gotoHowToPlay() {
        mainActivity.gotoPresenter(new MemoryHelpPresenter(mainActivity));
    }

    @Override
    public void playAgain() {
        mainActivity.replacePresenter(new MemoryPresenter(mainActivity));
    }

    @Override
    public void addPack(int currentScore) {
        // Fewer attempts earn a better pack: 11 or fewer gives gold, 12 to 14 silver, and 15 or
        // more bronze. A flawless game scores 8 and earns gold.
        PackReward packReward;
        if( currentScore <= 11 ) {
            packReward = PackReward.CLUB_GOLD;
        } else if( currentScore <= 14 ) {
            packReward = PackReward.CLUB_SILVER;
        } else {
            packReward = PackReward.CLUB_BRONZE;
        }
        pack = mainActivity.getAppManager().getPackDao().findByKey(packReward.getPackCode());

        MyPacksDao myPacksDao = new MyPacksDao(mainActivity, mainActivity.getAppManager().getPackDao());
        // The inventory id is kept so openPack opens this stored pack.
        inventoryPackId = myPacksDao.insertCase(packReward.getPackCode());
    }

    @Override
    public String getPackFileName() {
        // Needs addPack to have run first, since it reads pack.code.
        Pack thisPack = mainActivity.getAppManager().getPackDao().findByKey(pack.code);
        return thisPack.fileName;
    }

    @Override
    public void openPack() {
        mainActivity.clearPopStack();
        mainActivity.gotoPresenter(new PackOpenPresenter(mainActivity, pack, inventoryPackId, false));
    }
}
