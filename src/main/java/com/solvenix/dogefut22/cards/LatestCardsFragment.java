/*
 * Shows a grid of the latest cards. initFragment builds a LatestCardAdapter from the interface's
 * latest players, SBC card ids, season objective ids and CardService, then sets the grid's column
 * count.
 */
package com.solvenix.dogefut22.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.adapter.LatestCardAdapter;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;
import java.util.Set;

public class LatestCardsFragment extends FiveDragonsFragment {
    private LatestCardsFragmentInterface activityInterface;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.latest_cards_layout, container, false);
    }

    @Override
    protected void initFragment() {
        GridView gridview = (GridView) mainView.findViewById(R.id.gridview);
        gridview.setAdapter(new LatestCardAdapter(activityInterface.getLatestPlayers(), activityInterface.getSBCCards(), activityInterface.getSeasonObjectives(), activity, activityInterface.getCardService(), gridview));
        ActivityUtils.setStdNumColumns(activity, gridview);
    }

    /**
     * The interface is kept in a plain field, so the fragment must come from this factory before
     * initFragment runs, or activityInterface is null.
     */
    public static LatestCardsFragment newInstance(LatestCardsFragmentInterface activityInterface) {
        LatestCardsFragment fragment = new LatestCardsFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    /**
     * The data source the host supplies; LatestCardsPresenter implements it.
     */
    public interface LatestCardsFragmentInterface {
        List<Card> getLatestPlayers();

        CardService getCardService();

        Set<Integer> getSBCCards();

        Set<Integer> getSeasonObjectives();
    }
}
