/*
 * Waiting screen that spins a progress indicator while the host builds the AI opponent's squad.
 * When the host's finish callback arrives, it moves on to the opponent squad screen, but only if
 * the fragment is still active.
 */
package com.solvenix.dogefut22.packandplay;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class PackAndPlayWaitForAIFragment extends FiveDragonsFragment {
    private ActivityInterface activityInterface;

    public static PackAndPlayWaitForAIFragment newInstance(ActivityInterface activityInterface) {
        PackAndPlayWaitForAIFragment fragment = new PackAndPlayWaitForAIFragment();

        fragment.activityInterface = activityInterface;

        return fragment;
    }

    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_pack_and_play_wait, parent, false);
    }

    protected void initFragment() {
        ActivityUtils.startProgressIndicator((ImageView) mainView.findViewById(R.id.progress));

        // The callback may arrive after the user has left, so navigation is gated on
        // `isInActiveState`.
        activityInterface.waitForOpponentAI(() -> {
            if (isInActiveState()) {
                activityInterface.gotoShowOpponentSquad();
            }
        });
    }

    public interface ActivityInterface {
            void waitForOpponentAI(Runnable finisRunnable);
            void gotoShowOpponentSquad();
    }
}
