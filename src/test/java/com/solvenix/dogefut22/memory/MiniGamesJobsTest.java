/*
 * Robolectric tests that start MainActivity, open the mini-games menu through the third home tab,
 * and play each game: logo quiz, duel, 2048, memory, predictor and pack-and-play. They play by
 * clicking views, dispatching touches and moving the paused main looper's clock forward.
 * Reflective helpers read the screens' private fields to learn right answers and hidden state.
 * Other helpers lay the window out at phone size so measured positions exist, and sum pack counts
 * to check rewards. Some tests write saved state (logo DAO, 2048 preferences, squad slots) before
 * opening a screen so that screen loads it. The last two tests check 2048 board rules and logo
 * level unlocking without any screen.
 */
package com.solvenix.dogefut22.memory;

import static com.solvenix.dogefut22.ScreenAsserts.assertShownInside;
import static com.solvenix.dogefut22.ScreenAsserts.box;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.functions.GameFunctionsStandIn;
import com.solvenix.dogefut22.JobsTestBase;
import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The mini-games menu and its games, driven from MainActivity's third home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniGamesJobsTest extends JobsTestBase {

    /**
     * Kept beside mainActivity so the duel test can drive the activity through pause, stop and
     * restart; mainActivity itself comes from JobsTestBase.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so the activity never sees function data left by an
        // earlier test.
        GameFunctionsStandIn.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        mainActivity = controller.get();
        // Each click is followed by settle(), so the next lookup sees the screen that the click
        // leads to.
        settle();
        mainActivity.findViewById(R.id.button3).performClick();
        settle();
        mainActivity.findViewById(R.id.menu_minigames).performClick();
        settle();
    }

    /** Reads a private field (the screens keep their game state in private fields). */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField only sees fields declared on that exact class, so the lookup starts at
        // the runtime class and moves up one superclass for each NoSuchFieldException.
        Class<?> type = owner.getClass();
        while (type.getDeclaredFields().length >= 0) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                // Needed because the fields read here are private; without it field.get throws
                // IllegalAccessException.
                field.setAccessible(true);
                // The cast is unchecked, so a wrong type only fails where the caller assigns or
                // unboxes the result, as a ClassCastException there.
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        return null;
    }

    private void idleFor(long millis) throws Exception {
        // Advances the clock in 100 ms steps, and a length that is not a multiple of 100 rounds
        // up: 150 runs the loop for t = 0 and t = 100, so 200 ms pass.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        settle();
    }

    private int packCount() {
        // Sums the count of every pack entry, so a reward that adds a new entry and one that
        // raises an existing stack both raise the total by one.
        int count = 0;
        for (com.solvenix.dogefut22.mycases.MyPack pack : mainActivity.getAppManager().getMyPacksDao().getMyCasesList()) {
            count += pack.count;
        }
        return count;
    }

    /** Lays a screen out at phone size, so views that place things by measured width work. */
    private void layout() throws Exception {
        View root = mainActivity.getWindow().getDecorView();
        // Exact specs force the decor view to 1080 by 1920; helpers call this again after each
        // screen change because views added since the last pass have no size until the next one.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        settle();
    }

    private View dialog() {
        // find comes from the base class and looks the dialog up by type among the activity's
        // fragments; the assert gives a clear message when no dialog is open.
        com.solvenix.dogefut22.dialogs.MyDialogFragment dialog = find(mainActivity.getSupportFragmentManager(), com.solvenix.dogefut22.dialogs.MyDialogFragment.class);
        assertNotNull("dialog shown", dialog);
        return dialog.getView();
    }

    /** Opens the logo at the given place of level 1 and returns its page. */
    private com.solvenix.dogefut22.logoquiz.OneLogoFragment openLogo(int logo) throws Exception {
        click(R.id.club_quiz);
        assertTrue(current() instanceof com.solvenix.dogefut22.logoquiz.LogoLevelsFragment);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view(R.id.list);
        layout();
        // Position 0 is level 1. The layout() just above is what creates this holder, since
        // findViewHolderForAdapterPosition only returns rows that have been laid out.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertTrue(current() instanceof com.solvenix.dogefut22.logoquiz.LogosFragment);
        assertEquals(mainActivity.getString(R.string.season_level, 1), text(R.id.upper_name));
        android.widget.GridView grid = (android.widget.GridView) view(R.id.logo_list);
        layout();
        // The adapter builds a fresh item view so the grid's click listener gets a view for that
        // position, with id 0.
        grid.performItemClick(grid.getAdapter().getView(logo, null, grid), logo, 0);
        settle();
        assertTrue(current() instanceof com.solvenix.dogefut22.logoquiz.LogosPagerFragment);
        layout();
        // A FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and item id,
        // which by default is the position, so this finds the page for the logo just tapped.
        return (com.solvenix.dogefut22.logoquiz.OneLogoFragment) current().getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + logo);
    }

    /**
     * The fourteen letter tiles: seven in the upper row, then seven in the lower row, searched in
     * this order.
     */
    private static final int[] LETTERS = {R.id.letter1, R.id.letter2, R.id.letter3, R.id.letter4, R.id.letter5, R.id.letter6, R.id.letter7,
            R.id.lower_letter1, R.id.lower_letter2, R.id.lower_letter3, R.id.lower_letter4, R.id.lower_letter5, R.id.lower_letter6, R.id.lower_letter7};

    /** Taps the shown letter tiles that spell the given letters, in order. */
    private void type(Fragment page, String letters) throws Exception {
        // Letters are matched one at a time: the first visible tile whose circle shows that letter
        // is tapped, and break stops the search so a letter typed twice taps once per character.
        for (char letter : letters.toCharArray()) {
            boolean found = false;
            for (int id : LETTERS) {
                View tile = page.getView().findViewById(id);
                TextView text = tile.findViewById(R.id.circle_text);
                // Tiles that are not VISIBLE are skipped, so tiles that are hidden cannot be
                // matched again.
                if (tile.getVisibility() == View.VISIBLE && text.getText().toString().equals(String.valueOf(letter))) {
                    tile.performClick();
                    settle();
                    found = true;
                    break;
                }
            }
            // Fails naming the letter when no visible tile offers it, for example when a word's
            // letters were typed in an order the board no longer has.
            assertTrue("letter " + letter + " offered", found);
        }
    }

    private String answer(Fragment page) {
        StringBuilder answer = new StringBuilder();
        // Nine upper answer slots, then nine lower ones; only visible slots are read, and answer()
        // adds no separator of its own.
        int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5, R.id.star6, R.id.star7, R.id.star8, R.id.star9,
                R.id.lower_star1, R.id.lower_star2, R.id.lower_star3, R.id.lower_star4, R.id.lower_star5, R.id.lower_star6, R.id.lower_star7, R.id.lower_star8, R.id.lower_star9};
        for (int id : stars) {
            View star = page.getView().findViewById(id);
            if (star.getVisibility() == View.VISIBLE) {
                answer.append(((TextView) star.findViewById(R.id.circle_text)).getText());
            }
        }
        return answer.toString();
    }

    @Test
    public void logoGuessedRight() throws Exception {
        // Level 1, logo 1: "ANDER#***LECHT" (# a line break, * no slot).
        Fragment page = openLogo(0);
        type(page, "ANDERLECHT");
        // Because answer() joins slot texts only, the ↵ in the expected text must be shown by one
        // of the visible slots.
        assertEquals("ANDER\u21b5LECHT", answer(page));
        // Level index 0 is level 1, and logo index 0 is the logo opened above.
        assertTrue(new com.solvenix.dogefut22.logoquiz.db.LevelLogoDao(mainActivity).getFinishedLevelLogos(0).contains(0));
        // A solved page takes the click listeners off its letter tiles, so no more letters can be
        // typed.
        assertTrue(!page.getView().findViewById(R.id.letter1).hasOnClickListeners());
    }

    @Test
    public void logoLevelWithTenSolvedShowsItsProgress() throws Exception {
        com.solvenix.dogefut22.logoquiz.db.LevelLogoDao dao = new com.solvenix.dogefut22.logoquiz.db.LevelLogoDao(mainActivity);
        for (int logo = 0; logo < 10; logo++) {
            // Marks logos 0 to 9 of level index 0 finished, the same indices
            // getFinishedLevelLogos(0) reads back.
            dao.save(logo, 0, "{}", true);
        }
        click(R.id.club_quiz);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view(R.id.list);
        layout();
        View level = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, level.findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, level.findViewById(R.id.progress_text).getVisibility());
        // Ten finished of the level's thirty logos; once a level has progress, its image is hidden
        // and the progress text is shown instead.
        assertEquals("10/30", ((TextView) level.findViewById(R.id.progress_text)).getText().toString());
    }

    @Test
    public void logoGuessedWrongThenHintUsed() throws Exception {
        // Level 1, logo 3: "LEVER#***KUSEN"; typed with the letters swapped it is full but wrong.
        mainActivity.getStateService().useHints(-3);
        // Read after useHints(-3), so the hint checks below compare with the balance that call
        // leaves.
        int hints = mainActivity.getStateService().getHints();
        Fragment page = openLogo(2);
        // R and E are swapped against LEVERKUSEN, so all ten slots fill but the finished list
        // stays empty.
        type(page, "LEVREKUSEN");
        assertTrue(new com.solvenix.dogefut22.logoquiz.db.LevelLogoDao(mainActivity).getFinishedLevelLogos(0).isEmpty());
        // Tapping a wrong answer slot gives its letter back.
        page.getView().findViewById(R.id.star4).performClick();
        settle();
        page.getView().findViewById(R.id.hint3).performClick();
        settle();
        // The hint only takes effect after its confirm dialog is accepted; one hint is spent.
        dialog().findViewById(R.id.ok_button).performClick();
        settle();
        assertEquals(hints - 1, mainActivity.getStateService().getHints());
        // The counter on the logo page must show the new balance too, not only the state service.
        assertEquals(String.valueOf(hints - 1), ((TextView) current().getView().findViewById(R.id.suchCoinsCount)).getText().toString());
    }

    @Test
    public void duelAnsweredToItsScore() throws Exception {
        int packsBefore = packCount();
        click(R.id.enter_duel);
        assertTrue(current() instanceof com.solvenix.dogefut22.duel.DuelGameFragment);
        layout();
        // The screen keeps its presenter in activityInterface, and that presenter keeps the
        // DuelGame; both are read reflectively to learn the current question's answerIndex.
        Object presenter = field(current(), "activityInterface");
        com.solvenix.dogefut22.duel.DuelGame game = field(presenter, "duelGame");
        int[] cards = {R.id.card1, R.id.card2, R.id.card3, R.id.card4};
        for (int question = 0; question < 8; question++) {
            assertTrue(text(R.id.question_text).length() > 0);
            int right = field(field(game, "question"), "answerIndex");
            // The first five questions are answered right and the last three wrong with the next
            // card: if right is 3, (3 + 1) % 4 taps card 0.
            int answer = question < 5 ? right : (right + 1) % 4;
            view(cards[answer]).performClick();
            // 4.5 s of looper time lets the answer's feedback run out and the next question appear
            // before the score is read.
            idleFor(4500);
            // After question q the score is min(q + 1, 5): 1 to 5 for the right answers, then it
            // stays at 5 through the three misses.
            assertEquals(String.valueOf(Math.min(question + 1, 5)), text(R.id.score));
        }
        // After the three wrong answers the finish panel must be visible.
        assertEquals(View.VISIBLE, view(R.id.finish_game).getVisibility());
        assertEquals(mainActivity.getString(R.string.duel_great_score), text(R.id.hen_finish_text));
        assertEquals(5, mainActivity.getStateService().getBestScoreDuel());
        // A great score gives exactly one more pack.
        assertEquals(packsBefore + 1, packCount());
        click(R.id.open_pack);
        // The class's simple name is also the failure message, so a wrong screen is named in the
        // report.
        assertTrue(current().getClass().getSimpleName(), current().getClass().getSimpleName().startsWith("PackOpen"));
    }

    @Test
    public void duelLeftWithAQuestionOpenCostsNoLife() throws Exception {
        click(R.id.enter_duel);
        layout();
        com.solvenix.dogefut22.duel.DuelGame game = field(field(current(), "activityInterface"), "duelGame");
        int lives = game.getLives();
        // Stopping and then restarting the activity is how leaving the app and coming back is
        // reproduced here.
        controller.pause().stop();
        settle();
        controller.restart().start().resume();
        settle();
        // The cast makes both arguments primitive, so assertEquals(long, long) is chosen and
        // compares values.
        assertEquals(lives, (int) game.getLives());
        assertEquals(View.VISIBLE, view(R.id.ball3).getVisibility());
        // The question's time runs again on return, and once it is up a life is lost.
        idleFor(10500);
        assertEquals(lives - 1, (int) game.getLives());
    }

    private void saveBoard(int[][] cells, int points) {
        com.solvenix.dogefut22.game2048.logic.Board board = new com.solvenix.dogefut22.game2048.logic.Board();
        // The cells hold exponents, and the board is written through BoardSharedPreferences so
        // Game2048Fragment loads it the next time it opens.
        board.setState(cells, points, 12345);
        new com.solvenix.dogefut22.game2048.BoardSharedPreferences(mainActivity).serializeBoard(board);
    }

    private void swipe(View view, float dx, float dy) throws Exception {
        long now = android.os.SystemClock.uptimeMillis();
        // Both events share one down time; the up event comes 50 ms later, moved by dx and dy, so
        // a dx of -400 with a dy of 0 reads as a swipe to the left.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 500, 500, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 500 + dx, 500 + dy, 0));
        // 1.5 s of looper time lets the move animation finish before the score or the saved board
        // is read.
        idleFor(1500);
    }

    @Test
    public void game2048MergesAndRestoresBoard() throws Exception {
        // A new game shows its score and its sixteen cells before the first move.
        click(R.id.enter_2048);
        layout();
        idleFor(1000);
        assertEquals("0", text(R.id.score));
        android.view.ViewGroup cells = (android.view.ViewGroup) view(R.id.mainView);
        // At least sixteen children must exist, and a positive width shows that the cells got a
        // size from the layout pass.
        assertTrue(cells.getChildCount() >= 16);
        assertTrue(cells.getChildAt(0).getWidth() > 0);
        // Leaving the game first means re-entering builds a new screen that loads the board saved
        // next.
        mainActivity.goBack();
        settle();
        // Two 2-tiles and two 4-tiles in the top row (values are exponents).
        saveBoard(new int[][]{{1, 1, 2, 2}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}}, 0);
        click(R.id.enter_2048);
        assertTrue(current() instanceof com.solvenix.dogefut22.game2048.Game2048Fragment);
        layout();
        idleFor(1000);
        assertEquals("0", text(R.id.score));
        // The top row 2, 2, 4, 4 (exponents 1, 1, 2, 2) becomes 4, 8 (exponents 2, 3) at columns 0
        // and 1.
        swipe(view(R.id.mainView), -400, 0);
        // 2+2 gives a 4 (4 points), 4+4 an 8 (8 points).
        assertEquals("12", text(R.id.score));
        // Read back from preferences, showing the move was saved by the screen itself and not only
        // drawn.
        com.solvenix.dogefut22.game2048.logic.Board saved = new com.solvenix.dogefut22.game2048.BoardSharedPreferences(mainActivity).deserializeBoard();
        assertEquals(2, saved.getValue(0, 0));
        assertEquals(3, saved.getValue(0, 1));
        assertEquals(12, saved.getPoints());

        // A new start of the program shows the saved board.
        mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        mainActivity.findViewById(R.id.button3).performClick();
        settle();
        mainActivity.findViewById(R.id.menu_minigames).performClick();
        settle();
        click(R.id.enter_2048);
        layout();
        idleFor(1000);
        assertEquals("12", text(R.id.score));
        // The screen's private board field is checked too, so the cells it draws hold the saved
        // values and not only the score.
        com.solvenix.dogefut22.game2048.logic.Board shown = field(current(), "board");
        assertEquals(2, shown.getValue(0, 0));
        assertEquals(3, shown.getValue(0, 1));
    }

    @Test
    public void game2048UndoDuringSwipeShowsRestoredBoard() throws Exception {
        // Two 2-tiles side by side; a left swipe would merge them into one 4-tile at column 0.
        saveBoard(new int[][]{{1, 1, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}}, 0);
        click(R.id.enter_2048);
        layout();
        idleFor(1000);
        View grid = view(R.id.mainView);
        long now = android.os.SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 500, 500, 0));
        // The up event lands 400 px left of the down event, and no idling happens in between, so
        // the swipe's animation is still running when undo is tapped.
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 100, 500, 0));
        // Undo is tapped while the swipe still animates; once it is over the cells show the board before the swipe.
        click(R.id.undoButton);
        idleFor(1500);
        // The screen's private grid of cell containers, 4 by 4; each cell draws its tile as the
        // background of its first child.
        android.view.ViewGroup[][] cells = field(current(), "views");
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                android.graphics.drawable.Drawable tile = cells[r][c].getChildAt(0).getBackground();
                if (r == 0 && c < 2) {
                    // Both 2-tiles are back where they were, shown with the drawable for a 2-tile,
                    // which Robolectric's drawable shadow reports by resource id.
                    assertEquals("cell " + r + "," + c, R.drawable.game_bronze_2, shadowOf(tile).getCreatedFromResId());
                } else {
                    // Every other cell has no background, so the tile the swipe added is gone too.
                    assertEquals("cell " + r + "," + c, null, tile);
                }
            }
        }
    }

    @Test
    public void memoryBoardClearedForReward() throws Exception {
        int packsBefore = packCount();
        click(R.id.memory);
        assertTrue(current() instanceof MemoryFragment);
        layout();
        // The screen's private list of tiles, in the same order as the sixteen views below; num
        // tells which pair a tile belongs to.
        java.util.List<MemoryTile> tiles = field(current(), "hens");
        int[] ids = {R.id.hen, R.id.hen2, R.id.hen3, R.id.hen4, R.id.hen5, R.id.hen6, R.id.hen7, R.id.hen8, R.id.hen9, R.id.hen10, R.id.hen11, R.id.hen12,
                R.id.hen13, R.id.hen14, R.id.hen15, R.id.hen16};
        // A miss first: two tiles of different pairs turn back.
        int other = tiles.get(1).num == tiles.get(0).num ? 2 : 1;
        view(ids[0]).performClick();
        view(ids[other]).performClick();
        // 2.5 s lets the two unmatched tiles turn back before the pairs are played.
        idleFor(2500);
        // Each num from 0 to 7 is one pair: both of its tiles are tapped 100 ms apart, then 1.2 s
        // passes for the match to settle.
        for (int num = 0; num < 8; num++) {
            for (int i = 0; i < ids.length; i++) {
                if (tiles.get(i).num == num) {
                    view(ids[i]).performClick();
                    idleFor(100);
                }
            }
            idleFor(1200);
        }
        // Nine equals the turns taken: one miss and eight matched pairs.
        assertEquals("9", text(R.id.score));
        // The finish panel appears only after 3.5 s more of looper time.
        idleFor(3500);
        assertEquals(View.VISIBLE, view(R.id.finish_game).getVisibility());
        assertEquals(mainActivity.getString(R.string.memory_great), text(R.id.hen_finish_text));
        assertEquals(9, mainActivity.getStateService().getBestScoreMemory());
        assertEquals(packsBefore + 1, packCount());
        click(R.id.open_pack);
        assertTrue(current().getClass().getSimpleName(), current().getClass().getSimpleName().startsWith("PackOpen"));
    }


    private View row(int position) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view(R.id.list);
        // The list is laid out again on every call, since rows only get view holders once laid
        // out, and the list may have been rebuilt since the last read.
        layout();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        // Reads from the given row or dialog, where the base class's text(id) looks up ids on the
        // current screen.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A predictor rounds file (setting functions.predictor.file) with round 12 "TOTW 12" closed, its result given. */
    private java.nio.file.Path closedRoundsFile(java.util.List<Integer> result) throws Exception {
        java.nio.file.Path file = java.nio.file.Files.createTempFile("predictor-rounds", ".json");
        file.toFile().deleteOnExit();
        // List.toString prints [1, 2, 3], which is also a valid JSON array, so the card ids go
        // into the file unchanged; opened false with endsInDays -1 describes the closed round.
        java.nio.file.Files.write(file, ("{\"rounds\": [{\"id\": 12, \"name\": \"TOTW 12\", \"formation\": \"4-4-2\", "
                + "\"opened\": false, \"endsInDays\": -1, \"cardIds\": " + result + "}]}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return file;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the cards are measured as drawn
    public void predictorVoteSentAndReadBack() throws Exception {
        java.util.List<Integer> picked = new java.util.ArrayList<>();
        for (com.solvenix.dogefut22.gamemodel.Card card : mainActivity.getAppManager().getCardDao().getList()) {
            // Only the first eleven card ids are kept, though the loop walks the whole card list.
            if (picked.size() < 11) {
                picked.add(card.id);
            }
        }
        // Ten slots filled; the eleventh is left empty for a tap.
        for (int i = 0; i < 10; i++) {
            // Slots 0 to 9 of the squad key for round 12 are filled; slot 10 stays empty.
            mainActivity.getStateService().setMySquadCard("PREDICTOR_12", i, picked.get(i));
        }
        click(R.id.predictor);
        assertTrue(current() instanceof com.solvenix.dogefut22.predictor.PredictorSquadListFragment);
        // The rounds of the stand-in's data file: the open one first, then a finished one.
        assertEquals("TOTW 12", text(row(0), R.id.name));
        // "-" means no vote has been sent for the open round yet.
        assertEquals("-", text(row(0), R.id.score_count));
        assertEquals("TOTW 11", text(row(1), R.id.name));
        assertEquals(mainActivity.getString(R.string.predictor_status_finished), text(row(1), R.id.completedTextSbc));
        // The finished label must lie inside its row's bounds, not be cut off or pushed out of it.
        assertShownInside(row(1).findViewById(R.id.completedTextSbc), row(1));
        row(0).performClick();
        settle();
        assertTrue(current() instanceof com.solvenix.dogefut22.predictor.PredictorSquadBuilderFragment);
        // The empty slot opens the card picker; the card tapped there fills the slot.
        click(R.id.card_11);
        assertTrue(current() instanceof com.solvenix.dogefut22.predictor.PredictorCardsFragment);
        android.widget.GridView cards = (android.widget.GridView) view(R.id.gridview);
        assertTrue(cards.getCount() > 0);
        cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);
        settle();
        assertTrue(current() instanceof com.solvenix.dogefut22.predictor.PredictorSquadBuilderFragment);
        int chosen = mainActivity.getStateService().getMySquad("PREDICTOR_12").get(10);
        // The picker fills slot 10 with a real card that is not already among the ten.
        assertTrue(chosen > 0 && !picked.subList(0, 10).contains(chosen));
        // picked now holds the exact eleven cards the vote sends; it is used below as the round's
        // result.
        picked.set(10, chosen);
        layout();
        // 4-4-2 slots: GK, LB, CB, CB, RB, LM, CM, CM, RM, ST, ST; the left-sided ones stand on the left.
        assertTrue(box(view(R.id.card_2)).left < box(view(R.id.card_5)).left && box(view(R.id.card_6)).left < box(view(R.id.card_9)).left);
        com.solvenix.dogefut22.ScreenPicture.save(mainActivity.getWindow().getDecorView(), "predictor-squad");
        click(R.id.action_button);
        // The vote is sent only after the dialog is confirmed; the send button is then hidden.
        dialog().findViewById(R.id.ok_button).performClick();
        settle();
        assertEquals(View.GONE, view(R.id.action_button).getVisibility());

        // Back on the list the vote is read back from the predictor functions.
        mainActivity.goBack();
        settle();
        assertTrue(current() instanceof com.solvenix.dogefut22.predictor.PredictorSquadListFragment);
        assertEquals(mainActivity.getString(R.string.predictor_status_added), text(row(0), R.id.completedTextSbc));
        // A sent vote in a round that is still open shows "?" in place of a score.
        assertEquals("?", text(row(0), R.id.score_count));

        // A second player votes with five of the same cards; the round then closes with this player's line-up
        // as its result: 11 hits here, 5 for the rival.
        java.util.Map<String, Object> rivalVote = new java.util.HashMap<>();
        // The rival shares the first five cards, then takes six that are not in picked, up to
        // eleven, so exactly five of its cards match the result.
        java.util.List<Integer> rivalCards = new java.util.ArrayList<>(picked.subList(0, 5));
        for (com.solvenix.dogefut22.gamemodel.Card card : mainActivity.getAppManager().getCardDao().getList()) {
            if (rivalCards.size() < 11 && !picked.contains(card.id)) {
                rivalCards.add(card.id);
            }
        }
        rivalVote.put("uid", "rival-player");
        rivalVote.put("squadId", 12);
        rivalVote.put("cardIds", rivalCards);
        rivalVote.put("name", "Rival");
        rivalVote.put("badgeId", 1);
        // Sent through the same callable the app uses, so the rival's vote lands in the same round
        // 12 as this player's.
        com.google.firebase.functions.FirebaseFunctions.getInstance("europe-west2").getHttpsCallable("predictorAddVote").call(rivalVote);
        settle();
        // Set only for the part below; the finally block clears it so no other test reads this
        // file.
        System.setProperty("functions.predictor.file", closedRoundsFile(picked).toString());
        try {
            // Going back to the menu and tapping the predictor again rebuilds the list, which now
            // reads the closed round from the file.
            mainActivity.goBack();
            settle();
            click(R.id.predictor);
            assertEquals(mainActivity.getString(R.string.predictor_status_finished), text(row(0), R.id.completedTextSbc));
            // Every one of the eleven cards voted is in the result, so the score is 11.
            assertEquals("11", text(row(0), R.id.score_count));
            int packsBefore = packCount();
            row(0).performClick();
            settle();
            assertTrue(current() instanceof com.solvenix.dogefut22.predictor.PredictorTop100Fragment);
            android.widget.ListView top100 = (android.widget.ListView) view(R.id.striker_list);
            // Two entries: this player with 11 first, the rival with 5 second.
            assertEquals(2, top100.getAdapter().getCount());
            View second = top100.getAdapter().getView(1, null, top100);
            assertEquals("Rival", text(second, R.id.name));
            assertEquals("5", text(second, R.id.bilans));
            // The heading shows its words above the finished round's list.
            layout();
            View heading = view(R.id.leaderboard_text);
            assertTrue(heading.isShown());
            assertEquals(mainActivity.getString(R.string.lbl_leaderboard_text), text(R.id.leaderboard_text));
            // The heading has a height and ends at or above the list's top, so it cannot cover the
            // first entry.
            assertTrue(heading.getHeight() > 0 && box(heading).bottom <= box(top100).top);
            com.solvenix.dogefut22.ScreenPicture.save(mainActivity.getWindow().getDecorView(), "predictor-top100");
            View reward = dialog();
            // Entering the finished round opens a reward dialog whose title holds the score of 11.
            assertEquals(mainActivity.getString(R.string.your_rank_score, 11), text(reward, R.id.title_text));
            reward.findViewById(R.id.ok_button).performClick();
            settle();
            assertEquals(packsBefore + 1, packCount());
        } finally {
            System.clearProperty("functions.predictor.file");
        }
    }

    /**
     * The eleven formation slot ids, index i standing for slot i.
     */
    private static final int[] FORMATION_SLOTS = {R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5,
            R.id.card_6, R.id.card_7, R.id.card_8, R.id.card_9, R.id.card_10, R.id.card_11};

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the squad pitch is saved as drawn
    public void packAndPlayRoundAgainstAI() throws Exception {
        click(R.id.pack_and_play);
        // Starting pack-and-play first asks for confirmation.
        dialog().findViewById(R.id.ok_button).performClick();
        settle();
        assertTrue(current() instanceof com.solvenix.dogefut22.packandplay.PackAndPlayFragment);
        layout();
        // Taps the screen once per second of looper time to move the pack opening along, for at
        // most 60 steps; the loop ends as soon as another screen replaces it.
        for (int step = 0; step < 60 && current() instanceof com.solvenix.dogefut22.packandplay.PackAndPlayFragment; step++) {
            idleFor(1000);
            View screen = current().getView();
            // The view can be null during a fragment change, so only a present view is tapped.
            if (screen != null) {
                screen.performClick();
            }
        }
        assertTrue(current() instanceof com.solvenix.dogefut22.packandplay.PackAndPlaySquadBuilderFragment);
        // Each slot tapped opens the chooser of the opened cards; its first card fills the slot.
        int filled = 0;
        for (int slot = 0; slot < 11; slot++) {
            View slotView = view(FORMATION_SLOTS[slot]);
            slotView.performClick();
            settle();
            // A slot that opens no picker leaves the builder shown, and the assert below still
            // passes.
            if (current() instanceof com.solvenix.dogefut22.packandplay.PackAndPlayCardsFragment) {
                android.widget.GridView cards = (android.widget.GridView) view(R.id.gridview);
                if (cards.getCount() > 0) {
                    cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);
                    filled++;
                } else {
                    // An empty picker is left with back, so the slot stays empty and is not
                    // counted.
                    mainActivity.goBack();
                }
                settle();
            }
            assertTrue(current() instanceof com.solvenix.dogefut22.packandplay.PackAndPlaySquadBuilderFragment);
        }
        assertTrue("cards picked: " + filled, filled > 0);
        com.solvenix.dogefut22.squadbuilder.SquadBuilder squad = ((com.solvenix.dogefut22.packandplay.PackAndPlaySquadBuilderFragment) current()).getSquadBuilder();
        // The builder must hold exactly as many cards as were picked, one per filled slot.
        assertEquals(filled, squad.getNotNullCards().size());
        layout();
        com.solvenix.dogefut22.ScreenPicture.save(mainActivity.getWindow().getDecorView(), "packandplay-squad");
        int packsBefore = packCount();
        if (view(R.id.action_button).getVisibility() == View.VISIBLE) {
            assertEquals(mainActivity.getString(R.string.finish), text(R.id.action_button));
            click(R.id.action_button);
        } else {
            // an incomplete squad is sent when the 90 s clock runs out
            idleFor(91000);
        }
        String seen = "";
        com.solvenix.dogefut22.dialogs.MyDialogFragment result = null;
        // The AI's squad is built on a background thread: on a slow machine that takes a while.
        long end = System.currentTimeMillis() + 60000;
        // Bounded by real time, not looper time: the loop stops after 60 s even if no dialog ever
        // appears.
        while (result == null && System.currentTimeMillis() < end) {
            // Every screen seen is recorded; the record is the failure message and is checked for
            // the waiting screen followed directly by the score screen.
            seen += " " + current().getClass().getSimpleName();
            // The AI's squad is built on a background thread, and looper time alone does not give
            // it any real time, so each poll also sleeps for a short real pause.
            Thread.sleep(50);
            idleFor(1000);
            result = find(mainActivity.getSupportFragmentManager(), com.solvenix.dogefut22.dialogs.MyDialogFragment.class);
        }
        assertTrue(seen, seen.contains("PackAndPlayWaitForAIFragment PackAndPlayShowScoreFragment"));
        assertTrue(current() instanceof com.solvenix.dogefut22.packandplay.PackAndPlaySummaryFragment);
        assertNotNull(seen, result);
        String outcome = text(result.getView(), R.id.decision_text);
        // Only a loss is settled here with a pack; a win or a draw is checked by its text alone.
        if (outcome.equals(mainActivity.getString(R.string.pp_opponent_won))) {
            // A lost round gives a gold pack on the spot.
            result.getView().findViewById(R.id.ok_button).performClick();
            settle();
            assertEquals(packsBefore + 1, packCount());
        } else {
            // A won or drawn round goes on to the card draw (DropView), which needs the players' pictures.
            assertTrue(outcome, outcome.equals(mainActivity.getString(R.string.you_win)) || outcome.equals(mainActivity.getString(R.string.draw)));
        }
    }

    @Test
    public void rules2048MergeOnceAndGameOver() {
        com.solvenix.dogefut22.game2048.logic.Board board = new com.solvenix.dogefut22.game2048.logic.Board();
        // Three equal tiles: only the two nearest the wall merge; a merged tile does not merge again.
        board.setState(new int[][]{{1, 1, 1, 0}, {2, 2, 3, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}}, 0, 1);
        board.swipe(com.solvenix.dogefut22.game2048.logic.SwipeType.SWIPE_LEFT);
        // Row 0 becomes exponents 2, 1: the first two merge into a 4-tile and the third slides
        // next to it.
        assertEquals(2, board.getValue(0, 0));
        assertEquals(1, board.getValue(0, 1));
        assertEquals(3, board.getValue(1, 0));
        // Row 1 becomes 3, 3: the two 4-tiles merge into an 8-tile, which does not merge again
        // with the 8-tile already there.
        assertEquals(3, board.getValue(1, 1));
        // Points are the values made by merges: 4 in row 0 plus 8 in row 1 gives 12.
        assertEquals(12, board.getPoints());
        // A full board without equal neighbours is game over; one equal pair keeps it going.
        int[][] full = {{1, 2, 1, 2}, {2, 1, 2, 1}, {1, 2, 1, 2}, {2, 1, 2, 1}};
        board.setState(full, 0, 1);
        assertTrue(!board.canSwipe());
        // The bottom-right cell becomes 2 beside the 2 on its left (and above it), making one
        // equal pair.
        full[3][3] = 2;
        assertTrue(board.canSwipe());
    }

    @Test
    public void rulesLogoLevelUnlock() throws Exception {
        com.solvenix.dogefut22.logoquiz.db.LevelLogoDao dao = new com.solvenix.dogefut22.logoquiz.db.LevelLogoDao(mainActivity);
        java.util.List<com.solvenix.dogefut22.logoquiz.GameLevel> levels = com.solvenix.dogefut22.logoquiz.GameLevelsHelper.getGameLevels(mainActivity);
        // logosToUnlock of the second level, read before any logo is saved.
        int needed = (int) field(levels.get(1), "logosToUnlock");
        assertTrue(needed > 1);
        for (int logo = 0; logo < needed - 1; logo++) {
            dao.save(logo, 0, "{}", true);
        }
        // Logo index needed is saved unfinished and so must not count. For example, if needed were
        // 5, logos 0 to 3 are finished and logo 5 is only saved.
        dao.save(needed, 0, "{}", false);
        levels = com.solvenix.dogefut22.logoquiz.GameLevelsHelper.getGameLevels(mainActivity);
        // One finished logo is still missing, so the second level wants exactly one more.
        assertEquals(1, (int) field(levels.get(1), "logosToUnlock"));
        // logosUnlocked counts only the finished logos of level index 0, so the unfinished one is
        // left out.
        assertEquals(needed - 1, (int) field(levels.get(0), "logosUnlocked"));
        // Saving the same logo again as finished turns it into a counted solve, which unlocks the
        // second level.
        dao.save(needed, 0, "{}", true);
        levels = com.solvenix.dogefut22.logoquiz.GameLevelsHelper.getGameLevels(mainActivity);
        assertEquals(0, (int) field(levels.get(1), "logosToUnlock"));
        // The next level's requirement counts every logo solved before it.
        assertTrue((int) field(levels.get(2), "logosToUnlock") > 0);
    }
}
