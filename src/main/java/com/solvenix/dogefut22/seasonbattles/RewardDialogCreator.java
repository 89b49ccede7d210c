/*
 * Builds a non-cancelable reward choice dialog that shows six pack prizes and a coin amount.
 * showChooseRewardDialog gives the fragment a DialogInterface whose getView calls getDialogView.
 * That method inflates the layout, fills each prize slot through preparePrizeView and formats the
 * coins. It then wires three option views. Each option dismisses the dialog once and reports its
 * number, 1 to 3, to the IOptionFunc.
 */
package com.solvenix.dogefut22.seasonbattles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class RewardDialogCreator {

    private MainActivity mainActivity;

    public RewardDialogCreator(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Casts the item to PackRewardItem, resolves its pack through the activity, and loads the
     * image from the "packs" asset folder using the pack's file name, with the pack name as the
     * label.
     */
    private void preparePrizeView(int prizeNumber, RewardItem rewardItem, ActivityUtils utils,
                                  ImageView imageView, TextView textView) {
        PackRewardItem packRewardItem = (PackRewardItem) rewardItem;
        Pack pack = packRewardItem.getPack(mainActivity);
        imageView.setImageDrawable(utils.getPngImageFromAsset("packs",
                pack.fileName));
        textView.setText(pack.name);
    }

    /**
     * Callback told which option was picked, as 1, 2 or 3.
     */
    public interface IOptionFunc {
        void optionChosen(int optionId);
    }

    public MyDialogFragment showChooseRewardDialog(FiveDragonsFragment fragment, PackReward prize1,
                                                   PackReward prize2, PackReward prize3, PackReward prize4, PackReward prize5, PackReward prize6, int money, final IOptionFunc optionFunc) {
        // The view is built only when the dialog asks for it, using the prizes, coin amount and
        // callback captured here.
        return fragment.showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup viewGroup, MyDialogFragment dialogFragment) {
                return getDialogView(viewGroup, dialogFragment, prize1, prize2, prize3, prize4, prize5, prize6, money, optionFunc);
            }
        });
    }

    private View getDialogView(ViewGroup viewGroup, final MyDialogFragment dialogFragment, PackReward prize1, PackReward prize2, PackReward prize3,
                               PackReward prize4, PackReward prize5, PackReward prize6, int money, final IOptionFunc optionFunc) {
        // One ActivityUtils is shared by all six prize slots for asset loading.
        ActivityUtils activityUtils = new ActivityUtils(mainActivity);
        View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.choose_reward_layout,
                viewGroup, false);
        ImageView prize1Img = (ImageView) dialogView.findViewById(R.id.prize1);
        ImageView prize2Img = (ImageView) dialogView.findViewById(R.id.prize2);
        ImageView prize3Img = (ImageView) dialogView.findViewById(R.id.prize3);
        TextView prize1Txt = (TextView) dialogView.findViewById(R.id.prize_txt_1);
        TextView prize2Txt = (TextView) dialogView.findViewById(R.id.prize_txt_2);
        TextView prize3Txt = (TextView) dialogView.findViewById(R.id.prize_txt_3);
        ImageView prize4Img = (ImageView) dialogView.findViewById(R.id.prize4);
        ImageView prize5Img = (ImageView) dialogView.findViewById(R.id.prize5);
        ImageView prize6Img = (ImageView) dialogView.findViewById(R.id.prize6);
        TextView prize4Txt = (TextView) dialogView.findViewById(R.id.prize_txt_4);
        TextView prize5Txt = (TextView) dialogView.findViewById(R.id.prize_txt_5);
        TextView prize6Txt = (TextView) dialogView.findViewById(R.id.prize_txt_6);
        TextView coinsText = (TextView) dialogView.findViewById(R.id.coins);
        // The coin amount is shown through the shared currency formatter.
        coinsText.setText(ActivityUtils.formatCurrency(money));

        // Each PackReward is turned into a PackRewardItem by its pack code, so all six prizes must
        // be non-null or this call throws.
        preparePrizeView(1, new PackRewardItem(prize1.getPackCode()), activityUtils, prize1Img, prize1Txt);
        preparePrizeView(2, new PackRewardItem(prize2.getPackCode()), activityUtils, prize2Img, prize2Txt);
        preparePrizeView(3, new PackRewardItem(prize3.getPackCode()), activityUtils, prize3Img, prize3Txt);
        preparePrizeView(4, new PackRewardItem(prize4.getPackCode()), activityUtils, prize4Img, prize4Txt);
        preparePrizeView(5, new PackRewardItem(prize5.getPackCode()), activityUtils, prize5Img, prize5Txt);
        preparePrizeView(6, new PackRewardItem(prize6.getPackCode()), activityUtils, prize6Img, prize6Txt);

        // Each listener has its own clicked flag, so a quick double tap on option 1 dismisses the
        // dialog and reports 1 only once.
        View.OnClickListener listener1 = new View.OnClickListener() {

            boolean clicked = false;

            @Override
            public void onClick(View view) {
                if (clicked) {
                    return;
                }
                clicked = true;
                // The dialog is dismissed before the callback learns which option was chosen.
                dialogFragment.dismiss();
                optionFunc.optionChosen(1);
            }
        };

        View.OnClickListener listener2 = new View.OnClickListener() {

            boolean clicked = false;

            @Override
            public void onClick(View view) {
                if (clicked) {
                    return;
                }
                clicked = true;
                dialogFragment.dismiss();
                optionFunc.optionChosen(2);
            }
        };

        View.OnClickListener listener3 = new View.OnClickListener() {

            boolean clicked = false;

            @Override
            public void onClick(View view) {
                if (clicked) {
                    return;
                }
                clicked = true;
                dialogFragment.dismiss();
                optionFunc.optionChosen(3);
            }
        };


        // Only option1 to option3 receive listeners, so the fourth to sixth prizes are shown but
        // cannot be picked here.
        dialogView.findViewById(R.id.option1).setOnClickListener(listener1);
        dialogView.findViewById(R.id.option2).setOnClickListener(listener2);
        dialogView.findViewById(R.id.option3).setOnClickListener(listener3);
        // Making the dialog non-cancelable keeps back presses and outside taps from closing it, so
        // it ends only through one of the three options.
        dialogFragment.setCancelable(false);
        return dialogView;
    }
}
