/*
 * Summarises a finished draft from the squad builder's 23 slots for DraftSummaryFragment. One pass
 * over the slots averages the overall rating of the defence, central midfield and attack, keeps
 * the highest-rated card of each line, and counts nations and leagues in one shared counter. The
 * counts are sorted to find the three most common nations or leagues, and everything is packed
 * into a DraftSummaryModel. The presenter also gives the fragment its DAOs and card-view setup,
 * and moves on to the prize-progress screen when the summary is closed.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.utils.CounterBag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DraftSummaryPresenter implements StackablePresenter, DraftSummaryFragment.DraftSummaryFragmentInterface {

    private MainActivity mainActivity;
    private SquadBuilder squadBuilder;
    private CardDao cardDao;

    public DraftSummaryPresenter(MainActivity mainActivity, SquadBuilder squadBuilder) {
        this.mainActivity = mainActivity;
        this.squadBuilder = squadBuilder;

        cardDao = mainActivity.getAppManager().getCardDao();
    }

    @Override
    public DraftSummaryFragment.DraftSummaryModel getDraftSummaryModel() {
        // Counts how often each nation or league id occurs across the squad, so the most common
        // ones can be ranked after the loop.
        CounterBag<Integer> m = new CounterBag<Integer>();
        int defOverall = 0;
        int defOverallTotal = 0;
        int midOverall = 0;
        int midOverallTotal = 0;
        int attOverall = 0;
        int attOverallTotal = 0;
        // Best ratings start at -1 so the first card of each line is taken. A later card replaces
        // it only with a strictly higher overall, so ties keep the earlier slot.
        int bestDef = -1;
        int bestMid = -1;
        int bestAtt = -1;
        int bestDefId = -1;
        int bestMidId = -1;
        int bestAttId = -1;

        // Every one of the 23 slots is read and must hold a card, since its position is read
        // without a null check.
        for (int i = 0; i < 23; ++i) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            String position = squadBuilder.getCardAt(i).getPosition();
            if (SquadBuilder.isDefender(position)) {
                defOverallTotal++;
                defOverall += sbCard.getOverall();
                if (sbCard.getOverall() > bestDef) {
                    bestDef = sbCard.getOverall();
                    bestDefId = sbCard.getCardId();
                }
            }
            // Wingers are left out of midfield here and counted with the attack instead.
            if (SquadBuilder.isMidfielder(position) && !SquadBuilder.isWinger(position)) {
                midOverallTotal++;
                midOverall += sbCard.getOverall();
                if (sbCard.getOverall() > bestMid) {
                    bestMid = sbCard.getOverall();
                    bestMidId = sbCard.getCardId();
                }
            }
            if (SquadBuilder.isForward(position) || SquadBuilder.isWinger(position)) {
                attOverallTotal++;
                attOverall += sbCard.getOverall();
                if (sbCard.getOverall() > bestAtt) {
                    bestAtt = sbCard.getOverall();
                    bestAttId = sbCard.getCardId();
                }
            }
            // nations are counted under positive keys, leagues under negative keys
            if (sbCard.getNationId() != 0) {
                m.add(sbCard.getNationId());
            }
            if (sbCard.getLeagueId() != 0) {
                m.add(-sbCard.getLeagueId());
            }
        }

        // The counter's entries are copied into a list and sorted by count, highest first.
        // Collections.sort is stable, so equal counts keep the order the entry set gave them.
        List<Map.Entry<Integer, Integer>> l = new ArrayList<>(m.getEntrySet());
        Collections.sort(l, new Comparator<Map.Entry<Integer, Integer>>() {
            @Override
            public int compare(Map.Entry<Integer, Integer> lhs, Map.Entry<Integer, Integer> rhs) {
                return -(lhs.getValue().compareTo(rhs.getValue()));
            }
        });

        // The three top entries are read by index, so the squad must contain at least three
        // distinct nation or league keys. With fewer, get throws IndexOutOfBoundsException.
        int highest1 = l.get(0).getValue();
        int nation1 = l.get(0).getKey();

        int highest2 = l.get(1).getValue();
        int nation2 = l.get(1).getKey();

        int highest3 = l.get(2).getValue();
        int nation3 = l.get(2).getKey();

        Log.i("smok", "highest: " + highest1 + " ,  " + nation1 + " , " + highest2 + " , " + nation2 + " , " + nation3 + " , " + highest3);

        DraftSummaryFragment.DraftSummaryModel draftSummaryModel = new DraftSummaryFragment.DraftSummaryModel();
        draftSummaryModel.squadBuilder = this.squadBuilder;
        draftSummaryModel.chemistry = squadBuilder.getTeamChemistry();
        draftSummaryModel.rating = squadBuilder.getTeamRating();

        // Rounded mean per line. For example, midfield overalls 80, 83 and 85 give 248 / 3 =
        // 82.67, which rounds to 83. A line with no cards divides 0.0 by 0.0, giving NaN, and
        // Math.round(NaN) yields 0.
        draftSummaryModel.midfielderRating = (int) Math.round((double) midOverall / (double) midOverallTotal);
        draftSummaryModel.defenderRating = (int) Math.round((double) defOverall / (double) defOverallTotal);
        draftSummaryModel.strikerRating = (int) Math.round((double) attOverall / (double) attOverallTotal);
        // Each of the three slots is either a nation or a league, decided by the key's sign. For
        // example, key -13 gives leagueCenterId 13 and nationCenterId 0. The count fields hold the
        // count whichever kind the slot is.
        draftSummaryModel.nationCenterId = nation1 > 0 ? nation1 : 0;
        draftSummaryModel.nationLeftId = nation2 > 0 ? nation2 : 0;
        draftSummaryModel.nationRightId = nation3 > 0 ? nation3 : 0;
        draftSummaryModel.leagueCenterId = nation1 < 0 ? -nation1 : 0;
        draftSummaryModel.leagueLeftId = nation2 < 0 ? -nation2 : 0;
        draftSummaryModel.leagueRightId = nation3 < 0 ? -nation3 : 0;
        draftSummaryModel.nationCenterCount = highest1;
        draftSummaryModel.nationLeftCount = highest2;
        draftSummaryModel.nationRightCount = highest3;
        // If a line had no cards, its best id is still -1 when it is looked up here.
        Card attCard = cardDao.findById(bestAttId);
        Card midCard = cardDao.findById(bestMidId);
        Card defCard = cardDao.findById(bestDefId);
        // Attack goes in the left slot, midfield in the centre and defence on the right.
        draftSummaryModel.cardLeft = attCard;
        draftSummaryModel.cardCenter = midCard;
        draftSummaryModel.cardRight = defCard;
        return draftSummaryModel;
    }

    @Override
    public void onCloseSummary() {
        mainActivity.gotoPresenter(new DraftPrizeProgressPresenter(mainActivity));
    }

    @Override
    public void onSaveDraft() {

    }

    @Override
    public void initSBCardView(Card card, ViewGroup viewGroup) {
        // Converts the plain Card into an SBCard so the shared squad-builder card views can render
        // it.
        SBCard sbCard = CardUtils.cardToSBCard(mainActivity.getAppManager().getCardService(), card, 0, true, null);
        CardUtils.initSBCardViews(mainActivity, sbCard, viewGroup, false);
    }

    @Override
    public NationDao getNationDao() {
        return mainActivity.getAppManager().getNationDao();
    }

    @Override
    public LeagueDao getLeagueDao() {
        return mainActivity.getAppManager().getLeagueDao();
    }

    @Override
    public Fragment createFragment() {
        return DraftSummaryFragment.newInstance(this);
    }

    /**
     * Returns false, which tells the presenter framework that navigation may not come back to this
     * summary.
     */
    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

}
