/*
 * Screen that lists the top goal scorers. It gets the list from its ActivityInterface once the
 * view exists, then shows the list through BestStrikerAdapter or, when the list is empty, a
 * no-goals message.
 */
package com.solvenix.dogefut22.ucl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;

import java.util.List;

public class WCBestStrikerFragment extends FiveDragonsFragment {
    private ActivityInterface activityInterface;

    /**
     * The interface is set straight on the field, not saved in arguments, so an instance created
     * any other way has it null; onViewCreated checks for that case.
     */
    public static Fragment newInstance(ActivityInterface activityInterface) {
        Fragment fragment = new WCBestStrikerFragment();
        ((WCBestStrikerFragment) fragment).activityInterface = activityInterface;
        return fragment;
    }

    /**
     * Empty because all of the setup happens in onViewCreated, after the interface check.
     */
    @Override
    protected void initFragment() {

    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_best_striker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an interface, the inflated layout stays as it is and nothing is bound.
        if (activityInterface == null) {
            return;
        }

        List<StrikerGoals> bestStrikers = activityInterface.getBestStrikers();

        View noGoalsYet = mainView.findViewById(R.id.no_goals_yet);
        ListView strikerList = (ListView) mainView.findViewById(R.id.striker_list);

        // An empty list shows the no-goals view and removes the list from the layout. Otherwise
        // the adapter is built, which needs the host activity to be a MainActivity.
        if (bestStrikers.isEmpty()) {
            noGoalsYet.setVisibility(View.VISIBLE);
            strikerList.setVisibility(View.GONE);
        } else {
            strikerList.setAdapter(new BestStrikerAdapter(bestStrikers,
                    (MainActivity) activity, inflater));
        }

    }

    /**
     * Source of the scorer list, which WCBestStrikerPresenter supplies.
     */
    public interface ActivityInterface {
        List<StrikerGoals> getBestStrikers();
    }
}
