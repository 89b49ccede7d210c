/*
 * Shows the user's trophy grid. initFragment starts a progress indicator and asks the interface to
 * fetch won trophies asynchronously. When the callback fires, it computes the percentage won and
 * reports the count as the TROPHIES objective. It then adds zero-count entries for every
 * tournament definition not yet won and swaps the loading view for the grid. Tapping a won trophy
 * opens TrophyCircleDialogFragment.
 */
package com.solvenix.dogefut22.tournaments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.achievements.AchievementType;
import com.solvenix.dogefut22.adapter.Trophy;
import com.solvenix.dogefut22.adapter.TrophyAdapter;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentTrophyFragment extends FiveDragonsFragment {
    private TournamentTrophyFragmentInterface activityInterface;

    /**
     * newInstance is the only place that sets activityInterface, so the fragment must be created
     * through it before initFragment runs.
     */
    public static TournamentTrophyFragment newInstance(TournamentTrophyFragmentInterface activityInterface) {
        TournamentTrophyFragment fragment = new TournamentTrophyFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }


    @Override
    public ViewGroup createMainView(LayoutInflater localInflater, ViewGroup container) {
        return (ViewGroup) localInflater.inflate(R.layout.tournament_trophies_layout, container, false);
    }

    @Override
    protected void initFragment() {
        final MainActivity mainActivity = (MainActivity) getActivity();
        final GridView gridview = (GridView) mainView.findViewById(R.id.gridview);
        final View connectingServerView = mainView.findViewById(R.id.connecting_server_layout);
        ActivityUtils.startProgressIndicator((ImageView) mainView.findViewById(R.id.progress));
        activityInterface.retrieveTrophies(new FirebaseTournamentDao.RetrieveTrophiesCallBack() {
            @Override
            public void onRetrieveTrophies(List<Trophy> decidedTrophies) {
                Map<Integer, TournamentDef> tournamentDefMap = TournamentDao.sharedInstance.getAll();
                int trophiesCount = decidedTrophies.size();
                int allTrophiesCount = tournamentDefMap.size();
                ((TextView)mainView.findViewById(R.id.info)).setText(activity.getString(R.string.my_trophies)+" ("+(trophiesCount*100/allTrophiesCount)+"%)");
                EventService eventService = new EventService(mainActivity);
                eventService.setObjective(AchievementType.TROPHIES, trophiesCount);
                final List<Trophy> trophies = new ArrayList<>(decidedTrophies);
                // The trophies already won are keyed by trophyFile, so that each definition id can
                // be matched through the name "t" plus the id, for example definition 5 becomes
                // "t5".
                Map<String, Trophy> trophyMap = new HashMap<>();
                for (Trophy trophy : decidedTrophies) {
                    trophyMap.put(trophy.trophyFile, trophy);
                }
                // Add not yet won trophies with a zero count
                for (Map.Entry<Integer, TournamentDef> entity : tournamentDefMap.entrySet()) {
                    String trophyFile = "t"+entity.getKey();
                    String name = entity.getValue().name;
                    if (!trophyMap.containsKey(trophyFile)) {
                        trophies.add(new Trophy(trophyFile, name, 0));
                    }
                }
                connectingServerView.setVisibility(View.GONE);
                gridview.setVisibility(View.VISIBLE);
                // The list holds the won trophies in callback order, followed by the unwon ones in
                // the definition map's iteration order. The click handler relies on the same order
                // to find the tapped trophy.
                gridview.setAdapter(new TrophyAdapter(trophies, mainActivity, inflater));
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Trophy trophy = trophies.get(i);
                        // Trophies not yet won, with a count of 0, do nothing when tapped.
                        if (trophy.cnt > 0) {
                            TrophyCircleDialogFragment.showDialog(trophy, TournamentTrophyFragment.this);
                        }
                    }
                });
            }
        });
    }

    public interface TournamentTrophyFragmentInterface {

        void retrieveTrophies(FirebaseTournamentDao.RetrieveTrophiesCallBack callBack);
    }
}
