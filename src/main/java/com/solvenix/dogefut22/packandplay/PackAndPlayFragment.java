/*
 * Runs ten rounds of pack opening side by side for stacks 0 and 1, then moves on to the squad
 * builder. Each round is a chain of steps linked only by animation-end listeners and delayed
 * Handler posts. startRound shows the round's pack, startPacking opens both packs, the two show
 * callbacks wait for each other, startAnimationForShowingCards and showCards slide in the card
 * grids and advance round, and showStartRound loops or leaves. Every step first checks
 * isInActiveState and returns if it fails, which ends the chain.
 */
package com.solvenix.dogefut22.packandplay;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardGridFiller;
import com.solvenix.dogefut22.cards.CardInfo;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.PackOpenNewInterface;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.utils.AnimatorHelper;

import java.util.ArrayList;
import java.util.List;

public class PackAndPlayFragment extends FiveDragonsFragment {

    private ViewGroup fragmentsView;
    public int seconds;

    /**
     * Two groups of four card ids in each grid layout; translateXOutCards pushes every card off,
     * and gridElemAnimations slides each group in as its own set, first views then views2.
     */
    private static final int[] views = {R.id.card1, R.id.card2, R.id.card3, R.id.card4};
    private static final int[] views2 = {R.id.card5, R.id.card6, R.id.card7, R.id.card8};

    private ViewGroup screen1View;
    private ViewGroup screen2View;

    private ImageView packImageView;
    private TextView textYourCards;
    private TextView textOpponentsCards;
    private PackAnPlayPackOpenViewer packCollectionViewer;
    private PackAnPlayPackOpenViewer packCollectionViewer2;
    private ViewGroup walkout1View;
    private ViewGroup walkout2View;
    private ViewGroup cards1View;
    private ViewGroup cards2View;
    private MainActivity mainActivity;

    public interface ActivityInterface {
        PackOpenNewInterface getPackOpenInterface(PackAndPlayPresenter.OnFinishListener onFinishListener, int stack, int round);
        PackInfo getPackInfo(int stack, int round);
        CardService getCardService();
        Drawable getPackDrawable(int round);
        void gotoSquadBuilder();
    }

    private View dimLayout;
    private Handler handler = new Handler();
    /**
     * Assigned only in getInstance, so a fragment built any other way has no interface.
     */
    private ActivityInterface activityInterface;
    /**
     * Holds only the dim-layout animators started by fadeOut and fadeIn, so those are the only
     * ones stopHandlers can cancel.
     */
    private Animator currentAnimator;
    private LayoutInflater inflater;
    /**
     * Set by each stack's show callback and reset in startPacking; the cards are revealed only
     * when both are true, whichever arrives last.
     */
    private boolean shown = false;
    private boolean shown2 = false;
    /**
     * Zero-based round counter, advanced in showCards; showStartRound leaves once it reaches 10.
     */
    private int round = 0;
    private boolean shouldInterrupt = false;

    public static PackAndPlayFragment getInstance(ActivityInterface activityInterface) {
        PackAndPlayFragment fragment = new PackAndPlayFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        this.inflater = inflater;
        mainActivity = (MainActivity) getActivity();
        return (ViewGroup) inflater.inflate(R.layout.fragment_pack_and_play, container, false);
    }

    @Override
    protected void initFragment() {
        packImageView = mainView.findViewById(R.id.pack_image);
        screen1View = mainView.findViewById(R.id.pp_screen1);
        screen2View = mainView.findViewById(R.id.pp_screen2);
        textYourCards = mainView.findViewById(R.id.text_your_cards);
        textOpponentsCards = mainView.findViewById(R.id.text_opponents_cards);
        dimLayout = mainView.findViewById(R.id.dim_layout);

        fragmentsView = mainView.findViewById(R.id.fragments);

        // Started after the first layout because later steps read fragmentsView width and card
        // positions; the screen stays on until onStop.
        initOnGlobalLayout(() -> {
            startRound();
            mainActivity.keepScreenOn();
        });

        screen1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shouldInterrupt = true;
            }
        });
    }

    private void showStartRound() {
        if(!isInActiveState()) {
            return;
        }
        Log.i("smok", "showStartRound");
        // After round 9 has been shown, round is 10 and control goes to the squad builder;
        // otherwise the screens are cleared and the next pack fades in before startRound.
        if (round < 10) {
            screen1View.removeAllViews();
            screen2View.removeAllViews();
            textYourCards.setVisibility(View.INVISIBLE);
            textOpponentsCards.setVisibility(View.INVISIBLE);

            packImageView.setImageDrawable(activityInterface.getPackDrawable(round));
            packImageView.setVisibility(View.VISIBLE);
            fadeIn3(new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    startRound();
                }
            });
        } else {
            activityInterface.gotoSquadBuilder();
        }
    }

    private void startRound() {
        if(!isInActiveState()) {
            return;
        }
        Log.i("smok", "startRound");
        packImageView.setImageDrawable(activityInterface.getPackDrawable(round));
        packImageView.setVisibility(View.VISIBLE);
        // The pack image stays on screen for 500 ms before the dim animation and the packing step.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeOut(new OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        startPacking();
                    }
                });
            }
        }, 500);
    }

    private void startPacking() {
        if(!isInActiveState()) {
            return;
        }
        Log.i("smok", "startPicking");
        packImageView.setVisibility(View.INVISIBLE);
        // Restores full opacity after fadeOut2 changed it at the end of the previous round.
        fragmentsView.setAlpha(1f);
        shown = false;
        shown2 = false;

        textYourCards.setVisibility(View.VISIBLE);
        textOpponentsCards.setVisibility(View.VISIBLE);

        // Each screen gets a fresh walkout layout and viewer every round: stack 0 drives
        // screen1View and stack 1 drives screen2View, and the current round is passed to the pack
        // open interface.
        walkout1View = (ViewGroup) inflater.inflate(R.layout.layout_walkout, screen1View, false);
        screen1View.addView(walkout1View);
        packCollectionViewer =
                new PackAnPlayPackOpenViewer(activity, this, activityInterface.getPackOpenInterface(() -> onShowPack(), 0, round), screen1View);
        packCollectionViewer.initFragment();

        walkout2View = (ViewGroup) inflater.inflate(R.layout.layout_walkout, screen2View, false);
        screen2View.addView(walkout2View);
        packCollectionViewer2 =
                new PackAnPlayPackOpenViewer(activity, this, activityInterface.getPackOpenInterface(() -> onShowPack2(), 1, round), screen2View);
        packCollectionViewer2.initFragment();

        // Both viewers start their card animations together, only once the dim animation has
        // ended.
        fadeIn(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.i("smok", "onAnimationEnd fadeIn");
                packCollectionViewer.startShowCardAnimation();
                packCollectionViewer2.startShowCardAnimation();
            }
        });
    }

    /**
     * Whichever of the two callbacks runs second triggers the reveal.
     */
    private void onShowPack() {
        shown = true;
        if (shown2) {
            startAnimationForShowingCards();
        }
    }

    private void onShowPack2() {
        shown2 = true;
        if (shown) {
            startAnimationForShowingCards();
        }
    }

    private void startAnimationForShowingCards() {
        if(!isInActiveState()) {
            return;
        }
        Log.i("smok", "startAnimationForShowingCards");
        // Both grids use screen1View only as the parent for layout parameters; showCards attaches
        // them later.
        cards1View = (ViewGroup) inflater.inflate(R.layout.layout_card_grid_pp, screen1View, false);
        // Pushes every card off by the container width before the grid is shown, so none is
        // visible until gridElemAnimations slides it in.
        translateXOutCards(cards1View);
        PackInfo packInfo = activityInterface.getPackInfo(0, round);

        for(CardInfo cardInfo : packInfo.cards) {
            cardInfo.isNew = false;
        }

        new CardGridFiller(activityInterface.getCardService(),
                cards1View, activity).fillCardsGrid(packInfo.cards, category -> {});

        cards2View = (ViewGroup) inflater.inflate(R.layout.layout_card_grid_pp, screen1View, false);
        translateXOutCards(cards2View);
        PackInfo packInfo2 = activityInterface.getPackInfo(1, round);
        for(CardInfo cardInfo : packInfo2.cards) {
            cardInfo.isNew = false;
        }

        new CardGridFiller(activityInterface.getCardService(),
                cards2View, activity).fillCardsGrid(packInfo2.cards, category -> {});

        showCards();
    }

    private void showCards() {
        if(!isInActiveState()) {
            return;
        }
        Log.i("smok", "showCards");
        fragmentsView.setAlpha(1f);
        // Both viewers are stopped before their walkouts are removed and replaced by the grids.
        packCollectionViewer.onStop();
        packCollectionViewer2.onStop();
        screen1View.removeAllViews();
        screen2View.removeAllViews();
        screen1View.addView(cards1View);
        screen2View.addView(cards2View);
        // Advanced before the delayed post, so showStartRound already sees the next round's index.
        round++;
        gridElemAnimations(cards1View);
        gridElemAnimations(cards2View);

        // The grids stay for 3000 ms, covering the two 400 ms slide-in sets, before fragmentsView
        // fades over 300 ms and the next round is set up.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeOut2(new OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        showStartRound();
                    }
                });
            }
        }, 3000);
    }

    /**
     * Formats seconds as minutes and two-digit seconds: 125 gives 2:05, and 59 gives 0:59.
     */
    private String secondsToCounterTxt() {
        return (seconds / 60) + ":" + ((seconds % 60 < 10) ? "0" : "") + (seconds % 60);
    }

    @Override
    public void onStop() {
        // Pending posts are removed and the stored dim animation is cancelled, so no delayed post
        // continues the round chain after the fragment stops.
        mainActivity.stopKeepingScreenOn();
        stopHandlers();
        super.onStop();
    }

    private void stopHandlers() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
    }
    /**
     * Runs AnimatorHelper's fade-in animator on dimLayout for 500 ms, the reverse of fadeIn, and
     * stores it so stopHandlers can cancel it.
     */
    private void fadeOut(OnAnimationEndListener onAnimationEndListener) {
        currentAnimator = AnimatorHelper.getFadeInAnimator(dimLayout, 500);
        currentAnimator.addListener(onAnimationEndListener);
        currentAnimator.start();
    }

    private void fadeIn(OnAnimationEndListener onAnimationEndListener) {
        currentAnimator = AnimatorHelper.getFadeOutAnimator(dimLayout, 500);
        currentAnimator.addListener(onAnimationEndListener);
        currentAnimator.start();
    }

    /**
     * Slides fragmentsView from 0 to its full width over 1000 ms; swipeIn does the reverse.
     * Neither is stored in currentAnimator.
     */
    private void swipeOut(OnAnimationEndListener onAnimationEndListener) {
        Animator animator = AnimatorHelper.getTranslationXDecelerateAnimator(fragmentsView, 1000,
                0, fragmentsView.getWidth());
        animator.addListener(onAnimationEndListener);
        animator.start();
    }

    private void swipeIn(OnAnimationEndListener onAnimationEndListener) {
        Animator animator = AnimatorHelper.getTranslationXDecelerateAnimator(fragmentsView, 1000,
                fragmentsView.getWidth(), 0);
        animator.addListener(onAnimationEndListener);
        animator.start();
    }

    /**
     * Fades fragmentsView over 300 ms at the end of each round; this and the helpers below are not
     * stored in currentAnimator.
     */
    private void fadeOut2(OnAnimationEndListener onAnimationEndListener) {
        Animator animator = AnimatorHelper.getFadeOutAnimator(fragmentsView, 300);
        animator.addListener(onAnimationEndListener);
        animator.start();
    }

    private void fadeIn2(OnAnimationEndListener onAnimationEndListener) {
        Animator animator = AnimatorHelper.getFadeInAnimator(fragmentsView, 500);
        animator.addListener(onAnimationEndListener);
        animator.start();
    }

    private void fadeOut3(OnAnimationEndListener onAnimationEndListener) {
        Animator animator = AnimatorHelper.getFadeOutAnimator(packImageView, 500);
        animator.addListener(onAnimationEndListener);
        animator.start();
    }

    /**
     * Fades the pack image in over 500 ms before every round after the first.
     */
    private void fadeIn3(OnAnimationEndListener onAnimationEndListener) {
        Animator animator = AnimatorHelper.getFadeInAnimator(packImageView, 500);
        animator.addListener(onAnimationEndListener);
        animator.start();
    }

    private void translateXOutCards(ViewGroup view) {
        int translation = fragmentsView.getWidth();
        for(int id : views) {
            View cardView = view.findViewById(id);
            cardView.setTranslationX(translation);
        }
        for(int id : views2) {
            View cardView = view.findViewById(id);
            cardView.setTranslationX(translation);
        }
    }

    /**
     * Runs after the grid is laid out, so getX is real. getX includes the off-screen translation,
     * which cancels out: each card starts at the x of the last card in views and slides back to
     * its own slot. With cards at left 0, 100, 200, 300 and a container 1000 wide, getX gives 1000
     * to 1300, so the first card starts at translation 300 and the last does not move. Cards in
     * views2 use the same destination.
     */
    private void gridElemAnimations(ViewGroup view) {
        initOnGlobalLayout(view, () -> {
            int destinationX = (int) (view.findViewById(views[views.length - 1]).getX());

            List<Animator> animatorList = new ArrayList<>();

            for (int i = 0; i < views.length; i++) {
                View cardView = view.findViewById(views[i]);
                Animator translationAnimator = AnimatorHelper.getTranslationXDecelerateAnimator(cardView,
                        400, destinationX - (int) cardView.getX(), 0);
                animatorList.add(translationAnimator);
            }

            AnimatorSet translationAnimatorSet = new AnimatorSet();
            translationAnimatorSet.playTogether(animatorList);
            translationAnimatorSet.setDuration(400);

            List<Animator> animatorList2 = new ArrayList<>();

            for (int i = 0; i < views2.length; i++) {
                View cardView = view.findViewById(views2[i]);
                Animator translationAnimator = AnimatorHelper.getTranslationXDecelerateAnimator(cardView,
                        400, destinationX - (int) cardView.getX(), 0);
                animatorList2.add(translationAnimator);
            }

            AnimatorSet translationAnimatorSet2 = new AnimatorSet();
            translationAnimatorSet2.playTogether(animatorList2);
            translationAnimatorSet2.setDuration(400);

            AnimatorSet animatorSet = new AnimatorSet();
            // The two groups animate one after the other, 400 ms each, 800 ms in all.
            animatorSet.playSequentially(translationAnimatorSet, translationAnimatorSet2);
            animatorSet.start();
        });
    }
}
