/*
 * Plays the animated "walkout" reveal of a single card, either the best card of a freshly
 * generated pack or, in onlyShowCard mode, a card handed in by the activity interface.
 * initFragment binds the views and tints the banners from the card's CardType. Once layout has
 * run, it builds the animator chains and starts them together with konfetti, fire and smoke
 * particles, fireworks and an optional gif. When the main walkout animator ends, naturally or
 * through the skip button, a tap on the root view either goes back or stops the smoke and passes
 * the generated PackInfo on to show the pack. The canBeBackPressed flag is false while the walkout
 * plays and true afterwards, and onStop cancels the skip timer and the smoke.
 */
package com.solvenix.dogefut22.cards;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.app.WalkoutDao;
import com.solvenix.dogefut22.app.WalkoutDef;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gifs.GifImageView;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;
import com.solvenix.dogefut22.utils.StringUtils;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.AlphaModifier;
import com.plattysoft.leonids.modifiers.ScaleModifier;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Answers the presenter's back-press query through getCanBeBackPressed. Depends on
 * setActivityInterface having been called before initFragment, since every stage reads
 * activityInterface without a null check.
 */
public class PackOpen22Fragment extends FiveDragonsFragment implements PackOpenPresenter.BackPressedController {

    public static final int CARD_LIMIT = 200000;
    /**
     * Particle drawable for the card's grain, taken from card.getGrainId(). It is used for the
     * fire only when overall is exactly 87, because 88 and above use R.drawable.fire2 and 86 or
     * below show no fire.
     */
    private int grainIdSide;
    /**
     * Built in prepareWalkoutAnimator and started in startAnimationWalkout, so prepareWalkoutViews
     * must run first. The skip button calls end() on it, which jumps to the final frame and fires
     * its end listeners, including prepareToShowPack.
     */
    private AnimatorSet walkoutAnimator;

    /**
     * With attachToRoot false, inflate returns the layout's own root rather than the container,
     * which is what the cast to ViewGroup relies on.
     */
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_pack_open20, container, false);
    }

    /**
     * Set only in startAnimation by generatePack. It stays null in onlyShowCard mode, where the
     * tap handler goes back instead of calling showPack.
     */
    private PackInfo packInfo;
    /**
     * Created only when the skip button is scheduled, so both the skip handler and onStop
     * null-check it before clearing pending callbacks.
     */
    private Handler handler;

    private Button skipButton;
    private ImageView lowerBanner;
    private ImageView lowerBannerRight;
    private ImageView leftTriangles;
    private ImageView rightTriangles;
    private ImageView topColor;
    private View leftBanner;
    private View rightBanner;

    /**
     * Left and right smoke emitters. They stay null if the layout has no smoke starter views, and
     * cancelDust skips them in that case.
     */
    private ParticleSystem particleToCancel;
    private ParticleSystem particleToCancel2;

    private TextView overallLeft;
    private TextView overallRight;
    private TextView positionLeft;
    private TextView positionRight;
    private ActivityUtils activityUtils;
    private WalkoutCard20 walkoutCard20;
    private Pack pack;
    private Card card;
    private int smokeDrawableId;
    /**
     * Gates the konfetti stream in startAnimationWalkout.
     */
    private boolean showKonfetti = true;
    /**
     * Set false once the walkout starts and back to true in prepareToShowPack and showPack.
     * getCanBeBackPressed reports it to the presenter.
     */
    private boolean canBeBackPressed = true;

    private PackOpenInterface activityInterface;

    /**
     * Guards showPack so repeated taps submit leaderboards and navigate only once. It is reset
     * each time prepareToShowPack installs the tap listener.
     */
    private boolean showPackClicked;
    private ImageView firework1;
    private ImageView firework2;
    private ImageView firework3;
    private TextView leftText;
    private TextView rightText;
    /**
     * Five banner stripes tinted with the card type's step color, faded in one after another by
     * the intro banner sequence.
     */
    private View step1;
    private View step2;
    private View step3;
    private View step4;
    private View step5;

    @Override
    protected void initFragment() {
        // The manager is always created, but checkForBonus runs now and decreaseTimeToBonus runs
        // later only when getShouldShowBonus is true.
        BonusRewardManager bonusRewardManager = new BonusRewardManager(this, (MainActivity) activity);
        if (activityInterface.getShouldShowBonus()) {
            bonusRewardManager.checkForBonus();
        }
        pack = activityInterface.getCase();
        skipButton = (Button) mainView.findViewById(R.id.skip);
        skipButton.setVisibility(View.GONE);
        activityUtils = new ActivityUtils(activity);
        lowerBanner = mainView.findViewById(R.id.lower_banner);
        lowerBannerRight = mainView.findViewById(R.id.lower_banner_right);
        leftTriangles = mainView.findViewById(R.id.left_triangles_color);
        rightTriangles = mainView.findViewById(R.id.right_triangles_color);
        topColor = mainView.findViewById(R.id.top_color);
        leftBanner = mainView.findViewById(R.id.banner_left);
        rightBanner = mainView.findViewById(R.id.banner_right);
        overallLeft = mainView.findViewById(R.id.overall_left);
        overallRight = mainView.findViewById(R.id.overall_right);
        positionLeft = mainView.findViewById(R.id.position_left);
        positionRight = mainView.findViewById(R.id.position_right);
        firework1 = mainView.findViewById(R.id.firework1);
        firework2 = mainView.findViewById(R.id.firework2);
        firework3 = mainView.findViewById(R.id.firework3);
        leftText = mainView.findViewById(R.id.left_text);
        // The side texts are rotated in opposite directions (-45 and +45 degrees around Y) so the
        // left and right banners mirror each other.
        leftText.setRotationY(-45);
        rightText = mainView.findViewById(R.id.right_text);
        rightText.setRotationY(45);
        step1 = mainView.findViewById(R.id.step1);
        step2 = mainView.findViewById(R.id.step2);
        step3 = mainView.findViewById(R.id.step3);
        step4 = mainView.findViewById(R.id.step4);
        step5 = mainView.findViewById(R.id.step5);


        pack = activityInterface.getCase();
        // In card-only mode the card comes straight from the interface and no pack is generated.
        // In pack mode the card is not known until startAnimation calls generatePack.
        if (activityInterface.onlyShowCard()) {
            card = activityInterface.getCardToShow();
            setSparksResources();
            setupCardBanners();
            // The walkout is started from the initOnGlobalLayout callback rather than directly,
            // because zoomAndSwipeAnimator and the konfetti position read view widths through
            // getWidth, which are 0 until the views have been laid out.
            initOnGlobalLayout(() -> startShowCardAnimation());
        } else {
            // Order matters here: startAnimation assigns card, and showWalkout then reads
            // card.playerId, so swapping the two calls would dereference a null card.
            initOnGlobalLayout(() -> {
                if (activityInterface.getShouldShowBonus()) {
                    bonusRewardManager.decreaseTimeToBonus();
                }
                startAnimation();
                showWalkout();
            });
        }
    }

    /**
     * Requires card to be set. It caches the grain drawable for the fire and the smoke drawable
     * for both smoke emitters.
     */
    private void setSparksResources() {
        CardType cardType = card.cardType;
        grainIdSide = card.getGrainId();
        smokeDrawableId = cardType.getSmokeId();
    }

    /**
     * Same walkout as startAnimation but without pack generation and without a skip button.
     */
    private void startShowCardAnimation() {
        prepareWalkoutViews();
        canBeBackPressed = false;
        startAnimationWalkout();
    }

    /**
     * The revealed card is the pack's best card. Banners and views must be set up before
     * startAnimationWalkout, because that method starts walkoutAnimator, which prepareWalkoutViews
     * creates.
     */
    private void startAnimation() {
        packInfo = activityInterface.generatePack(pack);
        card = packInfo.getBestCard();
        setSparksResources();
        setupCardBanners();
        prepareWalkoutViews();
        canBeBackPressed = false;
        startAnimationWalkout();


        skipButton.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                // Drops the pending reveal of the skip button, in case it is tapped before the
                // 2000 ms delay has passed.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }

                // end() jumps the sequence to its last frame and fires the end listeners. That
                // hides the skip button and calls prepareToShowPack, so skipping leads straight to
                // the tap-to-continue state.
                walkoutAnimator.end();
                skipButton.setVisibility(View.GONE);
            }
        });

        // The skip button appears after 2000 ms when the interface asks for it or the card is
        // weak. For example, overall 74 always gets it, while overall 80 gets it only if
        // showSkipButton() is true.
        if (activityInterface.showSkipButton() || card.overall < 75) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable can fire after the fragment has left the screen, so
                    // visibility is changed only while the fragment is still active.
                    if (isInActiveState()) {
                        skipButton.setVisibility(View.VISIBLE);
                    }
                }
            }, 2000);
        }
    }

    /**
     * Passes this fragment's bound views into the static helper, which other screens can call with
     * their own views.
     */
    private void setupCardBanners() {
        setupCardBannersWithConfig(leftBanner, rightBanner, lowerBanner, lowerBannerRight, overallLeft,
                overallRight, card.cardType, positionLeft, positionRight, step1, step2, step3, step4, step5,
                leftTriangles, rightTriangles, topColor, leftText, rightText);
    }

    /**
     * Colors every banner element from the CardType. Text views get the banner text color, image
     * parts are tinted through color filters, and plain views get background colors.
     */
    public static void setupCardBannersWithConfig(View leftBanner, View rightBanner, ImageView lowerBanner, ImageView lowerBannerRight,
                                                  TextView overallLeft, TextView overallRight, CardType cardType, TextView positionLeft,
                                                  TextView positionRight, View step1, View step2, View step3, View step4, View step5,
                                                  ImageView leftTriangles, ImageView rightTriangles, ImageView topColor,
                                                  TextView leftText, TextView rightText) {
        Log.i("Smok", "CardType: " + cardType);
        // Unlike the banner and step colors below, the text color has no default. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        int textSetColorBanner = Color.parseColor(cardType.getTextColorBanner());
        overallLeft.setTextColor(textSetColorBanner);
        overallRight.setTextColor(textSetColorBanner);
        positionLeft.setTextColor(textSetColorBanner);
        positionRight.setTextColor(textSetColorBanner);
        leftText.setTextColor(textSetColorBanner);
        rightText.setTextColor(textSetColorBanner);
        leftText.setText(cardType.getBannerText());
        rightText.setText(cardType.getBannerText());

        String bannerColor = cardType.getBannerColor();
        // A CardType without a banner color falls back to the fixed default, and the step color
        // below does the same.
        if (bannerColor == null) {
            bannerColor = "#e8df7f";
        }
        int colorBanner = Color.parseColor(bannerColor);

        // setColorFilter tints the drawable of each ImageView, while the plain banner views are
        // filled with setBackgroundColor.
        lowerBanner.setColorFilter(colorBanner);
        lowerBannerRight.setColorFilter(colorBanner);
        leftTriangles.setColorFilter(colorBanner);
        rightTriangles.setColorFilter(colorBanner);
        topColor.setColorFilter(colorBanner);
        leftBanner.setBackgroundColor(colorBanner);
        rightBanner.setBackgroundColor(colorBanner);

        String stepColor = cardType.getStepColor();
        if (stepColor == null) {
            stepColor = "#e8df7f";
        }
        int colorStep = Color.parseColor(stepColor);

        step1.setBackgroundColor(colorStep);
        step2.setBackgroundColor(colorStep);
        step3.setBackgroundColor(colorStep);
        step4.setBackgroundColor(colorStep);
        step5.setBackgroundColor(colorStep);
    }

    /**
     * Loads the flag and club bitmaps once and shares them between every left, right, big and
     * transparent copy. clubBitmap is null when the card has no club.
     */
    private void prepareWalkoutViews() {
        walkoutCard20 = getWalkoutCard(card, activityUtils);
        ((ImageView) mainView.findViewById(R.id.flag_left)).setImageBitmap(walkoutCard20.bigFlagBitmap);
        ((ImageView) mainView.findViewById(R.id.flag_right)).setImageBitmap(walkoutCard20.bigFlagBitmap);
        ((ImageView) mainView.findViewById(R.id.big_flag_left)).setImageBitmap(walkoutCard20.bigFlagBitmap);
        ((ImageView) mainView.findViewById(R.id.big_flag_right)).setImageBitmap(walkoutCard20.bigFlagBitmap);
        ((ImageView) mainView.findViewById(R.id.big_badge_left)).setImageBitmap(walkoutCard20.clubBitmap);
        ((ImageView) mainView.findViewById(R.id.big_badge_right)).setImageBitmap(walkoutCard20.clubBitmap);
        ((ImageView) mainView.findViewById(R.id.transparent_badge_left)).setImageBitmap(walkoutCard20.clubBitmap);
        ((ImageView) mainView.findViewById(R.id.transparent_badge_right)).setImageBitmap(walkoutCard20.clubBitmap);
        ((ImageView) mainView.findViewById(R.id.badge_left)).setImageBitmap(walkoutCard20.clubBitmap);
        ((ImageView) mainView.findViewById(R.id.badge_right)).setImageBitmap(walkoutCard20.clubBitmap);
        overallLeft.setText(String.valueOf(walkoutCard20.overall));
        overallRight.setText(String.valueOf(walkoutCard20.overall));
        positionLeft.setText(String.valueOf(walkoutCard20.position));
        positionRight.setText(String.valueOf(walkoutCard20.position));
        // The card view's name depends on hasTrueName for the player.
        CardUtils.initCardView(activity, (ViewGroup) mainView.findViewById(R.id.pack_opener_card), card,
                activityInterface.hasTrueName(card.playerId), null);

        // Must run after the views above are filled in. It zeroes their alpha for the fade-ins and
        // immediately starts the intro banner sequence.
        prepareWalkoutAnimator();
    }

    private void prepareWalkoutAnimator() {
        // Each step stripe fades in over 300 ms. getAlphaAnimator also hides the view immediately,
        // so the stripes stay invisible until their turn.
        Animator step1Animator = getAlphaAnimator(R.id.step1);
        step1Animator.setDuration(300);
        Animator step2Animator = getAlphaAnimator(R.id.step2);
        step2Animator.setDuration(300);
        Animator step3Animator = getAlphaAnimator(R.id.step3);
        step3Animator.setDuration(300);
        Animator step4Animator = getAlphaAnimator(R.id.step4);
        step4Animator.setDuration(300);
        Animator step5Animator = getAlphaAnimator(R.id.step5);
        step5Animator.setDuration(300);

        AnimatorSet animatorSetEpicBanner = new AnimatorSet();
        Animator leftTextAlphaAnimator = getAlphaAnimator(R.id.left_text);
        leftTextAlphaAnimator.setDuration(300);
        Animator rightTextAlphaAnimator = getAlphaAnimator(R.id.right_text);
        rightTextAlphaAnimator.setDuration(300);
        // Each group of 300 ms animators pairs one step stripe with its banner parts, so a stripe
        // and its banners appear together.
        animatorSetEpicBanner.playTogether(leftTextAlphaAnimator, rightTextAlphaAnimator, step4Animator);

        AnimatorSet animatorSetUpperBanners = new AnimatorSet();
        Animator lowerBannerAlphaAnimator = getAlphaAnimator(R.id.lower_banner);
        lowerBannerAlphaAnimator.setDuration(300);
        Animator lowerRightBannerAlphaAnimator = getAlphaAnimator(R.id.lower_banner_right);
        lowerRightBannerAlphaAnimator.setDuration(300);
        animatorSetUpperBanners.playTogether(lowerBannerAlphaAnimator, lowerRightBannerAlphaAnimator, step3Animator);

        AnimatorSet animatorSetBanners = new AnimatorSet();
        Animator leftBannerAlphaAnimator = getAlphaAnimator(R.id.banner_left);
        leftBannerAlphaAnimator.setDuration(300);
        Animator rightBannerAlphaAnimator = getAlphaAnimator(R.id.banner_right);
        rightBannerAlphaAnimator.setDuration(300);
        animatorSetBanners.playTogether(leftBannerAlphaAnimator, rightBannerAlphaAnimator, step5Animator);


        AnimatorSet animatorSetIntroBanner = new AnimatorSet();
        // Five 300 ms stages run back to back: step1, step2, the lower banners with step3, the
        // side texts with step4, then the side banners with step5. That is 1500 ms, and it starts
        // right away rather than waiting for walkoutAnimator.
        animatorSetIntroBanner.playSequentially(step1Animator, step2Animator, animatorSetUpperBanners,
                animatorSetEpicBanner, animatorSetBanners);
        animatorSetIntroBanner.start();

        ObjectAnimator positionAlphaAnimator = getAlphaAnimator(R.id.position);
        ObjectAnimator clubAlphaAnimator = getAlphaAnimator(R.id.club);
        ObjectAnimator nationAlphaAnimator = getAlphaAnimator(R.id.nation);

        // The glass overlay fades out over 500 ms while the zoomable view grows from scale 1 to
        // 1.4 over 3500 ms. Both run independently of the walkout sequence.
        Animator glassFadeOutAnimator = AnimatorHelper.getFadeOutAnimator(mainView.findViewById(R.id.glass), 500);
        glassFadeOutAnimator.start();
        Animator zoomAnimator = AnimatorHelper.getZoomAnimator(mainView.findViewById(R.id.zoomable_view), 1, 1.4f, 3500);
        zoomAnimator.start();
        ImageView bigFlagLeft = (ImageView) mainView.findViewById(R.id.big_flag_left);
        ImageView bigFlagRight = (ImageView) mainView.findViewById(R.id.big_flag_right);

        AnimatorSet animatorSetFlagSwipe = new AnimatorSet();
        // Each swipe stage lasts 2000 ms (a 1000 ms zoom, then a 1000 ms swipe). The matching
        // alpha animator keeps ObjectAnimator's default duration, so it finishes inside that
        // window.
        animatorSetFlagSwipe.playTogether(zoomAndSwipeAnimator(bigFlagLeft, true),
                zoomAndSwipeAnimator(bigFlagRight, false),
                nationAlphaAnimator);

        ViewGroup badgesContainerLeft = (ViewGroup) mainView.findViewById(R.id.badges_container_left);
        ViewGroup badgesContainerRight = (ViewGroup) mainView.findViewById(R.id.badges_container_right);
        AnimatorSet animatorSetBadgesSwipe = new AnimatorSet();
        animatorSetBadgesSwipe.playTogether(zoomAndSwipeAnimator(badgesContainerLeft, true),
                zoomAndSwipeAnimator(badgesContainerRight, false),
                clubAlphaAnimator);

        AnimatorSet animatorSetPositionSwipe = new AnimatorSet();
        animatorSetPositionSwipe.playTogether(zoomAndSwipeAnimator(positionLeft, true),
                zoomAndSwipeAnimator(positionRight, false),
                positionAlphaAnimator);

        ObjectAnimator faceAppearAnimator = getAlphaAnimator(R.id.face);
        ObjectAnimator face2AppearAnimator = getAlphaAnimator(R.id.face2);

        AnimatorSet animatorSetFace = new AnimatorSet();
        // AnimatorSet.setDuration overrides the durations of its children, so both face views fade
        // in over 1000 ms.
        animatorSetFace.setDuration(1000);
        animatorSetFace.playTogether(faceAppearAnimator, face2AppearAnimator);

        ObjectAnimator ratingAlphaAnimator = getAlphaAnimator(R.id.rating);
        ObjectAnimator titleAlphaAnimator = getAlphaAnimator(R.id.name);

        ObjectAnimator attContainerAlphaAnimator = getAlphaAnimator(R.id.att_container);
        ObjectAnimator overallAlphaAnimatorLeft = getAlphaAnimator(R.id.overall_left);
        ObjectAnimator clubAlphaAnimatorLeft = getAlphaAnimator(R.id.badge_left);
        ObjectAnimator nationAlphaAnimatorLeft = getAlphaAnimator(R.id.flag_left);

        ObjectAnimator overallAlphaAnimatorRight = getAlphaAnimator(R.id.overall_right);
        ObjectAnimator clubAlphaAnimatorRight = getAlphaAnimator(R.id.badge_right);
        ObjectAnimator nationAlphaAnimatorRight = getAlphaAnimator(R.id.flag_right);

        AnimatorSet animatorSetCardInfo = new AnimatorSet();
        animatorSetCardInfo.setDuration(1000);
        animatorSetCardInfo.playTogether(titleAlphaAnimator, ratingAlphaAnimator,
                attContainerAlphaAnimator,
                overallAlphaAnimatorLeft, clubAlphaAnimatorLeft, nationAlphaAnimatorLeft,
                overallAlphaAnimatorRight, clubAlphaAnimatorRight, nationAlphaAnimatorRight);


        // With the 1200 ms start delay, three 2000 ms swipe stages and two 1000 ms fade stages,
        // the whole reveal runs for about 9200 ms unless it is skipped.
        walkoutAnimator = new AnimatorSet();
        walkoutAnimator.setStartDelay(1200);
        walkoutAnimator.playSequentially(animatorSetFlagSwipe, animatorSetPositionSwipe, animatorSetBadgesSwipe,
                animatorSetFace, animatorSetCardInfo);
        // The skip button is hidden at the end whether the sequence finished on its own or was
        // ended by the skip handler.
        walkoutAnimator.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                skipButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Has a side effect at build time: the view's alpha is set to 0 immediately, not when the
     * returned animator starts. Views therefore stay hidden until their animator runs.
     */
    private ObjectAnimator getAlphaAnimator(int fadeFlagLeftViewId) {
        View viewById = mainView.findViewById(fadeFlagLeftViewId);
        viewById.setAlpha(0);
        return ObjectAnimator.ofFloat(viewById, "alpha", 0f, 1f);
    }


    private void startAnimationWalkout() {


        KonfettiView viewKonfetti = mainView.findViewById(R.id.viewKonfetti);

        // Streams circles for 2500 ms from a line just above the top edge that reaches 50 px past
        // each side. That is why the view width is needed here.
        if (showKonfetti) {
            viewKonfetti.build()
                    .addColors(Color.parseColor("#eede88"))
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 5f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(2000L)
                    .addShapes(Shape.CIRCLE)
                    .addSizes(new Size(12, 5))
                    .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f)
                    .stream(100, 2500L);
        }

        // Fire appears only above 86. For example, 88 or higher uses fire2, and exactly 87 uses
        // the card's grain drawable.
        if (card.overall > 86) {

            int grainIdForFire;

            if (card.overall >= 88) {
                grainIdForFire = R.drawable.fire2;
            } else {
                grainIdForFire = grainIdSide;
            }

            // Two identical emitters, at fire_starter and fire_starter2, each last 3000 ms. Angles
            // of 260 to 280 degrees send the particles upward, and the small acceleration at 90
            // degrees pulls them back down.
            ParticleSystem particles = new ParticleSystem(activity, 100, grainIdForFire, 1000,
                    R.id.fire_container);
            particles.setScaleRange(0.7f, 1.3f);
            particles.setSpeedModuleAndAngleRange(0.2f, 0.27f, 260, 280);
            particles.setRotationSpeedRange(-20f, 20f);
            particles.setAcceleration(0.00013f, 90);
            particles.setFadeOut(200, new AccelerateInterpolator());
            particles.emit(mainView.findViewById(R.id.fire_starter), 200, 3000);

            particles = new ParticleSystem(activity, 100, grainIdForFire, 1000,
                    R.id.fire_container);
            particles.setScaleRange(0.7f, 1.3f);
            particles.setSpeedModuleAndAngleRange(0.2f, 0.27f, 260, 280);
            particles.setRotationSpeedRange(-20f, 20f);
            particles.setAcceleration(0.00013f, 90);
            particles.setFadeOut(200, new AccelerateInterpolator());
            particles.emit(mainView.findViewById(R.id.fire_starter2), 200, 3000);
        }

        View smokeStarter1 = mainView.findViewById(R.id.smoke_starter);
        View smokeStarter2 = mainView.findViewById(R.id.smoke_starter2);
        // Smoke is emitted only if the layout contains the starter views. Each emitter emits 4
        // particles per second for 5000 ms and fades them out between 1000 and 3500 ms.
        if (smokeStarter1 != null) {
            particleToCancel = new ParticleSystem(activity, 20, smokeDrawableId, 15000);
            particleToCancel.setSpeedByComponentsRange(0.025f, 0.04f, -0.01f, -0.02f)
                    .setAcceleration(0.00001f, 30)
                    .setInitialRotationRange(0, 360)
                    .addModifier(new AlphaModifier(0x00ff, 0x0000, 1000, 3500))
                    .addModifier(new ScaleModifier(0.5f, 2f, 0, 1000))
                    .emit(smokeStarter1, 4, 5000);
        }
        if (smokeStarter2 != null) {
            particleToCancel2 = new ParticleSystem(activity, 20, smokeDrawableId, 15000);
            // Mirrors the first emitter: the x speed and the acceleration are negated, so this
            // smoke drifts the other way.
            particleToCancel2.setSpeedByComponentsRange(-0.025f, -0.04f, -0.01f, -0.02f)
                    .setAcceleration(-0.00001f, -30)
                    .setInitialRotationRange(0, 360)
                    .addModifier(new AlphaModifier(0x00ff, 0x0000, 1000, 3500))
                    .addModifier(new ScaleModifier(0.5f, 2f, 0, 1000))
                    .emit(smokeStarter2, 4, 5000);
        }


        // Cards of 86 or more get three fireworks at 1000, 1500 and 2000 ms, and others get only
        // firework3 at 1500 ms. An 86 therefore gets all three fireworks but no fire.
        if (card.overall >= 86) {


            // These runnables use their own Handlers, which onStop does not clear. The
            // isInActiveState check is what keeps them from acting on an inactive fragment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isInActiveState()) {
                        startFirework(firework1);
                    }
                }
            }, 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isInActiveState()) {
                        startFirework(firework2);
                    }
                }
            }, 1500);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isInActiveState()) {
                        startFirework(firework3);
                    }
                }
            }, 2000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isInActiveState()) {
                        startFirework(firework3);
                    }
                }
            }, 1500);
        }

        // The listener is added after start(), but it still fires at the end. Ending the animator
        // through the skip button triggers it too.
        walkoutAnimator.start();
        walkoutAnimator.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                prepareToShowPack();


            }
        });
    }

    /**
     * Zooms the view in from scale 0 to 1, then slides it twice its width outward. For example, a
     * 150 px view moves +300 px when leftSwipe is true and -300 px otherwise.
     */
    private AnimatorSet zoomAndSwipeAnimator(View container, boolean leftSwipe) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator zoomAnimator = AnimatorHelper.getZoomAnimator(container, 0, 1, 1000);

        // The width is read when the animator is built, which is why the walkout is started only
        // after layout.
        int swipeOffset = container.getWidth();
        if (leftSwipe) {
            swipeOffset = swipeOffset * 2;
        } else {
            swipeOffset = -swipeOffset * 2;
        }

        ObjectAnimator swipeAnimator = ObjectAnimator.ofFloat(container, "translationX", 0f, swipeOffset).setDuration(1000);

        set.playSequentially(zoomAnimator, swipeAnimator);
        return set;
    }

    /**
     * Plays the frame animation once. This assumes the view's drawable is an AnimationDrawable,
     * and it does nothing when the drawable is null.
     */
    private void startFirework(ImageView firework) {
        AnimationDrawable drawable = (AnimationDrawable) firework.getDrawable();

        if (drawable != null) {
            drawable.setOneShot(true);
            drawable.start();
        }
    }

    /**
     * Must be called before initFragment runs, since every stage of the flow reads this interface.
     */
    public void setActivityInterface(PackOpenInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    /**
     * Static so other screens can build the same walkout data. The large flag is tried first from
     * "flagsbig", with the regular "flags" asset as the fallback. The club badge is loaded only
     * when card.club is non-null, otherwise it stays null.
     */
    public static WalkoutCard20 getWalkoutCard(Card card, ActivityUtils activityUtils) {
        WalkoutCard20 walkoutCard20 = new WalkoutCard20();
        walkoutCard20.position = activityUtils.getLocatedPosition(card.position);
        walkoutCard20.overall = card.overall;
        walkoutCard20.bigFlagBitmap = activityUtils.getPngBitmapFromAssetOrNull("flagsbig", card.getFlagFileName());
        if (walkoutCard20.bigFlagBitmap == null) {
            walkoutCard20.bigFlagBitmap = activityUtils.getPngBitmapFromAsset("flags", card.getFlagFileName());
        }
        walkoutCard20.clubBitmap = card.club != null ? activityUtils.getPngBadgeBitmapFromAsset(card.clubId) : null;
        return walkoutCard20;
    }

    /**
     * Back presses are allowed again. A single tap on the root view then either returns (card-only
     * mode) or stops the smoke and opens the pack contents.
     */
    private void prepareToShowPack() {
        canBeBackPressed = true;
        if (activityInterface.onlyShowCard()) {
            mainView.setOnClickListener(new OnOneOffClickListener() {
                @Override
                public void onOneClick(View v) {
                    activityInterface.goBack();
                }
            });
        } else {
            showPackClicked = false;
            mainView.setOnClickListener(new OnOneOffClickListener() {
                @Override
                public void onOneClick(View v) {
                    // Smoke is stopped before navigating, so its long-lived particles do not keep
                    // running over the next screen.
                    cancelDust();
                    showPack();
                }
            });
        }

    }

    /**
     * Either emitter may be null. Any exception from stopping one is ignored, so the loop still
     * reaches the second emitter.
     */
    private void cancelDust() {
        for (ParticleSystem particle : Arrays.asList(particleToCancel, particleToCancel2)) {
            if (particle != null) {
                try {
                    particle.stopEmitting();
                    particle.cancel();
                } catch (Exception e) {
                }
            }
        }
    }

    private void showPack() {
        // Handles repeated calls, so leaderboards are submitted and navigation happens only once
        // per prepareToShowPack.
        if (showPackClicked) {
            return;
        }
        showPackClicked = true;
        canBeBackPressed = true;
        // Leaderboards are submitted with the same packInfo before navigating to the pack view.
        activityInterface.submitLeaderboards(packInfo);
        activityInterface.gotoShowPack(packInfo);
    }

    /**
     * Polled by the presenter. It returns false only between the start of the walkout and
     * prepareToShowPack.
     */
    @Override
    public boolean getCanBeBackPressed() {
        return canBeBackPressed;
    }

    @Override
    public void onStop() {
        // Cancels the pending skip-button reveal, then stops the smoke emitters.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        cancelDust();
        super.onStop();
    }

    /**
     * Runs only in pack mode, after startAnimation has set card. A player with no walkout entry
     * gets no gif.
     */
    private void showWalkout() {
        Log.i("smok", "Show walkout");
        WalkoutDef walkoutById = WalkoutDao.sharedInstance.findWalkoutById(card.playerId);
        if (walkoutById != null) {
            GifImageView gifImageView;
            // The walkout definition decides whether the gif plays in the left view or the default
            // one.
            if (walkoutById.left) {
                gifImageView = mainView.findViewById(R.id.gif_view_draw_left);
            } else {
                gifImageView = mainView.findViewById(R.id.gif_view_draw);
            }
            AssetManager assets = activity.getAssets();
            try {
                // The gif is read from walkoutGifs/<gifName>.gif in the assets. A missing file
                // raises IOException, which is only logged with the player id.
                InputStream gifInputStream = assets.open("walkoutGifs/" + walkoutById.gifName + ".gif");
                if (gifImageView != null) {
                    Log.i("smok", "Play gif");
                    // The whole gif stream is read into memory and handed to the view as bytes
                    // before playback starts.
                    gifImageView.setBytes(StringUtils.inputSteamToBytes(gifInputStream));
                    gifImageView.startAnimation();
                }
            } catch (IOException e) {
                Log.e("smok", "Brak pliku z walkoutem dla id: " + card.playerId);

            }
        }
    }
}
