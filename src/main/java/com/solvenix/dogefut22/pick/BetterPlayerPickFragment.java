/*
 * Shows a pack's draw as two to five picks, lets the player take only one card and then offers
 * selling it, opening another pack or going to the card list. createMainView pulls the pack and
 * its drawn cards from the PackOpenInterface and chooses a layout by card count. initFragment then
 * binds the matching card, pick and flare views into three index-aligned lists and starts one
 * staggered reveal per card through PickAnimationHelper. setActivityInterface has to be called
 * before createMainView, since both later steps read the interface and the cards it produced. The
 * first card click locks out further picks, adds the card to the inventory, moves it onto
 * main_card and slides the buttons in.
 */
package com.solvenix.dogefut22.pick;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackOpenInterface;
import com.solvenix.dogefut22.cards.PackOpenPresenter;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// PlayerPickFragment representing set of cards from which player picks one.

public class BetterPlayerPickFragment extends FiveDragonsFragment {

    /**
     * Supplies the pack, the draw, inventory and coin checks and navigation; it must be set before
     * the view is created.
     */
    private PackOpenInterface activityInterface;
    /**
     * Draw for this pick, filled in createMainView; its size, 2 to 5, selects both the layout and
     * the view slots used in initFragment.
     */
    private List<Card> cards;
    /**
     * Set by the first card click so that later clicks on any card do nothing.
     */
    private boolean playerPicked = false;
    /**
     * Card containers in draw order; index i holds the view for cards.get(i), which the click
     * handler relies on to tell the picked card from the ones to fade.
     */
    final List<ViewGroup> cardViews = new ArrayList<>();
    private Button sellButton;
    private ViewGroup buttonsContainer;
    /**
     * Ids checked per card; a card whose id is absent gets its circle marker shown.
     */
    private Set<Integer> uniqueCardIds;
    /**
     * Guards the next-pack button against a second tap while a new presenter is being swapped in.
     */
    private boolean nextClicked;
    /**
     * Target frame that the picked card is scaled and moved onto.
     */
    private View mainCard;
    private Button nextPackButton;
    private Button gotoCardsButton;
    /**
     * Pack this pick came from, reused when the player opens the next pack.
     */
    private Pack aCase;

    @Override
    public ViewGroup createMainView(LayoutInflater layoutInflater, ViewGroup viewGroup1) {
        // With an interface, the pack and its draw are fetched and removePlayerPickPack is called
        // before inflating; without one, the two-card layout is inflated as a fall-back.
        if (activityInterface != null) {
            aCase = activityInterface.getCase();
            cards = activityInterface.generatePickDraw(aCase);
            activityInterface.removePlayerPickPack();

            return (ViewGroup) layoutInflater.inflate(getPlayerPickLayout(cards.size()), viewGroup1, false);
        } else {
            return (ViewGroup) layoutInflater.inflate(getPlayerPickLayout(2), viewGroup1, false);
        }
    }

    /**
     * Maps a card count to its layout, e.g. 4 gives player_pick_layout_4; any count outside 2 to 5
     * throws, so an unexpected draw size fails while the view is created.
     */
    private int getPlayerPickLayout(int cardCount) {
        switch (cardCount) {
            case 2:
                return R.layout.player_pick_layout_2;
            case 3:
                return R.layout.player_pick_layout_3;
            case 4:
                return R.layout.player_pick_layout_4;
            case 5:
                return R.layout.player_pick_layout_5;
            default:
                throw new RuntimeException("Wrong card count in pick: " + cardCount);

        }
    }

    public void setActivityInterface(PackOpenInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    protected void initFragment() {
        mainCard = mainView.findViewById(R.id.main_card);
        buttonsContainer = mainView.findViewById(R.id.buttonsContainer);

        int count = cards.size();

        // All twelve slots of each kind are looked up, but only those chosen below for the current
        // count are used.
        ViewGroup card1 = mainView.findViewById(R.id.card1);
        ViewGroup card2 = mainView.findViewById(R.id.card2);
        ViewGroup card3 = mainView.findViewById(R.id.card3);
        ViewGroup card4 = mainView.findViewById(R.id.card4);
        ViewGroup card5 = mainView.findViewById(R.id.card5);
        ViewGroup card6 = mainView.findViewById(R.id.card6);
        ViewGroup card7 = mainView.findViewById(R.id.card7);
        ViewGroup card8 = mainView.findViewById(R.id.card8);
        ViewGroup card9 = mainView.findViewById(R.id.card9);
        ViewGroup card10 = mainView.findViewById(R.id.card10);
        ViewGroup card11 = mainView.findViewById(R.id.card11);
        ViewGroup card12 = mainView.findViewById(R.id.card12);

        PickAnimationView pick1 = mainView.findViewById(R.id.pick1);
        PickAnimationView pick2 = mainView.findViewById(R.id.pick2);
        PickAnimationView pick3 = mainView.findViewById(R.id.pick3);
        PickAnimationView pick4 = mainView.findViewById(R.id.pick4);
        PickAnimationView pick5 = mainView.findViewById(R.id.pick5);
        PickAnimationView pick6 = mainView.findViewById(R.id.pick6);
        PickAnimationView pick7 = mainView.findViewById(R.id.pick7);
        PickAnimationView pick8 = mainView.findViewById(R.id.pick8);
        PickAnimationView pick9 = mainView.findViewById(R.id.pick9);
        PickAnimationView pick10 = mainView.findViewById(R.id.pick10);
        PickAnimationView pick11 = mainView.findViewById(R.id.pick11);
        PickAnimationView pick12 = mainView.findViewById(R.id.pick12);

        ImageView flare1 = mainView.findViewById(R.id.flare1);
        ImageView flare2 = mainView.findViewById(R.id.flare2);
        ImageView flare3 = mainView.findViewById(R.id.flare3);
        ImageView flare4 = mainView.findViewById(R.id.flare4);
        ImageView flare5 = mainView.findViewById(R.id.flare5);
        ImageView flare6 = mainView.findViewById(R.id.flare6);
        ImageView flare7 = mainView.findViewById(R.id.flare7);
        ImageView flare8 = mainView.findViewById(R.id.flare8);
        ImageView flare9 = mainView.findViewById(R.id.flare9);
        ImageView flare10 = mainView.findViewById(R.id.flare10);
        ImageView flare11 = mainView.findViewById(R.id.flare11);
        ImageView flare12 = mainView.findViewById(R.id.flare12);

        final List<PickAnimationView> picks = new ArrayList<>();
        final List<View> flares = new ArrayList<>();

        // Picks the slots for this count in card order, keeping cardViews, picks and flares
        // aligned by index; the five-card case puts slot 11 third, so the third card lands in
        // card11 with pick12 and flare12.
        switch (count) {
            case 2:
                cardViews.add(card5);
                cardViews.add(card6);

                picks.add(pick6);
                picks.add(pick7);
                flares.add(flare6);
                flares.add(flare7);

                break;
            case 3:
                cardViews.add(card1);
                cardViews.add(card2);
                cardViews.add(card4);

                picks.add(pick1);
                picks.add(pick2);
                picks.add(pick5);
                flares.add(flare1);
                flares.add(flare2);
                flares.add(flare5);

                break;
            case 4:
                cardViews.add(card1);
                cardViews.add(card2);
                cardViews.add(card3);
                cardViews.add(card4);

                picks.add(pick1);
                picks.add(pick2);
                picks.add(pick3);
                picks.add(pick4);
                flares.add(flare1);
                flares.add(flare2);
                flares.add(flare3);
                flares.add(flare4);

                break;
            case 5:
                cardViews.add(card7);
                cardViews.add(card8);
                cardViews.add(card11);
                cardViews.add(card9);
                cardViews.add(card10);

                picks.add(pick8);
                picks.add(pick9);
                picks.add(pick12);
                picks.add(pick10);
                picks.add(pick11);
                flares.add(flare8);
                flares.add(flare9);
                flares.add(flare12);
                flares.add(flare10);
                flares.add(flare11);
                break;
        }

        // On API level 28 only, the shimmer container inside each chosen card is hidden; cards
        // without one are skipped.
        if (Build.VERSION.SDK_INT == 28) {
            for (View cardView : cardViews) {
                View shimmerView = cardView.findViewById(R.id.shimmer_view_container);
                if (shimmerView != null) {
                    shimmerView.setVisibility(View.GONE);
                }
            }
        }

        MainActivity mainActivity = (MainActivity) activity;
        // Read once here and checked per card when its animation is set up.
        uniqueCardIds = mainActivity.getAppManager().getCardService().getUniqueCardIds();

        sellButton = mainView.findViewById(R.id.sell_all);
        gotoCardsButton = mainView.findViewById(R.id.goto_cards);
        gotoCardsButton.setOnClickListener(v -> activityInterface.gotoCards());
        nextPackButton = mainView.findViewById(R.id.goto_next_pack);

        // When the interface says not to offer another pack, the button is hidden and never gets a
        // listener.
        if (activityInterface.dontShowNextPack()) {
            nextPackButton.setVisibility(View.GONE);
        } else {
            nextPackButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // nextClicked is reset on both refusal branches so the player can tap again
                    // after the toast; it stays set only once the new presenter is requested.
                    if (nextClicked) {
                        return;
                    }
                    nextClicked = true;

                    if (activityInterface.hasEnoughCoins()) {
                        ToastDialog.makeText(activity, activity.getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show();
                        nextClicked = false;
                    } else if (activityInterface.isCardLimitExceeded()) {
                        ToastDialog.makeText(activity, activity.getString(R.string.card_limit_exceeded, 200000), Toast.LENGTH_SHORT).show();
                        nextClicked = false;
                    } else {
                        MainActivity mainActivity = (MainActivity) activity;
                        // Opens a new PackOpenPresenter for the same pack, replacing this screen's
                        // presenter.
                        mainActivity.replacePresenter(new PackOpenPresenter(mainActivity, aCase, null, false));
                    }
                }
            });
        }

        ActivityUtils activityUtils = new ActivityUtils(activity);
        // One bitmap decoded from the pack's asset is shared by every pick view.
        Bitmap pickBitmap = activityUtils.getPackBitmapFromAsset(activityInterface.getCase().fileName);
        for (PickAnimationView pickView : picks) {
            pickView.initView(pickBitmap);
        }

        // Animations are built inside the initOnGlobalLayout callback; delays step 200 ms per
        // card, so with three cards the glides start at 200, 400 and 600 ms.
        initOnGlobalLayout(() -> {
            for (int i = 0; i < count; i++) {
                final Card card = cards.get(i);
                final PickAnimationView pick = picks.get(i);
                final ViewGroup cardView = cardViews.get(i);
                final View flare = flares.get(i);
                getPickAnimatorSet(2000, pick, cardView, flare, 200 * (i + 1), card, uniqueCardIds.contains(card.id), i);
            }
        });
    }

    /**
     * Scales the card from its top-left pivot and shifts it by the offset between its position and
     * mainCard's, so its corner lands on mainCard's corner while it grows to mainCard's size; e.g.
     * a 100 px wide card under a 300 px wide main card reaches scaleX 3. A zero card width gives
     * scale 1 on both axes instead of dividing by that width.
     */
    private AnimatorSet getCardMiddleAnimatorSet(int delay, View cardView, int startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        cardView.setPivotX(0f);
        cardView.setPivotY(0f);

        float targetScaleX = (float) cardView.getWidth() == 0 ? 1 : (float) mainCard.getWidth()/cardView.getWidth();
        float targetScaleY = (float) cardView.getWidth() == 0 ? 1 : (float) mainCard.getHeight()/cardView.getHeight();

        animatorSet.playTogether(
                ObjectAnimator.ofFloat(cardView, "scaleX", 1, targetScaleX),
                ObjectAnimator.ofFloat(cardView, "scaleY", 1, targetScaleY),
                ObjectAnimator.ofFloat(cardView, "translationX", 0, mainCard.getX() - cardView.getX()),
                ObjectAnimator.ofFloat(cardView, "translationY", 0, mainCard.getY() - cardView.getY())

        );
        // The delay argument is used as the duration here, and startDelay as the start delay.
        animatorSet.setDuration(delay);
        animatorSet.setStartDelay(startDelay);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }


    /**
     * Fades a view fully out; its length comes from the AnimatorSet it is played in.
     */
    private ObjectAnimator getVanishAnimatorSet(View card) {

        return ObjectAnimator.ofFloat(card, "alpha", 1, 0);
    }

    /**
     * Binds card data to the slot, installs its pick handler and starts the glide-in, using delay
     * as the glide's start delay.
     */
    private AnimatorSet getPickAnimatorSet(int duration, final PickAnimationView pick, final ViewGroup pickContainer, final View cardFlare,
                                           int delay, final Card card, boolean unique, final int pos) {
        ViewGroup cardContainer = pickContainer.findViewById(R.id.pack_opener_card);
        CardUtils.initCardView(activity, cardContainer, card, activityInterface.hasTrueName(card.playerId), null);

        ImageView sheenCard = pickContainer.findViewById(R.id.sheen_card);
        CardType.setCardImage(sheenCard, card.cardType);

        // A circle marker is shown when the card's id is not in uniqueCardIds.
        if (!unique) {
            pickContainer.findViewById(R.id.circle).setVisibility(View.VISIBLE);
        }

        pickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View pickView) {
                // Only the first click across all cards proceeds, since playerPicked is shared by
                // every slot's listener.
                if (!playerPicked) {
                    playerPicked = true;

                    // The inventory id returned here is captured for the sell action so that the
                    // exact added card is sold.
                    final int inventoryId = activityInterface.addPlayerPickCardToInventory(card);
                    // A one-off listener, so selling runs once; it hides the button, fades the
                    // picked card over 1000 ms and sells it.
                    sellButton.setOnClickListener(new OnOneOffClickListener() {
                        @Override
                        public void onOneClick(View view) {
                            sellButton.setVisibility(View.GONE);
                            AnimatorHelper.createFadeOutAnimator(pickView, 1000).start();
                            activityInterface.sellCard(inventoryId, card);
                        }
                    });

                    sellButton.setText(activity.getText(R.string.sell) + "\n(" + ActivityUtils.formatCurrency(card.getPrice()) + ")");

                    int duration = 1000;
                    List<Animator> animators = new ArrayList<>();
                    // Every slot other than pos fades out together over one second while the
                    // picked one moves onto mainCard.
                    for (int i = 0; i < cardViews.size(); i++) {
                        if (i != pos) {
                            animators.add(getVanishAnimatorSet(cardViews.get(i)));
                        }
                    }

                    getCardMiddleAnimatorSet(duration, cardViews.get(pos), 0).start();

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(duration);
                    animatorSet.playTogether(animators);
                    animatorSet.start();

                    // Offsets the buttons by the distance from their top to the bottom of
                    // mainView, placing them just below that edge, then slides them up to rest in
                    // 500 ms; e.g. a 1600 px view with the container at y 1400 starts them 200 px
                    // down.
                    float translationY = mainView.getHeight() - buttonsContainer.getY();
                    buttonsContainer.setTranslationY(translationY);
                    buttonsContainer.setVisibility(View.VISIBLE);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(buttonsContainer, "translationY", translationY, 0);
                    objectAnimator.setDuration(500);
                    objectAnimator.start();
                }
            }
        });

        // The glide starts after delay and lasts 1000 ms; the flare and pick effects that follow
        // it get no extra start delay.
        PickAnimationHelper pickAnimationHelper = new PickAnimationHelper(pick, pickContainer, cardFlare, delay, 1000, 0);
        AnimatorSet animatorSet = pickAnimationHelper.getGlideAnimator();
        animatorSet.start();

        return animatorSet;
    }

}
