/*
 * Shows one month of a player-birthday calendar: a seven-column grid of days, and below it the
 * cards whose players have a birthday on the selected day. setMonth must run before initFragment,
 * because initFragment builds the day grid and the first card list from the stored month, year and
 * day. Tapping a day changes the shared day field, swaps the card list and re-evaluates the draw
 * button. On today's date, the draw button gives one random birthday card, at most once per
 * calendar day, using the last draw time kept in the state service.
 */
package com.solvenix.dogefut22.calendar;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.adapter.CardAdapter;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardComparator;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.PackOpenPresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.CollectionUtils;
import com.solvenix.dogefut22.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class OneMonthFragment extends FiveDragonsFragment {

    private int month = 1;
    private int year = 2022;
    private int day = 1;
    private FiveDragonsDate today = new FiveDragonsDate(1,1,2022);

    private DaysAdapter adapter;
    private CardAdapter cardAdapter;
    private View okButton;
    private View panelButton;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_calendar_tab, container, false);
    }

    /**
     * The selected day starts at today's day only when isCurrentMonth matches, which compares the
     * month field alone; otherwise it starts at 1.
     */
    public void setMonth(FiveDragonsDate today, int month, int year) {
        this.month = month;
        this.year = year;
        this.today = today;

        if(isCurrentMonth())
            day = today.day;
        else
            day = 1;
    }

    /**
     * Runs on setup and after every day tap, since canOpenPack depends on the currently selected
     * day.
     */
    public void initButtonPanel() {
        boolean canOpenPack = canOpenPack();
        panelButton.setVisibility(canOpenPack ? View.VISIBLE : View.GONE);
        if(canOpenPack) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity mainActivity = (MainActivity) activity;
                    // The list comes from today's day and month, not from the selected day. The
                    // panel is only visible when those match anyway.
                    List<Card> cards = getItems(today.day, OneMonthFragment.this.today.month);
                    // With no birthday cards nothing is granted and no draw time is stored, so the
                    // button stays available.
                    if(!cards.isEmpty()) {
                        Card card = CollectionUtils.randomListItem(cards, mainActivity.rand);
                        ((MainActivity) activity).getAppManager().getCardService().addToInventory(card);
                        ((MainActivity) activity).gotoPresenter(new PackOpenPresenter(mainActivity, card));
                        ((MainActivity) activity).getStateService().setCalendarDate(Calendar.getInstance().getTimeInMillis());
                    }
                }
            });
        } else {
            okButton.setOnClickListener(null);
        }
    }

    @Override
    public void initFragment() {
        // These views must be looked up before initButtonPanel, which uses both.
        okButton = mainView.findViewById(R.id.ok_button);
        panelButton = mainView.findViewById(R.id.button_panel);
        GridView gridView = (GridView) mainView.findViewById(R.id.gridview);
        AppManager appManager = ((MainActivity)activity).getAppManager();

        mainView.findViewById(R.id.cancel_button).setVisibility(View.GONE);
        TextView okTxt = ((TextView)mainView.findViewById(R.id.ok_button_text));
        okTxt.setText(R.string.calendar_draw_player);

        initButtonPanel();

        List<Card> cards = getItems(day, month);
        // cardAdapter is created here, before the day-click listener below, which replaces its
        // items.
        cardAdapter = new CardAdapter(cards, activity, appManager.getCardService(), gridView);
        gridView.setAdapter(cardAdapter);
        ActivityUtils.setStdNumColumns(activity, gridView, true);

        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, month-1);
        c.set(Calendar.YEAR, year);
        // Day 1 stops a current day past the target month's length (e.g. 31 when showing February)
        // from rolling the date into the next month. "LLLL" formats the stand-alone full month
        // name in the default locale.
        c.set(Calendar.DAY_OF_MONTH, 1);
        String month_name = new SimpleDateFormat("LLLL").format(c.getTime());

        TextView monthNameView = mainView.findViewById(R.id.month_name);
        monthNameView.setText(activity.getString(R.string.calendar_birthdays) + " " + StringUtils.capitalize(month_name) + " " + year);

        RecyclerView recyclerView = (RecyclerView) mainView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        // Seven columns match one week per row of the list from getDays.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new DaysAdapter(this.month, day, getDays(month, year), activity, new DaysAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View itemView, int day) {
                List<Card> cards = getItems(day, OneMonthFragment.this.month);

                OneMonthFragment.this.day = day;
                cardAdapter.setItems(cards);
                adapter.setDay(day);
                initButtonPanel();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns true only when the selected day is today and the last stored draw fell on an earlier
     * date.
     */
    private boolean canOpenPack() {
        if(today.month != month || today.day != day)
            return false;

        MainActivity mainActivity = (MainActivity)activity;
        long lastOpeningTime = mainActivity.getStateService().getCalendarDate();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(lastOpeningTime);
        int lastDay = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH) + 1; //JANUARY is 0
        int year = cal.get(Calendar.YEAR);
        Log.i("smok", "Last opening: " + lastDay + " " + month + " " + year);

        // Dates are packed as yyyymmdd so they compare as plain integers. For example, a last draw
        // on 15 March 2022 gives 20220315. Today being 16 March gives 20220316, which is greater,
        // so a draw is allowed; a draw earlier the same day gives equal values and false.
        int lastVal = year * 10000 + month * 100 + lastDay;
        int todayVal = today.year * 10000 + today.month * 100 + today.day;

        return todayVal > lastVal;
    }

    /**
     * Keeps cards whose player has a birthday on the given day and month and whose type is silver,
     * gold or club hero, or which is listed as a prime icon. The result is sorted with
     * CardComparator.
     */
    public List<Card> getItems(int day, int month) {
        List<Card> filtered = new ArrayList<>();

        AppManager appManager = ((MainActivity)activity).getAppManager();
        Set<Integer> playerSet = appManager.getPlayerStatDao().getAllBirthdayPlayers(day, month);
        List<Card> primeIcons = appManager.getCardDao().getPrimeIcons();

        for(Card card : appManager.getCardDao().getList()) {
            if(playerSet.contains(card.playerId) &&
                    (card.cardType == CardType.RARE_SILVER || card.cardType == CardType.NONRARE_SILVER ||
                    card.cardType == CardType.RARE_GOLD || card.cardType == CardType.NONRARE_GOLD ||
                    card.cardType == CardType.HERO_CLUB || primeIcons.contains(card))) {
                filtered.add(card);
            }
        }
        Collections.sort(filtered, new CardComparator());
        return filtered;
    }

    /**
     * Builds 42 cells, six weeks of seven, for the grid.
     */
    private List<Integer> getDays(int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, month-1);
        cal.set(Calendar.YEAR, year);

        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date date = cal.getTime();
        System.out.println(date);

        // DAY_OF_WEEK is 1 for Sunday, so weekday-1 blank cells come before day 1 in a
        // Sunday-first row. For example, a month starting on Wednesday gives 4, so 3 leading
        // zeros, then 31 days makes 34 cells, then 8 trailing zeros.
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        System.out.println(weekday);


        // 0 marks an empty cell before the first and after the last day
        List<Integer> dayList = new ArrayList<>();

        for(int t=0; t<weekday-1;t++) {
            dayList.add(0);
        }

        int numDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < numDays; i++) {
            dayList.add(i + 1);
        }

        // At most 6 leading blanks plus 31 days is 37, so remaining is never negative.
        int remaining = 42 - dayList.size();
        for (int i = 0; i < remaining; i++) {
            dayList.add(0);
        }
        return dayList;
    }

    public boolean isCurrentMonth() {
        return today.month == month;
    }
}
