/*
 * Builds the kit list screen and supplies its data: saved kit records are read from MyKitsDao,
 * each record's JSON is parsed with Gson into a CustomKit, and the record's id is copied onto the
 * parsed kit. It also reports the primary kit id from the state service and opens the kit creator
 * with no kit.
 */
package com.solvenix.dogefut22.kitcreator;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyKitsListPresenter implements StackablePresenter, MyKitsListFragment.MyKitsListFragmentInterface {

    private MainActivity mainActivity;

    public MyKitsListPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return MyKitsListFragment.newInstance(this);
    }

    @Override
    public List<CustomKit> getKitsList() {
        MyKitsDao myKitsDao = new MyKitsDao(mainActivity);
        List<CustomKit> customKits = new ArrayList<>();
        // Each record's data string holds a serialized CustomKit, and the row id is set afterwards
        // so it overrides any id carried in the JSON.
        List<CustomKitRecord> myCustomKits = myKitsDao.getMyCustomKits();
        for (CustomKitRecord customKitRecord : myCustomKits) {
            Gson gson = new Gson();
            Log.i("smok","data " + customKitRecord.getData());
            CustomKit customKit = gson.fromJson(customKitRecord.getData(), CustomKit.class);
            customKit.id = customKitRecord.getId();
            Log.i("smok","kitPartsOnMyKit " + customKit.kitPartsOnMyKit);
            customKits.add(customKit);
        }
        return customKits;
    }

    @Override
    public void goToKitCreator() {
        // Passes no kit, unlike the grid's edit action, which passes the chosen kit.
        mainActivity.gotoPresenter(new CustomKitPresenter(mainActivity, null));
    }

    @Override
    public int getMainKitId() {
        return mainActivity.getStateService().getKit();
    }
}
