/*
 * Shows the predictor rewards screen. The fragment inflates its layout, sets the info text and
 * binds a PredictorRewardsAdapter to the list. The reward list comes from the ActivityInterface
 * given at creation.
 */
package com.solvenix.dogefut22.predictor;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;

import java.util.List;

public class PredictorRewardsFragment extends FiveDragonsFragment {

    ListView strikerView;
    private ActivityInterface activityInterface;

    /**
     * The interface is kept in a field instead of the fragment arguments, so the fragment must
     * come from this factory before initFragment runs.
     */
    public static Fragment newInstance(ActivityInterface activityInterface) {
        PredictorRewardsFragment fragment = new PredictorRewardsFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }


    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_predictor_rewards, container, false);

    }

    @Override
    protected void initFragment() {

        strikerView = (ListView) mainView.findViewById(R.id.striker_list);

        TextView textView = (TextView) mainView.findViewById(R.id.info);
        textView.setText(R.string.predictor_rewards);

        // Rewards are fetched from the interface at bind time. The adapter receives the inherited
        // activity, cast to MainActivity, and the inherited inflater.
        PredictorRewardsAdapter adapter = new PredictorRewardsAdapter(
                activityInterface.getRewards(), (MainActivity) activity, inflater
        );
        strikerView.setAdapter(adapter);

        List<PredictorReward> rewards = activityInterface.getRewards();
    }


    /**
     * Implemented by the presenter that opens this screen, to hand over the rewards to list.
     */
    public interface ActivityInterface {

        List<PredictorReward> getRewards();

    }


}
