/*
 * Builds and tracks the glide-in reveal for up to five draft pick slots, using one decoded
 * draft_pick_small bitmap for every pick view. createPickAnimatorAt wires a PickAnimationHelper to
 * slot pos and stores it with an extra animator; endAnimations later ends every stored one.
 */
package com.solvenix.dogefut22.pick;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;

public class DraftPickAnimatorHelper {

    private static final int[] pickViews = new int[]{R.id.pick1, R.id.pick2, R.id.pick3, R.id.pick4, R.id.pick5};
    private static final int[] flareViews = new int[]{R.id.flare1, R.id.flare2, R.id.flare3, R.id.flare4, R.id.flare5};
    private final Bitmap pickBitmap;

    /**
     * Static, so slots are shared by every instance, and a later call for the same pos overwrites
     * the earlier entry.
     */
    private static final PickAnimationHelper[] pickAnimationHelpers = new PickAnimationHelper[5];
    private static final Animator[] additionalAnimators = new Animator[5];

    public DraftPickAnimatorHelper(Resources resources) {
        pickBitmap = BitmapFactory.decodeResource(resources, R.drawable.draft_pick_small);
    }

    public AnimatorSet createPickAnimatorAt(View mainView, ViewGroup cardView, int pos, Animator additionalAnimator) {
        // pos is 1-based, 1 to 5; the pick is reset to hidden and not started before reuse.
        PickAnimationView pick = mainView.findViewById(pickViews[pos - 1]);
        pick.setAlpha(0f);
        pick.setStarted(false);
        pick.initView(pickBitmap);
        View flare = mainView.findViewById(flareViews[pos - 1]);
        // Flare delay grows 300 ms per slot, so pos 3 waits 600 ms; the glide itself has no delay
        // and lasts 500 ms.
        PickAnimationHelper pickAnimationHelper = new PickAnimationHelper(pick, cardView, flare, 0, 500,
                (pos - 1) * 300);

        pickAnimationHelpers[pos - 1] = pickAnimationHelper;
        // The extra animator is only stored for endAnimations, not started here.
        additionalAnimators[pos - 1] = additionalAnimator;
        return pickAnimationHelper.getGlideAnimator();
    }

    public void endAnimations() {
        for (PickAnimationHelper pickAnimationHelper : pickAnimationHelpers) {
            if (pickAnimationHelper != null) {
                pickAnimationHelper.endAnimations();
            }
        }

        for (Animator additionalAnimator : additionalAnimators) {
            if (additionalAnimator != null) {
                additionalAnimator.end();
            }
        }
    }
}
