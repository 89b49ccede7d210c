package com.solvenix.dogefut22.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;

/**
 * Grid of the languages in Language order; the language in use is shown selected.
 */
public class LanguagesAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private GridView gridView;
    private String currentLanguageCode;

    public LanguagesAdapter(Activity activity, LayoutInflater inflater, GridView gridView, String currentLanguageCode) {
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
        this.currentLanguageCode = currentLanguageCode;
    }

    @Override
    public int getCount() {
        // A new Language constant appears in the grid without changes here.
        return Language.values().length;
    }

    @Override
    public Language getItem(int position) {
        return Language.values()[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, which the dialog maps back through Language.values().
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. The cast requires the row layout's root to be a
        // ViewGroup.
        ViewGroup root = (ViewGroup) convertView;
        if (convertView == null) {
            root = (ViewGroup) inflater.inflate(R.layout.grid_view_language_elem, parent, false);
        }
        Language language = getItem(position);

        TextView nameView = root.findViewById(R.id.language_name);
        nameView.setText(language.getNameResId());
        // Set on every bind, so a recycled row does not keep the selection of the language it
        // showed before.
        root.setSelected(language.getLanguageCode().equals(currentLanguageCode));

        return root;
    }
}
