/*
 * Drives the season battles screen. On init it reads the stored battle state, clamps the division
 * into 1..10, tallies the current year's matches into a points and form summary, and classifies
 * the season against the division's point thresholds. The fragment reads that summary and status
 * through the interface methods. Finishing a season for relegation or hold-on goes straight to
 * endSeason, which may shift the division and grant XP, then advances the year and clears match
 * stats. For promotion or a title it first shows a reward choice dialog, whose callback grants the
 * reward and then ends the season.
 */
package com.solvenix.dogefut22.seasonbattles;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateServiceBattles;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.career.CareerDao;
import com.solvenix.dogefut22.career.SeasonMatch;
import com.solvenix.dogefut22.career.SeasonsDao;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeasonBattlesPresenter implements StackablePresenter, SeasonBattlesFragment.FragmentInterface {

    private MainActivity mainActivity;
    private AppManager appManager;

    private StateServiceBattles stateServiceBattles;
    private Division division;
    private int divisionNum;
    private SeasonStatus seasonStatus;

    private FiveDragonsFragment fragment;
    private BattleBilans battleBilans;

    public SeasonBattlesPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.appManager = mainActivity.getAppManager();
    }

    @Override
    public void init() {
        // stateServiceBattles must be set before createBilans, because getSeasonMatches reads the
        // year from it.
        stateServiceBattles = appManager.getStateManager().getStateServiceBattles();
        battleBilans = createBilans();

        // The stored division is clamped into 1..10 and written back, so DivisionDao and the image
        // lookup at divisionNum - 1 get an in-range value.
        if (stateServiceBattles.getDivision() > 10) {
            Log.e("smok", "Division: " + stateServiceBattles.getDivision());
            stateServiceBattles.setDivision(10);
        }
        if (stateServiceBattles.getDivision() < 1) {
            Log.e("smok", "Division: " + stateServiceBattles.getDivision());
            stateServiceBattles.setDivision(1);
        }


        division = DivisionDao.getDivision(stateServiceBattles.getDivision());
        divisionNum = division.divisionNum;

        // This runs last because it needs both battleBilans and division.
        seasonStatus = calcSeasonStatus();

    }

    /**
     * Clamps a local copy of the stored division without writing it back, then maps it to an
     * image: division 3 picks divImages[2], and an out-of-range 14 picks divImages[9].
     */
    public static int getCurrentDivisionImageResource(AppManager appManager) {
        StateServiceBattles stateServiceBattles = appManager.getStateManager()
                .getStateServiceBattles();

        int divNum = stateServiceBattles.getDivision();
        if (stateServiceBattles.getDivision() > 10) {
            divNum = 10;
        }
        if (stateServiceBattles.getDivision() < 1) {
            divNum = 1;
        }

        return SeasonBattleSquadPresenter.divImages[divNum - 1];
    }

    /**
     * Tallies this year's matches in the order the DAO returns them. Each match adds 3 to form for
     * a win, 2 for a draw and 1 for a loss, and form is padded with 0 up to 10 entries; it grows
     * past 10 if more matches exist. Points are 3 per win plus 1 per draw, so 4 wins, 3 draws and
     * 3 losses give 15.
     */
    private BattleBilans createBilans() {
        List<Integer> form = new ArrayList<>();
        int wins = 0;
        int draws = 0;
        int lost = 0;

        for (SeasonMatch match : getSeasonMatches()) {
            if (match.scored > match.lost) {
                wins++;
                form.add(3);
            } else if (match.scored == match.lost) {
                draws++;
                form.add(2);
            } else {
                lost++;
                form.add(1);
            }
        }

        for (int i = form.size(); i < 10; i++) {
            form.add(0);
        }

        BattleBilans battleBilans = new BattleBilans();
        battleBilans.wins = wins;
        battleBilans.draws = draws;
        battleBilans.loses = lost;
        battleBilans.form = form;
        battleBilans.points = wins * 3 + draws;
        return battleBilans;
    }

    /**
     * Season summary read by the fragment through getBilans; form holds per-match codes 3, 2 or 1,
     * with 0 for unplayed slots.
     */
    public class BattleBilans{
        int wins;
        int draws;
        int loses;
        int points;
        List<Integer> form;
    }

    private void addPromotionXP() {
        addXP(division.getExpForPromotion(), true);
    }

    private void addHoldOnXP() {
        addXP(division.getExpForHoldOn(), true);
    }

    private void addTitleXP() {
        addXP(division.getExpForWinTitle(), true);
    }

    /**
     * Chooses win, draw or loss XP from the score; equal scores count as a draw, as in
     * createBilans.
     */
    private void addMatchXP(int scored, int lost, boolean showToast) {
        if(scored > lost) {
            addMatchWinXP(showToast);
        } else if(scored == lost) {
            addMatchDrawXP(showToast);
        } else {
            addMatchLostXP(showToast);
        }
    }
    private void addMatchWinXP(boolean showToast) {
        addXP(division.getExpForMatchWin(), showToast);
    }

    private void addMatchLostXP(boolean showToast) {
        addXP(division.getExpForMatchLost(), showToast);
    }

    private void addMatchDrawXP(boolean showToast) {
        addXP(division.getExpForMatchDraw(), showToast);
    }

    /**
     * XP is always stored, but the toast appears only when the amount is nonzero and showToast is
     * set, so a zero award stays silent.
     */
    private void addXP(int xp, boolean showToast) {
        stateServiceBattles.addXP(xp);

        if(xp != 0 && showToast) {
            ToastDialog.makeText(mainActivity, mainActivity.getString(R.string.xp_added, xp),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lower division numbers rank higher. Relegation raises the number, capped at 10, with no XP,
     * and promotion lowers it with promotion XP. A title adds title XP and also moves up unless
     * already in division 1. In division 1, promotion-range points earn only hold-on XP.
     */
    public void endSeason(boolean replace) {

        int points = battleBilans.points;

        // Division changes and XP are skipped if the stored division no longer matches the one
        // loaded in init.
        if (divisionNum == stateServiceBattles.getDivision()) {
            if (points < division.ptsToAvoidRelegation) {
                if (divisionNum < 10) {
                    stateServiceBattles.increaseDivision();
                }
            } else if (points < division.ptsForPromotion) {
                addHoldOnXP();
            } else if (points < division.ptsToWinTheTitle) {
                if (divisionNum != 1) {
                    stateServiceBattles.decreaseDivision();
                    addPromotionXP();
                } else {
                    addHoldOnXP();
                }
            } else {
                addTitleXP();
                if (divisionNum != 1) {
                    stateServiceBattles.decreaseDivision();
                }
            }
        }

        // The year advance and stats clearing run whatever the outcome; CareerDao is cleared for
        // the division as it stands after any move.
        stateServiceBattles.increaseYear();
        new CareerDao(mainActivity).clearStats(stateServiceBattles.getDivision());
        new SeasonsDao(mainActivity).clearStats();

        // With replace, a fresh presenter is swapped in so init recomputes everything for the new
        // season; the reward callback passes false because it navigates to the reward screen
        // instead.
        if (replace) {
            mainActivity.replacePresenter(new SeasonBattlesPresenter(mainActivity));
        }
    }

    private List<SeasonMatch> getSeasonMatches() {
        SeasonsDao seasonsDao = new SeasonsDao(mainActivity);
        return seasonsDao.getSeasonMatches(stateServiceBattles.getYear());
    }

    @Override
    public void addTestMatch() {
        // scored is 0..9 and nextInt(1) always returns 0, so each test match is a win or a 0-0
        // draw.
        int scored = mainActivity.rand.nextInt(10);
        int lost = mainActivity.rand.nextInt(1);

        SeasonsDao seasonsDao = new SeasonsDao(mainActivity);
        seasonsDao.addMatch(stateServiceBattles.getYear(), scored, lost);

        addMatchXP(scored, lost, true);

        // Replacing the presenter reruns init, so the summary and status include the new match.
        mainActivity.replacePresenter(new SeasonBattlesPresenter(mainActivity));
    }

    @Override
    public int getCurrentDivisionResource() {
        return SeasonBattleSquadPresenter.divImages[division.divisionNum -1];
    }


    @Override
    public Division getCurrentDivision() {
        return division;
    }

    @Override
    public void gotoBattlesSquadBuilder() {
        mainActivity.gotoPresenter(new SeasonBattleSquadPresenter(mainActivity, divisionNum));
    }

    @Override
    public SeasonBattlesPresenter.SeasonStatus getSeasonStatus() {
        return seasonStatus;
    }

    /**
     * Uses the same thresholds as endSeason, checked in ascending order. With thresholds of 10, 20
     * and 25, a season of 15 points is HOLD_ON, and 22 is PROMOTION, or HOLD_ON in division 1. 25
     * points or more is WIN_TITLE.
     */
    private SeasonStatus calcSeasonStatus() {
        SeasonStatus seasonStatus;
        int points = battleBilans.points;

        if (points < division.ptsToAvoidRelegation) {
            seasonStatus = SeasonStatus.RELEGATION;
        } else if (points < division.ptsForPromotion) {
            seasonStatus = SeasonStatus.HOLD_ON;
        } else if (points < division.ptsToWinTheTitle) {
            if (division.divisionNum != 1) {
                seasonStatus = SeasonStatus.PROMOTION;
            }else {
                seasonStatus = SeasonStatus.HOLD_ON;
            }
        } else {
            seasonStatus = SeasonStatus.WIN_TITLE;
        }
        return seasonStatus;
    }

    @Override
    public void finishSeason() {
        SeasonStatus seasonStatus = getSeasonStatus();
        // Only outcomes with a reward go through the choice dialog; relegation and hold-on end the
        // season directly and reload the screen.
        if (seasonStatus == SeasonStatus.PROMOTION || seasonStatus == SeasonStatus.WIN_TITLE) {
            finishSeasonPromotionTile();
        } else {
            endSeason(true);
        }
    }

    /**
     * Promotion offers packs and picks at indexes 0-2 and 70% of the division coins, rounded down
     * by integer division (1000 gives 700). A title swaps in index 3 for the third pack and pick
     * and pays the full coins, so both arrays need at least four entries.
     */
    public MyDialogFragment finishSeasonPromotionTile() {
        int moneyReward = 0;
        PackReward prize1, prize2, prize3, prize4, prize5, prize6;
        final SeasonStatus seasonStatus = getSeasonStatus();
        if (seasonStatus == SeasonStatus.PROMOTION) {
            prize1 = division.packs[0];
            prize2 = division.packs[1];
            prize3 = division.packs[2];
            prize4 = division.picks[0];
            prize5 = division.picks[1];
            prize6 = division.picks[2];
            moneyReward = 7*division.coins/10;
        } else {
            prize1 = division.packs[0];
            prize2 = division.packs[1];
            prize3 = division.packs[3];
            prize4 = division.picks[0];
            prize5 = division.picks[1];
            prize6 = division.picks[3];
            moneyReward = division.coins;
        }

        // Final copies let the anonymous callback capture the chosen prizes.
        final PackReward finalPrize1 = prize1;
        final PackReward finalPrize2 = prize2;
        final PackReward finalPrize3 = prize3;
        final PackReward finalPrize4 = prize4;
        final PackReward finalPrize5 = prize5;
        final PackReward finalPrize6 = prize6;

        final int money = moneyReward;

        RewardDialogCreator.IOptionFunc optionFunc = new RewardDialogCreator.IOptionFunc() {
            @Override
            public void optionChosen(int optionNum) {
                List<RewardItem> rewards;

                // 1: packs, 2: picks, anything else: coins
                if (optionNum == 1) {
                    appManager.getMyPacksDao().insertCase(finalPrize1);
                    appManager.getMyPacksDao().insertCase(finalPrize2);
                    appManager.getMyPacksDao().insertCase(finalPrize3);
                    rewards = Arrays.asList(new PackRewardItem(finalPrize1), new PackRewardItem(finalPrize2), new PackRewardItem(finalPrize3));
                } else if (optionNum == 2) {
                    appManager.getMyPacksDao().insertCase(finalPrize4);
                    appManager.getMyPacksDao().insertCase(finalPrize5);
                    appManager.getMyPacksDao().insertCase(finalPrize6);
                    rewards = Arrays.asList(new PackRewardItem(finalPrize4), new PackRewardItem(finalPrize5), new PackRewardItem(finalPrize6));
                } else {
                    mainActivity.addCoins(money, CoinsSource.SEASON_BATTLES);
                    mainActivity.updateCoinsMenuItem();
                    rewards =  Arrays.asList(new CoinsRewardItem(money, CoinsSource.SEASON_BATTLES));
                }
                // The chosen reward is granted before endSeason(false) clears the season, then the
                // reward screen opens with hasTitle set only for a title.
                endSeason(false);
                mainActivity.gotoPresenter(new ShowSeasonBattlesRewardPresenter(mainActivity, rewards, seasonStatus == SeasonStatus.WIN_TITLE ? true : false));
            }
        };


        // The dialog is anchored to the fragment saved by createFragment, so createFragment has to
        // run first.
        MyDialogFragment myDialogFragment = new RewardDialogCreator(mainActivity).showChooseRewardDialog(fragment, prize1, prize2, prize3, prize4, prize5, prize6, moneyReward, optionFunc);
        return myDialogFragment;
    }

    public enum SeasonStatus {
        RELEGATION,
        HOLD_ON,
        PROMOTION,
        WIN_TITLE
    }




    @Override
    public BattleBilans getBilans() {
        return battleBilans;
    }

    @Override
    public Fragment createFragment() {
        // Kept so finishSeasonPromotionTile can show its dialog over this screen.
        fragment = SeasonBattlesFragment.newInstance(this);
        return fragment;
    }
}
