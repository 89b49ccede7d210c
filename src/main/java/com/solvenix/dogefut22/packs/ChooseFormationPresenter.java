package com.solvenix.dogefut22.packs;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the player pick one of the game's formations. The chosen name goes to the result callback,
 * then the screen goes back to the one that opened it.
 */
public class ChooseFormationPresenter implements StackablePresenter, ChooseFormationFragment.ActivityInterface {
    private MainActivity mainActivity;
    private FiveDragonsResultReceiver<String> resultCallback;

    public ChooseFormationPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void setOnResultCallback(FiveDragonsResultReceiver<String> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public Fragment createFragment() {
        return ChooseFormationFragment.newInstance(this);
    }

    /**
     * Sorted by name, so formations of the same shape sit next to each other.
     */
    @Override
    public List<String> getFormations() {
        // The keys are copied into a new list, so sorting leaves the map untouched.
        List<String> formations = new ArrayList<>(mainActivity.getAppManager().getFormationDao().getFormationMap().keySet());
        Collections.sort(formations);
        return formations;
    }

    @Override
    public void chooseFormation(String formationName) {
        // The callback is optional. Without one, choosing only goes back.
        if (resultCallback != null) {
            resultCallback.onResultReceive(formationName);
        }
        // The result is handed over before the screen is left.
        mainActivity.goBack();
    }
}
