/*
 * Shows the pack store menu: a fixed grid of four cells with two buttons each, and a RecyclerView
 * list variant built by setupPackTypesList. Both read the same ordered item list from the host's
 * getMenuItems. A click goes either to gotoLightingRound or to gotoPackList with the item's
 * subtype and title. The host interface is set by newInstance and must be present before
 * initFragment runs, since button setup calls it. The list variant also restores a saved scroll
 * state that the host keeps between fragment instances.
 */
package com.solvenix.dogefut22.packs;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class PacksMenuFragment extends FiveDragonsFragment
{
    private RecyclerView.Adapter adapter;

    /**
     * Kept as a field so setupPackTypesList can restore the saved scroll state into it after the
     * adapter is set.
     */
    private RecyclerView.LayoutManager layoutManager;

    protected RecyclerView recyclerView;

    /**
     * Host that supplies menu items, navigation and saved list state; it is assigned only in
     * newInstance.
     */
    protected PackGridFragmentInterface activityInterface;

    /**
     * The four grid cells from the layout; each holds its own button1 and button2 views, looked up
     * inside that cell in initFragment.
     */
    ViewGroup cell1;
    ViewGroup cell2;
    ViewGroup cell3;
    ViewGroup cell4;

    ViewGroup cell1Button1;
    ViewGroup cell1Button2;
    ViewGroup cell2Button1;
    ViewGroup cell2Button2;
    ViewGroup cell3Button1;
    ViewGroup cell3Button2;
    ViewGroup cell4Button1;
    ViewGroup cell4Button2;

    /**
     * Callbacks the fragment needs from its host; the two state methods let list scroll position
     * live outside the fragment.
     */
    public interface PackGridFragmentInterface
    {
        void setRecyclerState(Parcelable state);
        Parcelable getRecyclerStateCurrentSubType();
        void gotoPackList(PackSubType packSubType, int titleId);
        void gotoLightingRound();
        List<PacksMenuItem> getMenuItems();
    }

    public static PacksMenuFragment newInstance(PackGridFragmentInterface activityInterface)
    {
        PacksMenuFragment fragment = new PacksMenuFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_packs_menu, container, false);
    }

    @Override
    public void initFragment() {
        recyclerView = mainView.findViewById(R.id.list);

        cell1 = mainView.findViewById(R.id.cell1);
        cell2 = mainView.findViewById(R.id.cell2);
        cell3 = mainView.findViewById(R.id.cell3);
        cell4 = mainView.findViewById(R.id.cell4);

        cell1Button1 = cell1.findViewById(R.id.button1);
        cell1Button2 = cell1.findViewById(R.id.button2);

        cell2Button1 = cell2.findViewById(R.id.button1);
        cell2Button2 = cell2.findViewById(R.id.button2);

        cell3Button1 = cell3.findViewById(R.id.button1);
        cell3Button2 = cell3.findViewById(R.id.button2);

        cell4Button1 = cell4.findViewById(R.id.button1);
        cell4Button2 = cell4.findViewById(R.id.button2);

        initPacksTypesButtons();
    }

    /**
     * Binds the eight buttons to items 0 to 7 in fixed order, so getMenuItems must return at least
     * eight items with the lightning round first. Item 0 gets a fixed drawable, and the others
     * show their first pack's image.
     */
    private void initPacksTypesButtons() {
        List<PacksMenuItem> menuItemList = activityInterface.getMenuItems();
        makePackTypeButtonWithImage(cell1Button1, menuItemList.get(0), R.drawable.lightning_round);
        makePackTypeButton(cell1Button2, menuItemList.get(1));

        makePackTypeButton(cell2Button1, menuItemList.get(2));
        makePackTypeButton(cell2Button2, menuItemList.get(3));

        makePackTypeButton(cell3Button1, menuItemList.get(4));
        makePackTypeButton(cell3Button2, menuItemList.get(5));

        makePackTypeButton(cell4Button1, menuItemList.get(6));
        makePackTypeButton(cell4Button2, menuItemList.get(7));
    }

    /**
     * Used for the lightning round button, whose image comes from a drawable resource rather than
     * from a pack asset.
     */
    private void makePackTypeButtonWithImage(ViewGroup button1, PacksMenuItem packsMenuItem, int packImageId) {
        initPackTypeButton(button1, packsMenuItem);
        ImageView pack = button1.findViewById(R.id.pack);
        pack.setImageResource(packImageId);
    }

    /**
     * Takes the image from the first pack of the item; a subtype with no visible packs gives a
     * null list and the button is left without a pack image.
     */
    private void makePackTypeButton(ViewGroup button, PacksMenuItem packsMenuItem) {
        initPackTypeButton(button, packsMenuItem);
        ActivityUtils activityUtils = new ActivityUtils(activity);
        ImageView pack = button.findViewById(R.id.pack);
        if (packsMenuItem.getPacks() != null) {
            pack.setImageDrawable(activityUtils.getPackFromAsset(packsMenuItem.getPacks().get(0).fileName));
        }
    }

    /**
     * The title is a string resource id, so setText resolves it. The click route is chosen from
     * the item when the button is tapped.
     */
    private void initPackTypeButton(ViewGroup button, PacksMenuItem packsMenuItem) {
        TextView name = button.findViewById(R.id.name);
        name.setText(packsMenuItem.getTitleId());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Lightning round items carry no subtype, so they take their own route instead of
                // opening a pack list.
                if (packsMenuItem.isLightningRound()) {
                    activityInterface.gotoLightingRound();
                } else {
                    activityInterface.gotoPackList(packsMenuItem.getPackSubType(), packsMenuItem.getTitleId());
                }
            }});
    }

    /**
     * Needs initFragment to have found recyclerView first. The layout manager is set before state
     * is restored, so the saved position has a target.
     */
    public void setupPackTypesList() {
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        layoutManager = linearLayoutManager;
        recyclerView.setLayoutManager(linearLayoutManager);
        final List<PacksMenuItem> menuItems = activityInterface.getMenuItems();
        // The handler looks the item up by position in the same list given to the adapter, so the
        // position always matches the row that was shown.
        adapter = new PacksTypeAdapter(menuItems, activity, (v, position) -> {
            PacksMenuItem menuItem = menuItems.get(position);
            if (menuItem.isLightningRound()) {
                activityInterface.gotoLightingRound();
            } else {
                activityInterface.gotoPackList(menuItem.getPackSubType(), menuItem.getTitleId());
            }
        });
        recyclerView.setAdapter(adapter);

        final int spacing = ChooseFormationFragment.getStdSpacing(activity);
        ItemOffsetDecoration decoration = new ItemOffsetDecoration(spacing);
        decoration.setWithoutTopMargin(getWithoutTopMargin());
        recyclerView.addItemDecoration(decoration);
        // A null state means nothing was saved, so the list starts at the top.
        Parcelable recyclerViewState = activityInterface.getRecyclerStateCurrentSubType();
        if (recyclerViewState != null) {
            layoutManager.onRestoreInstanceState(recyclerViewState);
        }
    }

    /**
     * Returns false here; a subclass can override it to change the decoration's top-margin
     * setting.
     */
    protected boolean getWithoutTopMargin() {
        return false;
    }
}
