/*
 * Feeds a GridView with club badge cards built from the sb_badge_grid layout, one per club in the
 * given list. Each getView reuses the recycled cell when there is one, sizes it to the grid's card
 * ratio through GridHelper and fills it from the club through CardUtils.
 */
package com.solvenix.dogefut22.market;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.GridHelper;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.LeagueDao;

import java.util.List;

public class MarketBadgeAdapter extends BaseAdapter {

  private final LayoutInflater inflater;
  /**
   * Kept by reference, so the grid shows the list the adapter was given, in that order.
   */
  private final List<Club> playersInfo;
  private final Activity activity;
  private final LeagueDao leagueDao;
  private final GridView gridView;

  public MarketBadgeAdapter(
      List<Club> playersInfo, Activity activity, LeagueDao leagueDao, GridView gridView) {
    this.leagueDao = leagueDao;
    this.playersInfo = playersInfo;
    this.activity = activity;
    inflater = activity.getLayoutInflater();
    this.gridView = gridView;
  }

  @Override
  public int getCount() {
    return playersInfo.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewGroup cardView;
    if (convertView == null) {
      cardView = (ViewGroup) inflater.inflate(R.layout.sb_badge_grid, parent, false);
    } else {
      cardView = (ViewGroup) convertView;
    }
    // Applied on every bind, recycled cells included.
    GridHelper.setSBCardRatioForView(cardView, gridView);

    // The position indexes the list directly.
    Club clubInfo = playersInfo.get(position);
    CardUtils.initSBCardClubView(activity, cardView, clubInfo);

    return cardView;
  }
}
