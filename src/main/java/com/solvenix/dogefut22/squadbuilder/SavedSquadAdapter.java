/*
 * Feeds a list view with saved squads, one cell_squad row per squad showing its name and score.
 * Tapping a row passes that squad to the load listener, and tapping its delete button passes it to
 * the delete listener. Both listeners must be set with setClickListeners before any row is tapped.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvenix.dogefut22.R;

import java.util.List;

public class SavedSquadAdapter extends BaseAdapter {
    List<SavedSquad> savedSquads;
    private LayoutInflater inflater;
    private ButtonClickListener loadButtonClickListener;
    private ButtonClickListener delButtonClickListener;

    public SavedSquadAdapter(Context context, List<SavedSquad> savedSquads, LayoutInflater inflater) {
        this.savedSquads = savedSquads;
        this.inflater = inflater;
    }

    /**
     * Only replaces the list reference; the caller must still call notifyDataSetChanged for the
     * view to show the new list.
     */
    public void setSavedSquads(List<SavedSquad> savedSquads) {
        this.savedSquads = savedSquads;
    }

    public void setClickListeners(ButtonClickListener loadButtonClickListener, ButtonClickListener delButtonClickListener) {
        this.loadButtonClickListener = loadButtonClickListener;
        this.delButtonClickListener = delButtonClickListener;
    }

    @Override
    public int getCount() {
        return savedSquads.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View sc, ViewGroup viewGroup) {
        ViewGroup row = null;
        // A recycled view is reused as is; otherwise a new row is inflated with attachToRoot
        // false, because the list view adds the returned row itself.
        if (sc == null) {
            row = (ViewGroup) inflater.inflate(R.layout.cell_squad, viewGroup, false);
        } else {
            row = (ViewGroup) sc;
        }
        // The squad is captured as final so both click handlers below report the squad at this
        // position.
        final SavedSquad savedSquad = savedSquads.get(i);
        ((TextView) row.findViewById(R.id.squad_name)).setText(savedSquad.name);
        ((TextView) row.findViewById(R.id.squad_team_rating)).setText(String.valueOf(savedSquad.score));
        // Handlers are set again on every bind, so a recycled row never keeps the squad it showed
        // at an earlier position.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadButtonClickListener.click(savedSquad);
            }
        });
        row.findViewById(R.id.del_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delButtonClickListener.click(savedSquad);
            }
        });
        return row;
    }

    /**
     * Callback used for both the load tap and the delete tap, receiving the squad of the tapped
     * row.
     */
    public interface ButtonClickListener {
        void click(SavedSquad savedSquad);
    }


}
