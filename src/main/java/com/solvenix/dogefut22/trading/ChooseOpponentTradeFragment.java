/*
 * Trade version of the opponent chooser: it inflates its own layout and adds an invite-iOS-player
 * button on top of the base setup. The button calls gotoInviteIosPlayer on the host. The host must
 * implement this file's ActivityInterface.
 */
package com.solvenix.dogefut22.trading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.googlegames.ChooseOpponentFragment;

public class ChooseOpponentTradeFragment extends ChooseOpponentFragment {

    /**
     * Only accepting the extended interface here is what keeps the cast in the click handler
     * valid.
     */
    public static ChooseOpponentTradeFragment newInstance(ActivityInterface activityInterface) {
        ChooseOpponentTradeFragment fragment = new ChooseOpponentTradeFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_choose_oponent_trade, container, false);
    }

    @Override
    protected void initFragment() {
        // The base setup runs before the extra button is wired.
        super.initFragment();

        // The inherited activityInterface field is cast to the subinterface to reach
        // gotoInviteIosPlayer.
        mainView.findViewById(R.id.button_invite_players_ios).setOnClickListener(
                new OnOneOffClickListener() {
            @Override
            public void onOneClick(View event) {
                ((ActivityInterface) activityInterface).gotoInviteIosPlayer();
            }
        });
    }

    public interface ActivityInterface extends ChooseOpponentFragment.ActivityInterface {
        boolean gotoInviteIosPlayer();
    }
}
