/*
 * A menu screen that offers a quick game, a look at invitations and an invitation to other
 * players, and hands every click, icon and optional label to an ActivityInterface. initFragment
 * reads activityInterface, and only newInstance sets that field, so the fragment has to be built
 * through newInstance rather than the bare constructor. Activity results that reach this fragment
 * go to the same interface, so the host handles results for intents launched from here.
 */
package com.solvenix.dogefut22.googlegames;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;

public class ChooseOpponentFragment extends FiveDragonsFragment {

    protected ActivityInterface activityInterface;

    /**
     * This factory is the only place that wires the host callbacks in; the field stays null
     * otherwise.
     */
    public static ChooseOpponentFragment newInstance(ActivityInterface activityInterface) {
        ChooseOpponentFragment result = new ChooseOpponentFragment();
        result.activityInterface = activityInterface;
        return result;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup result = (ViewGroup) inflater.inflate(R.layout.std_online_menu_layout3, container, false);
        return result;
    }

    @Override
    protected void initFragment() {

        // The boolean each interface action returns is ignored here; the click only triggers the
        // action.
        mainView.findViewById(R.id.button_quick_game).setOnClickListener(v -> {
            activityInterface.gotoQuickGame();
        });

        mainView.findViewById(R.id.button_see_invitations).setOnClickListener(v -> {
            activityInterface.seeInvitations();
        });

        mainView.findViewById(R.id.button_invite_players).setOnClickListener(v -> {
            activityInterface.invitePlayerToGame();
        });

        ((ImageView) mainView.findViewById(R.id.play_image)).setImageResource(activityInterface.getResourceImageIdQuickGame());
        ((ImageView) mainView.findViewById(R.id.invitations_image)).setImageResource(activityInterface.getResourceInvitationsIdQuickGame());
        ((ImageView) mainView.findViewById(R.id.invite_image)).setImageResource(activityInterface.getResourceInviteQuickGame());

        // A null text leaves whatever the layout itself shows, and the same holds for the title
        // below.
        String quickGameText = activityInterface.getQuickGameText();
        if(quickGameText != null) {
            ((TextView) mainView.findViewById(R.id.quick_game_text)).setText(quickGameText);
        }


        String titleText = activityInterface.getTitleText();
        if(titleText != null) {
            ((TextView) mainView.findViewById(R.id.upper_name)).setText(titleText);
        }

    }
    @Override
    public void onActivityResult(int requestCode, int responseCode,
                                 Intent intent) {
        // The result is only logged here, then handed to the host, which decides what the request
        // code means.
        Log.i(MultiplayerGameActivity.TAG, "activity for result in fragment");
        activityInterface.onActivityResult(requestCode, responseCode, intent);
    }

    /**
     * This is the contract a host implements to drive the menu: actions for the three buttons,
     * drawable ids for their icons, optional texts, and a sink for activity results.
     */
    public interface ActivityInterface {
        String getTitleText();
        String getQuickGameText();
        boolean gotoQuickGame();
        boolean seeInvitations();
        boolean invitePlayerToGame();
        int getResourceImageIdQuickGame();
        int getResourceInvitationsIdQuickGame();
        int getResourceInviteQuickGame();
        void onActivityResult(int requestCode, int responseCode,
                                     Intent intent);

    }

}
