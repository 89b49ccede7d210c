/*
 * Static entry points that wrap each kind of game outcome in its own SeasonObjectiveEvent object.
 * Each one hands that object straight to SeasonsService.checkObjectiveForEvent, along with the
 * calling Activity. Every method follows the same steps: create the event, copy the arguments into
 * its public fields, then dispatch. Nothing is stored or returned here. The concrete event class
 * is what tells the kinds apart, since several of them carry only a single int.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import android.app.Activity;

import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.seasonsobjectives.SeasonsService;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class EventManager {
    /**
     * This is the only event type the shown EventChecker implementations score. Those checkers
     * read matchType, squadBuilder and score, so all three are filled in before dispatch.
     */
    public static void addMatchEvent(Activity context, SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult score) {
        SeasonObjectiveMatchEvent seasonObjectiveMatchEvent = new SeasonObjectiveMatchEvent();
        seasonObjectiveMatchEvent.matchType = matchType;
        seasonObjectiveMatchEvent.squadBuilder = squadBuilder;
        seasonObjectiveMatchEvent.score = score;
        SeasonsService.checkObjectiveForEvent(context, seasonObjectiveMatchEvent);
    }

    /**
     * matchesCount is stored under the name winningMatches; the caller decides which count is
     * passed.
     */
    public static void addTournamentFinishedEvent(Activity context, int matchesCount) {
        SeasonObjectiveTournamentFinishEvent seasonObjectiveTournamentFinishEvent = new SeasonObjectiveTournamentFinishEvent();
        seasonObjectiveTournamentFinishEvent.winningMatches = matchesCount;
        SeasonsService.checkObjectiveForEvent(context, seasonObjectiveTournamentFinishEvent);
    }

    /**
     * The event is dispatched whether or not the trade completed; the flag tells the two cases
     * apart.
     */
    public static void addTradeFinishedEvent(Activity context, boolean completed) {
        SeasonObjectiveTradeEvent event = new SeasonObjectiveTradeEvent();
        event.completed = completed;
        SeasonsService.checkObjectiveForEvent(context, event);
    }

    public static void addPackOpenEvent(Activity context, PackInfo packInfo) {
        SeasonObjectivePackOpenEvent event = new SeasonObjectivePackOpenEvent();
        event.packInfo = packInfo;
        SeasonsService.checkObjectiveForEvent(context, event);
    }

    public static void addOpenBirthdayCaseEvent(Activity context, RewardItem rewardItem) {
        OpenBirthdayCaseEvent event = new OpenBirthdayCaseEvent();
        event.rewardItem = rewardItem;
        SeasonsService.checkObjectiveForEvent(context, event);

    }

    /**
     * The points value is copied through unchanged; any scoring rule lives with the caller.
     */
    public static void addPackAndPlayEvent(Activity context, int points) {
        PackAndPlayEvent event = new PackAndPlayEvent();
        event.points = points;
        SeasonsService.checkObjectiveForEvent(context, event);
    }

    /**
     * Same pattern as the pack-and-play event, only with its own event class.
     */
    public static void addMemoryEvent(Activity context, int points) {
        MemoryEvent event = new MemoryEvent();
        event.points = points;
        SeasonsService.checkObjectiveForEvent(context, event);
    }


    /**
     * Same pattern again; the DuelEvent class is the only thing that tells these points apart.
     */
    public static void addDuelEvent(Activity context, int points) {
        DuelEvent event = new DuelEvent();
        event.points = points;
        SeasonsService.checkObjectiveForEvent(context, event);
    }

    /**
     * Carries both the challenge and the squad, so a check can inspect either.
     */
    public static void addSBCFinishEvent(Activity context, SquadBuilderChallange sbcChallenge, SquadBuilder squadBuilderWithNames) {
        SBCFinishEvent event = new SBCFinishEvent();
        event.sbcChallenge = sbcChallenge;
        event.squadBuilder = squadBuilderWithNames;
        SeasonsService.checkObjectiveForEvent(context, event);
    }

    /**
     * The item is kept as an Object, so anything reading it has to test its type first.
     */
    public static void addBuyEvent(Activity context, Object itemPrize) {
        BuyFinishEvent event = new BuyFinishEvent();
        event.item = itemPrize;
        SeasonsService.checkObjectiveForEvent(context, event);

    }

    public static void addDraftMasterFinishedEvent(Activity context, int points) {
        DraftMasterMatchEvent event = new DraftMasterMatchEvent();
        event.points = points;
        SeasonsService.checkObjectiveForEvent(context, event);

    }

    /**
     * withBot is copied onto the event unchanged.
     */
    public static void addDraftWinnerEvent(Activity context, boolean withBot) {
        WinDraftEvent event = new WinDraftEvent();
        event.withBot = withBot;
        SeasonsService.checkObjectiveForEvent(context, event);

    }
}
