/*
 * Slides the main card grid and a filter-choice panel sideways together, so that tapping a filter
 * button opens, swaps, closes or clears that filter's choices. addFilter wires each button to
 * onFilterClick, which picks a path from the filter's state and the shared flags gridExpanded,
 * filterGridState and inAnimation. fillGrid loads either the fixed positions layout or an adapter
 * grid of items. A choice click sets the filter value, runs gridRefresher and slides the panel
 * back. Every slide goes through animateGrid. initGridAnimator has to run once the layout has a
 * width, so that the panel starts off-screen to the right.
 */
package com.solvenix.dogefut22.mycards;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;
import java.util.Map;

public class GridFilterAnimator {

    /**
     * Which filter's choices are loaded into the panel; EMPTY means none, so the next open must
     * rebuild it.
     */
    private FilterGridState filterGridState = FilterGridState.EMPTY;

    private GridView gridView;
    private GridView filterGridView;
    private ViewGroup filterGridViewContainer;
    private boolean gridExpanded;
    private Activity activity;
    private View gridsLayout;
    private Runnable gridRefresher;
    /**
     * Set by every animateGrid call and cleared only by finishAnimatorListener; while true, filter
     * clicks are ignored.
     */
    private boolean inAnimation;
    private ViewGroup positionsView;
    private Runnable afterOnClickFilter;

    public GridFilterAnimator(Activity activity, View gridsLayout, Runnable gridRefresher, Runnable afterOnClickFilter) {
        this.activity = activity;
        this.gridView = gridsLayout.findViewById(R.id.gridview);
        this.filterGridView = gridsLayout.findViewById(R.id.grid_view_filter);
        this.filterGridViewContainer = gridsLayout.findViewById(R.id.grid_container_filters);
        this.gridsLayout = gridsLayout;
        this.gridRefresher = gridRefresher;
        this.afterOnClickFilter = afterOnClickFilter;
        this.positionsView = gridsLayout.findViewById(R.id.positions_view);
    }

    /**
     * Moves the panel one layout-width to the right, off-screen; before layout getWidth is 0 and
     * the panel would cover the grid.
     */
    public void initGridAnimator() {
        filterGridViewContainer.setTranslationX(gridsLayout.getWidth());
    }

    public GridView getGridView() {
        return gridView;
    }

    /**
     * Works as a decision table over the filter's own state, whether the panel is open, and which
     * filter's choices it holds.
     */
    private <T> void onFilterClick(final GridFilter<T> gridFilter, final ProgressItemsProvider progressItemsProvider) {
        Log.i("smok", "onFilterClick");

        if(inAnimation) {
            return;
        }

        // No value chosen yet, so the click is about showing this filter's choices.
        if (gridFilter.filterState == FilterState.EMPTY) {
            if (gridExpanded) {
                // This filter's panel is already open, so the click just closes it.
                if (filterGridState == gridFilter.getFilterGridType()) {
                    animateGrid(false);
                } else {
                    // Another filter's panel is open: slide it out, then refill and slide back in
                    // after layout. The second slide clears inAnimation.
                    animateGrid(false, new OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            fillGrid(gridFilter, progressItemsProvider);
                            animateGridWhenReady(true);
                        }
                    });
                }
            } else {
                // The panel is closed but still holds this filter's items, so it reopens without
                // rebuilding the adapter.
                if (filterGridState == gridFilter.getFilterGridType()) {
                    animateGrid(true);
                } else {
                    fillGrid(gridFilter, progressItemsProvider);
                    animateGridWhenReady(true);
                }
            }
        } else {
            // A value is already chosen, so the click clears it, refreshes the main grid and
            // closes the panel if it is open.
            gridFilter.filterState = FilterState.EMPTY;
            gridFilter.clearFilter();
            gridRefresher.run();
            if (gridExpanded) {
                animateGrid(false);
            }
        }
    }

    /**
     * Defers the slide until the freshly filled container has been laid out. The used flag makes
     * sure only one animation starts even if a second layout pass arrives.
     */
    private void animateGridWhenReady(final boolean expand) {
        Log.i("smok", "start");

        filterGridViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean used = false;

            public void onGlobalLayout() {
                if (!used) {
                    used = true;

                    filterGridViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    Log.i("smok", "start2");
                    animateGrid(expand);
                }
            }

        });
    }
    private void animateGrid(boolean expand) {
        animateGrid(expand, finishAnimatorListener);
    }

    /**
     * With w = 1080, expanding moves the grid 0→-1080 and the panel 1080→0, and collapsing
     * reverses both, so the two views always stay exactly w apart. gridExpanded changes at the
     * start of the slide, not at its end.
     */
    private void animateGrid(boolean expand, Animator.AnimatorListener animatorListener) {
        this.gridExpanded = expand;
        inAnimation = true;

        int w = gridsLayout.getWidth();

        int gridSourceX = expand ? 0 : -w;
        int gridTargetX = expand ? -w : 0;
        int filterSourceX = gridSourceX + w;
        int filterTargetX = gridTargetX + w;


        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(gridView, "translationX", gridSourceX, gridTargetX);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(filterGridViewContainer, "translationX", filterSourceX,
                filterTargetX);

        AnimatorSet animatorSet = new AnimatorSet();

        objectAnimator.setDuration(500);
        objectAnimator2.setDuration(500);

        // Only the order of the arguments differs; playTogether starts both animators at once.
        if (expand) {
            animatorSet.playTogether(objectAnimator, objectAnimator2);
        } else {
            animatorSet.playTogether(objectAnimator2, objectAnimator);
        }

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // Only finishAnimatorListener clears inAnimation, so a custom listener must lead on to a
        // slide that uses it.
        animatorSet.addListener(animatorListener);
        animatorSet.start();
    }

    private void fillGrid(final GridFilter gridFilter, final ProgressItemsProvider progressItemsProvider) {
        // Recorded first so that a later click on the same filter can reopen the panel without
        // refilling it.
        this.filterGridState = gridFilter.getFilterGridType();

        // The position filter uses a fixed layout of position buttons instead of the adapter grid.
        if (gridFilter instanceof GridFilterPosition) {
            filterGridView.setVisibility(View.GONE);
            positionsView.setVisibility(View.VISIBLE);

            positionsView.requestLayout();

            final Map<Integer, String> positionsMap = GridFilterPosition.getPositionsMap();

            // Each button id maps to a position code, for example R.id.st → "ST". A click sets the
            // value, refreshes the grid, marks the filter CHOSEN and slides back. Each fill
            // replaces the listeners.
            for (final int viewId : positionsMap.keySet()) {
                View positionView = positionsView.findViewById(viewId);
                positionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gridFilter.setFilterValue(positionsMap.get(viewId));
                        gridRefresher.run();
                        gridFilter.filterState = FilterState.CHOSEN;
                        animateGrid(false);
                    }
                });
            }
        } else {
            positionsView.setVisibility(View.GONE);
            filterGridView.setVisibility(View.VISIBLE);

            ActivityUtils activityUtils = new ActivityUtils(activity);
            Log.i("smok", "width (dp): " + (int) activityUtils.convertPxToDp(activity, gridsLayout.getWidth()));
            // The choice grid uses one column more than the standard grid.
            int columns = activityUtils.getStdNumColumns() + 1;
            filterGridView.setNumColumns(columns);

            // Items are fetched again on every fill, so the provider can return current progress.
            List<ProgressItem> objects = progressItemsProvider.getItems();

            filterGridView.setAdapter(new ProgressAdapter(activity, objects, filterGridView, gridFilter));
            filterGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
                    // The tapped item's value becomes the filter value.
                    ProgressItem pi = (ProgressItem) parent.getItemAtPosition(position);
                    gridFilter.setFilterValue(pi.value);
                    gridRefresher.run();
                    gridFilter.filterState = FilterState.CHOSEN;
                    animateGrid(false);
                }
            });
        }
    }

    /**
     * Keyed on filterGridState rather than gridExpanded; resetting it forces the next open to
     * rebuild the panel.
     */
    public void hideGrid() {
        if (filterGridState != FilterGridState.EMPTY) {
            animateGrid(false, finishAnimatorListener);
            filterGridState = FilterGridState.EMPTY;
        }
    }

    public void clearFilterGridState() {
        this.filterGridState = FilterGridState.EMPTY;
    }

    /**
     * Acts only when the panel is expanded, and also forgets the loaded filter.
     */
    public void hideFiltersGrid() {
        if (gridExpanded) {
            animateGrid(false, finishAnimatorListener);
            filterGridState = FilterGridState.EMPTY;
        }
    }

    public <T> void addFilter(final GridFilter<T> gridFilter, final ProgressItemsProvider<T> progressItemsProvider) {
        gridFilter.filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before onFilterClick, so it fires even when the click is then ignored
                // during an animation.
                afterOnClickFilter.run();
                onFilterClick(gridFilter, progressItemsProvider);
            }
        });
    }


    /**
     * Shared end listener that re-enables filter clicks once a slide finishes.
     */
    private Animator.AnimatorListener finishAnimatorListener = new OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            inAnimation = false;
        }
    };

    /**
     * Supplies the choices shown in the adapter grid for a non-position filter.
     */
    public interface ProgressItemsProvider<T> {
        List<ProgressItem<T>> getItems();
    }
}
