/*
 * Shows one day's top-100 ranking. On init it shows a progress indicator, hides the list and asks
 * the host for the data through ActivityInterface, then shows either a message or the list once
 * the listener fires. When the ranking is for yesterday and the player placed, it offers a
 * one-time reward dialog whose button hands the day and place back to the host. The host is set
 * only through newInstance, and every action goes through it.
 */
package com.solvenix.dogefut22.championssimulation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.championsApi.model.OneRank;
import com.solvenix.dogefut22.championsApi.model.TopRankResponse;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class Top100Fragment extends FiveDragonsFragment {

    private ActivityInterface activityInterface;

    public static Fragment newInstance(ActivityInterface activityInterface) {
        Top100Fragment fragment = new Top100Fragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_champions_top_100, container, false);
    }

    @Override
    protected void initFragment() {
        final TextView noScoresYet = (TextView) mainView.findViewById(R.id.no_scores_yet);
        final ListView top100_list = (ListView) mainView.findViewById(R.id.striker_list);

        final ImageView progressImageView = (ImageView) mainView.findViewById(R.id.progress);
        ActivityUtils.startProgressIndicator(progressImageView);

        // The list stays hidden until the callback decides what to show, so only the progress
        // indicator is visible in the meantime.
        top100_list.setVisibility(View.GONE);

        mainView.findViewById(R.id.rewards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoTop100Rewards();
            }
        });

        activityInterface.getTop100(new Top100Presenter.Top100Listener() {
            @Override
            public void onTop100Received(TopRankResponse topRankResponse) {
                // Every branch of the callback stops the indicator first, whether the request
                // failed or succeeded.
                progressImageView.setVisibility(View.GONE);

                // A null response means the request failed, so the no-scores view is reused to
                // show the network error text instead of its own text.
                if(topRankResponse == null) {
                    noScoresYet.setText(R.string.network_error);
                    noScoresYet.setVisibility(View.VISIBLE);
                    top100_list.setVisibility(View.GONE);
                } else {
                    // A response with no ranks keeps the no-scores text from the layout.
                    if (topRankResponse.getRanks() == null || topRankResponse.getRanks().isEmpty()) {
                        noScoresYet.setVisibility(View.VISIBLE);
                        top100_list.setVisibility(View.GONE);
                    } else {
                        noScoresYet.setVisibility(View.GONE);
                        top100_list.setVisibility(View.VISIBLE);
                        final List<OneRank> oneRanks = topRankResponse.getRanks();
                        Top100Adapter adapter = new Top100Adapter(oneRanks, (MainActivity) activity, inflater);
                        top100_list.setAdapter(adapter);


                        // The dialog shows only when three things hold: the player has a place
                        // (rank above 0), the list is yesterday's, and that day differs from the
                        // last rewarded day. takeRewards stores the day, so the same day is not
                        // offered twice.
                        if(topRankResponse.getRank() > 0 &&
                                activityInterface.isForYesterday() &&
                                activityInterface.getLastRewardDay() != topRankResponse.getDay()) {

                            new EventService((MainActivity) activity).onFutChampionsTop100();
                            showDialogInfo(topRankResponse.getDay(), topRankResponse.getRank());
                        }

                    }
                }
            }
        });
    }

    /**
     * Shows the reward dialog with the player's place. Pressing the button dismisses it, then asks
     * the host to grant rewards for that day and place.
     */
    public void showDialogInfo(final int day, final int place) {
        showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, final MyDialogFragment dialogFragment) {
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_top100_reward, container, false);

                Button okButton = (Button) dialogView.findViewById(R.id.ok_button);

                TextView placeView = (TextView) dialogView.findViewById(R.id.place);
                placeView.setText(String.valueOf(place));

                okButton.setText(R.string.rewards);
                okButton.setOnClickListener(new OnOneOffClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        dialogFragment.dismiss();
                        activityInterface.takeRewards(day, place);
                    }
                });

                return dialogView;
            }
        });
    }


    /**
     * Implemented by the host, Top100Presenter, to supply this fragment with data, reward state
     * and navigation.
     */
    public interface ActivityInterface {
        void getTop100(Top100Presenter.Top100Listener top100Listener);
        void gotoTop100Rewards();
        int getLastRewardDay();
        boolean isForYesterday();
        void takeRewards(int day, int place);
    }

}
