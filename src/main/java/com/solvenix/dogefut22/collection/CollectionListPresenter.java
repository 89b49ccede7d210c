/*
 * Builds the collection overview menu by tallying completion counts from the card service and DAOs
 * into a CollectionProgress. It turns those counts into six CollectionListItem rows whose click
 * actions push the matching presenter onto MainActivity. The fragment it creates calls back
 * through CollectionGridFragmentInterface for the rows, for navigation and for the leaderboard
 * actions. The presenter also holds a Parcelable list state for the fragment, so that state lives
 * longer than any single fragment instance.
 */
package com.solvenix.dogefut22.collection;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SocialMediaHelper;
import com.solvenix.dogefut22.cards.CardInfo;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.CardTypeInfo;
import com.solvenix.dogefut22.cards.CountryInfo;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.cards.LeagueInfo;
import com.solvenix.dogefut22.cards.PositionInfo;
import com.solvenix.dogefut22.cards.RankInfo;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionListPresenter implements StackablePresenter, CollectionListFragment.CollectionGridFragmentInterface {

    private MainActivity mainActivity;
    /**
     * Held here rather than in the fragment, so a fragment built again through createFragment can
     * read it back; it stays null until setRecyclerState is first called.
     */
    private Parcelable recyclerState;

    public CollectionListPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return CollectionListFragment.newInstance(this);
    }

    @Override
    public void gotoCardCollection() {
        mainActivity.gotoPresenter(new CollectionBookPresenter(mainActivity, new CollectionBookFragment.CollectionBookParams()));
    }

    @Override
    public void gotoClubCollection() {
        mainActivity.gotoPresenter(new CollectionBadgesPresenter(mainActivity));
    }

    @Override
    public void gotoCollection(CollectionListFragment.CollectionType collectionType) {
        mainActivity.gotoPresenter(new CollectionGenericPresenter(mainActivity, collectionType, null));
    }

    @Override
    public CollectionProgress getCollectionProgress() {
        // A fresh CollectionProgress starts with every field at zero, and the overall and position
        // loops below rely on that because they do not reset their counters.
        CollectionProgress result = new CollectionProgress();
        CardService cardService = mainActivity.getAppManager().getCardService();

        result.cardTypes = 0;
        result.cardTypesAll = 0;
        // A category counts as complete only when have equals all. For example, a card type with
        // 12 of 12 cards adds 1 to cardTypes, one with 11 of 12 adds 0, and both add 1 to
        // cardTypesAll.
        for (CardTypeInfo cardTypeInfo : cardService.getCardTypesInfo()) {
            result.cardTypes += cardTypeInfo.have == cardTypeInfo.all ? 1 : 0;
            result.cardTypesAll++;
        }

        result.leagues = 0;
        result.leaguesAll = 0;
        for (LeagueInfo leagueInfo : cardService.getLeagueInfo()) {
            result.leagues += leagueInfo.have == leagueInfo.all ? 1 : 0;
            result.leaguesAll++;
        }

        result.nations = 0;
        result.nationsAll = 0;
        for (CountryInfo countryInfo : cardService.getCountriesInfo()) {
            result.nations += countryInfo.have == countryInfo.all ? 1 : 0;
            result.nationsAll++;
        }

        // Fills cards and badges as counts of distinct owned ids, unlike the per-category
        // completion loops around it.
        calcCards(mainActivity, result);

        for (RankInfo rankInfo : mainActivity.getAppManager().getCardService().getRanksInfo()) {
            result.overalls += rankInfo.have == rankInfo.all ? 1 : 0;
            result.overallsAll++;
        }

        for (PositionInfo positionInfo : mainActivity.getAppManager().getCardService().getPositionsInfo(mainActivity)) {
            result.positions += positionInfo.have == positionInfo.all ? 1 : 0;
            result.positionsAll++;
        }

        return result;
    }

    /**
     * Static, so it needs only a MainActivity. Duplicates in the inventory collapse in the id
     * sets, so owning three copies of one card still adds 1 to cards, while cardsAll and badgesAll
     * come from the full DAO totals.
     */
    public static void calcCards(MainActivity mainActivity, CollectionProgress result) {
        CardService cardService = mainActivity.getAppManager().getCardService();
        Set<Integer> clubIdSet = new HashSet<>();
        for (InventoryItem inventoryItem : cardService.getInventoryClubList()) {
            clubIdSet.add(inventoryItem.club.id);
        }
        result.badges = clubIdSet.size();
        result.badgesAll = mainActivity.getAppManager().getClubDao().getList().size();

        Set<Integer> cardIdSet = new HashSet<>();
        for (CardInfo cardInfo : cardService.getInventoryCards()) {
            cardIdSet.add(cardInfo.card.id);
        }
        result.cards = cardIdSet.size();
        result.cardsAll = mainActivity.getAppManager().getCardDao().getCount();
    }

    @Override
    public void submitScore(int progress) {
        // Sends the caller's progress value to the leaderboard whose id is read from the string
        // resource; gotoLeaderboard passes the resource id itself instead.
        mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_best_collection), progress);
    }

    @Override
    public void gotoYoutube() {
        SocialMediaHelper.gotoYouTube(mainActivity);
    }

    @Override
    public void gotoLeaderboard() {
        mainActivity.showLeaderboards(R.string.leaderboard_best_collection);
    }

    @Override
    public void setRecyclerState(Parcelable recyclerState) {
        this.recyclerState = recyclerState;
    }

    @Override
    public Parcelable getRecyclerStateCurrentSubType() {
        return recyclerState;
    }

    @Override
    public List<CollectionListItem> getMenuItems() {
        List<CollectionListItem> dataset = new ArrayList<>();

        // Progress is recomputed on every call, so the rows reflect the inventory at the moment
        // the menu is built.
        CollectionProgress collectionProgress = getCollectionProgress();

        // Row order here is the display order. The cards row opens the book view and the badges
        // row opens the club view, while the four middle rows share CollectionGenericPresenter
        // with different CollectionType values.
        dataset.add(new CollectionListItem(R.drawable.collection_cards, R.string.cards, collectionProgress.cards, collectionProgress.cardsAll, this::gotoCardCollection));

        dataset.add(new CollectionListItem(R.drawable.rating, R.string.rating, collectionProgress.overalls, collectionProgress.overallsAll,
                () -> gotoCollection(CollectionListFragment.CollectionType.OVERALLS)));

        dataset.add(new CollectionListItem(R.drawable.card_types, R.string.card_types, collectionProgress.cardTypes, collectionProgress.cardTypesAll,
                () -> gotoCollection(CollectionListFragment.CollectionType.CARDTYPES)));

        dataset.add(new CollectionListItem(R.drawable.sbc_league, R.string.leagues, collectionProgress.leagues, collectionProgress.leaguesAll,
                () -> gotoCollection(CollectionListFragment.CollectionType.LEAGUES)));

        dataset.add(new CollectionListItem(R.drawable.nations, R.string.nations, collectionProgress.nations, collectionProgress.nationsAll,
                () -> gotoCollection(CollectionListFragment.CollectionType.NATIONS)));

        dataset.add(new CollectionListItem(R.drawable.badges, R.string.badges, collectionProgress.badges, collectionProgress.badgesAll,
                this::gotoClubCollection));

        return dataset;
    }
}
