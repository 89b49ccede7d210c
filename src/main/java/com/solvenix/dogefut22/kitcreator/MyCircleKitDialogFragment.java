/*
 * Full-screen dialog that lays out a kit through CircleKitLayoutManager and has two bottom sheets:
 * one for toast messages and one for custom content shown over a glass view. showDialog creates
 * the dialog, sets its interface and shows it, but only when the host fragment can still commit.
 * Without an interface, onCreateView returns the bare layout and wires nothing, leaving the sheet
 * and glass fields null. showCustomDialog swaps in content and expands the sheet; a tap on the
 * glass hides it again.
 */
package com.solvenix.dogefut22.kitcreator;

import android.app.Dialog;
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

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.ToastHelper;
import com.solvenix.dogefut22.market.MarketService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MyCircleKitDialogFragment extends DialogFragment implements MarketService.ToastMaker {


    /**
     * Supplied by the host and handed to CircleKitLayoutManager.
     */
    public interface MyCircleKitDialogInterface {
        CustomKit getCustomKit();

        void deleteKit();

        void setKitPrimary();

        void goToCustomKitFragment();
    }

    private MyCircleKitDialogInterface activityInterface;
    private ViewGroup cardView;
    public static String TAG = "FullScreenDialog";
    private ConstraintLayout toastBottomSheet;
    private BottomSheetBehavior toastBehavior;
    private TextView toastBottomTextView;

    private ConstraintLayout customDialogBottomSheet;
    private BottomSheetBehavior customDialogSheetBehavior;
    private ViewGroup dialogContentView;
    private View glassView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.layout_circle_view, container, false);

        // activityInterface is a plain field that is not saved with the fragment. A dialog
        // recreated by the system gets null here and shows only the layout, with the sheets left
        // unset.
        if (activityInterface == null) {
            return view;
        }
        MainActivity activity = (MainActivity) getActivity();

        customDialogBottomSheet = (ConstraintLayout) view.findViewById(R.id.custom_bottom_sheet);
        dialogContentView = (ViewGroup) view.findViewById(R.id.dialog_content);
        customDialogSheetBehavior = BottomSheetBehavior.from(customDialogBottomSheet);
        // The custom sheet cannot be dragged, so only code or a tap on the glass changes its
        // state.
        customDialogSheetBehavior.setDraggable(false);

        toastBottomSheet = (ConstraintLayout) view.findViewById(R.id.toast);
        toastBehavior = BottomSheetBehavior.from(toastBottomSheet);
        toastBottomTextView = toastBottomSheet.findViewById(R.id.toast_text);
        // The toast sheet starts hidden; ToastHelper reveals it when showToast is called.
        toastBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        toastBehavior.setDraggable(false);

        glassView = view.findViewById(R.id.glass_view);
        glassView.setOnClickListener(v -> {
            hideCustomDialog();
        });
        // Starts the custom sheet hidden with the glass gone. This call must come after
        // customDialogSheetBehavior and glassView are assigned.
        hideCustomDialog();
        CircleKitLayoutManager circleCardLayoutManager = new CircleKitLayoutManager(getActivity(), (ViewGroup) view, activityInterface);
        circleCardLayoutManager.inspectCard();

        cardView = (ViewGroup) view.findViewById(R.id.card);

        TextView upperNameView = (TextView) view.findViewById(R.id.upper_name);

        View upArrow = view.findViewById(R.id.chevron_container);
        // The chevron dismisses the whole dialog, not just the custom sheet.
        upArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clearing the dim flag and matching the parent size makes the window fill the screen
            // without darkening what is behind it.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setActivityInterface(MyCircleKitDialogInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    public static MyCircleKitDialogFragment showDialog(MyCircleKitDialogInterface activityInterface, Fragment fragment) {
        // show() commits a fragment transaction, which throws once the manager's state is saved.
        // The dialog is therefore only created for an attached fragment that is not being removed,
        // whose manager has not saved state; otherwise null is returned and nothing shows.
        if (fragment.isAdded() && !fragment.isRemoving()) {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                MyCircleKitDialogFragment dialog = new MyCircleKitDialogFragment();
                dialog.setActivityInterface(activityInterface);
                dialog.show(fragment.getFragmentManager(), TAG);
                return dialog;
            }
        }
        return null;
    }

    @Override
    public void showToast(String toast) {
        // Needs onCreateView to have run with an interface set, or the toast fields are null.
        ToastHelper.showToast(toastBehavior, toast, toastBottomTextView, 2000);
    }

    public void hideCustomDialog() {
        customDialogSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        glassView.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The old content is removed first, so only one view is ever shown. The callback receives this
     * dialog so its content can hide the sheet.
     */
    public void showCustomDialog(CustomDialogInterface dialogInterface) {
        dialogContentView.removeAllViews();
        dialogContentView.addView(dialogInterface.getView(dialogContentView, this));
        showCustomDialog();
    }

    public void showCustomDialog() {
        customDialogSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        glassView.setVisibility(View.VISIBLE);
    }

    public interface CustomDialogInterface {
        View getView(ViewGroup dialogContentView, MyCircleKitDialogFragment myDialogFragment);
    }
}
