/*
 * Supplies a fixed palette of color ints to a GridView, drawing each cell as a swatch, and maps
 * between a color and its position in the palette. CustomKit stores those positions as single
 * bytes, so the order of the palette is part of the saved kit format.
 */
package com.solvenix.dogefut22.kitcreator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.solvenix.dogefut22.R;

import java.util.Arrays;
import java.util.List;

public class ColorsAdapter extends BaseAdapter {
    /**
     * Reordering or removing entries changes which color an already stored index decodes to. The
     * list comes from Arrays.asList, so it is fixed-size and calls to add or remove on it throw.
     */
    final static List<Integer> colors = Arrays.asList(-1, -3750202, -5592406, -9408400, -11250604, -13092808, -16514044, -6881557, -11010338, -13369647, -13969487, -14436713, -14969477, -15436705, -5767475, -8913233, -11600241, -13042068, -13774247, -14505912, -15172555, -5701736, -8847534, -11469056, -12910848, -13576704, -14308096, -14973952, -2818152, -4456624, -6095104, -7799040, -9119744, -10440192, -11826176, -127, -171, -256, -2500352, -4671488, -6842624, -9014016, -5210, -8076, -10952, -13312, -81664, -3368448, -6720768, -75864, -81543, -86970, -157696, -163328, -163328, -6336000, -81238, -154755, -162994, -236264, -244224, -2868480, -5886208, -151892, -238765, -248285, -254208, -3270656, -6418176, -9499904, -151847, -228157, -238930, -248679, -254846, -3598999, -6877618, -220161, -299265, -377857, -388865, -3011362, -5633613, -8321143, -2839041, -4357633, -5876481, -7330049, -8847105, -10420012, -11992929, -5526273, -8421121, -11513089, -15064577, -16776961, -16776999, -16777050, -5388289, -8279297, -11301633, -14520577, -16756225, -16760365, -16764513, -5971969, -9449985, -12797185, -16013313, -16151333, -16223567, -16361593);
    FragmentActivity activity;
    LayoutInflater inflater;
    GridView gridView;

    public ColorsAdapter(FragmentActivity activity, LayoutInflater inflater, GridView gridView) {
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View kitView, ViewGroup parent) {
        ViewGroup viewGroup;
        // A recycled cell passed in by the grid is reused, and kit_color is inflated only when
        // none is given.
        if(kitView == null) {
            viewGroup = (ViewGroup) activity.getLayoutInflater().inflate(
                    R.layout.kit_color, parent, false);
        } else {
            viewGroup = (ViewGroup)kitView;
        }

        Integer color = colors.get(position);
        View colorView = viewGroup.findViewById(R.id.color);
        colorView.setBackgroundColor(color);
        return viewGroup;
    }

    /**
     * There is no bounds check, so a number outside the palette makes List.get throw
     * IndexOutOfBoundsException.
     */
    public static Integer getColorFromNumber(int number) {
        return colors.get(number);
    }

    /**
     * Scans in order and returns the first matching position, comparing by value because
     * colorValue is an int. A color not in the palette yields 0, the same index as the first
     * entry. The cast to byte leaves positions below 128 non-negative.
     */
    public static byte getColorIndexFromColor(int colorValue) {
        int i = 0;
        for (Integer color : colors) {
            if(colorValue == color) {
                return (byte)i;
            }
            i++;
        }
        return 0;
    }
}
