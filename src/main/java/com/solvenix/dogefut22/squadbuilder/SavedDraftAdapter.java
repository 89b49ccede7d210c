/*
 * List adapter for saved drafts. It shows each draft's name and score in a reused cell_squad row.
 * Tapping a row calls the load listener, and the row's delete button calls the delete listener,
 * each with that row's draft.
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

public class SavedDraftAdapter extends BaseAdapter {

    /**
     * Holds the caller's list by reference. getCount and getView read it directly.
     */
    List<SavedDraftDao.SavedDraft> savedDrafts;
    private LayoutInflater inflater;
    private ButtonClickListener loadButtonClickListener;
    private ButtonClickListener delButtonClickListener;

    public SavedDraftAdapter(Context context, List<SavedDraftDao.SavedDraft> savedDrafts, LayoutInflater inflater) {
        this.savedDrafts = savedDrafts;
        this.inflater = inflater;
    }

    /**
     * Must be called before any row is tapped. Otherwise the click handlers call a null listener.
     */
    public void setClickListeners(ButtonClickListener loadButtonClickListener, ButtonClickListener delButtonClickListener){
        this.loadButtonClickListener = loadButtonClickListener;
        this.delButtonClickListener = delButtonClickListener;
    }

    @Override
    public int getCount() {
        return savedDrafts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup viewGroup;
        // A recycled row from the ListView is reused. A new row is inflated only when none is
        // offered.
        if (convertView == null) {
            viewGroup = (ViewGroup) inflater.inflate(R.layout.cell_squad, parent, false);
        } else {
            viewGroup = (ViewGroup) convertView;
        }

        // The score goes through String.valueOf because TextView.setText(int) would read a plain
        // int as a string resource id.
        SavedDraftDao.SavedDraft savedDraft = savedDrafts.get(position);
        ((TextView) viewGroup.findViewById(R.id.squad_name)).setText(savedDraft.name);
        ((TextView) viewGroup.findViewById(R.id.squad_team_rating)).setText(String.valueOf(savedDraft.score));
        // Both listeners are set again on every bind, so a recycled row always acts on the draft
        // it currently shows, not the one it showed before.
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadButtonClickListener.click(savedDraft);
            }
        });
        viewGroup.findViewById(R.id.del_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delButtonClickListener.click(savedDraft);
            }
        });

        return viewGroup;
    }

    public interface ButtonClickListener {
        void click(SavedDraftDao.SavedDraft savedDraft);
    }
}
