/*
 * Shows a grid of five daily reward days and lets the player claim today's reward. On init it asks
 * the DAO for the current day, which arrives as a signed number. showGrid then swaps the
 * connecting view for the grid, greys out past days, highlights or greys today and wires the click
 * handlers. Tapping an unclaimed today runs a two-step server exchange in claim: checkRewardDay,
 * then the actual claim, with the reward inserted through the activity interface only once the
 * claim succeeds. The claimed flag is shared between showGrid, the click handlers and both
 * callbacks.
 */
package com.solvenix.dogefut22.dailybonus;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.Arrays;
import java.util.List;

public class DailyRewardFragment extends FiveDragonsFragment {

    /**
     * Set only through newInstance; a fragment created any other way has it null and fails in
     * initFragment.
     */
    protected DailyRewardFragmentInterface activityInterface;

    ViewGroup cell1;
    ViewGroup cell2;
    ViewGroup cell3;
    /**
     * Index i holds the view for day i + 1, in the same order initDailyRewardsButtons labels them.
     */
    List<ViewGroup> dayViews;

    ViewGroup cell1Button1;
    ViewGroup cell1Button2;
    ViewGroup cell2Button1;
    ViewGroup cell2Button2;

    private View connectingServerView;
    private View daysView;
    private DailyRewardCloudFunDao dailyRewardDao;
    /**
     * True when today's reward was already taken or a claim has been accepted; click handlers read
     * it at tap time, not when they were attached.
     */
    private boolean claimed = false;

    public static DailyRewardFragment newInstance(DailyRewardFragmentInterface dailyRewardFragmentInterface) {
        DailyRewardFragment fragment = new DailyRewardFragment();
        fragment.activityInterface = dailyRewardFragmentInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater onInflater, ViewGroup container) {
        return (ViewGroup) onInflater.inflate(R.layout.daily_reward_progress, container, false);
    }

    @Override
    protected void initFragment() {
        connectingServerView = mainView.findViewById(R.id.connecting_server_layout);
        daysView = mainView.findViewById(R.id.scrollView);
        dailyRewardDao = activityInterface.getDailyRewardDao();
        // check() starts before the views below are looked up; its null path only shows a toast,
        // and the grid is touched only from the cloud call's completion callback.
        check();
        ImageView progress = (ImageView) mainView.findViewById(R.id.progress);
        ActivityUtils.startProgressIndicator(progress);

        cell1 = (ViewGroup) mainView.findViewById(R.id.cell1);
        cell2 = (ViewGroup) mainView.findViewById(R.id.cell2);
        cell3 = (ViewGroup) mainView.findViewById(R.id.cell3);

        cell1Button1 = cell1.findViewById(R.id.button1);
        cell1Button2 = cell1.findViewById(R.id.button2);
        cell2Button1 = cell2.findViewById(R.id.button1);
        cell2Button2 = cell2.findViewById(R.id.button2);
        // The order must match day numbers, since showGrid indexes this list by day minus one.
        dayViews = Arrays.asList(cell1Button1, cell1Button2, cell2Button1, cell2Button2, cell3);

        initDailyRewardsButtons();

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        Log.i("smok", "onglobal: " + height);
    }

    private void initDailyRewardsButtons() {
        initDailyRewardsButton(cell1Button1, 1, R.drawable.coins_1);
        initDailyRewardsButton(cell1Button2, 2, R.drawable.coins_2);
        initDailyRewardsButton(cell2Button1, 3, R.drawable.coins_3);
        initDailyRewardsButton(cell2Button2, 4, R.drawable.coins_4);
        initDailyRewardsButton(cell3, 5, R.drawable.coins_5);
    }

    private void initDailyRewardsButton(ViewGroup buttonGroup, int rewardDayNr, int image) {
        TextView coins = buttonGroup.findViewById(R.id.coins_amount);
        // Reward values are kept in thousands, so the amount shown is getCoinsRewardAt times 1000:
        // a day 3 value of 30 shows 30000.
        coins.setText(ActivityUtils.formatCurrency(activityInterface.getCoinsRewardAt(rewardDayNr) * 1000));

        TextView name = buttonGroup.findViewById(R.id.name);
        name.setText(activity.getString(R.string.reward_day, rewardDayNr));

        ImageView imageView = (ImageView) buttonGroup.findViewById(R.id.reward);
        imageView.setImageResource(image);
    }

    /**
     * A negative result means that day was already claimed, so its absolute value is passed with
     * claimed true; the finishing test avoids touching views of a closing screen.
     */
    public void check() {
        Log.i("smok", "check for daily reward");
        dailyRewardDao.getRewardDay(
                new DailyRewardCloudFunDao.OnPostExecuteListener() {
                    @Override
                    public void onPostExecute(Integer result) {
                        if (result == null) {
                            Log.i("smok", "check reward: result -1");
                            ToastDialog.makeText(activity, R.string.server_timeout, Toast.LENGTH_SHORT).show();
                        } else if (result < 0) {
                            Log.i("smok", "check reward: minus day - already used: " + result);
                            if (!activity.isFinishing()) {
                                showGrid(true, -result);
                            }
                        } else {
                            Log.i("smok", "check reward: result " + result);
                            if (!activity.isFinishing()) {
                                showGrid(false, result);
                            }
                        }
                    }
                });
    }

    /**
     * A result that arrives after the fragment is removed is dropped. For day 3, days 1 and 2 are
     * greyed, day 3 is selected or greyed according to b, and days 4 and 5 show the
     * come-back-tomorrow toast.
     */
    private void showGrid(boolean b, final int day) {
        if (!isFragmentAddedNotRemoving()) {
            return;
        }
        claimed = b;
        connectingServerView.setVisibility(View.GONE);
        daysView.setVisibility(View.VISIBLE);
        new ActivityUtils(activity);
        for (int i = 0; i < 5; i++) {
            final int dayNumber = i + 1;
            final ViewGroup dayView = dayViews.get(i);
            View dayBg = dayView.findViewById(R.id.background);

            activityInterface.getCoinsRewardAt(dayNumber);
            if (day == dayNumber) {
                if (claimed) {
                    setBackgroundUsed(dayView);
                } else {
                    dayBg.setSelected(true);
                }
                // A one-off listener is used for today's cell; its reset() is called where the
                // exchange ends without a reward, such as an already-granted answer or a failed
                // claim.
                dayView.setOnClickListener(new OnOneOffClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        if (claimed) {
                            ToastDialog.makeText(activity, R.string.reward_already_granted, Toast.LENGTH_SHORT).show();
                            reset();
                        } else {
                            claim(day, this, dayView);
                        }
                    }
                });
            } else {
                if (dayNumber < day) {
                    setBackgroundUsed(dayView);
                }
                dayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastDialog.makeText(activity, R.string.next_reward_tomorrow, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }

    private boolean isFragmentAddedNotRemoving() {
        return isAdded() && !isRemoving();
    }

    /**
     * Clears the selection and disables the background, the look used for a claimed or past day.
     */
    private void setBackgroundUsed(View dayView) {
        View dayBg = dayView.findViewById(R.id.background);
        dayBg.setSelected(false);
        dayBg.setEnabled(false);
    }

    /**
     * First asks checkRewardDay whether the day is still claimable; a null answer only shows a
     * toast. If it is claimable, the cell is marked used before the claim request goes out. It is
     * restored only if the claim fails while the fragment is still attached.
     */
    public void claim(final int dayNum, final OnOneOffClickListener onOneOffClickListener, final ViewGroup dayView) {
        Log.i("smok", "check for daily reward");
        dailyRewardDao.checkRewardDay(dayNum, new DailyRewardCloudFunDao.OnPostExecuteBoolListener() {
            @Override
            public void onPostExecute(Boolean result) {
                if (result == null) {
                    ToastDialog.makeText(activity, "Problem with server", Toast.LENGTH_SHORT).show();
                    Log.i("smok", "check reward: result null");
                } else {
                    Log.i("smok", "check reward: result " + result);
                    if (isFragmentAddedNotRemoving()) {
                        if (result) {
                            claimed = true;
                            setBackgroundUsed(dayView);

                            // The reward is granted only after the server records the claim;
                            // a failed claim lets the user try again.
                            DailyRewardCloudFunDao.OnPostExecuteBoolCoinsListener onClaimed = new DailyRewardCloudFunDao.OnPostExecuteBoolCoinsListener() {
                                @Override
                                public void onPostExecute(Boolean isClaimed, Integer coins) {
                                    Log.i("smok", "claim result" + isClaimed);
                                    if (Boolean.TRUE.equals(isClaimed)) {
                                        // This branch does not check attachment, so the reward is
                                        // inserted even if the fragment was removed meanwhile.
                                        addRewardAndShow(dayNum);
                                    } else if (isFragmentAddedNotRemoving()) {
                                        claimed = false;
                                        View dayBg = dayView.findViewById(R.id.background);
                                        dayBg.setEnabled(true);
                                        dayBg.setSelected(true);
                                        ToastDialog.makeText(activity, "Problem with server", Toast.LENGTH_SHORT).show();
                                        onOneOffClickListener.reset();
                                    }
                                }
                            };
                            // Nothing is sent without network; that counts as a failed claim.
                            if (!dailyRewardDao.claim(dayNum, onClaimed)) {
                                onClaimed.onPostExecute(null, null);
                            }

                        } else {
                            // A false answer leaves the cell as it was and resets the one-off
                            // listener.
                            ToastDialog.makeText(activity, R.string.reward_already_granted, Toast.LENGTH_SHORT).show();
                            onOneOffClickListener.reset();
                        }
                    }
                }
            }
        });
    }

    private void addRewardAndShow(int day) {
        activityInterface.insertRewardAndShow(day);
    }

    /**
     * Implemented by the host presenter; getCoinsRewardAt takes a day from 1 to 5.
     */
    public interface DailyRewardFragmentInterface {
        void insertRewardAndShow(int day);

        DailyRewardCloudFunDao getDailyRewardDao();

        int getCoinsRewardAt(int day);
    }
}
