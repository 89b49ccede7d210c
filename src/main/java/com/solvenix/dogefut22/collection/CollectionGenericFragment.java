/*
 * Shows one collection category as a four-column grid of progress cells. On init it pulls the item
 * list through activityInterface and counts fully completed items for the header. It then wires a
 * CollectionGenericAdapter whose callbacks delegate back to that interface, and restores any saved
 * scroll state. onStop hands the layout state back so it outlives the view. Create it through
 * newInstance, so that activityInterface is set before initFragment runs.
 */
package com.solvenix.dogefut22.collection;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.packs.GridSpacingItemDecoration;

import java.util.List;

public class CollectionGenericFragment extends FiveDragonsFragment {
  private RecyclerView recyclerView;
  private RecyclerView.Adapter adapter;
  private RecyclerView.LayoutManager layoutManager;
  private CollectionListFragment.CollectionType collectionType;

  protected CollectionGenericFragmentInterface activityInterface;

  public void setCollectionType(CollectionListFragment.CollectionType collectionType) {
    this.collectionType = collectionType;
  }

  public static CollectionGenericFragment newInstance(CollectionGenericFragmentInterface activityInterface) {
    CollectionGenericFragment fragment = new CollectionGenericFragment();
    fragment.activityInterface = activityInterface;
    return fragment;
  }

  @Override
  public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
    return (ViewGroup) inflater.inflate(R.layout.fragment_collections_generic, container, false);
  }

  @Override
  public void initFragment() {
    // Fetched once; the same list backs the adapter and the click callback, so adapter positions
    // index into it directly.
    final List<ItemProgress> myDataset = activityInterface.getItems();

    // An item counts as completed only when have equals all, so the header shows completed
    // categories out of the category count, e.g. 5 of 20.
    int completed = 0;
    for (ItemProgress progress : myDataset) {
      if (progress.have == progress.all) {
        completed++;
      }
    }
    int all = myDataset.size();

    recyclerView = (RecyclerView) mainView.findViewById(R.id.recyclerView);

    TextView title = (TextView) mainView.findViewById(R.id.info);
    int progress = getPromil(completed, all);
    CollectionBookFragment.showPercent(title, completed, all, activityInterface.getCaption());

    // use this setting to improve performance if you know that changes
    // in content do not change the layout size of the RecyclerView
    recyclerView.setHasFixedSize(true);
    // Four spans match the adapter's quarter-width cell height.
    layoutManager = new GridLayoutManager(activity, 4);
    recyclerView.setLayoutManager(layoutManager);

    adapter = new CollectionGenericAdapter(myDataset, activity, new CollectionGenericAdapter.AdapterInterface() {
      @Override
      public void onItemClickListener(View view, int pos) {
        // Maps the clicked position back to its item and passes the whole ItemProgress on.
        activityInterface.onClickItem(myDataset.get(pos));
      }

      @Override
      public Drawable getDrawable(int id) {
        return activityInterface.getDrawable(id);
      }

      @Override
      public String getOptionalName(int id) {
        return activityInterface.getOptionalName(id);
      }
    });
    recyclerView.setAdapter(adapter);

    GridSpacingItemDecoration gridSpacingItemDecoration = GridSpacingItemDecoration.newBuilder()
        .spacing(getStdSpacing(activity))
        .includeEdge(true)
        .build();
    recyclerView.addItemDecoration(gridSpacingItemDecoration);

    // Null on a first visit, which leaves the grid at its initial position.
    Parcelable recyclerState = activityInterface.getRecyclerState();
    if(recyclerState != null) {
      layoutManager.onRestoreInstanceState(recyclerState);
    }

  }

  /**
   * Spacing is 1.5 percent of the display width in pixels, e.g. 1080 px gives (int)(1080 / 100f *
   * 1.5) = 16 px.
   */
  public static int getStdSpacing(Activity activity) {
    DisplayMetrics metrics = new DisplayMetrics();
    Display display = activity.getWindowManager().getDefaultDisplay();
    display.getMetrics(metrics);
    int width = metrics.widthPixels;
    return convertPercentageToPixel(1.5f, width);
  }

  private static int convertPercentageToPixel(float percent, int valueInPixel) {
    // The arithmetic stays in float and is truncated only at the end, so 16.2 becomes 16.
    return (int) (valueInPixel / 100f * percent);
  }

  @Override
  public void onStop() {
    // recyclerView is assigned only in initFragment, so state is saved only once the grid was
    // built.
    if (recyclerView != null) {
      activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
    }
    super.onStop();
  }

  /**
   * One grid entry. id is the category-specific key passed back to the drawable, label and click
   * callbacks; have and all are the collected and total counts.
   */
  public static class ItemProgress {
    public int all;
    public int id;
    public int have;
    public String name;
    public ItemProgress(String name, int id, int have, int all) {
      this.name = name;
      this.id = id;
      this.have = have;
      this.all = all;
    }
  }

  public interface CollectionGenericFragmentInterface {
    Drawable getDrawable(int id);

    List<ItemProgress> getItems();

    String getOptionalName(int id);

    String getCaption();

    void onClickItem(ItemProgress item);

    Parcelable getRecyclerState();
    void setRecyclerState(Parcelable parcelable);
  }

  /**
   * Returns progress in thousandths by integer division, e.g. 2 of 3 gives 666. A total of 0
   * counts as complete and yields 1000 instead of dividing by zero.
   */
  public static int getPromil(int completed, int all) {
    return all != 0 ? 1000 * completed / all : 1000;
  }

}
