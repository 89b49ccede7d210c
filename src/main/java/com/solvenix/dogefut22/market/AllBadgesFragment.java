/*
 * Shows clubs as a grid of badges and, when its host asks for a result, hands a tapped club back
 * to it. The ActivityInterface passed to newInstance supplies the list and decides whether taps
 * count. initFragment finds the grid and calls refreshGrid, which fetches the list afresh, builds
 * a MarketBadgeAdapter over it and wires the click handler.
 */
package com.solvenix.dogefut22.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class AllBadgesFragment extends FiveDragonsFragment {

  private GridView gridView;
  private List<Club> clubs;
  /**
   * Set only through newInstance; every list fetch and every result hand-off goes through it.
   */
  private ActivityInterface activityInterface;

  public interface ActivityInterface {
    List<Club> getItems();

    boolean isForResult();

    void returnWithResult(Club club);
  }

  public AllBadgesFragment() {}

  public static Fragment newInstance(ActivityInterface activityInterface) {
    AllBadgesFragment f = new AllBadgesFragment();

    f.activityInterface = activityInterface;

    return f;
  }

  @Override
  public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
    return (ViewGroup) inflater.inflate(R.layout.fragment_all_badges, container, false);
  }

  @Override
  public void initFragment() {
    gridView = (GridView) mainView.findViewById(R.id.gridview);
    refreshGrid();
  }

  /**
   * Before initFragment has found the grid, gridView is null, so only the list is refreshed.
   */
  public void refreshGrid() {
    clubs = activityInterface.getItems();
    if (gridView != null) {
      ActivityUtils.setStdNumColumns(activity, gridView);
      gridView.setAdapter(getAdapter());
      gridView.setOnItemClickListener(
          new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
              // The position indexes the same list the adapter was built on, so it picks the
              // tapped club; when the host is not in result mode the tap does nothing.
              Club club = clubs.get(position);
              if (activityInterface.isForResult()) {
                activityInterface.returnWithResult(club);
              }
            }
          });
    }
  }

  private ListAdapter getAdapter() {
    return new MarketBadgeAdapter(
        clubs, activity, ((MainActivity) activity).getAppManager().getLeagueDao(), gridView);
  }
}
