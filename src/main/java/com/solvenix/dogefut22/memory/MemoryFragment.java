/*
 * Runs a 16-tile memory game in which each tile hides one card of a generated pair, and the player
 * turns tiles two at a time to find partners. initFragment builds a shuffled list of MemoryTile
 * entries, one per board position, and wires a click handler to each tile container. The first
 * time a tile is turned, the handler asks the FragmentInterface for its card view. The handlers
 * share previousPos, previousHen, inProgress, moves and shownHens to track the open tile, block
 * input during flips and count turns. When every tile is matched, finishGame grants a pack, slides
 * the board out and the result panel in, and plays fireworks on a new best score.
 */
package com.solvenix.dogefut22.memory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemoryFragment extends FiveDragonsFragment {

    /**
     * Supplies card views, scores, the pack reward and navigation. It is set only by newInstance,
     * and every click handler and initFragment call into it, so the fragment must be created
     * through newInstance.
     */
    private MemoryFragment.FragmentInterface fragmentInterface;

    private View finishView;

    private View boardView;

    private TextView scoreView;
    private TextView bestScoreView;
    private TextView henFinishTextView;

    private ImageView fireworkView;
    private ImageView fireworkView2;
    private ImageView fireworkView3;

    /**
     * Container ids of the 16 board positions. Their count sets the number of tiles, the size of
     * shownHens and how many MemoryTile entries are made, so it must match twice the pair count
     * the presenter supplies: 16 ids for 8 pairs.
     */
    private int [] views = new int[]{R.id.hen, R.id.hen2, R.id.hen3, R.id.hen4, R.id.hen5, R.id.hen6, R.id.hen7, R.id.hen8, R.id.hen9, R.id.hen10, R.id.hen11, R.id.hen12,
                                     R.id.hen13, R.id.hen14,R.id.hen15, R.id.hen16};
    /**
     * True at a board position once its tile has been matched; matched tiles ignore clicks, and
     * finished() checks that all entries are true.
     */
    private boolean[] shownHens;
    /**
     * Maps board position to tile. After shuffling, entry i says which pair (num) and which member
     * of it (first) sits in container views[i].
     */
    private List<MemoryTile> hens = new ArrayList<>();

    /**
     * Board position of the single turned tile waiting for its partner, or -1 when no tile is
     * open; previousHen holds that tile's pair number, or -1.
     */
    private int previousPos = -1;
    private int previousHen = -1;
    /**
     * True while a pick is being handled or a mismatched pair is waiting to turn back, so clicks
     * in that window are dropped.
     */
    private boolean inProgress = false;
    /**
     * Counts every accepted tile turn; the score is half of it.
     */
    private int moves = 0;

    public MemoryFragment() {
        this.shownHens = new boolean[this.views.length];
    }

    public static MemoryFragment newInstance(MemoryFragment.FragmentInterface fragmentInterface) {
        MemoryFragment fragment = new MemoryFragment();
        fragment.fragmentInterface = fragmentInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_memory, container, false);
    }

    @Override
    protected void initFragment() {
        View leaderbardButtonView = mainView.findViewById(R.id.leaderboardButton);
        ImageView leaderboardButtonImage = leaderbardButtonView.findViewById(R.id.filter2_icon);
        leaderboardButtonImage.setImageResource(R.drawable.icon_crown);

        View helpButtonView = mainView.findViewById(R.id.helpButton);

        ImageView helpButtonImage = helpButtonView.findViewById(R.id.filter3_icon);
        helpButtonImage.setImageResource( R.drawable.help_icon);

        leaderbardButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentInterface.showLeaderbord();
            }
        });

        helpButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentInterface.gotoHowToPlay();
            }
        });
        finishView = mainView.findViewById(R.id.finish_game);
        boardView = mainView.findViewById(R.id.board);
        scoreView = mainView.findViewById(R.id.score);
        bestScoreView = mainView.findViewById(R.id.high_score);
        henFinishTextView = mainView.findViewById(R.id.hen_finish_text);
        refreshBestScore();
        scoreView.setText(String.valueOf(0));

        // Positions 0 and 1 get pair 0 (first and second member), positions 2 and 3 get pair 1,
        // and so on up to pair 7, so each pair number appears exactly twice before shuffling.
        for (int i = 0; i < views.length; i++) {
            hens.add(new MemoryTile(i / 2, i % 2 == 0));
        }

        // Shuffling the tile list, not the ids, moves pairs between board positions while each
        // view id keeps its place in the layout.
        Collections.shuffle(hens);

        for (int i = 0; i < views.length; i++) {
            addOnClick(i);
        }
        fireworkView = mainView.findViewById(R.id.firework1);
        fireworkView2 = mainView.findViewById(R.id.firework2);
        fireworkView3 = mainView.findViewById(R.id.firework3);
    }

    /**
     * A stored best of 0 means no finished game yet, so a dash is shown instead of a number.
     */
    private void refreshBestScore() {
        int bestScore = fragmentInterface.getBestScore();
        if( bestScore == 0 ) {
            bestScoreView.setText("-");
        } else {
            bestScoreView.setText(String.valueOf(bestScore));
        }
    }

    /**
     * Plays the frame animation once, and only if the image has a drawable; that drawable is cast
     * to AnimationDrawable, so these views need one in the layout.
     */
    private void startFirework(ImageView fireworkView) {
        AnimationDrawable animation = (AnimationDrawable) fireworkView.getDrawable();
        if( animation != null ) {
            animation.setOneShot(true);
            animation.start();
        }
    }

    /**
     * Binds the tile at board position pos. The listener captures pos and its container and reads
     * the tile's pair data on each click.
     */
    private void addOnClick(final int pos) {
        final ViewGroup viewGroup = mainView.findViewById(views[pos]);
        bestScoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = hens.get(pos).num;
                boolean first = hens.get(pos).first;
                // Ignores a second click on the open tile, clicks on matched tiles and clicks
                // while a flip-back is pending.
                if (pos != previousPos && !shownHens[pos] && !inProgress) {
                    inProgress = true;
                    // Each accepted turn counts, so two turns make one scored attempt: a 16-tile
                    // game matched with no misses takes 16 turns and scores 8.
                    moves++;
                    scoreView.setText(String.valueOf(getCurrentScore()));
                    // The card view is created the first time a tile is turned and hidden at once,
                    // because flipHen needs a child at index 0 and reveals it only at the midpoint
                    // of the flip.
                    if( viewGroup.getChildCount() == 0 ) {
                        View cardView = fragmentInterface.addViewAtPos(num, first, viewGroup);
                        cardView.setVisibility(View.GONE);
                    }
                    flipHen(viewGroup, false);
                    // Compared before previousHen is overwritten. On a first pick previousHen is
                    // -1, which never equals a pair number from 0 to 7.
                    boolean equal = previousHen == num;
                    previousHen = num;
                    // A second pick that does not match turns both tiles back after 1500 ms.
                    // inProgress stays true until then, so no third tile can be turned in the
                    // meantime.
                    if (!equal && previousPos != -1) {
                        // Looked up now because previousPos is reset to -1 at the end of this
                        // click, before the delayed flip runs.
                        ViewGroup previousChosenHen = mainView.findViewById(views[previousPos]);



                        viewGroup.postDelayed(() -> {
                            flipHen(viewGroup, true);
                            inProgress = false;
                        }, 1500);
                        previousChosenHen.postDelayed(() -> {
                            flipHen(previousChosenHen, true);
                            inProgress = false;
                        }, 1500);
                    } else {
                        // A first pick or a matching second pick releases input at once.
                        inProgress = false;
                    }

                    // On a matching second pick, both positions are locked as shown.
                    if (equal && previousPos != -1) {
                        shownHens[pos] = true;
                        shownHens[previousPos] = true;
                        if (finished()) {
                            // Lower scores are better, and with no stored best (0) any finished
                            // game counts as a new best. Example: against a best of 10, a score of
                            // 9 is new and a score of 10 is not.
                            boolean newScore = (fragmentInterface.getBestScore() == 0
                                    || getCurrentScore() < fragmentInterface.getBestScore());
                            if( newScore ) {
                                // Submission waits 3000 ms while the finish panel slides in;
                                // refreshBestScore then shows the stored value.
                                boardView.postDelayed(() -> {
                                    fragmentInterface.submitScore(getCurrentScore());
                                    refreshBestScore();
                                }, 3000);

                            }
                            finishGame(newScore);
                        }
                    }

                    // The first pick of an attempt is remembered. Any second pick, match or not,
                    // clears both fields, so the next click starts a new attempt.
                    if (previousPos == -1) {
                        previousPos = pos;
                    } else {
                        previousPos = -1;
                        previousHen = -1;
                    }
                }
            }
        });
    }

    /**
     * bestScore tells whether this game beat the stored best. It is read here before the delayed
     * submitScore changes the stored value.
     */
    private void finishGame(boolean bestScore) {
        int currentScore = getCurrentScore();
        int bestScoreResult = fragmentInterface.getBestScore();
        EventManager.addMemoryEvent(activity, currentScore);
        if( bestScore ) {
            henFinishTextView.setText(R.string.memory_great);
        } else {
            // With a best of 10, a score of 12 gives a difference of 2 and shows the close
            // message, while 13 or more shows the weak one.
            if ((currentScore - bestScoreResult) < 3) {
                henFinishTextView.setText(R.string.memory_close);
            } else {
                henFinishTextView.setText(R.string.memory_weak);
            }
        }
        // addPack must run before getPackFileName, which reads the pack that addPack stores.
        fragmentInterface.addPack(currentScore);
        ImageView packImageView = mainView.findViewById(R.id.pack);
        ActivityUtils activityUtils = new ActivityUtils(activity);
        packImageView.setImageDrawable(activityUtils.getPackFromAsset(
                fragmentInterface.getPackFileName()));

        mainView.findViewById(R.id.play_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentInterface.playAgain();
            }
        });

        mainView.findViewById(R.id.open_pack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentInterface.openPack();
            }
        });

        // The board slides right by the full view width over 1000 ms. When it ends, the finish
        // panel is placed one width to the right, made visible and slid to 0 over another 1000 ms.
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(boardView, "translationX", mainView.getWidth());
        animation1.setDuration(1000);
        animation1.start();
        animation1.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishView.setTranslationX(mainView.getWidth());
                finishView.setVisibility(View.VISIBLE);
                ObjectAnimator animationSlide = ObjectAnimator.ofFloat(finishView, "translationX", mainView.getWidth(), 0);
                animationSlide.setDuration(1000);
                animationSlide.start();
            }
        });

        // Fireworks play in turn at about 2000, 3000 and 4000 ms after the game ends, each delay
        // posted from the run of the previous one.
        if( bestScore ) {
            fireworkView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startFirework(fireworkView);
                    fireworkView2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startFirework(fireworkView2);
                            fireworkView3.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startFirework(fireworkView3);
                                }
                            }, 1000);
                        }
                    }, 1000);
                }
            }, 2000);
        }
    }

    /**
     * Returns true only when every board position is matched.
     */
    private boolean finished() {
        for (boolean i : shownHens) {
            if (!i) {
                return false;
            }
        }
        return true;
    }

    /**
     * Number of two-tile attempts. Integer division drops a half attempt, so 17 turns give 8.
     */
    private int getCurrentScore() {
        return moves / 2;
    }

    /**
     * Flips a tile in two 500 ms halves by scaling its width from 1 to 0 and back, swapping the
     * face at the midpoint when the tile is edge-on. With hide set, it shows the empty card
     * background and hides the card view; otherwise it clears the background and shows the card
     * view. The container's first child must be the card view.
     */
    private void flipHen(ViewGroup card, boolean hide) {
        ObjectAnimator firstPart = ObjectAnimator.ofFloat(card, "scaleX", 1f, 0f);
        ObjectAnimator secondPart = ObjectAnimator.ofFloat(card, "scaleX", 0f, 1f);
        firstPart.setInterpolator(new DecelerateInterpolator());
        secondPart.setInterpolator(new AccelerateDecelerateInterpolator());
        firstPart.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (hide) {
                    card.setBackgroundResource(R.drawable.empty_card);
                    card.getChildAt(0).setVisibility(View.GONE);
                } else {
                    card.setBackground(null);
                    card.getChildAt(0).setVisibility(View.VISIBLE);
                }
                secondPart.start();
            }
        });
        firstPart.setDuration(500);
        secondPart.setDuration(500);
        firstPart.start();
    }

    /**
     * Implemented by MemoryPresenter. getBestScore returns 0 when no game has been finished, and
     * addViewAtPos takes a pair number and which member of that pair to show.
     */
    interface FragmentInterface {
        void showLeaderbord();

        void submitScore(int score);

        int getBestScore();

        View addViewAtPos(int pos, boolean first, ViewGroup cardContainerMain);

        void gotoHowToPlay();

        void openPack();

        void playAgain();

        void addPack(int currentScore);

        String getPackFileName();
    }
}
