/*
 * Builds the "others" menu screen: each menu button either opens another presenter through
 * MainActivity.gotoPresenter or shows a bottom dialog through MyDialogFragment.showDialog, whose
 * view is built inside the getView callback. The about dialog is a hub whose cells open further
 * dialogs (help, statistics, special thanks, language), start an update check, or close it and
 * open a records presenter. The code dialog normalises the typed code, rejects empty or
 * already-used codes locally, and only then asks CodeManager to check it asynchronously, handling
 * network errors, unknown codes and rewards in the callback. All of these paths share the
 * mainActivity field, which only createMainView sets.
 */
package com.solvenix.dogefut22.menu;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.achievements.AchievementsPresenter;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CodeManager;
import com.solvenix.dogefut22.app.CodesCloudFunDao;
import com.solvenix.dogefut22.app.CodesUtils;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.FutureCodesListPresenter;
import com.solvenix.dogefut22.app.GameStat;
import com.solvenix.dogefut22.app.GameStatAdapter;
import com.solvenix.dogefut22.app.Language;
import com.solvenix.dogefut22.app.LanguagesAdapter;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.app.SocialMediaHelper;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.calendar.CalendarTabsPresenter;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.cards.RecordsPresenter;
import com.solvenix.dogefut22.dailybonus.DailyRewardPresenter;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.updatechecker.UpdateCheckerService;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OthersMenuFragment extends FiveDragonsFragment {
    /**
     * Set only in createMainView from getActivity(); initFragment, every click handler and
     * getGameStatsList dereference it, so it must be assigned before any of them run.
     */
    private MainActivity mainActivity;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        // The cast requires the host to be a MainActivity; any other host activity throws
        // ClassCastException here.
        this.mainActivity = (MainActivity) getActivity();
        // attachToRoot is false, so the returned root is the inflated layout itself and container
        // only supplies layout parameters.
        return (ViewGroup) inflater.inflate(R.layout.others_menu_layout, container, false);
    }

    @Override
    protected void initFragment() {
        ((TextView) mainView.findViewById(R.id.reward_menu_text)).setText(mainActivity.getString(R.string.reward_video_watch, 20));
        // addScaleOnPress returns the view it decorates, which is what lets each press effect and
        // click listener be chained in one statement.
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_birthdays)).setOnClickListener(v -> mainActivity.gotoPresenter(new CalendarTabsPresenter(mainActivity)));
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_rate_this_app)).setOnClickListener(view -> SocialMediaHelper.rateThisApp(mainActivity));
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_codes)).setOnClickListener(v -> showMyDialogCodes());
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_help)).setOnClickListener(view -> showMyDialogAbout());
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_daily_reward)).setOnClickListener(view -> gotoDailyReward());
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_rewarded_video)).setOnClickListener(view -> showMyDialogRewardVideo());
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_achivements)).setOnClickListener(v -> mainActivity.gotoPresenter(new AchievementsPresenter(mainActivity)));
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_predictor)).setOnClickListener(v -> mainActivity.gotoPresenter(new FutureCodesListPresenter(mainActivity)));
    }

    private void gotoDailyReward() {
        // Daily reward requires a Google game sign-in; without it the user gets a connect dialog
        // with a reason string instead of the presenter.
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog(R.string.sign_in_daily_reward);
        } else {
            mainActivity.gotoPresenter(new DailyRewardPresenter(mainActivity));
        }
    }

    private void showMyDialogRewardVideo() {
        // The dialog's contents are built lazily in getView, which receives the MyDialogFragment
        // so the buttons can close it.
        MyDialogFragment.showDialog(this, new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, final MyDialogFragment dialogFragment) {
                View dialogView = inflater.inflate(R.layout.dialog_decision_coins, container, false);
                ((TextView) dialogView.findViewById(R.id.decision_text)).setText(mainActivity.getString(R.string.reward_video_watch, 20));
                dialogView.findViewById(R.id.ok_button).findViewById(R.id.ok_button_icon).setVisibility(View.VISIBLE);
                ((TextView) dialogView.findViewById(R.id.ok_button).findViewById(R.id.ok_button_text)).setText(String.valueOf(MainActivity.ADS_REWARD_COINS));
                ButtonHelper.addScaleOnPress(dialogView.findViewById(R.id.ok_button)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is closed before the availability check, so it disappears
                        // whether or not a video can be shown.
                        dialogFragment.closeDialog();
                        if (mainActivity.isRewardedVideoAvailable()) {
                            // rewardCoins is passed as the completion callback, so coins are
                            // granted only when showRewardedVideo invokes it, not by this click.
                            mainActivity.showRewardedVideo(mainActivity::rewardCoins);
                        } else {
                            mainActivity.showToast(activity.getString(R.string.ads_not_ready));
                        }
                    }
                });
                ButtonHelper.addScaleOnPress(dialogView.findViewById(R.id.cancel_button)).setOnClickListener(view -> dialogFragment.closeDialog());
                return dialogView;
            }
        });
    }

    private void showMyDialogAbout() {
        MyDialogFragment.showDialog(this, new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, final MyDialogFragment dialogFragment) {
                View dialogView = inflater.inflate(R.layout.dialog_about, container, false);
                ViewGroup youtubeCell = (ViewGroup) dialogView.findViewById(R.id.about9);
                // Visibility of the about9 cell is decided here, yet setAboutCell still gives it
                // an icon, text and listener in either case.
                if (SocialMediaHelper.isUserFromPoland(mainActivity)) {
                    youtubeCell.setVisibility(View.VISIBLE);
                } else {
                    youtubeCell.setVisibility(View.GONE);
                }

                setAboutCell(dialogView, R.id.about1, R.drawable.icon_insta, R.string.instagram_free_packs, () -> SocialMediaHelper.gotoInstagram(mainActivity));
                setAboutCell(dialogView, R.id.about9, R.drawable.icon_youtube, R.string.youtube_free_packs, () -> SocialMediaHelper.gotoYouTube(mainActivity));
                // Help, statistics, special thanks and language open further dialogs without
                // closing the about dialog, while the records cells and the update cell close it
                // first.
                setAboutCell(dialogView, R.id.about2, R.drawable.help_icon, R.string.action_help, () -> showMyDialogHelp());
                setAboutCell(dialogView, R.id.about3, R.drawable.icon_stats, R.string.statsistics, () -> showMyDialogGameStats());
                // The update cell goes through setCheckForUpdateCell so the dialog is dismissed
                // and the check runs at most once per click guard.
                setCheckForUpdateCell(dialogFragment, dialogView, R.id.about4, R.drawable.icon_save, R.string.check_for_update, () -> updateTheApp());
                setAboutCell(dialogView, R.id.about5, R.drawable.icon_special_thanks, R.string.special_thanks, () -> showMyDialogSpecialThanks());
                setAboutCell(dialogView, R.id.about6, R.drawable.menu_icon_4, R.string.best_pack, () -> goToRecordsPresenter(true, dialogFragment));
                setAboutCell(dialogView, R.id.about7, R.drawable.menu_icon_2, R.string.top9, () -> goToRecordsPresenter(false, dialogFragment));
                setAboutCell(dialogView, R.id.about8, R.drawable.icon_language, R.string.choose_language, () -> showMyDialogLanguage());
                return dialogView;
            }
        });
    }

    private void showMyDialogLanguage() {
        MyDialogFragment.showDialog(this, new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, MyDialogFragment myDialogFragment) {
                View dialogView = inflater.inflate(R.layout.dialog_language, container, false);
                StateService stateService = mainActivity.getStateService();
                GridView gridView = (GridView) dialogView.findViewById(R.id.grid_view);
                // The adapter receives the stored language code from StateService along with the
                // grid it belongs to.
                LanguagesAdapter myListAdapter = new LanguagesAdapter(activity, inflater, gridView, stateService.getLanguage());
                gridView.setAdapter(myListAdapter);
                ActivityUtils.setStdNumColumns(activity, gridView);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked position indexes Language.values() directly, so the adapter
                        // must list languages in enum declaration order or a different language is
                        // chosen than the one shown.
                        String languageCode = Language.values()[position].getLanguageCode();
                        // The choice is persisted before the locale is applied and the activity
                        // recreated, so the recreated activity can read the new language from
                        // state.
                        stateService.setLanguage(languageCode);
                        ActivityUtils.setLocale(activity, languageCode);
                        activity.recreate();
                    }
                });
                return dialogView;
            }
        });
    }

    private void goToRecordsPresenter(final boolean bestPack, MyDialogFragment dialogFragment) {
        // The about dialog is closed before navigating so it does not remain over the records
        // presenter.
        dialogFragment.closeDialog();
        mainActivity.gotoPresenter(new RecordsPresenter(mainActivity, bestPack));
    }

    private void showMyDialogSpecialThanks() {
        MyDialogFragment.showDialog(this, new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, final MyDialogFragment dialogFragment) {
                View dialogView = inflater.inflate(R.layout.dialog_help_new, container, false);
                TextView nameView = (TextView) dialogView.findViewById(R.id.faq_text);
                nameView.setText(R.string.special_thanks);
                TextView helpInfo = (TextView) dialogView.findViewById(R.id.info_text);
                // From API 24 the flag overload of Html.fromHtml is used; older versions fall back
                // to the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    helpInfo.setText(Html.fromHtml(getString(R.string.special_thanks_text), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    helpInfo.setText(Html.fromHtml(getString(R.string.special_thanks_text)));
                }
                ButtonHelper.addScaleOnPress(dialogView.findViewById(R.id.ok_button)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogFragment.closeDialog();
                    }
                });
                return dialogView;
            }
        });
    }

    public void updateTheApp() {
        // Whether the test update source is used comes from MainActivity and is passed to
        // UpdateCheckerService together with true.
        final boolean testBuild = mainActivity.isUsingTestUpdate();
        new UpdateCheckerService(mainActivity, true, testBuild).checkForUpdate(new UpdateCheckerService.CheckForUpdateCallback() {
            @Override
            public void onFinish(UpdateCheckerService.UpgradeResult upgradeResult) {
                // Only UPGRADE and UP_TO_DATE give feedback; any other result type finishes
                // silently.
                if (upgradeResult.upgradeResultType == UpdateCheckerService.UpgradeResultType.UPGRADE) {
                    mainActivity.showUpgradeAppDialog(OthersMenuFragment.this, false);
                } else if (upgradeResult.upgradeResultType == UpdateCheckerService.UpgradeResultType.UP_TO_DATE) {
                    mainActivity.showToast(activity.getString(R.string.up_to_date));
                }
            }
        });
    }

    private void showMyDialogHelp() {
        MyDialogFragment.showDialog(this, new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, final MyDialogFragment dialogFragment) {
                View dialogView = inflater.inflate(R.layout.dialog_help_new, container, false);
                TextView helpInfo = (TextView) dialogView.findViewById(R.id.info_text);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    helpInfo.setText(Html.fromHtml(getString(R.string.about_app), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    helpInfo.setText(Html.fromHtml(getString(R.string.about_app)));
                }
                ButtonHelper.addScaleOnPress(dialogView.findViewById(R.id.ok_button)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogFragment.closeDialog();
                    }
                });
                return dialogView;
            }
        });
    }

    /**
     * Fills one cell of the about dialog: the cell must contain children with ids icon and name,
     * and a cellId absent from view makes cell null and throws NullPointerException on the next
     * line.
     */
    private void setAboutCell(View view, int cellId, int iconRes, int nameRes, Runnable runnable) {
        ViewGroup cell = (ViewGroup) view.findViewById(cellId);
        ImageView iconView = (ImageView) cell.findViewById(R.id.icon);
        iconView.setImageResource(iconRes);
        TextView nameView = (TextView) cell.findViewById(R.id.name);
        nameView.setText(nameRes);
        // The runnable runs on every click, so actions that open dialogs can stack one dialog per
        // tap.
        cell.setOnClickListener(v -> runnable.run());
    }

    /**
     * Same filling as setAboutCell, but the click goes through OnOneOffClickListener and dismisses
     * the dialog before running the action.
     */
    private void setCheckForUpdateCell(final DialogFragment dialogFragment, View view, int cellId, int iconRes, int nameRes, Runnable runnable) {
        ViewGroup cell = (ViewGroup) view.findViewById(cellId);
        ImageView iconView = (ImageView) cell.findViewById(R.id.icon);
        iconView.setImageResource(iconRes);
        TextView nameView = (TextView) cell.findViewById(R.id.name);
        nameView.setText(nameRes);
        cell.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                dialogFragment.dismiss();
                runnable.run();
            }
        });
    }

    private void showMyDialogGameStats() {
        MyDialogFragment.showDialog(this, new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, final MyDialogFragment dialogFragment) {
                View dialogView = inflater.inflate(R.layout.dialog_game_stats, container, false);
                ListView strikerList = (ListView) dialogView.findViewById(R.id.striker_list);
                // Statistics are computed once when the dialog view is built; the list does not
                // change while the dialog stays open.
                GameStatAdapter myListAdapter = new GameStatAdapter(getGameStatsList(), (MainActivity) activity, inflater, strikerList);
                strikerList.setAdapter(myListAdapter);
                return dialogView;
            }
        });
    }

    private void showMyDialogCodes() {
        MyDialogFragment.showDialog(this, new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, MyDialogFragment dialogFragment) {
                // This local inflater, taken from mainActivity, shadows the inherited inflater
                // field used by the other dialogs.
                LayoutInflater inflater = LayoutInflater.from(mainActivity);
                View dialogView = inflater.inflate(R.layout.dialog_redeem_code_new, container, false);

                final EditText editText = (EditText) dialogView.findViewById(R.id.edit_text_field);
                ((ImageView) dialogView.findViewById(R.id.close)).setOnClickListener(v -> editText.setText(""));
                dialogView.findViewById(R.id.cancel_button).setVisibility(View.GONE);
                final ViewGroup okButton = (ViewGroup) dialogView.findViewById(R.id.ok_button);

                // One CodeManager per dialog view, bound to this dialogFragment; both the
                // used-code check and the network check go through it.
                CodeManager codeManager = new CodeManager(mainActivity, dialogFragment);

                ButtonHelper.addScaleOnPress(okButton).setOnClickListener(new OnOneOffClickListener() {
                    @Override
                    public void onOneClick(View mainView) {
                        // Trimming and upper-casing make " abc1 " and "ABC1" the same code;
                        // toUpperCase uses the default locale.
                        final String enteredCode = editText.getText().toString().trim().toUpperCase();
                        if (enteredCode.isEmpty()) {
                            dialogFragment.showToast(mainActivity.getString(R.string.enter_code));
                        } else if (codeManager.wasCodeUsed(enteredCode)) {
                            dialogFragment.showToast(mainActivity.getString(R.string.code_used_already));
                        } else {
                            // Progress is shown on okButton here and removed at the start of the
                            // callback, whatever the result.
                            ActivityUtils.showProgressOnButton(okButton);
                            CodesCloudFunDao.OnCheckCodeCallback onCheckCodeCallback = new CodesCloudFunDao.OnCheckCodeCallback() {
                                @Override
                                public void onPostExecute(CodesUtils.GameCode gameCode, boolean isNetworkError) {
                                    ActivityUtils.enableButtonHideProgress(okButton);
                                    // A network error is checked first, so a failed request never
                                    // reaches the wrong-code message even though gameCode is then
                                    // not usable.
                                    if (isNetworkError) {
                                        dialogFragment.showToast(mainActivity.getString(R.string.network_error));
                                    } else if (gameCode != null) {
                                        ActivityUtils.hideSoftInput(mainActivity);
                                        // The code is recorded as used with both the returned
                                        // GameCode and the normalised text before any reward view
                                        // is shown.
                                        codeManager.useCode(gameCode, enteredCode);

                                        if (gameCode.rewardItem != null) {
                                            // The reward view is inflated against the dialog's
                                            // secondary bottom sheet parent and shown with 5000
                                            // passed as its duration; the redeem event is sent
                                            // only when a reward item exists.
                                            View v = createViewForReward(gameCode, dialogFragment.getSecondaryBottomSheetParent());
                                            dialogFragment.showRewardToast(v, 5000);
                                            new EventService(mainActivity).onCodeRedeemed();
                                        }
                                        // The field is cleared after every recognised code, with
                                        // or without a reward item.
                                        editText.setText("");
                                    } else {
                                        // A null gameCode without a network error means the code
                                        // was not recognised.
                                        dialogFragment.showToast(mainActivity.getString(R.string.wrong_code));
                                    }
                                }
                            };
                            codeManager.checkCode(enteredCode, onCheckCodeCallback);
                        }
                        // reset runs after every branch, including right after checkCode has been
                        // started and before its callback has answered.
                        reset();
                    }
                });

                ButtonHelper.addScaleOnPress(dialogView.findViewById(R.id.action_inst)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        SocialMediaHelper.gotoInstagram(mainActivity);
                    }
                });
                ImageView actionYouTube = (ImageView) dialogView.findViewById(R.id.action_youtube);
                if (SocialMediaHelper.isUserFromPoland(mainActivity)) {
                    actionYouTube.setVisibility(View.VISIBLE);
                    ButtonHelper.addScaleOnPress(actionYouTube).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            SocialMediaHelper.gotoYouTube(mainActivity);
                        }
                    });
                } else {
                    actionYouTube.setVisibility(View.GONE);
                }
                return dialogView;
            }
        });
    }

    /**
     * Inflates dialog_reward with parent used only for layout parameters, then lets the RewardItem
     * fill reward_container; the caller must ensure gameCode.rewardItem is not null.
     */
    private View createViewForReward(CodesUtils.GameCode gameCode, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mainActivity);
        View dialogView = inflater.inflate(R.layout.dialog_reward, parent, false);

        RewardItem rewardItem = gameCode.rewardItem;
        ViewGroup container = (ViewGroup) dialogView.findViewById(R.id.reward_container);
        rewardItem.fillReward(mainActivity, container, true);

        return dialogView;
    }

    /**
     * Collects counts from StateService, the card service and the club DAO, then returns eight
     * GameStat rows in fixed display order, each value formatted with ActivityUtils.formatPrice.
     */
    public List<GameStat> getGameStatsList() {
        StateService stateService = mainActivity.getStateService();
        AppManager appManager = mainActivity.getAppManager();
        long coins = mainActivity.getCoins();
        // cardsNumber is the denominator of the unique-cards ratio, while the row labelled cards
        // shows playersNumber.
        int cardsNumber = appManager.getCardService().getAllCardsCount();
        int uniqueCards = appManager.getCardService().getUniqueCardIds().size();
        int openedPacks = stateService.getOpenedPackCount();
        int playersNumber = appManager.getCardService().getPlayersCount();
        long scForCards = appManager.getCardService().getScore();
        int bestPackValue = appManager.getCardService().getBestPackScore();
        List<InventoryItem> badgeList = appManager.getCardService().getInventoryClubList();
        // Distinct club ids count unique badges; for badges from clubs 5, 5 and 7, badgesSize is 3
        // and uniqueBadgesSize is 2.
        Set<Integer> clubIdSet = new HashSet<>();
        for (InventoryItem inventoryItem : badgeList) {
            clubIdSet.add(inventoryItem.club.id);
        }
        int badgesSize = badgeList.size();
        int uniqueBadgesSize = clubIdSet.size();

        int clubs = appManager.getClubDao().getList().size();
        List<GameStat> gameStatList = new ArrayList<>();

        String formattedCoins = ActivityUtils.formatPrice(coins);
        gameStatList.add(new GameStat(R.string.coins, formattedCoins, R.drawable.icon_coins));
        String formattedNumberOfCards = ActivityUtils.formatPrice(playersNumber);
        gameStatList.add(new GameStat(R.string.cards, formattedNumberOfCards, R.drawable.icon_duplicates));
        String uniqueCardsFormatted = ActivityUtils.formatPrice(uniqueCards) + "/" + ActivityUtils.formatPrice(cardsNumber);
        // The percentage is computed in double and truncated: 150 unique of 600 gives 25, and 1 of
        // 3 gives 33. With cardsNumber 0 the division yields NaN or Infinity, which the int cast
        // turns into 0 or Integer.MAX_VALUE.
        gameStatList.add(new GameStat(R.string.unique_cards, uniqueCardsFormatted, (int) (uniqueCards * 100d / cardsNumber), R.drawable.menu_icon_2));
        String formattedScs = ActivityUtils.formatPrice(scForCards);
        gameStatList.add(new GameStat(R.string.sc_in_cards, formattedScs, R.drawable.icon_coins_cards));
        String formattedNumberOfPacksOpened = ActivityUtils.formatPrice(openedPacks);
        gameStatList.add(new GameStat(R.string.opened_packs, formattedNumberOfPacksOpened, R.drawable.menu_icon_1));
        String formattedBestPack = ActivityUtils.formatPrice(bestPackValue);
        gameStatList.add(new GameStat(R.string.best_pack, formattedBestPack, R.drawable.menu_icon_4));
        String badgesUniqueValue = ActivityUtils.formatPrice(badgesSize);
        gameStatList.add(new GameStat(R.string.badges, badgesUniqueValue, R.drawable.icon_badges));
        String uniqueBadgesFormatted = ActivityUtils.formatPrice(uniqueBadgesSize) + "/" + ActivityUtils.formatPrice(clubs);
        // Same truncated ratio against the total club count: 2 unique badges of 40 clubs gives
        // "2/40" and 5.
        gameStatList.add(new GameStat(R.string.unique_badges, uniqueBadgesFormatted, (int) (uniqueBadgesSize * 100d / clubs), R.drawable.icon_club));
        return gameStatList;
    }
}
