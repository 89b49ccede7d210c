/*
 * Supplies data and navigation to CollectionGenericFragment for one collection type, optionally
 * scoped to a parent league. getItems builds have/all counts per league, club, nation, card type,
 * overall or position from the card service. The drawable, label and click methods each decode the
 * stored item id again, so all of them must follow getItems' encoding. Clicking a top-level league
 * pushes a new presenter scoped to that league; each other handled click opens the collection book
 * filtered by the item. Scroll states are kept per type and parent in this instance's map.
 */
package com.solvenix.dogefut22.collection;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.CardTypeInfo;
import com.solvenix.dogefut22.cards.CountryInfo;
import com.solvenix.dogefut22.cards.LeagueClubInfo;
import com.solvenix.dogefut22.cards.LeagueInfo;
import com.solvenix.dogefut22.cards.PositionInfo;
import com.solvenix.dogefut22.cards.RankInfo;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionGenericPresenter
    implements StackablePresenter, CollectionGenericFragment.CollectionGenericFragmentInterface {

  private MainActivity mainActivity;
  private CollectionListFragment.CollectionType collectionType;
  /**
   * Null means the top level; for LEAGUES a non-null value is a league id, and the screen then
   * lists that league's clubs.
   */
  private Integer parentId;
  /**
   * Keyed by getKey, so each type/parent combination keeps its own scroll position within this
   * presenter.
   */
  private Map<String, Parcelable> recyclerStates = new HashMap<>();

  public CollectionGenericPresenter(
      MainActivity mainActivity,
      CollectionListFragment.CollectionType collectionType,
      Integer parentId) {
    this.mainActivity = mainActivity;
    this.collectionType = collectionType;
    this.parentId = parentId;
  }

  @Override
  public void setRecyclerState(Parcelable parcelable) {
    recyclerStates.put(getKey(), parcelable);
  }

  private String getKey() {
    // The key is the enum name followed by the parent id, with 0 for no parent: top-level leagues
    // give LEAGUES0 and league 13 gives LEAGUES13.
    return collectionType.name() + (parentId != null ? parentId : 0);
  }

  @Override
  public void onClickItem(CollectionGenericFragment.ItemProgress item) {
    CollectionBookFragment.CollectionBookParams collectionBookParams =
        new CollectionBookFragment.CollectionBookParams();

    // Each case decodes item.id the way getItems encoded it: a card type ordinal, a nation id, an
    // overall rank, a league or club id, or a position index.
    switch (collectionType) {
      case CARDTYPES:
        collectionBookParams.cardType = getCardType(item.id);
        showCollectionBook(collectionBookParams);
        break;
      case NATIONS:
        collectionBookParams.nationId = item.id;
        showCollectionBook(collectionBookParams);
        break;
      case OVERALLS:
        collectionBookParams.overall = item.id;
        showCollectionBook(collectionBookParams);
        break;
      case LEAGUES:
        // Two-level drill-down: a league click opens another generic screen listing that league's
        // clubs, and a club click opens the book for that club.
        if(parentId != null) {
          collectionBookParams.clubId = item.id;
          showCollectionBook(collectionBookParams);
        } else {
          mainActivity.gotoPresenter(
              new CollectionGenericPresenter(mainActivity, collectionType, item.id));
        }
        break;
      case POSITIONS:
        collectionBookParams.position = SquadBuilder.getPosByIndex(item.id);
        showCollectionBook(collectionBookParams);
        break;
      default:
        break;
    }
  }

  public void showCollectionBook(CollectionBookFragment.CollectionBookParams collectionBookParams) {
    mainActivity.gotoPresenter(new CollectionBookPresenter(mainActivity, collectionBookParams));
  }

  private CardType getCardType(int id) {
    // Card type ids are enum ordinals (see getItems), so this indexes back into values(); an id
    // outside that range throws ArrayIndexOutOfBoundsException.
    return CardType.values()[id];
  }

  @Override
  public String getCaption() {
    switch (collectionType) {
      case LEAGUES:
        if (parentId == null) {
          return mainActivity.getString(R.string.leagues);
        } else {
          // At club level the header shows the parent league's name.
          return mainActivity.getAppManager().getLeagueDao().findById(parentId).name;
        }
      case NATIONS:
        return mainActivity.getString(R.string.nations);
      case CARDTYPES:
        return mainActivity.getString(R.string.card_types);
      case OVERALLS:
        return mainActivity.getString(R.string.overalls);
      case POSITIONS:
        return mainActivity.getString(R.string.positions);
      default:
        break;
    }
    return null;
  }

  @Override
  public String getOptionalName(int id) {
    switch (collectionType) {
      case LEAGUES:
        // Club cells get a null label, while top-level leagues fall through to the NATIONS case
        // and get an empty string.
        if (parentId != null) {
          return null;
        }
      case NATIONS:
        return "";
      case CARDTYPES:
        return "";
      case OVERALLS:
        // Overalls have no icon, so the rank number itself is the label.
        return String.valueOf(id);
      case POSITIONS:
        // Position ids are indices from SquadBuilder.getIndexOfPos; they are turned back into a
        // position and then into its localized text.
        return new ActivityUtils(mainActivity).getLocatedPosition(SquadBuilder.getPosByIndex(id));
      default:
        break;
    }
    return null;
  }

  @Override
  public Drawable getDrawable(int id) {
    ActivityUtils activityUtils = new ActivityUtils(mainActivity);
    switch (collectionType) {
      case LEAGUES:
        if (parentId == null) {
          return activityUtils.getPngLeague(id);
        } else {
          return activityUtils.getPngBadge(id);
        }
      case NATIONS:
        return activityUtils.getPngFlagNationId(id);
      case CARDTYPES:
        // The card type comes from the ordinal decoded by getCardType.
        return CardType.getSBDrawable(mainActivity, getCardType(id));
      case OVERALLS:
        // Overall and position cells have no drawable and rely on the text label.
        return null;
      case POSITIONS:
        return null;
      default:
        break;
    }
    return null;
  }

  @Override
  public List<CollectionGenericFragment.ItemProgress> getItems() {
    // Starts empty, so a type with no matching case yields an empty grid.
    List<CollectionGenericFragment.ItemProgress> itemsProgress = new ArrayList<>();
    CardService cardService = mainActivity.getAppManager().getCardService();
    switch (collectionType) {
      case LEAGUES:
        if(parentId == null) {
          for (LeagueInfo leagueInfo : cardService.getLeagueInfo()) {
            itemsProgress.add(
                new CollectionGenericFragment.ItemProgress(
                    leagueInfo.league.name, leagueInfo.league.id, leagueInfo.have, leagueInfo.all));
          }
        } else {
          // With a parent league, lists that league's clubs under their short names.
          for (LeagueClubInfo leagueInfo : cardService.getClubInfo(parentId)) {
            itemsProgress.add(
                new CollectionGenericFragment.ItemProgress(
                    leagueInfo.club.shortName, leagueInfo.club.id, leagueInfo.have, leagueInfo.all));
          }
        }
        break;
      case NATIONS:
        for (CountryInfo countryInfo : cardService.getCountriesInfo()) {
          itemsProgress.add(
              new CollectionGenericFragment.ItemProgress(
                  countryInfo.name, countryInfo.countryId, countryInfo.have, countryInfo.all));
        }
        break;
      case CARDTYPES:
        for (CardTypeInfo cardTypeInfo :
            mainActivity.getAppManager().getCardService().getCardTypesInfo()) {

          // The ordinal becomes the item id, which getCardType decodes again on click and drawable
          // lookup.
          itemsProgress.add(
              new CollectionGenericFragment.ItemProgress(
                  cardTypeInfo.cardType.name(),
                  cardTypeInfo.cardType.ordinal(),
                  cardTypeInfo.have,
                  cardTypeInfo.all));
        }
        break;
      case OVERALLS:
        for (RankInfo rankInfo : mainActivity.getAppManager().getCardService().getRanksInfo()) {
          itemsProgress.add(
              new CollectionGenericFragment.ItemProgress(
                  String.valueOf(rankInfo.rank), rankInfo.rank, rankInfo.have, rankInfo.all));
        }
        break;
      case POSITIONS:
        for (PositionInfo positionInfo : mainActivity.getAppManager().getCardService().getPositionsInfo(mainActivity)) {
          // Positions are stored by their index, which getPosByIndex turns back into a position
          // for clicks and labels.
          itemsProgress.add(
              new CollectionGenericFragment.ItemProgress(
                  positionInfo.position,
                  SquadBuilder.getIndexOfPos(positionInfo.position),
                  positionInfo.have,
                  positionInfo.all));
        }
        break;
    }
    return itemsProgress;
  }

  @Override
  public Parcelable getRecyclerState() {
    // Null when nothing has been saved under this key yet.
    return recyclerStates.get(getKey());
  }

  @Override
  public Fragment createFragment() {
    // Passes itself as the fragment's interface, so the fragment reads items and stores scroll
    // state through this presenter.
    return CollectionGenericFragment.newInstance(this);
  }

  @Override
  public boolean isEqual(StackablePresenter presenter) {
    if (presenter instanceof CollectionGenericPresenter) {
      CollectionGenericPresenter other = (CollectionGenericPresenter) presenter;

      // Presenters match only when both the type and the parent id match, so the league-level and
      // club-level LEAGUES screens are distinct.
      if (StringUtils.equals(other.collectionType, this.collectionType)
          && StringUtils.equals(other.parentId, this.parentId)) {
        return true;
      }
    }
    return false;
  }
}
