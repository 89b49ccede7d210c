/*
 * Binds a month's day cells in a recycler grid from a list of day numbers, where 0 marks an empty
 * slot. Each cell shows its number and colours today's date with the accent colour. It marks the
 * chosen day with a different circle and reports taps through the listener. setDay changes the
 * chosen day and rebinds all cells.
 */
package com.solvenix.dogefut22.calendar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;

import java.util.Calendar;
import java.util.List;

public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.MyViewHolder> {


    private List<Integer> days;
    private int month;
    private Activity activity;
    private int day;
    private ViewHolderClickListener viewHolderClickListener;

    public DaysAdapter(int month, int chosenDay, List<Integer> days, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        this.days = days;
        this.month = month;
        this.day = chosenDay;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView nameView;
        public ImageView circleView;

        public MyViewHolder(ViewGroup v) {
            super(v);
            nameView = v.findViewById(R.id.name);
            circleView = v.findViewById(R.id.circle_day);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_day, parent, false);

        // Each cell takes a sixth of the parent's measured height, so six rows fill it. The parent
        // must already be measured, or the cells get a height of 0.
        int parentHeight = parent.getMeasuredHeight() / 6;
        view.getLayoutParams().height = parentHeight;

        MyViewHolder vh = new MyViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final int chosenDay = days.get(position);
        Calendar instance = Calendar.getInstance();
        holder.nameView.setText(chosenDay == 0? "" :String.valueOf(chosenDay));
        // Padding slots of 0 keep their place in the grid but are invisible and show no text.
        holder.itemView.setVisibility(chosenDay == 0? View.INVISIBLE: View.VISIBLE);
        // Today is read from the device clock on each bind; Calendar.MONTH is 0-based, so the + 1
        // matches the 1-based month field.
        if(instance.get(Calendar.DAY_OF_MONTH) == chosenDay && instance.get(Calendar.MONTH) + 1 == month) {
            holder.nameView.setTextColor(ContextCompat.getColor(activity, R.color.ColorAccentSecond));
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(activity, R.color.PrimaryTextColor));
        }
        if (chosenDay == day) {
            holder.circleView.setImageResource(R.drawable.circle_day_chosen);
        } else {
            holder.circleView.setImageResource(R.drawable.circle_day);
        }
        // The listener sits on the text view and passes the day number, which is 0 for a padding
        // slot.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolderClickListener.onItemClickListener(v, chosenDay);
            }
        });

    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public interface ViewHolderClickListener {
        void onItemClickListener(View v, int day);
    }

    /**
     * Rebinding every cell lets both the old and the new chosen day redraw their circles.
     */
    public void setDay(int day) {
        this.day = day;
        notifyDataSetChanged();
    }
}
