/*
 * Backs an autocomplete field with clubs: typing filters the full club list down to at most 30
 * matches, ranked so clubs whose last name word starts with the query come before clubs whose name
 * merely contains it. ArrayFilter computes matches from the original list and publishResults swaps
 * them into mList, which getCount, getItem, getView and getItemByName all read. Matching ignores
 * case and, through de-accented copies cached on each Club, accents.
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
import com.solvenix.dogefut22.app.ClubComparator;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BadgesAutoCompleteAdapter extends ArrayAdapter<Club> implements Filterable {
    /**
     * Caps both the filtered and the unfiltered results.
     */
    private static final int MAX_LIST_SIZE = 30;
    /**
     * Rows currently shown; replaced by each publishResults.
     */
    private List<Club> mList;
    /**
     * Full list every filter pass starts from; at construction it is the same list object as
     * mList.
     */
    private List<Club> mOriginalValues;
    private MainActivity mainActivity;
    private ArrayFilter filter;
    private ActivityUtils activityUtils;
    private Set<Integer> uniqueIds;

    public BadgesAutoCompleteAdapter(MainActivity mainActivity, List<Club> cards) {
        super(mainActivity, android.R.layout.simple_list_item_1, cards);

        mList = cards;
        mOriginalValues = cards;
        this.mainActivity = mainActivity;
        activityUtils = new ActivityUtils(mainActivity);
        uniqueIds = mainActivity.getAppManager().getCardService().getUniqueCardIds();
    }

    public int getCount() {
        return mList.size();
    }

    public Club getItem(int position) {
        return mList.get(position);
    }

    public Filter getFilter() {
        if (filter == null)
            filter = new ArrayFilter();

        return filter;
    }

    /**
     * Searches only the current filtered rows and needs an exact, case-sensitive match on
     * shortName; returns null when nothing matches.
     */
    public Club getItemByName(String name) {

        for (Club info : mList) {
            if (info.shortName.equals(name)) {
                return info;
            }
        }

        return null;
    }

    /**
     * Takes the last piece that StringUtils.splitBySep yields for a space separator, which is what
     * the filter ranks on first.
     */
    private String getSurname(String name) {
        List<String> nameParts = StringUtils.splitBySep(name, " ");
        String surname = nameParts.get(nameParts.size() - 1);
        return surname;
    }

    /**
     * A match on either the raw or the de-accented text counts; a null clean name allows only the
     * raw comparison.
     */
    private boolean containsWithoutAccent(String query, String queryCleaned, String name, String nameClean) {
        return name.contains(query) || (nameClean != null && nameClean.contains(queryCleaned));
    }

    private boolean startsWithWithoutAccent(String query, String queryCleaned, String name, String nameClean) {
        return name.startsWith(query) || (nameClean != null && nameClean.startsWith(queryCleaned));
    }

    private class ArrayFilter extends Filter {
        private Object lock;

        protected FilterResults performFiltering(CharSequence prefix) {
            ArrayList<Club> values = new ArrayList<>();
            FilterResults results = new FilterResults();

            // An empty or null query shows the original list, still cut to MAX_LIST_SIZE below.
            if (prefix == null || prefix.length() == 0) {
                // no filter, add entire original list back in
                values = new ArrayList<>(mOriginalValues);
            } else {
                String query = prefix.toString().toLowerCase();

                ArrayList<Club> startsWith = new ArrayList<>();
                ArrayList<Club> contains = new ArrayList<>();
                // Both query and names get de-accented copies, so an unaccented query can match an
                // accented name and the reverse.
                String queryDeAccented = StringUtils.deAccent(query).toLowerCase();

                for (final Club nextValue : mOriginalValues) {
                    String valueText = nextValue.shortName.toLowerCase();

                    // The de-accented name is computed once and cached on the Club, so later
                    // filter passes reuse it.
                    if (nextValue.cleanName == null) {
                        nextValue.cleanName = StringUtils.deAccent(valueText);
                    }
                    String valueDeAccented = nextValue.cleanName;

                    String surnameStart = getSurname(valueText);
                    String surnameDeAccented = getSurname(valueDeAccented);

                    // Example: query "mad" puts "Real Madrid" in startsWith through its last word,
                    // while "Madrid City" lands in contains because "city" does not start with
                    // "mad" but the full name contains it.
                    if (startsWithWithoutAccent(query, queryDeAccented, surnameStart, surnameDeAccented)) {
                        startsWith.add(nextValue);
                    } else if (containsWithoutAccent(query, queryDeAccented, valueText, valueDeAccented)) {
                        contains.add(nextValue);
                    }
                }

                // Each group is sorted on its own and the starts-with group is placed first, so
                // the kind of match outranks the comparator order.
                ClubComparator cardComparator = new ClubComparator();
                Collections.sort(startsWith, cardComparator);
                Collections.sort(contains, cardComparator);
                values.addAll(startsWith);
                values.addAll(contains);
            }

            List<Club> newValues = new ArrayList<Club>();
            // Keeps at most the first 30 results, e.g. 45 matches give 30 rows, all from the
            // starts-with group if it has 30 or more.
            for (int i = 0; i < Math.min(MAX_LIST_SIZE, values.size()); i++) {
                newValues.add(values.get(i));
            }

            results.values = newValues;
            results.count = newValues.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.values != null) {
                mList = (List<Club>) results.values;
            } else {
                mList = new ArrayList<>();
            }

            // With no rows the adapter reports its data as invalid rather than changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows reuse convertView when given and look up the name and badge views by id on each
        // call.
        Club item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_badge_item, parent, false);
        }

        TextView shortName = (TextView) convertView.findViewById(R.id.name);
        ImageView sbImage = (ImageView) convertView.findViewById(R.id.badge);

        if (shortName != null) {
            shortName.setText(item.shortName);
        }

        if (sbImage != null && item != null) {
            sbImage.setImageDrawable(activityUtils.getPngBadge(item.id));
        }

        return convertView;
    }
}
