/*
 * Shows a full-screen dialog for one trophy, with its name, its image and the number of times it
 * was won. The image is a PNG asset looked up by trophyFile in the "tournaments" folder.
 * showDialog creates the dialog and sets the trophy before showing it. The trophy is kept only in
 * a plain field that onDismiss clears.
 */
package com.solvenix.dogefut22.tournaments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.adapter.Trophy;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class TrophyCircleDialogFragment extends DialogFragment {
    public static String TAG = "FullScreenDialog";
    private Trophy trophy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater localInflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(localInflater, container, savedInstanceState);
        View view = localInflater.inflate(R.layout.layout_trophy_circle_view,
                container, false);
        // Any instance whose trophy was not set, or was cleared on dismiss, returns the inflated
        // layout without filling it.
        if (trophy == null) {
            return view;
        }
        MainActivity activity = (MainActivity) getActivity();
        TextView upper_name = view.findViewById(R.id.upper_name);
        upper_name.setText(trophy.trophyName);
        ActivityUtils activityUtils = new ActivityUtils(activity);
        Drawable drawable = activityUtils.getPngImageFromAsset("tournaments", trophy.trophyFile);
        ImageView imageViewTrophy = view.findViewById(R.id.trophy);
        imageViewTrophy.setImageDrawable(drawable);
        TextView textViewCount = view.findViewById(R.id.count);
        textViewCount.setText(String.valueOf(trophy.cnt));
        return view;
    }

    public void setTrophy(Trophy trophy) {
        this.trophy = trophy;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the dimmed background and stretches the window to the full screen in both
            // directions.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    public static void showDialog(Trophy trophy, Fragment fragment) {
        // Showing a dialog after the fragment manager has saved its state throws
        // IllegalStateException. So the dialog is only shown when the host fragment is attached,
        // is not being removed, and has a manager whose state is not saved.
        if (!fragment.isAdded() || fragment.isRemoving()) {
            return;
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        TrophyCircleDialogFragment dialog = new TrophyCircleDialogFragment();
        dialog.setTrophy(trophy);
        dialog.show(fragment.getFragmentManager(), TAG);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops the trophy reference once the dialog closes.
        if (trophy != null) {
            this.trophy = null;
        }
    }
}
