/*
 * Shows one banner at a time inside a container view: up to three new cards, up to three objective
 * cards, or up to three challenge icons. Each banner replaces the container's contents. Once it
 * has been laid out and its height is known, the container slides down into view, stays for two
 * seconds, slides back and then drops the banner. For an upgrade result the banners are chained
 * through animation-end listeners, in the order new cards, then objective cards, then challenge
 * icons.
 */
package com.solvenix.dogefut22.app;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.updatechecker.UpdateCheckerService;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationManager {

    private MainActivity mainActivity;
    private ViewGroup notificationContainerView;
    private AppManager appManager;

    public NotificationManager(MainActivity mainActivity, ViewGroup notificationContainerView) {
        this.mainActivity = mainActivity;
        this.notificationContainerView = notificationContainerView;
        this.appManager = mainActivity.getAppManager();
    }

    public void showAddCardNotification(Card card1, Card card2, Card card3, OnAnimationEndListener onAnimationEndListener) {
        ViewGroup notificationView = (ViewGroup) mainActivity.getLayoutInflater().inflate(R.layout.notification_new_cards, notificationContainerView, false);
        showCardsNotification(card1, card2, card3, onAnimationEndListener, notificationView);
    }

    public void showAddObjsNotification(Card card1, Card card2, Card card3, OnAnimationEndListener onAnimationEndListener) {
        ViewGroup notificationView = (ViewGroup) mainActivity.getLayoutInflater().inflate(R.layout.notification_new_objs, notificationContainerView, false);
        showCardsNotification(card1, card2, card3, onAnimationEndListener, notificationView);
    }

    /**
     * Slots whose card is null keep the layout as inflated.
     */
    private void showCardsNotification(Card card1, Card card2, Card card3, OnAnimationEndListener onAnimationEndListener, ViewGroup notificationView) {
        ViewGroup player1Card = notificationView.findViewById(R.id.new_player1);
        ViewGroup player2Card = notificationView.findViewById(R.id.new_player2);
        ViewGroup player3Card = notificationView.findViewById(R.id.new_player3);
        if(card1 != null) {
            CardUtils.initSBCardViews(mainActivity, appManager.getCardService(), card1, player1Card);
        }
        if(card2 != null) {
            CardUtils.initSBCardViews(mainActivity, appManager.getCardService(), card2, player2Card);
        }
        if(card3 != null) {
            CardUtils.initSBCardViews(mainActivity, appManager.getCardService(), card3, player3Card);
        }

        // The container holds only one banner, so a new one replaces any banner still showing.
        notificationContainerView.removeAllViews();

        notificationContainerView.addView(notificationView);

        // The banner's height is only known after layout, so the animation starts from the first
        // global layout pass.
        notificationView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first, so later layout passes do not start the
                        // animation again.
                        ActivityUtils.removeGlobalLayoutListener(notificationView, this);

                        int height = notificationView.getHeight();
                        AnimatorSet animatorSet = getAnimatorSetShowAndHide(-height, notificationView);
                        if (onAnimationEndListener != null) {
                            animatorSet.addListener(onAnimationEndListener);
                        }
                        animatorSet.start();
                    }
                });
    }

    public void showAddSBCNotification(int icon1, int icon2, int icon3) {
        ViewGroup notificationView = (ViewGroup) mainActivity.getLayoutInflater().inflate(R.layout.notification_new_sbcs, notificationContainerView, false);

        ImageView new_sbc1_img = notificationView.findViewById(R.id.new_sbc1);
        ImageView new_sbc2_img = notificationView.findViewById(R.id.new_sbc2);
        ImageView new_sbc3_img = notificationView.findViewById(R.id.new_sbc3);

        // Missing slots are passed in as 0 by showUpgradeNotification.
        new_sbc1_img.setImageResource(icon1);
        new_sbc2_img.setImageResource(icon2);
        new_sbc3_img.setImageResource(icon3);

        notificationContainerView.removeAllViews();

        notificationContainerView.addView(notificationView);

        notificationView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ActivityUtils.removeGlobalLayoutListener(notificationView, this);

                        int height = notificationView.getHeight();
                        AnimatorSet animatorSet = getAnimatorSetShowAndHide(-height, notificationView);
                        animatorSet.start();
                    }
                });

    }

    /**
     * The height argument is the negative banner height. The timing is a 500 ms start delay, 500
     * ms to slide in, a 2000 ms hold and 500 ms to slide out, about 3.5 s in all.
     */
    @NonNull
    private AnimatorSet getAnimatorSetShowAndHide(int height, ViewGroup notificationView) {
        // This moves the whole container rather than the banner. It starts shifted up by the
        // banner's height.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(notificationContainerView,
                "translationY", height, 0);
        anim1.setDuration(500);
        anim1.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(notificationContainerView,
                "translationY", 0, height);
        anim2.setDuration(500);
        anim2.setStartDelay(2000);
        anim2.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(500);
        animatorSet.playSequentially(anim1, anim2);
        // The banner is removed at the end, so the container is left empty for the next
        // notification.
        animatorSet.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notificationContainerView.removeView(notificationView);
            }
        });
        return animatorSet;
    }


    /**
     * The listener chain is built backwards. The challenge step is created first and the
     * objectives step wraps it. Only the card banner starts the chain, so with no new cards
     * neither follow-up is shown.
     */
    public void showUpgradeNotification(UpdateCheckerService.UpgradeResult upgradeResult) {
        List<Card> newCards = new ArrayList<>(upgradeResult.newCards);
        // Sorts a copy so the highest overall cards come first. Only the first three are shown.
        Collections.sort(newCards, (a, b) -> -CollectionUtils.compareInts(a.overall, b.overall));
        OnAnimationEndListener onAnimationEndListener = null;

        if (upgradeResult.sbcShields != null && upgradeResult.sbcShields.size() > 0) {
            onAnimationEndListener = new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    int shieldResSize = upgradeResult.sbcShields.size();
                    // The first shield always exists here because of the size check. Slots 2 and 3
                    // fall back to 0.
                    showAddSBCNotification(upgradeResult.sbcShields.get(0), shieldResSize > 1 ? upgradeResult.sbcShields.get(1) : 0,
                            shieldResSize > 2 ? upgradeResult.sbcShields.get(2) : 0);
                }
            };
        }

        if (upgradeResult.seasonObjectiveCards != null && upgradeResult.seasonObjectiveCards.size() > 0) {
            OnAnimationEndListener finalOnAnimationEndListener = onAnimationEndListener;
            onAnimationEndListener = new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    List<Integer> objCardResult = upgradeResult.seasonObjectiveCards;
                    CardDao cardDao = appManager.getCardDao();
                    // Passes the challenge listener along, so those icons follow once this banner
                    // has finished.
                    showAddObjsNotification(cardDao.findById(objCardResult.get(0)), objCardResult.size() > 1 ? cardDao.findById(objCardResult.get(1)) : null, objCardResult.size() > 2 ? cardDao.findById(objCardResult.get(2)) : null, finalOnAnimationEndListener);
                }
            };
        }

        if (upgradeResult.newCards != null && upgradeResult.newCards.size() > 0) {
            showAddCardNotification(newCards.get(0), newCards.size() > 1 ? newCards.get(1) : null, newCards.size() > 2 ? newCards.get(2) : null, onAnimationEndListener);
        }
    }

}
