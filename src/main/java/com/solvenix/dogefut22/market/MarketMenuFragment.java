/*
 * Shows the transfer market menu and turns each of its four buttons into navigation. Every button
 * gets a press-scale effect and, on click, asks MainActivity to open the matching presenter for
 * cards, badges, the player's own transfers or the wishlist.
 */
package com.solvenix.dogefut22.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.ButtonHelper;

public class MarketMenuFragment extends FiveDragonsFragment {

        //holds all invocations to the activity that this view will requires
        public interface ActivityInterface {
        }
    /**
     * Set only through newInstance; the interface declares no methods, so nothing here calls it.
     */
    private ActivityInterface activityInterface;

    public static MarketMenuFragment newInstance(ActivityInterface activityInterface) {

        MarketMenuFragment contactsViewPagerFragment = new MarketMenuFragment();

        contactsViewPagerFragment.activityInterface = activityInterface;


        return contactsViewPagerFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching it to the container, leaving attachment to the
        // fragment framework.
        return (ViewGroup) inflater.inflate(R.layout.fragment_menu_tranfser_market, container, false);
    }

    @Override
    public void initFragment() {

        // Each click builds a new presenter instance. The cast assumes the host activity is a
        // MainActivity.
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.cards))
                .setOnClickListener(view -> ((MainActivity) activity).gotoPresenter(new MarketCardPresenter()));

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.badges))
                .setOnClickListener(view -> ((MainActivity) activity).gotoPresenter(new MarketBadgesPresenter()));

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.my_transfers))
                .setOnClickListener(view -> ((MainActivity) activity).gotoPresenter(
                        new MySaleMenuTabsPresenter((MainActivity) activity)
                ));

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.wishlist))
                .setOnClickListener(view -> ((MainActivity) activity).gotoPresenter(
                        new MarketWishListPresenter((MainActivity) activity)
                ));

    }


}
