/*
 * Builds the offline main menu page. createMainView inflates the layout and caches the
 * MainActivity, which initFragment relies on. initFragment hooks five buttons to presenters, fills
 * the menu via refreshMenu, and then sets up the squad slider and the collection progress ring
 * through initViewPager. refreshMenu shows up to three non-POTM SBC shields and the first two
 * distinct latest cards that are not in squad 1. The slider adapter calls back into initSquads to
 * show the caption and the top three cards of squad 1 or 2. Collection progress is computed on a
 * background thread and animated on the main thread, and refreshCollectionProgressIfNeeded reruns
 * it only when the card service reports a new change time.
 */
package com.solvenix.dogefut22.menu;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.adventcalendar.AdventCalendarPresenter;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MultiSellPresenter;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.LatestCardsPresenter;
import com.solvenix.dogefut22.collection.CollectionListPresenter;
import com.solvenix.dogefut22.collection.CollectionProgress;
import com.solvenix.dogefut22.conceptsquad.ConceptSquadPresenter;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.sbc.SBCGridPresenter;
import com.solvenix.dogefut22.sbc.SBCSubType;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.squadbuilder.DraftPresenter;
import com.solvenix.dogefut22.utils.AnimatorHelper;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.relex.circleindicator.CircleIndicator3;

public class OfflineMenuFragment extends FiveDragonsFragment {

    private MainActivity mainActivity;
    private ViewPager2 viewPager;
    private ViewsSliderAdapter totwAdapter;
    /**
     * -1 until initFragment records the card service's change time.
     */
    private long lastChangeTime = -1;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parentViewGroup) {
        mainActivity = (MainActivity) getActivity();
        return (ViewGroup) inflater.inflate(R.layout.offline_menu_layout, parentViewGroup, false);
    }

    @Override
    protected void initFragment() {
        // Recorded before initViewPager computes progress, so refreshCollectionProgressIfNeeded
        // skips recomputing until the change time moves.
        this.lastChangeTime = mainActivity.getAppManager().getCardService().getLastChangeTime();

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_collection)).setOnClickListener(view -> {
            mainActivity.gotoPresenter(new CollectionListPresenter(mainActivity));
        });
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_sbc)).setOnClickListener(view -> {
            mainActivity.gotoPresenter(new SBCGridPresenter(mainActivity));
        });

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_concept_squad)).setOnClickListener(view -> {
            mainActivity.gotoPresenter(new ConceptSquadPresenter(mainActivity));
        });

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_latest_cards)).setOnClickListener(view -> {
            mainActivity.gotoPresenter(new LatestCardsPresenter(mainActivity));
        });

        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_multisell)).setOnClickListener(view -> {
            mainActivity.gotoPresenter(new MultiSellPresenter(mainActivity));
        });

        refreshMenu();
        initViewPager();
    }

    public void refreshMenu() {
        Map<String, SquadBuilderChallange> allSBCValues = mainActivity.getAppManager().getSBCService().getAllSBCs();
        ImageView sbcShield1 = (ImageView) mainView.findViewById(R.id.sbc_shield1);
        ImageView sbcShield2 = (ImageView) mainView.findViewById(R.id.sbc_shield2);
        ImageView sbcShield3 = (ImageView) mainView.findViewById(R.id.sbc_shield3);

        // POTM challenges never get a shield on the menu.
        List<SquadBuilderChallange> squadBuilderChanges = new ArrayList<>();
        for (SquadBuilderChallange squadBuilderChallange : allSBCValues.values()) {
            if (squadBuilderChallange.sbcSubType != SBCSubType.POTM) {
                squadBuilderChanges.add(squadBuilderChallange);
            }
        }

        // Which challenges appear follows the iteration order of the map's values(). With fewer
        // than three, the unused slots stay null.
        Iterator<SquadBuilderChallange> iterator = squadBuilderChanges.iterator();
        SquadBuilderChallange squadBuilderChallange1 = iterator.hasNext() ? iterator.next() : null;
        SquadBuilderChallange squadBuilderChallange2 = iterator.hasNext() ? iterator.next() : null;
        SquadBuilderChallange squadBuilderChallange3 = iterator.hasNext() ? iterator.next() : null;

        // The first challenge goes to the middle shield (sbc_shield2), the second to sbc_shield1
        // and the third to sbc_shield3. A missing challenge leaves that shield's existing image.
        if (squadBuilderChallange1 != null) {
            sbcShield2.setImageResource(squadBuilderChallange1.shieldResId);
        }
        if (squadBuilderChallange2 != null) {
            sbcShield1.setImageResource(squadBuilderChallange2.shieldResId);
        }
        if (squadBuilderChallange3 != null) {
            sbcShield3.setImageResource(squadBuilderChallange3.shieldResId);
        }


        CardService cardService = mainActivity.getAppManager().getCardService();
        CardDao cardDao = mainActivity.getAppManager().getCardDao();
        List<Card> latestPlayers = new LatestCardsPresenter(mainActivity).getLatestPlayers();
        List<Integer> cardIds = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        int i = 0;
        // i only advances when a card is skipped. After a card is added, the same index is seen
        // again and is then skipped as a duplicate. Example: for latest [A, B, C] with B in squad
        // 1, the loop adds A, skips A, skips B and adds C, giving [A, C]. It stops at two cards or
        // at the end of the list.
        while (cards.size() < 2 && i < latestPlayers.size()) {
            Card card = latestPlayers.get(i);
            if (!cardIds.contains(card.id) && !cardDao.getSquad1().contains(card.id)) {
                cards.add(card);
                cardIds.add(card.id);
            } else {
                i++;
            }
        }

        // With zero or one eligible card, the remaining slots keep their current content.
        if (cards.size() > 0) {
            CardUtils.initSBCardViews(mainActivity, cardService, cards.get(0), (ViewGroup) mainView.findViewById(R.id.latest_card1));
        }
        if (cards.size() > 1) {
            CardUtils.initSBCardViews(mainActivity, cardService, cards.get(1), (ViewGroup) mainView.findViewById(R.id.latest_card2));
        }
    }

    /**
     * Position 0 shows squad 1 with caption 1, and any other position shows squad 2 with caption
     * 2. The squad needs at least three ids, because indices 0 to 2 are read below.
     */
    public void initSquads(ViewsSliderAdapter.SliderViewHolder holder, int position) {
        CardDao cardDao = mainActivity.getAppManager().getCardDao();
        List<Integer> squad;
        if (position == 0) {
            squad = cardDao.getSquad1();
            holder.squadCaptionTextView.setText(cardDao.getCaption1());
        } else {
            squad = cardDao.getSquad2();
            holder.squadCaptionTextView.setText(cardDao.getCaption2());
        }

        // Effectively final copy so the click lambda can capture the squad.
        List<Integer> finalSquad = squad;
        holder.itemView.setOnClickListener(view -> {
            DraftPresenter draftPresenter =
                    new DraftPresenter(mainActivity,
                            DraftPresenter.DraftType.READ_ONLY_DRAFT, SquadShieldType.MY_SQUAD);
            // Opens a read-only draft in a 3-5-2 formation with at most the first 23 ids, in the
            // squad's stored order.
            draftPresenter.setData("3-5-2", finalSquad.subList(0, Math.min(23, finalSquad.size())), 0);
            mainActivity.gotoPresenter(draftPresenter);
        });

        // Sorts a copy, leaving the order of the dao's list unchanged for the click handler.
        List<Integer> sortedSquad = new ArrayList<>(squad);
        // Sorts by overall descending, then name ascending, and throws if an id has no card.
        // Example: overalls 90, 88 (name B) and 88 (name A) sort to 90, A, B.
        Collections.sort(sortedSquad, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                Card card1 = cardDao.findById(o1);
                Card card2 = cardDao.findById(o2);
                if (card1 == null) {
                    throw new RuntimeException("Card not found in totw: " + o1);
                }
                if (card2 == null) {
                    throw new RuntimeException("Card not found in totw: " + o2);
                }

                int diff = -CollectionUtils.compareInts(card1.overall, card2.overall);
                if (diff == 0) {
                    diff = card1.name.compareTo(card2.name);
                }
                return diff;
            }
        });

        CardService cardService = mainActivity.getAppManager().getCardService();
        // The highest-rated card goes in the middle view (totw_player2), the second in
        // totw_player1 and the third in totw_player3.
        CardUtils.initSBCardViews(mainActivity, cardService, cardDao.findById(sortedSquad.get(1)), holder.totwPlayerView1);
        CardUtils.initSBCardViews(mainActivity, cardService, cardDao.findById(sortedSquad.get(0)), holder.totwPlayerView2);
        CardUtils.initSBCardViews(mainActivity, cardService, cardDao.findById(sortedSquad.get(2)), holder.totwPlayerView3);
    }

    /**
     * Opens the calendar only for a user signed in to Google Play games. Otherwise it shows the
     * connect dialog with the daily-reward message.
     */
    private void gotoAdventCalendar() {
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog(R.string.sign_in_daily_reward);
        } else {
            mainActivity.gotoPresenter(new AdventCalendarPresenter(mainActivity));
        }
    }

    public void initViewPager() {
        totwAdapter = new ViewsSliderAdapter();

        viewPager = (ViewPager2) mainView.findViewById(R.id.view_pager);
        viewPager.setAdapter(totwAdapter);
        CircleIndicator3 indicator = (CircleIndicator3) mainView.findViewById(R.id.indicator);
        // With a single squad the dots are hidden. Otherwise the indicator is bound and also
        // observes adapter changes so its dot count follows the data.
        if (totwAdapter.getItemCount() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setViewPager(viewPager);
            totwAdapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());
        }
        initCollectionProgress();
    }


    /**
     * Cheap check, meant for repeated calls: the costly recalculation runs only when the card
     * service's change time differs from the last one seen.
     */
    public void refreshCollectionProgressIfNeeded() {
        final long l = mainActivity.getAppManager().getCardService().getLastChangeTime();
        if (lastChangeTime != l) {
            lastChangeTime = l;
            initCollectionProgress();
        }
    }

    public void initCollectionProgress() {
        Log.i("smok", "initCollectionProgress: ");
        View circle = mainView.findViewById(R.id.circle);
        ((ImageView) circle.findViewById(R.id.backgroundImage)).setImageResource(R.drawable.circle_primary);
        ProgressBar progressView = (ProgressBar) circle.findViewById(R.id.progressRing);
        final TextView textView = (TextView) circle.findViewById(R.id.optionalName);
        // Resets the ring to 0 while the new value is calculated in the background.
        progressView.setProgress(0);

        // Each call creates its own single-thread executor. The calculation runs off the main
        // thread, and the view updates are posted to the main looper.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                CollectionProgress collectionProgress = new CollectionProgress();
                Log.i("smok", "start calc");
                CollectionListPresenter.calcCards(mainActivity, collectionProgress);
                final int cardProgress = collectionProgress.getCardProgress();
                // Integer division of cardProgress by 10. Example: 457 gives 45.
                final int percent = cardProgress / 10;
                Log.i("smok", "end calc: " + percent);

                // Whether the fragment is active is checked on the worker thread before posting,
                // so an inactive fragment gets no view update or event.
                if (OfflineMenuFragment.this.isInActiveState()) {
                    handler.post(new Runnable() {
                        // Values below 40 are shown with a duration of 0, so there is no visible
                        // animation. Higher values use 1000.
                        final int duration = cardProgress < 40 ? 0 : 1000;

                        @Override
                        public void run() {
                            AnimatorHelper.getCircleProgressAnimatorSetForCollection(progressView, cardProgress, textView, duration).start();
                            new EventService(mainActivity).onCollectionPercentCheck(percent);
                        }
                    });
                }
            }
        });
    }

    public class ViewsSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.five_squad_layout, parent, false);
            return new SliderViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            initSquads((SliderViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // Shows two slides only when squad 2 has a caption. This also decides whether the
            // indicator is shown in initViewPager.
            return mainActivity.getAppManager().getCardDao().getCaption2() != null ? 2 : 1;
        }

        public class SliderViewHolder extends RecyclerView.ViewHolder {

            public TextView squadCaptionTextView;
            public ViewGroup totwPlayerView1;
            public ViewGroup totwPlayerView2;
            public ViewGroup totwPlayerView3;

            /**
             * Caches the caption view and the three card containers that initSquads fills on each
             * bind.
             */
            public SliderViewHolder(View itemView) {
                super(itemView);
                squadCaptionTextView = itemView.findViewById(R.id.menu_totw_text_view);
                this.totwPlayerView1 = (ViewGroup) itemView.findViewById(R.id.totw_player1);
                this.totwPlayerView2 = (ViewGroup) itemView.findViewById(R.id.totw_player2);
                this.totwPlayerView3 = (ViewGroup) itemView.findViewById(R.id.totw_player3);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Every slide uses the same layout, so there is a single view type.
            return 0;
        }
    }
}
