/*
 * Runs a squad draft screen: the user first picks one of five drawn formations, then fills each
 * slot by choosing one of five drawn cards (a captain round comes first on an empty squad), then
 * picks one of five managers, and finally submits a score. Data comes in through
 * DraftFragmentInterface as a DraftInfo, and each change to the squad is passed back through
 * saveCurrentDraft or saveCurrentDraftManagerId. The flags isShowingCards and isShowingFormation
 * are shared by every click path and decide whether a tap does anything. newInstance must supply
 * the interface before initFragment runs, and showFormation must run before any slot, manager or
 * finish logic, because it creates squadBuilder and formationHelper.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.formation.FormationHelper;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.FormationDao;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.pick.DraftPickAnimatorHelper;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Fragment for building a drafted squad. Option views draft_player_option1..5 are reused for
 * player picks and manager picks, and the draft_formation_option views hold the formation choices.
 */
public class DraftFragment extends FiveDragonsFragment {

    private FormationDao formationDao;
    private DraftFragmentInterface activityInterface;
    private View finishButton;
    private TextView draftTimerTextView;
    private TextView challengeTextView;

    private AppManager appManager;
    private SquadBuilder squadBuilder;
    /**
     * Maps a formation name to the drawable resource for its icon; initDraftWindow unboxes the
     * value, so each drawn formation name must be a key here.
     */
    private LinkedHashMap<String, Integer> formationMap = new LinkedHashMap<>();
    private ViewGroup chooseFormationLayout;
    private View choosePlayerLayout;
    private FormationHelper formationHelper;
    /**
     * Slot selected as the first half of a swap, or -1 when none is selected; notEmptyCardClicked
     * keeps it and onCardClicked reads it.
     */
    private int prevIndex = -1;
    private View subAndResScrollView;
    private ImageView subAndResCollapseExpandView;
    private View subAndResView;
    /**
     * benchSliding blocks a second slide while one runs; benchHidden starts true because
     * initFragment moves the bench panel off screen after layout.
     */
    private boolean benchSliding = false;
    private boolean benchHidden = true;
    private ViewGroup managerScrollView;
    private ViewGroup managerView;
    private ImageView managerCollapseExpandView;
    /**
     * Same pair as for the bench, for the manager panel, which starts hidden above the screen.
     */
    private boolean managerSliding = false;
    private boolean managerHidden = true;
    /**
     * True while five options (formations, players or managers) are offered; the first accepted
     * tap clears it so a second tap on another option does nothing.
     */
    private boolean isShowingCards = false;
    /**
     * True while showFormation runs its intro animation; onCardClicked ignores slot taps until it
     * is cleared.
     */
    private boolean isShowingFormation = false;
    private TextView choosePlayerTextView;
    private View managerButton;
    /**
     * Pulse animation on the finish button; kept so the finish click can cancel its infinite
     * repeat.
     */
    private ObjectAnimator finishButtonAnimator;
    private DraftDrawer draftDrawer;
    private DraftPickAnimatorHelper draftPickAnimatorHelper;
    /**
     * Animators of the options currently on screen; cancelled after a pick so no entrance
     * animation keeps running.
     */
    private List<Animator> animatorList = new ArrayList<>();
    /**
     * Title view plus the five player option views, shown and hidden together by
     * setChoosePlayerVisible.
     */
    private static int[] backgroundViews = new int[]{R.id.choose_player, R.id.draft_player_option1
            , R.id.draft_player_option2, R.id.draft_player_option3, R.id.draft_player_option4, R.id.draft_player_option5};

    /**
     * The interface is stored only in a field, not in the fragment arguments, so it stays null on
     * an instance made through the no-argument constructor; onStop checks for that.
     */
    public static DraftFragment newInstance(DraftFragmentInterface activityInterface) {
        DraftFragment mainFragment = new DraftFragment();
        mainFragment.activityInterface = activityInterface;
        return mainFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.draft_layout, container, false);
    }

    /**
     * Looks up views, wires the menu buttons, then picks one of three starts: read-only view of a
     * saved draft, a new draft that offers formations, or a resumed draft that reuses the stored
     * drawer and squad.
     */
    @Override
    protected void initFragment() {
        this.draftPickAnimatorHelper = new DraftPickAnimatorHelper(getResources());
        this.appManager = activityInterface.getAppManager();
        this.formationDao = appManager.getFormationDao();
        // Options 1, 3 and 5 get the odd background and 2 and 4 the even one, for alternating
        // rows.
        ActivityUtils.setBackgroundForViews(mainView, R.drawable.draft_option_odd,
                R.id.draft_player_option1, R.id.draft_player_option3, R.id.draft_player_option5,
                R.id.draft_formation_option1, R.id.draft_formation_option3, R.id.draft_formation_option5);

        ActivityUtils.setBackgroundForViews(mainView, R.drawable.draft_option_even,
                R.id.draft_player_option2, R.id.draft_player_option4,
                R.id.draft_formation_option2, R.id.draft_formation_option4);

        chooseFormationLayout = mainView.findViewById(R.id.choose_formation_layout);
        choosePlayerLayout = mainView.findViewById(R.id.choose_player_layout);
        draftTimerTextView = mainView.findViewById(R.id.draft_timer);
        challengeTextView = mainView.findViewById(R.id.draft_challenge_info);

        formationMap = FormationHelper.getFormationMap();
        finishButton = mainView.findViewById(R.id.draft_menu_finish);
        managerButton = mainView.findViewById(R.id.draft_menu_manager);

        choosePlayerTextView = mainView.findViewById(R.id.choose_player);

        // Hidden until showFormation or a pick finds all players and a manager chosen.
        finishButton.setVisibility(View.GONE);
        // A read-only draft gets no listeners on the finish and manager menu buttons, so both stay
        // inert.
        if (!isReadOnly()) {
            finishButton.setOnClickListener((v) -> {
                if (this.finishButtonAnimator != null) {
                    this.finishButtonAnimator.cancel();
                }
                showDialogSummary();
            });
            managerButton.setOnClickListener((v) -> {
                // Manager options are offered only once every player slot is filled and no manager
                // is set yet; otherwise a toast asks for the players first.
                if (!isDraftCompletedNoManager()) {
                    ToastDialog.makeText(this.activity, R.string.choose_all_players_first, Toast.LENGTH_LONG).show();
                } else {
                    choosePlayerTextView.setText(R.string.choose_a_manager);
                    show5ManagersForDraft();
                }

            });
        }

        this.subAndResScrollView = mainView.findViewById(R.id.sub_and_res_scrollview);
        this.subAndResView = mainView.findViewById(R.id.show_sub_and_res);
        this.subAndResCollapseExpandView = mainView.findViewById(R.id.collapse_expand_image);


        this.managerScrollView = mainView.findViewById(R.id.manager_scrollview);
        this.managerView = mainView.findViewById(R.id.show_manager);
        this.managerCollapseExpandView = mainView.findViewById(R.id.collapse_expand_manager_image);

        activityInterface.onDraftStarted();
        DraftInfo draftInfo = activityInterface.getDraftInfo();

        if (isReadOnly()) {
            showFormation(draftInfo.draftFormation, draftInfo.draftSquad);
        } else {
            if (draftInfo.newDraft) {
                chooseFormationLayout.setVisibility(View.VISIBLE);
                // Deferred to global layout because initDraftWindow reads the option width for its
                // slide-in offset, which is 0 before layout.
                initOnGlobalLayout(() -> {
                    startNewDraft();
                });
            } else {
                // A resumed draft keeps the drawer stored in DraftInfo, so the same draws are
                // offered again instead of new ones.
                draftDrawer = activityInterface.getDraftInfo().draftDrawer;
                choosePlayerTextView.setText(R.string.choose_a_player);
                showFormation(draftInfo.draftFormation, draftInfo.draftSquad);
            }
        }
        // This local button is the panel toggle, a different view from the menu field
        // managerButton.
        View managerButton = mainView.findViewById(R.id.manager_button);
        // After layout, moves the bench panel down by its own height and the manager panel up by
        // its own height, both off screen; with a height of 400 the bench goes to +400. slideBench
        // and slideManager later move them by the same height back.
        initOnGlobalLayout(() -> {
            this.subAndResScrollView.setTranslationY(this.subAndResScrollView.getTranslationY() + this.subAndResScrollView.getHeight());
            this.managerScrollView.setTranslationY(this.managerScrollView.getTranslationY() - this.managerScrollView.getHeight());
        });

        // A read-only draft saved without a manager (id 0) hides all manager views and the toggle
        // instead of wiring it.
        if (activityInterface.getDraftInfo().managerId == 0 && activityInterface.getDraftInfo().readOnlyDraft) {
            this.managerScrollView.setVisibility(View.GONE);
            this.managerView.setVisibility(View.GONE);
            this.managerCollapseExpandView.setVisibility(View.GONE);
            managerButton.setVisibility(View.GONE);
        } else {
            managerButton.setOnClickListener((v) -> {
                slideManager();
            });
        }

    }

    private void saveMySquad() {
        activityInterface.saveCurrentDraft(squadBuilder);
    }

    /**
     * Fills the five formation options from drawedFormations, so that list needs at least five
     * entries; option n shows entry n-1 and starts its own entrance animation.
     */
    private void startNewDraft() {
        isShowingCards = true;
        List<SBFormation> drawedFormations = activityInterface.getDraftInfo().drawedFormations;

        List<Animator> result = new ArrayList<>();
        result.add(initDraftWindow(drawedFormations.get(0), R.id.draft_formation_option1, 0));
        result.add(initDraftWindow(drawedFormations.get(1), R.id.draft_formation_option2, 1));
        result.add(initDraftWindow(drawedFormations.get(2), R.id.draft_formation_option3, 2));
        result.add(initDraftWindow(drawedFormations.get(3), R.id.draft_formation_option4, 3));
        result.add(initDraftWindow(drawedFormations.get(4), R.id.draft_formation_option5, 4));

        this.animatorList = result;
    }

    /**
     * Binds one drawn formation to an option view, sets its icon and name, and returns the
     * entrance animation it has already started.
     */
    private Animator initDraftWindow(SBFormation f, int optionViewId, int index) {
        final View view = mainView.findViewById(optionViewId);

        ViewGroup formationBackView = view.findViewById(R.id.formationBack);
        TextView formationNameView = view.findViewById(R.id.formationName);

        View formationImageView = formationBackView.findViewById(R.id.formationIcon);
        formationImageView.setBackgroundResource(formationMap.get(f.name));
        formationNameView.setText(f.name);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap while options are shown acts: it records the formation, gets
                // a drawer for it and shows that formation with an empty squad.
                if (isShowingCards) {
                    isShowingCards = false;
                    chooseFormationLayout.setVisibility(View.GONE);

                    activityInterface.setCurrentDraftFormation(f.name);

                    DraftFragment.this.draftDrawer = activityInterface.getDraftDrawer(f.name);
                    showFormation(f.name, new ArrayList<>());
                }
            }
        });


        // Staggers the options by 150 ms: index 2 waits 150 ms and index 4 waits 450 ms.
        int animStartDelay = (index - 1) * 150;
        AnimatorSet animatorSet = new AnimatorSet();


        int formationImageWidth = formationBackView.getWidth();
        Log.i("smok", "formationImageWidth " + formationImageWidth);
        // The icon slides in from three quarters of the option width to the right; at width 400 it
        // starts at translationX 300.
        ObjectAnimator anim = ObjectAnimator.ofFloat(formationBackView, "translationX",
                (formationImageWidth * 3) / 4, 0);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(formationBackView, "alpha", 0, 1);

        int formationTextWidth = formationBackView.getWidth();
        Log.i("smok", "formationTextWidth " + formationTextWidth);
        // The name slides in from the opposite side and starts 400 ms later; setDuration on the
        // set gives every child 1000 ms, so the name moves from 400 to 1400 ms.
        Animator anim3 = ObjectAnimator.ofFloat(formationNameView, "translationX",
                (formationTextWidth * -3) / 4, 0);
        Animator anim4 = ObjectAnimator.ofFloat(formationNameView, "alpha", 0, 1);
        anim3.setStartDelay(400);
        anim4.setStartDelay(400);
        animatorSet.playTogether(anim, anim2, anim3, anim4);
        animatorSet.setDuration(1000);
        animatorSet.setStartDelay(animStartDelay);
        animatorSet.start();


        return animatorSet;
    }


    /**
     * Offers five cards for one pick. selectedDrawIndex is the slot being filled, or -1 for the
     * captain round, where the drawer picks the slot.
     */
    private void show5PlayersForDraft(int selectedDrawIndex) {
        isShowingCards = true;

        List<Animator> result = new ArrayList<>();
        result.add(createAndAddCardView(R.id.draft_player_option1, 1, selectedDrawIndex));
        result.add(createAndAddCardView(R.id.draft_player_option2, 2, selectedDrawIndex));
        result.add(createAndAddCardView(R.id.draft_player_option3, 3, selectedDrawIndex));
        result.add(createAndAddCardView(R.id.draft_player_option4, 4, selectedDrawIndex));
        result.add(createAndAddCardView(R.id.draft_player_option5, 5, selectedDrawIndex));
        this.animatorList = result;
        setChoosePlayerVisible(true);
    }

    /**
     * Shows or hides the option area together with its title and the five option views.
     */
    private void setChoosePlayerVisible(boolean visible) {
        this.choosePlayerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        for (int backgroundViewId : backgroundViews) {
            mainView.findViewById(backgroundViewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same flow as show5PlayersForDraft, but the five options are managers from the drawer.
     */
    private void show5ManagersForDraft() {
        isShowingCards = true;
        List<Animator> result = new ArrayList<>();
        result.add(createAndAddManagerCardView(R.id.draft_player_option1, 1));
        result.add(createAndAddManagerCardView(R.id.draft_player_option2, 2));
        result.add(createAndAddManagerCardView(R.id.draft_player_option3, 3));
        result.add(createAndAddManagerCardView(R.id.draft_player_option4, 4));
        result.add(createAndAddManagerCardView(R.id.draft_player_option5, 5));
        this.animatorList = result;
        setChoosePlayerVisible(true);
    }

    /**
     * Builds one offered card in option view cardIndex (1 to 5) and starts its reveal; the card
     * and its target slot come from the drawer.
     */
    private Animator createAndAddCardView(int optionViewId, int cardIndex, int selectedDrawIndex) {

        Card card;
        int drawIndex;
        // -1 means the captain pick
        if (selectedDrawIndex == -1) {
            card = draftDrawer.getCapitans().get(cardIndex - 1);
            drawIndex = draftDrawer.getCaptainIndex(cardIndex - 1);
        } else {
            // Normal round: the draw for the tapped slot holds the five cards, and the pick goes
            // into that same slot.
            drawIndex = selectedDrawIndex;
            card = draftDrawer.getDrawAtIndex(drawIndex).get(cardIndex - 1);
        }


        final View view = mainView.findViewById(optionViewId);

        ViewGroup cardContainer = view.findViewById(R.id.cardToChoose);
        // The position passed here is 0 because this copy is only for display; addCardAtPosition
        // converts again with the real slot.
        SBCard sbCard = CardUtils.cardToSBCard(appManager.getCardService(), card,
                0, true, null);

        ViewGroup cardView = CardUtils.createSBCardForSquadView(activity, sbCard, null, cardContainer, SquadShieldType.DRAFT);


        View clubLogo = view.findViewById(R.id.clubLogo);
        TextView clubTextView = view.findViewById(R.id.clubTextView);
        setupClub(card.clubId, clubLogo, clubTextView);

        TextView leagueTextView = view.findViewById(R.id.leagueTextView);
        View leagueLogo = view.findViewById(R.id.leagueLogo);
        setupLeague(card.leagueId, leagueTextView, leagueLogo);

        ImageView nationLogo = view.findViewById(R.id.nationLogo);
        TextView nationTextView = view.findViewById(R.id.nationTextView);
        setupNation(card.nationId, nationLogo, nationTextView);

        cardContainer.addView(cardView);

        // Logos, texts and the card start hidden so the pick animator and the fade-in reveal them.
        clubLogo.setAlpha(0);
        nationLogo.setAlpha(0);
        leagueLogo.setAlpha(0);
        cardView.setVisibility(View.INVISIBLE);

        clubTextView.setAlpha(0);
        nationTextView.setAlpha(0);
        leagueTextView.setAlpha(0);

        // Options start 100 ms apart and each fade-in starts 100 ms after its option: option 3
        // begins at 200 ms and fades in from 300 ms.
        int animStartDelay = (cardIndex - 1) * 100;
        AnimatorSet cardSet = AnimatorHelper.getFadeInTogetherAnimator(2000,
                clubLogo, nationLogo, leagueLogo, clubTextView, nationTextView,
                leagueTextView);
        cardSet.setStartDelay(animStartDelay + 100);


        AnimatorSet animatorSet = draftPickAnimatorHelper.createPickAnimatorAt(mainView, cardView, cardIndex, cardSet);
        animatorSet.setStartDelay(animStartDelay);
        cardSet.start();
        animatorSet.start();

        // Tap and long-press handlers are attached only when the pick animation ends, so an option
        // cannot be chosen while it is still animating in.
        animatorSet.addListener(new AddOnClicksAnimationEndListener(view, draftPickAnimatorHelper::endAnimations, card, drawIndex));


        return animatorSet;
    }

    /**
     * True when all player slots are filled but no manager is set; always false in a read-only
     * draft.
     */
    private boolean isDraftCompletedNoManager() {
        return squadBuilder.hasAllCards() && !isReadOnly() && squadBuilder.getManagerId() == 0;
    }

    /**
     * True when all player slots are filled and a manager is set; this is the condition for
     * showing the finish button.
     */
    private boolean isDraftCompleted() {
        return squadBuilder.hasAllCards() && !isReadOnly() && squadBuilder.getManagerId() != 0;
    }

    /**
     * Manager version of createAndAddCardView: option n shows manager n-1, with the same hiding,
     * timing and reveal.
     */
    private Animator createAndAddManagerCardView(int optionViewId, int cardIndex) {

        ManagersDao.SBManager manager = draftDrawer.getManager(cardIndex - 1);
        View view = mainView.findViewById(optionViewId);
        ViewGroup cardContainer = view.findViewById(R.id.cardToChoose);
        ViewGroup cardView = formationHelper.createSBManagerCardView(manager, inflater, cardContainer);


        View clubLogo = view.findViewById(R.id.clubLogo);
        TextView clubTextView = view.findViewById(R.id.clubTextView);
        setupClub(manager.clubId, clubLogo, clubTextView);

        TextView leagueTextView = view.findViewById(R.id.leagueTextView);
        View leagueLogo = view.findViewById(R.id.leagueLogo);
        setupLeague(manager.leagueId, leagueTextView, leagueLogo);

        ImageView nationLogo = view.findViewById(R.id.nationLogo);
        TextView nationTextView = view.findViewById(R.id.nationTextView);
        setupNation(manager.nationId, nationLogo, nationTextView);

        cardContainer.addView(cardView);

        clubLogo.setAlpha(0);
        nationLogo.setAlpha(0);
        leagueLogo.setAlpha(0);
        cardView.setVisibility(View.INVISIBLE);

        clubTextView.setAlpha(0);
        nationTextView.setAlpha(0);
        leagueTextView.setAlpha(0);

        int animStartDelay = (cardIndex - 1) * 100;
        AnimatorSet cardSet = AnimatorHelper.getFadeInTogetherAnimator(2000,
                clubLogo, nationLogo, leagueLogo, clubTextView, nationTextView,
                leagueTextView);
        cardSet.setStartDelay(animStartDelay + 100);


        AnimatorSet animatorSet = draftPickAnimatorHelper.createPickAnimatorAt(mainView, cardView, cardIndex, cardSet);
        animatorSet.setStartDelay(animStartDelay);
        cardSet.start();
        animatorSet.start();

        animatorSet.addListener(new AddOnClicksAnimationEndListenerManager(view, draftPickAnimatorHelper::endAnimations, manager));


        return animatorSet;
    }

    /**
     * Fills the nation flag and name; an id the DAO does not find clears both views so no text
     * from an earlier option remains.
     */
    private void setupNation(int nationId, ImageView nationLogo, TextView nationTextView) {
        ActivityUtils au = new ActivityUtils(this.activity);
        Nation nation = appManager.getNationDao().findById(nationId);
        if (nation != null) {
            nationLogo.setImageDrawable(au.getPngFlagNationId(nationId));
            nationTextView.setText(au.getStringResourceByName(nation.name));
        } else {
            nationTextView.setText("");
            nationLogo.setImageDrawable(null);
        }
    }

    /**
     * Sets the league name, and a logo only when the league has a png; an unknown id clears both.
     */
    private void setupLeague(int leagueId, TextView leagueTextView, View leagueLogo) {
        ActivityUtils au = new ActivityUtils(this.activity);

        League league = appManager.getLeagueDao().findById(leagueId);
        if (league != null) {
            leagueTextView.setText(league.name);
            if (league.png) {
                leagueLogo.setBackground(au.getPngLeague(league.id));
            } else {
                leagueLogo.setBackground(null);
            }
        } else {
            leagueLogo.setBackground(null);
            leagueTextView.setText("");
        }
    }

    /**
     * Shows the club short name and badge, or clears both when the id is not found.
     */
    private void setupClub(int clubId, View clubLogo, TextView clubTextView) {
        ActivityUtils au = new ActivityUtils(this.activity);
        Club club = appManager.getClubDao().findById(clubId);
        if (club != null) {
            clubTextView.setText(club.shortName);
            clubLogo.setBackground(au.getPngBadge(club.id));
        } else {
            clubTextView.setText("");
            clubLogo.setBackground(null);
        }
    }

    /**
     * Shows the finish button with a pulse that repeats forever, growing and shrinking; the finish
     * click cancels it.
     */
    private void showFinishButton() {
        this.finishButton.setVisibility(View.VISIBLE);

        ObjectAnimator pa = AnimatorHelper.getPulseAnimator(finishButton, 310);
        this.finishButtonAnimator = pa;
        pa.setRepeatCount(ObjectAnimator.INFINITE);
        pa.setRepeatMode(ObjectAnimator.REVERSE);
        pa.start();
    }

    /**
     * Takes a card out of a slot, saves and redraws that slot; does nothing when the slot has no
     * card view. Used to undo a long-press preview.
     */
    private void removeCardAtIndex(int index) {
        ViewGroup vg = formationHelper.getCardViewAtIndex(index);
        if (vg != null) {
            vg.clearAnimation();
            squadBuilder.removeCard(index);
            saveMySquad();
            formationHelper.updateCardViews(index);

        }
    }

    /**
     * Places a card in the squad and redraws that slot but does not save, so a long-press preview
     * is never stored; the tap path saves afterwards.
     */
    private void addCardAtPosition(Card card, int index) {
        SBCard sbCard = CardUtils.cardToSBCard(appManager.getCardService(), card, index, true, null);
        squadBuilder.putCard(index, sbCard);
        formationHelper.updateCardViews(index);
    }

    /**
     * A null manager is ignored. Otherwise the panel is emptied before the new card is added, so
     * it holds one manager card at most.
     */
    private void addManager(ManagersDao.SBManager manager) {
        if (manager != null) {
            squadBuilder.setManager(manager);
            managerScrollView.removeAllViews();
            ViewGroup cardView = formationHelper.createSBManagerCardView(manager, inflater, managerScrollView);
            managerScrollView.addView(cardView);
            formationHelper.updateSquadViews();
        }
    }

    /**
     * Clears all five option views after a pick, so none of them keeps a card or a listener into
     * the next round.
     */
    private void clearPlayerListLayout() {
        clearCardView(R.id.draft_player_option1);
        clearCardView(R.id.draft_player_option2);
        clearCardView(R.id.draft_player_option3);
        clearCardView(R.id.draft_player_option4);
        clearCardView(R.id.draft_player_option5);
    }

    private void clearCardView(int optionViewId) {
        final View view = mainView.findViewById(optionViewId);
        final ViewGroup vg = (ViewGroup) view;
        ViewGroup cardContainer = vg.findViewById(R.id.cardToChoose);
        TextView clubTextView = vg.findViewById(R.id.clubTextView);
        clubTextView.setText("");
        clubTextView.clearAnimation();
        TextView leagueTextView = vg.findViewById(R.id.leagueTextView);
        leagueTextView.setText("");
        leagueTextView.clearAnimation();

        TextView nationTextView = vg.findViewById(R.id.nationTextView);
        nationTextView.setText("");
        nationTextView.clearAnimation();

        // Removing the listeners stops a stale option from adding its card after the round is
        // over.
        view.setOnClickListener(null);
        view.setOnLongClickListener(null);
        view.setOnTouchListener(null);
        cardContainer.removeAllViews();
    }


    /**
     * Slot tap while the squad is idle (no intro, no options shown, not read-only). An empty slot
     * drops any pending swap selection and draws options for that slot; a filled slot goes to the
     * swap logic.
     */
    private void onCardClicked(int index) {
        if (!isShowingFormation && !isShowingCards && !isReadOnly()) {
            if (!squadBuilder.hasCardAtIndex(index)) {
                if (prevIndex != -1) {
                    // With prevIndex equal to the index passed, notEmptyCardClicked takes its
                    // deselect branch, which stops the blink and resets prevIndex to -1.
                    notEmptyCardClicked(prevIndex);
                }
                show5PlayersForDraft(index);

            } else {
                notEmptyCardClicked(index);
            }
        }
    }

    /**
     * Two-tap swap: tapping the selected slot again deselects it; with nothing selected, a filled
     * slot is selected and blinks; tapping another slot swaps both cards, saves and redraws them.
     * Example: tap slot 3, then slot 7, and swapCards(7, 3) runs and prevIndex goes back to -1.
     */
    private void notEmptyCardClicked(int index) {
        ViewGroup vg = formationHelper.getCardViewAtIndex(index);
        if (prevIndex == index) {
            if (vg != null) {
                vg.clearAnimation();
            }
            prevIndex = -1;
        } else if (prevIndex == -1) {
            if (squadBuilder.hasCardAtIndex(index)) {
                prevIndex = index;
                vg.startAnimation(AnimatorHelper.createBlinkAnimation());
            }
        } else {
            ViewGroup prevView = formationHelper.getCardViewAtIndex(prevIndex);
            if (prevView != null) {
                prevView.clearAnimation();
            }
            squadBuilder.swapCards(index, prevIndex);
            saveMySquad();
            formationHelper.updateCardViews(index, prevIndex);
            prevIndex = -1;
        }
    }


    /**
     * Builds the squad for the named formation from the saved card list, creates the helper that
     * draws it and sends slot taps to onCardClicked, restores a saved manager, then plays the
     * formation intro.
     */
    public void showFormation(String formationName, List<Integer> draftSquad) {
        isShowingFormation = true;

        this.squadBuilder = SquadBuilderFactory.createSquadFromCards(this.formationDao.get(formationName), draftSquad,
                null, this.appManager.getCardService(), true, false,
                appManager.getCardService().getCareerCard(), 0);
        squadBuilder.setForDraft(true);
        squadBuilder.setWithBenchPenalty(activityInterface.getDraftInfo().withBenchPenalty);
        Log.i("smok", "squadBuilder: " + activityInterface.getDraftInfo().withBenchPenalty);
        this.formationHelper = new FormationHelper(activity, mainView, formationName, activityInterface.getSquadShieldType(), true,
                squadBuilder, (index) -> DraftFragment.this.onCardClicked(index), null);

        // A manager id of 0 means none has been picked yet.
        int managerId = activityInterface.getDraftInfo().managerId;
        if (managerId != 0) {
            ManagersDao.SBManager manager = ManagersDao.findById(managerId);
            addManager(manager);
        }

        if (isDraftCompleted()) {
            showFinishButton();
        }

        View showSubAndResButton = mainView.findViewById(R.id.show_sub_and_res_button);
        showSubAndResButton.setOnClickListener((v) -> slideBench());

        // On a new editable squad with no cards, the captain options appear only after the intro
        // ends, and isShowingFormation stays true until then so slots cannot be tapped;
        // isInActiveState keeps the options from appearing on a fragment that is no longer active.
        if (squadBuilder.getNotNullCards().isEmpty() && !isReadOnly() && activityInterface.canShowCaptains()) {
            formationHelper.startAnimation(() -> {
                if (isInActiveState()) {
                    this.show5PlayersForDraft(-1);
                    Log.i("smok", "start toast");
                    ToastDialog.makeText(activity, R.string.press_and_hold, Toast.LENGTH_LONG).show();
                    isShowingFormation = false;
                }
            });
        } else {
            isShowingFormation = false;
            formationHelper.startAnimation();
        }
    }

    /**
     * Toggles the manager panel. It is ignored when the fragment is not attached or a slide is
     * running; hidden moves it down by its height, shown moves it back up.
     */
    private void slideManager() {
        if (!isAdded()) {
            return;
        }
        if (managerSliding) {
            return;
        }
        managerSliding = true;

        int sign = managerHidden ? 1 : -1;
        int slideTranslate = sign * this.managerScrollView.getHeight();

        this.managerScrollView.animate().translationYBy(slideTranslate)
                .setDuration(500).start();
        // Scroll view and header move by the same amount; only the header carries the listener,
        // which makes the panel visible, clears the sliding flag and flips the icon at the end.
        this.managerView.animate().translationYBy(slideTranslate)
                .setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                managerScrollView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                managerSliding = false;
                managerHidden = !managerHidden;
                managerCollapseExpandView.setImageResource(managerHidden ? R.drawable.ic_collapse : R.drawable.ic_expand);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    /**
     * Toggles the bench panel; the sign is the reverse of slideManager because the bench starts
     * below the screen. With a height of 600 a hidden bench moves by -600 back to 0.
     */
    private void slideBench() {
        if (!isAdded()) {
            return;
        }
        if (benchSliding) {
            return;
        }
        benchSliding = true;

        int sign = benchHidden ? -1 : 1;
        int slideAmount = sign * this.subAndResScrollView.getHeight();
        Log.i("smok", "slide: " + slideAmount);
        this.subAndResScrollView.animate().translationYBy(slideAmount)
                .setDuration(500).start();
        this.subAndResView.animate().translationYBy(slideAmount)
                .setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                subAndResScrollView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                benchSliding = false;
                benchHidden = !benchHidden;
                subAndResCollapseExpandView.setImageResource(benchHidden ? R.drawable.ic_expand : R.drawable.ic_collapse);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }


    /**
     * Refuses to finish until every slot is filled. Otherwise it submits chemistry plus rating as
     * the score (chemistry 85 and rating 90 give 175), then closes the draft and opens the
     * summary.
     */
    private void showDialogSummary() {


        if (!squadBuilder.hasAllCards()) {
            showDialogInfo(activity.getString(R.string.error), activity.getString(R.string.need_23_players_to_finish_draft));
            return;
        }

        int teamChemistry = squadBuilder.getTeamChemistry();
        int teamRating = squadBuilder.getTeamRating();
        int compositeScore = teamChemistry + teamRating;
        activityInterface.submitScore(compositeScore);

        activityInterface.closeDraft();
        activityInterface.gotoDraftSummary(squadBuilder);
    }

    private void showDialogInfo(String title, String message) {
        showInfoDialog(message);
    }

    /**
     * Read from DraftInfo on each call rather than cached, so it always follows the current draft
     * info.
     */
    public boolean isReadOnly() {
        return activityInterface.getDraftInfo().readOnlyDraft;
    }

    /**
     * The timer view is made visible on its first update.
     */
    public void setTimerText(String text) {
        this.draftTimerTextView.setVisibility(View.VISIBLE);
        this.draftTimerTextView.setText(text);
    }

    public void setChallengeText(String text) {
        this.challengeTextView.setVisibility(View.VISIBLE);
        this.challengeTextView.setText(text);
    }

    /**
     * Null until showFormation has run, for example while formations are still being offered.
     */
    public SquadBuilder getSquadBuilder() {
        return this.squadBuilder;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (activityInterface != null) {
            // Hands over the current squad, which is still null if no formation was picked.
            activityInterface.onStop(squadBuilder);
        }
    }

    public ViewGroup getMainView() {
        return mainView;
    }

    /**
     * Installed when a player option's pick animation ends. A tap commits the card, a long press
     * previews it in its slot, and releasing the long press removes the preview again.
     */
    private class AddOnClicksAnimationEndListener extends OnAnimationEndListener {

        private final View optionView;
        private final Card card;
        private final int index;
        /**
         * Marks a long press so that only the ACTION_UP following it triggers the undo.
         */
        private boolean onLongClickStarted = false;
        /**
         * Ends the option pick animations (draftPickAnimatorHelper::endAnimations); runs before
         * the card is placed.
         */
        private Runnable onClickRunnable;


        public AddOnClicksAnimationEndListener(final View optionView, Runnable onClickRunnable, Card card, int index) {
            super();
            this.optionView = optionView;
            this.card = card;
            this.index = index;
            this.onClickRunnable = onClickRunnable;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            optionView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.i("smok", "onClickListener");
                    // A committed pick clears the option flag, places and saves the card, removes
                    // the options, then shows the finish button or, when only the manager is
                    // missing, slides the hidden manager panel in.
                    if (isShowingCards) {
                        onClickRunnable.run();
                        isShowingCards = false;
                        choosePlayerTextView.setText(R.string.choose_a_player);
                        addCardAtPosition(card, index);

                        saveMySquad();
                        setChoosePlayerVisible(false);
                        clearPlayerListLayout();
                        if (isDraftCompleted()) {
                            showFinishButton();
                        } else {
                            if (isDraftCompletedNoManager() && managerHidden) {
                                slideManager();
                            }

                        }
                        // Cancels the option animations, which onClickRunnable has already
                        // ended.
                        for (Animator a : animatorList) {
                            a.cancel();
                        }
                    }
                }
            });
            // Preview only: places the card without saving and hides the options while
            // isShowingCards stays true, so the round is still open.
            optionView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Log.i("smok", "onLongClick");
                    onLongClickStarted = true;
                    onClickRunnable.run();
                    addCardAtPosition(card, index);
                    setChoosePlayerVisible(false);
                    return true;
                }
            });
            // Returns false so the view still handles the touch itself. Because the long click
            // returned true, the release does not also fire the tap listener.
            optionView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.i("smok", "onTouch");
                    // On release after a long press, and only while the round is open, the
                    // previewed card is removed and the options are shown again.
                    if (onLongClickStarted && event.getAction() == MotionEvent.ACTION_UP) {
                        onLongClickStarted = false;
                        if (isShowingCards) {
                            removeCardAtIndex(index);
                            setChoosePlayerVisible(true);
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Manager version of the option listener: a tap only, with no long-press preview. It stores
     * the manager and saves its id through the interface.
     */
    private class AddOnClicksAnimationEndListenerManager extends OnAnimationEndListener {

        private final View optionView;
        private final ManagersDao.SBManager sbManager;
        private Runnable onClickRunnable;

        public AddOnClicksAnimationEndListenerManager(final View optionView, Runnable onClickRunnable, ManagersDao.SBManager sbManager) {
            super();
            this.optionView = optionView;
            this.sbManager = sbManager;
            this.onClickRunnable = onClickRunnable;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            optionView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.i("smok", "onClickListener");
                    if (isShowingCards) {
                        onClickRunnable.run();
                        isShowingCards = false;
                        addManager(sbManager);
                        activityInterface.saveCurrentDraftManagerId(sbManager.id);
                        setChoosePlayerVisible(false);
                        clearPlayerListLayout();
                        if (isDraftCompleted()) {
                            showFinishButton();
                        } else {
                            if (isDraftCompletedNoManager() && managerHidden) {
                                slideManager();
                            }

                        }
                        for (Animator a : animatorList) {
                            a.cancel();
                        }
                    }
                }
            });
        }
    }

    /**
     * State the host passes in: the drawer and drawn formations for a new draft, or the saved
     * formation name, squad card list and manager id (0 for none) for a resumed or read-only one.
     */
    public static class DraftInfo {
        public DraftDrawer draftDrawer;
        public boolean newDraft;
        public String draftFormation;
        public List<Integer> draftSquad;
        public List<SBFormation> drawedFormations;
        public boolean readOnlyDraft;
        public int managerId;
        public boolean withBenchPenalty;
    }

    /**
     * Host callbacks for persistence, navigation and lookups. By default canShowCaptains returns
     * true, so the captain round runs unless the host overrides it.
     */
    public interface DraftFragmentInterface {
        void submitScore(int compositeScore);

        DraftInfo getDraftInfo();

        void saveCurrentDraftManagerId(int managerId);

        void setCurrentDraftFormation(String formationName);

        void onDraftStarted();

        void closeDraft();

        void saveCurrentDraft(SquadBuilder squadBuilder);

        void gotoDraftSummary(SquadBuilder squadBuilder);

        void onStop(SquadBuilder squadBuilder);

        AppManager getAppManager();

        DraftDrawer getDraftDrawer(String formationName);

        SquadShieldType getSquadShieldType();

        default boolean canShowCaptains() {
            return true;
        }
    }

}
