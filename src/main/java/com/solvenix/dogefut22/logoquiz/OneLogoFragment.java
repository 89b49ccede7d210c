/*
 * Shows one quiz logo and lets the player spell its name by tapping letter buttons into answer
 * slots. initFragment gets the logo and its LogoEngine from the ActivityInterface and lays out the
 * answer slots. It then either shows the solved name or rebuilds the board from the engine's
 * stored indexes. Every tap or hint goes to the engine first, and the fragment copies the indexes
 * the engine returns onto the views before calling checkIsWin and saveState. finishLanding plays
 * the win effects and removes input listeners, and the caller saves state after it.
 */
package com.solvenix.dogefut22.logoquiz;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.logoquiz.anim.Glider;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class OneLogoFragment extends FiveDragonsFragment {

    /**
     * Fourteen letter buttons, seven per row. Index i here is also logo.letters index i and the
     * engine's choose-letter index, so logo.letters must hold at least fourteen entries.
     */
    private static final int[] letterViews = {R.id.letter1, R.id.letter2, R.id.letter3, R.id.letter4, R.id.letter5, R.id.letter6, R.id.letter7,
            R.id.lower_letter1, R.id.lower_letter2, R.id.lower_letter3, R.id.lower_letter4, R.id.lower_letter5, R.id.lower_letter6,
            R.id.lower_letter7};
    private LevelLogo logo;
    private LogoEngine logoEngine;
    /**
     * Eighteen answer slots, where slot i shows character i of the logo name. A name longer than
     * eighteen characters would index past this array.
     */
    private static final int[] starViews = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5, R.id.star6, R.id.star7, R.id.star8, R.id.star9,
            R.id.lower_star1, R.id.lower_star2, R.id.lower_star3, R.id.lower_star4, R.id.lower_star5, R.id.lower_star6, R.id.lower_star7, R.id.lower_star8, R.id.lower_star9};
    /**
     * Cached name length. The loops over answer slots use it instead of starViews.length, so slots
     * past the name get no listeners or text.
     */
    private int logoLength;
    /**
     * Set only through newInstance, and null if the fragment was created any other way.
     */
    private ActivityInterface activityInterface;
    /**
     * Looked up on the activity rather than on mainView because the hint counter lives outside
     * this fragment's layout.
     */
    private View topBar;

    /**
     * The presenter is stored on the instance before the fragment is attached, so initFragment can
     * read it later.
     */
    public static Fragment newInstance(OneLogoPresenter activityInterface) {
        OneLogoFragment oneLogoFragment = new OneLogoFragment();
        oneLogoFragment.activityInterface = activityInterface;
        return oneLogoFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_one_logo, parent, false);

    }

    @Override
    protected void initFragment() {
        // Without an interface there is no logo or engine, so the layout is left unfilled.
        if (activityInterface == null) {
            return;
        }
        Pair<LevelLogo, LogoEngine> levelLogoLogoEnginePair = activityInterface.getLevelLogo();
        topBar = activity.findViewById(R.id.hint_top_bar);

        logo = levelLogoLogoEnginePair.first;
        logoEngine = levelLogoLogoEnginePair.second;
        logoLength = logo.name.length();

        View imageView = mainView.findViewById(R.id.logo_image);

        View imageView2 = mainView.findViewById(R.id.logo_image2);
        ActivityUtils activityUtils = new ActivityUtils(activity);
        // The badge goes onto the second image view as its background, and finishLanding fades
        // that view in over 3000 ms on a win.
        Drawable backgroundDrawable = activityUtils.getPngBadge(logo.fileName);
        imageView2.setBackgroundDrawable(backgroundDrawable);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("smok", "clicked");
            }
        });
        LogoBitmapHelper.showLogoImage(activity, imageView, logo.fileName, logo.finished, logo.maskResId);

        // Runs before either branch, so unused slots are already collapsed and markers set before
        // any answer text is written.
        prepareAnswerLetterViews();
        // A solved logo shows its full name, and every letter button is hidden with its listener
        // removed. No hint or slot handlers are attached.
        if (logo.finished) {
            showAnswer();
            for (int letterView : letterViews) {
                View letterButton = mainView.findViewById(letterView);
                letterButton.setOnClickListener(null);
                letterButton.setVisibility(View.INVISIBLE);
            }
        } else {
            prepareHints();
            addOnClickToAnswerLetters();

            prepareLettersToChoose();
            // The rebuild order matters: all buttons are filled first, then those the engine has
            // used are hidden, answer text is restored, fixed slots are blocked, and removed
            // buttons are hidden. A -1 in the used list marks an empty entry and is skipped.
            for (Integer i : logoEngine.getUsedIndexes()) {
                if (i != -1) {
                    hideLetterToChoose(i);
                }
            }
            int i = 0;
            for (String l : logoEngine.getAnswerLetters()) {
                // An empty string marks an unfilled slot, so only filled slots are written, with
                // answer index i going to slot i.
                if (!"".equals(l)) {
                    setAnswerLetter(i, l);
                }
                i++;
            }
            // Blocked slots get the same circle image that fadeOneLetter applies when a letter
            // hint fills a slot.
            for (Integer i2 : logoEngine.getBlockedIndexes()) {
                blockAnswerLetter(i2);
            }
            for (Integer i2 : logoEngine.getHiddenIndexes()) {
                hideLetterToChoose(i2);
            }
        }

    }

    /**
     * Selects the cost and message in showHintDialog and the engine action in useHint.
     */
    enum HintType {
        REMOVE_UNNECESSARY_LETTERS, SOLVE, ONE_LETTER
    }

    private void prepareHints() {
        View hintView = mainView.findViewById(R.id.hint);
        hintView.setVisibility(View.VISIBLE);
        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog(HintType.REMOVE_UNNECESSARY_LETTERS);
            }
        });
        View hintView2 = mainView.findViewById(R.id.hint2);
        hintView2.setVisibility(View.VISIBLE);
        hintView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog(HintType.SOLVE);
            }
        });
        View hintView3 = mainView.findViewById(R.id.hint3);
        hintView3.setVisibility(View.VISIBLE);
        hintView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog(HintType.ONE_LETTER);
            }
        });
    }

    /**
     * Costs are 2 for removing letters, 5 for solving and 1 for one letter (the default). The
     * balance is checked only when the player confirms, so a shortfall shows a toast and spends
     * nothing. Cancel does nothing.
     */
    private void showHintDialog(HintType hintType) {
        int hintCost = 1;
        int message;
        switch (hintType) {
            case REMOVE_UNNECESSARY_LETTERS:
                hintCost = 2;
                message = R.string.remove_unecessary_letters;
                break;
            case SOLVE:
                hintCost = 5;
                message = R.string.pass_logo;
                break;
            default:
                message = R.string.show_one_letter_explanation;
        }
        final int finalHintCost = hintCost;
        showDecisionDialog(activity.getString(message), activity.getString(R.string.yes),
                activity.getString(R.string.cancel), () -> {
                    if (finalHintCost > activityInterface.getHints()) {
                        ((MainActivity) activity).showToast(activity.getString(R.string.not_enough_hints));
                    } else {
                        useHint(hintType, finalHintCost);
                    }
                }, () -> {

                });
    }

    private void useHint(HintType hintType, int hintCost) {

        // After a win no hint runs and nothing is charged, because the method returns before
        // useHints.
        if (logoEngine.isWin()) {
            return;
        }
        switch (hintType) {
            case REMOVE_UNNECESSARY_LETTERS:
                // The engine returns the answer slots to empty and the buttons to hide, and the
                // view clears and hides exactly those.
                LogoEngine.BombHintResult bombHintResult = logoEngine.doBombHint();
                for (Integer index : bombHintResult.answerIndexesToClear) {
                    clearAnswerLetter(index);
                }
                for (Integer index : bombHintResult.toChooseLettersIndexesToHide) {
                    hideLetterToChoose(index);
                }
                Log.i("smok", "answerIndexesToClear: " + bombHintResult.answerIndexesToClear);
                Log.i("smok", "toChooseLettersIndexesToHide: " + bombHintResult.toChooseLettersIndexesToHide);
                break;
            case SOLVE:
                // The engine is solved first so that the saveState call below stores the winning
                // state. The view then writes every name character and runs the win sequence.
                logoEngine.doSolveHint();
                setCorrectAnswer();
                finishLanding();
                break;
            case ONE_LETTER:
                LogoEngine.RandomLetterHintResult hintResult = logoEngine.doRandomLetterHint();
                // The slot is blocked and faded before its text is set. Each of the three
                // follow-up indexes is -1 when there is nothing to do: a slot whose letter is
                // cleared, a button to hide, and a button to show again.
                Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                fadeOneLetter(fadeInAnimation, hintResult.indexToSet);
                setAnswerLetter(hintResult.indexToSet, hintResult.properLetter);
                if (hintResult.upperIndexToClear != -1) {
                    clearAnswerLetter(hintResult.upperIndexToClear);
                }
                if (hintResult.lowerIndexToClear != -1) {
                    hideLetterToChoose(hintResult.lowerIndexToClear);
                }
                if (hintResult.lowerIndexToShow != -1) {
                    showLetterToChoose(hintResult.lowerIndexToShow);
                }
                // This hint can complete the answer, so the win check runs here too.
                checkIsWin();
                break;
        }
        // Charged only after the hint has been applied. The top-bar counter is then rewritten from
        // the presenter's new balance, and the engine state is saved.
        activityInterface.useHints(hintCost);
        TextView textView = topBar.findViewById(R.id.suchCoinsCount);
        textView.setText(String.valueOf(activityInterface.getHints()));
        saveState();
    }

    private void saveState() {
        activityInterface.saveState(logoEngine);
    }

    private void addOnClickToAnswerLetters() {
        for (int i = 0; i < logoLength; i++) {
            addOnClickAnswerLetters(i);
        }
    }

    protected void showAnswer() {
        setCorrectAnswer();
    }

    private void prepareLettersToChoose() {
        // All fourteen buttons are filled and wired whatever the name length.
        for (int i = 0; i < letterViews.length; i++) {
            View letterAtIndex = getLetterToChoose(i);

            changeLetter(letterViews[i], logo.letters.get(i));
            addOnClickLettersToChoose(i);
        }
    }

    private View getLetterToChoose(int i) {
        return mainView.findViewById(letterViews[i]);
    }


    /**
     * Changes only slot visibility and marker text, never engine state, so it is safe to run for
     * both solved and unsolved logos.
     */
    protected void prepareAnswerLetterViews() {
        int length = logo.name.length();
        // ' ' leaves a gap, '*' collapses the slot, '#' shows a line-break marker
        for (int i = 0; i < length; i++) {
            View starView = mainView.findViewById(starViews[i]);
            if (logo.name.charAt(i) == ' ') {
                starView.setVisibility(View.INVISIBLE);
            } else if (logo.name.charAt(i) == '*') {
                starView.setVisibility(View.GONE);
            }
            if (logo.name.charAt(i) == '#') {
                setAnswerLetter(i, "\u21b5");
            }
        }
        // Slots from the name length up to eighteen are collapsed. For example, a five-character
        // name leaves slots 0 to 4 and hides the other thirteen.
        for (int i = length; i < starViews.length; i++) {
            hideAnswerLetter(starViews[i]);
        }
    }

    protected void setCorrectAnswer() {
        // Characters that LogoEngine treats as special are skipped, so the gap or marker set by
        // prepareAnswerLetterViews stays in place.
        for (int i = 0; i < logoLength; i++) {
            String letter = String.valueOf(logo.name.charAt(i));
            if (!LogoEngine.isSpecialChar(letter)) {
                setAnswerLetter(i, letter);
            }
        }
    }

    private void addOnClickLettersToChoose(int index) {
        View letterAtIndex = getLetterToChoose(index);

        letterAtIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The engine picks the answer slot to fill and returns it, or -1 when the tap
                // changes nothing. Only on a real index is the button hidden and its text copied
                // into that slot.
                int clearedIndex = logoEngine.chooseLetter(index);
                if (clearedIndex != -1) {
                    TextView textView = letterAtIndex.findViewById(R.id.circle_text);
                    String letter = textView.getText().toString();
                    view.setVisibility(View.INVISIBLE);
                    setAnswerLetter(clearedIndex, letter);
                    // The win check runs before saveState, so finishLanding queries
                    // isLevelFinished while this logo is still unsaved, which is what its +1
                    // assumes.
                    checkIsWin();
                    saveState();
                }
            }
        });
    }

    protected void checkIsWin() {
        // A full but wrong answer shakes both answer rows with one shared animation, and a partial
        // answer does nothing.
        if (logoEngine.isFull()) {
            if (logoEngine.isWin()) {
                finishLanding();
            } else {
                View answerView = mainView.findViewById(R.id.answer_view);
                View answerView2 = mainView.findViewById(R.id.answer_view2);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                answerView.startAnimation(animation);
                answerView2.startAnimation(animation);

            }
        }
    }

    private void addOnClickAnswerLetters(int index) {
        View starAtIndex = mainView.findViewById(starViews[index]);

        starAtIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The engine returns the index of the button the letter came from, or -1 when
                // nothing was removed. On success the slot is emptied and that button is shown
                // again.
                int clearedIndex = logoEngine.removeLetter(index);
                if (clearedIndex != -1) {
                    clearAnswerLetter(index);
                    View letterView = getLetterToChoose(clearedIndex);
                    letterView.setVisibility(View.VISIBLE);
                    saveState();
                }
            }
        });
    }

    /**
     * Every answer slot is blocked and faded in, the badge fades in, and all letters and hints
     * fade out with their listeners removed. This method does not save; its callers save
     * afterwards.
     */
    protected void finishLanding() {
        fadeInAnswerLetters();

        if (activityInterface.isLevelFinished()) {
            // Completing the level's last logo adds a bonus of 10 hints, and any other win shows a
            // congratulation toast instead.
            int moreHints = 10;
            ((MainActivity) activity).showToast(activity.getString(R.string.hints_added, moreHints));
            activityInterface.addHints(moreHints);
        } else {
            ((MainActivity) activity).showToast(activity.getString(R.string.draftmaster_congratulations));
        }

        AnimatorHelper.createFadeInAnimator(mainView.findViewById(R.id.logo_image2), 3000).start();

        fadeOutRestLetters();
        fadeOutHints();

    }

    /**
     * Scales a view from three times its size down to normal while fading it from transparent to
     * opaque, after the given start delay.
     */
    private AnimatorSet createLandigAnimation(int animatorTime, View logoImage, int delay) {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator scaleX = Glider.glide((float) animatorTime, ObjectAnimator.ofFloat(logoImage, "scaleX", 3, 1));
        Animator scaleY = Glider.glide((float) animatorTime, ObjectAnimator.ofFloat(logoImage, "scaleY", 3, 1));
        Animator alpha = ObjectAnimator.ofFloat(logoImage, "alpha", 0, 1);
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(animatorTime);
        animatorSet.setStartDelay(delay);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        return animatorSet;
    }

    private void fadeInAnswerLetters() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        for (int i = 0; i < logoLength; i++) {
            fadeOneLetter(animation, i);
        }
    }

    /**
     * Blocks the slot before animating, so a faded-in slot always carries the circle image.
     */
    private void fadeOneLetter(Animation animation, int i) {
        View letterView = getAnswerBackgroundViewAtPosition(i);
        blockAnswerLetter(i);
        letterView.startAnimation(animation);
    }

    private void blockAnswerLetter(int i) {
        View answerBackgroundViewAtPosition = getAnswerBackgroundViewAtPosition(i);
        ((ImageView) answerBackgroundViewAtPosition.findViewById(R.id.circle_image)).setImageResource(R.drawable.circle);
    }

    private void fadeOutRestLetters() {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        // Listeners are removed at the start of the 3000 ms fade, so no letter can be chosen
        // during or after it.
        for (int letterView : letterViews) {
            View letterButton = mainView.findViewById(letterView);
            letterButton.setOnClickListener(null);
            Animator alphaBtn = AnimatorHelper.createFadeOutAnimator(letterButton, 3000);
            animators.add(alphaBtn);
        }
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    private void fadeOutHints() {
        Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        // fillAfter keeps the hints transparent after the animation ends. The views stay VISIBLE,
        // which is why their listeners are removed too.
        fadeOut.setFillAfter(true);

        View hintView = mainView.findViewById(R.id.hint);
        View hintView2 = mainView.findViewById(R.id.hint2);
        View hintView3 = mainView.findViewById(R.id.hint3);
        hintView.setOnClickListener(null);
        hintView2.setOnClickListener(null);
        hintView3.setOnClickListener(null);
        hintView.startAnimation(fadeOut);
        hintView2.startAnimation(fadeOut);
        hintView3.startAnimation(fadeOut);
    }


    protected void showLetterToChoose(int lowerIndexToShow) {
        getLetterToChoose(lowerIndexToShow).setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the button's space, so the remaining buttons do not shift.
     */
    protected void hideLetterToChoose(int index) {
        getLetterToChoose(index).setVisibility(View.INVISIBLE);
    }

    /**
     * Touches only the view, and the caller updates the engine's own slot state.
     */
    protected void clearAnswerLetter(int index) {
        setAnswerLetter(index, "");
    }

    protected void setAnswerLetter(int index, String letter) {
        TextView textViewAtPosition = getAnswerTextViewAtPosition(index);
        textViewAtPosition.setText(letter);
    }

    /**
     * Slot i is the view with id starViews[i], and its text sits in the child circle_text.
     */
    private TextView getAnswerTextViewAtPosition(int i) {
        View letterAtIndex = mainView.findViewById(starViews[i]);
        TextView gridItemLogoCenter = letterAtIndex.findViewById(R.id.circle_text);
        return gridItemLogoCenter;
    }

    private View getAnswerBackgroundViewAtPosition(int i) {
        return mainView.findViewById(starViews[i]).findViewById(R.id.circle_image);
    }

    private void changeLetter(int letterTextView, String letter) {
        View viewById = mainView.findViewById(letterTextView);
        TextView gridItemLogoCenter = viewById.findViewById(R.id.circle_text);
        gridItemLogoCenter.setText(letter);
    }

    /**
     * GONE removes the slot from the layout, unlike the INVISIBLE used for letter buttons.
     */
    private void hideAnswerLetter(int startView) {
        View starAtIndex = mainView.findViewById(startView);
        starAtIndex.setVisibility(View.GONE);
    }

    /**
     * Contract the hosting presenter fulfils: logo plus engine, hint balance, spending and bonus,
     * level completion, and state persistence.
     */
    public interface ActivityInterface {
        Pair<LevelLogo, LogoEngine> getLevelLogo();

        int getHints();

        void useHints(int hintCost);

        void addHints(int hintCost);

        boolean isLevelFinished();

        void saveState(LogoEngine logoEngine);
    }

}
