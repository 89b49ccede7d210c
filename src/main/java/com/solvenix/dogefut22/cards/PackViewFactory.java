/*
 * Builds views whose size and position come from a ViewBounds. Width and height become the layout
 * size, and x and y become the left and top margins. Every method uses
 * RelativeLayout.LayoutParams, including the LinearLayout one, so each view must be added to a
 * RelativeLayout parent for its placement to apply. The activity supplies the Context and the
 * font.
 */
package com.solvenix.dogefut22.cards;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.view.ViewBounds;

public class PackViewFactory {

    private Activity activity;

    public PackViewFactory(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity itself serves as the Context for every created view.
     */
    private Context getContext() {
        return activity;
    }

    public ImageView newImageView(ViewBounds viewBounds) {
        ImageView imageView = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewBounds.width, viewBounds.height);
        // Position is expressed only through the left and top margins. The right and bottom
        // margins stay 0.
        layoutParams.setMargins(viewBounds.x, viewBounds.y, 0, 0);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    public ImageView newImageView(int resource, ViewBounds viewBounds) {
        ImageView imageView = newImageView(viewBounds);
        imageView.setImageResource(resource);
        return imageView;
    }

    public RelativeLayout newRelativeLayoutForCardContainer(ViewBounds viewBounds) {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewBounds.width, viewBounds.height);
        layoutParams.setMargins(viewBounds.x, viewBounds.y, 0, 0);
        // CENTER_IN_PARENT is set alongside the margins. The margins are still added, so non-zero
        // x or y shifts the box away from the center.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        return relativeLayout;
    }

    public LinearLayout newLinearLayout(ViewBounds viewBounds, int orientation) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        // RelativeLayout params are used here as well, so this LinearLayout is meant to sit inside
        // a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewBounds.width, viewBounds.height);
        layoutParams.setMargins(viewBounds.x, viewBounds.y, 0, 0);
        linearLayout.setOrientation(orientation);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    public TextView newTextViewForScore(ViewBounds viewBounds) {
        TextView textViews = new TextView(getContext());
        textViews.setTypeface(ResourcesCompat.getFont(activity, R.font.din_medium));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewBounds.width, viewBounds.height);
        layoutParams.setMargins(viewBounds.x, viewBounds.y, 0, 0);
        textViews.setGravity(Gravity.CENTER);
        // Text size is half the box height in pixels, for example a height of 80 gives 40px text.
        textViews.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(viewBounds.height * 0.5) );
        textViews.setLayoutParams(layoutParams);
        return textViews;
    }
}
