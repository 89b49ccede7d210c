/*
 * Base class for fragments. onCreateView stores the activity and inflater and asks the subclass
 * for its root view through createMainView. onViewCreated calls initFragment only when there is no
 * saved state. It also lets only one dialog at a time open through showCustomDialog, which the
 * info, decision and warning helpers all use. onDetach unbinds drawables from mainView, and the
 * other lifecycle overrides only log.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.dialogs.DialogUtils;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;

public abstract class FiveDragonsFragment extends Fragment {

    private static final String TAG = "MainTestFragment";

    protected ViewGroup mainView;
    /**
     * Set while a dialog opened through showCustomDialog is up and cleared by that dialog's
     * dismiss listener.
     */
    private boolean dialogShown;
    protected FragmentActivity activity;
    protected LayoutInflater inflater;

    public FiveDragonsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        Log.i(TAG, "OnAttach");
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView, savedInstanceState="+((savedInstanceState==null) ? "null" : "not null"));

        // The activity is stored again in onViewCreated; the dialog builders read it when they
        // build their views.
        activity = getActivity();
        this.inflater=inflater;
        mainView = createMainView(inflater, container);

        return mainView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Log.i(TAG, "onViewCreated, savedInstanceState="+((savedInstanceState==null) ? "null" : "not null"));
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        boolean isCreate = savedInstanceState == null;

        // On a restore initFragment is skipped, so a subclass must rebuild its state from what it
        // saved.
        if (isCreate) {
            initFragment();
        }
    }


    protected abstract void initFragment();

    public abstract ViewGroup createMainView(LayoutInflater inflater,
                                             ViewGroup container);

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "OnCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause()
    {
        Log.i(TAG, "OnPause");
        super.onPause();
    }

    @Override
    public void onDetach() {
        Log.i(TAG, "OnDetach");
        ActivityUtils.unbindDrawablesOnStop(mainView);
        super.onDetach();
    }


    @Override
    public void onStart()
    {
        Log.i(TAG, "OnStart");
        super.onStart();
    }

    @Override
    public void onResume()
    {
        Log.i(TAG, "OnResume");
        super.onResume();
    }


    @Override
    public void onStop()
    {
        Log.i(TAG, "OnStop");
        super.onStop();
    }

    /**
     * Lets callers set the flag directly, for example to block showCustomDialog while some other
     * dialog is up. Only dialogs from showCustomDialog clear it on dismiss.
     */
    public void setDialogShown(boolean dialogShown) {
        this.dialogShown= dialogShown;
    }

    public boolean isDialogShown() {
        return dialogShown;
    }

    /**
     * Same as the two-argument form, with no dismiss callback.
     */
    public MyDialogFragment showCustomDialog(MyDialogFragment.DialogInterface dialog) {
        return showCustomDialog(dialog, null);
    }
    /**
     * Returns null without showing anything while another dialog is open. The flag is cleared by
     * the dismiss listener, or at once if showDialog returns null.
     */
    public MyDialogFragment showCustomDialog(MyDialogFragment.DialogInterface dialog, Runnable dismiss) {
        if(!isDialogShown()) {
            dialogShown=true;
            MyDialogFragment dialogFragment = MyDialogFragment.showDialog(this, dialog);
            if(dialogFragment!=null) {
                // The flag is cleared before the caller's dismiss callback runs, so a dialog
                // can be opened from inside that callback.
                dialogFragment.setOnDismissListenerFragment(() -> {
                    dialogShown=false;
                    if(dismiss!=null) {
                        dismiss.run();
                    }
                });
            } else {
                dialogShown=false;
            }

            return dialogFragment;
        }
        return null;
    }

    public void showInfoDialog(final String text) {
        showInfoDialog(text, null);
    }
    public void showInfoDialog(final String text, Runnable dismiss) {
        showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, MyDialogFragment dialogFragment) {
                return DialogUtils.createInfoView(activity, dialogFragment, container, text);
            }
        }, dismiss);
    }


    public MyDialogFragment showDecisionDialog(String text, String yesText,
                                          String noText, Runnable yes, Runnable no) {
        return showDecisionDialog(text, yesText, noText, yes, no, null);
    }

    /**
     * Builds the same decision view as showDecisionDialog but with its text in red, and passes no
     * dismiss callback. It returns null when another dialog is already open.
     */
    public MyDialogFragment showWarningDialog(String text, String yesText,
                                          String noText, Runnable yes, Runnable no) {
        return showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container,
                                MyDialogFragment dialogFragment) {
                View view= DialogUtils.createDecisionView(activity, dialogFragment, container
                        , text, yesText,
                        noText, false, yes, no);
                // This relies on the view from createDecisionView containing decision_text.
                TextView textView=view.findViewById(R.id.decision_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.red));
                return view;
            }
        });
    }

    public MyDialogFragment showDecisionDialog(String text, String yesText,
                              String noText, Runnable yes, Runnable no
            , Runnable dismiss) {
        return showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container,
                                MyDialogFragment dialogFragment) {
                return DialogUtils.createDecisionView(activity, dialogFragment, container
                        , text, yesText,
                        noText, false, yes, no);
            }
        }, dismiss);
    }

    protected void restoreState(GridView gridview, Parcelable gridState) {
        Log.i("smok", "restore start");
        // A null state leaves the grid as it is.
        if (gridState != null) {
            Log.i("smok", "restore");
            gridview.onRestoreInstanceState(gridState);
        }
    }

    /**
     * Watches mainView, so call this only after onCreateView has set it.
     */
    public void initOnGlobalLayout(Runnable run) {
        initOnGlobalLayout(mainView, run::run);
    }

    public void initOnGlobalLayout(View view, OnGlobalLayoutCallback run) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself before running the callback, so the callback
                        // fires once, on the first layout pass, even though layouts repeat.
                        ActivityUtils.removeGlobalLayoutListener(view, this);

                        run.onGlobalLayout();


                    }
                });
    }

    /**
     * True only while attached and not being removed. Work that finishes later can check this
     * before touching the UI.
     */
    public boolean isInActiveState() {
        return isAdded() && !isRemoving();
    }

    public interface OnGlobalLayoutCallback {
        void onGlobalLayout();
    }

    /**
     * Replaces the window's animation style with CustomDialogAnimation by writing its attributes
     * directly.
     */
    public static void setStdDialogAnimation(AlertDialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes().windowAnimations = R.style.CustomDialogAnimation;
    }
}
