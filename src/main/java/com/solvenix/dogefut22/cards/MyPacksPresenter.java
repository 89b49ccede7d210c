/*
 * Supplies MyPacksFragment with the owned packs and handles requests to open one. Each owned
 * record from the my-packs DAO is joined to its pack definition from PackDao by case code. Opening
 * switches to PackOpenPresenter unless the card service already holds at least 200000 players, in
 * which case a short toast reports the limit instead.
 */
package com.solvenix.dogefut22.cards;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.inventory.InventoryPack;
import com.solvenix.dogefut22.mycases.MyPack;

import java.util.ArrayList;
import java.util.List;

public class MyPacksPresenter implements StackablePresenter, MyPacksFragment.ActivityInterface {

    private MainActivity mainActivity;
    private AppManager appManager;

    public MyPacksPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.appManager = mainActivity.getAppManager();
    }

    @Override
    public Fragment createFragment() {
        return MyPacksFragment.newInstance(this);
    }

    @Override
    public void openCase(Pack pack, int myCaseId) {
        // The check is inclusive: a count of 200000 shows the toast, while 199999 still allows
        // opening; the same number is formatted into the message.
        if(appManager.getCardService().getPlayersCount() >= 200000) {
            ToastDialog.makeText(mainActivity, mainActivity.getString(R.string.card_limit_exceeded, 200000), Toast.LENGTH_SHORT).show();
        } else {
            mainActivity.gotoPresenter(new PackOpenPresenter(mainActivity, pack, myCaseId, false));
        }
    }

    @Override
    public List<InventoryPack> getInventoryPackList() {
        List<InventoryPack> inventoryObjectList = new ArrayList<>();
        PackDao packDao = appManager.getPackDao();
        List<MyPack> inventoryCases = appManager.getMyPacksDao().getMyCasesList();

        for (MyPack myCase : inventoryCases) {
            InventoryPack inventoryPack = new InventoryPack();
            // Each entry keeps its own record's id and count next to the looked-up definition, so
            // two records with the same caseCode produce two separate entries.
            inventoryPack.inventoryCase = packDao.findByKey(myCase.caseCode);
            inventoryPack.myCaseId = myCase.id;
            inventoryPack.count = myCase.count;
            inventoryObjectList.add(inventoryPack);
        }
        return inventoryObjectList;
    }

}
