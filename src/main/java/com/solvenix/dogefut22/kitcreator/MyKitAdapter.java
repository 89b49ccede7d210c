/*
 * Feeds a grid of saved custom kits. Each cell uses the pack_opener_kit layout, is sized through
 * GridHelper, and is filled by CustomKitFragment.initMyKit. The list is held by reference, so
 * removeCustomKitFromList changes the caller's list. The grid shows the change only after
 * notifyDataSetChanged.
 */
package com.solvenix.dogefut22.kitcreator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.GridHelper;
import com.solvenix.dogefut22.app.MainActivity;

import java.util.List;

public class MyKitAdapter extends BaseAdapter {

    private List<CustomKit> customKits;
    private FragmentActivity activity;
    private LayoutInflater inflater;
    private GridView gridView;

    public MyKitAdapter(List<CustomKit> customKits, FragmentActivity activity, LayoutInflater inflater, GridView gridView) {

        this.customKits = customKits;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return customKits.size();
    }


    @Override
    public Object getItem(int position) {
        return customKits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup mykitView;
        if (convertView == null) {
            mykitView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_opener_kit, parent, false);
        } else {
            mykitView = (ViewGroup) convertView;
        }
        GridHelper.setSBCardRatioForView(mykitView, gridView);
        // The activity must be a MainActivity, or this cast throws.
        CustomKitFragment.initMyKit(customKits.get(position), mykitView, (MainActivity) activity);
        return mykitView;
    }

    public void removeCustomKitFromList(CustomKit customKit) {
        // List.remove(Object) uses equals and drops only the first match; a kit that is not in the
        // list is ignored.
        customKits.remove(customKit);
    }
}
