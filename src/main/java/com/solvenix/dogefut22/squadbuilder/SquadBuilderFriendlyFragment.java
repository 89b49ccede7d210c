/*
 * Provides the friendly-match squad screen: it reuses the base squad view, always shows the action
 * button labelled Play, and proceeds to multiplayer opponent selection only when eleven players
 * are placed.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.dialogs.ToastDialog;

public class SquadBuilderFriendlyFragment extends SquadBuilderFragment{

    public static Fragment newInstance(SquadBuilderFriendlyPresenter squadBuilderFriendlyPresenter) {
        SquadBuilderFriendlyFragment fragment = new SquadBuilderFriendlyFragment();
        // The presenter becomes the interface the base class reads from in initFragment.
        fragment.setActivityInterface(squadBuilderFriendlyPresenter);
        return fragment;
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(R.string.play);
    }

    @Override
    public void onActionButtonClicked() {
        // An incomplete eleven shows a short toast instead of navigating.
        if (squadBuilder.isSquad11Complete()) {
            getActivityInterface().gotoFriendlyMatchMultiplayer();
        } else {
            ToastDialog.makeText(activity, R.string.need_11_players, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ActivityInterface getActivityInterface() {
        // Narrowing is valid because newInstance stores a SquadBuilderFriendlyPresenter, which
        // implements this subinterface.
        return (ActivityInterface) super.getActivityInterface();
    }

    interface ActivityInterface extends SquadBuilderFragment.ActivityInterface {
        void gotoFriendlyMatchMultiplayer();
    }
}
