/*
 * Shows the names from ActivityInterface.getFormations in a two-column grid, each cell with the
 * picture that FormationHelper maps to that name. The cells are spaced evenly, outer edges
 * included, by GridSpacingItemDecoration. Tapping a cell passes its name back through
 * chooseFormation. The interface must be set through newInstance before initFragment runs, since
 * the list is read from it then.
 */
package com.solvenix.dogefut22.packs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.achievements.AchievementsFragment;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.formation.FormationHelper;

import java.util.List;
import java.util.Map;

/**
 * Grid of the formations, each shown with its picture and name; a tap chooses it.
 */
public class ChooseFormationFragment extends FiveDragonsFragment {

    /**
     * Given to GridLayoutManager; GridSpacingItemDecoration reads this span count back from the
     * layout manager to split the spacing between the columns.
     */
    private static final int COLUMNS = 2;

    /**
     * Implemented by the screen's presenter. getFormations is read once, when the grid is built,
     * and chooseFormation is called on every tap.
     */
    public interface ActivityInterface {
        List<String> getFormations();

        void chooseFormation(String formationName);
    }

    private ActivityInterface activityInterface;

    /**
     * The interface is stored in a field on the new instance rather than in fragment arguments.
     */
    public static ChooseFormationFragment newInstance(ActivityInterface activityInterface) {
        ChooseFormationFragment fragment = new ChooseFormationFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    /**
     * The same spacing as AchievementsFragment.getStdSpacing: 1.5% of the screen width.
     */
    public static int getStdSpacing(FragmentActivity activity) {
        return AchievementsFragment.getStdSpacing(activity);
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_choose_formation, container, false);
    }

    @Override
    protected void initFragment() {
        RecyclerView recyclerView = mainView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, COLUMNS));
        // With includeEdge and 2 columns, a cell in column c gets s - c*s/2 on its left and
        // (c+1)*s/2 on its right. For s = 16, column 0 gets 16 and 8, and column 1 gets 8 and 16,
        // so every gap, inner or outer, is 16 wide.
        recyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .spacing(getStdSpacing(activity))
                .includeEdge(true)
                .build());
        // The list is fetched once here, so changes made to the formations later do not show until
        // the fragment builds its grid again.
        recyclerView.setAdapter(new FormationAdapter(activityInterface.getFormations()));
    }

    class FormationAdapter extends RecyclerView.Adapter<FormationAdapter.FormationViewHolder> {
        private final List<String> formations;
        /**
         * The name-to-drawable map is looked up once per adapter, and each bind reuses it.
         */
        private final Map<String, Integer> formationImages = FormationHelper.getFormationMap();

        FormationAdapter(List<String> formations) {
            this.formations = formations;
        }

        @NonNull
        @Override
        public FormationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent so the cell's layout params apply; RecyclerView attaches
            // the view itself, hence false.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_formation, parent, false);
            return new FormationViewHolder(view);
        }

        /**
         * A formation with no picture of its own shows just its name.
         */
        @Override
        public void onBindViewHolder(@NonNull FormationViewHolder holder, int position) {
            String formationName = formations.get(position);
            holder.nameView.setText(formationName);
            Integer imageResId = formationImages.get(formationName);
            holder.imageView.setImageResource(imageResId != null ? imageResId : 0);
            // The listener is set again on every bind and captures this position's name, so a
            // recycled cell always reports the formation it currently shows.
            holder.itemView.setOnClickListener(v -> activityInterface.chooseFormation(formationName));
        }

        @Override
        public int getItemCount() {
            return formations.size();
        }

        /**
         * Holds the two child views so binding does not search the cell layout again.
         */
        class FormationViewHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;
            final TextView nameView;

            FormationViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.formation_image);
                nameView = itemView.findViewById(R.id.formation_name);
            }
        }
    }
}
