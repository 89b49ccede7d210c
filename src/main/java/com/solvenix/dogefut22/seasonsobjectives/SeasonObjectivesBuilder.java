/*
 * Builds one season objective group from a code, a builder type, a count and two reward items. The
 * group's reward must be a card; that card supplies the default group name and, for the nation and
 * league types, the nation or league the objective is about. The type picks one of nine helpers,
 * and each helper appends exactly one objective to the list, so every built group holds a single
 * objective. That objective uses the child reward, the count as its required total, and a checker
 * and relocator chosen by its type. The name and description setters must be called before build
 * to override the defaults.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardLookupProvider;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.sbc.StringsProvider;
import com.solvenix.dogefut22.seasonsobjectives.events.MatchType;
import com.solvenix.dogefut22.seasonsobjectives.events.OneLeagueWinCheckiner;
import com.solvenix.dogefut22.seasonsobjectives.events.OneNationWinCheckiner;
import com.solvenix.dogefut22.seasonsobjectives.events.SeasonObjectiveHelper;
import com.solvenix.dogefut22.seasonsobjectives.events.SquadEventChecker;
import com.solvenix.dogefut22.seasonsobjectives.relocators.DraftMasterRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FriendlyMatchRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FutQuizRelocator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.updatechecker.AdditionalObjective;

import java.util.ArrayList;
import java.util.List;

public class SeasonObjectivesBuilder {
    private String code;
    private SeasonObjectivesBuilderType type;
    /**
     * The group's own reward, which must be a CardRewardItem for build to succeed.
     */
    private RewardItem rewardItem;
    /**
     * The reward given by the single objective inside the group, as opposed to the group reward.
     */
    private RewardItem rewardItemChild;
    /**
     * Used as each objective's required total and, for most types, formatted into the description;
     * SeasonObjective turns values of 0 or less into 1.
     */
    private int count;
    /**
     * Supplies localized strings and nation names, including formatted descriptions.
     */
    private final StringsProvider context;
    private final NationDao nationDao;
    private final CardLookupProvider cardLookupProvider;
    private final LeagueDao leagueDao;
    private final ClubDao clubDao;

    private String name;
    private String description;


    public SeasonObjectivesBuilder(LeagueDao leagueDao, ClubDao clubDao, NationDao nationDao, StringsProvider context,
                                   CardLookupProvider cardLookupProvider, String code, SeasonObjectivesBuilderType type, RewardItem rewardItem, RewardItem rewardItemChild,
                                   int count) {
        this.nationDao = nationDao;
        this.leagueDao = leagueDao;
        this.clubDao = clubDao;
        this.code = code;
        this.type = type;
        this.rewardItem = rewardItem;
        this.rewardItemChild = rewardItemChild;
        this.count = count;
        this.context = context;
        this.cardLookupProvider = cardLookupProvider;
    }

    /**
     * Throws a RuntimeException when the group reward is not a card, since the card is needed for
     * the default name and for the nation and league types.
     */
    public SeasonObjectiveGroup build() {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        if (rewardItem instanceof CardRewardItem) {
            int cardId = ((CardRewardItem) rewardItem).getCardId();
            // The card looked up from the reward's id; its type and short name make the default
            // title, and its nation and league feed the friendly-win objectives.
            Card card = cardLookupProvider.findById(cardId);

            String shortName = card.getShortName(true);
            // A name set through name() wins; otherwise the title is the card type name, a space,
            // and the card's short name.
            String tmpName = name!=null?name:(card.cardType.getName() + " " + shortName);
            // The same 1000 XP is given to the objective and to the group itself.
            int objectiveXp = 1000;

            // All nine builder types have a case here, and each adds exactly one objective.
            switch (type) {
                case NATION_FRIENDLY_WIN:
                    addNationFriendlyWin(seasonObjectives, card, objectiveXp);
                    break;
                case LEAGUE_FRIENDLY_WIN:
                    addLeagueFriendlyWin(seasonObjectives, card, objectiveXp);
                    break;
                case FORWARD_GOALS:
                    addForward(seasonObjectives, objectiveXp);
                    break;
                case MIDFIELDER_GOALS:
                    addMidfielder(seasonObjectives, objectiveXp);
                    break;
                case DEFENDER_GOALS:
                    addDefender(seasonObjectives, objectiveXp);
                    break;
                case WINGER_GOALS:
                    addWinger(seasonObjectives, objectiveXp);
                    break;
                case FUT_QUIZ:
                    addFutQuiz(seasonObjectives, objectiveXp);
                    break;
                case DRAFT_MASTER:
                    addDraftMaster(seasonObjectives, objectiveXp);
                    break;
                case SILVER_MATCHES:
                    addSilverMatches(seasonObjectives, objectiveXp);
                    break;
            }
            // Falls back to the generic complete-objectives text when description() was never
            // called.
            String tmpDescription = description!=null? description : context.getString(R.string.season_complete_objectives);
            return new SeasonObjectiveGroup(seasonObjectives, code, tmpName, objectiveXp, tmpDescription, rewardItem);
        }
        throw new RuntimeException("Reward item should be CardRewardItem");
    }

    private void addDraftMaster(List<SeasonObjective> seasonObjectives, int objectiveXp) {
        // Objective codes are the group code plus a type suffix, so a group code of "s1" gives
        // "s1_dm".
        seasonObjectives.add(new SeasonObjective(code + "_dm", objectiveXp, context.getString(R.string.season_draft_master), rewardItemChild,
                count, context.getString(R.string.season_draft_master_desc, count),
                SeasonObjectiveHelper::isDraftMasterObjective, new DraftMasterRelocator()));
    }

    private void addNationFriendlyWin(List<SeasonObjective> seasonObjectives, Card card, int objectiveXp) {
        // Converts the card's nation name into its localized form before using it as both the
        // objective name and the description argument.
        String nation = context.getNation(card.nation.name);
        seasonObjectives.add(new SeasonObjective(code + "_nation", objectiveXp, nation, rewardItemChild,
                count, context.getString(R.string.season_win_friendly, nation),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, card.nationId)), new FriendlyMatchRelocator()));
    }

    private void addLeagueFriendlyWin(List<SeasonObjective> seasonObjectives, Card card, int objectiveXp) {
        // Reads the card's league name, which becomes both the objective name and the argument of
        // the friendly-win description.
        String nation = card.league.name;
        seasonObjectives.add(new SeasonObjective(code + "_league", objectiveXp, nation, rewardItemChild,
                count, context.getString(R.string.season_win_friendly, nation),
                new SquadEventChecker(new OneLeagueWinCheckiner(MatchType.FRIENDLY, card.leagueId)), new FriendlyMatchRelocator()));
    }

    private void addForward(List<SeasonObjective> seasonObjectives, int objectiveXp) {
        seasonObjectives.add(new SeasonObjective(code + "_forward", objectiveXp, context.getString(R.string.season_forward_goals), rewardItemChild,
                count, context.getString(R.string.season_forward_goals_desc, count),
                SeasonObjectiveHelper::isForwardGoalObjective, null));
    }

    private void addMidfielder(List<SeasonObjective> seasonObjectives, int objectiveXp) {
        seasonObjectives.add(new SeasonObjective(code + "_midfielder", objectiveXp, context.getString(R.string.season_midfielder_goals), rewardItemChild,
                count, context.getString(R.string.season_midfielder_goals_desc, count),
                SeasonObjectiveHelper::isMifielderGoalObjective, null));
    }

    private void addDefender(List<SeasonObjective> seasonObjectives, int objectiveXp) {
        seasonObjectives.add(new SeasonObjective(code + "_defender", objectiveXp, context.getString(R.string.season_defender_goals), rewardItemChild,
                count, context.getString(R.string.season_defender_goals_desc, count),
                SeasonObjectiveHelper::isDefenderGoalObjective, null));
    }

    private void addWinger(List<SeasonObjective> seasonObjectives, int objectiveXp) {
        seasonObjectives.add(new SeasonObjective(code + "_winger", objectiveXp, context.getString(R.string.season_winger_goals), rewardItemChild,
                count, context.getString(R.string.season_winger_goals_desc, count),
                SeasonObjectiveHelper::wingerGoalObjective, null));
    }

    private void addFutQuiz(List<SeasonObjective> seasonObjectives, int objectiveXp) {
        seasonObjectives.add(new SeasonObjective(code + "_quiz", objectiveXp, context.getString(R.string.season_quiz), rewardItemChild,
                count, context.getString(R.string.season_quiz_desc, 10),
                SeasonObjectiveHelper::isFutQuizEvent10, new FutQuizRelocator()));
    }

    private void addSilverMatches(List<SeasonObjective> seasonObjectives, int objectiveXp) {
        seasonObjectives.add(new SeasonObjective(code + "_silver", objectiveXp, context.getString(R.string.season_silver_selection), rewardItemChild,
                count, context.getString(R.string.season_silver_selection_desc, count),
                new SquadEventChecker(SeasonObjectiveHelper::isWinFriendly2SilverInSquad), new FriendlyMatchRelocator()));
    }

    /**
     * Builds a data record with this builder's code and the reward's card id or pack code,
     * depending on the reward type; the name and description are filled with fixed placeholder
     * text.
     */
    public AdditionalObjective getAdditionalSBC() {
        AdditionalObjective additionalObjective = new AdditionalObjective();
        additionalObjective.code = this.code;
        additionalObjective.name = "?";
        additionalObjective.desc = "?";

        if(rewardItem instanceof CardRewardItem) {
            additionalObjective.cardId = ((CardRewardItem) rewardItem).getCardId();
        }
        // A reward that is neither a card nor a pack leaves both the card id and the pack fields
        // unset.
        if(rewardItem instanceof PackRewardItem) {
            additionalObjective.pack = ((PackRewardItem) rewardItem).getPackCode();
        }
        return additionalObjective;
    }

    /**
     * Fluent setter that overrides the default card-based name; it only takes effect if called
     * before build.
     */
    public SeasonObjectivesBuilder name(String name) {
        this.name = name;
        return this;
    }
    /**
     * Fluent setter that overrides the default description; it only takes effect if called before
     * build.
     */
    public SeasonObjectivesBuilder description(String description) {
        this.description = description;
        return this;
    }
}
