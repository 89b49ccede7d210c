/*
 * Shows the 2048 reward table: a list view filled by Rewards2048Adapter with the rewards that its
 * ActivityInterface supplies.
 */
package com.solvenix.dogefut22.game2048;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;

import java.util.List;

public class Rewards2048Fragment extends FiveDragonsFragment {

    private ActivityInterface activityInterface;
    ListView strikerView;

    public interface ActivityInterface {
        List<Reward2048> get2048RewardsList();
    }

    public static Fragment newInstance(ActivityInterface activityInterface) {
        Rewards2048Fragment f = new Rewards2048Fragment();
        // The interface is stored directly on the new instance, and initFragment reads it when it
        // builds the list.
        f.activityInterface = activityInterface;
        return f;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(
                R.layout.fragment_2048_rewards, container, false);
        return viewGroup;
    }

    @Override
    protected void initFragment() {
        strikerView = (ListView) mainView.findViewById(R.id.striker_list);
        // Casts activity to MainActivity because the adapter uses it for strings, colors and
        // ActivityUtils.
        Rewards2048Adapter strikerAdapter = new Rewards2048Adapter(activityInterface.get2048RewardsList(),
                (MainActivity) activity, inflater);
        strikerView.setAdapter(strikerAdapter);

        activityInterface.get2048RewardsList();
    }

}
