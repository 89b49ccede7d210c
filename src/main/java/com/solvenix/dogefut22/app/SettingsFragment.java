/*
 * Settings screen whose buttons forward to the SettingsFragmentInterface passed to newInstance:
 * reset, update check, Instagram and special thanks. Every click handler calls that interface, so
 * it must be set before a click arrives. The update button shows the activity's upgrade dialog
 * only when the check reports UP_TO_DATE. Reset first opens a confirmation dialog: OK resets the
 * game, shows a toast and dismisses, and Cancel only dismisses.
 */
package com.solvenix.dogefut22.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.updatechecker.UpdateCheckerService;

public class SettingsFragment extends FiveDragonsFragment {

    /**
     * Set only by newInstance; a fragment created any other way holds null here.
     */
    private SettingsFragmentInterface activityInterface;

    public static SettingsFragment newInstance(SettingsFragmentInterface settingsFragmentInterface) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.activityInterface = settingsFragmentInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void initFragment() {
        mainView.findViewById(R.id.setting_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetDialog();
            }
        });

        mainView.findViewById(R.id.setting_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.updateTheApp(new UpdateCheckerService.CheckForUpdateCallback() {
                    @Override
                    public void onFinish(UpdateCheckerService.UpgradeResult result) {
                        // Result types other than UP_TO_DATE do nothing here. The cast requires
                        // the host activity to be MainActivity.
                        if (result.upgradeResultType == UpdateCheckerService.UpgradeResultType.UP_TO_DATE) {
                            ((MainActivity) activity).showUpgradeAppDialog(SettingsFragment.this, false);
                        }
                    }
                });
            }
        });

        mainView.findViewById(R.id.setting_inst).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoInstagram();
            }
        });

        mainView.findViewById(R.id.special_thanks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoSpecialThanks();
            }
        });
    }

    /**
     * MyDialogFragment builds the dialog's view through getView, passing itself so the buttons can
     * dismiss it.
     */
    private void showResetDialog() {
        showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, MyDialogFragment dialogFragment) {
                ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.dialog_reset, container, false);
                Button okButton = view.findViewById(R.id.ok);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reset finishes before the toast is shown and the dialog is
                        // dismissed.
                        activityInterface.resetGame();
                        ToastDialog.makeText(activity, activity.getString(R.string.game_was_reseted), Toast.LENGTH_SHORT).show();
                        dialogFragment.dismiss();
                    }
                });
                Button cancelButton = view.findViewById(R.id.cancel);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragment.dismiss();
                    }
                });
                return view;
            }
        });
    }

    /**
     * Within this class, only resetGame, updateTheApp, gotoInstagram and gotoSpecialThanks are
     * called.
     */
    public interface SettingsFragmentInterface {
        void resetGame();

        void gotoInstagram();
        void gotoYouTube();
        void gotoFb();

        void rateThisApp();

        void updateTheApp(UpdateCheckerService.CheckForUpdateCallback checkForUpdateCallback);

        boolean isSoundOn();

        void setSoundOn(boolean soundOn);

        void gotoSpecialThanks();
    }
}
