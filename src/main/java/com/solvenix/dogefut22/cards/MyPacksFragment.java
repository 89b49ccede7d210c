/*
 * Lists the player's owned packs in a grid, or shows a no-packs message when there are none.
 * initFragment finds the views and calls refreshGrid, which reloads the list from
 * ActivityInterface and binds a MyPacksAdapter to it. Tapping a cell hands that entry's Pack and
 * its owned-record id back to the host through openCase, which decides what happens next.
 */
package com.solvenix.dogefut22.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.inventory.InventoryPack;
import com.solvenix.dogefut22.inventory.MyPacksAdapter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class MyPacksFragment extends FiveDragonsFragment {
    private TextView noPacksInfoView;
    private ActivityInterface activityInterface;
    private GridView gridView;
    /**
     * Reloaded by each refreshGrid call; grid click positions index into it.
     */
    private List<InventoryPack> inventoryObjects;

    public static MyPacksFragment newInstance(ActivityInterface activityInterface) {
        MyPacksFragment myPacksFragment = new MyPacksFragment();
        myPacksFragment.activityInterface = activityInterface;
        return myPacksFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.packs_layout, container, false);
    }

    @Override
    public void initFragment() {
        noPacksInfoView = mainView.findViewById(R.id.no_packs_info);

        gridView = mainView.findViewById(R.id.gridview);
        refreshGrid();
    }

    public void refreshGrid() {
        // The listener reads inventoryObjects at tap time, so it uses the list stored by the
        // latest refresh.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InventoryPack inventoryPack = inventoryObjects.get(i);
                Pack pack = inventoryPack.inventoryCase;
                activityInterface.openCase(pack, inventoryPack.myCaseId);
            }
        });

        inventoryObjects = activityInterface.getInventoryPackList();

        // With no packs the grid is hidden and the message shows the no-packs string; no adapter
        // is set in this branch.
        if (inventoryObjects.size() == 0) {
            noPacksInfoView.setVisibility(View.VISIBLE);
            noPacksInfoView.setText(R.string.no_packs);
            gridView.setVisibility(View.GONE);
        } else {

            noPacksInfoView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            MyPacksAdapter cardAdapter = new MyPacksAdapter(getContext(), inventoryObjects, activity, inflater, false);
            gridView.setAdapter(cardAdapter);
            ActivityUtils.setStdNumColumns(activity, gridView);
        }
    }

    public interface ActivityInterface {
        List<InventoryPack> getInventoryPackList();
        /**
         * myCaseId identifies the owned record, separate from the shared pack definition passed
         * alongside it.
         */
        void openCase(Pack pack, int myCaseId);
    }
}
