/*
 * A full-screen dialog with no dim that shows one card through CircleCardLayoutManager. Two bottom
 * sheets are layered inside it: a hidden toast strip used by showToast, and a non-draggable
 * content panel that sits over a glass view. Callers open it through showDialog, which sets the
 * activity interface before the view is built. Panel content comes from a CustomDialogInterface,
 * as showStats shows with a stats list, and tapping the glass hides the panel. Dismissal is passed
 * on to the activity interface.
 */
package com.solvenix.dogefut22.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.dogefut22.mycards.CircleCardLayoutManager;
import com.solvenix.dogefut22.packs.ChooseFormationFragment;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

public class MyCircleDialogFragment extends DialogFragment implements MarketService.ToastMaker {
    public static String TAG = "FullScreenDialog";
    private TextView toastBottomTextView;
    private ConstraintLayout toastBottomSheet;
    private BottomSheetBehavior toastBehavior;

    private ConstraintLayout customDialogBottomSheet;
    private BottomSheetBehavior customDialogSheetBehavior;
    private ViewGroup dialogContentView;
    private View glassView;
    private View chevronContainer;
    private CircleCardLayoutManager.ActivityInterface activityInterface;
    private ViewGroup cardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.layout_circle_view, container, false);

        // With no interface, the plain layout is returned and the sheet, glass and card fields
        // below stay null.
        if (activityInterface == null) {
            return view;
        }

        MainActivity activity = (MainActivity) getActivity();

        customDialogBottomSheet = view.findViewById(R.id.custom_bottom_sheet);
        dialogContentView = view.findViewById(R.id.dialog_content);
        customDialogSheetBehavior = BottomSheetBehavior.from(customDialogBottomSheet);
        // The panel opens and closes only through hideCustomDialog and showCustomDialog.
        customDialogSheetBehavior.setDraggable(false);

        toastBottomSheet = view.findViewById(R.id.toast);
        toastBehavior = BottomSheetBehavior.from(toastBottomSheet);

        toastBottomTextView = toastBottomSheet.findViewById(R.id.toast_text);

        toastBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        toastBehavior.setDraggable(false);

        glassView = view.findViewById(R.id.glass_view);

        glassView.setOnClickListener(v -> {
            hideCustomDialog();
        });

        // Starts with the panel hidden and the glass gone, so the card underneath can be seen and
        // touched.
        hideCustomDialog();

        CircleCardLayoutManager circleCardLayoutManager = new CircleCardLayoutManager(getActivity(), this, (ViewGroup) view, activityInterface,
                false);
        circleCardLayoutManager.inspectCard();

        cardView = view.findViewById(R.id.card);

        TextView upperName = view.findViewById(R.id.upper_name);
        upperName.setText(activityInterface.getItemName());

        chevronContainer = view.findViewById(R.id.chevron_container);
        chevronContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * Inflates the stats layout against the panel, fills its list from the interface's stats and
     * expands the panel. The space between rows is half the standard spacing.
     */
    public void showStats() {
        MainActivity mainActivity = (MainActivity) getActivity();
        showCustomDialog(new CustomDialogInterface() {
            @Override
            public View getView(ViewGroup container, MyCircleDialogFragment dialogFragment) {
                View dialogView = mainActivity.getLayoutInflater().inflate(R.layout.dialog_stats,
                        customDialogBottomSheet, false);

                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycle_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.addItemDecoration(
                        new ItemOffsetDecoration(ChooseFormationFragment.getStdSpacing(getActivity()) / 2));
                recyclerView.setAdapter(getStatAdapter());

                return dialogView;
            }
        });
    }

    public TextView getCardPositionView() {
        return (TextView) cardView.findViewById(R.id.position);
    }

    public void onPositionChange() {
        activityInterface.onCardPositionChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removing the dim and using match_parent for both sizes makes the dialog cover the
            // whole screen without darkening what lies behind it.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setActivityInterface(CircleCardLayoutManager.ActivityInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    /**
     * Does nothing when the host fragment is detached or being removed, or when its manager has
     * already saved state. Showing a dialog after the state is saved throws in the fragment
     * library.
     */
    public static void showDialog(CircleCardLayoutManager.ActivityInterface activityInterface, Fragment fragment) {
        if (!fragment.isAdded() || fragment.isRemoving()) {
            return; // Fragment is not attached to any activity!
        }
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null || fm.isStateSaved()) {
            return;
        }

        MyCircleDialogFragment circleDialogFragment = new MyCircleDialogFragment();
        circleDialogFragment.setActivityInterface(activityInterface);
        circleDialogFragment.show(fragment.getFragmentManager(), MyCircleDialogFragment.TAG);
    }

    public PlayerStatAdapter getStatAdapter() {
        List<PlayerOneStat> playerOneStats = activityInterface.getPlayerOneStats();

        return new PlayerStatAdapter(playerOneStats, getActivity(), new PlayerStatAdapter.ViewHolderClickListener() {
            @Override
            public void bindViewHolder(PlayerStatAdapter.MyViewHolder holder, PlayerOneStat stat) {
                holder.name.setText(stat.name);
                // A non-empty text stat is shown as given. An empty one means the numeric intStat
                // is shown instead.
                if (stat.stringStat.isEmpty()) {
                    holder.count.setText(String.valueOf(stat.intStat));
                } else {
                    holder.count.setText(stat.stringStat);
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The interface can be unset, as in the early return in onCreateView.
        if (activityInterface != null) {
            activityInterface.onDismiss();
        }
    }

    @Override
    public void showToast(String message) {
        // Hands the toast sheet and its text view, both set up in onCreateView, to ToastHelper
        // together with 2000.
        ToastHelper.showToast(toastBehavior, message, toastBottomTextView, 2000);
    }

    public void hideCustomDialog() {
        customDialogSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        glassView.setVisibility(View.GONE);
    }

    public void showCustomDialog(CustomDialogInterface dialogInterface) {
        // Earlier content is removed so the panel holds only the view just supplied.
        dialogContentView.removeAllViews();
        dialogContentView.addView(dialogInterface.getView(dialogContentView, this));
        showCustomDialog();
    }

    public void showCustomDialog() {
        customDialogSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The visible glass catches taps outside the panel, and those taps hide it again.
        glassView.setVisibility(View.VISIBLE);
    }

    public static interface CustomDialogInterface {
        View getView(ViewGroup container, MyCircleDialogFragment dialogFragment);
    }
}
