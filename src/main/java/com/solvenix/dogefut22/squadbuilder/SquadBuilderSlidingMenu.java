/*
 * Drop-down quick menu on top of the squad builder with four actions: screenshot, save, load and
 * restart. The panel slides by animating translationY between minus its height and zero. A glass
 * view behind it is shown while the panel is open and catches taps outside it. filtersShown keeps
 * show and hide from running their animation twice. Each action calls ActivityInterface. Save asks
 * for a name prefilled with the current date and time. Load lists saved squads with restore and
 * delete. Restart asks for confirmation first.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.animation.ObjectAnimator;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;

import java.util.Date;
import java.util.List;

public class SquadBuilderSlidingMenu {
    private ActivityInterface activityInterface;
    private ViewGroup additionalFilters;
    private ImageView additionalFiltersButton;
    private View glassAdditionalFilters;
    private View screenshotQuickMenuView;
    private ImageView screenshotQuickMenuImage;
    private TextView screenshotQuickMenuText;
    private View saveQuickMenuView;
    private ImageView saveQuickMenuImage;
    private TextView saveQuickMenuText;
    private View loadQuickMenuView;
    private ImageView loadQuickMenuImage;
    private TextView loadQuickMenuText;
    private View restartQuickMenuView;
    private ImageView restartQuickMenuImage;
    private TextView restartQuickMenuText;
    private FiveDragonsFragment fragment;
    /**
     * True while the panel is slid into view; the show and hide methods check and flip it before
     * animating.
     */
    private boolean filtersShown;

    public SquadBuilderSlidingMenu(FiveDragonsFragment fragment, ViewGroup mainView, ActivityInterface activityInterface) {
        this.fragment = fragment;
        this.activityInterface = activityInterface;
        additionalFilters = (ViewGroup) mainView.findViewById(R.id.additional_filters);
        // The top separator and button0 are hidden, so only button1 to button4 are used, as
        // screenshot, save, load and restart.
        additionalFilters.findViewById(R.id.top_separator).setVisibility(View.GONE);
        additionalFiltersButton = (ImageView) mainView.findViewById(R.id.additional_filters_button);
        glassAdditionalFilters = mainView.findViewById(R.id.glass_additional_filters);
        additionalFilters.findViewById(R.id.button0).setVisibility(View.GONE);

        screenshotQuickMenuView = additionalFilters.findViewById(R.id.button1);
        screenshotQuickMenuImage = (ImageView) screenshotQuickMenuView.findViewById(R.id.image1);
        screenshotQuickMenuImage.setImageResource(R.drawable.icon_screenshot);
        screenshotQuickMenuText = (TextView) screenshotQuickMenuView.findViewById(R.id.text1);
        screenshotQuickMenuText.setText(R.string.screenshot);

        saveQuickMenuView = additionalFilters.findViewById(R.id.button2);
        saveQuickMenuImage = (ImageView) saveQuickMenuView.findViewById(R.id.image2);
        saveQuickMenuImage.setImageResource(R.drawable.icon_save);
        saveQuickMenuText = (TextView) saveQuickMenuView.findViewById(R.id.text2);
        saveQuickMenuText.setText(R.string.save);


        loadQuickMenuView = additionalFilters.findViewById(R.id.button3);
        loadQuickMenuImage = (ImageView) loadQuickMenuView.findViewById(R.id.image3);
        loadQuickMenuImage.setImageResource(R.drawable.icon_load);
        loadQuickMenuText = (TextView) loadQuickMenuView.findViewById(R.id.text3);
        loadQuickMenuText.setText(R.string.load);

        restartQuickMenuView = additionalFilters.findViewById(R.id.button4);
        restartQuickMenuImage = (ImageView) restartQuickMenuView.findViewById(R.id.image4);
        restartQuickMenuImage.setImageResource(R.drawable.icon_undo);
        restartQuickMenuText = (TextView) restartQuickMenuView.findViewById(R.id.text4);
        restartQuickMenuText.setText(R.string.restart);

        // The panel is treated as hidden at start, so the first button tap runs the show
        // animation.
        filtersShown = false;

        additionalFiltersButton.setOnClickListener(view -> {
            showAdditionalFilters();
        });
        // Tapping the panel's own background also slides it away.
        additionalFilters.setOnClickListener(view -> {
            hideAdditionalFilters();
        });

        screenshotQuickMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other actions, this hides the panel at once with no animation before
                // the screenshot is requested.
                hideAdditionalFiltersInstantly();
                activityInterface.takeScreenshot();
            }
        });
        saveQuickMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAdditionalFilters();
                showDialogSquadName();
            }
        });
        loadQuickMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAdditionalFilters();
                showSavedSquadsDialog();
            }
        });
        restartQuickMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAdditionalFilters();
                showRestartDialog();
            }
        });
    }

    /**
     * Hides the panel with GONE but leaves filtersShown and the glass view unchanged.
     */
    public void hidePermanently() {
        additionalFilters.setVisibility(View.GONE);
    }

    /**
     * Jumps straight to the hidden position, e.g. a panel 300 pixels tall is set to translationY
     * -300, and the glass view is removed.
     */
    public void hideAdditionalFiltersInstantly() {
        filtersShown = false;
        glassAdditionalFilters.setVisibility(View.GONE);
        additionalFilters.setTranslationY(-additionalFilters.getHeight());
    }

    private void showRestartDialog() {
        // Confirming calls restartSquad; the last two arguments are null.
        fragment.showDecisionDialog(fragment.getString(R.string.would_you_like_to_restart_squad),
                fragment.getString(R.string.restart),
                fragment.getString(R.string.cancel),
                activityInterface::restartSquad,
                null, null);
    }

    private void showSavedSquadsDialog() {
        // The list is fetched once to choose between the info dialog and the grid; an empty list
        // shows the no-saved-squad message instead.
        List<SavedSquad> savedSquads = activityInterface.getSavedSquads();
        if (savedSquads.isEmpty()) {
            String s = fragment.getString(R.string.no_saved_squad);
            fragment.showInfoDialog(s);
        } else {
            fragment.showCustomDialog(new MyDialogFragment.DialogInterface() {
                @Override
                public View getView(ViewGroup viewGroup, MyDialogFragment dialogFragment) {
                    View view = fragment.getLayoutInflater().inflate(R.layout.dialog_saved_drafts, viewGroup, false);
                    Button okButton = (Button) view.findViewById(R.id.ok_button);
                    okButton.setText(R.string.close);
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogFragment.dismiss();
                        }
                    });
                    GridView gridView = (GridView) view.findViewById(R.id.gridview);

                    // The adapter is built from the list already fetched above, so the dialog
                    // opens with the same squads that passed the emptiness check.
                    SavedSquadAdapter savedSquadAdapter = new SavedSquadAdapter(fragment.getContext(),
                            savedSquads,
                            fragment.getLayoutInflater());
                    savedSquadAdapter.setClickListeners(new SavedSquadAdapter.ButtonClickListener() {
                        @Override
                        public void click(SavedSquad savedSquad) {
                            // Restore comes first and the dialog is dismissed after it.
                            activityInterface.restoreSavedSquad(savedSquad);
                            dialogFragment.dismiss();
                        }
                    }, new SavedSquadAdapter.ButtonClickListener() {
                        @Override
                        public void click(SavedSquad savedSquad) {
                            // Delete keeps the dialog open, fetches the list again and refreshes
                            // the grid; if the last squad is deleted the grid is simply empty.
                            activityInterface.removeSavedSquad(savedSquad.id);
                            savedSquadAdapter.setSavedSquads(activityInterface.getSavedSquads());
                            savedSquadAdapter.notifyDataSetChanged();
                        }
                    });
                    gridView.setAdapter(savedSquadAdapter);
                    return view;
                }
            });
        }
    }

    private void showDialogSquadName() {
        fragment.showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup viewGroup, MyDialogFragment dialogFragment) {
                View view = fragment.getLayoutInflater().inflate(R.layout.dialog_squad_builder_name, viewGroup, false);
                EditText editTextField = (EditText) view.findViewById(R.id.edit_text_field);
                ImageView close = (ImageView) view.findViewById(R.id.close);
                close.setOnClickListener(v -> {
                    // The close icon only clears the field and leaves the dialog open.
                    editTextField.setText("");
                });
                // The default name is the current date without the year plus the time, in
                // abbreviated form.
                editTextField.setText(DateUtils.formatDateTime(fragment.getContext(),
                        new Date().getTime(), DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_TIME));
                view.findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is passed as typed, so an empty name is not rejected here.
                        activityInterface.saveSquad(editTextField.getText().toString());
                        dialogFragment.dismiss();
                    }
                });
                view.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragment.dismiss();
                    }
                });
                return view;
            }
        });
    }

    private void hideAdditionalFilters() {
        // Does nothing if the panel is already hidden, which keeps repeated taps from restarting
        // the animation.
        if (filtersShown) {
            filtersShown = false;
            glassAdditionalFilters.setVisibility(View.GONE);
            // Slides from 0 up to minus the current height over 250 ms, e.g. 0 to -300 for a
            // 300-pixel panel.
            ObjectAnimator animation = ObjectAnimator.ofFloat(additionalFilters, "translationY", 0f, -additionalFilters.getHeight());
            animation.setDuration(250);
            animation.start();
        }
    }

    private void showAdditionalFilters() {
        if (!filtersShown) {
            filtersShown = true;
            // Reverse of the hide animation: from minus the height down to 0 over 250 ms, with the
            // glass view shown first so taps outside are caught.
            ObjectAnimator animation = ObjectAnimator.ofFloat(additionalFilters, "translationY", -additionalFilters.getHeight(), 0f);
            animation.setDuration(250);
            glassAdditionalFilters.setVisibility(View.VISIBLE);
            animation.start();
            // The glass listener is set again on each show and always routes to the animated hide.
            glassAdditionalFilters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideAdditionalFilters();
                }
            });
        }
    }

    /**
     * Callbacks the menu needs from its host; every action and the saved-squad list go through
     * these methods.
     */
    public interface ActivityInterface {
        void saveSquad(final String name);

        void restartSquad();
        void restoreSavedSquad(SavedSquad savedSquad);
        void takeScreenshot();
        void removeSavedSquad(int savedSquadId);
        List<SavedSquad> getSavedSquads();


    }
}
