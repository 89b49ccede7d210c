/*
 * Two-stage badge editor. First, each BadgeShape image is loaded into a layer view with a matching
 * color button; tapping a button opens the color grid, and a pick tints both the layer and its
 * button. The Next button switches to the icon stage: an icon slot opens the icon grid, picking an
 * icon fills two icon layers and shows their color buttons, and the same color grid then tints
 * those layers. A single grid click listener serves both stages, reading colorBadgeIconMode and
 * the selected-layer fields at click time. onTouch separately flood-fills a bitmap at the touched
 * point.
 */
package com.solvenix.dogefut22.custombadge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.badgeCreator.BadgeShape;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ColoringFragment extends FiveDragonsFragment {


    ViewGroup chooseColorView;
    /**
     * This is the fill color used by onTouch; it starts as white.
     */
    private int currentColor = Color.parseColor("#ffffff");
    private FragmentInterface fragmentInterface;
    ViewGroup colorIconView;
    ViewGroup chooseIconView;
    /**
     * It is false during the shape stage and set true only by changeToIconsStage; nothing shown
     * sets it back to false.
     */
    boolean colorBadgeIconMode = false;

    Random random = new Random();
    List<String> colors;
    List<BadgeIcon> icons = new ArrayList<>();

    /**
     * There are eight shape layers, so a BadgeShape may have at most eight images; index i is
     * filled with images.get(i).
     */
    int[] views = new int[]{R.id.layer1, R.id.layer2, R.id.layer3, R.id.layer4, R.id.layer5, R.id.layer6, R.id.layer7, R.id.layer8,};
    /**
     * These are the two icon layers inside badge_icon, matching the two layers of
     * BadgeIconAdapter.
     */
    int[] views2 = new int[]{R.id.layer1, R.id.layer2};
    int[] iconViews = new int[]{R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4, R.id.icon5, R.id.icon6};
    /**
     * Index i is the color button for shape layer views[i]; only indices below the shape's image
     * count are shown.
     */
    private int[] colorViews = new int[]{R.id.color11, R.id.color12, R.id.color13, R.id.color14, R.id.color15, R.id.color16,
            R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.color6};

    /**
     * Index i is the color button for icon layer views2[i], looked up inside the icon color panel.
     */
    private int[] iconColorViews = new int[]{ R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.color6};

    /**
     * These sizes scale touch coordinates in the image view to pixel coordinates in
     * coloringBitmap.
     */
    private int coloringWidth;
    private int coloringHeight;
    private int imageViewWidth;
    private int imageViewHeight;
    BadgeShape badgeShape;
    private Bitmap bitmap;
    private Bitmap coloringBitmap;
    private ImageView imageView;
    private View currentColorView;
    /**
     * The selected layer is stored before the color grid opens and read by the grid's click
     * listener.
     */
    private int currentLayer;
    /**
     * The same idea applies to the icon stage: an index into views2 and iconColorViews.
     */
    private int currentLayerBadgeIcon;

    public static ColoringFragment newInstance(FragmentInterface activityInterface) {
        ColoringFragment fragment = new ColoringFragment();
        fragment.fragmentInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_custom_badge, container, false);
    }

    @Override
    public void initFragment() {
        chooseColorView = mainView.findViewById(R.id.choose_color);
        colorIconView = mainView.findViewById(R.id.color_badge_icon);
        chooseIconView = mainView.findViewById(R.id.choose_icon);
        badgeShape = fragmentInterface.getBadgeShape();
        colors = this.fragmentInterface.getColors();

        for (int i = 0; i < badgeShape.images.size(); i++) {
            ImageView imageView = mainView.findViewById(views[i]);
            imageView.setImageResource(badgeShape.images.get(i));
        }

        // A button is shown only for a layer that exists. i is copied into currentLayerLocal
        // because the lambda needs an effectively final value.
        for (int i = 0; i < this.colorViews.length; i++) {
            View colorView = mainView.findViewById(this.colorViews[i]);

            if (badgeShape.images.size() > i) {
                colorView.setVisibility(View.VISIBLE);
                int currentLayerLocal = i;
                colorView.setOnClickListener(view -> {
                    showColors(currentLayerLocal);
                });
            } else {
                colorView.setVisibility(View.GONE);
            }
        }

        // The color grid stays hidden until a layer button is tapped.
        chooseColorView.setVisibility(View.INVISIBLE);
        // The grid is built once here. Its listener checks the mode flag on every click, so it
        // also serves the icon stage later.
        refreshGrid();

        Button nextButton = mainView.findViewById(R.id.next_button);
        nextButton.setOnClickListener(view -> {
            changeToIconsStage();
        });
    }

    private void changeToIconsStage() {
        // The flag is set first, so every later color pick targets icon layers instead of shape
        // layers.
        this.colorBadgeIconMode = true;
        mainView.findViewById(R.id.colors).setVisibility(View.INVISIBLE);
        mainView.findViewById(R.id.icons).setVisibility(View.VISIBLE);

        for (int i = 0; i < iconViews.length; i++) {
            int currentIcon = i;
            View iconView = mainView.findViewById(iconViews[i]);
            iconView.setOnClickListener(view-> showBadgeIcons(currentIcon));
        }
    }

    /**
     * The stored layer tells the grid listener which shape layer and button to tint.
     */
    private void showColors(int currentLayerLocal) {
        this.chooseColorView.setVisibility(View.VISIBLE);
        this.currentLayer = currentLayerLocal;
    }

    private void showBadgeIcons(int value) {
        this.chooseIconView.setVisibility(View.VISIBLE);
        refreshGridBadgeIcon();
    }

    public void refreshGrid() {
        GridView gridView = (GridView) mainView.findViewById(R.id.choose_color).findViewById(R.id.gridView);
        // If the layout has no grid, no adapter or listener is set.
        if (gridView != null) {
            ActivityUtils.setStdNumColumns(activity, gridView);
            ColorsAdapter adapter = new ColorsAdapter(this.colors, activity, inflater, gridView);
            gridView.setAdapter(adapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                        // Example: in shape mode with currentLayer 2, tapping position 3 tints
                        // views[2] and colorViews[2] with colors.get(3) and hides the grid.
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse.
                        if(colorBadgeIconMode) {
                            ImageView imageView = colorIconView.findViewById(R.id.badge_icon).findViewById(views2[currentLayerBadgeIcon]);
                            imageView.setColorFilter(Color.parseColor(colors.get(position)));
                            chooseColorView.setVisibility(View.INVISIBLE);
                            ImageView imageColorView = colorIconView.findViewById(iconColorViews[currentLayerBadgeIcon]);
                            imageColorView.setColorFilter(Color.parseColor(colors.get(position)));
                        } else {
                            ImageView imageView = mainView.findViewById(views[currentLayer]);
                            imageView.setColorFilter(Color.parseColor(colors.get(position)));
                            chooseColorView.setVisibility(View.INVISIBLE);
                            ImageView imageColorView = mainView.findViewById(colorViews[currentLayer]);
                            imageColorView.setColorFilter(Color.parseColor(colors.get(position)));
                        }

                    }
                });
            }
        }

    public void refreshGridBadgeIcon() {
        GridView gridView = (GridView) mainView.findViewById(R.id.choose_icon).findViewById(R.id.gridView);
        // The same list feeds both the adapter and the listener, so a clicked position indexes the
        // icon that was drawn there.
        List<BadgeIcon> badgeIcons = this.fragmentInterface.getBadgeIcons();
        if (gridView != null) {
            ActivityUtils.setStdNumColumns(activity, gridView);
            BadgeIconAdapter adapter = new BadgeIconAdapter(badgeIcons, activity, inflater, gridView);
            gridView.setAdapter(adapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    colorIconView.setVisibility(View.VISIBLE);
                    List<Integer> images = badgeIcons.get(position).images;
                    // Layers beyond the icon's image count are cleared, so an earlier icon's image
                    // does not remain.
                    for (int i = 0; i < views2.length; i++) {
                        ImageView imageView = colorIconView.findViewById(R.id.badge_icon).findViewById(views2[i]);
                        if (i < images.size()) {
                            imageView.setImageResource(images.get(i));
                        } else {
                            imageView.setImageDrawable(null);
                        }
                    }

                    // Color buttons appear only for layers the icon fills. With two layers, at
                    // most the first two of the six can show.
                    for (int i = 0; i < iconColorViews.length; i++) {
                        View colorView = mainView.findViewById(R.id.color_badge_icon).findViewById(iconColorViews[i]);

                        if (badgeIcons.get(position).images.size() > i) {
                            colorView.setVisibility(View.VISIBLE);
                            int currentLayerLocal = i;
                            colorView.setOnClickListener(view -> {
                                showColorsBadgeIcon(currentLayerLocal);
                            });
                        } else {
                            colorView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * The mode flag decides which selected-layer field receives the index. refreshGrid then
     * rebuilds the adapter and listener.
     */
    private void showColorsBadgeIcon(int currentLayerBadgeIcon) {
        this.chooseColorView.setVisibility(View.VISIBLE);

        if(this.colorBadgeIconMode) {
            this.currentLayerBadgeIcon = currentLayerBadgeIcon;
        } else {
            this.currentLayer = currentLayerBadgeIcon;
        }

        refreshGrid();
    }

    /**
     * On ACTION_DOWN the touch is mapped to bitmap pixels. The cast applies to getX before the
     * multiply, and the division is integer. Example: x 300.7, coloringWidth 400, imageViewWidth
     * 800 gives 300*400/800 = 150. The image view sizes must be nonzero, or the division throws.
     * The unscaled result is kept for the next fill, and a copy scaled to the ImageView is
     * displayed. The event is consumed only for ACTION_DOWN.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            QueueLinearFloodFiller filler = new QueueLinearFloodFiller(this.coloringBitmap);

            filler.setFillColor(this.currentColor);
            int i = (int) event.getX() * this.coloringWidth / this.imageViewWidth;
            int i1 = (int) event.getY() * this.coloringHeight / this.imageViewHeight;
            filler.floodFill(i, i1);

            filler.antiAliasFillOutline();

            Bitmap coloringBitmap = filler.getImage();
            this.coloringBitmap = coloringBitmap;
            this.bitmap = Bitmap.createScaledBitmap(coloringBitmap, this.imageView.getWidth(), this.imageView.getHeight(), true);
            imageView.setImageBitmap(this.bitmap);
            return true;
        }
        return false;
    }

    /**
     * The fragment receives its shape, palette and icon list through this interface.
     */
    interface FragmentInterface {
        BadgeShape getBadgeShape();
        List<String> getColors();
        List<BadgeIcon> getBadgeIcons();
    }
}
