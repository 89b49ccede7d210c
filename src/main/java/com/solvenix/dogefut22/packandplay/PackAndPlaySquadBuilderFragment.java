/*
 * Squad-building screen for pack-and-play. It keeps the action button hidden until all eleven
 * slots are filled, and routes that button's click to the presenter's onSquadBuildingFinish. The
 * presenter calls checkFinishButton after each save and when the squad starts.
 */
package com.solvenix.dogefut22.packandplay;

import android.view.View;

import com.solvenix.dogefut22.squadbuilder.SquadBuilderFragment;

public class PackAndPlaySquadBuilderFragment extends SquadBuilderFragment {


    public static PackAndPlaySquadBuilderFragment createInstance(ActivityInterface activityInterface) {
        PackAndPlaySquadBuilderFragment squadBuilderFragment = new PackAndPlaySquadBuilderFragment();
        squadBuilderFragment.setActivityInterface(activityInterface);
        return squadBuilderFragment;
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // The button starts hidden while its listener is still attached; checkFinishButton decides
        // when it shows.
        actionButton.setVisibility(View.GONE);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PackAndPlaySquadBuilderPresenter) getActivityInterface()).onSquadBuildingFinish(squadBuilder);
            }
        });
    }

    public void checkFinishButton() {
        // With ten slots filled the button is hidden, and with eleven it is shown.
        if (squadBuilder.isSquad11Complete()) {
            showActionButton();
        } else {
            hideActionButton();
        }
    }

    @Override
    public void onActionButtonClicked() {

    }
}
