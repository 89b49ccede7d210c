/*
 * Runs a small guessing game on a card's player name: the name is laid out as letter tiles with
 * the first two blank, and four buttons offer those two letters mixed with two random capitals.
 * Tapping buttons fills the blanks in order; once both are filled the pair is checked. A right
 * guess records it through CardService, animates the name away, then shows the full name and runs
 * the caller's runnable, while a wrong guess shakes the tiles and clears them for another try.
 */
package com.solvenix.dogefut22.market;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.PackViewFactory;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;
import com.solvenix.dogefut22.view.ViewBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuessNameHelper {

  private Card card;
  private MainActivity mainActivity;
  private CardService cardService;
  private PackViewFactory viewFactory;

  public GuessNameHelper(MainActivity mainActivity, Card card) {
    this.mainActivity = mainActivity;
    this.card = card;
    viewFactory = new PackViewFactory(mainActivity);
    this.cardService = mainActivity.getAppManager().getCardService();
  }

  public void prepareViews(
      int width,
      int height,
      LinearLayout nameContainerView,
      LinearLayout buttonContainerView,
      TextView playerNameView,
      Runnable onFinishRunnable) {
    // The full name stays hidden until a correct guess reveals it at the end of the animation.
    playerNameView.setVisibility(View.GONE);
    ViewBounds viewBounds = new ViewBounds(0, 0, height / 15, width / 2);
    ViewBounds gapViewBounds = new ViewBounds(0, 0, height / 60, width / 2);
    String playerName = card.getShortName(true);
    // Holds the two blank tiles; the click handlers read and fill them, so the array is final and
    // shared by all four buttons.
    final TextView[] letters = new TextView[2];
    String roundNameConstrained;
    // Names over 12 characters are cut to 11 plus ">", e.g. a 15-character name gives 12 tiles
    // with 11 gaps between them.
    if (playerName.length() > 12) {
      roundNameConstrained = playerName.substring(0, 11) + ">";
    } else {
      roundNameConstrained = playerName;
    }
    final String finalPlayerName = playerName;
    // the first two letters are hidden and have to be guessed
    for (int i = 0; i < roundNameConstrained.length(); i++) {
      TextView textView = viewFactory.newTextViewForScore(viewBounds);
      if (i < 2) {
        letters[i] = textView;
        textView.setBackgroundColor(getResources().getColor(R.color.ColorAccent));
        textView.setText("");
      } else {
        textView.setText(String.valueOf(roundNameConstrained.charAt(i)));
        textView.setBackgroundColor(getResources().getColor(R.color.std_green));
      }
      nameContainerView.addView(textView);
      // Gaps go only between tiles, not after the last one.
      if (i != roundNameConstrained.length() - 1) {
        nameContainerView.addView(viewFactory.newTextViewForScore(gapViewBounds));
      }
    }

    ViewBounds letterBounds = new ViewBounds(0, 0, height / 6, width);
    ViewBounds letterGap = new ViewBounds(0, 0, height / 12, width * 4 / 5);
    // The two real letters come from the uncut name, which has the same first two characters as
    // the tiles; the name needs at least two characters.
    List<String> lettersToShow = new ArrayList<>();
    lettersToShow.add(String.valueOf(playerName.charAt(0)));
    lettersToShow.add(String.valueOf(playerName.charAt(1)));
    for (int i = 0; i < 2; i++) {
      // 65 plus 0 to 25 gives 'A' to 'Z'; a decoy can repeat one of the real letters.
      char random = (char) (65 + mainActivity.rand.nextInt(26));
      lettersToShow.add(String.valueOf(random));
    }
    // Shuffling hides which two buttons hold the answer.
    Collections.shuffle(lettersToShow);

    for (int i = 0; i < 4; i++) {
      TextView textView = viewFactory.newTextViewForScore(letterBounds);
      final String letter = String.valueOf(lettersToShow.get(i));
      textView.setText(letter);
      textView.setBackgroundColor(getResources().getColor(R.color.ColorPrimary));
      textView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Taps fill the first blank, then the second; once both hold a letter, further taps
              // change nothing until a wrong guess clears them.
              if (letters[0].getText().length() == 0) {
                letters[0].setText(letter);
              } else if (letters[1].getText().length() == 0) {
                letters[1].setText(letter);
                // The check runs only when the second blank is filled and compares both letters
                // with the name's first two characters, case included.
                if (letters[0].getText().equals(String.valueOf(finalPlayerName.charAt(0)))
                    && letters[1]
                        .getText()
                        .equals(String.valueOf(finalPlayerName.charAt(1)))) {
                  // Records the correct guess on the card through CardService.
                  cardService.updateShowTrueName(card);
                  AnimatorSet animatorSet = new AnimatorSet();
                  AnimatorSet tadaAnimatorSet =
                      AnimatorHelper.createTadaAnimatorSetAndStart(nameContainerView);
                  ObjectAnimator fadeOutAnimation =
                      ObjectAnimator.ofFloat(nameContainerView, "alpha", 1f, 0f);
                  fadeOutAnimation.setDuration(2000);

                  // The tada plays first and the 2-second fade follows it, while the buttons fade
                  // over 2 seconds starting right away.
                  animatorSet.playSequentially(tadaAnimatorSet, fadeOutAnimation);
                  animatorSet.start();

                  ObjectAnimator.ofFloat(buttonContainerView, "alpha", 1f, 0f)
                      .setDuration(2000)
                      .start();
                  letters[0].setBackgroundColor(getResources().getColor(R.color.std_green));
                  letters[1].setBackgroundColor(getResources().getColor(R.color.std_green));

                  ToastDialog.makeText(
                          mainActivity,
                          mainActivity.getString(
                              R.string.you_have_received,
                              ActivityUtils.formatCurrency(200)),
                          Toast.LENGTH_LONG)
                      .show();
                  // The reveal and onFinishRunnable wait for the whole sequence, so the caller
                  // continues only after the name tiles have faded.
                  animatorSet.addListener(
                      new OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                          playerNameView.setText(finalPlayerName);
                          playerNameView.setVisibility(View.VISIBLE);
                          onFinishRunnable.run();
                        }
                      });
                } else {
                    letters[0].setBackgroundColor(getResources().getColor(R.color.red_ea));
                    letters[1].setBackgroundColor(getResources().getColor(R.color.red_ea));
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Shakes the row sideways with shrinking swings over one second.
                    ObjectAnimator tada = ObjectAnimator.ofFloat(nameContainerView, "translationX", 0, 25, -25, 25, -25,15,-15, 6, -6, 0);
                    animatorSet.playTogether(tada);
                    animatorSet.setDuration(1000);
                    animatorSet.start();

                    // After the shake the blanks go back to empty and the accent colour, so the
                    // player can try again.
                    animatorSet.addListener(new OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {

                            letters[0].setBackgroundColor(getResources().getColor(R.color.ColorAccent));
                            letters[1].setBackgroundColor(getResources().getColor(R.color.ColorAccent));
                            letters[0].setText("");
                            letters[1].setText("");
                        }
                    });


                }
              }
            }
          });
      buttonContainerView.addView(textView);
      if (i != 3) {
        buttonContainerView.addView(viewFactory.newTextViewForScore(letterGap));
      }
    }
  }

  private Resources getResources() {
    return mainActivity.getResources();
  }
}
