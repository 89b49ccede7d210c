/*
 * Shows the available badge shapes in a grid and hands the tapped shape to its host. The host
 * interface both supplies the list and receives the choice. refreshGrid rebuilds the adapter from
 * a freshly fetched list and runs when the fragment initialises.
 */
package com.solvenix.dogefut22.badgeCreator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class BadgeShapeFragment extends FiveDragonsFragment {

    private CollectionBadgesFragmentInterface activityInterface;


    /**
     * The host is kept only in a field, so the fragment must come from newInstance; refreshGrid
     * dereferences it.
     */
    public static BadgeShapeFragment newInstance(CollectionBadgesFragmentInterface activityInterface) {
        BadgeShapeFragment fragment = new BadgeShapeFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_choose_badge_shape, container, false);
    }


    @Override
    public void initFragment() {
        refreshGrid();
    }

    public void refreshGrid() {
        GridView gridview = (GridView) mainView.findViewById(R.id.gridView);
        // One list instance backs both the adapter and the click handler, so a tapped position
        // maps to the shape drawn in that cell.
        final List<BadgeShape> badges = activityInterface.getBadgeShapes();

        // If the layout has no grid view, nothing is bound and taps have no handler.
        if(gridview != null) {
            ActivityUtils.setStdNumColumns(activity, gridview);
            gridview.setAdapter(new BadgeShapeAdapter(badges, activity, inflater, gridview));
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long index) {
                    BadgeShape badgeShape = badges.get(position);
                    activityInterface.goToColoringPresenter(badgeShape);
                }
            });
        }
    }

    public interface CollectionBadgesFragmentInterface {
        List<BadgeShape> getBadgeShapes();

        void goToColoringPresenter(BadgeShape badgeShape);
    }
}
