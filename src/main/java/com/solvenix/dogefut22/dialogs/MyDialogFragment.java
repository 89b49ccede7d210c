/*
 * Full-screen dialog fragment that hosts caller-supplied content in a bottom sheet, with two more
 * sheets on the same screen: one for short text toasts and one for reward views. showDialog
 * creates the instance, stores the DialogInterface and shows it. onCreateView then asks that
 * interface for the content view, hides all three sheets and expands the main sheet after its
 * first layout. Closing slides the main sheet to hidden, whether it comes from closeDialog, a tap
 * outside the sheet or back. A callback on that sheet then dismisses the fragment, and onDismiss
 * runs the two optional dismiss runnables.
 */
package com.solvenix.dogefut22.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.ToastHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MyDialogFragment extends DialogFragment {

    public static String TAG = "FullScreenDialog";
    /**
     * Set only by showDialog; when null, onCreateView returns the bare layout and every sheet
     * field stays null.
     */
    private DialogInterface dialogInterface;
    private BottomSheetBehavior customDialogSheetBehavior;
    private ConstraintLayout customDialogBottomSheet;
    private ConstraintLayout rewardBottomSheet;
    private ConstraintLayout toastBottomSheet;
    private BottomSheetBehavior rewardBottomSheetBehavior;
    private BottomSheetBehavior toastBottomSheetBehavior;
    private TextView toastBottomSheetTextView;
    /**
     * When false, neither back nor a tap on the root view outside the sheet closes the dialog.
     */
    private boolean cancelable = true;
    private Runnable dismissListener;
    /**
     * Second, independent dismiss hook, run after dismissListener.
     */
    private Runnable dismissListenerFragment;
    private ViewGroup rewardContentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style is set here in onCreate so that it is in place when onCreateDialog builds the
        // Dialog with getTheme().
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        View inflate = layoutInflater.inflate(R.layout.fragment_mydialog, viewGroup, false);

        // Without a DialogInterface no sheet behavior is set up, so the sheet methods below work
        // only on a fragment made through showDialog.
        if (dialogInterface == null) {
            return inflate;
        }
        View rootDialog = inflate.findViewById(R.id.root_dialog_view);

        final ViewGroup dialogContent = inflate.findViewById(R.id.dialog_content);
        // getView runs on each view creation, with dialog_content as the parent and this fragment,
        // and its result is added to dialog_content.
        dialogContent.addView(dialogInterface.getView(dialogContent, this));

        customDialogBottomSheet = inflate.findViewById(R.id.custom_bottom_sheet);
        customDialogSheetBehavior = BottomSheetBehavior.from(customDialogBottomSheet);
        // Dragging is turned off on all three sheets, so they move only through setState calls.
        customDialogSheetBehavior.setDraggable(false);

        toastBottomSheet = inflate.findViewById(R.id.custom_bottom_sheet_toast);
        toastBottomSheetBehavior = BottomSheetBehavior.from(toastBottomSheet);
        toastBottomSheetTextView = toastBottomSheet.findViewById(R.id.toast_text);
        toastBottomSheetBehavior.setDraggable(false);

        rewardBottomSheet = inflate.findViewById(R.id.custom_bottom_sheet2);
        rewardBottomSheetBehavior = BottomSheetBehavior.from(rewardBottomSheet);
        rewardContentView = inflate.findViewById(R.id.dialog_content2);
        rewardBottomSheetBehavior.setDraggable(false);

        if (cancelable) {
            // Attached only if cancelable is still true at this point; a later
            // setDisableCancelable does not remove it.
            rootDialog.setOnClickListener(v -> closeDialog());
        }

        // All three sheets start hidden; the main one is expanded later, once it has been laid
        // out.
        closeDialog();
        closeToast();
        closeRewardDialog();

        // Added after the initial hides, so from here on every hide of the main sheet dismisses
        // the fragment. dismissAllowingStateLoss lets that dismiss happen even after state has
        // been saved.
        customDialogSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        customDialogBottomSheet.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call makes the expand happen once, and only
                // after the sheet has been measured and laid out.
                customDialogBottomSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                customDialogSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return inflate;
    }

    /**
     * Must be called before onCreateView for outside taps to be ignored; back presses read the
     * flag each time.
     */
    public void setDisableCancelable() {
        cancelable = false;
    }

    /**
     * Container inside the reward sheet, whose children showRewardToast replaces.
     */
    public ViewGroup getSecondaryBottomSheetParent() {
        return rewardContentView;
    }

    /**
     * Shows the given text in the toast sheet through ToastHelper with a fixed 2500 display value.
     */
    public void showToast(String stringResId) {
        ToastHelper.showToast(toastBottomSheetBehavior, stringResId, toastBottomSheetTextView, 2500);
    }

    public void showRewardToast(View rewardView, int displayTime) {
        // Clearing first means the reward sheet shows only the newest view.
        rewardContentView.removeAllViews();
        rewardContentView.addView(rewardView);
        ToastHelper.showToast(rewardBottomSheetBehavior, displayTime);
    }

    /**
     * Hiding the main sheet also dismisses the fragment, through the state callback added in
     * onCreateView.
     */
    public void closeDialog() {
        customDialogSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void closeRewardDialog() {
        rewardBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void closeToast() {
        toastBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void setOnDismissListenerFragment(Runnable dismissListenerFragment) {
        this.dismissListenerFragment = dismissListenerFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the default dimming behind the window and stretches the window to the whole
            // screen.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setOnDismissListener(Runnable dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The parameter type is written out in full because this class's nested DialogInterface hides
     * android.content.DialogInterface here.
     */
    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        // Runs dismissListener first and then dismissListenerFragment; either may be unset.
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.run();
        }
        if (this.dismissListenerFragment != null) {
            this.dismissListenerFragment.run();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // Back handling: when cancelable, a dialog whose sheets were never set up is dismissed at
        // once. Otherwise the main sheet is hidden and its state callback dismisses the fragment.
        // When not cancelable, back does nothing.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (cancelable) {
                    if (customDialogSheetBehavior == null) {
                        dismissAllowingStateLoss();
                    } else {
                        closeDialog();
                    }
                }
            }
        };
    }

    public static MyDialogFragment showDialog(Fragment parentFragment, DialogInterface dialogInterface) {
        if (!parentFragment.isAdded() || parentFragment.isRemoving()) {
            // Fragment is not added or in process of removing, do not attempt to show the dialog
            return null;
        }
        FragmentManager fragmentManager = parentFragment.getFragmentManager();
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            // Fragment manager is null or has already saved its state, do not attempt to show the dialog
            return null;
        }
        // The interface lives in a plain field, not in the arguments Bundle, so a fragment the
        // system recreates gets none and shows the bare layout. show only commits a transaction,
        // so onCreateView runs later, and the sheet methods of the returned fragment work only
        // after that.
        MyDialogFragment dialog = new MyDialogFragment();
        dialog.dialogInterface = dialogInterface;
        dialog.show(parentFragment.getFragmentManager(), MyDialogFragment.TAG);
        return dialog;

    }

    /**
     * Supplies the dialog body; it receives the container the view will be added to and this
     * fragment, so the view can close the dialog or show toasts through it.
     */
    public interface DialogInterface {
        View getView(ViewGroup dialogLayoutParent, MyDialogFragment dialogFragment);
    }
}
