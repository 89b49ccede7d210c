/*
 * Shows the screen for a completed challenge's shield, then moves on to the reward screen by
 * itself. It sets the caption and shield image from the callback interface. Once layout is done it
 * slides the finished banner, lands the shield and fades in the caption. Three seconds later it
 * calls goToReward. onStop clears the pending handler work, so leaving the screen before the delay
 * ends stops the navigation.
 */
package com.solvenix.dogefut22.sbc;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.utils.AnimatorHelper;

public class ShowShieldFragment extends FiveDragonsFragment {

    /**
     * Data source and navigation callback the fragment needs; it must be set through newInstance
     * before initFragment runs.
     */
    public interface ShowRewardFragmentInterface {
        int getShieldResId();

        String getText();

        void goToReward();
    }

    ShowRewardFragmentInterface activityInterface;
    private Handler handler;

    public ShowShieldFragment() {
    }

    /**
     * The callback goes straight into the field, so a fragment made with the public no-argument
     * constructor has none.
     */
    public static ShowShieldFragment newInstance(ShowRewardFragmentInterface showRewardFragmentInterface) {
        ShowShieldFragment fragment = new ShowShieldFragment();
        fragment.activityInterface = showRewardFragmentInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.reward_layout_sbc_shield,
                container, false);
        return viewGroup;
    }

    @Override
    public void initFragment() {
        TextView topText = mainView.findViewById(R.id.top_text);
        topText.setText(activityInterface.getText());

        ImageView shield = mainView.findViewById(R.id.shield);
        shield.setImageResource(activityInterface.getShieldResId());

        TextView finishText = mainView.findViewById(R.id.finished_text);
        finishText.setText(R.string.sbc_shield_finished_text);

        // The animations wait for global layout because slideFinishedContainer needs the
        // container's measured height.
        initOnGlobalLayout(new Runnable() {
            @Override
            public void run() {
                slideFinishedContainer();

                AnimatorHelper.getLandingAnimatorSet(1500, shield, 0).start();
                AnimatorHelper.getFadeInTogetherAnimator(1000, topText).start();

                // The handler is kept in a field so that onStop can cancel the delayed goToReward.
                handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        activityInterface.goToReward();
                    }
                }, 3000);
            }
        });
    }

    private void slideFinishedContainer() {
        View finishedContainer = mainView.findViewById(R.id.finished_container);
        // Moves the container down by its own height from its resting place; a container 200 px
        // tall ends at translationY 200 after 1000 ms.
        ObjectAnimator animateY = ObjectAnimator.ofFloat(finishedContainer, "translationY", 0f,
                finishedContainer.getHeight());
        animateY.setDuration(1000);
        animateY.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the delayed goToReward.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
