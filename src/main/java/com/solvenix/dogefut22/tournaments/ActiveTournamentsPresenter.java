/*
 * Presenter behind the active-tournaments screen. It creates the fragment with itself as host and
 * answers the fragment's requests. getTournamentsList serves the DAO's cached list while time
 * remains. Otherwise it checks network and sign-in, logs into the tournament backend and retrieves
 * the list, passing each outcome to one TournamentsCallback method. Scroll state is kept in a
 * static field, and navigation goes through MainActivity.
 */
package com.solvenix.dogefut22.tournaments;

import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.market.MarketService;

import java.util.List;

public class ActiveTournamentsPresenter implements StackablePresenter,
        ActiveTournamentsFragment.ActiveTournamentsFragmentInterface {

    private static final String TAG = "smok - firebase";
    /**
     * The field is static, so the grid position outlives this presenter. A new
     * ActiveTournamentsPresenter returns the state saved by an earlier instance.
     */
    private static Parcelable parcelable;
    private MainActivity mainActivity;
    private StateService stateService;

    public ActiveTournamentsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.stateService = mainActivity.getAppManager().getStateService();
    }

    @Override
    public Fragment createFragment() {
        return ActiveTournamentsFragment.newInstance(this);
    }

    @Override
    public void getTournamentsList(TournamentsCallback callback) {
        // The cached list is reused only while secondsLeft is positive. At zero or below, or with
        // no active tournaments, the list is fetched again. In the cached case the callback runs
        // before this method returns.
        if (mainActivity.firebaseTournamentDao.hasActiveTournaments()) {
            int secondsLeft = mainActivity.firebaseTournamentDao.getSecondsLeft();
            if (secondsLeft > 0)  {
                callback.onTournamentListReceived(mainActivity.firebaseTournamentDao.getActiveTournamentsList(), secondsLeft);
                return;
            }
        }

        // Network is checked before sign-in, so an offline user without a player id sees the
        // network error, not the sign-in prompt.
        if (!MarketService.isNetworkAvailable(mainActivity)) {
            callback.onError(mainActivity.getString(R.string.network_error));
        } else if (this.stateService.getPlayerId() == null) {
            callback.onError(mainActivity.getString(R.string.not_logged));
            // After the not-logged error is reported, the connect dialog is offered as well.
            mainActivity.showGooglePlayConnectDialog();
        } else {
            FirebaseTournamentDao firebaseTournamentDao = mainActivity.firebaseTournamentDao;
            // The list is retrieved only after a successful login with the player id and display
            // name. A failed login reports the sign-in failure text instead.
            firebaseTournamentDao.login(this.stateService.getPlayerId(), stateService.getDisplayPlayerName(), new FirebaseTournamentDao.LoginCallBack() {
                @Override
                public void onLogin(boolean success) {
                    if (success) {
                        Log.i(TAG, "Retrieve tournament list");
                        firebaseTournamentDao.retrieveTournamentsList(new FirebaseTournamentDao.RetrieveTournamentsCallBack() {
                            @Override
                            public void onRetrieveTournaments(List<ActiveTournament> list, int totalSecondsLeft) {
                                callback.onTournamentListReceived(list, totalSecondsLeft);
                            }

                            @Override
                            public void onError() {
                                // A retrieval error is reported with the same network-error text
                                // as a missing connection.
                                callback.onError(mainActivity.getString(R.string.network_error));
                            }

                            @Override
                            public void onMaintenance() {
                                callback.onMaintenance();
                            }

                            @Override
                            public void onOldVersion() {
                                callback.onOldVersion();
                            }
                        });

                    } else {
                        callback.onError(mainActivity.getString(R.string.gamehelper_sign_in_failed));
                    }
                }
            });
        }
    }

    @Override
    public void gotoTournamentTropies() {
        mainActivity.gotoPresenter(new TournamentTrophyPresenter(mainActivity));
    }

    @Override
    public void setRecyclerState(Parcelable parcelable) {
        ActiveTournamentsPresenter.parcelable = parcelable;
    }

    @Override
    public Parcelable getRecyclerState() {
        return parcelable;
    }

    @Override
    public void goBack() {
        mainActivity.goBack();
    }

    public interface TournamentsCallback {

        void onError(String s);

        void onOldVersion();

        void onMaintenance();

        void onTournamentListReceived(List<ActiveTournament> list, int totalSecondsLeft);
    }
}
