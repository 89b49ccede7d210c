/*
 * Adapts clubs to the market's card manager contract: a club is identified by its id and added to
 * the inventory through CardService.
 */
package com.solvenix.dogefut22.market;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Club;

public class MarketBadgesManager implements MarketCardManagerBase<Club> {

  private MainActivity mainActivity;

  public MarketBadgesManager(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public int getId(Club club) {
    return club.id;
  }

  @Override
  public void addToInventory(Club club) {
    mainActivity.getAppManager().getCardService().addToInventoryItemInner(club);
  }
}
