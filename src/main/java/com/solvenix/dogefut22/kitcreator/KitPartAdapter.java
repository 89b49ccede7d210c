/*
 * Feeds a grid of kit parts of one type. Each cell is inflated from a layout chosen by that type,
 * then sized through GridHelper. Its layer images are set and tinted from the shared colors list.
 * Pattern cells also get the BACKGROUND part, tinted with the main color. The static initKitPart
 * does the drawing in both cases.
 */
package com.solvenix.dogefut22.kitcreator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.GridHelper;

import java.util.Arrays;
import java.util.List;

public class KitPartAdapter extends BaseAdapter {

    private List<Integer> colors;
    private List<KitPart> items;
    private List<KitPart> kitParts;
    private FragmentActivity activity;
    private LayoutInflater inflater;
    private KitPartType kitPartType;
    private GridView gridView;
    private int mainColor;

    public KitPartAdapter(List<Integer> colors, KitPartType kitPartType, List<KitPart> kitParts, FragmentActivity activity, LayoutInflater inflater, GridView gridView, int mainColor) {
        this.kitPartType = kitPartType;
        this.kitParts = kitParts;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
        this.colors = colors;
        // Cells are drawn from items, which the adapter loads itself from CustomKitDao for its
        // type.
        this.items = CustomKitDao.getFilteredKitParts(kitPartType);
        this.mainColor = mainColor;
    }

    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup kitPartView;
        // A recycled view is reused as it is. The layout depends only on the adapter's single
        // type, so a recycled cell always has the right views.
        if (convertView == null) {
            if (kitPartType == KitPartType.PATTERN || kitPartType == KitPartType.PATTERN2 || kitPartType == KitPartType.PATTERN3) {
                kitPartView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_opener_kit, parent, false);
            } else if (kitPartType == KitPartType.COLLAR) {
                kitPartView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.choose_collar, parent, false);
            } else {
                kitPartView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.choose_sponsor, parent, false);
            }
        } else {
            kitPartView = (ViewGroup) convertView;
        }
        GridHelper.setSBCardRatioForView(kitPartView, gridView);
        initKitPart(kitPartView, items.get(position), colors);
        if (kitPartType == KitPartType.PATTERN || kitPartType == KitPartType.PATTERN2 || kitPartType == KitPartType.PATTERN3) {
            // After the pattern layer, the BACKGROUND part is drawn into the same cell with a
            // one-element list holding mainColor. pack_opener_kit must therefore contain the
            // BACKGROUND view.
            initKitPart(kitPartView, CustomKitDao.getKitPart("BACKGROUND"), Arrays.asList(mainColor));
        }
        return kitPartView;
    }

    /**
     * For each image i, this finds the view with the type's i-th id, sets the image, and applies a
     * color filter when data has an entry i. Example: a collar with three images and colors [a, b]
     * tints layer1 and layer2, while layer3 keeps whatever filter it had. viewsIds must be at
     * least as long as images.
     */
    public static void initKitPart(ViewGroup mykitView, KitPart kitData, List<Integer> data) {
        List<Integer> viewsIds = kitData.kitPartType.getViewsIds();
        for (int i = 0; i < kitData.images.size(); i++) {
            ImageView imageView = (ImageView) mykitView.findViewById(viewsIds.get(i));
            imageView.setImageResource(kitData.images.get(i));
            if (i < data.size()) {
                imageView.setColorFilter(data.get(i));
            }
        }
    }
}
