/*
 * Supplies data and navigation for the squad list fragment. It fetches squads through
 * PredictorCloudFunDao, sorts and caches successful results, and opens the builder, leaderboard or
 * rewards presenters on request. It also stores the scroll state handed over by the fragment, so a
 * fragment later made by createFragment can restore it.
 */
package com.solvenix.dogefut22.predictor;

import android.os.Parcelable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.Collections;
import java.util.Comparator;

public class PredictorSquadListPresenter implements StackablePresenter, PredictorSquadListFragment.ActivityInterface {

    private MainActivity mainActivity;
    /**
     * Holds only results that passed the maintenance and version checks; null until the first good
     * fetch.
     */
    private PredictorSquadsResult lastRequestResult = null;

    private Parcelable recyclerState;

    public PredictorSquadListPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return PredictorSquadListFragment.newInstance(this);
    }


    @Override
    public void requestSquadsList(RequestPackListCallBack requestPackListCallBack) {
        // A cached list is delivered at once, but the fetch still runs. The callback can therefore
        // fire twice: first with the cached list, then with the fresh result or null.
        if(lastRequestResult != null) {
            requestPackListCallBack.onSquadListReady(lastRequestResult);
        }
        // Without a Google Play Games sign-in no request is made and a connect prompt is shown;
        // any cached list has already been delivered.
        if(!mainActivity.isSignInToGoogleGame()) {
            ToastDialog.makeText(mainActivity, R.string.not_logged, Toast.LENGTH_LONG).show();
            mainActivity.showGooglePlayConnectDialog();
            return;
        }
        PredictorCloudFunDao cloudFunDao = new PredictorCloudFunDao(mainActivity, mainActivity.getStateService());

        cloudFunDao.getPredictorSquads(result -> {
            // A failed request is reported as null and leaves the cache untouched.
            if (result == null) {
                requestPackListCallBack.onSquadListReady(null);
                return;
            }
            // Flagged results are passed on unsorted and not cached, so a later call still shows
            // the last good list first.
            if (result.wrongVersion || result.maintenance) {
                requestPackListCallBack.onSquadListReady(result);
            } else {
                // Newest end time first
                Collections.sort(result.squads, new Comparator<PredictorSquad>() {
                    @Override
                    public int compare(PredictorSquad o1, PredictorSquad o2) {
                        return -CollectionUtils.compareLongs(o1.endTime, o2.endTime);
                    }
                });
                // Cached only after sorting, so a cached delivery is already in display order.
                lastRequestResult = result;
                requestPackListCallBack.onSquadListReady(result);
            }
        });
    }

    @Override
    public void gotoMyPredictionSquad(PredictorSquad predictorSquad) {
        mainActivity.gotoPresenter(new PredictorSquadBuilderPresenter(mainActivity, predictorSquad));
    }

    @Override
    public void gotoPredictionLeaderboard(PredictorSquad predictorSquad) {
        mainActivity.gotoPresenter(new PredictorTop100Presenter(mainActivity, predictorSquad));
    }

    @Override
    public void setRecyclerState(Parcelable recyclerState) {
        this.recyclerState = recyclerState;
    }

    @Override
    public Parcelable getRecyclerState() {
        return recyclerState;
    }

    @Override
    public void goToPredictorRewards() {
        mainActivity.gotoPresenter(new PredictorRewardsPresenter(mainActivity));
    }

    public interface RequestPackListCallBack {
        public void onSquadListReady(PredictorSquadsResult predictorSquadsResult);
    }
}
