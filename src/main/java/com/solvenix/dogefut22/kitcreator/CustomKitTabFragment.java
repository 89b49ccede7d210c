/*
 * Shows one kit-part tab: a three-column grid of parts of the tab's type, plus one color swatch
 * and button for each color that type allows. initFragment fills the colors list, either from the
 * host's stored colors or with grey defaults, and paints the swatches; refreshGrid then builds the
 * adapter and wires all clicks. Choosing a color in the seven-column picker writes it into the
 * colors list, repaints the swatch and grid, and reports the list to the host. Tapping a grid cell
 * reports that part with the current colors. activityInterface must be set before initFragment
 * runs.
 */
package com.solvenix.dogefut22.kitcreator;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomKitTabFragment extends FiveDragonsFragment {

    private KitPartAdapter kitPartAdapter;
    private GridView gridView;

    ActivityInterface activityInterface;
    private List<Integer> colors;
    /**
     * colorButtons and colorsViews are parallel arrays: index i of each belongs to color slot i.
     * No type may have more than three colors.
     */
    private int[] colorButtons = new int[]{R.id.colors_button1, R.id.colors_button2, R.id.colors_button3};
    private int[] colorsViews = new int[]{R.id.colors_menu_icon1, R.id.color2, R.id.color3};

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_custom_kit_tab, container, false);
    }

    @Override
    protected void initFragment() {
        // With no stored colors, one grey entry is made per color slot. Otherwise the returned
        // list is used directly, without a copy, so later set() calls write into it.
        if (activityInterface.getColors() == null) {
            colors = new ArrayList<>();
            // Example: COLLAR has colorsNum 2, so two grey entries are added and the first two
            // swatches are painted grey.
            for (int i = 0; i < activityInterface.getKitTabType().getColorsNum(); i++) {
                colors.add(0xFF707070);
                mainView.findViewById(colorsViews[i]).setBackgroundColor(colors.get(i));
            }
        } else {
            colors = activityInterface.getColors();
            // The stored list must hold at least getColorsNum entries, or get(i) throws.
            for (int i = 0; i < activityInterface.getKitTabType().getColorsNum(); i++) {
                mainView.findViewById(colorsViews[i]).setBackgroundColor(colors.get(i));
            }
        }

        gridView = (GridView) mainView.findViewById(R.id.gridview);
        gridView.setNumColumns(3);

        // gridView must be assigned before refreshGrid, which sets its adapter and click listener.
        refreshGrid();
    }

    private void refreshGrid() {
        KitPartType kitPartType = activityInterface.getKitTabType();
        List<KitPart> kitParts = activityInterface.getKitParts(kitPartType);
        // The adapter gets this same colors list, so edits made here appear on its next redraw.
        kitPartAdapter = new KitPartAdapter(colors, kitPartType, kitParts, activity, inflater, gridView, activityInterface.getMainColor());
        gridView.setAdapter(kitPartAdapter);
        Log.i("smok", "kitPartType refresh grid: " + kitPartType.toString());

        // Only the first getColorsNum buttons are shown. Example: SPONSOR has 0, so all three are
        // GONE; PATTERN has 1, so only button one is visible.
        for (int i = 0; i < colorButtons.length; i++) {
            View button = mainView.findViewById(colorButtons[i]);
            if (i < kitPartType.getColorsNum()) {
                button.setVisibility(View.VISIBLE);
                // pos keeps this slot's index for the listener, since the loop variable cannot be
                // captured.
                int pos = i;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CustomKitTabFragment.this.showCustomDialog(new MyDialogFragment.DialogInterface() {
                            @Override
                            public View getView(ViewGroup dialogContentView, MyDialogFragment myDialogFragment) {
                                ViewGroup chooseSponsorView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.dialog_choose_color, dialogContentView, false);

                                GridView gridView = (GridView) chooseSponsorView.findViewById(R.id.gridview);
                                gridView.setNumColumns(7);
                                ColorsAdapter adapter = new ColorsAdapter(activity, inflater, gridView);
                                gridView.setAdapter(adapter);

                                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        int color = (Integer) adapter.getItem(i);
                                        // The list is updated before notifyDataSetChanged so the
                                        // redraw tints cells with the new color. The same list is
                                        // then passed to the host.
                                        colors.set(pos, color);
                                        mainView.findViewById(colorsViews[pos]).setBackgroundColor(color);
                                        myDialogFragment.closeDialog();
                                        kitPartAdapter.notifyDataSetChanged();
                                        activityInterface.onKitPartColorsChange(kitPartType, colors);
                                    }
                                });
                                return chooseSponsorView;
                            }
                        });
                    }
                });
            } else {
                button.setVisibility(View.GONE);
            }
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long pos) {
                // The part is taken from the host's list by grid position, and the shared colors
                // list is passed with it.
                KitPart kitPart = kitParts.get(position);
                activityInterface.changeKitPart(kitPart, colors);
            }
        });
    }

    /**
     * Implemented by the host: it supplies the tab's type, its parts, the stored colors and the
     * main color, and receives part and color changes.
     */
    public interface ActivityInterface {
        List<KitPart> getKitParts(KitPartType kitPartType);

        void changeKitPart(KitPart kitPart, List<Integer> colors);

        KitPartType getKitTabType();

        void onKitPartColorsChange(KitPartType kitPartType, List<Integer> colors);

        List<Integer> getColors();

        int getMainColor();
    }

    /**
     * Needs refreshGrid to have run first, since kitPartAdapter is null until then. The redraw
     * repaints pattern backgrounds in the new main color.
     */
    public void setMainColor(int mainColor) {
        kitPartAdapter.setMainColor(mainColor);
        kitPartAdapter.notifyDataSetChanged();
    }
}
