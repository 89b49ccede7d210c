/*
 * Shows one category of packs as a vertical list and, on a tap, opens a dialog with the pack's
 * cover, name, five odds rows and a buy, free or ads button. Every piece of data and every action
 * goes through the PackListFragmentInterface handed to newInstance: the pack list, optional
 * counts, title, tab mode, saved scroll state, opening a pack and showing rewarded ads.
 * initFragment looks up views in mainView, so the main view must exist before it runs; it then
 * calls setupPackList to build the adapter. The list's scroll state is saved to the interface in
 * onStop and restored in setupPackList, so the position survives leaving and coming back.
 */
package com.solvenix.dogefut22.packs;

import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.cards.ChanceOdds;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class PacksListFragment extends FiveDragonsFragment {

    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    protected PackListFragmentInterface activityInterface;
    protected RecyclerView recyclerView;

    /**
     * The interface is stored straight on the instance; initFragment uses it without a null check,
     * so the fragment must be created through this method.
     */
    public static PacksListFragment newInstance(PacksListFragment.PackListFragmentInterface activityInterface) {
        PacksListFragment fragment = new PacksListFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.new_fragment_pack_list, container, false);

        // Outside tab mode the fragment paints its own seasons background; in tab mode it takes
        // none, and initFragment also hides the title.
        if(activityInterface != null && !activityInterface.isInTabMode()) {
            view.setBackgroundResource(R.drawable.background_seasons);
        }

        return view;
    }

    @Override
    public void initFragment() {
        if (activityInterface.isInTabMode()) {
            View titleContainer = mainView.findViewById(R.id.title_container);
            titleContainer.setVisibility(View.GONE);
        }
        recyclerView = (RecyclerView) mainView.findViewById(R.id.list);
        TextView upperNameView = mainView.findViewById(R.id.upper_name);
        upperNameView.setText(activityInterface.getTitle());
        setupPackList();
    }

    public void setupPackList() {
        // Tells the RecyclerView that changes to the items do not change its own size, so it can
        // skip relayout of itself on updates.
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Kept final so the click handler indexes the same list object the adapter shows; a tap at
        // position 3 opens the dialog for element 3 of this list.
        final List<Pack> filteredCases = activityInterface.getFilteredCasesCurrentSubType();
        adapter = new PacksAdapter(filteredCases, activityInterface.getCounts(), activity, new PacksAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                showDialog(filteredCases.get(position));
            }
        });

        recyclerView.setAdapter(adapter);

        // Spacing between rows comes from the standard spacing; subclasses can drop the top margin
        // by overriding getWithoutTopMargin.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(ChooseFormationFragment.getStdSpacing(activity));
        itemDecoration.setWithoutTopMargin(getWithoutTopMargin());
        recyclerView.addItemDecoration(itemDecoration);

        // Restored after the adapter and layout manager are set, so the saved position is applied
        // once items are laid out; null means no earlier state for this subtype.
        Parcelable recyclerViewState = activityInterface.getRecyclerStateCurrentSubType();
        if (recyclerViewState != null) {
            layoutManager.onRestoreInstanceState(recyclerViewState);
        }
    }

    /**
     * The dialog's view is built only when the dialog asks for it through getView, using the pack
     * captured here.
     */
    private void showDialog(final Pack selectedPack) {
        final MyDialogFragment.DialogInterface packsDialogInterface = new MyDialogFragment.DialogInterface() {

            @Override
            public View getView(ViewGroup container, final MyDialogFragment dialogFragment) {
                View dialogView;
                Log.i("smok", "start");
                dialogView = inflater.inflate(R.layout.dialog_store_prompt_new, container, false);
                Log.i("smok", "end");

                // addScaleOnPress hands back the view, so the click listener can be chained on its
                // result.
                ButtonHelper.addScaleOnPress(dialogView.findViewById(R.id.ok_button))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogFragment.closeDialog();
                                activityInterface.openCase(selectedPack.code, dialogFragment);
                            }
                        });
                ButtonHelper.addScaleOnPress(dialogView.findViewById(R.id.cancel_button))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogFragment.closeDialog();
                            }
                        });

                // show the last five chances, skipping a tiny last one when there are more than five
                List<ChanceOdds> chancesList = selectedPack.getChancesList();
                // getPercent is in tenths of a percent, so under 5 means under 0.5%. With seven
                // chances and a last one of 3, indexToLast goes from 6 to 5 and the rows show
                // indices 1 to 5; with exactly five chances, indices 0 to 4 are shown. The list
                // needs at least five entries or indexToLast - 4 goes below zero.
                int indexToLast = chancesList.size() - 1;
                if (chancesList.size() > 5 && chancesList.get(indexToLast).getPercent() < 5) {
                    indexToLast -= 1;
                }

                // The true/false flags alternate so the five rows get striped odd and even
                // backgrounds.
                makeOneChance(dialogView.findViewById(R.id.chance_1), chancesList.get(indexToLast - 4), true);
                makeOneChance(dialogView.findViewById(R.id.chance_2), chancesList.get(indexToLast - 3), false);
                makeOneChance(dialogView.findViewById(R.id.chance_3), chancesList.get(indexToLast - 2), true);
                makeOneChance(dialogView.findViewById(R.id.chance_4), chancesList.get(indexToLast - 1), false);
                makeOneChance(dialogView.findViewById(R.id.chance_5), chancesList.get(indexToLast - 0), true);
                ((TextView) dialogView.findViewById(R.id.name)).setText(selectedPack.name);
                ((ImageView) dialogView.findViewById(R.id.cover)).setImageDrawable(new ActivityUtils(activity).getPackFromAsset(selectedPack.fileName));

                final ImageView okButtonIcon = (ImageView) dialogView.findViewById(R.id.ok_button_icon);
                TextView okButtonText = (TextView) dialogView.findViewById(R.id.ok_button_text);
                View okButton = dialogView.findViewById(R.id.ok_button);

                // For an ads pack the button shows "ADS" with an ad icon; a tap shows a toast if
                // no ad is ready, otherwise it plays the rewarded video and opens the pack only
                // from the callback passed to showAds.
                if (selectedPack.isAdsPack()) {
                    okButtonIcon.setVisibility(View.VISIBLE);
                    okButtonText.setText("ADS");
                    okButtonIcon.setImageResource(R.drawable.ad_small);
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!activityInterface.isAdsAvailable()) {
                                dialogFragment.showToast(activity.getString(R.string.ads_not_ready));
                            } else {
                                activityInterface.showAds(() -> openPack(selectedPack, dialogFragment));
                            }
                        }
                    });
                } else {
                    // A price of 0 hides the coin icon and shows the free string; any other price
                    // shows the formatted price next to the icon.
                    boolean isFree = selectedPack.getPrice() == 0;
                    okButtonIcon.setVisibility(isFree ? View.GONE : View.VISIBLE);
                    okButtonText.setText(isFree ? activity.getString(R.string.free) : ActivityUtils.formatPrice(selectedPack.getPrice()));
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPack(selectedPack, dialogFragment);
                        }
                    });
                }
                return dialogView;
            }
        };

        // Hands the view-building interface to the base class's dialog display.
        showCustomDialog(packsDialogInterface);
    }

    private void makeOneChance(View view1, ChanceOdds chanceOdds, boolean odd) {
        if (odd) {
            // The odd flag alone picks the row color; the caller decides the striping.
            view1.setBackgroundColor(ActivityUtils.getColor(activity.getResources(), R.color.draft_odd_row));
        } else {
            view1.setBackgroundColor(ActivityUtils.getColor(activity.getResources(), R.color.draft_even_row));
        }
        TextView textView = (TextView) view1.findViewById(R.id.chance_text);
        ImageView cardImage = (ImageView) view1.findViewById(R.id.card);
        CardType cardType = chanceOdds.getCardType();
        // A chance with no card type is described by overall rating instead: below 65 shows the
        // bronze icon, 65 to 74 silver, 75 and up gold, so an overall of 70 gets silver.
        if (cardType == null) {
            int overall = chanceOdds.getOverall();
            textView.setText(activity.getString(R.string.pack_chance_overall_player, overall));

            if (overall < 65) {
                cardImage.setImageResource(R.drawable.mini_rare_bronze);
            } else if (overall < 75) {
                cardImage.setImageResource(R.drawable.mini_rare_silver);
            } else {
                cardImage.setImageResource(R.drawable.mini_rare_gold);
            }
        } else {
            CardType.setSBCardImage(cardImage, cardType);

            String cardTypeName = cardType.getName();
            // Capitalizes only the first letter and lowercases the rest, so "GOLD RARE" becomes
            // "Gold rare"; an empty name is left as it is.
            cardTypeName = cardTypeName.length() > 0 ? cardTypeName.substring(0, 1).toUpperCase() + cardTypeName.substring(1).toLowerCase() : cardTypeName;
            // The replacements restore capitals on the listed words inside the name, so "Rare
            // stars" becomes "Rare Stars"; they match only lowercase text, which the previous line
            // produces.
            cardTypeName = cardTypeName.replace("nominee", "Nominee").replace("stars", "Stars").replace("icon", "Icon").replace("moments", "Moments").replace("birthday", "Birthday");
            textView.setText(activity.getString(R.string.pack_chance_cardtype_player, cardTypeName));
        }
        TextView chance_number = (TextView) view1.findViewById(R.id.chance_number);
        chance_number.setText(percentToText(chanceOdds.getPercent()));
    }

    /**
     * part is in tenths of a percent: 25 gives "2.5%", 30 gives "3%", and 0 or any negative value
     * gives "<0.1%".
     */
    private String percentToText(int part) {
        String text = "";
        int second = part % 10;
        if (part < 1) {
            text = "<0.1%";
        } else if (second != 0) {
            text = part / 10 + "." + second + "%";
        } else {
            text = part / 10 + "%";
        }
        return text;
    }

    /**
     * The dialog is dismissed only when openCase reports success, so after a failed open it stays
     * up with whatever message the interface showed.
     */
    private void openPack(Pack selectedPack, MyDialogFragment dialog) {
        boolean opened = activityInterface.openCase(selectedPack.code, dialog);
        if (opened) {
            dialog.dismiss();
        }
    }

    /**
     * Implemented by the owner of the list; the fragment calls it for data, for the saved scroll
     * state and for every action taken in the dialog.
     */
    public static interface PackListFragmentInterface {
        void setRecyclerState(Parcelable recyclerState);

        Parcelable getRecyclerStateCurrentSubType();

        String getTitle();

        boolean isInTabMode();

        List<Pack> getFilteredCasesCurrentSubType();

        List<Integer> getCounts();

        boolean openCase(String code, MyDialogFragment dialogFragment);

        boolean isAdsAvailable();

        void showAds(Runnable adsListener);
    }

    /**
     * Subclasses return true to make the item decoration leave out the top margin.
     */
    protected boolean getWithoutTopMargin() {
        return false;
    }

    @Override
    public void onStop() {
        // Both are set only once setupPackList has run, so a fragment stopped before setup saves
        // nothing and keeps any earlier state.
        if (recyclerView != null && layoutManager != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }
}
