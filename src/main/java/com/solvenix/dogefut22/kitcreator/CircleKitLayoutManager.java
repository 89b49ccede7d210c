/*
 * Sets up a shared circular inspect layout for one custom kit instead of a card. The constructor
 * looks up the views, relabels the options for setting, customizing and deleting a kit, hides the
 * market and quick-sell controls, and hides the card area. inspectCard then shows the layout,
 * inflates a kit view filled from the kit returned by the dialog interface, and places it in the
 * kit container. refreshActions binds the circle's arcs to calls on that interface. The activity
 * must be a MainActivity, because both the constructor and inspectCard cast it.
 */
package com.solvenix.dogefut22.kitcreator;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleView;

public class CircleKitLayoutManager {
    private final ViewGroup mainView;
    private final Activity activity;
    private final ViewGroup inspectCardLayout;
    private final MyCircleView inspectCircleView;
    /**
     * This interface supplies the kit being shown and receives every arc action. The constructor
     * already reads it, so it must return a kit at construction time.
     */
    private MyCircleKitDialogFragment.MyCircleKitDialogInterface activityInterface;
    private boolean closed = false;
    private final TextView changePositionTextView;
    private final View checkOnMarketTextView;
    private final ImageView favoriteInspectImage;
    private final ImageView optionChangePosition;
    private final TextView saleTextView;
    private final View optionPutOnMarket;
    private final View optionCheckOnMarket;
    private final TextView textViewPrice;
    private final ImageView optionQuickSell;
    private final TextView quickSellText;
    private final TextView favouriteText;
    private final TextView statsText;
    private final ImageView stats;

    public CircleKitLayoutManager(Activity activity, ViewGroup mainView, MyCircleKitDialogFragment.MyCircleKitDialogInterface activityInterface) {
        this.mainView = mainView;
        this.activity = activity;

        inspectCardLayout = mainView.findViewById(R.id.card);
        inspectCircleView = mainView.findViewById(R.id.oval_buttons);
        this.activityInterface = activityInterface;

        changePositionTextView = mainView.findViewById(R.id.change_position_text);
        checkOnMarketTextView = mainView.findViewById(R.id.check_on_market_text);
        favoriteInspectImage = mainView.findViewById(R.id.option_favourite);
        optionChangePosition = mainView.findViewById(R.id.option_change_position);
        saleTextView = mainView.findViewById(R.id.put_on_remove_from_market);
        optionPutOnMarket = mainView.findViewById(R.id.option_put_on_market);
        optionCheckOnMarket = mainView.findViewById(R.id.option_check_on_market);
        textViewPrice = mainView.findViewById(R.id.price);
        optionQuickSell = mainView.findViewById(R.id.option_quick_sell);
        quickSellText = mainView.findViewById(R.id.quick_sell_text);
        favouriteText = mainView.findViewById(R.id.favourite_text);
        statsText = mainView.findViewById(R.id.stats_text);
        stats = mainView.findViewById(R.id.stats);
        changePositionTextView.setText(activity.getString(R.string.set_kit));
        checkOnMarketTextView.setVisibility(View.INVISIBLE);
        favoriteInspectImage.setImageResource(R.drawable.icon_pencil_grey);
        // The kit icon starts in its on state only when this kit's id equals the id returned by
        // getKit() on the activity's state service.
        if(activityInterface.getCustomKit().id == ((MainActivity) activity).getStateService().getKit()) {
            optionChangePosition.setImageResource(R.drawable.kit_icon_on);
        } else {
            optionChangePosition.setImageResource(R.drawable.kit_icon);
        }
        saleTextView.setVisibility(View.INVISIBLE);
        optionPutOnMarket.setVisibility(View.INVISIBLE);
        optionCheckOnMarket.setVisibility(View.INVISIBLE);
        textViewPrice.setVisibility(View.INVISIBLE);
        optionQuickSell.setVisibility(View.INVISIBLE);
        quickSellText.setVisibility(View.INVISIBLE);
        favouriteText.setText(activity.getString(R.string.customize_kit));
        statsText.setText(activity.getString(R.string.delete_kit));
        stats.setImageResource(R.drawable.trash_grey);

        // The card area stays hidden because inspectCard draws the kit into the separate kit
        // container instead.
        inspectCardLayout.setVisibility(View.INVISIBLE);
    }

    public void inspectCard() {
        mainView.setVisibility(View.VISIBLE);

        CustomKit kit = activityInterface.getCustomKit();

        // inspectCardLayout is passed as parent only to supply layout parameters. attachToRoot is
        // false, so the view is not added there; it is added to the kit container below.
        ViewGroup kitView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_opener_kit, inspectCardLayout, false);

        CustomKitFragment.initMyKit(kit, kitView, (MainActivity) activity);

        ViewGroup kitCenter = mainView.findViewById(R.id.kit);
        kitCenter.addView(kitView);

        refreshActions();
    }

    private void refreshActions() {
        inspectCircleView.setOnClickArcListener(2, v -> activityInterface.deleteKit());

        // The icon is switched to its on state right after setKitPrimary, so the screen shows the
        // change without rebuilding the layout.
        inspectCircleView.setOnClickArcListener(1, v -> {
            activityInterface.setKitPrimary();
            optionChangePosition.setImageResource(R.drawable.kit_icon_on);
        });

        inspectCircleView.setOnClickArcListener(0, v -> activityInterface.goToCustomKitFragment());
    }


}
