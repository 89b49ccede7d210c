/*
 * Plays the pack-opening reveal for one card: banners and card art are filled in, the card's parts
 * fade in, and effects scaled to the card's rating are played, ending with a finish callback.
 * initFragment must run first, because it looks up every view and reads the card from the
 * interface; only then can startShowCardAnimation be used. startShowCardAnimation builds the fade
 * sequence in prepareWalkoutViews and starts it in startAnimationWalkout. The rating thresholds in
 * setupCardBanners and startAnimationWalkout together decide which of confetti, fire particles and
 * fireworks appear, and fragment.isInActiveState gates every delayed effect and the final
 * callback.
 */
package com.solvenix.dogefut22.packandplay;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.cards.PackOpen22Fragment;
import com.solvenix.dogefut22.cards.PackOpenNewInterface;
import com.solvenix.dogefut22.cards.WalkoutCard20;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.plattysoft.leonids.ParticleSystem;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class PackAnPlayPackOpenViewer {

    private FiveDragonsFragment fragment;
    private PackOpenNewInterface activityInterface;
    private Card card;
    private ImageView lowerBanner;
    private ImageView lowerBannerRight;
    private View step1;
    private View step2;
    private View step3;
    private View step4;
    private View step5;
    private TextView lowerBannerTextView;
    private WalkoutCard20 walkoutCard20;
    private ViewGroup mainView;
    private Activity activity;
    private View pitchView;
    private ImageView firework1;
    private ImageView firework2;
    private ImageView firework3;
    private View leftBanner;
    private View rightBanner;
    private TextView overallLeft;
    private TextView overallRight;
    private TextView positionLeft;
    private TextView positionRight;
    private ImageView badgeLeft;
    private ImageView badgeRight;
    private ImageView flagLeft;
    private ImageView flagRight;
    private ImageView leftTriangles;
    private ImageView rightTriangles;
    private TextView leftText;
    private TextView rightText;
    private ImageView topColor;
    private View bannerOutlineView;
    private ActivityUtils activityUtils;
    /**
     * Cleared in setupCardBanners for cards rated below 83, which turns off the confetti stream in
     * startAnimationWalkout.
     */
    private boolean showKonfetti = true;
    private AnimatorSet walkoutAnimator;
    /**
     * Particle drawable for fire effects on cards rated below 88; higher cards use
     * R.drawable.fire2 instead.
     */
    private int sparkIdFire = R.drawable.spark;

    public PackAnPlayPackOpenViewer(Activity activity, FiveDragonsFragment fragment, PackOpenNewInterface activityInterface, ViewGroup mainView) {
        this.activity = activity;
        this.fragment = fragment;
        this.activityInterface = activityInterface;
        this.mainView = mainView;
    }

    /**
     * Must run before startShowCardAnimation: every later method reads the views found here, and
     * card is fetched here before setupCardBanners needs it.
     */
    public void initFragment() {
        activityUtils = new ActivityUtils(activity);
        lowerBannerTextView = mainView.findViewById(R.id.lower_banner_text);
        bannerOutlineView = mainView.findViewById(R.id.banner_outline);
        pitchView = mainView.findViewById(R.id.pitch);
        lowerBanner = mainView.findViewById(R.id.lower_banner);
        lowerBannerRight = mainView.findViewById(R.id.lower_banner_right);
        leftBanner = mainView.findViewById(R.id.banner_left);
        rightBanner = mainView.findViewById(R.id.banner_right);

        overallLeft = mainView.findViewById(R.id.overall_left);
        overallRight = mainView.findViewById(R.id.overall_right);
        positionLeft = mainView.findViewById(R.id.position_left);
        positionRight = mainView.findViewById(R.id.position_right);
        firework1 = mainView.findViewById(R.id.firework1);
        firework2 = mainView.findViewById(R.id.firework2);
        firework3 = mainView.findViewById(R.id.firework3);

        badgeLeft = mainView.findViewById(R.id.badge_left);
        flagLeft = mainView.findViewById(R.id.flag_left);
        flagRight = mainView.findViewById(R.id.flag_right);
        badgeRight = mainView.findViewById(R.id.badge_right);
        leftTriangles = mainView.findViewById(R.id.left_triangles_color);
        rightTriangles = mainView.findViewById(R.id.right_triangles_color);
        topColor = mainView.findViewById(R.id.top_color);

        leftText = mainView.findViewById(R.id.left_text);
        // The two side texts are turned 35 degrees about the vertical axis in opposite directions,
        // so they tilt as a mirrored pair.
        leftText.setRotationY(-35);
        rightText = mainView.findViewById(R.id.right_text);
        rightText.setRotationY(35);

        step1 = mainView.findViewById(R.id.step1);
        step2 = mainView.findViewById(R.id.step2);
        step3 = mainView.findViewById(R.id.step3);
        step4 = mainView.findViewById(R.id.step4);
        step5 = mainView.findViewById(R.id.step5);

        card = activityInterface.getCardToShow();
        setupCardBanners();
    }

    public void startShowCardAnimation() {
        prepareWalkoutViews();
        startAnimationWalkout();
    }

    private void setupCardBanners() {
        PackOpen22Fragment.setupCardBannersWithConfig(
                leftBanner,
                rightBanner,
                lowerBanner,
                lowerBannerRight,
                overallLeft,
                overallRight,
                card.cardType,
                positionLeft,
                positionRight,
                step1,
                step2,
                step3,
                step4,
                step5,
                leftTriangles,
                rightTriangles,
                topColor,
                leftText,
                rightText);
        // The four banners are forced fully opaque after the shared setup, whatever alpha they had
        // before.
        leftBanner.setAlpha(1);
        rightBanner.setAlpha(1);
        lowerBanner.setAlpha(1);
        lowerBannerRight.setAlpha(1);

        // Example: overall 82 hides all three firework views and disables confetti, while 83 keeps
        // both.
        if (card.overall < 83) {
            showKonfetti = false;
            firework1.setVisibility(View.GONE);
            firework2.setVisibility(View.GONE);
            firework3.setVisibility(View.GONE);
        }

        CardType.setCardImage((ImageView) mainView.findViewById(R.id.card_color), card.cardType);
    }

    private void prepareWalkoutViews() {
        // Side flags, badges and overall texts are filled from the walkout card's values, so both
        // sides show the same club, flag and rating.
        walkoutCard20 = PackOpen22Fragment.getWalkoutCard(card, activityUtils);

        flagLeft.setImageBitmap(walkoutCard20.bigFlagBitmap);
        flagRight.setImageBitmap(walkoutCard20.bigFlagBitmap);
        badgeLeft.setImageBitmap(walkoutCard20.clubBitmap);
        badgeRight.setImageBitmap(walkoutCard20.clubBitmap);

        overallLeft.setText(String.valueOf(walkoutCard20.overall));
        overallRight.setText(String.valueOf(walkoutCard20.overall));

        CardUtils.initCardView(activity, (ViewGroup) mainView.findViewById(R.id.pack_opener_card),
                card, activityInterface.hasTrueName(card.playerId), null);

        // Built here rather than at start because getAlphaAnimator sets each target view to alpha
        // 0 as soon as it is called, hiding the card's parts before the reveal begins.
        prepareWalkoutAnimator();
    }

    private void prepareWalkoutAnimator() {
        // Cards whose type has a big face fade in the face2 view instead of face; that fade runs
        // alone for 1000 ms.
        Animator faceAnimator = getAlphaAnimator(card.cardType.hasBigFace() ? R.id.face2 : R.id.face);
        faceAnimator.setDuration(1000);

        ObjectAnimator ratingAnimator = getAlphaAnimator(R.id.rating);
        ObjectAnimator nameAnimator = getAlphaAnimator(R.id.name);
        ObjectAnimator attContainer = getAlphaAnimator(R.id.att_container);

        ObjectAnimator anim6 = getAlphaAnimator(R.id.overall_left);
        ObjectAnimator anim7 = getAlphaAnimator(R.id.badge_left);
        ObjectAnimator anim8 = getAlphaAnimator(R.id.flag_left);
        ObjectAnimator anim9 = getAlphaAnimator(R.id.overall_right);
        ObjectAnimator anim10 = getAlphaAnimator(R.id.badge_right);
        ObjectAnimator anim11 = getAlphaAnimator(R.id.flag_right);

        // The set's duration of 1000 ms applies to each of its nine child fades, so they all run
        // together for one second.
        AnimatorSet stepAnimator = new AnimatorSet();
        stepAnimator.setDuration(1000);

        stepAnimator.playTogether(nameAnimator, ratingAnimator, attContainer,
                anim6,anim7,anim8,anim9,anim10,anim11);

        // The face fades first, then everything else, so the full reveal takes about 2000 ms.
        walkoutAnimator = new AnimatorSet();
        walkoutAnimator.playSequentially(faceAnimator, stepAnimator);
    }

    /**
     * Hides the view at once and returns a fade from 0 to 1 without starting it; the id must exist
     * in mainView.
     */
    private ObjectAnimator getAlphaAnimator(int id) {
        View view = mainView.findViewById(id);
        view.setAlpha(0);
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
    }

    private void startAnimationWalkout() {
        KonfettiView viewKonfetti = mainView.findViewById(R.id.viewKonfetti);
        if (showKonfetti) {
            // Streams small pale-gold circles for 2500 ms from a line just above the top edge,
            // reaching 50 px past each side, fading out over a two-second lifetime.
            viewKonfetti.build()
                    .addColors(Color.parseColor("#eede88"))
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 5f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(2000L)
                    .addShapes(Shape.CIRCLE)
                    .addSizes(new Size(12, 5f))
                    .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f)
                    .stream(100, 2500L);
        }

        // Fire particles show for any card above 86 or any of the four listed types; example: a
        // POTM card rated 80 gets sparks, a plain card rated 86 does not.
        if (card.overall > 86 || card.cardType == CardType.POTM || card.cardType == CardType.POTMM
                || card.cardType == CardType.POTML || card.cardType == CardType.SBCP) {
            // Example: overall 88 or more uses fire2, so an 87 card of a listed type still uses
            // the plain spark.
            int sparkId = card.overall >= 88 ? R.drawable.fire2 : sparkIdFire;

            ParticleSystem ps = new ParticleSystem(activity, 100, sparkId, 1000, R.id.fire_container);
            ps.setScaleRange(0.7f, 1.3f);
            // Angles of 260 to 280 degrees send particles upward in screen coordinates, while the
            // acceleration at 90 degrees pulls them back down.
            ps.setSpeedModuleAndAngleRange(0.2f, 0.27f, 260, 280);
            ps.setRotationSpeedRange(-20f, 20f);
            ps.setAcceleration(0.00013f, 90);
            ps.setFadeOut(200, new AccelerateInterpolator());
            View emiter1 = mainView.findViewById(R.id.fire_starter);
            // Emits 200 particles per second for 3000 ms from the first starter view; a second,
            // identical system follows from another starter view.
            ps.emit(emiter1, 200, 3000);

            ParticleSystem ps2 = new ParticleSystem(activity, 100, sparkId, 1000, R.id.fire_container);
            ps2.setScaleRange(0.7f, 1.3f);
            ps2.setSpeedModuleAndAngleRange(0.2f, 0.27f, 260, 280);
            ps2.setRotationSpeedRange(-20f, 20f);
            ps2.setAcceleration(0.00013f, 90);
            ps2.setFadeOut(200, new AccelerateInterpolator());

            View emiter2 = mainView.findViewById(R.id.fire_starter2);
            ps2.emit(emiter2, 200, 3000);
        }

        // Cards at 86 or higher get three staggered fireworks at 1, 1.5 and 2 seconds; lower cards
        // get only the third at 1.5 seconds.
        if (card.overall >= 86) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each delayed run checks that the fragment is still active, so no firework
                    // starts after the screen has gone.
                    if (fragment.isInActiveState()) {
                        startFirework(firework1);
                    }
                }
            }, 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fragment.isInActiveState()) {
                        startFirework(firework2);
                    }
                }
            }, 1500);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fragment.isInActiveState()) {
                        startFirework(firework3);
                    }
                }
            }, 2000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fragment.isInActiveState()) {
                        startFirework(firework3);
                    }
                }
            }, 1500);
        }
        // The listener is added just after start, but the set runs about two seconds, so its end
        // is still reported, and onFinish fires only if the fragment is still active.
        walkoutAnimator.start();
        walkoutAnimator.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (fragment.isInActiveState()) {
                    activityInterface.onFinish();
                }
            }
        });
    }

    /**
     * Plays the firework frames once; a view with no drawable is skipped, and any other drawable
     * type would fail the cast.
     */
    private void startFirework(ImageView firework1) {
        AnimationDrawable fireworkAnimation = (AnimationDrawable) firework1.getDrawable();
        if (fireworkAnimation != null) {
            fireworkAnimation.setOneShot(true);
            fireworkAnimation.start();
        }
    }


    public void onStop() {
    }
}
