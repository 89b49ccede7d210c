/*
 * Runs the launch screen. It shows a logo chosen by locale and configures and starts the mobile
 * ads SDK. Once the first layout pass is done, it runs a background task that loads app state and
 * either opens MainActivity at once or first asks the server for the daily reward. The reward
 * listener lives in a field so the error dialog's retry button can reissue the same request with
 * it. showPics on the application is set before MainActivity starts, either forced on by the
 * opened-pack count or taken from the server response.
 */
package com.solvenix.dogefut22.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.market.MarketEndPointDao;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.market.myApi.model.MyResponse;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class SplashActivity extends Activity {

    private MarketEndPointDao.OnPostExecuteRewardListener listener;
    /**
     * Assigned on the background thread in StartApp and read later from the reward listener.
     */
    private AppManager appManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE); // To hide the title

        setContentView(R.layout.activity_splash);


        ImageView imageView = findViewById(R.id.bysmoq);
        boolean polish = SocialMediaHelper.isLocaleFromPoland(this);

        int imageResId = polish ? R.drawable.byfivedragons : R.drawable.bysmoq;
        imageView.setImageResource(imageResId);


        // Devices listed here receive test ads from the ads SDK instead of live ones.
        List<String> testDevices = Arrays.asList("1E650A31BB1B8017CB8AEDED7F97EB61", "C350D7F4D77DAE5ECCE864CA1E1C7BF9",
                "60C080103A5B2D9C68C2C61A771E3EB5", "003668F8DA01C016480DA4BCB3473BCF", "2601ADF2D872D76767453B11CE6ED311",
                "2D0A9DF4354D67C2E4DE4E5CF8B6C367", "EAAFC9C90B098FE2570C027616E4060D");

        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // The completion callback does nothing, so startup does not wait for ads initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        View yourView = findViewById(R.id.main);
        // StartApp runs only after the view has been laid out once.
        yourView.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first keeps later layout passes from starting
                        // StartApp again.
                        ActivityUtils.removeGlobalLayoutListener(yourView, this);
                        new StartApp().execute();

                    }
                });
    }

    private class StartApp extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            OpenPackApplication application = ((OpenPackApplication) getApplicationContext());
            Log.i("smok","GetAppManager");
            appManager = application.getAppManager();
            Log.i("smok","GetAppManager after");


            // A stored language, if any, is applied before MainActivity is started.
            String locale = appManager.getStateService().getLanguage();
            if (locale != null) {
                ActivityUtils.setLocale(SplashActivity.this, locale);
            }

            int openedPackCount = appManager.getStateService().getOpenedPackCount();
            // More than 10 opened packs skips the network request and turns pictures on; 10 or
            // fewer goes through checkDailyReward.
            if (openedPackCount > 10) {
                application.setShowPics(true);

                startMainActivity();
            } else {

                Log.i("smok","Checking");

                listener = new MarketEndPointDao.OnPostExecuteRewardListener() {
                    @Override
                    public void onPostExecute(MyResponse myResponse) {
                        // A null response is handled as a network failure. A dialog that cannot be
                        // dismissed is posted to the UI thread, and its button repeats the request
                        // with this same listener, so the splash stays up until a response
                        // arrives.
                        if(myResponse == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // No dialog is shown once the activity is finishing.
                                    if (!isFinishing()) {

                                        AlertDialog.Builder builder
                                                = new AlertDialog.Builder(SplashActivity.this);
                                        builder.setIcon(R.drawable.ic_error);
                                        builder.setTitle(R.string.error);
                                        builder.setMessage("Check internet connection and try again");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(
                                                "Try again",
                                                new DialogInterface
                                                        .OnClickListener() {

                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        MarketEndPointDao.checkDailyReward(SplashActivity.this, listener);
                                                    }
                                                });

                                        AlertDialog alertDialog = builder.create();
                                        alertDialog.show();
                                    }
                                }
                            });

                            Log.i("smok","brak sieci");
                        } else {
                            // Reached only when the first count was 10 or fewer; the count is read
                            // again, pictures are forced on above 15, and otherwise the server's
                            // getPic value decides.
                            if (appManager.getStateService().getOpenedPackCount() > 15) {
                                application.setShowPics(true);
                            } else {
                                application.setShowPics(myResponse.getPic());
                            }
                            startMainActivity();
                            Log.i("smok","Result pic:" + myResponse.getPic());
                        }

                    }
                };

                MarketEndPointDao.checkDailyReward(SplashActivity.this, listener);
            }
            // Returns as soon as the request is issued; for 10 or fewer packs, MainActivity is
            // started later from the listener.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean bool) {

        }
    }

    /**
     * Finishing the splash takes it off the back stack, so pressing back in MainActivity does not
     * return here.
     */
    private void startMainActivity() {
        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }
}
