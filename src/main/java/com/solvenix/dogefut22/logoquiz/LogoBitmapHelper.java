package com.solvenix.dogefut22.logoquiz;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.solvenix.dogefut22.utils.ActivityUtils;

public class LogoBitmapHelper {

    /**
     * Shows the club logo (the badge asset named by the club id) as the view's background. While
     * the logo is not guessed, its mask, when it has one, is laid over it to hide part of it.
     */
    public static void showLogoImage(Activity activity, View view, int fileName, boolean finished, Integer maskResId) {
        Drawable logo = new ActivityUtils(activity).getPngBadge(fileName);
        // The mask is layered only on a logo that has loaded; once guessed, the logo shows whole.
        if (!finished && maskResId != null && logo != null) {
            Drawable mask = ResourcesCompat.getDrawable(activity.getResources(), maskResId, null);
            // LayerDrawable draws later layers on top, so the mask covers the logo.
            logo = new LayerDrawable(new Drawable[]{logo, mask});
        }
        // A null logo leaves the view with no background.
        view.setBackground(logo);
    }
}
