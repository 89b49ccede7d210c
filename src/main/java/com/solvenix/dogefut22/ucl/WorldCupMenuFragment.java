/*
 * Shows the World Cup menu: each panel click is passed to the ActivityInterface, and the flags of
 * the player's group are drawn when the fragment initialises. The interface is set only in
 * newInstance, so initFragment relies on a fragment created there. All tournament data is read
 * from the WorldCupManager that the interface supplies.
 */
package com.solvenix.dogefut22.ucl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;

import java.util.List;

public class WorldCupMenuFragment extends FiveDragonsFragment {

    private ActivityInterface activityInterface;

    public static Fragment newInstance(WorldCupMenuPresenter activityInterface) {
        WorldCupMenuFragment fragment  = new WorldCupMenuFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_world_cup_menu, container, false);
    }

    @Override
    protected void initFragment() {
        // The manager is fetched once and used only for the flag row below; click handlers call
        // back into the interface instead.
        WorldCupManager worldCupManager = activityInterface.getWorldCupManager();

        mainView.findViewById(R.id.knockout_stage_panel)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoKnockoutStage();
            }
        });

        mainView.findViewById(R.id.group_stage_panel)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoGroups();
            }
        });
        mainView.findViewById(R.id.start_over_panel)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting over first asks for confirmation: yes goes to nation choice, cancel
                // runs an empty action and leaves the menu as it is.
                showDecisionDialog(activity.getString(R.string.start_over_desc), activity.getString(R.string.yes), activity.getString(R.string.cancel),
                        () -> activityInterface.gotoChooseNation(),
                        () -> {}
                );
            }
        });
        mainView.findViewById(R.id.best_striker_panel)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoBestStriker();
            }
        });
        mainView.findViewById(R.id.summary_panel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activityInterface.gotoSummary();
                    }
                });
        mainView.findViewById(R.id.gablota_panel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activityInterface.gotoGablota();
                    }
                });

        // Indexes 0 to 3 are read below, so the player's group must hold at least four teams or
        // get throws IndexOutOfBoundsException.
        List<Team> teamList = worldCupManager.getGroup(worldCupManager.getMyGroupNum()).getTeams();

        ImageView imageView = mainView.findViewById(R.id.menu_flag1);
        imageView.setImageDrawable(worldCupManager.getFlagOf(teamList.get(0).nationId));
        imageView = mainView.findViewById(R.id.menu_flag2);
        imageView.setImageDrawable(worldCupManager.getFlagOf(teamList.get(1).nationId));
        imageView = mainView.findViewById(R.id.menu_flag3);
        imageView.setImageDrawable(worldCupManager.getFlagOf(teamList.get(2).nationId));
        imageView = mainView.findViewById(R.id.menu_flag4);
        imageView.setImageDrawable(worldCupManager.getFlagOf(teamList.get(3).nationId));
    }

    /**
     * Callbacks the hosting presenter provides; each goto method is expected to move to another
     * screen.
     */
    public interface ActivityInterface {

        WorldCupManager getWorldCupManager();

        void gotoKnockoutStage();

        void gotoGroups();

        void gotoChooseNation();

        void gotoBestStriker();

        void gotoSummary();

        void gotoGablota();
    }
}
