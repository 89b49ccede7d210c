/*
 * Creates the app's state services, one per game mode plus codes and coins, and registers each
 * with the base FiveDragonsStateManager under a short key. The getters expose them. All eight
 * services are built in the constructor from the same Context, so they exist as soon as the
 * manager does.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;

import com.solvenix.dogefut22.framework.FiveDragonsStateManager;
import com.solvenix.dogefut22.framework.StateServiceCodes;

public class StateManager extends FiveDragonsStateManager {

    private StateServiceSeasons stateServiceSeasons;
    private StateServiceDraftMaster stateServiceDraftMaster;
    private StateServiceFutChampions stateServiceFutChampions;
    private StateServiceDraft stateServiceDraft;
    private StateServicePackAndPlay stateServicePackAndPlay;
    private StateServiceBattles stateServiceBattles;
    /**
     * Its type comes from the framework package, unlike the other services kept here.
     */
    private StateServiceCodes codesStateCodes;
    private StateServiceCoins stateServiceCoins;

    public StateServiceSeasons getStateServiceSeasons() {
        return stateServiceSeasons;
    }

    public StateServiceDraftMaster getStateServiceDraftMaster() {
        return stateServiceDraftMaster;
    }

    public StateServiceFutChampions getStateServiceFutChampions() {
        return stateServiceFutChampions;
    }

    public StateServiceDraft getStateServiceDraft() {
        return stateServiceDraft;
    }

    public StateServicePackAndPlay getStateServicePackAndPlay() {
        return stateServicePackAndPlay;
    }

    public StateServiceBattles getStateServiceBattles() {
        return stateServiceBattles;
    }

    public StateServiceCodes getCodesStateCodes() {
        return codesStateCodes;
    }

    public StateServiceCoins getStateServiceCoins() {
        return stateServiceCoins;
    }

    public StateManager(Context context) {
        super(context);

        stateServiceSeasons = new StateServiceSeasons(context);
        // Each service is created and then registered under its own key before the next one
        // begins. All eight keys differ, and how the base manager uses a key is decided there, not
        // here.
        registerSharedPreferences("season", stateServiceSeasons);

        stateServiceDraftMaster = new StateServiceDraftMaster(context);
        registerSharedPreferences("dm", stateServiceDraftMaster);

        stateServiceFutChampions = new StateServiceFutChampions(context);
        registerSharedPreferences("fc", stateServiceFutChampions);

        stateServiceDraft = new StateServiceDraft(context);
        registerSharedPreferences("dr", stateServiceDraft);

        stateServicePackAndPlay = new StateServicePackAndPlay(context);
        registerSharedPreferences("pp", stateServicePackAndPlay);

        stateServiceBattles = new StateServiceBattles(context);
        registerSharedPreferences("db", stateServiceBattles);

        codesStateCodes = new StateServiceCodes(context);
        registerSharedPreferences("ccc", codesStateCodes);

        stateServiceCoins = new StateServiceCoins(context);
        registerSharedPreferences("ksh", stateServiceCoins);
    }
}
