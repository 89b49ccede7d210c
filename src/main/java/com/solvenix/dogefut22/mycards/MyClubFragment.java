/*
 * Shows the player's club screen: the club badge, the selected kit, the three highest-rated squad
 * cards, and buttons that open the kit list, club items, position items, squad builder and
 * leaderboard. All data comes through the ActivityInterface given to newInstance, and initFragment
 * calls it straight away, so it must be set before the fragment initializes. The MainActivity cast
 * in createMainView is reused later by the click handlers and by kit and card drawing. refreshMenu
 * can be called again on its own to redraw the three cards from a newly built squad.
 */
package com.solvenix.dogefut22.mycards;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.MyItemsFragment;
import com.solvenix.dogefut22.cards.MyItemsPresenter;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.kitcreator.CustomKit;
import com.solvenix.dogefut22.kitcreator.CustomKitFragment;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.kitcreator.MyKitsListPresenter;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFriendlyPresenter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyClubFragment extends FiveDragonsFragment {

    private ActivityUtils activityUtils;
    private ImageView badgeView;
    private ViewGroup kitView;
    private ActivityInterface activityInterface;
    private MainActivity mainActivity;
    private View leaderboardButton;

    /**
     * Data source for the fragment; MyClubPresenter implements it and passes itself in.
     */
    public interface ActivityInterface {
        Club getClub();

        CustomKit getKit();

        LeagueDao getLeagueDao();

        SquadBuilder getSquadBuilder();

        void showLeaderboard();
    }

    /**
     * The interface is kept only in a field, so every instance of this fragment has to be created
     * through this method.
     */
    public static MyClubFragment newInstance(ActivityInterface activityInterface) {
        MyClubFragment myClubFragment = new MyClubFragment();
        myClubFragment.activityInterface = activityInterface;

        return myClubFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        // The cast assumes the host is a MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) getActivity();
        return (ViewGroup) inflater.inflate(R.layout.fragment_my_club_new, container, false);
    }

    @Override
    protected void initFragment() {
        activityUtils = new ActivityUtils(activity);

        badgeView = (ImageView) mainView.findViewById(R.id.badge_img);
        kitView = (ViewGroup) mainView.findViewById(R.id.kit_img);

        leaderboardButton = mainView.findViewById(R.id.leaderboard_best_squad);
        leaderboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityInterface.showLeaderboard();
            }
        });

        // Club and kit are read once per initialization, so a later badge or kit change only shows
        // after the fragment is initialized again.
        initClubView(activityInterface.getClub());
        initMyKit(activityInterface.getKit(), kitView, mainActivity);

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.kit)).setOnClickListener(view ->
                mainActivity.gotoPresenter(new MyKitsListPresenter(mainActivity)));
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.badge)).setOnClickListener(view ->
                mainActivity.gotoPresenter(new MyItemsPresenter(mainActivity, MyItemsFragment.ItemsState.CLUBS)));

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.my_items)).setOnClickListener(view ->
                mainActivity.gotoPresenter(new MyItemsPresenter(mainActivity, MyItemsFragment.ItemsState.POS_CARDS)));

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.squad)).setOnClickListener(view ->
                mainActivity.gotoPresenter(new SquadBuilderFriendlyPresenter(mainActivity)));

        // Fills the three player slots from a squad built at this moment.
        refreshMenu();
    }

    /**
     * A null kit is replaced with CustomKitHelper's empty kit before drawing; blockedKitId is
     * passed through unchanged.
     */
    public static void initKit(CustomKit kitSelected, ViewGroup kitView, MainActivity mainActivity, int blockedKitId) {
        if (kitSelected != null) {
            CustomKitFragment.initKit(kitSelected, kitView, mainActivity, blockedKitId);
        } else {
            CustomKitFragment.initKit(CustomKitHelper.getEmptyCustomKit(), kitView, mainActivity, blockedKitId);
        }
    }

    /**
     * Same null fallback as initKit, but it goes through CustomKitFragment.initMyKit and has no
     * blocked kit id; initFragment uses this variant.
     */
    public static void initMyKit(CustomKit kitSelected, ViewGroup kitView, MainActivity mainActivity) {
        if (kitSelected != null) {
            CustomKitFragment.initMyKit(kitSelected, kitView, mainActivity);
        } else {
            CustomKitFragment.initMyKit(CustomKitHelper.getEmptyCustomKit(), kitView, mainActivity);
        }
    }

    /**
     * currentClub must not be null; MyClubPresenter.findClub returns the rest-of-world club when
     * no owned club matches the saved id.
     */
    private void initClubView(Club currentClub) {
        Log.i("smok", "Your club: " + currentClub.id);

        // The badge image is looked up only by club id.
        badgeView.setImageDrawable(activityUtils.getPngBadge(currentClub.id));
    }

    /**
     * Sorts the squad's non-null cards by overall, highest first, then fills three fixed slots:
     * the best card goes in player2, the second in player1 and the third in player3. Slots without
     * a card show empty gold, silver and bronze placeholders. Example: overalls 84, 90, 77, 88
     * sort to 90, 88, 84, 77, so 90 goes in player2, 88 in player1, 84 in player3, and 77 is not
     * shown.
     */
    public void refreshMenu() {
        SquadBuilder squadBuilder = activityInterface.getSquadBuilder();
        List<SBCard> sbCards = squadBuilder.getNotNullCards();
        // Returning 1 when the first card is lower makes the order descending. Equal overalls
        // return 0, and Collections.sort is stable, so ties keep the order getNotNullCards gave.
        // The sort reorders that returned list in place.
        Collections.sort(sbCards, new Comparator<SBCard>() {
            @Override
            public int compare(SBCard sbCard, SBCard t1) {
                if (sbCard.getOverall() < t1.getOverall())
                    return 1;
                if (sbCard.getOverall() == t1.getOverall())
                    return 0;
                return -1;
            }
        });

        ViewGroup player1View = (ViewGroup) mainView.findViewById(R.id.player1);
        ViewGroup player2View = (ViewGroup) mainView.findViewById(R.id.player2);
        ViewGroup player3View = (ViewGroup) mainView.findViewById(R.id.player3);

        // With an empty squad, all three slots show placeholders.
        if (sbCards.size() > 0) {
            CardUtils.initSBCardViews(mainActivity, sbCards.get(0), player2View, false);
        } else {
            CardUtils.showEmptySBCard(CardType.RARE_GOLD, player2View);
        }
        if (sbCards.size() > 1) {
            CardUtils.initSBCardViews(mainActivity, sbCards.get(1), player1View, false);
        } else {
            CardUtils.showEmptySBCard(CardType.RARE_SILVER, player1View);
        }
        if (sbCards.size() > 2) {
            CardUtils.initSBCardViews(mainActivity, sbCards.get(2), player3View, false);
        } else {
            CardUtils.showEmptySBCard(CardType.RARE_BRONZE, player3View);
        }
    }

}
