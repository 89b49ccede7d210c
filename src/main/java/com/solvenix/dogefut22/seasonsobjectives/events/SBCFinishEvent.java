/*
 * Event pairing a SquadBuilderChallange with a SquadBuilder, filled in by
 * EventManager.addSBCFinishEvent.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class SBCFinishEvent implements SeasonObjectiveEvent {
    public SquadBuilderChallange sbcChallenge;
    public SquadBuilder squadBuilder;
}
