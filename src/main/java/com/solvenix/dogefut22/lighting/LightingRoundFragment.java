/*
 * Pack list screen for a lighting round, built on the shared pack list fragment. It starts with
 * only a progress spinner visible and asks the presenter for the round status. The callback then
 * shows one of four info messages (no network, update needed, no round, no packs left) or reveals
 * the header and the list with the time remaining. The presenter is stored both as the
 * lighting-specific interface and as the base class's pack list interface, so the inherited list
 * logic and this class read from the same object.
 */
package com.solvenix.dogefut22.lighting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.packs.PacksListFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class LightingRoundFragment extends PacksListFragment {
    private View headerView;
    private View noLightingRoundInfoView;
    private TextView noLightingRoundTextView;
    private TextView remainingTextView;
    private View progressLayoutView;

    private ActivityInterface activityInterfaceLighting;

    public static LightingRoundFragment newInstance(ActivityInterface activityInterface) {
        LightingRoundFragment productListFragment = new LightingRoundFragment();
        productListFragment.activityInterfaceLighting = activityInterface;
        // Sets the inherited interface field as well, because the base pack list reads packs and
        // counts through it.
        productListFragment.activityInterface = activityInterface;
        return productListFragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is created for its side effects and then replaced by this screen's own
        // layout, which is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState);

        mainView = (ViewGroup) inflater.inflate(R.layout.fragment_lighting_round, container, false);
        return mainView;
    }

    public void initFragment() {
        recyclerView = (RecyclerView) mainView.findViewById(R.id.list);
        headerView = mainView.findViewById(R.id.header);
        progressLayoutView = mainView.findViewById(R.id.progress_layout);
        ActivityUtils.startProgressIndicator((ImageView) progressLayoutView.findViewById(R.id.progress));
        noLightingRoundInfoView = mainView.findViewById(R.id.no_lighting_round);
        noLightingRoundTextView = (TextView) mainView.findViewById(R.id.no_lighting_round_text);
        remainingTextView = (TextView) mainView.findViewById(R.id.remaining_text);

        // Everything but the spinner is hidden until the status callback decides what to show.
        headerView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noLightingRoundInfoView.setVisibility(View.GONE);
        progressLayoutView.setVisibility(View.VISIBLE);

        // The callback may arrive at once, when the presenter reuses a cached round, or later,
        // after a network request.
        activityInterfaceLighting.requestPackList(this::initPackList);
    }

    /**
     * Status is checked before getCounts, because the counts rely on cached round data that exists
     * only after an IN_LIGHTING_ROUND result. Only that status reaches the count check, where zero
     * remaining packs shows the "no packs" message instead of an empty list.
     */
    private void initPackList(LightingRoundPresenter.LightingRoundStatus lightingRoundStatus) {
        if (lightingRoundStatus == LightingRoundPresenter.LightingRoundStatus.NO_NETWORK) {
            noLightingRoundTextView.setText(R.string.network_error);
            showInfo();
        } else if (lightingRoundStatus == LightingRoundPresenter.LightingRoundStatus.NEW_VERSION) {
            noLightingRoundTextView.setText(R.string.please_update);
            showInfo();
        } else if (lightingRoundStatus == LightingRoundPresenter.LightingRoundStatus.NO_LIGHTING_ROUND) {
            noLightingRoundTextView.setText(R.string.no_lighting_round);
            showInfo();
        } else if (activityInterfaceLighting.getCounts().size() == 0) {
            noLightingRoundTextView.setText(R.string.no_packs);
            showInfo();
        } else {
            headerView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            progressLayoutView.setVisibility(View.GONE);
            noLightingRoundInfoView.setVisibility(View.GONE);

            // The remaining time is computed once when the list is shown and isn't updated
            // afterwards.
            remainingTextView.setText(activityInterfaceLighting.getRemainingMessage());
            setupPackList();
        }
    }

    /**
     * Hides the list, header and spinner together so only the info block is visible.
     */
    private void showInfo() {
        headerView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressLayoutView.setVisibility(View.GONE);
        noLightingRoundInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean getWithoutTopMargin() {
        return true;
    }

    public interface ActivityInterface extends PacksListFragment.PackListFragmentInterface {
        String getRemainingMessage();

        void requestPackList(LightingRoundPresenter.RequestPackListCallBack requestPackListCallBack);
    }
}
