/*
 * Shows a 24-day advent calendar grid and lets a signed-in player claim one pack per day through a
 * server. Once the layout is ready, check asks the server for the current day. The sign of the
 * answer decides whether that day is still claimable, and showGrid merges it into the locally
 * stored opened/closed days before building the grid adapter. Tapping the current claimable cell
 * calls claim, which rechecks the day on the server, stores the pack locally, marks the day in
 * preferences and in the adapter, then sends the server claim. The static packRewards table is
 * indexed by day minus one and is shared with the adapter.
 */
package com.solvenix.dogefut22.adventcalendar;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class AdventCalendarFragment extends FiveDragonsFragment {


    /**
     * Rewards for days 1 to 24 in order, so index 0 is day 1. addRewardAndShow depends on there
     * being exactly 24 entries, and the adapter reads this table by grid position.
     */
    private static final PackReward[] packRewards = {
            PackReward.RULEBREAKERS,
            PackReward.PLUS_82,
            PackReward.OTW,
            PackReward.HEROES,
            PackReward.PLUS_83,
            PackReward.RTTK,
            PackReward.PICK_OTW,
            PackReward.PICK_HEROES,

            PackReward.PLUS_84,
            PackReward.PICK_HEROES,
            PackReward.PLUS_84,
            PackReward.PLUS_85,
            PackReward.PLUS_84,
            PackReward.PICK_4,
            PackReward.PLUS_84,
            PackReward.PLUS_85,
            PackReward.PLUS_86,
            PackReward.PLUS_85,
            PackReward.PICK_5,
            PackReward.PLUS_85,
            PackReward.PLUS_85,
            PackReward.PLUS_86,
            PackReward.PLUS_87,
            PackReward.PLUS_88,

    };


    /**
     * Assigned only in newInstance.
     */
    protected AdventCalendarFragmentInterface activityInterface;
    private GridView gridView;
    private View connectingServerView;
    private AdventRewardDao rewardDao;
    private AdventSharedPreferences adventSharedPreferences;
    private AdventDaysAdapter adapter;
    private MainActivity mainActivity;

    public static AdventCalendarFragment newInstance(AdventCalendarFragmentInterface activityInterface) {
        AdventCalendarFragment adventCalendarFragment = new AdventCalendarFragment();
        adventCalendarFragment.activityInterface = activityInterface;
        return adventCalendarFragment;

    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parent) {
        return  (ViewGroup) inflater.inflate(R.layout.advent_calendar_layout, parent, false);
    }

    @Override
    protected void initFragment() {
        gridView = mainView.findViewById(R.id.gridview);
        connectingServerView = mainView.findViewById(R.id.connecting_server_layout);
        this.mainActivity = (MainActivity) getActivity();
        adventSharedPreferences = new AdventSharedPreferences(mainActivity);
        rewardDao = new AdventRewardDao(mainActivity, mainActivity.getStateService());
        // check is handed to initOnGlobalLayout rather than called here; it uses the views and
        // helpers set just above.
        initOnGlobalLayout(this::check);

        ActivityUtils.startProgressIndicator((ImageView)mainView.findViewById(R.id.progress));

    }

    /**
     * Without a Google games sign-in this shows a toast and the connect dialog and returns,
     * leaving the connecting view on screen. Otherwise it asks the server for the current day.
     */
    public void check(){
        if(!mainActivity.isSignInToGoogleGame()) {
            ToastDialog.makeText(mainActivity, R.string.not_logged,
                    Toast.LENGTH_LONG).show();
            ((MainActivity)activity).showGooglePlayConnectDialog();

            return;
        }
        Log.i("smok", "check for daily reward");
        rewardDao.getRewardDay(new AdventRewardDao.OnPostExecuteListener() {
            @Override
            public void onPostExecute(Integer result) {
                // null means there was no answer: a server error, no network, or no player id (in
                // that last case the DAO has also shown its own login prompt).
                if (result == null) {
                    Log.i("smok", "check reward: result -1");
                    ToastDialog.makeText(mainActivity, R.string.server_timeout,
                            Toast.LENGTH_SHORT).show();
                } else if (result < 0) {
                    Log.i("smok", "check reward: minus day - already used");
                    if(!mainActivity.isFinishing())
                        showGrid(false, -result);
                } else {
                    // Positive values are today's claimable day. A result of 0 also lands here and
                    // reaches showGrid as "no day yet".
                    Log.i("smok", "check reward: result "+result);
                    if(!mainActivity.isFinishing())
                        showGrid(true, result);
                }

            }
        });

    }

    /**
     * intDay is 1-based. When it is 0, the stored list is used unchanged.
     */
    private void showGrid(final boolean isRewardAvailable, final int intDay) {
        List<Boolean> days = adventSharedPreferences.getDays();
        // Writes the server's state into index intDay-1 of this in-memory copy, so intDay 5 writes
        // index 4. The preferences file is not changed here.
        if(intDay!=0)
            days.set(intDay -1, isRewardAvailable);

        // Now that an answer has arrived, the waiting view is hidden and the grid is shown.
        connectingServerView.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);

        adapter = new AdventDaysAdapter(days, packRewards,
                intDay, isRewardAvailable, mainActivity,
                inflater,
                gridView);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener
                (new AdapterView.OnItemClickListener()
                    {
                      // Per-listener latch: after the first tap that starts a claim, later taps
                      // are ignored until showGrid installs a new listener.
                      private boolean clicked = false;
                      @Override
                      public void onItemClick(AdapterView<?> parent, View v,
                                              int position, long id)
                      {
                          if(clicked)
                              return;
                          // Before day 1, every tap shows this toast. No cell matches intDay 0, so
                          // nothing is claimed.
                          if(intDay==0)
                              ToastDialog.makeText(mainActivity, R.string.advent_too_early,
                                      Toast.LENGTH_SHORT).show();

                          // Positions are 0-based and days are 1-based, so position 4 is day 5.
                          // Only the server's current day, while it is still claimable, starts a
                          // claim.
                          int dayClicked = position + 1;
                          if(dayClicked == intDay && isRewardAvailable){
                              clicked = true;
                              claim(intDay);
                          }


                      }
                    });

    }

    /**
     * Makes a second server round trip before granting: checkRewardDay confirms that the day can
     * still be claimed. A fresh DAO is built here, so the player id is read again.
     */
    public void claim(int day){
        AdventRewardDao rewardDao = new AdventRewardDao(mainActivity, mainActivity.getStateService());
        Log.i("smok", "check for daily reward");
        rewardDao.checkRewardDay(day, new AdventRewardDao.OnPostExecuteBoolListener() {
            @Override
            public void onPostExecute(Boolean result) {
                if (result == null) {
                    mainActivity.showToast("Problem with server");
                    Log.i("smok", "check reward: result null");
                } else {
                    Log.i("smok", "check reward: result "+result);
                    // On true, the pack is added and shown before the server claim is sent. The
                    // claim's outcome is only logged, and the boolean that claim returns is not
                    // read.
                    if(!mainActivity.isFinishing() && result){
                        addRewardAndShow(day);
                        rewardDao.claim(day, new AdventRewardDao.OnPostExecuteBoolListener() {
                            @Override
                            public void onPostExecute(Boolean result) {
                                Log.i("smok", "claim result"+result);
                            }
                        });
                    }else{
                        mainActivity.showToast("Reward already granted: "+day);
                    }
                }

            }
        });
    }

    /**
     * Grants the pack for a 1-based day. It stores the pack with the player's packs, shows the
     * reward toast, marks the day opened in preferences, and tells the adapter that today's cell
     * is no longer claimable before redrawing.
     */
    private void addRewardAndShow(int day) {
        // With the 24-entry table, day 3 gets packRewards[2], which is OTW. A table of any other
        // length falls back to GOLD.
        final PackReward reward = packRewards.length == 24 ? packRewards[day - 1] : PackReward.GOLD;
        mainActivity.getAppManager().getMyPacksDao().insertCase(reward);
        mainActivity.showRewardToast(new PackRewardItem(reward), null);

        adventSharedPreferences.setDayRewardAvailable(day);
        // Clearing the flag makes getView draw today's cell opened, and notifyDataSetChanged
        // triggers the redraw.
        adapter.setRewardAvailableFalse();
        adapter.notifyDataSetChanged();
    }




    /**
     * Callback type passed to newInstance. It declares no methods.
     */
    public interface AdventCalendarFragmentInterface{

    }
}
