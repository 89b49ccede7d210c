/*
 * Drives the lighting round screen. requestPackList either reuses the cached round result or asks
 * LightingCloudFunDao, maps the answer to a LightingRoundStatus and stores any active round in the
 * static lastRequestResult. The list and count methods combine that cached result with
 * LightingRoundPreferences to show only packs with openings left, and openCase charges coins,
 * records the opening and moves to the pack opening screen. Methods that read lastRequestResult
 * need it to be set, which happens only after an IN_LIGHTING_ROUND answer. Being static, the cache
 * outlives this presenter and is shared by every instance.
 */
package com.solvenix.dogefut22.lighting;

import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackOpenPresenter;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class LightingRoundPresenter implements StackablePresenter, LightingRoundFragment.ActivityInterface {

    private MainActivity mainActivity;
    private LightingRoundPreferences lightingRoundPreferences;
    /**
     * Cleared when the server reports no active round; replaced after each successful in-round
     * answer.
     */
    private static LightingRoundPresenter.RequestResult lastRequestResult;

    /**
     * Scroll state the base list saves and restores through setRecyclerState and
     * getRecyclerStateCurrentSubType.
     */
    private Parcelable parcelable;

    public enum LightingRoundStatus {
        IN_LIGHTING_ROUND, NO_LIGHTING_ROUND, NO_NETWORK, NEW_VERSION
    }

    @Override
    public Fragment createFragment() {
        return LightingRoundFragment.newInstance(this);
    }

    public LightingRoundPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        lightingRoundPreferences = new LightingRoundPreferences(mainActivity);
    }

    /**
     * Keeps a pack only when its server count minus its local opened count is positive and the
     * pack DAO knows its id. getCounts applies the same two tests in the same order, so the packs
     * here and the counts there line up index for index.
     */
    @Override
    public List<Pack> getFilteredCasesCurrentSubType() {
        List<Pack> packList = new ArrayList<>();
        List<LightingRoundPack> allRoundPacks = lastRequestResult.packs;
        List<Integer> openedPackCounts = lightingRoundPreferences
                .getOpenedPackCounts(lastRequestResult.round, allRoundPacks);
        Log.i("smok", "getCases packs:" + allRoundPacks + " , counts opened:" + openedPackCounts + " , on server:" + lastRequestResult.packs);
        for (int i = 0; i < allRoundPacks.size(); i++) {
            int allCount = this.lastRequestResult.packs.get(i).count;
            int opened = openedPackCounts.get(i);
            String packId = allRoundPacks.get(i).pack;

            // For example, a server count of 3 with 2 opened leaves 1, so the pack is listed;
            // after one more opening it drops out.
            int countLeft = allCount - opened;
            if (countLeft > 0) {
                Pack pack = this.mainActivity.getAppManager().getPackDao().findByKey(packId);
                if (pack != null) {
                    packList.add(pack);
                }
            }
        }
        return packList;
    }

    @Override
    public List<Integer> getCounts() {
        List<Integer> counts = new ArrayList<>();
        List<LightingRoundPack> packs = this.lastRequestResult.packs;
        List<Integer> openedPackCounts = lightingRoundPreferences.
                getOpenedPackCounts(this.lastRequestResult.round, packs);
        for (int i = 0; i < packs.size(); i++) {
            String packId = packs.get(i).pack;
            int allCount = this.lastRequestResult.packs.get(i).count;
            int opened = openedPackCounts.get(i);
            // Holds the number left to open, not the total, and is added only where
            // getFilteredCasesCurrentSubType adds the matching pack.
            int notOpened = allCount - opened;
            if (notOpened > 0) {
                Pack pack = this.mainActivity.getAppManager().getPackDao().findByKey(packId);
                if (pack != null) {
                    counts.add(notOpened);
                }
            }
        }
        return counts;
    }

    @Override
    public String getRemainingMessage() {
        // The round's end is the request time plus the remaining seconds the server returned. For
        // example, a request at uptime 1000 s with 300 s remaining shows 200 s at uptime 1100 s.
        long remaining = this.lastRequestResult.requestUpTime + this.lastRequestResult.remaining
                - getElapsedSeconds();
        Log.i("smok", "remaining:" + remaining);
        return ActivityUtils.getRemainingString(remaining, mainActivity.getResources());
    }

    @Override
    public boolean openCase(String caseId, MyDialogFragment myDialogFragment) {
        Pack pack = mainActivity.getAppManager().getPackDao().findByKey(caseId);
        // Coins are checked before anything is written; if there aren't enough, only a toast is
        // shown and false is returned.
        if (mainActivity.getCoins() >= pack.getPrice()) {
            // The pack is stored, paid for and counted as opened for this round before navigation,
            // so the list has one fewer of it when the user comes back.
            int recordId = mainActivity.getAppManager().getMyPacksDao().insertCase(caseId);
            mainActivity.addCoins(-pack.getPrice(), CoinsSource.PACK_BUY);
            lightingRoundPreferences.incPackOpened(lastRequestResult.round, caseId);
            return openCaseByCode(recordId, caseId);
        } else {
            myDialogFragment.showToast(mainActivity.getString(R.string.not_enough_coins));
        }
        return false;
    }

    private boolean openCaseByCode(int recordId, String caseId) {
        Pack pack = mainActivity.getAppManager().getPackDao().findByKey(caseId);
        mainActivity.gotoPresenter(new PackOpenPresenter(mainActivity, pack, recordId, true));
        return true;
    }

    @Override
    public void setRecyclerState(Parcelable state) {
        this.parcelable = state;
    }

    @Override
    public Parcelable getRecyclerStateCurrentSubType() {
        return this.parcelable;
    }

    @Override
    public String getTitle() {
        return mainActivity.getString(R.string.lighting_round);
    }

    @Override
    public void requestPackList(RequestPackListCallBack requestPackListCallBack) {
        if (this.lastRequestResult == null) {
            sendRequest(requestPackListCallBack);
        } else {
            long currentTimeInSeconds = getElapsedSeconds();
            // Sends a new request if uptime has gone below the cached request time, as after a
            // reboot resets the elapsed clock, or if the round's end has passed. For example, with
            // requestUpTime 1000 and remaining 300, the cache is reused up to 1300 s and refreshed
            // at 1301 s.
            if (currentTimeInSeconds < this.lastRequestResult.requestUpTime ||
                    this.lastRequestResult.requestUpTime + this.lastRequestResult.remaining < currentTimeInSeconds) {
                sendRequest(requestPackListCallBack);
            } else {
                requestPackListCallBack.onPackListReady(LightingRoundStatus.IN_LIGHTING_ROUND);
            }
        }
    }

    private void sendRequest(RequestPackListCallBack requestPackListCallBack) {
        Log.i("smok", "sending request");
        LightingCloudFunDao lightingCloudFunDao = new LightingCloudFunDao(mainActivity, mainActivity.getStateService());
        lightingCloudFunDao.checkLightingRound(
                lightingRoundResult -> {
                    // A null result stands for both no network and a failed call; the
                    // newer-version flag is checked before the in-round flag.
                    if (lightingRoundResult == null) {
                        requestPackListCallBack.onPackListReady(LightingRoundStatus.NO_NETWORK);
                    } else if (lightingRoundResult.hasNeverVersion) {
                        requestPackListCallBack.onPackListReady(LightingRoundStatus.NEW_VERSION);
                    } else if (lightingRoundResult.inLightingRound) {
                        Log.i("smok", "in lighting round");
                        LightingRoundPresenter.RequestResult requestResult = new LightingRoundPresenter.RequestResult();
                        requestResult.round = lightingRoundResult.roundId;
                        requestResult.requestUpTime = getElapsedSeconds();
                        requestResult.remaining = lightingRoundResult.remaining;
                        requestResult.packs = lightingRoundResult.packs;
                        // A missing pack list is replaced by an empty one, so later loops see zero
                        // packs rather than null.
                        if (requestResult.packs == null) {
                            requestResult.packs = new ArrayList<>();
                        }
                        this.lastRequestResult = requestResult;
                        requestPackListCallBack.onPackListReady(LightingRoundStatus.IN_LIGHTING_ROUND);
                    } else {
                        this.lastRequestResult = null;
                        requestPackListCallBack.onPackListReady(LightingRoundStatus.NO_LIGHTING_ROUND);
                    }
                }
        );
    }

    /**
     * Uses uptime since boot, which keeps counting during sleep and doesn't change when the user
     * edits the wall clock.
     */
    private long getElapsedSeconds() {
        return SystemClock.elapsedRealtime() / 1000;
    }

    @Override
    public boolean isAdsAvailable() {
        return false;
    }

    @Override
    public boolean isInTabMode() {
        return false;
    }

    @Override
    public void showAds(Runnable runnable) {
    }

    public interface RequestPackListCallBack {
        void onPackListReady(LightingRoundStatus lightingRoundStatus);
    }

    /**
     * Cached round data, with requestUpTime in elapsed seconds and remaining as the seconds left
     * at that moment.
     */
    public static class RequestResult {
        public String round;
        public List<LightingRoundPack> packs;
        public long requestUpTime;
        public int remaining;
    }
}
