/*
 * Renders a squad held by a SquadBuilder onto a pitch layout and keeps that layout in step with
 * the squad. The constructor looks up the shared views and then fills all 23 card slots; indexes
 * 0–10 get position labels and chemistry, and 11–22 are extra slots whose chemistry is blanked
 * when useBench is set. The caller then places the eleven mini markers, either animated out from
 * the pitch centre by startAnimation or at once by showWithoutAnimation, using the Formation's
 * coordinates as constraint biases. Squad changes are pushed back through updateCardViews or
 * updateSquadViews, which redraw the chemistry links, team rating, stars and per-card chemistry.
 * Static helpers expose the star thresholds and the formation preview map.
 */
package com.solvenix.dogefut22.formation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBPosition;
import com.solvenix.dogefut22.squadbuilder.CardLink;
import com.solvenix.dogefut22.squadbuilder.DrawView;
import com.solvenix.dogefut22.squadbuilder.ManagersDao;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.ViewLine;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FormationHelper {

    /**
     * Receives the slot index of a tapped card slot, from 0 to 22 and matching the order of
     * cardViews.
     */
    public interface CardOnClickListener {
        void cardClicked(int i);
    }

    /**
     * Slot view ids in index order. Indexes below 11 are treated as positioned players, and the
     * remaining twelve as extra slots.
     */
    private static final int[] cardViews = {R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5, R.id.card_6, R.id.card_7, R.id.card_8,
            R.id.card_9, R.id.card_10, R.id.card_11, R.id.card_12, R.id.card_13, R.id.card_14, R.id.card_15, R.id.card_16, R.id.card_17, R.id.card_18,
            R.id.card_19, R.id.card_20, R.id.card_21, R.id.card_22, R.id.card_23};
    /**
     * Marker ids for the eleven positions; each is moved by changeBiases using the Formation
     * coordinates at the same index.
     */
    private static final int[] miniViews = {R.id.mini1, R.id.mini2, R.id.mini3, R.id.mini4, R.id.mini5, R.id.mini6, R.id.mini7, R.id.mini8, R.id.mini9, R.id.mini10, R.id.mini11};
    private ViewGroup mainView;
    private Activity activity;
    private SquadShieldType shieldType;
    private boolean useBench;
    private SquadBuilder squadBuilder;
    private CardOnClickListener cardOnClickListener;
    private Formation formation;
    /**
     * Optional status map keyed by a card's inventory id, or by its card id when the inventory id
     * is 0; null turns masks off entirely.
     */
    private Map<Integer, Integer> squadMask;

    private DrawView drawView;
    /**
     * The rating views may be missing from the layout; updateChemistryAndStars checks the two text
     * views before using any of them.
     */
    private final TextView chemRatingView;
    private final TextView overallRatingView;
    private final View star1View;
    private final View star2View;
    private final View star3View;
    private final View star4View;
    private final View star5View;
    private final ProgressBar progressView;
    private ViewGroup formationView;

    public FormationHelper(Activity activity, ViewGroup mainView, String formation, SquadShieldType shieldType, boolean useBench, SquadBuilder squadBuilder,
                           CardOnClickListener cardOnClickListener, Map<Integer, Integer> squadMask) {
        this.mainView = mainView;
        this.activity = activity;
        // Coordinates come from FormationsDao by name, while labels, links and chemistry are read
        // from squadBuilder.getFormation().
        this.formation = FormationsDao.getFormation(formation);
        this.shieldType = shieldType;
        this.useBench = useBench;
        this.squadBuilder = squadBuilder;
        this.cardOnClickListener = cardOnClickListener;
        this.squadMask = squadMask;

        formationView = mainView.findViewById(R.id.placeholder);
        drawView = mainView.findViewById(R.id.links_view);
        chemRatingView = mainView.findViewById(R.id.chem_rating);
        overallRatingView = mainView.findViewById(R.id.overall_rating);
        star1View = mainView.findViewById(R.id.star1);
        star2View = mainView.findViewById(R.id.star2);
        star3View = mainView.findViewById(R.id.star3);
        star4View = mainView.findViewById(R.id.star4);
        star5View = mainView.findViewById(R.id.star5);

        progressView = mainView.findViewById(R.id.progress_bar);

        // Every view must be looked up before init runs, because init writes ratings and card
        // slots through them.
        init();
    }

    private void init() {
        updateChemistryAndStars();

        // Slots missing from the layout are skipped, so a layout without extra slots still
        // initialises.
        for(int i = 0; i < cardViews.length; i++) {
            int cardViewId = cardViews[i];
            ViewGroup placeView = mainView.findViewById(cardViewId);
            if(placeView != null) {
                // Copied into a final local so that each listener reports its own slot index.
                final int index = i;
                placeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cardOnClickListener.cardClicked(index);
                    }
                });
                initCardView(i, placeView);
            }
        }
    }

    private void initCardView(int index) {
        int cardViewId = cardViews[index];
        ViewGroup placeView = mainView.findViewById(cardViewId);
        initCardView(index, placeView);
    }

    private void initCardView(int index, ViewGroup placeView) {
        // Only the first eleven slots carry a position label, taken from the formation's position
        // names and then localised.
        if(index < 11) {
            ActivityUtils activityUtils = new ActivityUtils(activity);
            TextView posView = placeView.findViewById(R.id.pos);
            String pos = squadBuilder.getFormation().positionsNames.get(index);
            posView.setText(activityUtils.getLocatedPosition(pos));
            initPositionColor(index, posView);
        }

        // A filled slot shows the card, plus its chemistry for the first eleven slots; an empty
        // slot shows the squad's shield image instead.
        SBCard sbCard = squadBuilder.getCardAt(index);

        if(sbCard != null) {
            showCard(placeView);
            CardUtils.initSBCardViews(activity, sbCard, placeView, false);
            if(index < 11) {
                Integer chemistry = squadBuilder.getPlayerChemistry(index);
                TextView chemistryView = placeView.findViewById(R.id.chemistry);
                chemistryView.setText(String.valueOf(chemistry));
            }
        } else {
            showShield(placeView);
        }
        // The mask lookup prefers the inventory id. An empty slot and an id absent from the map
        // both resolve to type 0, which clears any earlier icon.
        if(squadMask != null) {
            Integer maskType;
            if(sbCard != null) {
                int id;
                if(sbCard.getInventoryId() != 0) {
                    id = sbCard.getInventoryId();
                } else {
                    id = sbCard.getCardId();
                }
                maskType = squadMask.get(id);
            } else {
                maskType = new Integer(0);
            }
            if(maskType == null) {
                maskType = 0;
            }

            ViewGroup cardPlaceView = placeView.findViewById(R.id.card);
            initSquadMasks(placeView, sbCard, cardPlaceView, maskType);
        }
    }

    private void initPositionColor(int index, TextView posView) {
        int positionColor = getPositionColor(index);
        posView.setTextColor(positionColor);
        posView.setShadowLayer(6f, 0f, 0f, positionColor);
    }

    private void showShield(ViewGroup viewGroup) {
        ImageView shieldView = viewGroup.findViewById(R.id.shield);
        shieldView.setVisibility(View.VISIBLE);
        shieldView.setImageResource(shieldType.getShieldResId());
        viewGroup.findViewById(R.id.card).setVisibility(View.GONE);
    }

    private void showCard(ViewGroup viewGroup) {
        viewGroup.findViewById(R.id.shield).setVisibility(View.GONE);
        viewGroup.findViewById(R.id.card).setVisibility(View.VISIBLE);
    }

    /**
     * Clears the accessibility description first, so a slot that loses a status does not keep the
     * old text. Only the red-card and injury types set a new description, and only when a card is
     * present.
     */
    private void initSquadMasks(ViewGroup placeViewGroup, SBCard sbCard, ViewGroup squadView, int maskType) {
        View maskView = squadView.findViewById(R.id.mask);
        View icon = squadView.findViewById(R.id.icon);
        placeViewGroup.setContentDescription(null);

        // Type 0 is the only branch that clears the mask background; a type not listed here leaves
        // the icon as it was.
        if(maskType == 0) {
            maskView.setBackgroundResource(0);
            icon.setVisibility(View.GONE);
        } else if(maskType == 4) { //red card
            icon.setBackgroundResource(R.drawable.red_card);
            icon.setVisibility(View.VISIBLE);
            if(sbCard != null) {
                placeViewGroup.setContentDescription(sbCard.getPlayerName() + "  " + activity.getString(R.string.red_card));
            }
        } else if(maskType == 8) { //tick
            icon.setBackgroundResource(R.drawable.tick);
            icon.setVisibility(View.VISIBLE);
        } else if(maskType == 5) {
            icon.setBackgroundResource(R.drawable.yellow_card);
            icon.setVisibility(View.VISIBLE);
        } else if(maskType == 7) {
            icon.setBackgroundResource(R.drawable.yellow2);
            icon.setVisibility(View.VISIBLE);
        } else if(maskType == 6) { //injury
            icon.setBackgroundResource(R.drawable.injury);
            icon.setVisibility(View.VISIBLE);
            if(sbCard != null) {
                placeViewGroup.setContentDescription(sbCard.getPlayerName() + "  " + activity.getString(R.string.injury));
            }
        }
    }

    public void startAnimation() {
        startAnimation(null);
    }

    /**
     * Each of the eleven animators moves only its own marker's bias, using the animated fraction;
     * the 0–1000 object values are never read.
     */
    public void startAnimation(Runnable afterAnimation) {
        AnimatorSet set = new AnimatorSet();

        List<Animator> animators = new ArrayList<>();
        for(int i = 0; i < 11; i++) {
            final int finalI = i;
            View card = formationView.findViewById(miniViews[i]);
            ValueAnimator animator = new ValueAnimator();
            animator.setObjectValues(0, 1000);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    double fraction = animation.getAnimatedFraction();
                    Coordinates coordinates = formation.coordinates[finalI];
                    changeBiases(card, coordinates, fraction);
                }
            });
            animators.add(animator);
        }

        set.playTogether(animators);

        // Links are drawn only once every marker has reached its final bias. The line layer then
        // fades in from alpha 0 over 500 ms, and afterAnimation runs after that if one was given.
        set.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                drawView.setAlpha(0);
                drawLinks();
                Animator anim = AnimatorHelper.createFadeInAnimator(drawView, 500);
                if(afterAnimation != null) {
                    anim.addListener(new OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            afterAnimation.run();
                        }
                    });
                }
                anim.start();
            }
        });

        set.start();
    }

    /**
     * Maps a coordinate to constraint biases and interpolates from the centre (0.5, 0.5) by
     * fraction. For example, x = 20 and y = 79.5 at fraction 0.5 give horizontal 0.2 → (0.2 −
     * 0.5)·0.5 + 0.5 = 0.35, and vertical (79.5 + 0.5)/100 = 0.8 → 0.65. At fraction 1 the marker
     * sits at its full position.
     */
    private void changeBiases(View card, Coordinates coordinates, double fraction) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) card.getLayoutParams();
        double horizontal = coordinates.x / 100.0;
        // Unlike x, y is shifted by half a unit before it is scaled.
        double vertical = (coordinates.y + 0.5) / 100.0;
        // Clamping keeps both biases inside the 0–1 range that ConstraintLayout biases use.
        horizontal = clamp(horizontal);
        vertical = clamp(vertical);
        vertical = (vertical - 0.5) * fraction + 0.5;
        horizontal = (horizontal - 0.5) * fraction + 0.5;
        params.verticalBias = (float) vertical;
        params.horizontalBias = (float) horizontal;
        card.setLayoutParams(params);
    }

    private void updateChemistryAndStars() {
        // Skipped entirely when the layout has no chemistry view or no overall rating view.
        if(chemRatingView != null && overallRatingView != null) {
            int rating = squadBuilder.getTeamRating();
            int chemistry = squadBuilder.getTeamChemistry();
            int benchPenalty = squadBuilder.getBenchPenalty();
            drawChemistryAndOverall(chemistry, rating, benchPenalty);
        }
    }

    /**
     * The rating text gains the bench penalty in brackets and turns red; rating 83 with penalty 2,
     * for example, shows 83(-2). Otherwise the colour is reset to white, so a cleared penalty does
     * not stay red.
     */
    private void drawChemistryAndOverall(int chemistry, int rating, int benchPenalty) {
        chemRatingView.setText(String.valueOf(chemistry));
        String ratingText = String.valueOf(rating);
        if(benchPenalty > 0) {
            ratingText += "(-" + benchPenalty + ")";
            overallRatingView.setTextColor(ResourcesCompat.getColor(activity.getResources(),
                    R.color.red_ea, null));
        } else {
            overallRatingView.setTextColor(ResourcesCompat.getColor(activity.getResources(),
                    R.color.white, null));
        }
        overallRatingView.setText(ratingText);

        updateStar(star1View, 1, rating);
        updateStar(star2View, 2, rating);
        updateStar(star3View, 3, rating);
        updateStar(star4View, 4, rating);
        updateStar(star5View, 5, rating);

        // The progress bar shows the raw team chemistry value.
        progressView.setProgress(chemistry);
    }

    /**
     * Sets the star as a background resource; a null view is ignored.
     */
    public static void updateStar(View starView, int i, int rating) {
        int id = getResIdForStar(i, rating);
        if(starView != null) {
            starView.setBackgroundResource(id);
        }
    }

    /**
     * Valid for i from 0 to 22, and the slot must exist in the layout.
     */
    public ViewGroup getCardViewAtIndex(int i) {
        return getPlaceViewAtIndex(i).findViewById(R.id.card);
    }

    public ViewGroup getPlaceViewAtIndex(int i) {
        int resId = cardViews[i];
        return mainView.findViewById(resId);
    }

    /**
     * Totals and links are redrawn before per-card chemistry. None of these steps changes card
     * images, which initCardView handles.
     */
    public void updateSquadViews() {
        updateChemistryAndStars();
        drawLinks();

        updateCardsChemistry();
    }

    /**
     * Requires slots 0–10 to be present in the layout, and slots 11–22 as well when useBench is
     * set.
     */
    private void updateCardsChemistry() {
        for(int i= 0; i < 11; i++) {
            ViewGroup placeView = mainView.findViewById(cardViews[i]);
            TextView chemView = placeView.findViewById(R.id.chemistry);
            if(chemView != null) {
                // Empty slots among the first eleven keep whatever chemistry text they already
                // had.
                if(squadBuilder.hasCardAtIndex(i)) {
                    chemView.setText(String.valueOf(squadBuilder.getPlayerChemistry(i)));
                }
            }
        }
        // Extra slots never show chemistry, so their text is blanked.
        if(useBench) {
            for(int i= 11; i < 23; i++) {
                ViewGroup placeView = mainView.findViewById(cardViews[i]);
                TextView chemView = placeView.findViewById(R.id.chemistry);
                if(chemView != null) {
                    chemView.setText("");
                }
            }
        }
        // Position colours are re-applied on every refresh so that they follow squadBuilder's
        // current colour index.
        for(int i= 0; i < 11; i++) {
            ViewGroup placeView = mainView.findViewById(cardViews[i]);
            TextView posView = placeView.findViewById(R.id.pos);
            if(posView != null) {
                initPositionColor(i, posView);
            }
        }
    }

    /**
     * Index 0 uses the same colour as a zero-chemistry link, 1 and 2 share one colour, and any
     * other value falls to the last colour.
     */
    public int getPositionColor(int index) {
        int i = squadBuilder.getPosColorIndex(index);
        if (i == 0) {
            return Color.parseColor("#ae1920");
        } else if (i == 1) {
            return Color.parseColor("#ada95b");
        } else if (i == 2) {
            return Color.parseColor("#ada95b");
        } else {
            return Color.parseColor("#5b9b5f");
        }
    }

    /**
     * Each position's links use 1-based position numbers. A pair is kept only when it is listed
     * from its lower-numbered end, so a pair listed from both ends yields a single line.
     */
    public void drawLinks() {
        List<CardLink> links = new ArrayList<>();
        for(SBPosition sbPosition : squadBuilder.getFormation().positions) {
            for(Integer i: sbPosition.links) {
                int number1 = sbPosition.positionNum;
                if(number1 < i) {
                    links.add(new CardLink(sbPosition.positionNum, i));
                }
            }
        }
        List<ViewLine> listViews = new ArrayList<>();

        for(CardLink cardLink: links) {
            // Converted to 0-based slot indexes for cardViews and for the chemistry lookup;
            // positions 1 and 3, for example, become slots 0 and 2.
            int from = cardLink.fromPos - 1;
            int to = cardLink.toPos - 1;
            View fromView = formationView.findViewById(cardViews[from]);
            View toView = formationView.findViewById(cardViews[to]);
            int j = this.squadBuilder.getLinkChemistry(from, to);
            ViewLine line = new ViewLine();
            // Link chemistry 0, 1 and 2 pick the line colour, and any value above 2 shares the
            // colour of 2.
            if(j == 0) {
                line.color = Color.parseColor("#ae1920");
            } else if(j == 1){
                line.color = Color.parseColor("#d4cb3a");
            } else if(j == 2){
                line.color = Color.parseColor("#30b530");
            } else {
                line.color = Color.parseColor("#30b530");
            }

            line.view1 = fromView;
            line.view2 = toView;

            listViews.add(line);
        }
        // Replaces the whole line list and forces a redraw.
        drawView.setViewLines(listViews);
        drawView.invalidate();
    }

    /**
     * Places all eleven markers at their final biases at once. No links are drawn here, so
     * drawLinks or updateSquadViews is needed for the lines.
     */
    public void showWithoutAnimation() {
        for(int i = 0; i < 11; i++) {
            View card = formationView.findViewById(miniViews[i]);
            Coordinates coordinates = formation.coordinates[i];
            changeBiases(card, coordinates, 1);
        }
    }

    /**
     * Re-reads only the listed slots from squadBuilder, then refreshes totals, links and chemistry
     * for the whole squad. With no indexes, only the refresh runs.
     */
    public void updateCardViews(int ... indexes) {
        for(int i: indexes) {
            initCardView(i);
        }
        updateSquadViews();
    }


    /**
     * Builds a manager card that is always styled as rare gold, with the rating and position text
     * left blank. A null manager gets only the empty card image, and no other field is set.
     */
    public ViewGroup createSBManagerCardView(ManagersDao.SBManager sbManager, LayoutInflater inflater, ViewGroup parent) {
        ViewGroup item = (ViewGroup) inflater.inflate(R.layout.sb_card_manager, parent, false);
        TextView ratingView = (TextView) item.findViewById(R.id.rating);
        TextView nameView = item.findViewById(R.id.name);
        TextView posView = item.findViewById(R.id.position);
        ImageView ntnView = item.findViewById(R.id.nation);
        ImageView pngView = item.findViewById(R.id.face);
        ImageView cardView = item.findViewById(R.id.card_color);
        TextView clubTextView = item.findViewById(R.id.club_text);
        ImageView clubView = item.findViewById(R.id.club);
        TextView managerPos = item.findViewById(R.id.manager_pos);

        CardType cardType = CardType.RARE_GOLD;

        if(sbManager != null) {
            nameView.setText(sbManager.name);
            int cardBorderColor = CardUtils.getColorForCardOverallAndPostion(cardType);
            int posColor = CardUtils.getColorForSBPosition(cardType);
            managerPos.setTextColor(cardBorderColor);
            ratingView.setText("");
            ratingView.setTextColor(cardBorderColor);
            posView.setText("");
            posView.setTextColor(posColor);

            // The activity must be a MainActivity to reach the club lookup. When no club is found,
            // the badge view is left unset.
            Club club = ((MainActivity) activity).getAppManager().getClubDao().findById(sbManager.clubId);
            if(club != null) {
                Drawable d = new ActivityUtils(activity).getPngBadge(club.id);
                clubView.setBackground(d);
                clubTextView.setText("");
            }
            int colorNameId = CardUtils.getColorForCardName(cardType);

            ActivityUtils activityUtils = new ActivityUtils(activity);
            Drawable managerDrawable = activityUtils.getManagerPng(sbManager.id);
            pngView.setImageDrawable(managerDrawable);
            Drawable ntnDrawable = activityUtils.getPngFlagNationId(sbManager.nationId);
            ntnView.setImageDrawable(ntnDrawable);
            nameView.setTextColor(colorNameId);
            
            CardType.setSBCardImage(cardView, cardType);
        } else {
            cardView.setBackgroundResource(R.drawable.empty_card_draft);
        }
        return item;
    }

    /**
     * Uses the same lookup as updateStar, but sets the image instead of the background; a null
     * view is ignored.
     */
    public static void updateStarImageView(ImageView starView, int i, int rating) {
        int id = getResIdForStar(i, rating);
        if(starView != null) {
            starView.setImageResource(id);
        }
    }

    /**
     * Builds a new insertion-ordered map on each call, so iteration follows the order written
     * here, with each formation name mapped to its preview drawable.
     */
    public static LinkedHashMap<String, Integer> getFormationMap() {
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("3-1-4-2", R.drawable.formation_3_1_4_2);
        linkedHashMap.put("3-4-1-2", R.drawable.formation_3_4_1_2);
        linkedHashMap.put("3-4-2-1", R.drawable.formation_3_4_2_1);
        linkedHashMap.put("3-4-3", R.drawable.formation_3_4_3);
        linkedHashMap.put("3-5-2", R.drawable.formation_3_5_2);

        linkedHashMap.put("4-1-2-1-2", R.drawable.formation_4_1_2_1_2);
        linkedHashMap.put("4-1-2-1-2 (2)", R.drawable.formation_4_1_2_1_2_2);
        linkedHashMap.put("4-1-3-2", R.drawable.formation_4_1_3_2);
        linkedHashMap.put("4-1-4-1", R.drawable.formation_4_1_4_1);
        linkedHashMap.put("4-2-2-2", R.drawable.formation_4_2_2_2);

        linkedHashMap.put("4-2-3-1", R.drawable.formation_4_2_3_1);
        linkedHashMap.put("4-2-3-1 (2)", R.drawable.formation_4_2_3_1_2);
        linkedHashMap.put("4-2-4", R.drawable.formation_4_2_4);
        linkedHashMap.put("4-3-1-2", R.drawable.formation_4_3_1_2);
        linkedHashMap.put("4-3-2-1", R.drawable.formation_4_3_2_1);

        linkedHashMap.put("4-3-3", R.drawable.formation_4_3_3);
        linkedHashMap.put("4-3-3 (2)", R.drawable.formation_4_3_3_2);
        linkedHashMap.put("4-3-3 (3)", R.drawable.formation_4_3_3_3);
        linkedHashMap.put("4-3-3 (4)", R.drawable.formation_4_3_3_4);
        linkedHashMap.put("4-3-3 (5)", R.drawable.formation_4_3_3_5);

        linkedHashMap.put("4-4-1-1", R.drawable.formation_4_4_1_1);
        linkedHashMap.put("4-4-1-1 (2)", R.drawable.formation_4_4_1_1_2);
        linkedHashMap.put("4-4-2", R.drawable.formation_4_4_2);
        linkedHashMap.put("4-4-2 (2)", R.drawable.formation_4_4_2_2);
        linkedHashMap.put("4-5-1", R.drawable.formation_4_5_1);
        linkedHashMap.put("4-5-1 (2)", R.drawable.formation_4_5_1_2);

        linkedHashMap.put("5-2-1-2", R.drawable.formation_5_2_1_2);
        linkedHashMap.put("5-2-2-1", R.drawable.formation_5_2_2_1);
        linkedHashMap.put("5-3-2", R.drawable.formation_5_3_2);
        linkedHashMap.put("5-4-1", R.drawable.formation_5_4_1);
        return linkedHashMap;
    }

    /**
     * Limits a bias to the range 0–1; for example, 1.2 becomes 1.0 and −0.1 becomes 0.0.
     */
    private double clamp(double d) {
        if(d > 1.0) {
            d = 1.0;
        }
        if(d < 0.0) {
            d = 0.0;
        }
        return d;
    }

    /**
     * The first star is always on. Stars 2 to 5 are off below a threshold, half within a small
     * band and on above it, with half bands of 60–61, 64–65, 70–73 and 77–80. Rating 72, for
     * example, gives on, on, on, half, off. Any other star number returns off.
     */
    public static int getResIdForStar(int star, int rating) {
        if (star == 1) {
            return R.drawable.star_on;
        }
        int id = R.drawable.star_off;
        if (star == 2) {
            if (rating < 60) {
                return id;
            }
            if (rating <= 61) {
                return R.drawable.star_half;
            }
            return R.drawable.star_on;
        } else if (star == 3) {
            if (rating < 64) {
                return id;
            }
            if (rating <= 65) {
                return R.drawable.star_half;
            }
            return R.drawable.star_on;
        } else if (star == 4) {
            if (rating < 70) {
                return id;
            }
            if (rating <= 73) {
                return R.drawable.star_half;
            }
            return R.drawable.star_on;
        } else if(star == 5) {
            if (rating < 77) {
                return id;
            }

            if (rating <= 80) {
                return R.drawable.star_half;
            }
            return R.drawable.star_on;
        } else {
            return id;
        }
    }

}
