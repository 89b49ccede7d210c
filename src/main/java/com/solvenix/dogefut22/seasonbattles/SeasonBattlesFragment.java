/*
 * Builds a season progress screen from the division thresholds and win/draw/loss record that a
 * host-supplied FragmentInterface provides. initFragment places point markers and two progress
 * bars along the relegation, promotion and title thresholds, fills the ten match-form slots, and
 * writes a projected-outcome message. It wires a squad button and a finish-season button.
 * finishSeason either hands control straight back to the host, or first turns the button into a
 * reward-claim step with confetti, depending on the host's SeasonStatus. Static helpers unpack a
 * digit-encoded form value into a list and paint that list onto the match slots.
 */
package com.solvenix.dogefut22.seasonbattles;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class SeasonBattlesFragment extends FiveDragonsFragment  {

    /**
     * Host callbacks supplying all season data and navigation; assigned only by newInstance, and
     * read by every later step.
     */
    private FragmentInterface fragmentInterface;
    private ImageView divisionImage;
    private KonfettiView viewKonfetti;
    private Button finishSeasonButton;
    private ViewGroup formContainer;
    /**
     * Set before the status is read and never cleared, so finishSeason acts at most once for the
     * life of this fragment.
     */
    private boolean seasonFinished = false; // mostly to prevent double execution

    public static FiveDragonsFragment newInstance(FragmentInterface fragmentInterface) {
        SeasonBattlesFragment fragment = new SeasonBattlesFragment();
        fragment.fragmentInterface = fragmentInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(
                R.layout.seasons_layout, container, false);
    }

    @Override
    protected void initFragment() {
        // init() is called ahead of every getter below, so the division and record are read only
        // after the host has had a chance to prepare them.
        fragmentInterface.init();
        final Division currentDivision = fragmentInterface.getCurrentDivision();
        final SeasonBattlesPresenter.BattleBilans bilans = fragmentInterface.getBilans();

        ProgressBar progressBar = mainView.findViewById(R.id.progress_bar);
        ProgressBar progressBar2 = mainView.findViewById(R.id.progress_bar2);
        View circlePointsLeft = mainView.findViewById(R.id.circle_points_left);
        View circlePointsLeftArrow = mainView.findViewById(R.id.circle_points_left_arrow);
        View circlePointsRight = mainView.findViewById(R.id.circle_points_right);
        View circlePointsRightArrow = mainView.findViewById(R.id.circle_points_right_arrow);
        View circlePointsCenter = mainView.findViewById(R.id.circle_points_center);
        View circlePointsCenterArrow = mainView.findViewById(R.id.circle_points_center_arrow);

        // Division 10 moves guideline v2 to 0 percent and, further down, also hides the relegation
        // labels; division 1 hides the promotion marker instead.
        if (currentDivision.divisionNum == 10) {
            Guideline guideline = mainView.findViewById(R.id.v2);
            guideline.setGuidelinePercent(0);
        }

        View promotionCircle =  mainView.findViewById(R.id.circle);
        TextView promotionPoints = mainView.findViewById(R.id.promotion_points);

        if (currentDivision.divisionNum == 1) {
            promotionCircle.setVisibility(View.GONE);
            promotionPoints.setVisibility(View.GONE);
            mainView.findViewById(R.id.promotion_text).setVisibility(View.GONE);
        } else {
            promotionPoints.setText(String.valueOf(currentDivision.ptsForPromotion));
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) promotionCircle.getLayoutParams();
            // The 1f factor makes the division floating point. Example: relegation 10, promotion
            // 18, title 26 gives (18-10)/(26-10) = 0.5, which centres the promotion circle between
            // the two outer thresholds.
            params.horizontalBias = 1f * ((currentDivision.ptsForPromotion - currentDivision.ptsToAvoidRelegation))/(currentDivision.ptsToWinTheTitle - currentDivision.ptsToAvoidRelegation);
        }

        // Exactly one marker stays visible: the left one below the relegation line, the centre one
        // exactly on it, and the right one above it.
        if (bilans.points < currentDivision.ptsToAvoidRelegation) {
            circlePointsRight.setVisibility(View.GONE);
            circlePointsRightArrow.setVisibility(View.GONE);
            circlePointsCenter.setVisibility(View.GONE);
            circlePointsCenterArrow.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) circlePointsLeft.getLayoutParams();
            // The denominator is the highest score still below the line, so that score maps to
            // 1.0. Example: relegation 10, points 6 gives 6/9 ≈ 0.667, so the first bar shows 67.
            params.horizontalBias = bilans.points * 1f /(currentDivision.ptsToAvoidRelegation - 1);
            progressBar.setProgress(Math.round(params.horizontalBias * 100));
            progressBar2.setProgress(0);
        } else if (bilans.points == currentDivision.ptsToAvoidRelegation && currentDivision.ptsToAvoidRelegation != 0) {
            progressBar.setProgress(100);
            progressBar2.setProgress(0);
            circlePointsRight.setVisibility(View.GONE);
            circlePointsRightArrow.setVisibility(View.GONE);
            circlePointsLeft.setVisibility(View.GONE);
            circlePointsLeftArrow.setVisibility(View.GONE);
        } else {
            progressBar.setProgress(100);
            circlePointsLeft.setVisibility(View.GONE);
            circlePointsLeftArrow.setVisibility(View.GONE);
            circlePointsCenter.setVisibility(View.GONE);
            circlePointsCenterArrow.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) circlePointsRight.getLayoutParams();
            float value = 0;
            // Reaching the title threshold pins the marker to the far end. Otherwise the bar
            // measures from one point above relegation. Example: relegation 10, title 26, points
            // 18 gives 7/25... more precisely 7/15 ≈ 0.467, so the second bar shows 47.
            if (currentDivision.ptsToWinTheTitle <= bilans.points) {
                value = 1;
            } else {
                if (bilans.points != 0) {
                    value = 1f * (bilans.points - currentDivision.ptsToAvoidRelegation - 1) / (currentDivision.ptsToWinTheTitle - currentDivision.ptsToAvoidRelegation - 1);
                }
            }
            progressBar2.setProgress(Math.round(value * 100));
            params.horizontalBias = value;
        }

        ((TextView)mainView.findViewById(R.id.title_points)).setText(String.valueOf(currentDivision.ptsToWinTheTitle));
        final TextView relegationPoints = ((TextView)mainView.findViewById(R.id.relegation_points));
        relegationPoints.setText(String.valueOf(currentDivision.ptsToAvoidRelegation));
        if (currentDivision.divisionNum == 10) {
            relegationPoints.setVisibility(View.GONE);
            mainView.findViewById(R.id.relegation_text).setVisibility(View.GONE);
        }

        final TextView nextDivision = mainView.findViewById(R.id.next_division);
        formContainer = mainView.findViewById(R.id.form_layout);
        nextDivision.setText(String.valueOf(currentDivision.divisionNum - 1));
        showForm(bilans.form, formContainer);
        ((TextView)mainView.findViewById(R.id.records_value)).setText(activity.getString(R.string.record_seasons, bilans.wins, bilans.draws, bilans.loses));
        // A season is taken as ten matches, so gamesToGo is 10 minus the games already played.
        final int matchesCount = bilans.wins + bilans.draws + bilans.loses;
        final int points = bilans.points;

        TextView gameRemainingValue = mainView.findViewById(R.id.game_reamaining_value);
        int gamesToGo = 10 - matchesCount;
        gameRemainingValue.setText(String.valueOf(gamesToGo));
        finishSeasonButton = mainView.findViewById(R.id.finish_season);
        TextView pointsProjection = mainView.findViewById(R.id.projected_value);
        ((TextView)mainView.findViewById(R.id.points_value_left)).setText(String.valueOf(points));
        ((TextView)mainView.findViewById(R.id.points_value_right)).setText(String.valueOf(points));
        ((TextView)mainView.findViewById(R.id.points_value_center)).setText(String.valueOf(points));

        ActivityUtils activityUtils = new ActivityUtils(activity);

        divisionImage = mainView.findViewById(R.id.division);

        viewKonfetti = mainView.findViewById(R.id.viewKonfetti);

        divisionImage.setImageResource(fragmentInterface.getCurrentDivisionResource());

        int color;
        // This is the best reachable total, assuming 3 points for each remaining game. Example: 12
        // points with 4 games left gives 24.
        int maxPossiblePoints = points + 3 * gamesToGo;
        // The checks run in threshold order and each band tests whether the best case can still
        // reach the next line. Example: relegation 10, 5 points, 1 game left gives a best case of
        // 8, so the relegation message is shown; with 2 games left the best case is 11 and the
        // message says 5 more points are needed.
        if (points < currentDivision.ptsToAvoidRelegation) {
            color = activity.getResources().getColor(R.color.red_ea);
            if (maxPossiblePoints < currentDivision.ptsToAvoidRelegation) {
                pointsProjection.setText(activity.getString(R.string.status_relegation));
            } else {
                pointsProjection.setText(
                        activity.getString(R.string.status_avoid_relegation,
                        (currentDivision.ptsToAvoidRelegation - points)));
            }
            pointsProjection.setTextColor(color);
        } else if (points < currentDivision.ptsForPromotion) {
            color = activity.getResources().getColor(R.color.ColorPrimary);
            if (maxPossiblePoints < currentDivision.ptsForPromotion) {
                pointsProjection.setText(
                        activity.getString(R.string.status_hold_on_division,
                        currentDivision.divisionNum));
            } else {
                pointsProjection.setText(
                        activity.getString(R.string.status_points_for_promotion,
                        (currentDivision.ptsForPromotion - points)));
            }
            pointsProjection.setTextColor(color);
        } else if (points < currentDivision.ptsToWinTheTitle) {
            color = activity.getResources().getColor(R.color.std_green);
            if (maxPossiblePoints < currentDivision.ptsToWinTheTitle) {
                pointsProjection.
                        setText(activity.getString(R.string.status_promotion));

            } else {
                pointsProjection.
                        setText(
                                activity.getString(R.string.status_points_for_title,
                                        (currentDivision.ptsToWinTheTitle - points),
                                        currentDivision.divisionNum));
            }

            pointsProjection.setTextColor(color);
        } else {
            color = activity.getResources().getColor(R.color.std_green);
            pointsProjection.
                    setText(activity.getString(R.string.status_title, currentDivision.divisionNum));
            pointsProjection.setTextColor(color);
        }

        View gotoSquad = mainView.findViewById(R.id.goto_season_squad);
        // Once ten matches are played, the squad builder is no longer offered.
        if (matchesCount >= 10) {
            gotoSquad.setVisibility(View.GONE);
        } else {
            gotoSquad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragmentInterface.gotoBattlesSquadBuilder();
                }
            });
        }

        // Before any match is played there is nothing to finish, so the button is hidden.
        if (matchesCount == 0) {
            finishSeasonButton.setVisibility(View.GONE);
        } else {
            finishSeasonButton.setOnClickListener(new View.OnClickListener() {
                // This per-listener flag ignores repeat taps while a finish is pending. The second
                // and third dialog callbacks reset it, so the button responds again after the user
                // declines; the first callback leaves it set.
                boolean clicked=false;
                @Override
                public void onClick(View v) {
                    if (clicked) {
                        return;
                    }
                    clicked=true;
                    // With all ten matches played the season ends without asking; an early finish
                    // needs confirmation.
                    if (matchesCount==10) {//really season
                        finishSeason();
                    } else {
                        showDecisionDialog(activity.getString(R.string.ask_finish_season),
                                activity.getString(R.string.yes),
                                activity.getString(R.string.no),
                                () -> finishSeason(),
                                () -> clicked=false,
                                () -> clicked=false);
                    }
                }
            });
        }
    }

    /**
     * For RELEGATION or HOLD_ON it reports to the host at once. For any other status it stays on
     * screen: it relabels the button, hides the squad link and replaces the button's listener, so
     * the next tap calls the host's finishSeason. Confetti plays only for PROMOTION (1.5 s) and
     * WIN_TITLE (3.5 s).
     */
    private void finishSeason() {
        if (seasonFinished) {
            return;
        }
        seasonFinished = true;
        final SeasonBattlesPresenter.SeasonStatus status = fragmentInterface.getSeasonStatus();
        if (status == SeasonBattlesPresenter.SeasonStatus.RELEGATION
                || status == SeasonBattlesPresenter.SeasonStatus.HOLD_ON) {
            fragmentInterface.finishSeason();
        } else {
            View divisionWinImage = mainView.findViewById(R.id.division);
            finishSeasonButton.setText(R.string.get_your_reward);
            mainView.findViewById(R.id.goto_season_squad).setVisibility(View.GONE);
            if (status == SeasonBattlesPresenter.SeasonStatus.PROMOTION) {
                showKonfetti(1500);
            } else if (status == SeasonBattlesPresenter.SeasonStatus.WIN_TITLE) {
                showKonfetti(3500);
            }
            finishSeasonButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragmentInterface.finishSeason();
                }
            });
        }
    }

    protected void showKonfetti(long time) {
        viewKonfetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT)
                .addSizes(new Size(12, 4f))
                .setPosition(-50f, Float.valueOf(viewKonfetti.getWidth() + 50f), -50f, Float.valueOf(-50f))
                .stream(150, time);
    }

    /**
     * Codes map as 1 to L, 2 to D (disabled), 3 to W (selected), and anything else to "-"
     * (disabled). Entries past the tenth are skipped, although ii still counts them. A list
     * shorter than ten leaves the remaining slots unchanged.
     */
    public static void showForm(List<Integer> form, ViewGroup formContainer) {
        int ii = 0;
        int[] ids = {R.id.match0, R.id.match1, R.id.match2, R.id.match3, R.id.match4,
                R.id.match5, R.id.match6, R.id.match7, R.id.match8, R.id.match9};
        for (int r : form) {
            if (ii<10) {
                TextView atv = (TextView) formContainer.findViewById(ids[ii]);
                switch (r) {
                    case 1:
                        atv.setText("L");
                        break;
                    case 2:
                        atv.setText("D");
                        atv.setEnabled(false);
                        break;
                    case 3:
                        atv.setText("W");
                        atv.setSelected(true);
                        break;
                    default:
                        atv.setText("-");
                        atv.setEnabled(false);
                }
            }
            ii++;
        }
    }

    /**
     * Reads ten decimal digits, least significant first, and inserts each at the front, so the
     * most significant digit ends up first. Digits 4 to 9, and the non-positive remainders of a
     * negative input, become 0; digits beyond the tenth are ignored. Example: 3120 yields
     * [0,0,0,0,0,0,3,1,2,0].
     */
    public static List<Integer> formToList10(long form) {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i<10; i++) {
            int m = (int)(form % 10L);
            if (m > 0) {
                if (m > 3) {
                    m = 0;
                }
                result.add(0, m);
            } else {
                result.add(0, 0);
            }
            form=form/10L;
        }
        return result;
    }

    /**
     * The host implements this to supply the current division, its image resource, the match
     * record and the season status, and to handle finishing and navigation.
     */
    public interface FragmentInterface {
        void init();
        Division getCurrentDivision();
        int getCurrentDivisionResource();
        SeasonBattlesPresenter.BattleBilans getBilans();
        void finishSeason();
        void gotoBattlesSquadBuilder();
        void addTestMatch();
        SeasonBattlesPresenter.SeasonStatus getSeasonStatus();
    }
}
