/*
 * Holds one season objective: its display texts, code, XP, reward item and required total, plus
 * the checker that scores game events and an optional relocator that opens the screen where the
 * objective can be played. Progress wrappers delegate to it to read all of these. Scoring is
 * handed off entirely to the event checker, while navigation falls back to no presenter and a
 * plain OK label when no relocator is set.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.app.Activity;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.events.EventChecker;
import com.solvenix.dogefut22.seasonsobjectives.events.SeasonObjectiveEvent;
import com.solvenix.dogefut22.seasonsobjectives.relocators.ObjectiveRelocator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import javax.annotation.Nullable;

public class SeasonObjective {
    private String name;
    private RewardItem rewardItem;
    private int total;
    private String description;
    private String code;
    /**
     * Decides how many points each incoming event is worth toward this objective.
     */
    private EventChecker squadChecker;
    private @Nullable
    ObjectiveRelocator objectiveRelocator;
    private int xp;

    public SeasonObjective(String code, int objectiveXp, String name, RewardItem rewardItem, int total, String description,
                           EventChecker squadChecker, @Nullable ObjectiveRelocator objectiveRelocator) {
        this.name = name;
        this.rewardItem = rewardItem;
        this.total = total;
        this.description = description;
        this.code = code;
        this.squadChecker = squadChecker;
        this.objectiveRelocator = objectiveRelocator;
        this.xp = objectiveXp;
        // Keeps total at least 1, so a total of 0 or -3 is stored as 1 and a count-over-total
        // ratio never divides by zero.
        if(total<=0) {
            this.total = 1;
        }
    }

    public int getPoints(SeasonObjectiveEvent event) {
        return this.squadChecker.getPoints(event);
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public String getDescription() {
        return description;
    }


    public String getCode() {
        return code;
    }

    public @Nullable StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        // Returns null when there is no relocator, so callers must handle having no screen to jump
        // to.
        return objectiveRelocator!=null ? objectiveRelocator.getRelocatePresenter(mainActivity) : null;
    }

    public int getGotoDescription() {
        // Returns a string resource id: the relocator's button label, or the generic OK label when
        // the objective has no relocator.
        return objectiveRelocator!=null ? objectiveRelocator.getRelocateTextResId() : R.string.ok;
    }
    
    public void fillReward(Activity activity, ViewGroup reward, boolean block) {
        // The activity must be a MainActivity or this cast throws ClassCastException.
        rewardItem.fillReward((MainActivity) activity, reward, block);
    }

    public int getXp() {
        return xp;
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }
}
