/*
 * Adds press feedback to a view: on touch down it animates scaleX and scaleY to 0.98, and on
 * release or cancel it animates them back to 1, each over DURATION milliseconds.
 */
package com.solvenix.dogefut22.framework;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

public class ButtonHelper {
    /**
     * Length in milliseconds of both the shrink and the restore animation.
     */
    private static final int DURATION = 50;

    public static View addScaleOnPress(View button) {
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Both axes run together in one AnimatorSet, and 0.98 is an absolute target,
                    // so repeated presses do not shrink the view further.
                    case MotionEvent.ACTION_DOWN: {
                        ObjectAnimator scaleDown1x = ObjectAnimator.ofFloat(button, "scaleX", 0.98f);
                        ObjectAnimator scaleDown2y = ObjectAnimator.ofFloat(button, "scaleY", 0.98f);
                        scaleDown1x.setDuration(DURATION);
                        scaleDown2y.setDuration(DURATION);

                        AnimatorSet scaleDown = new AnimatorSet();
                        scaleDown.play(scaleDown1x).with(scaleDown2y);

                        scaleDown.start();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    // Cancel restores the size too, for the case where a parent takes over the
                    // gesture.
                    case MotionEvent.ACTION_CANCEL: {
                        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(button, "scaleX", 1f);
                        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(button, "scaleY", 1f);
                        scaleDownX.setDuration(DURATION);
                        scaleDownY.setDuration(DURATION);

                        AnimatorSet scaleDown = new AnimatorSet();
                        scaleDown.play(scaleDownX).with(scaleDownY);
                        scaleDown.start();
                    }
                }
                // Returning false leaves the event unconsumed, so click listeners on the view
                // still fire.
                return false;
            }
        });

        return button;
    }
}
