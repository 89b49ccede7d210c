/*
 * Fills in the club-specific parts of MarketFragmentBase: the layout, the sorted club list, a
 * badge grid adapter, a badge autocomplete adapter and the dialog shown for a chosen club.
 */
package com.solvenix.dogefut22.market;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.ClubComparator;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.mycards.CircleClubCardLayoutPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketBadgesFragment extends MarketFragmentBase<Club> {

  @Override
  public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
    return (ViewGroup) inflater.inflate(R.layout.market_items_layout, container, false);
  }

  @Override
  protected Club getItemByName(ArrayAdapter<Club> adapter, String name) {
    // Depends on getAutocompleteAdapter below producing a BadgesAutoCompleteAdapter; the lookup is
    // an exact shortName match on its current filtered rows.
    return ((BadgesAutoCompleteAdapter) adapter).getItemByName(name);
  }

  @Override
  protected ListAdapter getAdapter() {
    return new MarketBadgeAdapter(
        cards, activity, mainActivity.getAppManager().getLeagueDao(), gridView);
  }

  @Override
  protected ArrayAdapter<Club> getAutocompleteAdapter() {
    return new BadgesAutoCompleteAdapter(mainActivity, cards);
  }

  @Override
  protected List<Club> getItems() {
    List<Club> unsortedItems = mainActivity.getAppManager().getClubDao().getList();
    // Sorting a copy leaves the list returned by the club DAO in its own order.
    List<Club> items = new ArrayList<>(unsortedItems);
    Collections.sort(items, new ClubComparator());
    return items;
  }

  @Override
  public void showCard(Club card) {

    // Opens the club in a dialog with price checking and buying turned on; the runnable passed in
    // does nothing.
    CircleClubCardLayoutPresenter presenter =
        new CircleClubCardLayoutPresenter(
            mainActivity,
            card,
            new Runnable() {
              @Override
              public void run() {}
            });
    presenter.setCheckPriceEnable(true);
    presenter.setCanBuyItem(true);
    MyCircleDialogFragment.showDialog(presenter, this);
  }

  @Override
  protected boolean getZoom() {
    return false;
  }
}
