/*
 * Checks a cloud function for new card packs and stores any it returns on the device.
 * checkForUpdate stamps the update time and takes a snapshot of the ads seed and direction. If no
 * check is running, it runs checkForUpdateInner on a background thread, then handles the result on
 * the UI thread: first the optional callback, then MainActivity refreshes, shows a notification,
 * shows an error toast or shows the app-upgrade dialog. checkForUpdateInner sends the highest
 * stored version through checkVersion, imports each returned pack through AdditionalPackService,
 * and persists the card types and the pack JSON. showUpdateDialog wraps one check in a dialog that
 * closes when the check finishes.
 */
package com.solvenix.dogefut22.updatechecker;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AdsStateService;
import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class UpdateCheckerService {
    private MainActivity mainActivity;
    /**
     * Static, so one check runs at a time across all instances. It is set before the worker starts
     * and cleared on the UI thread after the result is handled, so any call made in between is
     * ignored.
     */
    private static boolean inProgress;
    /**
     * When true, a FAILED result shows a network toast; otherwise failures are only logged.
     */
    private boolean showError;
    /**
     * Selects the test cloud function name in checkVersion.
     */
    private boolean forTest;

    public UpdateCheckerService(MainActivity mainActivity, boolean showError, boolean forTest) {
        this.mainActivity = mainActivity;
        this.showError = showError;
        this.forTest = forTest;
    }

    public UpdateCheckerService(MainActivity mainActivity, boolean showError) {
        this(mainActivity, showError, false);
    }

    public void checkForUpdate() {
        checkForUpdate(null);
    }

    public void checkForUpdate(UpdateCheckerService.CheckForUpdateCallback callback) {
        // The timestamp is written even when a check is already running and this call does nothing
        // more.
        this.mainActivity.getStateService().setLastUpdateTime(System.currentTimeMillis());
        // The seed and direction are read on the calling thread before the worker starts. The
        // worker compares the server's direction against this snapshot.
        int adsSeed = AdsStateService.getAdsSeed(mainActivity);
        boolean adsDirectionUp = AdsStateService.getAdsDirectionUp(mainActivity);

        Log.i("onthefly", "checkForUpdate start. Seed: " + adsSeed + " , direction: " + adsDirectionUp);
        // While another check is in progress the call is dropped, and the given callback is never
        // invoked.
        if (!inProgress) {
            inProgress = true;
            new Thread(() -> {
                Log.i("onthefly", "starting...");
                UpdateCheckerService.UpgradeResult upgradeResult = checkForUpdateInner(adsSeed, adsDirectionUp);
                Log.i("onthefly", "finishing...");
                // Result handling touches views, so it runs on the UI thread. The callback runs
                // before the activity reacts, and inProgress is cleared last.
                mainActivity.runOnUiThread(() -> {
                    Log.i("onthefly", "checkForUpdate thread result: " + upgradeResult.upgradeResultType.name());
                    if (callback != null) {
                        callback.onFinish(upgradeResult);
                    }
                    if (upgradeResult.upgradeResultType == UpdateCheckerService.UpgradeResultType.CARD_ADDED) {
                        this.mainActivity.refreshOfflineMenu();
                        this.mainActivity.showUpgradeNotification(upgradeResult);
                    } else if (upgradeResult.upgradeResultType == UpdateCheckerService.UpgradeResultType.FAILED) {
                        if (showError) {
                            ToastDialog.makeText(this.mainActivity, "Can't update cards. Check your network.", Toast.LENGTH_SHORT).show();
                        }
                    } else if (upgradeResult.upgradeResultType == UpdateCheckerService.UpgradeResultType.UPGRADE) {
                        this.mainActivity.showUpgradeAppDialog(null, false);
                    }
                    // checkForUpdateInner turns every Exception into a FAILED result instead of
                    // throwing, so the flag is also reset after failed checks.
                    inProgress = false;
                });
            }).start();
        }

    }

    /**
     * Blocks on Tasks.await, which must not be called on the main thread. That is why this method
     * runs only on the worker thread started by checkForUpdate.
     */
    private UpdateCheckerService.UpgradeResult checkForUpdateInner(int adsSeed, boolean adsDirectionUp) {
        AdditionalCardsDao additionalCardsDao = new AdditionalCardsDao(this.mainActivity);
        // The version sent is never below 670. For example, if the DAO reports 0 because no packs
        // are stored, 670 is sent.
        int maxVersion = Math.max(670, additionalCardsDao.getMaxVersion());
        Log.i("onthefly", "Current card version is: " + maxVersion);
        try {
            Task<Map<String, Object>> cloudFunction = this.checkVersion(maxVersion, adsSeed);
            // Waits for the cloud call. A failed task surfaces as ExecutionException, and an
            // interrupted wait as InterruptedException, both caught below.
            Map<String, Object> cardPackResponse = Tasks.await(cloudFunction);

            UpgradeRequestResult upgradeRequestResult = UpgradeRequestResult.fromMap(cardPackResponse);

            // The upgrade flag takes precedence: no packs are imported and the direction is not
            // stored.
            if (upgradeRequestResult.upgrade) {
                return new UpdateCheckerService.UpgradeResult(UpdateCheckerService.UpgradeResultType.UPGRADE);
            } else {
                // The direction is persisted only when the server's value differs from the
                // snapshot read before the thread started.
                if (upgradeRequestResult.directionUp != adsDirectionUp) {
                    Log.i("onthefly", "direction change: " + upgradeRequestResult.directionUp);
                    AdsStateService.setAdsDirectionUp(this.mainActivity, upgradeRequestResult.directionUp);
                }
                AdditionalPackService additionalPackService = new AdditionalPackService(this.mainActivity);
                List<Card> newCards = new ArrayList<>();
                List<Integer> seasonObjectiveCards = new ArrayList<>();
                List<Integer> sbcShields = new ArrayList<>();
                // A null or empty data array means nothing new, giving UP_TO_DATE.
                if (upgradeRequestResult.data != null && upgradeRequestResult.data.length != 0) {
                    Log.i("onthefly", "Start import upgrade packs");
                    UpgradeRequestPack[] requestPacks = upgradeRequestResult.data;

                    // Packs are processed in the order received. If an exception stops the loop,
                    // the packs stored in earlier iterations remain stored while the result is
                    // FAILED.
                    for (UpgradeRequestPack upgradePack : requestPacks) {
                        Log.i("onthefly", "importing pack version: " + upgradePack.version);
                        // The stored copy holds only the UpgradePack fields. The message image,
                        // link and card type are handled separately and are not serialized.
                        UpgradePack upPack2 = new UpgradePack();
                        AdditionalCardType additionalCardType = null;
                        if (upgradePack.cardType != null) {
                            Log.i("onthefly", "Import CardType " + upgradePack.cardType.code);
                            // Converts the received card type into an AdditionalCardType. That
                            // object is passed to importUpgradePack and stored under the pack
                            // version below.
                            additionalCardType = additionalPackService.readCardType(upgradePack.cardType);
                            Log.i("onthefly", "CardType processed");
                        }

                        if (upgradePack.messageImg != null) {
                            Log.i("onthefly", "MessageImg found");
                            additionalPackService.readAdditionalMessage(upgradePack.messageImg, upgradePack.messageLink);
                        }

                        upPack2.players = upgradePack.players;
                        upPack2.sbcs = upgradePack.sbcs;
                        upPack2.seasonNum = upgradePack.seasonNum;
                        upPack2.objs = upgradePack.objs;
                        upPack2.informs = upgradePack.informs;
                        upPack2.version = upgradePack.version;
                        upPack2.caption1 = upgradePack.caption1;
                        upPack2.caption2 = upgradePack.caption2;
                        upPack2.mainCards = upgradePack.mainCards;
                        upPack2.squad1 = upgradePack.squad1;
                        upPack2.squad2 = upgradePack.squad2;
                        // Each import reports its new cards, shield SBCs and season objective
                        // cards. These accumulate across all packs into a single result.
                        AdditionalPackService.UpgradeInfo upgradePackInfo = additionalPackService.importUpgradePack(this.mainActivity.getAppManager(), upPack2, additionalCardType);
                        newCards.addAll(upgradePackInfo.cards);
                        sbcShields.addAll(upgradePackInfo.shieldSBCs);
                        seasonObjectiveCards.addAll(upgradePackInfo.seasonObjectiveCards);


                        AdditionalCardTypesDao additionalCardTypesDao = new AdditionalCardTypesDao(this.mainActivity);
                        AdditionalCardsDao additionalCardsDao2 = new AdditionalCardsDao(this.mainActivity);
                        // A card type row is written only for packs that carried one.
                        if (additionalCardType != null) {
                            additionalCardTypesDao.insertCardType(upPack2.version, additionalCardType);
                        }

                        // The pack is stored as Gson JSON of upPack2, keyed by its version.
                        String packJson = (new Gson()).toJson(upPack2);
                        Log.i("smok", "data: data" + packJson);
                        additionalCardsDao2.insertData(upPack2.version, packJson);
                    }

                    // CARD_ADDED is returned whenever at least one pack was present, even if the
                    // import lists came back empty.
                    return new UpdateCheckerService.UpgradeResult(UpdateCheckerService.UpgradeResultType.CARD_ADDED, newCards, sbcShields, seasonObjectiveCards);
                } else {
                    return new UpdateCheckerService.UpgradeResult(UpdateCheckerService.UpgradeResultType.UP_TO_DATE);
                }
            }
        } catch (ExecutionException e) {
            Log.e("onthefly", "Check for update error - error: " + e);
            return new UpdateCheckerService.UpgradeResult(UpdateCheckerService.UpgradeResultType.FAILED);
        } catch (InterruptedException e2) {
            Log.w("onthefly", "Interrupted: " + e2);
            return new UpdateCheckerService.UpgradeResult(UpdateCheckerService.UpgradeResultType.FAILED);
        } catch (Exception e) {
            Log.e("onthefly", "Problem during execution: " + e);
            return new UpdateCheckerService.UpgradeResult(UpdateCheckerService.UpgradeResultType.FAILED);
        }
    }

    /**
     * Sends the version and seed as the call data. forTest chooses which cloud function name is
     * called.
     */
    private Task<Map<String, Object>> checkVersion(int version, int adsSeed) {
        Map<String, Object> data = new HashMap<>();
        data.put("version", version);
        data.put("seed", adsSeed);
        CloudFunctionExecutor cloudFunctionExecutor = new CloudFunctionExecutor();
        return cloudFunctionExecutor.callFunctionForResult(forTest ? "checkForCardsTest2" : "checkForCards", data);
    }

    /**
     * Builds a dialog that asks the user to check for updates. OK hides the button, shows the
     * progress bar and starts checkForUpdate, whose callback dismisses the dialog. Cancel just
     * dismisses it.
     */
    public void showUpdateDialog() {
        View alertView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_decision_new, null);
        ((TextView) alertView.findViewById(R.id.decision_text)).setText(R.string.unknown_card_text);
        AlertDialog scoreDialog = (new AlertDialog.Builder(mainActivity)).create();
        scoreDialog.setView(alertView);
        View okButton = alertView.findViewById(R.id.ok_button);
        ((TextView) alertView.findViewById(R.id.ok_button_text)).setText(R.string.check_for_update);
        View progressBar = alertView.findViewById(R.id.progress_bar);
        okButton.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                okButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The callback runs on the UI thread before the activity shows any notification or
                // upgrade dialog, so the dialog is already gone by then.
                UpdateCheckerService.this.checkForUpdate(new UpdateCheckerService.CheckForUpdateCallback() {
                    public void onFinish(UpdateCheckerService.UpgradeResult result) {
                        scoreDialog.dismiss();
                    }
                });
            }
        });
        alertView.findViewById(R.id.cancel_button).setOnClickListener((v) -> {
            scoreDialog.dismiss();
        });
        FiveDragonsFragment.setStdDialogAnimation(scoreDialog);
        scoreDialog.show();
    }

    /**
     * FAILED covers network and processing errors, UPGRADE means the server asked for an app
     * update, CARD_ADDED means packs were imported, and UP_TO_DATE means no packs came back.
     */
    public static enum UpgradeResultType {
        FAILED,
        UPGRADE,
        CARD_ADDED,
        UP_TO_DATE;

        private UpgradeResultType() {
        }
    }

    /**
     * The lists default to empty, so results other than CARD_ADDED carry empty lists rather than
     * null.
     */
    public class UpgradeResult {
        public UpdateCheckerService.UpgradeResultType upgradeResultType;
        public List<Card> newCards = new ArrayList<>();
        public List<Integer> sbcShields = new ArrayList<>();
        public List<Integer> seasonObjectiveCards = new ArrayList<>();

        public UpgradeResult(UpdateCheckerService.UpgradeResultType upgradeResultType) {
            this.upgradeResultType = upgradeResultType;
        }

        /**
         * Keeps the given lists themselves; no copies are made.
         */
        public UpgradeResult(UpdateCheckerService.UpgradeResultType upgradeResultType, List<Card> newCards, List<Integer> sbcShields, List<Integer> seasonObjectiveCards) {
            this.upgradeResultType = upgradeResultType;
            this.newCards = newCards;
            this.sbcShields = sbcShields;
            this.seasonObjectiveCards = seasonObjectiveCards;
        }
    }

    /**
     * onFinish is called on the UI thread once per check that actually started.
     */
    public interface CheckForUpdateCallback {
        void onFinish(UpgradeResult result);
    }
}
