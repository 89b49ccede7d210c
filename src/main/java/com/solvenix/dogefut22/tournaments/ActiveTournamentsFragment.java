/*
 * Shows the current tournaments in a two-column grid and sends a tapped tournament either to squad
 * building or to the running tournament view. initFragment starts the progress indicator, wires
 * the trophy button, asks the host for the list through refreshGrid, and then tries to restore the
 * saved scroll state. The list arrives through a TournamentsCallback. On success the connecting
 * layout is hidden, the remaining-time header is shown and a new adapter is built. Errors and
 * maintenance show a dialog that goes back when dismissed, and an old version shows the upgrade
 * dialog. onStop hands the scroll state back to the host.
 */
package com.solvenix.dogefut22.tournaments;

import android.content.res.Resources;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.packs.ChooseFormationFragment;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderTournamentPresenter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.Arrays;
import java.util.List;

public class ActiveTournamentsFragment extends FiveDragonsFragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    private ActiveTournamentsFragmentInterface activityInterface;
    private ImageView progressBar;
    private View connectingLayoutView;
    private View timeHeader;
    private TextView remainingTextView;

    /**
     * The host interface is stored directly on the instance. All list loading, navigation and
     * scroll-state calls go through it.
     */
    public static ActiveTournamentsFragment newInstance(ActiveTournamentsFragmentInterface activityInterface) {
        ActiveTournamentsFragment fragment = new ActiveTournamentsFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup)inflater.inflate(R.layout.fragment_active_tournaments, parent, false);
    }

    @Override
    protected void initFragment() {
        progressBar = (ImageView) mainView.findViewById(R.id.progress);
        ActivityUtils.startProgressIndicator(progressBar);
        remainingTextView = (TextView) mainView.findViewById(R.id.remaining_text);
        timeHeader = mainView.findViewById(R.id.header);
        // The time header stays hidden until a list arrives together with its remaining seconds.
        timeHeader.setVisibility(View.GONE);

        recyclerView = (RecyclerView) mainView.findViewById(R.id.recyclerView);
        connectingLayoutView = mainView.findViewById(R.id.connecting_server_layout);

        mainView.findViewById(R.id.tournament_cups).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoTournamentTropies();
            }
        });

        refreshGrid();

        // layoutManager is only created in showGrid. It is therefore non-null here only if
        // getTournamentsList answered synchronously, as the presenter does with a cached list.
        // Otherwise no scroll state is restored.
        Parcelable parcelable = activityInterface.getRecyclerState();
        if (parcelable != null && layoutManager != null) {
            layoutManager.onRestoreInstanceState(parcelable);
        }

    }

    public void refreshGrid() {
        // The connecting layout is hidden only on the success path in showGrid. The error paths
        // just stop the progress indicator and show a dialog.
        connectingLayoutView.setVisibility(View.VISIBLE);

        activityInterface.getTournamentsList(new ActiveTournamentsPresenter.TournamentsCallback() {
            @Override
            public void onError(String error) {
                progressBar.setVisibility(View.INVISIBLE);
                showAlertDialog(error);
            }

            @Override
            public void onOldVersion() {
                progressBar.setVisibility(View.INVISIBLE);
                ((MainActivity)activity).showUpgradeAppDialog(ActiveTournamentsFragment.this, true);
            }

            @Override
            public void onMaintenance() {
                // Maintenance is handled as an error with the server-down text. It therefore also
                // stops the progress indicator and goes back after the dialog.
                onError(activity.getString(R.string.server_down_tournament));
            }

            @Override
            public void onTournamentListReceived(List<ActiveTournament> tournamentList, int totalSecondsLeft) {
                progressBar.setVisibility(View.INVISIBLE);
                timeHeader.setVisibility(View.VISIBLE);
                remainingTextView.setText(getRemainingMessage(totalSecondsLeft));

                showGrid(tournamentList);
            }
        });
    }

    private String getRemainingMessage(int totalSecondsLeft) {
        Resources resources = activity.getResources();
        return ActivityUtils.getRemainingString(totalSecondsLeft, resources);
    }

    private void showAlertDialog(String message) {
        // Dismissing the info dialog leaves this screen through the host, so every error path ends
        // by going back.
        showInfoDialog(message, () -> {
            activityInterface.goBack();
        });
    }

    private void showGrid(List<ActiveTournament> packList) {

        connectingLayoutView.setVisibility(View.GONE);

        // A new grid manager and adapter are built for each received list, so a refresh replaces
        // the previous grid contents entirely.
        layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter = new ActiveTournamentAdapter(packList, (MainActivity) activity,
                this::onClick);
        recyclerView.setAdapter(adapter);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(
                ChooseFormationFragment.getStdSpacing(activity));
        itemDecoration.setWithoutTopMargin(true);
        recyclerView.addItemDecoration(itemDecoration);

    }

    void onClick(ActiveTournament tournament) {
        MainActivity mainActivity = (MainActivity) activity;

        // READY_TO_ADD and FINISHED tournaments open squad building with an SBC built from the
        // tournament. Any other status opens the tournament view instead.
        if (tournament.status == TournamentStatus.READY_TO_ADD || tournament.status == TournamentStatus.FINISHED) {
            SquadBuilderChallange challange = activeTournamentToSBC(tournament);
            mainActivity.gotoPresenter(new SquadBuilderTournamentPresenter(mainActivity, challange));
        } else {
            // The DAO is pointed at this tournament's number and room before navigating, because
            // TournamentPresenter is given only the activity.
            mainActivity.firebaseTournamentDao.setCurrentTournament(tournament.num, tournament.room);
            mainActivity.gotoPresenter(new TournamentPresenter(mainActivity));
        }
    }

    /**
     * Copies the tournament into a squad challenge. The challenge has no fixed formation and one
     * requirement, and its code is "t" plus the number, so num 3 gives "t3". Trophy image, allowed
     * cards, crossed flag, number and name are copied over as they are.
     */
    private SquadBuilderChallange activeTournamentToSBC(ActiveTournament activeTournament) {
        SquadBuilderChallange challange = new SquadBuilderChallange();
        challange.formation = null;
        // Arrays.asList wraps the single requirement as given. A null requirement becomes a
        // one-element list holding null.
        challange.requirements = Arrays.asList(activeTournament.requirement);
        challange.code = "t" + activeTournament.num;
        challange.tournamentCardImg = activeTournament.trophyImg;
        challange.allowedCards = activeTournament.allowedCards;
        challange.allowedCardsCrossed = activeTournament.allowedCardsCrossed;
        challange.tournamentNum = activeTournament.num;
        challange.tournamentName = activeTournament.name;
        return challange;
    }

    @Override
    public void onStop() {
        // State is saved only once a grid has been built. The host keeps it so that initFragment
        // can restore the position when the screen is shown again.
        if (recyclerView != null && layoutManager != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    public interface ActiveTournamentsFragmentInterface {

        void gotoTournamentTropies();

        void setRecyclerState(Parcelable parcelable);

        Parcelable getRecyclerState();

        void getTournamentsList(ActiveTournamentsPresenter.TournamentsCallback tournamentsCallback);

        void goBack();
    }
}
