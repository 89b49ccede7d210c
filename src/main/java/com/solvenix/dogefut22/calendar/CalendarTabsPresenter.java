/*
 * Serves the calendar screen's date requests and caches the first server date it obtains. On a
 * cache miss it calls the cloud date DAO. A worker thread converts the returned milliseconds to a
 * day, a 1-based month and a year, and the result is delivered back on the UI thread. A failure
 * reaches the callback as null and is not cached.
 */
package com.solvenix.dogefut22.calendar;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.Calendar;
import java.util.Date;

public class CalendarTabsPresenter implements StackablePresenter, CalendarTabsFragment.ActivityInterface {

    private MainActivity mainActivity;
    private FiveDragonsDate cachedTodayDate;

    public CalendarTabsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return CalendarTabsFragment.newInstance(this);
    }

    @Override
    public void retrieveDate(final RetrieveDataCallback callBack) {
        // A cached date answers synchronously. Only a successful fetch sets the cache, so a failed
        // fetch is retried on the next request.
        if (cachedTodayDate != null) {
            callBack.onDateReceived(cachedTodayDate);
        } else {
            CalendarCloudFunDao.checkCurrentDate(mainActivity, new CalendarCloudFunDao.OnGetDateCallback() {
                @Override
                public void onPostExecute(final Long timeInMs) {
                    if (timeInMs == null) {
                        callBack.onDateReceived(null);
                    } else {

                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the device's default time zone, so the day and month follow
                                // the phone's zone setting.
                                Calendar cal = Calendar.getInstance();
                                cal.setTimeInMillis(timeInMs);
                                Date date = cal.getTime();
                                Log.i("smok", "Date from server: " + date.toString());
                                // Calendar.MONTH is 0-based, hence the + 1 that stores January as
                                // 1.
                                cachedTodayDate = new FiveDragonsDate(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
                                // Touches the player stat DAO off the UI thread.
                                mainActivity.getAppManager().getPlayerStatDao();

                                // The fragment's callback changes views, so it is posted back to
                                // the UI thread.
                                mainActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        callBack.onDateReceived(cachedTodayDate);
                                    }
                                });
                            }
                        });
                        thread.start();
                    }
                }
            });
        }
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    public interface RetrieveDataCallback {
        void onDateReceived(FiveDragonsDate today);
    }
}
