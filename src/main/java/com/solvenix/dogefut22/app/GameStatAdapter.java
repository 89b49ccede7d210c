/*
 * Fills a ListView with GameStat rows. getView inflates a new one_stat_tips row on every call,
 * without reusing the passed-in view. It sizes both texts from the row's layout height, so they
 * scale with the row.
 */
package com.solvenix.dogefut22.app;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class GameStatAdapter extends BaseAdapter {
	private List<GameStat> items;

	private MainActivity mainActivity;

	private LayoutInflater inflater;

	private ListView listView;

	private ActivityUtils activityUtils;

	public GameStatAdapter(List<GameStat> items, MainActivity mainActivity, LayoutInflater inflater, ListView listView) {
		this.items = items;
		this.mainActivity = mainActivity;
		this.inflater = inflater;
		this.listView = listView;
		this.activityUtils = new ActivityUtils(mainActivity);
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(int i, View view, ViewGroup viewGroup) {
		GameStat gameStat = items.get(i);

		ViewGroup statView =  (ViewGroup) inflater.inflate(R.layout.one_stat_tips, viewGroup, false);
		int height = statView.getLayoutParams().height;

		TextView statName = (TextView) statView.findViewById(R.id.stat_name);
		// Text sizes are set in pixels as fractions of the layout height: a 100-pixel row gives a
		// 30-pixel name here and a 40-pixel number below.
		statName.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.3f);

		TextView statNumber = (TextView) statView.findViewById(R.id.stats_number);
		statNumber.setText(gameStat.howManyText);
		statNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.4f);

		ImageView statIcon = (ImageView) statView.findViewById(R.id.stat_icon);
		statIcon.setImageResource(gameStat.resId);

		// Big rows append the percent to the label; for example, percent 45 gives "Name (45%)".
		// Other rows show the label alone.
		if (gameStat.big) {
			statName.setText(mainActivity.getResources().getString(gameStat.mainTextId)
			+ " (" + gameStat.percent + "%)");
		} else {
			statName.setText(mainActivity.getResources().getString(gameStat.mainTextId));
		}


		return statView;
	}
}
