/*
 * Builds the content views for the app's dialog fragments, all inflated from the one
 * dialog_decision_new layout: a two-button decision, a one-button message, and a decision whose OK
 * button starts a long-running task. Each builder inflates the layout without attaching it, fills
 * in the texts and wires the buttons. A button tap closes the given fragment, either before
 * running caller code or in place of it. The caller must add the returned view to a parent itself,
 * as MyDialogFragment does with the view its DialogInterface returns.
 */
package com.solvenix.dogefut22.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.utils.ActivityUtils;

/**
 * Holds only static helpers and keeps no state; the fragments and runnables passed in stay
 * reachable only through the click listeners of the views returned.
 */
public class DialogUtils {

    /**
     * Puts decisionText as the message and okText and cancelText on the two buttons. Each button
     * first closes dialogFragment and then runs its runnable; either runnable may be null to do
     * nothing more. okNeedBags can only make ok_button_icon visible, so false leaves whatever
     * visibility the layout declares.
     */
    public static ViewGroup createDecisionView(Activity activity,
                                               DialogFragment dialogFragment,
                                               ViewGroup dialogContent,
                                               String decisionText,
                                               String okText,
                                               String cancelText,
                                               boolean okNeedBags,
                                               Runnable onOkRunnable,
                                               Runnable onCancelRunnable) {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        // Passing dialogContent with attachToRoot false gives the view the parent's layout params
        // but leaves it unattached, so the caller adds it exactly once.
        ViewGroup dialogLayoutView = (ViewGroup) mInflater.inflate(R.layout.dialog_decision_new, dialogContent, false);

        ((TextView) dialogLayoutView.findViewById(R.id.decision_text)).setText(decisionText);
        ((TextView) dialogLayoutView.findViewById(R.id.ok_button_text)).setText(okText);
        ((TextView) dialogLayoutView.findViewById(R.id.cancel_button)).setText(cancelText);
        if (okNeedBags) {
            dialogLayoutView.findViewById(R.id.ok_button_icon).setVisibility(View.VISIBLE);
        }

        dialogLayoutView.findViewById(R.id.ok_button).setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                // A MyCircleDialogFragment is closed through hideCustomDialog and any other
                // fragment through plain dismiss; the cancel button repeats the same choice.
                if (dialogFragment instanceof MyCircleDialogFragment) {
                    ((MyCircleDialogFragment) dialogFragment).hideCustomDialog();
                } else {
                    dialogFragment.dismiss();
                }
                // The runnable runs only after the close call has been made.
                if (onOkRunnable != null) {
                    onOkRunnable.run();
                }
            }
        });

        dialogLayoutView.findViewById(R.id.cancel_button).setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                if (dialogFragment instanceof MyCircleDialogFragment) {
                    ((MyCircleDialogFragment) dialogFragment).hideCustomDialog();
                } else {
                    dialogFragment.dismiss();
                }
                if (onCancelRunnable != null) {
                    onCancelRunnable.run();
                }
            }
        });

        return dialogLayoutView;
    }


    /**
     * One-button variant for plain messages: GONE removes the cancel button from the layout
     * instead of just hiding it. The ok button keeps its label from the layout and only dismisses;
     * unlike createDecisionView, this always takes a MyDialogFragment and always calls dismiss.
     */
    public static ViewGroup createInfoView(Activity activity,
                                           MyDialogFragment dialogFragment,
                                           ViewGroup dialogContent,
                                           String decisionText) {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        ViewGroup dialogLayoutView = (ViewGroup) mInflater.inflate(R.layout.dialog_decision_new, dialogContent, false);

        ((TextView) dialogLayoutView.findViewById(R.id.decision_text)).setText(decisionText);
        dialogLayoutView.findViewById(R.id.cancel_button).setVisibility(View.GONE);

        dialogLayoutView.findViewById(R.id.ok_button).setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                dialogFragment.dismiss();
            }
        });

        return dialogLayoutView;
    }

    /**
     * Here the ok button starts longOpTask instead of closing at once, and shows progress while
     * the task runs. When the task reports back, a non-null message replaces the decision text and
     * removes the ok button, leaving only cancel. A null message closes the dialog; which branch
     * runs depends on message alone.
     */
    public static ViewGroup createDecisionDialogLongOpView(Activity activity,
                                                           MyCircleDialogFragment dialogFragment, ViewGroup dialogContent,
                                                           String initialText, AsyncLongOpTask longOpTask) {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        ViewGroup dialogLayoutView = (ViewGroup) mInflater.inflate(R.layout.dialog_decision_new, dialogContent, false);
        TextView decisionTextView = dialogLayoutView.findViewById(R.id.decision_text);
        decisionTextView.setText(initialText);

        ViewGroup okButton = dialogLayoutView.findViewById(R.id.ok_button);

        okButton.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                ActivityUtils.showProgressOnButton(okButton);
                // onFinish changes views, so the task must call it on the main thread.
                longOpTask.startAsyncLongTask((result, message) -> {
                    if (message != null) {
                        decisionTextView.setText(message);
                        okButton.setVisibility(View.GONE);
                    } else {
                        dialogFragment.hideCustomDialog();
                    }
                });
            }
        });

        // Cancel closes the dialog at any time, including while the task is still running.
        dialogLayoutView.findViewById(R.id.cancel_button).setOnClickListener((v) -> dialogFragment.hideCustomDialog());

        return dialogLayoutView;
    }

    /**
     * Supplied by the caller to start the work and report its outcome through the given onFinish.
     */
    public interface AsyncLongOpTask {
        void startAsyncLongTask(AsyncLongOpOnFinish onFinish);
    }

    /**
     * Outcome callback: a message keeps the dialog open and shows that text, and null closes the
     * dialog.
     */
    public interface AsyncLongOpOnFinish {
        void onFinish(boolean result, String message);
    }

}
