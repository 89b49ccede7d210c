/*
 * Builds the collection hub. Six category buttons sit two per cell in three cells, each bound to
 * one menu item from the interface and showing collected/total counts. The hub also has a
 * leaderboard button and an overall percentage header. Each init submits cards plus badges as the
 * leaderboard score. setupPackTypesList shows the same menu items as a list through
 * CollectionTypeAdapter, and onStop stores that list's scroll state via the interface.
 */
package com.solvenix.dogefut22.collection;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.solvenix.dogefut22.packs.ChooseFormationFragment;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class CollectionListFragment extends FiveDragonsFragment {
  protected RecyclerView recyclerView;
  private RecyclerView.Adapter adapter;
  private RecyclerView.LayoutManager layoutManager;
  /**
   * Three container cells, each holding a button1 and a button2; the buttons are looked up inside
   * their own cell because the ids repeat across cells.
   */
  ViewGroup cell1;
  ViewGroup cell2;
  ViewGroup cell3;
  ViewGroup cell1Button1;
  ViewGroup cell1Button2;
  ViewGroup cell2Button1;
  ViewGroup cell2Button2;
  ViewGroup cell3Button1;
  ViewGroup cell3Button2;

  protected CollectionGridFragmentInterface activityInterface;

  public static CollectionListFragment newInstance(CollectionGridFragmentInterface activityInterface) {
    CollectionListFragment fragment = new CollectionListFragment();
    fragment.activityInterface = activityInterface;
    return fragment;
  }

  @Override
  public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
    return (ViewGroup) inflater.inflate(R.layout.fragment_collection_grid, container, false);
  }

  public int getMainProgress() {
    return activityInterface.getCollectionProgress().getCardProgress();
  }

  @Override
  public void initFragment() {
    recyclerView = (RecyclerView) mainView.findViewById(R.id.list);
    List<CollectionListItem> collectionListItems = activityInterface.getMenuItems();

    cell1 = (ViewGroup) mainView.findViewById(R.id.cell1);
    cell2 = (ViewGroup) mainView.findViewById(R.id.cell2);
    cell3 = (ViewGroup) mainView.findViewById(R.id.cell3);

    cell1Button1 = cell1.findViewById(R.id.button1);
    cell1Button2 = cell1.findViewById(R.id.button2);

    cell2Button1 = cell2.findViewById(R.id.button1);
    cell2Button2 = cell2.findViewById(R.id.button2);

    cell3Button1 = cell3.findViewById(R.id.button1);
    cell3Button2 = cell3.findViewById(R.id.button2);

    // Must follow the cell and button lookups above, since it binds into those fields.
    initCollectionButtons();

    ViewGroup leaderboardButton = mainView.findViewById(R.id.leaderboard);
    leaderboardButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            activityInterface.gotoLeaderboard();
          }
        });

    CollectionProgress collectionProgress = activityInterface.getCollectionProgress();

    // Counts are paired with buttons by fixed position: cards, overalls, card types, leagues,
    // nations, badges in button order. These pairings assume getMenuItems returns its items in the
    // same order.
    TextView cell1Button2_text = cell1Button2.findViewById(R.id.completed_text);
    cell1Button2_text.setText(collectionProgress.overalls + "/" + collectionProgress.overallsAll);

    TextView cell3Button2_text = cell3Button2.findViewById(R.id.completed_text);
    cell3Button2_text.setText(collectionProgress.badges + "/" + collectionProgress.badgesAll);

    TextView cell3Button1_text = cell3Button1.findViewById(R.id.completed_text);
    cell3Button1_text.setText(collectionProgress.nations + "/" + collectionProgress.nationsAll);

    TextView cell2Button2_text = cell2Button2.findViewById(R.id.completed_text);
    cell2Button2_text.setText(collectionProgress.leagues + "/" + collectionProgress.leaguesAll);

    TextView cell1Button1_text = cell1Button1.findViewById(R.id.completed_text);
    cell1Button1_text.setText(collectionProgress.cards + "/" + collectionProgress.cardsAll);

    TextView cell2Button1_text = cell2Button1.findViewById(R.id.completed_text);
    cell2Button1_text.setText(collectionProgress.cardTypes + "/" + collectionProgress.cardTypesAll);

    // Passed to showPercent against a total of 1000, i.e. read as thousandths.
    int progress = getMainProgress();

    TextView title = (TextView) mainView.findViewById(R.id.info);
    CollectionBookFragment.showPercent(title, progress, 1000, activity.getString(R.string.menu_collection));

    // The score is collected cards plus badges, submitted again on every init.
    int points = collectionProgress.cards + collectionProgress.badges;
    activityInterface.submitScore(points);
  }

  private void initCollectionButtons() {
    // Needs at least six items. Indices 0 to 5 map to cell1-button1 through cell3-button2 in
    // reading order; fewer items throw IndexOutOfBoundsException.
    List<CollectionListItem> collectionListItems = activityInterface.getMenuItems();

    initCollcectionTypeButton(cell1Button1, collectionListItems.get(0));
    initCollcectionTypeButton(cell1Button2, collectionListItems.get(1));

    initCollcectionTypeButton(cell2Button1, collectionListItems.get(2));
    initCollcectionTypeButton(cell2Button2, collectionListItems.get(3));

    initCollcectionTypeButton(cell3Button1, collectionListItems.get(4));
    initCollcectionTypeButton(cell3Button2, collectionListItems.get(5));
  }

  private void initCollcectionTypeButton(final ViewGroup typeButton, final CollectionListItem collectionListItem) {
    ImageView packImage = (ImageView) typeButton.findViewById(R.id.pack);
    TextView title = (TextView) typeButton.findViewById(R.id.name);
    ActivityUtils activityUtils = new ActivityUtils(activity);

    title.setText(collectionListItem.getTitleId());
    packImage.setImageResource(collectionListItem.getResId());
    // A click runs the item's own Runnable, so each button's action is defined where the menu
    // items are built.
    ButtonHelper.addScaleOnPress(typeButton).setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                collectionListItem.getRunnable().run();
              }
            });
  }

  public void setupPackTypesList() {
    // use this setting to improve performance if you know that changes
    // in content do not change the layout size of the RecyclerView
    recyclerView.setHasFixedSize(true);
    layoutManager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(layoutManager);

    final List<CollectionListItem> collectionListItems = activityInterface.getMenuItems();

    // Runs the same actions as the grid buttons, looked up by the clicked position.
    adapter = new CollectionTypeAdapter(collectionListItems, activity, (view, pos) -> {
      collectionListItems.get(pos).getRunnable().run();
    });
    recyclerView.setAdapter(adapter);
    ItemOffsetDecoration itemDecoration =
            new ItemOffsetDecoration(ChooseFormationFragment.getStdSpacing(activity));
    // Subclasses can override getWithoutTopMargin to drop the top margin.
    itemDecoration.setWithoutTopMargin(getWithoutTopMargin());
    recyclerView.addItemDecoration(itemDecoration);

    // Null on first display, which leaves the list at its start.
    Parcelable recyclerState = activityInterface.getRecyclerStateCurrentSubType();
    if (recyclerState != null) {
      layoutManager.onRestoreInstanceState(recyclerState);
    }
  }

  @Override
  public void onStop() {
    // Saves only once the view exists; the state goes to the interface as the current subtype's
    // state.
    if (recyclerView != null) {
      activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
    }
    super.onStop();
  }

  protected boolean getWithoutTopMargin() {
    return false;
  }

  /**
   * Category of a generic collection screen; CollectionGenericPresenter switches on it for items,
   * labels, icons and navigation.
   */
  public enum CollectionType {
    LEAGUES,
    NATIONS,
    CARDTYPES,
    POSITIONS,
    OVERALLS
  }

  public interface CollectionGridFragmentInterface {
    void gotoCollection(CollectionType type);

    void gotoClubCollection();

    void gotoCardCollection();

    CollectionProgress getCollectionProgress();

    List<CollectionListItem> getMenuItems();

    Parcelable getRecyclerStateCurrentSubType();

    void setRecyclerState(Parcelable parcelable);

    void gotoYoutube();

    void gotoLeaderboard();

    void submitScore(int points);
  }
}
