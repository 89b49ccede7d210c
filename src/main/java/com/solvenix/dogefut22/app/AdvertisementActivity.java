package com.solvenix.dogefut22.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.utils.ActivityUtils;

/**
 * Base activity that owns the ad banner, the rewarded video and the interstitial ad. The ad SDK is
 * not part of this build, so the rewarded video always counts as watched and no interstitial is
 * ever shown.
 */
public abstract class AdvertisementActivity extends AppCompatActivity {

    protected ActivityUtils activityUtils;
    protected OpenPackApplication application;

    /**
     * The banner placeholder, set by setupAdv; the screenshot helper hides it while capturing.
     */
    private View adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityUtils = new ActivityUtils(this);
        // The cast requires the manifest to name OpenPackApplication as the application class; any
        // other class throws ClassCastException here.
        application = (OpenPackApplication) getApplication();
    }

    /**
     * Must run after setContentView, because the banner placeholder is looked up in the content
     * view.
     */
    protected void setupAdv() {
        // Returns null when the layout has no view with this id, and getAdView then returns null
        // too.
        adView = findViewById(R.id.adView);
    }

    public View getAdView() {
        return adView;
    }

    public boolean isRewardedVideoAvailable() {
        return true;
    }

    /**
     * The reward callback runs on the UI thread once the video counts as watched.
     */
    public void showRewardedVideo(Runnable onRewarded) {
        // If called on the UI thread, the callback runs at once, before this method returns;
        // otherwise it is posted there.
        runOnUiThread(onRewarded);
    }

    /**
     * Returns true only when an interstitial was shown; callers use it to consume a back press.
     */
    public boolean showInterstitialAd() {
        // Always false, so callers never consume a back press here.
        return false;
    }
}
