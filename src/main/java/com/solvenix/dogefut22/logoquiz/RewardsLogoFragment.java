/*
 * Shows the list of level rewards. The interface passed to newInstance supplies the levels, and
 * initFragment sets the info text and gives those levels to a RewardsLogoAdapter on the list view.
 */
package com.solvenix.dogefut22.logoquiz;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;

import java.util.List;

public class RewardsLogoFragment extends FiveDragonsFragment {


    /**
     * The interface is stored on the instance, so the fragment must be built here before
     * initFragment reads it.
     */
    public static Fragment newInstance(ActivityInterface activityInterface) {
        RewardsLogoFragment rewardsLogoFragment = new RewardsLogoFragment();
        rewardsLogoFragment.activityInterface = activityInterface;
        return rewardsLogoFragment;
    }

    ListView strikerView;
    private ActivityInterface activityInterface;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_2048_rewards, parent, false);

    }

    @Override
    protected void initFragment() {

        strikerView = (ListView) mainView.findViewById(R.id.striker_list);

        TextView textView = (TextView) mainView.findViewById(R.id.info);
        textView.setText(R.string.level_unlock_rewards);

        RewardsLogoAdapter strikerAdapter = new RewardsLogoAdapter(activityInterface.getRewardsList(),
                (MainActivity) activity, inflater);
        strikerView.setAdapter(strikerAdapter);

        List<GameLevel> rewardsList = activityInterface.getRewardsList();

    }

    /**
     * Implemented by RewardsLogoPresenter, which returns every game level except the first.
     */
    public interface ActivityInterface {
        List<GameLevel> getRewardsList();
    }
}
