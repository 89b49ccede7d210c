/*
 * Event carrying the reward item passed to EventManager.addOpenBirthdayCaseEvent.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

public class OpenBirthdayCaseEvent implements SeasonObjectiveEvent {
    public RewardItem rewardItem;

}
