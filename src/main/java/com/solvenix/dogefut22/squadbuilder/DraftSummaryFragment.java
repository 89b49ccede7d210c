/*
 * Shows an animated end-of-draft summary: three highlighted cards, up to three nation or league
 * groups with player counts, and rating, chemistry and score circles. The host supplies the
 * summary model, the DAOs and card view binding through DraftSummaryFragmentInterface, and
 * receives the OK tap. initFragment hides every animated area, sets each counter to zero and
 * builds one sequential animation. That animation starts only after the first global layout pass
 * and reveals the bottom area when it ends.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;

public class DraftSummaryFragment extends FiveDragonsFragment {

    /**
     * Host callback set by newInstance; initFragment dereferences it at once, so it must not be
     * null.
     */
    protected DraftSummaryFragmentInterface activityInterface;
    private View okButton;
    private ActivityUtils activityUtils;
    /**
     * Kept as a field so the global layout listener can start the full sequence once the views are
     * laid out.
     */
    private AnimatorSet animatorSetFinal;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private ViewGroup cardViewLeft;
    private ViewGroup cardViewCenter;
    private ViewGroup cardViewRight;

    /**
     * Creates the fragment and stores the callback directly in the field.
     */
    public static DraftSummaryFragment newInstance(DraftSummaryFragmentInterface activityInterface) {
        DraftSummaryFragment f = new DraftSummaryFragment();
        f.activityInterface = activityInterface;
        return f;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_draft_summary, container, false);
    }

    @Override
    protected void initFragment() {
        activityUtils = new ActivityUtils(activity);

        okButton = mainView.findViewById(R.id.ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.onCloseSummary();
            }
        });

        star1 = (ImageView) mainView.findViewById(R.id.ratingStars1);
        star2 = (ImageView) mainView.findViewById(R.id.ratingStars2);
        star3 = (ImageView) mainView.findViewById(R.id.ratingStars3);
        star4 = (ImageView) mainView.findViewById(R.id.ratingStars4);
        star5 = (ImageView) mainView.findViewById(R.id.ratingStars5);

        ViewGroup topPlayersArea = mainView.findViewById(R.id.topPlayersArea);
        ViewGroup nationsArea = mainView.findViewById(R.id.nationsArea);
        ViewGroup chemRatingScoreArea = mainView.findViewById(R.id.chemRatingScoreArea);
        final ViewGroup bottomArea = mainView.findViewById(R.id.bottomArea);
        // Every value shown on this screen is read from this single model.
        DraftSummaryModel draftSummaryModel = activityInterface.getDraftSummaryModel();

        NationDao nationDao = activityInterface.getNationDao();
        LeagueDao leagueDao = activityInterface.getLeagueDao();

        // An id of 0 marks an empty slot; its included view is left as the layout defines it.
        if (draftSummaryModel.nationLeftId != 0) {
            initViews((ViewGroup) nationsArea.findViewById(R.id.nationLeft), draftSummaryModel.nationLeftCount, nationDao, draftSummaryModel.nationLeftId);
        }

        if (draftSummaryModel.nationRightId != 0) {
            initViews((ViewGroup) nationsArea.findViewById(R.id.nationRight), draftSummaryModel.nationRightCount, nationDao, draftSummaryModel.nationRightId);
        }

        if (draftSummaryModel.nationCenterId != 0) {
            initViews((ViewGroup) nationsArea.findViewById(R.id.nationCenter), draftSummaryModel.nationCenterCount, nationDao, draftSummaryModel.nationCenterId);
        }

        // League slots reuse the three nation views and the nation counts. They run after the
        // nation checks, so when both ids are set the league name and image replace the nation
        // ones.
        if (draftSummaryModel.leagueLeftId != 0) {
            initViewsLeague((ViewGroup) nationsArea.findViewById(R.id.nationLeft), draftSummaryModel.nationLeftCount, leagueDao, draftSummaryModel.leagueLeftId);
        }

        if (draftSummaryModel.leagueRightId != 0) {
            initViewsLeague((ViewGroup) nationsArea.findViewById(R.id.nationRight), draftSummaryModel.nationRightCount, leagueDao, draftSummaryModel.leagueRightId);
        }

        if (draftSummaryModel.leagueCenterId != 0) {
            initViewsLeague((ViewGroup) nationsArea.findViewById(R.id.nationCenter), draftSummaryModel.nationCenterCount, leagueDao, draftSummaryModel.leagueCenterId);
        }

        final ProgressBar chemistryProgressBar = (ProgressBar) chemRatingScoreArea.findViewById(R.id.chemistryProgressBar);
        final TextView chemistry = (TextView) chemRatingScoreArea.findViewById(R.id.chemistry);
        final TextView rating = (TextView) chemRatingScoreArea.findViewById(R.id.rating);
        final TextView score = (TextView) chemRatingScoreArea.findViewById(R.id.score);
        final ProgressBar scoreProgressBar = (ProgressBar) chemRatingScoreArea.findViewById(R.id.scoreCircle);

        // Counters start at zero so the animators below count up from 0 to their targets.
        chemistryProgressBar.setProgress(0);
        scoreProgressBar.setProgress(0);
        chemistry.setText("0");
        rating.setText("0");
        score.setText("0");


        final int chemistryCount = draftSummaryModel.chemistry;
        final int ovr = draftSummaryModel.rating;

        cardViewLeft = (ViewGroup) mainView.findViewById(R.id.cardLeft);
        cardViewCenter = (ViewGroup) mainView.findViewById(R.id.cardCenter);
        cardViewRight = (ViewGroup) mainView.findViewById(R.id.cardRight);

        // Cards and areas start fully transparent and are revealed only by the fade-in animators.
        cardViewLeft.setAlpha(0f);
        cardViewCenter.setAlpha(0f);
        cardViewRight.setAlpha(0f);

        nationsArea.setAlpha(0f);
        chemRatingScoreArea.setAlpha(0f);

        cardViewCenter.setAlpha(0f);
        cardViewLeft.setAlpha(0f);
        cardViewRight.setAlpha(0f);

        // INVISIBLE keeps the bottom area's layout space, so nothing shifts when it appears at the
        // end.
        bottomArea.setVisibility(View.INVISIBLE);

        // The host binds each card into its view before the fades run, so cards fade in already
        // filled.
        activityInterface.initSBCardView(draftSummaryModel.cardLeft, cardViewLeft);
        activityInterface.initSBCardView(draftSummaryModel.cardCenter, cardViewCenter);
        activityInterface.initSBCardView(draftSummaryModel.cardRight, cardViewRight);


        final AnimatorSet cardAnimatorSet = new AnimatorSet();

        // The three cards fade in one after another, 500 ms each, about 1500 ms in total.
        cardAnimatorSet.playSequentially(AnimatorHelper.getFadeInAnimator(cardViewLeft, 500), AnimatorHelper.getFadeInAnimator(cardViewCenter, 500),
                AnimatorHelper.getFadeInAnimator(cardViewRight, 500));

        final int strikerRating = draftSummaryModel.strikerRating;
        final int midfielderRating = draftSummaryModel.midfielderRating;
        final int defenderRating = draftSummaryModel.defenderRating;

        AnimatorSet ratingAnimatorSet = new AnimatorSet();
        // The rating text counts up to the overall rating over 2000 ms while the stars animate in
        // parallel for the same time.
        Animator intTextValueAnimator = AnimatorHelper.getIntTextValueAnimator(ovr, rating, 2000);
        intTextValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        ratingAnimatorSet.playTogether(intTextValueAnimator,
                AnimatorHelper.getStarsAnimator(ovr, 2000, star1, star2, star3, star4, star5));

        Animator chemistryAnimatorSet = AnimatorHelper.getCircleProgressAnimatorSet(chemistryProgressBar, chemistryCount, chemistry, 2000);
        // The score target is rating plus chemistry, the same sum as getOverallRating; for
        // example, rating 85 and chemistry 100 give 185.
        Animator scoreAnimatorSet = AnimatorHelper.getCircleProgressAnimatorSet(scoreProgressBar, ovr + chemistryCount, score, 2000);
        AnimatorSet finalAnimatorSet = new AnimatorSet();

        // Rating, then chemistry, then score play one after another, 2000 ms each, 6000 ms with
        // the durations passed here.
        finalAnimatorSet.playSequentially(ratingAnimatorSet, chemistryAnimatorSet, scoreAnimatorSet);

        animatorSetFinal = new AnimatorSet();

        // Full order: cards (1500 ms), fade of the score area (500 ms), the three counters (6000
        // ms), then the nations area (500 ms), about 8500 ms with the durations passed here.
        animatorSetFinal.playSequentially(cardAnimatorSet,
                AnimatorHelper.getFadeInAnimator(chemRatingScoreArea, 500),
                finalAnimatorSet,
                AnimatorHelper.getFadeInAnimator(nationsArea, 500));

        animatorSetFinal.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the bottom area appears in
                // that case too.
                bottomArea.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before starting, so the sequence starts once, and
                // only after the views have their sizes.
                ActivityUtils.removeGlobalLayoutListener(mainView, this);
                animatorSetFinal.start();
            }
        });

    }

    /**
     * The player count is always written. Name and flag are set only when the nation exists, and
     * the name only when a string resource matches the nation's name.
     */
    private void initViews(ViewGroup include, int playersCount, NationDao nationDao, int nationId) {

        Nation nation = nationDao.findById(nationId);

        ((TextView) include.findViewById(R.id.nationPlayers)).setText(activity.getString(R.string.draft_players_count, playersCount));

        if (nation != null) {
            int stringResourceId = activityUtils.getStringResourceId(nation.name);
            if (stringResourceId != 0) {
                ((TextView) include.findViewById(R.id.nationName)).setText(stringResourceId);
            }

            ((ImageView) include.findViewById(R.id.nationFlag)).setImageDrawable(activityUtils.getPngFlagNationId(nationId));
        }
    }

    /**
     * Sets the league name as plain text and the image only when the league's png flag is true; an
     * unknown league clears the name.
     */
    private void initViewsLeague(ViewGroup include, int playersCount, LeagueDao leagueDao, int leagueId) {

        League league = leagueDao.findById(leagueId);

        ((TextView) include.findViewById(R.id.nationPlayers)).setText(activity.getString(R.string.draft_players_count, playersCount));

        if (league != null) {
            ((TextView) include.findViewById(R.id.nationName)).setText(league.name);

            if (league.png) {
                ((ImageView) include.findViewById(R.id.nationFlag)).setImageDrawable(activityUtils.getPngLeague(leagueId));
            }

        } else {
            ((TextView) include.findViewById(R.id.nationName)).setText("");
        }
    }

    /**
     * Animates an integer from 0 to progress; each frame makes the view with id bars[index] fully
     * opaque. progress must be below bars.length, or the lookup throws
     * ArrayIndexOutOfBoundsException. The interpolator can skip values, so a bar is revealed only
     * if some frame lands on its index.
     */
    private Animator getBarsAnimation(final ViewGroup include, final int[] bars, int progress, int time) {
        final ValueAnimator progressAnimator = new ValueAnimator();

        progressAnimator.setObjectValues(0, progress);
        progressAnimator.setDuration(time);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object animatedValue = animation.getAnimatedValue();
                int index = (int) animatedValue;
                View imageView = include.findViewById(bars[index]);
                if (imageView != null) {
                    imageView.setAlpha(1f);
                }
            }
        });
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return progressAnimator;
    }

    /**
     * Contract the host implements to feed data into this fragment and to handle the close tap.
     */
    public interface DraftSummaryFragmentInterface {
        DraftSummaryModel getDraftSummaryModel();

        NationDao getNationDao();

        LeagueDao getLeagueDao();

        void initSBCardView(Card card, ViewGroup cardView);

        void onCloseSummary();

        void onSaveDraft();
    }

    /**
     * Plain data holder filled by the host. Id fields use 0 for an empty slot, and each nation
     * count is also shown for the league in the same slot.
     */
    public static class DraftSummaryModel {
        public com.solvenix.dogefut22.squadbuilder.SquadBuilder squadBuilder;
        public Card cardLeft;
        public Card cardCenter;
        public Card cardRight;
        public int nationLeftId;
        public int leagueLeftId;
        public int nationLeftCount;
        public int nationCenterId;
        public int leagueCenterId;
        public int nationCenterCount;
        public int nationRightId;
        public int leagueRightId;
        public int nationRightCount;
        public int rating;
        public int chemistry;
        public int strikerRating;
        public int midfielderRating;
        public int defenderRating;

        /**
         * Combined score, rating plus chemistry, the same value the score circle animates to.
         */
        public int getOverallRating() {
            return rating + chemistry;
        }
    }

}
