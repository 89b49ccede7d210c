/*
 * Runs the shield screen for a finished squad challenge. It gives ShowShieldFragment the shield
 * image and challenge name. When the fragment calls goToReward, it picks the next screen. If the
 * longer constructor supplied custom texts, the rewards go to a simple reward screen. Otherwise a
 * lone card reward opens as a pack and any other list goes to the general reward list.
 */
package com.solvenix.dogefut22.sbc;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.PackOpenPresenter;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.seasonsobjectives.SimpleRewardPresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;

public class ShowShieldPresenter implements StackablePresenter, ShowShieldFragment.ShowRewardFragmentInterface {

    private MainActivity mainActivity;
    private List<RewardItem> rewardItems;
    private int shieldResId;
    private String sbcName;
    private String text;
    private String bottomText;
    private String bottomText2;

    public ShowShieldPresenter(MainActivity mainActivity, int shieldResId, String sbcName, List<RewardItem> rewardItems) {
        this.mainActivity = mainActivity;
        this.rewardItems = rewardItems;
        this.shieldResId = shieldResId;
        this.sbcName = sbcName;
    }

    /**
     * text works as the switch in goToReward; the two bottom texts are only passed on with it.
     */
    public ShowShieldPresenter(MainActivity mainActivity, int shieldResId, String sbcName, List<RewardItem> rewardItems, String text, String bottomText, String bottomText2) {
        this(mainActivity, shieldResId, sbcName, rewardItems);
        this.text = text;
        this.bottomText = bottomText;
        this.bottomText2 = bottomText2;
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        return ShowShieldFragment.newInstance(this);
    }

    @Override
    public String getText() {
        return sbcName;
    }

    @Override
    public int getShieldResId() {
        return shieldResId;
    }

    @Override
    public void goToReward() {
        // Custom text takes precedence, even when the list holds a single card reward.
        if (text != null) {
            mainActivity.gotoPresenter(new SimpleRewardPresenter(mainActivity, rewardItems, text, bottomText, bottomText2));
            return;
        }
        // Exactly one item that is a CardRewardItem: the card is loaded by id and opened in
        // PackOpenPresenter with the bonus hidden. An empty list, several items or a non-card item
        // goes to ShowSBCRewardPresenter.
        if (rewardItems.size() == 1 && rewardItems.get(0) instanceof CardRewardItem) {
            Card card = mainActivity.getAppManager().getCardDao().findById(((CardRewardItem) rewardItems.get(0)).getCardId());
            PackOpenPresenter presenter = new PackOpenPresenter(mainActivity, card);
            presenter.setShouldShowBonus(false);
            mainActivity.gotoPresenter(presenter);
        } else {
            mainActivity.gotoPresenter(new ShowSBCRewardPresenter(mainActivity, rewardItems));
        }
    }
}
