/*
 * Menu screen listing the mini-games. Each entry's click is forwarded to a
 * MiniGameFragmentInterface callback, which does the navigation. Pack-and-play is the exception:
 * it first shows a dialog with the player's form, when there is one, and a play button that goes
 * to opponent search and closes the dialog.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.draftmaster.DraftMasterMenuFragment;

public class MiniGameMenuFragment extends FiveDragonsFragment {

    /**
     * Assigned only in newInstance. Every click handler below calls through it.
     */
    private MiniGameFragmentInterface activityInterface;

    public static MiniGameMenuFragment newInstance(MiniGameFragmentInterface activityInterface) {
        MiniGameMenuFragment fragment = new MiniGameMenuFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        return (ViewGroup) inflater.inflate(R.layout.menu_minigames_new,
                container, false);
    }

    @Override
    public void initFragment() {
        // Each menu entry in mainView maps to exactly one navigation callback.
        mainView.findViewById(R.id.club_quiz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoClubQuiz();
            }
        });
        mainView.findViewById(R.id.enter_2048).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.goto2048();
            }
        });

        mainView.findViewById(R.id.predictor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoPredictor();
            }
        });
        mainView.findViewById(R.id.enter_duel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoFutQuizDuel();
            }
        });
        mainView.findViewById(R.id.pack_and_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pack-and-play does not navigate straight away. It opens a custom dialog whose
                // content is built in getView.
                showCustomDialog(new MyDialogFragment.DialogInterface() {
                    @Override
                    public View getView(ViewGroup viewGroup, MyDialogFragment dialogFragment) {
                        // Not attached here, since the dialog fragment places the returned view
                        // itself.
                        View view = inflater.inflate(R.layout.dialog_pack_and_play, viewGroup, false);
                        // The form comes from MainActivity's pack-and-play DAO, so the hosting
                        // activity must be a MainActivity for this cast to work.
                        int formId = ((MainActivity) activity).firestorePackAndPlayDao.getForm();
                        Log.i("smok", "form: "+formId);
                        // A form id of 0 means there is no form to show, so the whole form section
                        // is hidden.
                        if (formId == 0) {
                            view.findViewById(R.id.form_layout).setVisibility(View.GONE);
                        } else {
                            DraftMasterMenuFragment.showForm(formId, (ViewGroup) view.findViewById(R.id.form_container));
                        }

                        Button button = (Button) view.findViewById(R.id.ok_button);
                        // The shared OK button of the dialog layout is relabelled as the play
                        // button.
                        button.setText(R.string.play);

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts opponent search, then dismisses the dialog it was opened
                                // from.
                                activityInterface.gotoSearchOpponent();
                                dialogFragment.dismiss();
                            }
                        });
                        return view;
                    }
                });
            }
        });
        mainView.findViewById(R.id.memory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.gotoMemory();
            }
        });
    }

    /**
     * Navigation callbacks for the menu, one per entry. The presenter that creates the fragment
     * implements them.
     */
    public interface MiniGameFragmentInterface {
        void gotoClubQuiz();

        void goto2048();

        void gotoFutQuizDuel();

        void gotoMemory();

        void gotoSearchOpponent();

        void gotoPredictor();
    }

}
