/*
 * Hosts the future-code grid. On init, the fragment puts a two-column GridLayoutManager, a
 * FutureCodesListAdapter and a spacing decoration on the RecyclerView. Both the list shown and the
 * adapter's callbacks come from the FutureCodesListFragmentInterface given to newInstance, which
 * must be set before initFragment runs because initFragment calls it directly.
 */
package com.solvenix.dogefut22.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.packs.ChooseFormationFragment;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;

import java.util.List;

public class FutureCodesListFragment extends FiveDragonsFragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private FutureCodesListFragmentInterface activityInterface;

    List<FutureCode> futureCodesList;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup layout) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_future_codes_list, layout, false);
    }

    /**
     * Stores the interface on the instance itself; a fragment created any other way has a null
     * activityInterface when initFragment dereferences it.
     */
    public static FutureCodesListFragment newInstance(FutureCodesListFragmentInterface activityInterface) {
        FutureCodesListFragment fragment = new FutureCodesListFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public void initFragment() {
        // The grid below is fed from activityInterface.getFutureCodesList(), not from this field.
        futureCodesList = FutureCodesDataPump.getData(activity);
        recyclerView = (RecyclerView)mainView.findViewById(R.id.list);

        showGrid(activityInterface.getFutureCodesList());
    }

    private void showGrid(List<FutureCode> list) {
        layoutManager = new GridLayoutManager(activity, 2);

        RecyclerView.LayoutManager recyclerViewLayoutManager = layoutManager;
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        // The host activity must be a MainActivity, as this cast and the adapter's use of its app
        // manager require.
        FutureCodesListAdapter adapter = new FutureCodesListAdapter(list,
                (MainActivity)activity, activityInterface.getAdapterInterface());
        recyclerView.setAdapter(adapter);

        // Item spacing comes from the formation screen's standard spacing, with no top margin on
        // the items.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(ChooseFormationFragment.getStdSpacing(activity));
        itemDecoration.setWithoutTopMargin(true);
        recyclerView.addItemDecoration(itemDecoration);
    }

    void onClick(FutureCode futureCode) {
        MainActivity mainActivity = (MainActivity) activity;
    }

    public interface FutureCodesListFragmentInterface {
        //pobiera listę zadań dla future codes
        List<FutureCode> getFutureCodesList();
        FutureCodesListAdapter.AdapterInterface getAdapterInterface();
    }
}
