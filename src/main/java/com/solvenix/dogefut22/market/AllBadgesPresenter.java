/*
 * Acts as the data source and result target for AllBadgesFragment. It lists every club from the
 * club DAO whose id is not excluded, sorted by ClubComparator, and once setForResult has been
 * called it sends a tapped club to the stored callback and goes back one screen.
 */
package com.solvenix.dogefut22.market;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.ClubComparator;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AllBadgesPresenter implements StackablePresenter, AllBadgesFragment.ActivityInterface {

  private MainActivity mainActivity;
  /**
   * Stays false until setForResult is called, so by default taps in the grid do nothing.
   */
  private boolean forResult = false;
  private FiveDragonsResultReceiver<Club> resultCallback;
  private Set<Integer> excludedClubIds = new HashSet<>();

  public AllBadgesPresenter(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public Fragment createFragment() {
    return AllBadgesFragment.newInstance(this);
  }

  public void setForResult(FiveDragonsResultReceiver<Club> resultCallback) {
    this.forResult = true;
    this.resultCallback = resultCallback;
  }

  @Override
  public void returnWithResult(Club club) {
    if (resultCallback != null) {
      resultCallback.onResultReceive(club);
    }
    mainActivity.goBack();
  }

  @Override
  public boolean isForResult() {
    return this.forResult;
  }

  @Override
  public List<Club> getItems() {
    List<Club> items = new ArrayList<>();
    for (Club club : mainActivity.getAppManager().getClubDao().getList()) {
      if (!excludedClubIds.contains(club.id)) {
        items.add(club);
      }
    }
    Collections.sort(items, new ClubComparator());
    return items;
  }

  public void setExcludedClubIds(Set<Integer> ids) {
    // Stores the given set itself, so it must not be null; it takes effect at the next getItems
    // call.
    excludedClubIds = ids;
  }
}
