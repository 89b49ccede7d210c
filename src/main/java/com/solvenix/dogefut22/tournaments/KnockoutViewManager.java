/*
 * Fills in a knockout bracket screen and builds the connector lines between its match boxes.
 * showLines writes each played round's scores into the match views, gated by stage. It then
 * measures every box and collects straight CardLine segments into one list, which it hands to a
 * LinesDrawerView. Entry x of each score list lands in view x of the matching id array, so both
 * must share one order. Line ends come from getX, getY, getWidth and getHeight, so they only make
 * sense after layout.
 */
package com.solvenix.dogefut22.tournaments;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.squadbuilder.CardLine;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class KnockoutViewManager {

    private static final int WINCOLOR = Color.BLUE;
    /**
     * Color given to every connector segment.
     */
    private static final int COLOR = Color.WHITE;

    public static final int vsViewId = R.id.vs_image;
    /**
     * Opening-round boxes; pairs 0-1, 2-3, 4-5 and 6-7 feed boxes 0 to 3 of matchViews_1_8.
     */
    public static final int[] matchViews_1_16 = {R.id.match1, R.id.match2, R.id.match3, R.id.match4, R.id.match5, R.id.match6, R.id.match7
            , R.id.match8};
    /**
     * Boxes 0 and 1 feed matchViews_1_4[0], and boxes 2 and 3 feed matchViews_1_4[1].
     */
    public static final int[] matchViews_1_8 = {R.id.match9, R.id.match10, R.id.match11, R.id.match12};
    public static final int[] matchViews_1_4 = {R.id.match13, R.id.match14};

    /**
     * stage counts the rounds to show: above 0 shows the opening scores, above 1 the second round,
     * above 2 the third, and above 3 the final, so stage 2 fills only the first two rounds. A
     * shorter score list leaves its extra boxes blank. Lines are rebuilt for the whole bracket on
     * every call, whatever the stage.
     */
    public static void showLines(LinesDrawerView view, ViewGroup viewGroup, ScoresHolder scoresHolder, int stage) {

        ArrayList<CardLine> lines = new ArrayList<>();

        for (int x = 0; x < matchViews_1_16.length; x++) {
            if (stage > 0 && x < scoresHolder.scores.size()) {
                showScoreNew(viewGroup, scoresHolder.scores.get(x), matchViews_1_16[x]);
            }
        }

        for (int x = 0; x < matchViews_1_8.length; x++) {
            if (stage > 1 && x < scoresHolder.scores2.size()) {
                showScoreNew(viewGroup, scoresHolder.scores2.get(x), matchViews_1_8[x]);
            }
        }

        for (int x = 0; x < matchViews_1_4.length; x++) {
            if (stage > 2 && x < scoresHolder.scores3.size()) {
                showScoreNew(viewGroup, scoresHolder.scores3.get(x), matchViews_1_4[x]);
            }
        }

        // The final uses separate champion score views. The loser's score is turned black and the
        // winner keeps its layout color, using the same tie rule as showScoreNew.
        if (stage > 3 && scoresHolder.finalScore != null) {
            Score score = scoresHolder.finalScore;
            TextView finalTextView1 = (TextView) viewGroup.findViewById(R.id.champion1_score);
            TextView finalTextView2 = (TextView) viewGroup.findViewById(R.id.champion2_score);
            if (score.goals1 > score.goals2 || (score.goals1 == score.goals2 && score.penalty1 > score.penalty2)) {
                finalTextView2.setTextColor(ActivityUtils.getColor(viewGroup.getResources(), R.color.black));
            } else {
                finalTextView1.setTextColor(ActivityUtils.getColor(viewGroup.getResources(), R.color.black));
            }
            // Level goals show penalties in brackets: 2:2 with penalties 4:3 gives "2 (4)" and "2
            // (3)".
            if (score.goals1 == score.goals2) {
                finalTextView1.setText(String.valueOf(score.goals1) + " (" + score.penalty1 + ")");
                finalTextView2.setText(String.valueOf(score.goals2) + " (" + score.penalty2 + ")");
            } else {
                finalTextView1.setText(String.valueOf(score.goals1));
                finalTextView2.setText(String.valueOf(score.goals2));
            }
        }

        createLinesFor1of16(viewGroup, matchViews_1_16[0], matchViews_1_16[1], matchViews_1_8[0], lines);
        createLinesFor1of16(viewGroup, matchViews_1_16[2], matchViews_1_16[3], matchViews_1_8[1], lines);
        createLinesFor1of16(viewGroup, matchViews_1_16[4], matchViews_1_16[5], matchViews_1_8[2], lines);
        createLinesFor1of16(viewGroup, matchViews_1_16[6], matchViews_1_16[7], matchViews_1_8[3], lines);

        createLinesFor1of8(viewGroup, matchViews_1_8[0], matchViews_1_4[0], lines);
        createLinesFor1of8(viewGroup, matchViews_1_8[1], matchViews_1_4[0], lines);

        createLinesFor1of8(viewGroup, matchViews_1_8[2], matchViews_1_4[1], lines);
        createLinesFor1of8(viewGroup, matchViews_1_8[3], matchViews_1_4[1], lines);

        createLinesFor1of4(viewGroup, matchViews_1_4[0], vsViewId, lines);
        createLinesFor1of4(viewGroup, matchViews_1_4[1], vsViewId, lines);

        // setLinks keeps this list, and invalidate asks for a redraw so onDraw paints it.
        view.setLinks(lines);
        view.invalidate();
    }

    /**
     * Needs matchId to contain score1, score2 and scoreMiddle children. Side 1 turns white when it
     * wins on goals, or on penalties after level goals; otherwise side 2 does, including level
     * goals with level penalties. Only the winner's color is set.
     */
    private static void showScoreNew(ViewGroup viewGroup, Score score, int matchId) {
        TextView textView1 = (TextView) viewGroup.findViewById(matchId).findViewById(R.id.score1);
        TextView textView2 = (TextView) viewGroup.findViewById(matchId).findViewById(R.id.score2);
        viewGroup.findViewById(matchId).findViewById(R.id.scoreMiddle).setVisibility(View.VISIBLE);

        if (score.goals1 == score.goals2) {
            textView1.setText(String.valueOf(score.goals1) + " (" + score.penalty1 + ")");
            textView2.setText(String.valueOf(score.goals2) + " (" + score.penalty2 + ")");
        } else {
            textView1.setText(String.valueOf(score.goals1));
            textView2.setText(String.valueOf(score.goals2));
        }

        if (score.goals1 > score.goals2 || (score.goals1 == score.goals2 && score.penalty1 > score.penalty2)) {
            textView1.setTextColor(viewGroup.getResources().getColor(R.color.white));
        } else {
            textView2.setTextColor(viewGroup.getResources().getColor(R.color.white));
        }
    }

    /**
     * Adds one straight segment between horizontal centres. When matchId is higher it runs from
     * matchId's bottom to finalView's top; otherwise it runs from matchId's top to finalView's
     * bottom.
     */
    private static void createLinesFor1of4(ViewGroup viewGroup, int matchId, int finalViewId, List<CardLine> lines) {

        ViewGroup matchView = viewGroup.findViewById(matchId);
        View finalView = viewGroup.findViewById(finalViewId);

        int y1;
        int y2;
        if (matchView.getY() < finalView.getY()) {
            y1 = Math.round(matchView.getY() + matchView.getHeight());
            y2 = Math.round(finalView.getY());
        } else {
            y1 = Math.round(matchView.getY());
            y2 = Math.round(finalView.getY() + finalView.getHeight());
        }
        int x1 = Math.round(matchView.getX() + matchView.getWidth() / 2);
        int x2 = Math.round(finalView.getX() + finalView.getWidth() / 2);

        CardLine cardLine = new CardLine();
        cardLine.x1 = x1;
        cardLine.y1 = y1;
        cardLine.x2 = x2;
        cardLine.y2 = y2;
        cardLine.color = COLOR;

        lines.add(cardLine);
    }

    /**
     * Adds two segments forming an L. The first is a vertical at the first box's centre x, from
     * its edge facing the target to the target's centre height. The second is a horizontal to the
     * target's near side: its left edge when the first box lies further left, otherwise its right
     * edge. For example, a box at x 0 with width 100 and a target at x 300, y 400, height 80 give
     * a vertical at x 50 ending at y 440 and a horizontal from 50 to 300.
     */
    private static void createLinesFor1of8(ViewGroup viewGroup, int match1of8Id, int match1of4Id, List<CardLine> lines) {

        ViewGroup match1of8View = viewGroup.findViewById(match1of8Id);
        ViewGroup match1of4View = viewGroup.findViewById(match1of4Id);

        int y1;
        if (match1of8View.getY() < match1of4View.getY()) {
            y1 = Math.round(match1of8View.getY() + match1of8View.getHeight());
        } else {
            y1 = Math.round(match1of8View.getY());
        }
        int x1 = Math.round(match1of8View.getX() + match1of8View.getWidth() / 2);

        int y2 = Math.round(match1of4View.getY() + match1of4View.getHeight() / 2);

        int x2;
        if (match1of8View.getX() < match1of4View.getX()) {
            x2 = Math.round(match1of4View.getX());
        } else {
            x2 = Math.round(match1of4View.getX() + match1of4View.getWidth());
        }

        CardLine cardLine = new CardLine();
        cardLine.x1 = x1;
        cardLine.y1 = y1;
        cardLine.x2 = x1;
        cardLine.y2 = y2;
        cardLine.color = COLOR;

        lines.add(cardLine);

        cardLine = new CardLine();
        cardLine.x1 = x1;
        cardLine.y1 = y2;
        cardLine.x2 = x2;
        cardLine.y2 = y2;
        cardLine.color = COLOR;

        lines.add(cardLine);

    }

    /**
     * Adds five segments joining two boxes to the box they feed. If view1 is above view3, both
     * sources start at their bottoms and view3 is reached at its top; otherwise the reverse. Each
     * source drops a vertical halfway toward y3, two horizontals meet at the x midpoint, and a
     * last vertical runs on to y3. With x1 50, x2 250, y1 100 and y3 300, the horizontals lie at y
     * 200 and meet at x 150.
     */
    private static void createLinesFor1of16(ViewGroup viewGroup, int match1Id, int match2Id, int match1of8Id, List<CardLine> lines) {
        ViewGroup view1 = viewGroup.findViewById(match1Id);
        int x1;
        int y1;
        int x2;
        int y2;
        int x3;
        int y3;
        ViewGroup view2 = viewGroup.findViewById(match2Id);
        ViewGroup view3 = viewGroup.findViewById(match1of8Id);
        if (view1.getY() < view3.getY()) {
            x1 = Math.round(view1.getX() + view1.getWidth() / 2);
            y1 = Math.round(view1.getY() + view1.getHeight());

            x2 = Math.round(view2.getX() + view2.getWidth() / 2);
            y2 = Math.round(view2.getY() + view2.getHeight());

            x3 = Math.round(view3.getX() + view3.getWidth() / 2);
            y3 = Math.round(view3.getY());
        } else {
            x1 = Math.round(view1.getX() + view1.getWidth() / 2);
            y1 = Math.round(view1.getY());

            x2 = Math.round(view2.getX() + view2.getWidth() / 2);
            y2 = Math.round(view2.getY());

            x3 = Math.round(view3.getX() + view3.getWidth() / 2);
            y3 = Math.round(view3.getY() + view3.getHeight());
        }

        CardLine cardLine = new CardLine();
        cardLine.x1 = x1;
        cardLine.y1 = y1;
        cardLine.x2 = x1;
        cardLine.y2 = y1 + (y3 - y1) / 2;
        cardLine.color = COLOR;

        lines.add(cardLine);

        cardLine = new CardLine();
        cardLine.x1 = x2;
        cardLine.y1 = y2;
        cardLine.x2 = x2;
        // This vertical ends halfway between y2 and y3, while the horizontals use y1's halfway
        // height; the two meet exactly when y1 equals y2.
        cardLine.y2 = y2 + (y3 - y2) / 2;
        cardLine.color = COLOR;

        lines.add(cardLine);

        cardLine = new CardLine();
        cardLine.x1 = x1;
        cardLine.y1 = y1 + (y3 - y1) / 2;
        cardLine.x2 = x1 + (x2 - x1) / 2;
        cardLine.y2 = y1 + (y3 - y1) / 2;
        cardLine.color = COLOR;

        lines.add(cardLine);

        cardLine = new CardLine();
        cardLine.x1 = x2;
        cardLine.y1 = y1 + (y3 - y1) / 2;
        cardLine.x2 = x1 + (x2 - x1) / 2;
        cardLine.y2 = y1 + (y3 - y1) / 2;
        cardLine.color = COLOR;

        lines.add(cardLine);

        cardLine = new CardLine();
        cardLine.x1 = x1 + (x2 - x1) / 2;
        cardLine.y1 = y1 + (y3 - y1) / 2;
        cardLine.x2 = x1 + (x2 - x1) / 2;
        cardLine.y2 = y3;
        cardLine.color = COLOR;

        lines.add(cardLine);
    }

}
