/*
 * Supplies the ranks screen as a fragment whose main view is inflated from the layout_ranks
 * resource, and keeps the callback handed to its static factory.
 */
package com.solvenix.dogefut22.ranks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;

public class RanksFragment extends FiveDragonsFragment {

    private ActivityInterface activityInterface;

    /**
     * Factory used instead of a constructor so the callback can be stored on the new instance
     * before it is handed out.
     */
    public static Fragment newInstance(ActivityInterface activityInterface) {
        RanksFragment ranksFragment = new RanksFragment();
        ranksFragment.activityInterface = activityInterface;
        return ranksFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        // Passing false inflates with the container's layout parameters without attaching, so the
        // view is not added to the container here.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.layout_ranks, container, false);

        return viewGroup;
    }

    @Override
    public void initFragment() {

    }

    public interface ActivityInterface {

    }
}
