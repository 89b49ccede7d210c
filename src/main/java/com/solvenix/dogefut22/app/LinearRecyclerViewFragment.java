package com.solvenix.dogefut22.app;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.packs.ChooseFormationFragment;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;

/**
 * Base for screens built around one vertical list. The layout must hold a RecyclerView with the
 * id list; subclasses fill the adapter in initAdapter and restore their scroll state there.
 */
public abstract class LinearRecyclerViewFragment extends FiveDragonsFragment {

    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    protected RecyclerView.Adapter adapter;

    @Override
    protected void initFragment() {
        recyclerView = mainView.findViewById(R.id.list);
        // Changes to the adapter's content never resize the RecyclerView itself, so it skips
        // re-measuring for them.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is set before the decoration, and subclasses restore their scroll state in
        // this call.
        initAdapter();
        addItemDecorator();
    }

    protected abstract void initAdapter();

    /**
     * Standard spacing around each row; subclasses override it for other spacing or none.
     */
    protected void addItemDecorator() {
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(ChooseFormationFragment.getStdSpacing(activity));
        // addItemDecoration adds to any decorations already present rather than replacing them.
        recyclerView.addItemDecoration(itemDecoration);
    }
}
