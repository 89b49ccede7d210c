/*
 * A 4x4 sliding-tile game screen. It restores a saved Board or starts a new one, builds a grid of
 * empty cell views once the layout has a width, turns swipe gestures into Board.swipe calls, and
 * animates each result with temporary overlay tiles that are removed as their animations end. The
 * fields board, oldBoard (a one-step undo snapshot) and views are shared by all paths, and the
 * flags boardLocked, inSwipe, gameOver and rewardShown decide which input is accepted. Finishing,
 * either by the player or when no move is left, slides the tiles off, draws one card per tile
 * through the host interface, adds the cards to the inventory, clears the saved board and slides
 * the cards back. A further press on finish then starts a new game.
 */
package com.solvenix.dogefut22.game2048;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.game2048.logic.Board;
import com.solvenix.dogefut22.game2048.logic.PopUpInfo;
import com.solvenix.dogefut22.game2048.logic.SwipeResult;
import com.solvenix.dogefut22.game2048.logic.SwipeType;
import com.solvenix.dogefut22.game2048.logic.TranslationInfo;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Must be built through newInstance so that activityInterface is set before initFragment reads the
 * best score from it.
 */
public class Game2048Fragment extends FiveDragonsFragment {


    /**
     * Minimum drag length, converted to pixels in onTouchEvent; drags shorter than this on both
     * axes are ignored.
     */
    private final static int MIN_DISTANCE_IN_DP = 40;

    private final static long POPUP_DURATION = 200;
    private final static long TRANSLATION_DURATION = 200;
    /**
     * Delay before the two starting tiles pop in on a new game.
     */
    private final static long FIRST_POPUP_DELAY = 300;

    /**
     * True only when no saved board was found, which makes createGrid draw the two starting tiles.
     */
    private boolean isBeginning;
    private Game2048FragmentInterface activityInterface;

    private ViewGroup mainGameView;
    /**
     * Grid geometry is computed in createGrid and reused by createTileLayout and the translation
     * math.
     */
    private int topMargin;
    private int leftMargin;
    private int rectWidth;


    /**
     * Finger position at ACTION_DOWN (x1, y1) and ACTION_UP (x2, y2), compared to pick a swipe
     * direction.
     */
    private float x1, y1, x2, y2;
    private ActivityUtils activityUtils;

    private Map<Integer, Drawable> cardImages = new HashMap<>();

    private Board board;
    /**
     * Snapshot of the board taken just before the last swipe. Null means undo is unavailable, and
     * it is set back to null after one undo, so only one step can be undone.
     */
    private Board oldBoard = null;
    /**
     * Background cells. Each holds one ConstraintLayout child whose background shows the tile
     * value.
     */
    private ViewGroup[][] views = new ViewGroup[4][4];
    private boolean gameOver = false;
    /**
     * Starts true so no input is taken until the grid exists. It is also set while the finish or
     * game-over prompts are shown and after the game ends.
     */
    private boolean boardLocked = true;
    /**
     * True from the start of a swipe until its whole animation chain ends.
     */
    private boolean inSwipe = false;


    private View finishButton;
    private View leaderboardButton;
    private View rewardsListButton;
    private View undoButton;
    private TextView scoreView;
    private TextView bestScoreView;

    private TextView gameOverTextView;
    private TextView okTextView;

    private TextView finishGameTextView;
    private TextView yesTextView;
    private TextView noTextView;

    /**
     * Set once the reward cards have slid back in; from then on the finish button starts a new
     * game.
     */
    private boolean rewardShown = false;

    /**
     * The running swipe animation chain, kept so a new swipe or an undo can end it early.
     */
    private AnimatorSet currentAnimationSet = null;


    private BoardSharedPreferences boardSharedPreferences;

    /**
     * Used only for the 1-in-10 chance that a new tile gets value 2 instead of 1.
     */
    private Random rand = new SecureRandom();


    public static Game2048Fragment newInstance(Game2048FragmentInterface activityInterface) {
        Game2048Fragment fragment = new Game2048Fragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.fragment_2048, container, false);
        return mainView;
    }

    @Override
    protected void initFragment() {
        // Views are looked up first because refreshBestScore and the listeners below use them.
        this.activityUtils = new ActivityUtils(activity);
        this.mainGameView = mainView.findViewById(R.id.mainView);
        this.scoreView = mainView.findViewById(R.id.score);
        this.finishGameTextView = mainView.findViewById(R.id.finishGameText);
        this.gameOverTextView = mainView.findViewById(R.id.gameOverText);
        this.okTextView = mainView.findViewById(R.id.okButton);
        this.yesTextView = mainView.findViewById(R.id.yesButton);
        this.noTextView = mainView.findViewById(R.id.noButton);
        this.undoButton = mainView.findViewById(R.id.undoButton);
        this.leaderboardButton = mainView.findViewById(R.id.leaderboardButton);
        this.finishButton = mainView.findViewById(R.id.finishGameButton);
        this.boardSharedPreferences = new BoardSharedPreferences(activity);
        this.rewardsListButton = mainView.findViewById(R.id.rewardsButton);
        this.bestScoreView = mainView.findViewById(R.id.high_score);

        refreshBestScore();

        mainGameView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchEvent(event);
            }

        });
        // A null result means nothing was saved, so a fresh Board is created and the starting
        // tiles are drawn later.
        this.board = boardSharedPreferences.deserializeBoard();
        if (this.board == null) {
            board = new Board();
            isBeginning = true;
        } else {
            isBeginning = false;
        }

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The finish button has three states: after the rewards are shown it restarts,
                // while locked it does nothing, and otherwise it asks for confirmation.
                if (gameOver && rewardShown) {
                    startOver();
                } else if (boardLocked) {
                    return;
                } else {
                    showFinishGameInfo();
                }

            }
        });
        leaderboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.showBest2048Leaderboard();

            }
        });
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending the running chain fires its end listeners, which finalize the overlays,
                // before refreshBoard repaints from the restored board. The restored board is
                // saved again so a restart resumes from it.
                if (!boardLocked && oldBoard != null) {
                    Game2048Fragment.this.board = oldBoard;
                    if (inSwipe && currentAnimationSet != null) {
                        currentAnimationSet.end();
                    }
                    currentAnimationSet = null;
                    boardSharedPreferences.serializeBoard(board);
                    oldBoard = null;
                    refreshScore();
                    refreshBoard();
                } else {
                    ToastDialog.makeText(activity, R.string.cant_undo_move, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rewardsListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.goTo2048RewardsPresenter();
            }
        });

        // The grid is built after layout because createGrid sizes the cells from
        // mainGameView.getWidth().
        initOnGlobalLayout(() ->
                createGrid(isBeginning)
        );
    }

    /**
     * Removes every child, including the old cells, then createGrid(true) rebuilds the cells and
     * draws two starting tiles. boardLocked stays as it was until those popups end.
     */
    public void startOver() {
        inSwipe = false;
        rewardShown = false;
        gameOver = false;
        currentAnimationSet = null;
        mainGameView.removeAllViews();
        board = new Board();
        this.oldBoard = null;
        refreshScore();
        createGrid(true);
    }

    /**
     * Locks input and reports the score first, then builds one front overlay per nonzero tile.
     */
    public void finishGame() {
        this.gameOver = true;
        this.boardLocked = true;
        activityInterface.onFinishGame(board.getPoints(), board);

        List<Animator> slideInAnimators = new ArrayList<>();
        List<Animator> slideOutAnimators = new ArrayList<>();

        ViewGroup[][] animViews = new ViewGroup[4][4];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                if (board.getValue(r, c) != 0) {
                    ViewGroup gridView = createTileLayout(r, c, true);
                    int number = board.getValue(r, c);
                    // Called once for every tile of value 11 or more, so a board with two such
                    // tiles calls it twice.
                    if (number >= 11) {
                        activityInterface.onGetTile11();
                    }
                    setNumber(gridView, number);

                    // The first set moves each overlay right by the full view width, off screen;
                    // the second set later brings it back to offset 0.
                    ObjectAnimator slideInAnim = ObjectAnimator.ofFloat(gridView,
                            "translationX", mainView.getWidth());
                    ObjectAnimator slideOutAnim = ObjectAnimator.ofFloat(gridView,
                            "translationX", 0);
                    slideInAnimators.add(slideInAnim);
                    slideOutAnimators.add(slideOutAnim);

                    mainGameView.addView(gridView);
                    // Removing the cell's child makes every later setNumber on that cell return
                    // early, so the grid stays blank under the cards.
                    views[r][c].removeAllViews();
                    animViews[r][c] = gridView;
                }
            }
        }


        // Plays second, after the cards are in place, and marks the rewards as shown when it ends.
        AnimatorSet rewardShownSet = new AnimatorSet();
        rewardShownSet.playTogether(slideOutAnimators);
        rewardShownSet.setDuration(600);
        rewardShownSet.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                rewardShown = true;

            }
        });

        AnimatorSet finishSet = new AnimatorSet();
        finishSet.playTogether(slideInAnimators);
        finishSet.setDuration(600);
        finishSet.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs once the tiles are off screen. It draws one card per nonzero tile, clears
                // each overlay's tile image and adds a card view in its place.
                List<Integer> cardIds = new ArrayList<>();
                for (int r = 0; r < 4; r++) {
                    for (int c = 0; c < 4; c++) {
                        int number = board.getValue(r, c);
                        if (number != 0) {
                            Card card = activityInterface.drawCardFor2048(number);
                            cardIds.add(card.id);
                            ViewGroup anim = animViews[r][c];
                            ViewGroup cardView = (ViewGroup) anim.getChildAt(0);
                            cardView.setBackgroundResource(0);

                            CardUtils.createAndAddSBCardView(activity, activityInterface.getCardService(), card, cardView,
                                    false, false);
                        }
                    }
                }
                activityInterface.addToInventory(cardIds);
                // The finished game is removed from storage, so reopening the screen starts a new
                // board.
                boardSharedPreferences.clearBoard();
                ToastDialog.makeText(activity, R.string.you_have_new_cards, Toast.LENGTH_SHORT).show();
                // Posted to the view's message queue, so the slide back starts after this end
                // callback returns.
                mainGameView.post(()->rewardShownSet.start());
            }

        });
        finishSet.start();
    }


    /**
     * Lays out the 16 cells. For example, a width of 1000 px gives rectWidth (1000 - 50) / 4 = 237
     * with integer division, so column 3 starts at 10*4 + 237*3 = 751 and ends at 988.
     */
    private void createGrid(boolean animation) {
        int gridWidth = mainGameView.getWidth();
        leftMargin = 10;
        rectWidth = (gridWidth - leftMargin * (4 + 1)) / 4;
        topMargin = 10;

        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                ViewGroup gridView = createTileLayout(r, c, false);
                setNumber(gridView, 0);
                views[r][c] = gridView;
                mainGameView.addView(gridView);
            }
        }
        if (animation) {
            List<BoardAnimationInfo> finalAnimationList = new ArrayList<>();
            // Each starting tile is drawn into the board and shown with value 1. The grid cells
            // are only painted when the popups end.
            PopUpInfo pu1 = board.drawTwoOrFour(false);
            PopUpInfo pu2 = board.drawTwoOrFour(false);
            AnimatorSet a1 = createPopupAnimator(pu1.row, pu1.column, 1, finalAnimationList);
            AnimatorSet a2 = createPopupAnimator(pu2.row, pu2.column, 1, finalAnimationList);

            AnimatorSet initPopUps = new AnimatorSet();
            initPopUps.setDuration(POPUP_DURATION);
            initPopUps.setStartDelay(FIRST_POPUP_DELAY);
            initPopUps.playTogether(a1, a2);
            initPopUps.start();
            initPopUps.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    finalizeAnimation(finalAnimationList);
                    // Input is enabled only after the starting tiles have finished appearing.
                    boardLocked = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // Restored board: the cells are painted directly and input is enabled at once.
            refreshBoard();
            refreshScore();
            boardLocked = false;
        }
    }

    /**
     * Places a tile at its cell offset, which is margin*(index+1) + rectWidth*index on each axis.
     * Background cells (front false) get the rounded empty-cell image, while overlays stay
     * transparent apart from their tile. The inner ConstraintLayout fills the tile and is the view
     * setNumber paints.
     */
    private ViewGroup createTileLayout(int row, int column, boolean front) {
        RelativeLayout mainLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(rectWidth, rectWidth);
        mainLayoutParams.setMargins(leftMargin * (column + 1) + rectWidth * column,
                topMargin * (row + 1) + rectWidth * row, 0, 0);
        mainLayout.setLayoutParams(mainLayoutParams);
        if (!front) {
            mainLayout.setBackgroundResource(R.drawable.elem_rounded);
        }


        ConstraintLayout elemContent = new ConstraintLayout(activity);
        elemContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        mainLayout.addView(elemContent);
        return mainLayout;
    }

    /**
     * Repaints every cell from board values. It is used after undo and when a saved board is
     * restored.
     */
    private void refreshBoard() {
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                int value = board.getValue(r, c);
                setNumber(views[r][c], value);
            }
        }
    }

    /**
     * Returning false while locked leaves the event unconsumed. ACTION_DOWN returns true so that
     * the matching ACTION_UP is delivered.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (boardLocked) {
            return false;
        }
        SwipeType direction = null;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x1 = event.getX();
                y1 = event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                x2 = event.getX();
                y2 = event.getY();

                float minDistanceThres = activityUtils.dpToPixel(MIN_DISTANCE_IN_DP);

                float distanceX = Math.abs(x2 - x1);
                float distanceY = Math.abs(y2 - y1);

                // A horizontal swipe needs both the threshold and more travel than vertically.
                // Otherwise the vertical travel is tested alone. For example, with an 80 px
                // threshold, dx 100 and dy 30 gives a horizontal swipe, dx 100 and dy 120 gives a
                // vertical one, and dx 60 and dy 60 gives no swipe.
                if (distanceX > minDistanceThres && distanceX > distanceY) {
                    if (x1 < x2) {
                        direction = SwipeType.SWIPE_RIGHT;
                    } else {
                        direction = SwipeType.SWIPE_LEFT;
                    }
                } else if (distanceY > minDistanceThres) {
                    // Screen y grows downward, so a larger y on release means a downward swipe.
                    if (y1 < y2) {
                        direction = SwipeType.SWIPE_DOWN;
                    } else {
                        direction = SwipeType.SWIPE_UP;
                    }
                }
                if (direction != null) {
                    swipe(direction);
                }

                return true;
            }
            default:
                return false;
        }
    }

    /**
     * A direction that would change nothing is ignored, so no snapshot, save or new tile happens
     * for it.
     */
    private void swipe(SwipeType direction) {
        if (boardLocked) {
            return;
        }
        if (board.canSwipe(direction)) {
            // Ending the previous chain finalizes its overlays before new ones are created over
            // the same cells.
            if (inSwipe && currentAnimationSet != null) {
                currentAnimationSet.end();
            }
            this.currentAnimationSet = null;
            inSwipe = true;
            // The snapshot is cloned before board.swipe mutates the board, so undo restores the
            // position before this move.
            this.oldBoard = board.clone();
            SwipeResult result = board.swipe(direction);
            ArrayList<BoardAnimationInfo> transitionAnimationList = new ArrayList<>();
            List<Animator> transitonAnimations = new ArrayList<>();
            for (TranslationInfo tInfo : result.translationList) {
                // Each moved tile gets an overlay starting at its old cell. Merged cells then get
                // a popup showing the board's value after the swipe.
                Animator a = createTransitionAnimator(tInfo.oldRow, tInfo.oldCol, tInfo.newRow, tInfo.newCol,
                        tInfo.number, transitionAnimationList);
                transitonAnimations.add(a);
            }
            ArrayList<BoardAnimationInfo> popupAnimationList = new ArrayList<>();
            List<Animator> popupAnimations = new ArrayList<>();
            for (PopUpInfo pInfo : result.popUpList) {
                Animator a = createPopupAnimator(pInfo.row, pInfo.column, board.getValue(pInfo.row, pInfo.column),
                        popupAnimationList);
                popupAnimations.add(a);
            }
            AnimatorSet finalDrawnAnimations = playAllAnimations(transitonAnimations, popupAnimations, popupAnimationList, transitionAnimationList);

            // nextInt(10) == 0 happens for 1 of 10 values, giving value 2 about a tenth of the
            // time and value 1 otherwise.
            boolean four = rand.nextInt(10) == 0;
            PopUpInfo nextPopUp = board.drawTwoOrFour(four);
            // The board is saved with the new tile already on it, and the score label updates
            // before the animations play.
            boardSharedPreferences.serializeBoard(board);

            int numberToDrawRow = nextPopUp.row;
            int numberToDrawColumn = nextPopUp.column;
            refreshScore();
            AnimatorSet finalSet = new AnimatorSet();
            List<BoardAnimationInfo> endPopupAnimationList = new ArrayList<>();
            // Plays moves and merge popups first, then the popup of the newly drawn tile.
            finalSet.playSequentially(finalDrawnAnimations, createPopupAnimator(numberToDrawRow, numberToDrawColumn,
                    four ? 2 : 1, endPopupAnimationList));
            finalSet.start();
            currentAnimationSet = finalSet;
            finalSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    inSwipe = false;
                    finalizeAnimation(endPopupAnimationList);

                    // The game ends only when none of the four directions can change the board.
                    if (!board.canSwipe(SwipeType.SWIPE_RIGHT) &&
                            !board.canSwipe(SwipeType.SWIPE_LEFT) &&
                            !board.canSwipe(SwipeType.SWIPE_UP) &&
                            !board.canSwipe(SwipeType.SWIPE_DOWN)) {
                        showGameOver();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Copies each overlay's value onto its target cell and removes the overlay from the grid.
     */
    private void finalizeAnimation(List<BoardAnimationInfo> list) {
        for (BoardAnimationInfo info : list) {
            setNumber(info.gridView, info.number);
            mainGameView.removeView(info.animationView);
        }
    }

    /**
     * Locks input and dims the grid. The label text size is one eighth of the grid height in
     * pixels, so an 800 px grid gives 100 px. The OK button fades in 300 ms after the label and
     * leads to finishGame.
     */
    private void showGameOver() {
        this.boardLocked = true;
        this.gameOver = true;
        mainGameView.setAlpha(0.4f);
        gameOverTextView.setAlpha(0);
        gameOverTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainGameView.getHeight() / 8);
        gameOverTextView.setVisibility(View.VISIBLE);

        okTextView.setAlpha(0);
        okTextView.setVisibility(View.VISIBLE);

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainGameView.setAlpha(1);
                okTextView.setVisibility(View.GONE);
                gameOverTextView.setVisibility(View.GONE);
                finishGame();
            }
        });


        ObjectAnimator anim1 = ObjectAnimator.ofFloat(gameOverTextView, "alpha", 1);
        anim1.setDuration(1000);
        anim1.start();

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(okTextView, "alpha", 1);
        anim2.setStartDelay(300);
        anim2.setDuration(1000);
        anim2.start();

    }

    /**
     * Same dimmed prompt as game over, but gameOver is left false. Yes finishes the game; No hides
     * the prompt and unlocks the board.
     */
    private void showFinishGameInfo() {
        this.boardLocked = true;
        mainGameView.setAlpha(0.4f);
        finishGameTextView.setAlpha(0);
        finishGameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainGameView.getHeight() / 8);
        finishGameTextView.setVisibility(View.VISIBLE);

        yesTextView.setAlpha(0);
        yesTextView.setVisibility(View.VISIBLE);

        noTextView.setAlpha(0);
        noTextView.setVisibility(View.VISIBLE);

        yesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                noTextView.setVisibility(View.GONE);
                yesTextView.setVisibility(View.GONE);
                finishGameTextView.setVisibility(View.GONE);
                mainGameView.setAlpha(1);

                finishGame();
            }
        });
        noTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                noTextView.setVisibility(View.GONE);
                yesTextView.setVisibility(View.GONE);
                finishGameTextView.setVisibility(View.GONE);
                mainGameView.setAlpha(1);

                boardLocked = false;
            }
        });


        ObjectAnimator anim1 = ObjectAnimator.ofFloat(finishGameTextView, "alpha", 1);
        anim1.setDuration(1000);
        anim1.start();

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(yesTextView, "alpha", 1);
        anim2.setStartDelay(300);
        anim2.setDuration(1000);
        anim2.start();

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(noTextView, "alpha", 1);
        anim3.setStartDelay(300);
        anim3.setDuration(1000);
        anim3.start();

    }

    /**
     * The best-score label follows the current points only while they exceed the stored best;
     * otherwise it is left unchanged.
     */
    private void refreshScore() {
        int points = board.getPoints();
        scoreView.setText(String.valueOf(points));
        if (points > activityInterface.getBestScore()) {
            bestScoreView.setText(String.valueOf(points));
        }
    }

    private void refreshBestScore() {
        int bestScore = activityInterface.getBestScore();
        bestScoreView.setText(String.valueOf(bestScore));
    }

    /**
     * Runs the tile moves (s1), then the merge popups (s2), each lasting POPUP_DURATION.
     */
    private AnimatorSet playAllAnimations(List<Animator> animations, List<Animator> finalAnimations,
                                          List<BoardAnimationInfo> popupAnimationList, List<BoardAnimationInfo> transitionAnimationList) {
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet s1 = new AnimatorSet();

        s1.setDuration(POPUP_DURATION);
        s1.playTogether(animations);
        s1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the moves, the cells get the moved values and the moving overlays are
                // removed. Merge targets are then blanked because their popup overlay is growing
                // over them.
                finalizeAnimation(transitionAnimationList);
                for (BoardAnimationInfo info : popupAnimationList) {
                    setNumber(info.gridView, 0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        AnimatorSet s2 = new AnimatorSet();
        s2.setDuration(POPUP_DURATION);
        s2.playTogether(finalAnimations);

        animatorSet.playSequentially(s1, s2);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Transitions are finalized before popups, so a merged cell ends with the merged
                // value rather than the pre-merge number written by its transition.
                finalizeAnimation(transitionAnimationList);
                finalizeAnimation(popupAnimationList);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animatorSet;
    }

    /**
     * The overlay starts at the old cell, and that cell is blanked right away so the tile does not
     * appear twice. It moves along one axis by cells*(rectWidth+margin); for example, column 0 to
     * 3 with rectWidth 237 moves 3*247 = 741 px. topMargin and leftMargin are both 10, so
     * leftMargin also serves vertical moves.
     */
    private Animator createTransitionAnimator(int oldRow, int oldCol, int newRow, int newCol, int number,
                                              List<BoardAnimationInfo> animationList) {
        ViewGroup gridView = views[newRow][newCol];
        ViewGroup animationView = createTileLayout(oldRow, oldCol, true);
        setNumber(animationView, number);
        mainGameView.addView(animationView);
        setNumber(views[oldRow][oldCol], 0);
        ObjectAnimator animator;
        int diffCol = newCol - oldCol;
        int diffRow = newRow - oldRow;
        if (diffCol != 0) {
            animator = ObjectAnimator.ofFloat(animationView, "translationX",
                    diffCol * rectWidth + diffCol * leftMargin);
        } else {
            animator = ObjectAnimator.ofFloat(animationView, "translationY",
                    diffRow * rectWidth + diffRow * leftMargin);
        }
        BoardAnimationInfo animationInfo = new BoardAnimationInfo();
        animationInfo.animationView = animationView;
        animationInfo.gridView = gridView;
        animationInfo.number = number;
        animationList.add(animationInfo);
        return animator;
    }


    /**
     * The overlay starts at scale 0 and grows to 1 with an overshoot. No duration is set here, so
     * it takes the parent set's duration, or the animator default when the parent sets none, as
     * for the final new-tile popup.
     */
    public AnimatorSet createPopupAnimator(int row, int column, int number,
                                           List<BoardAnimationInfo> animationList) {
        ViewGroup gridView = views[row][column];
        ViewGroup animationView = createTileLayout(row, column, true);
        animationView.setScaleX(0);
        animationView.setScaleY(0);
        setNumber(animationView, number);
        mainGameView.addView(animationView);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(animationView, "scaleX", 1);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(animationView, "scaleY", 1);
        AnimatorSet myScaleDown = new AnimatorSet();
        myScaleDown.setInterpolator(new OvershootInterpolator());
        myScaleDown.playTogether(anim1, anim2);
        BoardAnimationInfo animationInfo = new BoardAnimationInfo();
        animationInfo.animationView = animationView;
        animationInfo.gridView = gridView;
        animationInfo.number = number;
        animationList.add(animationInfo);
        return myScaleDown;
    }


    /**
     * Returns silently when the cell has no child, as after finishGame. Value 0 clears the image,
     * values 1 to 15 select a tile drawable, and any other value leaves the current image
     * unchanged.
     */
    private void setNumber(ViewGroup gridView, int number) {
        View inside = gridView.getChildAt(0);
        if (inside == null) {
            return;
        }
        switch (number) {
            case 0:
                inside.setBackgroundResource(0);
                break;
            case 1:
                inside.setBackgroundResource(R.drawable.game_bronze_2);
                break;
            case 2:
                inside
                        .setBackgroundResource(R.drawable.game_bronze_rare_4);
                break;
            case 3:
                inside
                        .setBackgroundResource(R.drawable.game_silver_8);
                break;
            case 4:
                inside
                        .setBackgroundResource(R.drawable.game_silver_rare_16);
                break;
            case 5:
                inside
                        .setBackgroundResource(R.drawable.game_silver_if_32);
                break;
            case 6:
                inside
                        .setBackgroundResource(R.drawable.game_gold_64);
                break;
            case 7:
                inside
                        .setBackgroundResource(R.drawable.game_gold_rare_128);
                break;
            case 8:
                inside
                        .setBackgroundResource(R.drawable.game_ucl_256);
                break;
            case 9:
                inside
                        .setBackgroundResource(R.drawable.game_gold_rare_if_512);
                break;
            case 10:
                inside
                        .setBackgroundResource(R.drawable.game_ucl_totg_1024);
                break;
            case 11:
                inside
                        .setBackgroundResource(R.drawable.game_icon_2048_mid);
                break;
            case 12:
                inside
                        .setBackgroundResource(R.drawable.game_icon_4096_prime);
                break;
            case 13:
                inside
                        .setBackgroundResource(R.drawable.game_icon_8192_optimus_91);
                break;
            case 14:
                inside
                        .setBackgroundResource(R.drawable.game_icon_16384_optimus_92);
                break;
            case 15:
                inside
                        .setBackgroundResource(R.drawable.game_icon_32768);
                break;
        }
    }

    /**
     * Callbacks the host supplies for scores, leaderboard, rewards navigation and turning finished
     * tiles into inventory cards.
     */
    public interface Game2048FragmentInterface {
        void addToInventory(List<Integer> cardIds);

        /**
         * Called once per nonzero tile when a game finishes; the returned card's id is added to
         * the inventory.
         */
        Card drawCardFor2048(int number);

        void onFinishGame(int points, Board board);

        void onGetTile11();

        int getBestScore();

        void showBest2048Leaderboard();

        CardService getCardService();

        void goTo2048RewardsPresenter();

        void submitScore(int numberToSubmit);
    }
}
