/*
 * Wraps one card layout on a duel screen and runs the reveal after a player answers. The layout
 * holds the card's rating, its name, six attribute label and value views, and club and nation
 * images. Before the answer, setAlphaForViews hides whatever the question asks about. showAnswers
 * then recolors every card through setColorForProp, pulses the correct card when the pick was
 * wrong, and fades the hidden views back in. Its end callback gives the caller the pulse animator,
 * or null, and the result. The static helpers read the duelCards array and the question's card
 * list at the same position.
 */
package com.solvenix.dogefut22.duel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.utils.AnimatorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardViewHolder {
    /**
     * Duration in milliseconds for every fade-in. The AnimatorSets built here also pass it to
     * setDuration, which applies it to all their child animators.
     */
    private static final int FADE_IN_DURATION = 300;

    /**
     * Root of the card layout. Every other view is looked up inside it, and showAnswers pulses it
     * on the correct card.
     */
    ViewGroup cardView;
    TextView overallTextView;
    TextView nameTextView;
    /**
     * Fields ending in DescTextView hold the attribute labels; the matching fields without Desc
     * show the card's numbers.
     */
    TextView pacDescTextView;
    TextView pacTextView;
    TextView shoDescTextView;
    TextView shoTextView;
    TextView pasDescTextView;
    TextView pasTextView;
    TextView driDescTextView;
    TextView driTextView;
    TextView defDescTextView;
    TextView defTextView;
    TextView phyDescTextView;
    TextView phyTextView;
    ImageView clubImageView;
    ImageView nationImageView;

    /**
     * Finds the card root by cardViewId in gameView, then finds each child inside that root, so
     * the id must name a ViewGroup holding all these child ids. If the root is absent, the first
     * child lookup throws a NullPointerException.
     */
    public CardViewHolder(View gameView, int cardViewId) {
        cardView = gameView.findViewById(cardViewId);
        this.pacDescTextView = (TextView) cardView.findViewById(R.id.att_pac_txt);
        this.shoDescTextView = (TextView) cardView.findViewById(R.id.att_sho_txt);
        this.pasDescTextView = (TextView) cardView.findViewById(R.id.att_pas_txt);
        this.driDescTextView = (TextView) cardView.findViewById(R.id.att_dri_txt);
        this.defDescTextView = (TextView) cardView.findViewById(R.id.att_def_txt);
        this.phyDescTextView = (TextView) cardView.findViewById(R.id.att_phy_txt);
        this.pacTextView = (TextView) cardView.findViewById(R.id.att_pac);
        this.shoTextView = (TextView) cardView.findViewById(R.id.att_sho);
        this.pasTextView = (TextView) cardView.findViewById(R.id.att_pas);
        this.driTextView = (TextView) cardView.findViewById(R.id.att_dri);
        this.defTextView = (TextView) cardView.findViewById(R.id.att_def);
        this.phyTextView = (TextView) cardView.findViewById(R.id.att_phy);
        this.overallTextView = (TextView) cardView.findViewById(R.id.rating);
        this.nameTextView = (TextView) cardView.findViewById(R.id.name);
        this.clubImageView = cardView.findViewById(R.id.club);
        this.nationImageView = (ImageView) cardView.findViewById(R.id.nation);
    }


    /**
     * Paints the label of the asked attribute green and every other label defaultColor. Only the
     * six attribute types have labels, so for NAME, OVERALL, CLUB or NATION every label gets
     * defaultColor.
     */
    public void setColorForDesc(Context context, DuelQuestionType answerQuestionType, int defaultColor) {
        Map<DuelQuestionType, TextView> textViewMap = getTextViewDescMap();
        Resources resources = context.getResources();
        int goodColor = ResourcesCompat.getColor(resources, R.color.std_green, null);

        for (Map.Entry<DuelQuestionType, TextView> mapEntry : textViewMap.entrySet()) {
            DuelQuestionType duelQuestionType = mapEntry.getKey();
            TextView textView = mapEntry.getValue();
            int color = duelQuestionType == answerQuestionType ? goodColor : defaultColor;
            textView.setTextColor(color);
        }
    }

    /**
     * Colors the value view matching answerQuestionType green when dupa is true and red when it is
     * false, and gives every other value view defaultColor. showAnswers passes dupa as whether
     * this card is the correct one. For PAC with correct index 1, card 1's pace turns green and
     * the other three cards' pace turns red. CLUB and NATION have no text view here, so every view
     * gets defaultColor.
     */
    public void setColorForProp(Context context, DuelQuestionType answerQuestionType, int defaultColor, boolean dupa) {
        Map<DuelQuestionType, TextView> textViewMap = getTextViewMap();
        Resources resources = context.getResources();
        int goodColor = ResourcesCompat.getColor(resources, R.color.std_green, null);
        int wrongColor = ResourcesCompat.getColor(resources, R.color.red_ea, null);

        for (Map.Entry<DuelQuestionType, TextView> mapEntry : textViewMap.entrySet()) {
            DuelQuestionType duelQuestionType = mapEntry.getKey();
            TextView textView = mapEntry.getValue();
            int color = duelQuestionType == answerQuestionType ? (dupa ? goodColor : wrongColor) : defaultColor;
            textView.setTextColor(color);
        }
    }

    /**
     * Builds a fresh map on every call from each attribute type to its label. Callers only iterate
     * over it, so HashMap order does not matter.
     */
    public Map<DuelQuestionType, TextView> getTextViewDescMap() {
        Map<DuelQuestionType, TextView> textViewMap = new HashMap<>();
        textViewMap.put(DuelQuestionType.PAC, pacDescTextView);
        textViewMap.put(DuelQuestionType.SHO, shoDescTextView);
        textViewMap.put(DuelQuestionType.PAS, pasDescTextView);
        textViewMap.put(DuelQuestionType.DRI, driDescTextView);
        textViewMap.put(DuelQuestionType.DEF, defDescTextView);
        textViewMap.put(DuelQuestionType.PHY, phyDescTextView);
        return textViewMap;
    }

    /**
     * Like the label map but for the value views, and it adds NAME and OVERALL. CLUB and NATION
     * are absent because they are shown as images.
     */
    public Map<DuelQuestionType, TextView> getTextViewMap() {
        Map<DuelQuestionType, TextView> textViewMap = new HashMap<>();
        textViewMap.put(DuelQuestionType.NAME, nameTextView);
        textViewMap.put(DuelQuestionType.OVERALL, overallTextView);
        textViewMap.put(DuelQuestionType.PAC, pacTextView);
        textViewMap.put(DuelQuestionType.SHO, shoTextView);
        textViewMap.put(DuelQuestionType.PAS, pasTextView);
        textViewMap.put(DuelQuestionType.DRI, driTextView);
        textViewMap.put(DuelQuestionType.DEF, defTextView);
        textViewMap.put(DuelQuestionType.PHY, phyTextView);
        return textViewMap;
    }

    /**
     * Prepares a card before the answer. Attribute values are shown only when the type's
     * shouldShowAttributes is true, and the name, club or nation view is hidden when it is the
     * asked type. For CLUB, the club image gets alpha 0 while name and nation stay at 1.
     */
    public void setAlphaForViews(DuelQuestionType answerQuestionType) {
        float attributeAlpha = answerQuestionType.shouldShowAttributes() ? 1.0f : 0.0f;
        setAlphaForViews(attributeAlpha, overallTextView, pacTextView, shoTextView, driTextView,
                defTextView, phyTextView, pasTextView);
        float nameAlpha = answerQuestionType == DuelQuestionType.NAME ? 0.0f : 1.0f;
        float clubAlpha = answerQuestionType == DuelQuestionType.CLUB ? 0.0f : 1.0f;
        float nationAlpha = answerQuestionType == DuelQuestionType.NATION ? 0.0f : 1.0f;
        setAlphaForViews(nameAlpha, nameTextView);
        setAlphaForViews(clubAlpha, clubImageView);
        setAlphaForViews(nationAlpha, nationImageView);
    }

    /**
     * Sets the same alpha on each given view, so one value can be applied to a group.
     */
    private void setAlphaForViews(float alpha, View... views) {
        for (View view : views) {
            view.setAlpha(alpha);
        }
    }

    /**
     * Reveals the answer across all cards. duelCards must not be longer than duelQuestion.cards,
     * since both are read at index i, and answerIndex must be a valid index of duelCards.
     */
    public static void showAnswers(final Context context, final DuelQuestion duelQuestion, final int userAnswerIndex, final CardViewHolder[] duelCards, final OnFinishShowAnswerCallback onFinishAnimationRunnable) {

        for (int i = 0; i < duelCards.length; i++) {
            CardViewHolder duelCard = duelCards[i];
            Card card = duelQuestion.cards.get(i);
            duelCard.setColorForProp(context, duelQuestion.duelQuestionType,
                    CardUtils.getColorForProperties(card.cardType), duelQuestion.answerIndex == i);
        }

        // Stays null when the pick was right, so in that case the callback receives null.
        ObjectAnimator objectAnimator = null;

        // Only a wrong pick pulses the correct card. A repeat count of 3 gives four runs, and
        // REVERSE makes the last of them play backwards.
        if (duelQuestion.answerIndex != userAnswerIndex) {
            objectAnimator = AnimatorHelper.getPulseAnimator(duelCards[duelQuestion.answerIndex].cardView, 310);
            objectAnimator.setRepeatCount(3);
            objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator.start();
        }

        AnimatorSet fadeInAttributteAnimators = new AnimatorSet();

        List<Animator> fadeInAnimatorList = new ArrayList<>();
        // For types whose attributes were already visible, fades in the single view hidden by
        // setAlphaForViews. Otherwise fades in all seven hidden values on the card.
        for (int i = 0; i < duelCards.length; i++) {
            CardViewHolder duelCard = duelCards[i];
            if (duelQuestion.duelQuestionType.shouldShowAttributes()) {
                View view = getViewForQuestionType(duelCard, duelQuestion.duelQuestionType);
                fadeInAnimatorList.add(AnimatorHelper.createFadeInAnimator(view,
                        FADE_IN_DURATION));
            } else {
                fadeInAnimatorList.add(duelCard.getShowAttributeAnimator());
            }
        }
        fadeInAttributteAnimators.playTogether(fadeInAnimatorList);
        fadeInAttributteAnimators.setDuration(FADE_IN_DURATION);
        fadeInAttributteAnimators.start();

        // Copied to a final local so the anonymous listener can capture it.
        final ObjectAnimator finalObjectAnimator = objectAnimator;
        // The callback fires once the fades end, while the repeating pulse may still be running.
        // It receives that animator and whether the pick matched the correct index.
        fadeInAttributteAnimators.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                boolean answerCorrect = duelQuestion.answerIndex == userAnswerIndex;
                onFinishAnimationRunnable.onFinish(finalObjectAnimator, answerCorrect);
            }
        });
    }

    /**
     * Maps CLUB and NATION to their images; every other type falls back to the name view.
     */
    private static View getViewForQuestionType(CardViewHolder duelCard, DuelQuestionType duelQuestionType) {
        switch (duelQuestionType) {
            case CLUB:
                return duelCard.clubImageView;
            case NATION:
                return duelCard.nationImageView;
        }
        return duelCard.nameTextView;
    }

    /**
     * Fades in the overall rating and the six attribute values together, but not the labels.
     */
    public AnimatorSet getShowAttributeAnimator() {
        AnimatorSet fadeInAttributtesAnimator = new AnimatorSet();

        fadeInAttributtesAnimator.playTogether(
                AnimatorHelper.createFadeInAnimator(overallTextView, FADE_IN_DURATION),
                AnimatorHelper.createFadeInAnimator(pacTextView, FADE_IN_DURATION),
                AnimatorHelper.createFadeInAnimator(shoTextView, FADE_IN_DURATION),
                AnimatorHelper.createFadeInAnimator(pasTextView, FADE_IN_DURATION),
                AnimatorHelper.createFadeInAnimator(driTextView, FADE_IN_DURATION),
                AnimatorHelper.createFadeInAnimator(defTextView, FADE_IN_DURATION),
                AnimatorHelper.createFadeInAnimator(phyTextView, FADE_IN_DURATION)
        );

        fadeInAttributtesAnimator.setDuration(FADE_IN_DURATION);
        return fadeInAttributtesAnimator;
    }

    /**
     * Receives the pulse animator, which is null when no pulse ran, and whether the user's index
     * matched the correct one.
     */
    interface OnFinishShowAnswerCallback {
        void onFinish(Animator finalObjectAnimator, boolean answerCorrect);
    }
}
