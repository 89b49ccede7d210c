/*
 * Binds club badge entries to grid cells, one cell per list entry in list order. Each bind reuses
 * or inflates a cell, sizes it against the grid, fills in the club artwork, then marks ownership:
 * unowned badges are dimmed and owned duplicates show a copy count. The adapter reads the list it
 * is given without copying it, so count changes the fragment makes to an entry appear once the
 * grid is notified.
 */
package com.solvenix.dogefut22.collection;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.GridHelper;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.LeagueDao;

import java.util.List;

public class CollectionBadgesBookAdapter extends BaseAdapter {

    /**
     * Shared with the owning fragment, which sorts it before building the adapter and raises
     * counts after a purchase.
     */
    private final List<CollectionClub> playersInfo;
    private final LayoutInflater inflater;
    private final Activity activity;

    private final LeagueDao leagueDao;
    private final GridView gridView;

    public CollectionBadgesBookAdapter(List<CollectionClub> playersInfo, Activity activity, LayoutInflater inflater,
                                       LeagueDao leagueDao, GridView gridView) {
        this.leagueDao = leagueDao;
        this.playersInfo = playersInfo;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return playersInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewGroup itemView;
        if (convertView == null) {
            // Inflated without attaching to the parent, because the grid adds the returned view
            // itself.
            itemView = (ViewGroup) inflater.inflate(R.layout.sb_badge_collection_book, parent, false);
        } else {
            itemView = (ViewGroup) convertView;
        }

        GridHelper.setSBCardRatioForView(itemView, gridView);

        final CollectionClub collectionClub = playersInfo.get(position);
        Club club = collectionClub.club;

        CardUtils.initSBCardClubView(activity, itemView, club);

        TextView countText = (TextView) itemView.findViewById(R.id.count);
        View countCircle = itemView.findViewById(R.id.count_circle);

        // Every branch sets alpha and both count views, because a recycled cell still carries the
        // state of the badge it showed last. For example, count 0 gives 50% opacity and no number,
        // 1 gives full opacity and no number, and 3 gives full opacity with "3" in the circle.
        if (collectionClub.count == 0) {
            itemView.setAlpha(0.5f);
            countText.setVisibility(View.GONE);
            countCircle.setVisibility(View.GONE);
        } else {
            itemView.setAlpha(1f);

            if (collectionClub.count > 1) {
                countText.setVisibility(View.VISIBLE);
                countCircle.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(collectionClub.count));
            } else {
                countText.setVisibility(View.GONE);
                countCircle.setVisibility(View.GONE);
            }
        }
        return itemView;
    }
}
