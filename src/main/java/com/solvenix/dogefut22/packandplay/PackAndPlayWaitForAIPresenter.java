/*
 * Builds the AI opponent's squad off the main thread, then moves to the score screen with it.
 * `waitForOpponentAI` runs `generateOpponentSquad` in an `AsyncTask`, which stores the result in
 * `opponentSquadBuilder`. The finish runnable then runs on the main thread, after which
 * `gotoShowOpponentSquad` passes that stored squad on. Calling `gotoShowOpponentSquad` before the
 * task finishes would pass a null squad.
 */
package com.solvenix.dogefut22.packandplay;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class PackAndPlayWaitForAIPresenter implements StackablePresenter, PackAndPlayWaitForAIFragment.ActivityInterface {
    private MainActivity mainActivity;
    private FirestorePackAndPlayDao firestorePackAndPlayDao;
    private StateService stateService;
    private SquadBuilder opponentSquadBuilder;

    public PackAndPlayWaitForAIPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.firestorePackAndPlayDao = mainActivity.firestorePackAndPlayDao;
    }

    public Fragment createFragment() {
        return PackAndPlayWaitForAIFragment.newInstance(this);
    }

    public void gotoShowOpponentSquad() {
        // Reads the squad written by the background task; this is valid only after the finish
        // callback has fired.
        mainActivity.replacePresenter(new PackAndPlayShowScorePresenter(mainActivity, opponentSquadBuilder));
    }


    public boolean canReturnToThisPresenter() {
        return false;
    }
    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    @Override
    public void waitForOpponentAI(Runnable finisRunnable) {
        // The squad generation runs in `doInBackground` on a worker thread; `finisRunnable` runs
        // afterwards through `onPostExecute` on the main thread.
        new GenerateUISquadAsyncTask(() -> {
            generateOpponentSquad();
        }, finisRunnable).execute();
    }

    private void generateOpponentSquad() {
        this.opponentSquadBuilder = firestorePackAndPlayDao.generateOpponentSquad();
    }

    /**
     * Generic `AsyncTask` wrapper: it runs one runnable in the background and another on the main
     * thread once the first has returned.
     */
    public static class GenerateUISquadAsyncTask extends AsyncTask<Void, Void, Void> {

        private Runnable taskRunnable;
        private Runnable onFinishRunnable;

        public GenerateUISquadAsyncTask(Runnable taskRunnable, Runnable onFinisRunnable)
        {
            this.onFinishRunnable = onFinisRunnable;
            this.taskRunnable = taskRunnable;
        }

        @Override
        protected Void doInBackground(Void... params) {
            taskRunnable.run();

            return null;
        }

        protected void onPostExecute(final Void unused) {
            // `AsyncTask` calls this on the main thread, which lets the finish runnable safely
            // touch fragments and presenters.
            onFinishRunnable.run();
        }
    }
}
