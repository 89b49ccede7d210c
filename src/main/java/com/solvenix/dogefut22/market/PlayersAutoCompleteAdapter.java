/*
 * Feeds an auto-complete field with player cards. Filtering ranks cards whose surname starts with
 * the typed text ahead of cards whose full name contains it, matching either with or without
 * accents, and caps the result at 30 entries. originalValues keeps the full list given to the
 * constructor, while fullList holds what is currently shown and is replaced each time results are
 * published. getView fills each row with the name, overall rating, card-type image, nation flag
 * and club badge.
 */
package com.solvenix.dogefut22.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardComparator;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class PlayersAutoCompleteAdapter extends ArrayAdapter<Card> implements Filterable {

    /**
     * Upper bound on suggestions per filter pass, applied to both empty and non-empty queries.
     */
    private static final int MAX_LIST_SIZE = 30;
    private List<Card> fullList;
    /**
     * Starts as the same list as fullList. It is never reassigned, so every filter pass searches
     * the full set even after fullList has been narrowed.
     */
    private List<Card> originalValues;
    private ArrayFilter filter;
    private ActivityUtils activityUtils;
    private MainActivity mainActivity;
    private Set<Integer> uniqueIds;

    public PlayersAutoCompleteAdapter(MainActivity mainActivity, List<Card> fullList) {
        super(mainActivity, android.R.layout.simple_list_item_1, fullList);
        this.fullList = fullList;
        this.originalValues = fullList;
        this.mainActivity = mainActivity;

        activityUtils = new ActivityUtils(mainActivity);

        uniqueIds = mainActivity.getAppManager().getCardService().getUniqueCardIds();
    }

    @Override
    public int getCount() {
        return fullList.size();
    }

    public Card getItem(int position) {
        return fullList.get(position);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ArrayFilter();
        }
        return filter;
    }

    /**
     * Searches only the currently shown, filtered list, using a case-sensitive exact match;
     * returns null if no shown card has that name.
     */
    public Card getItemByName(String name) {
        for (Card card : fullList) {
            if (card.name.equals(name)) {
                return card;
            }
        }
        return null;
    }

    /**
     * Takes the last element that StringUtils.splitBySep returns for a space separator, so the
     * surname test looks only at the final word.
     */
    private String getSurname(String name) {
        List<String> nameParts = StringUtils.splitBySep(name, " ");
        return nameParts.get(nameParts.size() - 1);
    }

    /**
     * Passes if the raw name contains the raw query, or if an accentless name exists and contains
     * the accentless query.
     */
    private boolean containsWithoutAccent(String filter, String filterWithoutAccent, String name, String cleanName) {
        return name.contains(filter) || (cleanName != null && cleanName.contains(filterWithoutAccent));
    }

    private boolean startsWithWithoutAccent(String filter, String filterWithoutAccent, String name, String cleanName) {
        return name.startsWith(filter) || (cleanName != null && cleanName.startsWith(filterWithoutAccent));
    }

    /**
     * Every view lookup is null-checked, so a row layout missing one of these ids simply leaves
     * that part out. A badge is shown only for cards that have a club.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        Card card = getItem(position);

        if (convertView == null) {

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_item, parent, false);
        }

        TextView textView1 = convertView.findViewById(R.id.text1);
        TextView ovr = convertView.findViewById(R.id.overall);
        ImageView imageView = convertView.findViewById(R.id.card);
        ImageView flagImg = convertView.findViewById(R.id.flag);
        ImageView badgeImg = convertView.findViewById(R.id.badge);

        if (textView1 != null) {
            textView1.setText(card.name);
        }

        if (badgeImg != null && card.club != null) {
            badgeImg.setImageDrawable(activityUtils.getPngBadge(card.clubId));
        }

        if (imageView != null) {
            CardType.setSBCardImage(imageView, card.cardType);
        }

        if (ovr != null) {
            ovr.setTextColor(CardUtils.getColorForSBPosition(card.cardType));
            ovr.setText(String.valueOf(card.overall));
        }

        if (flagImg != null) {
            flagImg.setImageDrawable(activityUtils.getPngFlagNationId(card.nationId));
        }

        return convertView;
    }

    @SuppressWarnings("unchecked")
    private class ArrayFilter extends Filter {

        private Object lock;

        /**
         * Runs off the main thread as part of Filter, and returns a new list without touching
         * fullList; publishResults applies it.
         */
        protected FilterResults performFiltering(CharSequence charSequence) {


            List<Card> cardList = new ArrayList<>();

            FilterResults result = new FilterResults();
            if (charSequence != null && charSequence.length() != 0) {
                // The query is lower-cased, and the card names below are lower-cased too, so
                // matching ignores case.
                String prefix = charSequence.toString().toLowerCase();
                List<Card> startsList = new ArrayList<>();
                List<Card> containsList = new ArrayList<>();

                String prefixAccentless = StringUtils.deAccent(prefix).toLowerCase();

                for (Card card : originalValues) {
                    String str = card.name.toLowerCase();
                    // The accentless name is computed once and stored on the Card itself, so later
                    // passes reuse it.
                    if (card.cleanName == null) {
                        card.cleanName = StringUtils.deAccent(str);
                    }
                    String strAccentless = card.cleanName;
                    String cardSurname = getSurname(str);
                    String cardSurnameAccentless = getSurname(strAccentless);

                    // A card goes into at most one bucket: a surname prefix match wins, and only
                    // other cards are tested for a contains match on the whole name.
                    if (startsWithWithoutAccent(prefix, prefixAccentless, cardSurname, cardSurnameAccentless)) {
                        startsList.add(card);
                    } else if (containsWithoutAccent(prefix, prefixAccentless, str, strAccentless)) {
                        containsList.add(card);
                    }
                }

                // Each bucket is ordered by CardComparator separately, so every surname match
                // stays ahead of every contains match.
                CardComparator cardComparator = new CardComparator();
                Collections.sort(startsList, cardComparator);
                Collections.sort(containsList, cardComparator);

                cardList.addAll(startsList);
                cardList.addAll(containsList);
            } else {
                // An empty or null query offers the unranked full list, still cut to the cap
                // below.
                cardList = new ArrayList<>(originalValues);
            }


            // For example, 45 matches are cut to 30 and 12 matches keep all 12.
            int newValuesSize = Math.min(MAX_LIST_SIZE, cardList.size());

            List<Card> newValues = new ArrayList<>();
            for (int i = 0; i < newValuesSize; i++) {
                newValues.add(cardList.get(i));
            }

            result.values = newValues;
            result.count = newValues.size();

            return result;
        }

        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Null values are turned into an empty list, and zero results invalidate the data set
            // instead of reporting a change.
            if (results.values != null) {
                fullList = (List<Card>) results.values;
            } else {
                fullList = new ArrayList<>();
            }
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }
}
