/*
 * Opens the club badge market by creating a new MarketBadgesFragment each time it is asked.
 */
package com.solvenix.dogefut22.market;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.framework.StackablePresenter;

public class MarketBadgesPresenter implements StackablePresenter {

  @Override
  public Fragment createFragment() {
    return new MarketBadgesFragment();
  }
}
