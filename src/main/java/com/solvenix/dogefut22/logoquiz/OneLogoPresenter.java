/*
 * Supplies one logo of one level to OneLogoFragment and persists its progress. getLevelLogo merges
 * the static logo definition with its stored row, so a finished logo opens solved and an
 * unfinished one resumes from saved JSON state. Hint calls pass through to the activity's state
 * service, and saveState writes the engine state as JSON with its win flag.
 */
package com.solvenix.dogefut22.logoquiz;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.achievements.AchievementType;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.logoquiz.db.DbLevelLogo;
import com.solvenix.dogefut22.logoquiz.db.LevelLogoDao;
import android.util.Pair;
import com.google.gson.Gson;

import java.util.Set;

public class OneLogoPresenter implements StackablePresenter, OneLogoFragment.ActivityInterface {

    private MainActivity mainActivity;
    private int logoPosition;
    private int levelPosition;

    public OneLogoPresenter(MainActivity mainActivity, int levelPosition, int logoPosition) {
        this.mainActivity = mainActivity;
        this.levelPosition = levelPosition;
        this.logoPosition = logoPosition;
    }

    @Override
    public Fragment createFragment() {
        return OneLogoFragment.newInstance(this);
    }

    @Override
    public Pair<LevelLogo, LogoEngine> getLevelLogo() {
        LevelLogo levelLogo = LogoManager.getLogos(levelPosition).get(logoPosition);
        LevelLogoDao levelLogoDao = new LevelLogoDao(mainActivity);
        DbLevelLogo dbLevelLogo = levelLogoDao.getLevelLogo(levelPosition, logoPosition);
        // A missing row counts as unfinished.
        levelLogo.finished = dbLevelLogo != null && dbLevelLogo.finished;
        LogoEngine logoEngine = new LogoEngine(levelLogo.name, levelLogo.letters);

        // A finished logo keeps a fresh engine because the fragment only displays its answer.
        // Stored state is applied only to unfinished logos that have data.
        if (!levelLogo.finished) {
            if (dbLevelLogo != null && dbLevelLogo.data != null && levelLogo.fileName != 110749) {
                Log.i("smok", "has state: " + dbLevelLogo.data);
                Log.i("smok", "logoPosition: " + logoPosition);
                Log.i("smok", "levelPosition: " + levelPosition);
                Gson gson = new Gson();
                // Parses the same LogoState shape that saveState writes, so both depend on
                // LogoState staying compatible with its stored JSON.
                LogoState logoState = gson.fromJson(dbLevelLogo.data, LogoState.class);
                logoEngine.setState(logoState);

            }
        }

        return new Pair<>(levelLogo, logoEngine);
    }

    @Override
    public int getHints() {
        return mainActivity.getStateService().getHints();
    }

    @Override
    public void useHints(int hintCost) {
        mainActivity.getStateService().useHints(hintCost);
    }

    @Override
    public void addHints(int hintCost) {
        // A bonus is recorded as negative spending, so adding 10 hints calls useHints(-10).
        mainActivity.getStateService().useHints(-hintCost);
    }

    @Override
    public void saveState(LogoEngine logoEngine) {
        Gson gson = new Gson();
        LogoState state = logoEngine.getState();
        String jsonData = gson.toJson(state);
        LevelLogoDao levelLogoDao = new LevelLogoDao(mainActivity);
        // The win flag is stored with the state, so getLevelLogo can later mark the logo finished,
        // and a winning save also triggers the logo-quiz achievement check.
        levelLogoDao.save(logoPosition, levelPosition, jsonData, logoEngine.isWin());
        if (logoEngine.isWin()) {
            EventService eventService = new EventService(mainActivity);
            eventService.checkObjective(AchievementType.LOGO_QUIZ);
        }
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    @Override
    public boolean isLevelFinished() {
        // Counts finished logos stored for this level. With LOGOS_IN_LEVEL minus one already
        // stored, the current win brings the sum to the threshold.
        LevelLogoDao levelLogoDao = new LevelLogoDao(mainActivity);
        Set<Integer> finishedLevelLogos = levelLogoDao.getFinishedLevelLogos(levelPosition);
        Log.i("smok", "finished Logos in this level= " + finishedLevelLogos.size());
        // the logo being finished now is not saved yet, hence + 1
        return finishedLevelLogos.size() + 1 >= LogoManager.LOGOS_IN_LEVEL;
    }
}
