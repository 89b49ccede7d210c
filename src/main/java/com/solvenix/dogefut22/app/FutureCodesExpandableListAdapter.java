/*
 * Shows a list of FutureCode entries as expandable groups, each with exactly one detail child row.
 * Group rows show the reward description, a status label and a badge; child rows show the task
 * name plus either a go-to button, a generate button or the generated code. Every status check and
 * action goes through the AdapterInterface supplied by the host, and the adapter stores no status
 * itself. Each row therefore shows whatever the callbacks return at the moment that row is bound.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.solvenix.dogefut22.R;

import java.util.List;

public class FutureCodesExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<FutureCode> futureCodes;
    private LayoutInflater inflater;
    private AdapterInterface adapterInterface;

    /**
     * Callbacks the adapter uses to read each entry's task state and to trigger actions; both row
     * builders call taskFinished and codeGenerated again on every bind.
     */
    public interface AdapterInterface {
        String getTaskName(FutureCode futureCode);

        boolean taskFinished(FutureCode futureCode);

        boolean codeGenerated(FutureCode futureCode);

        void gotoTask(FutureCode futureCode);

        void makeToast(String text);

        boolean loggedIntoGoogleGames();

        String generateCode(FutureCode futureCode);

        String getGeneratedCode(FutureCode futureCode);
    }

    public FutureCodesExpandableListAdapter(Context context, List<FutureCode> futureCodes, LayoutInflater inflater,
                                            AdapterInterface adapterInterface) {
        this.context = context;
        this.futureCodes = futureCodes;
        this.inflater = inflater;
        this.adapterInterface = adapterInterface;

    }

    /**
     * Returns the group's own FutureCode, because the single child row only shows details of that
     * entry; the child position argument is not used.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return futureCodes.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // The child reads its data from the group entry, since there is no separate child data.
        final FutureCode futureCode = (FutureCode) getGroup(groupPosition);
        String name = adapterInterface.getTaskName(futureCode);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_future_codes_expanded, parent, false);
        }
        Log.i("smok", "height convert view to: " + convertView.getHeight());
        TextView nameView = convertView.findViewById(R.id.name);
        Button generateButton = convertView.findViewById(R.id.generate_button);
        TextView generatedCodeText = convertView.findViewById(R.id.generated_code_text);

        Button goToButton = convertView.findViewById(R.id.go_to_button);

        // The three states come from two callbacks: finished with no code shows only the generate
        // button, finished with a code shows the code, and an unfinished task shows only the go-to
        // button whatever codeGenerated says.
        if (adapterInterface.taskFinished(futureCode) && !adapterInterface.codeGenerated(futureCode)) {//state is finished
            goToButton.setVisibility(View.INVISIBLE);

            generateButton.setVisibility(View.VISIBLE);
            // The listener captures this row's entry and views. When logged in, it generates the
            // code, reads it back through getGeneratedCode (the value returned by generateCode is
            // not used) and swaps the button for the code text in place. The group's status label
            // only changes when that group row is bound again.
            generateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterInterface.loggedIntoGoogleGames()) {
                        adapterInterface.generateCode(futureCode);

                        generateButton.setVisibility(View.INVISIBLE);

                        generatedCodeText.setText("Your code:" + adapterInterface.getGeneratedCode(futureCode));
                        generatedCodeText.setVisibility(View.VISIBLE);
                    } else {
                        adapterInterface.makeToast("You have to be logged into your Google Games account!");
                    }

                }
            });
            // The code text stays hidden until a generate click succeeds.
            generatedCodeText.setVisibility(View.INVISIBLE);
        } else if (adapterInterface.taskFinished(futureCode) && adapterInterface.codeGenerated(futureCode)) {
            goToButton.setVisibility(View.INVISIBLE);

            generateButton.setVisibility(View.INVISIBLE);

            generatedCodeText.setText("Your code:" + adapterInterface.getGeneratedCode(futureCode));
            generatedCodeText.setVisibility(View.VISIBLE);
        } else {
            goToButton.setVisibility(View.VISIBLE);
            // The listener is reassigned on every bind so that a recycled view acts on the entry
            // it currently shows.
            goToButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterInterface.gotoTask(futureCode);
                }
            });

            generateButton.setVisibility(View.INVISIBLE);
            generatedCodeText.setVisibility(View.INVISIBLE);
        }
        nameView.setText(name);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //return 1 because cell details are there
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return futureCodes.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return futureCodes.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, so they shift if the list order changes.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // The header title and the reward type both come from the same entry at groupPosition.
        final FutureCode futureCode = (FutureCode) getGroup(groupPosition);
        String headerTitle = ((FutureCode) getGroup(groupPosition)).getRewardDescription();
        FutureCodeRewardType futureCodeRewardType = ((FutureCode) getGroup(groupPosition)).getFutureCodeRewardType();
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.cell_future_codes, null);
        }

        TextView nameView = convertView.findViewById(R.id.name);
        nameView.setTypeface(null, Typeface.BOLD);
        nameView.setText(headerTitle);

        TextView stateTextView = convertView.findViewById(R.id.state_text_view);
        // This is the same three-way test as in the child rows, mapped to a label and colour:
        // FINISHED in green, GENERATED in black, UNFINISHED in red.
        if (adapterInterface.taskFinished(futureCode) && !adapterInterface.codeGenerated(futureCode)) {
            stateTextView.setText("FINISHED");
            stateTextView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.std_green, null));
        } else if (adapterInterface.taskFinished(futureCode) && adapterInterface.codeGenerated(futureCode)) {
            stateTextView.setText("GENERATED");
            stateTextView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
        } else {
            stateTextView.setText("UNFINISHED");
            stateTextView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_ea, null));
        }

        ImageView badgeView = convertView.findViewById(R.id.badge);

        // PACK and COINS rewards both use the same coin drawable.
        switch (futureCodeRewardType) {
            case PACK:
                badgeView.setImageResource(R.drawable.such_coins);
                break;
            case COINS:
                badgeView.setImageResource(R.drawable.such_coins);
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
