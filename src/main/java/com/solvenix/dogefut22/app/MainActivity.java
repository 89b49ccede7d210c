/*
 * Runs the game's main screen. onCreate sets up the layout, a text toast and a reward bottom
 * sheet, a top-sheet toaster, the Firestore-backed data objects and the NavigationManager, which
 * stacks presenters and fragments over the bottom-navigation menu. Other screens reach shared
 * state through this activity: coin changes go through the state manager's coin service, and
 * addCoins refreshes the on-screen counter. The card filter sets are held here so they outlive
 * individual screens. Lifecycle hooks check for updates again on resume after two hours, leave
 * screens that cannot resume after a restart, and disconnect the tournament DAO on stop.
 * navigationManager and stateService are assigned in onCreate, so methods that use them depend on
 * onCreate having run.
 */
package com.solvenix.dogefut22.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.achievements.AchievementType;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.dialogs.DialogUtils;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.draftmaster.DraftMasterDraftPresenter;
import com.solvenix.dogefut22.draftmaster.DraftSearchOpponentFragment;
import com.solvenix.dogefut22.draftmaster.FirestoreDraftMasterDao;
import com.solvenix.dogefut22.framework.NavigationManager;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.googlegames.MultiplayerGameActivity;
import com.solvenix.dogefut22.menu.BottomNavigatorMenuFragment;
import com.solvenix.dogefut22.menu.OfflineMenuFragment;
import com.solvenix.dogefut22.menu.OnlineMenuFragment;
import com.solvenix.dogefut22.menu.PacksAndCardsMenuFragment;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.MyCardsFragment;
import com.solvenix.dogefut22.mycases.MyPacksDao;
import com.solvenix.dogefut22.packandplay.FirestorePackAndPlayDao;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.simulation.SimulationMatchFragment;
import com.solvenix.dogefut22.simulationfirebase.FirestoreFutChampionsSimulationDao;
import com.solvenix.dogefut22.simulationmatch.FirestoreDraftMatchConfig;
import com.solvenix.dogefut22.simulationmatch.FirestoreFriendlyMatchConfig;
import com.solvenix.dogefut22.simulationmatch.FirestoreMatchSimulationDao;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderTournamentFragment;
import com.solvenix.dogefut22.tournaments.ActiveTournamentsFragment;
import com.solvenix.dogefut22.tournaments.FirebaseTournamentDao;
import com.solvenix.dogefut22.tournaments.TournamentFragment;
import com.solvenix.dogefut22.tournaments.TournamentTrophyFragment;
import com.solvenix.dogefut22.trading.FirestoreTradeDao;
import com.solvenix.dogefut22.trading.TradeFragment;
import com.solvenix.dogefut22.ucl.FirestorePenaltyDao;
import com.solvenix.dogefut22.ucl.WCChooseTeamPresenter;
import com.solvenix.dogefut22.ucl.WorldCupManager;
import com.solvenix.dogefut22.ucl.WorldCupManagerFactory;
import com.solvenix.dogefut22.ucl.WorldCupMenuPresenter;
import com.solvenix.dogefut22.updatechecker.AdditionalMessage;
import com.solvenix.dogefut22.updatechecker.AdditionalMessageDao;
import com.solvenix.dogefut22.updatechecker.UpdateCheckerService;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.screenshot.ScreenshotHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Fields and methods used here but not declared here, such as application, activityUtils,
 * setupAdv, getAdView, isSignInToGoogleGame, showLeaderboards, submitScore and
 * showGooglePlayConnectDialog, are inherited from MultiplayerGameActivity.
 */
public class MainActivity extends MultiplayerGameActivity {

    /**
     * Amount credited by each rewardCoins call.
     */
    public static final int ADS_REWARD_COINS = 20000;
    /**
     * Amount credited by each addSocialReward call; gotoFb calls it only on the first click.
     */
    public static final int SOCIAL_REWARD_COINS = 5000;
    public Random rand = new SecureRandom();

    private static final String TEST_TAG = "MainTest";

    /**
     * Null until onCreate reads it from the AppManager, which is why updateCoinsMenuItem and
     * onResume test it before use.
     */
    private StateService stateService;

    private ConstraintLayout toastBottomSheet;
    private BottomSheetBehavior toastSheetBehavior;
    private TextView toastBottomSheetTextView;
    /**
     * Handler from the most recent showToast call; onBackPressed clears its pending messages
     * before hiding the sheet, so a queued hide step cannot act on the sheet later.
     */
    private Handler toastHandler;

    private ConstraintLayout rewardBottomSheet;
    private BottomSheetBehavior rewardSheetBehavior;
    private TopSheetToaster topSheetToaster;

    private ViewGroup notificationContainerView;

    private ViewGroup mainView;
    private ViewGroup rewardBottomSheetView;
    public FirestoreDraftMasterDao firebaseDraftMasterDao;
    public FirestoreFutChampionsSimulationDao firebaseSimulationDao;
    public FirestoreMatchSimulationDao firebaseDraftSimulationDao;
    public FirestoreMatchSimulationDao firebaseFriendlySimulationDao;
    public FirestoreTradeDao firestoreTradeDao;
    /**
     * Both trade DAOs are built in onCreate and differ only by the boolean passed to the
     * constructor: false for firestoreTradeDao, true for this one.
     */
    public FirestoreTradeDao firestoreTradeDaoIos;
    public FirestorePenaltyDao firestorePenaltyDao;
    public FirestorePackAndPlayDao firestorePackAndPlayDao;
    /**
     * Unlike the other DAOs, this one is created when the activity object is constructed, before
     * onCreate; onStop disconnects it.
     */
    public FirebaseTournamentDao firebaseTournamentDao = new FirebaseTournamentDao(this);
    public FirebaseAnalytics firebaseAnalytics;

    private TextView coinsTextView;

    public BottomNavigatorMenuFragment menuFragment;
    private NavigationManager navigationManager;
    private WorldCupManager worldCupManager;

    /**
     * Minimum gap between update checks made from onResume: 2 × 3,600,000 = 7,200,000 ms.
     */
    public static final long UPDATE_TIME_INTERVAL = DateUtils.HOUR_IN_MILLIS * 2;

    private AppManager appManager;

    /**
     * Eight separate filter sets, each returned by its own getter, so a filter change on one
     * screen never alters another's; the sets live as long as the activity, so a screen finds its
     * earlier choices when reopened.
     */
    private CardFiltersInfo cardFiltersInfo = new CardFiltersInfo();
    private CardFiltersInfo cardFiltersInfoForResult = new CardFiltersInfo();
    private CardFiltersInfo cardFiltersInfoMarket = new CardFiltersInfo();
    private CardFiltersInfo cardFiltersForWishlist = new CardFiltersInfo();
    private CardFiltersInfo cardFiltersForTradeWishlist = new CardFiltersInfo();
    private CardFiltersInfo cardFiltersForCardSelector = new CardFiltersInfo();
    private CardFiltersInfo cardFiltersForConceptSquad = new CardFiltersInfo();
    private CardFiltersInfo cardFiltersInfoPackAndPlay = new CardFiltersInfo();

    private TextView pointsTextView;

    /**
     * Replaces any current World Cup state with a new manager built from the given style and team
     * mode, discarding whatever getWorldCupManager had loaded.
     */
    public void setWorldCupManager(int style, boolean isSingleteam) {
        worldCupManager = WorldCupManagerFactory.createWorldCupManager(this, style, isSingleteam);
    }

    /**
     * Loads the manager from saved state on first use. If the factory returns null, the field
     * stays null and every later call tries loading again; gotoWorldCup relies on that null to
     * choose the team-selection screen.
     */
    public WorldCupManager getWorldCupManager() {
        if (worldCupManager == null) {
            worldCupManager = WorldCupManagerFactory.createWorldCupManagerFromSave(this);
        }
        return worldCupManager;
    }

    /**
     * Credits the coins first, then shows a matching reward item in the bottom sheet, with nothing
     * to run on dismissal.
     */
    public void rewardCoins() {
        addCoins(ADS_REWARD_COINS, CoinsSource.SOCIAL_REWARD);

        RewardItem rewardItem = new CoinsRewardItem(ADS_REWARD_COINS, CoinsSource.SOCIAL_REWARD);
        showRewardToast(rewardItem, null);
    }

    public void showRewardToast(RewardItem rewardItem, Runnable onDismiss) {
        showRewardInBottomSheet(createRewardView(rewardItem), onDismiss);
    }

    /**
     * The offline tab's fragment can be null if it has not been created yet; in that case nothing
     * is refreshed.
     */
    public void refreshOfflineMenu() {
        OfflineMenuFragment fragment = menuFragment.getOfflineMenuFragment();
        if (fragment != null) {
            fragment.initViewPager();
        }
    }

    /**
     * Clearing the container first ensures the sheet shows only the new reward; the sheet stays up
     * for 2000 ms, and onDismiss (which may be null) is handed to ToastHelper.
     */
    private void showRewardInBottomSheet(View view, Runnable onDismiss) {
        rewardBottomSheetView.removeAllViews();
        rewardBottomSheetView.addView(view);
        ToastHelper.showToast(rewardSheetBehavior, 2000, onDismiss);
    }

    /**
     * Looks up R.id.dialog_content from the activity's root; onCreate finds a view with the same
     * id inside the reward sheet.
     */
    public ViewGroup getCustomBottomSheetContentView() {
        return (ViewGroup) findViewById(R.id.dialog_content);
    }

    public void showTopSheet(TopSheetToaster.TopSheetToast topSheetToast) {
        topSheetToaster.showTopSheet(topSheetToast);
    }

    public void showToast(String text) {
        // The returned handler is kept so onBackPressed can cancel what this toast still has
        // queued.
        toastHandler = ToastHelper.showToast(toastSheetBehavior, text, toastBottomSheetTextView, 2000);
    }

    public View createRewardView(RewardItem rewardItem) {
        // The parent is passed only so the inflated layout gets matching layout parameters;
        // attachToRoot is false, so the caller adds the view itself, as showRewardInBottomSheet
        // does.
        View view = getLayoutInflater().inflate(R.layout.dialog_reward, getCustomBottomSheetContentView(), false);
        ViewGroup rewardItemLayout = view.findViewById(R.id.reward_container);

        rewardItem.fillReward(this, rewardItemLayout, true);

        return view;
    }

    public Fragment getCurrentFragment() {
        return navigationManager.getCurrentFragment();
    }

    /**
     * With a null fragment, the dialog is shown over the bottom-navigation menu. In both branches,
     * the confirm button opens the app's store page, cancel does nothing, and needGoBack makes
     * dismissal also step back one screen.
     */
    public void showUpgradeAppDialog(Fragment fragment, boolean needGoBack) {
        if (fragment == null) {
            fragment = menuFragment;
        }
        if (fragment instanceof FiveDragonsFragment) {
            FiveDragonsFragment fragmentActive = (FiveDragonsFragment) fragment;
            // A FiveDragonsFragment that is not in its active state gets no dialog at all.
            if (fragmentActive.isInActiveState()) {
                fragmentActive.showDecisionDialog(getString(R.string.please_update_the_app), getString(R.string.draftmaster_update), getString(R.string.cancel), new Runnable() {
                    @Override
                    public void run() {
                        SocialMediaHelper.gotoApp(getPackageName(), MainActivity.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {

                    }
                }, needGoBack ? () -> goBack() : null);
            }
        } else {
            MyDialogFragment dialogFragment = MyDialogFragment.showDialog(fragment, new MyDialogFragment.DialogInterface() {
                @Override
                public View getView(ViewGroup parentView, MyDialogFragment dialogFragment) {
                    return DialogUtils.createDecisionView(MainActivity.this, dialogFragment, parentView, getString(R.string.please_update_the_app), getString(R.string.draftmaster_update), getString(R.string.cancel), false,
                            () -> SocialMediaHelper.gotoApp(getPackageName(), MainActivity.this), () -> {
                            });
                }
            });
            // showDialog can return null, in which case no dismiss listener is attached and
            // needGoBack has no effect.
            if (dialogFragment != null) {
                dialogFragment.setOnDismissListenerFragment(needGoBack ? () -> goBack() : null);
            }
        }
    }

    /**
     * A non-null manager means a tournament exists (either set in this session or loaded from
     * save), so the menu is opened; otherwise the player picks a team first.
     */
    private void gotoWorldCup() {
        if (getWorldCupManager() != null) {
            gotoPresenter(new WorldCupMenuPresenter(this));
        } else {
            gotoPresenter(new WCChooseTeamPresenter(this));
        }
    }

    /**
     * Pops through the navigation manager only; unlike onBackPressed, it never falls back to the
     * system back action and leaves the text toast and coin counter untouched.
     */
    public void goBack() {
        navigationManager.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Log.i(TEST_TAG, "onBackPressed");
        // Read before popping, because the pop changes which fragment is current.
        Fragment fragment = navigationManager.getCurrentFragment();
        // When the navigation manager does not consume the back press (for example, on the main
        // menu with nothing stacked), the default system behaviour runs.
        if (!navigationManager.onBackPressed()) {
            super.onBackPressed();
        } else {
            // After a screen is popped, any text toast is hidden immediately and the coin counter
            // is redrawn, since the closed screen may have changed the balance.
            if (fragment != null) {
                Log.i("smok", "close toast");
                if (toastHandler != null) {
                    toastHandler.removeCallbacksAndMessages(null);
                }
                toastSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                updateCoinsMenuItem();
            }
        }
    }

    public void clearPopStack() {
        navigationManager.clearBackStack();
    }

    public void gotoMainScreen() {
        navigationManager.gotoMainMenu();
    }

    public StateService getStateService() {
        return stateService;
    }

    /**
     * Starts with a plain web URI. If the app package checked below is installed and enabled, the
     * URL is wrapped in that app's own scheme so it opens there. NameNotFoundException means the
     * app is absent, and the web URI is kept.
     */
    public static Intent newFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public AppManager getAppManager() {
        return appManager;
    }

    /**
     * Every leaderboard method here uses the same pattern: open the named leaderboard when signed
     * in to the games service, otherwise show the connect dialog instead.
     */
    public void showBestPackLeaderboard() {
        if (isSignInToGoogleGame()) {
            showLeaderboards(R.string.leaderboard_best_pack);
        } else {
            showGooglePlayConnectDialog();
        }
    }

    public void showTop9Leaderboard() {
        if (isSignInToGoogleGame()) {
            showLeaderboards(R.string.leaderboard_best_top_9_players);
        } else {
            showGooglePlayConnectDialog();
        }
    }

    public void showBestDraftLeaderboard() {
        if (isSignInToGoogleGame()) {
            showLeaderboards(R.string.leaderboard_best_draft);
        } else {
            showGooglePlayConnectDialog();
        }
    }

    public void gotoPresenter(StackablePresenter presenter) {
        navigationManager.gotoPresenter(presenter);
    }

    public void clearBackStackGotoPresenter(StackablePresenter presenter) {
        navigationManager.clearBackStack();
        navigationManager.gotoPresenter(presenter);
    }

    public void showWCBestPointsLeaderboard() {
        if (isSignInToGoogleGame()) {
            showLeaderboards(R.string.leaderboard_ucl_multiplayer);
        } else {
            showGooglePlayConnectDialog();
        }
    }

    public void showWCBestPointsSingleLeaderboard() {
        if (isSignInToGoogleGame()) {
            showLeaderboards(R.string.leaderboard_ucl_single_player);
        } else {
            showGooglePlayConnectDialog();
        }
    }

    public void showBest2048Leaderboard() {
        if (isSignInToGoogleGame()) {
            showLeaderboards(R.string.leaderboard_best_2048_score);
        } else {
            showGooglePlayConnectDialog();
        }
    }

    public boolean getShowPics() {
        return application.getShowPics();
    }

    public void submitScore2048(int score) {
        submitScore(getString(R.string.leaderboard_best_2048_score), score);
    }

    /**
     * The score submitted is the price field of the top-nine result from the card service.
     */
    public void submitScoreTop9() {
        CardService cardService = application.getAppManager().getCardService();
        submitScore(getString(R.string.leaderboard_best_top_9_players), cardService.getTop9Players().price);
    }

    public void showBestSquadLeaderboard() {
        if (isSignInToGoogleGame()) {
            showLeaderboards(R.string.leaderboard_best_squad);
        } else {
            showGooglePlayConnectDialog();
        }
    }

    /**
     * Reads the balance from the coin state service each time; nothing is cached in this activity.
     */
    public long getCoins() {
        return appManager.getStateManager().getStateServiceCoins().getCoins();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked and logged; a granted permission triggers no further
        // action here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("smok", "Permission: " + permissions[0] + "was " + grantResults[0]);
        }
    }

    public void takeScreenShot() {
        // The stored ad-direction flag is passed to the screenshot helper together with the main
        // view and the ad view.
        boolean advPositionUp = AdsStateService.getAdsDirectionUp(this);
        ScreenshotHelper.takeScreenShot(this, mainView, getAdView(), advPositionUp);
    }

    public CardFiltersInfo getCardFiltersInfoPackAndPlay() {
        return cardFiltersInfoPackAndPlay;
    }

    public CardFiltersInfo getCardFiltersInfoMarket() {
        return cardFiltersInfoMarket;
    }

    public CardFiltersInfo getCardFiltersForWishlist() {
        return cardFiltersForWishlist;
    }

    public CardFiltersInfo getCardFiltersForTradeWishlist() {
        return this.cardFiltersForTradeWishlist;
    }

    public CardFiltersInfo getCardFiltersForConceptSquad() {
        return this.cardFiltersForConceptSquad;
    }

    public CardFiltersInfo getCardFiltersForCardSelector() {
        return this.cardFiltersForCardSelector;
    }

    /**
     * true selects the filter set kept for result-picking screens, false the general one.
     */
    public CardFiltersInfo getCardFiltersInfo(boolean filtersForResult) {
        return filtersForResult ? cardFiltersInfoForResult : cardFiltersInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TEST_TAG, "onCreate, savedInstanceState=" + (savedInstanceState == null ? "null" : "not null"));

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Must come before the findViewById calls that follow, which would otherwise return null.
        setContentView(R.layout.activity_main);

        mainView = findViewById(R.id.activity_main_view);
        coinsTextView = findViewById(R.id.suchCoinsCount);
        notificationContainerView = findViewById(R.id.update_notification);

        // Runs before the AppManager is read, so the ad setup cannot depend on stateService.
        setupAdv();


        // Assumes the application object is an OpenPackApplication; any other Application class
        // would throw ClassCastException here.
        appManager = ((OpenPackApplication) getApplicationContext()).getAppManager();
        stateService = appManager.getStateService();

        toastBottomSheet = findViewById(R.id.toast_bottom_sheet);
        toastSheetBehavior = BottomSheetBehavior.from(toastBottomSheet);
        // Both sheets start hidden and have dragging disabled, so they appear only when code shows
        // them and disappear only when code hides them.
        toastSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        toastBottomSheetTextView = toastBottomSheet.findViewById(R.id.toast_text);
        toastSheetBehavior.setDraggable(false);

        rewardBottomSheet = findViewById(R.id.custom_bottom_sheet);
        rewardSheetBehavior = BottomSheetBehavior.from(rewardBottomSheet);
        rewardSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        rewardBottomSheetView = rewardBottomSheet.findViewById(R.id.dialog_content);
        rewardSheetBehavior.setDraggable(false);

        View chevron = findViewById(R.id.activity_chevron_top_bar);

        final View topChevron = chevron.findViewById(R.id.chevron_container);
        // The top bar starts fully transparent, but its chevron still has a click listener that
        // runs the same back handling as the system back button.
        chevron.setAlpha(0f);
        topChevron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ViewGroup topSheetToastView = findViewById(R.id.toast_top_sheet);
        topSheetToaster = new TopSheetToaster(topSheetToastView);

        // The first-start flag is cleared before the packs are inserted, so the seven starter
        // packs are granted on only one launch.
        if (stateService.isFirstStart()) {
            stateService.setFirstStartFalse();
            MyPacksDao myPacks = appManager.getMyPacksDao();

            myPacks.insertCase(PackReward.PLUS_80);
            myPacks.insertCase(PackReward.PLUS_81);
            myPacks.insertCase(PackReward.PLUS_82);
            myPacks.insertCase(PackReward.PLUS_83);
            myPacks.insertCase(PackReward.PLUS_84);
            myPacks.insertCase(PackReward.PLUS_85);
            myPacks.insertCase(PackReward.PLUS_86);
        }
        // Safe here because stateService was set above; on first start, this also shows the
        // balance before any update.
        updateCoinsMenuItem();

        firebaseDraftMasterDao = new FirestoreDraftMasterDao(this);
        firebaseSimulationDao = new FirestoreFutChampionsSimulationDao(this);
        firebaseDraftSimulationDao = new FirestoreMatchSimulationDao(this, new FirestoreDraftMatchConfig());
        firebaseFriendlySimulationDao = new FirestoreMatchSimulationDao(this, new FirestoreFriendlyMatchConfig());
        firestoreTradeDao = new FirestoreTradeDao(this, false);
        firestoreTradeDaoIos = new FirestoreTradeDao(this, true);
        firestorePenaltyDao = new FirestorePenaltyDao(this);
        firestorePackAndPlayDao = new FirestorePackAndPlayDao(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        menuFragment = new BottomNavigatorMenuFragment();

        // The menu fragment is committed before the navigation manager is built around it; commit
        // is asynchronous, so the fragment attaches later on the main thread.
        transaction.replace(R.id.main_menu_content_fragment, menuFragment);
        transaction.commit();

        navigationManager = new NavigationManager(this, R.id.fragment_container, R.id.main_menu_content_fragment);
        navigationManager.init(menuFragment);

        // After returning to the main menu, the navigation manager calls back so the menu tabs can
        // refresh their contents.
        navigationManager.setOnReturnToMainMenu(this::onReturnToMainMenu);

        boolean testUpdate = isUsingTestUpdate();
        // An update check runs on every create, whatever the time since the last check; onResume
        // applies the two-hour limit.
        UpdateCheckerService updateCheckerService = new UpdateCheckerService(this, false, testUpdate);
        updateCheckerService.checkForUpdate();

        AdditionalMessageDao additionalMessageDao = new AdditionalMessageDao(this);
        // A stored message is shown once, then deleted when its dialog is dismissed, so it does
        // not appear on the next launch unless stored again.
        AdditionalMessage additionalMessage = additionalMessageDao.getAdditionalMessage();
        if (additionalMessage != null) {
            PhotoDialogUtils.showPhotoDialog(this, additionalMessage).setOnDismissListener(dialog -> {
                additionalMessageDao.deleteMessage();
            });
        }
    }

    /**
     * Each tab fragment may not exist yet, so each one is refreshed only if present.
     */
    private void onReturnToMainMenu() {
        OfflineMenuFragment offlineMenuFragment = menuFragment.getOfflineMenuFragment();
        if (offlineMenuFragment != null) {
            offlineMenuFragment.refreshMenu();
            offlineMenuFragment.refreshCollectionProgressIfNeeded();
        }
        OnlineMenuFragment onlineMenuFragment = menuFragment.getOnlineMenuFragment();
        if (onlineMenuFragment != null) {
            onlineMenuFragment.refreshSeasonDivisionImage();
        }
        PacksAndCardsMenuFragment packAndCardsMenuFragment = menuFragment.getPackAndCardsMenuFragment();
        if (packAndCardsMenuFragment != null) {
            packAndCardsMenuFragment.refreshMenu();
        }
    }

    public void replacePresenter(StackablePresenter presenter) {
        navigationManager.replacePresenter(presenter);
    }

    public void popPresenter() {
        navigationManager.popPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Redraws the balance whenever the options menu is built.
        updateCoinsMenuItem();
        return true;
    }

    /**
     * The reward is tied to the first click: the flag is set before coins are added, so later
     * calls only open the page. If no activity can handle the intent, the exception is ignored and
     * the player stays on the current screen.
     */
    public void gotoFb() {

        if (!stateService.wasFacebookClicked()) {
            stateService.setFacebookClicked();

            addSocialReward();
        }


        try {
            Intent intent = newFacebookIntent(this.getPackageManager(), "https://social.example/app-page/");
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }

    }

    public void addSocialReward() {
        // The toast text is built from the same constant that is credited on the next line, so the
        // two always match.
        showToast(getString(R.string.you_have_received, ActivityUtils.formatCurrency(SOCIAL_REWARD_COINS)));
        addCoins(SOCIAL_REWARD_COINS, CoinsSource.MARKET_SELL);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.i(TEST_TAG, "onSaveInstanceState");

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        Log.i(TEST_TAG, "onPause");
        super.onPause(); // always call the superclass method first
    }

    public void onDestroy() {
        Log.i(TEST_TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        Log.i(TEST_TAG, "onRestart");
        super.onRestart();

        // Screens that cannot continue after the activity was stopped are left.
        Fragment fragment = navigationManager.getCurrentFragment();
        if (fragment != null) {
            if (fragment instanceof MyCardsFragment
                    || fragment instanceof DraftSearchOpponentFragment
                    || fragment instanceof SimulationMatchFragment
                    || fragment instanceof TournamentFragment
                    || fragment instanceof TournamentTrophyFragment
                    || fragment instanceof ActiveTournamentsFragment
                    || fragment instanceof SquadBuilderTournamentFragment
                    || fragment instanceof TradeFragment) {
                // onBackPressed, not goBack, is used here so the text toast is also hidden and the
                // coin counter refreshed.
                onBackPressed();
            } else {
                // The current presenter is checked only when the current fragment is not one of
                // the types listed above.
                StackablePresenter presenter = navigationManager.getCurrentPresenter();
                if (presenter != null) {
                    if (presenter instanceof DraftMasterDraftPresenter) {
                        onBackPressed();
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        Log.i(TEST_TAG, "onStop");
        // The analytics event and the tournament disconnect both run before the superclass stops
        // the activity.
        this.firebaseAnalytics.logEvent("onStop", new Bundle());
        firebaseTournamentDao.disconnect();
        super.onStop();
    }

    @Override
    public void onStart() {
        Log.i(TEST_TAG, "onStart");

        super.onStart();
    }

    @Override
    public void onResume() {
        Log.i(TEST_TAG, "onResume Main");
        super.onResume();

        // The check is skipped entirely when there is no network connection.
        if (stateService != null && activityUtils.isNetworkAvailable()) {
            long currentTime = System.currentTimeMillis();
            long lastUpdateTime = stateService.getLastUpdateTime();
            Log.i("smok", "Test for update. Last update: " + lastUpdateTime);
            // A check runs when more than UPDATE_TIME_INTERVAL has passed, or when the clock is
            // earlier than the stored time (for example, after the device time was set back).
            // Example: last check at time t and now t + 10,800,000 ms; 10,800,000 > 7,200,000, so
            // a check runs.
            if (currentTime < lastUpdateTime || (currentTime - lastUpdateTime) > UPDATE_TIME_INTERVAL) {
                Log.i("smok", "Test for update. Update, diff: " + (currentTime - lastUpdateTime));
                boolean testUpdate = isUsingTestUpdate();
                UpdateCheckerService updateCheckerService = new UpdateCheckerService(this, false, testUpdate);
                updateCheckerService.checkForUpdate();
            }
        }
    }

    /**
     * Changes only the stored balance; the on-screen counter is not redrawn and no achievement is
     * checked.
     */
    public void addCoinsWithoutShowing(int coins, CoinsSource source) {
        appManager.getStateManager().getStateServiceCoins().addCoins(coins, source);
    }


    /**
     * The coins are stored before the counter is redrawn and before the COINS objective check, so
     * both see the updated balance.
     */
    public void addCoins(int coins, CoinsSource source) {
        addCoinsWithoutShowing(coins, source);

        updateCoinsMenuItem();
        new EventService(this).checkObjective(AchievementType.COINS);
    }

    public void showUpgradeNotification(UpdateCheckerService.UpgradeResult upgradeResult) {
        // A new NotificationManager is created for each call; it shows the upgrade result in the
        // container found in onCreate.
        NotificationManager notificationManager = new NotificationManager(this, notificationContainerView);
        notificationManager.showUpgradeNotification(upgradeResult);
    }

    public void updateCoinsMenuItem() {
        // Does nothing until onCreate has set stateService, which protects callers such as
        // onCreateOptionsMenu if they run earlier.
        if (stateService != null) {
            long coins = getCoins();

            String coinsString = ActivityUtils.formatPrice(coins);
            coinsTextView.setText(coinsString);

        }
    }

    public boolean isUsingTestUpdate() {
        // Update checks run in test mode only after the code passed here has been redeemed in the
        // codes state.
        return getAppManager().getStateManager().getCodesStateCodes().wasCodeUsed("TESTUPDATE");
    }
}
