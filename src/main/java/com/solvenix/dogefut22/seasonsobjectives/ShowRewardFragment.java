/*
 * Shows a reward popup with three heading lines and up to three reward slots, all filled from the
 * interface the fragment was created with, and fades the content in. A pack among the rewards
 * turns the OK button into a shortcut to the packs menu; otherwise the button is hidden. The
 * interface must be supplied through newInstance before the view is built, because initFragment
 * reads it straight away.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.animation.Animator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.packs.PacksMenuTabsPresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.utils.AnimatorHelper;

import java.util.ArrayList;
import java.util.List;

public class ShowRewardFragment extends FiveDragonsFragment {

    private ShowRewardFragmentInterface activityInterface;

    /**
     * Keeps the callback as a plain field on the new instance; it is not put into fragment
     * arguments.
     */
    public static ShowRewardFragment newInstance(ShowRewardFragmentInterface activityInterface) {
        ShowRewardFragment fragment = new ShowRewardFragment();
        fragment.activityInterface = activityInterface;

        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.reward_layout, parent, false);
    }

    @Override
    public void initFragment() {
        TextView top = mainView.findViewById(R.id.top_text);
        TextView bottom = mainView.findViewById(R.id.bottom_text);
        TextView bottom2 = mainView.findViewById(R.id.bottom_text2);
        top.setText(activityInterface.getText());
        bottom.setText(activityInterface.getBottomText());
        bottom2.setText(activityInterface.getBottomText2());

        ViewGroup reward1 = mainView.findViewById(R.id.reward1);
        ViewGroup reward2 = mainView.findViewById(R.id.reward2);
        ViewGroup reward3 = mainView.findViewById(R.id.reward3);

        List<RewardItem> rewards = activityInterface.getRewards();
        List<View> animatedViews = new ArrayList<>();

        Button okButton = mainView.findViewById(R.id.ok_button);

        // The button starts transparent and joins the fading views, so it appears together with
        // the rewards.
        if(hasPackReward(rewards)) {
            okButton.setAlpha(0);
            animatedViews.add(okButton);
            okButton.setText(activity.getText(R.string.my_packs));
            okButton.setOnClickListener(new OnOneOffClickListener() {
                @Override
                public void onOneClick(View view) {
                    MainActivity mainActivity = ((MainActivity)activity);
                    mainActivity.clearPopStack();
                    mainActivity.gotoPresenter(new PacksMenuTabsPresenter(mainActivity, 1));
                }
            });
        }
        else {
            okButton.setVisibility(View.GONE);
        }

        // Slots are chosen by count. One reward uses the middle slot. Two use the outer slots and
        // hide the middle. Any other count fills all three slots from the first three rewards, so
        // rewards past the third are not shown.
        if(rewards.size() == 1) {
            reward1.setVisibility(View.GONE);
            reward3.setVisibility(View.GONE);


            rewards.get(0).fillReward((MainActivity)activity, reward2, true);
            animatedViews.add(reward2);
        }
        else if(rewards.size() == 2) {
            rewards.get(0).fillReward((MainActivity)activity, reward1, true);
            reward2.setVisibility(View.GONE);
            rewards.get(1).fillReward((MainActivity)activity, reward3, true);
            animatedViews.add(reward1);
            animatedViews.add(reward3);
        }
        else {
            rewards.get(0).fillReward((MainActivity)activity, reward1, true);
            rewards.get(1).fillReward((MainActivity)activity, reward2, true);
            rewards.get(2).fillReward((MainActivity)activity, reward3, true);
            animatedViews.add(reward1);
            animatedViews.add(reward2);
            animatedViews.add(reward3);
        }

        // Alpha is set to 0 before each 2000 ms fade-in, so views do not show fully opaque before
        // their animation starts.
        for (View animatedView : animatedViews) {
            animatedView.setAlpha(0);
            Animator fadeIn = AnimatorHelper.getFadeInTogetherAnimator(2000, animatedView);
            fadeIn.start();
        }
    }

    /**
     * Returns true as soon as any reward is a PackRewardItem.
     */
    private boolean hasPackReward(List<RewardItem> rewards) {
        for (int i = 0; i < rewards.size(); i++) {
            if(rewards.get(i) instanceof PackRewardItem) {
                return true;
            }
        }
        return false;
    }

    public interface ShowRewardFragmentInterface {
        String getText();
        String getBottomText();

        String getBottomText2();

        List<RewardItem> getRewards();
    }
}
