/*
 * Supplies MyClubFragment with data taken from MainActivity's state service and app manager, and
 * creates that fragment for the presenter stack. The club and kit are looked up from ids stored in
 * StateService. The squad is rebuilt from the saved formation and squad on every getSquadBuilder
 * call, so the fragment's card slots and showLeaderboard both read the stored state at the moment
 * of the call.
 */
package com.solvenix.dogefut22.mycards;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.kitcreator.CustomKit;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFactory;

import java.util.List;

public class MyClubPresenter implements MyClubFragment.ActivityInterface, StackablePresenter {
    private MainActivity mainActivity;

    public MyClubPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        // Passes itself as the new fragment's data source.
        return MyClubFragment.newInstance(this);
    }

    @Override
    public Club getClub() {
        int id = mainActivity.getStateService().getBadge();
        return findClub(mainActivity, id);
    }

    @Override
    public CustomKit getKit() {
        int id = mainActivity.getStateService().getKit();
        // A null result is allowed; MyClubFragment.initMyKit then draws the empty kit instead.
        CustomKit kitSelected = CustomKitHelper.findCustomKit(mainActivity, id);

        return kitSelected;
    }

    @Override
    public LeagueDao getLeagueDao() {
        return mainActivity.getAppManager().getLeagueDao();
    }

    @Override
    public SquadBuilder getSquadBuilder() {
        AppManager appManager = mainActivity.getAppManager();
        StateService stateService = appManager.getStateService();
        // Builds a new SquadBuilder on each call from the saved formation, the saved squad and the
        // card service; nothing is cached between calls.
        return SquadBuilderFactory.createSquadFromInventory(appManager.getFormationDao().get(stateService.getSquadFormation("")),
                stateService.getMySquad(""), appManager.getCardService(), false, false);
    }

    @Override
    public void showLeaderboard() {
        // Submits the score of a freshly built squad to the best-squad leaderboard first, then
        // opens that leaderboard.
        mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_best_squad), getSquadBuilder().getScore());
        mainActivity.showBestSquadLeaderboard();
    }

    /**
     * Linear search over the owned club items; the first item whose club id matches wins. If none
     * matches, for example when the saved badge id belongs to a club not in the inventory list,
     * the rest-of-world club from ClubDao is returned instead.
     */
    public static Club findClub(MainActivity mainActivity, int id) {
        CardService cardService = mainActivity.getAppManager().getCardService();
        List<InventoryItem> inventoryClubCards = cardService.getInventoryClubList();
        Club currentClub = null;
        for (InventoryItem item : inventoryClubCards) {
            if (item.club.id == id) {
                currentClub = item.club;
                break;
            }
        }

        if (currentClub == null) {
            currentClub = mainActivity.getAppManager().getClubDao().getRestOfWorldClub();
        }
        return currentClub;
    }
}
