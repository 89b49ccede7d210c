/*
 * Creates SBCBuilder instances that share one set of data sources and one collector, and sets each
 * builder's role-specific fields. Singles get a rating, chemistry and reward; parents get only a
 * code, sub-type, reward and shield; children also get a child type, which must be in place before
 * calls such as league or swap, so it is set here.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.gamemodel.CardLookupProvider;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

public class SBCBuilderFactory {
    private final SBCCollector sbcCollector;
    private final NationDao nationDao;
    private final LeagueDao leagueDao;
    private final ClubDao clubDao;
    private final StringsProvider context;
    private final CardLookupProvider cardLookupProvider;

    public SBCBuilderFactory(StringsProvider context, SBCCollector sbcCollector, NationDao nationDao, LeagueDao leagueDao, ClubDao clubDao, CardLookupProvider cardLookupProvider) {
        this.nationDao = nationDao;
        this.leagueDao = leagueDao;
        this.clubDao = clubDao;
        this.context = context;
        this.sbcCollector = sbcCollector;
        this.cardLookupProvider = cardLookupProvider;
    }

    /**
     * The int shield is boxed, so 0 reaches setShield as 0 and is stored without counting as an
     * override.
     */
    public SBCBuilder createSingle(String code, SBCSubType sbcSubType, Integer overall, Integer chemistry, RewardItem rewardItem, int shieldResId) {
        SBCBuilder sbcBuilder = new SBCBuilder(context, sbcCollector, nationDao,leagueDao, clubDao, cardLookupProvider);
        sbcBuilder.sbcBuilderType = SBCBuilderType.SINGLE;
        sbcBuilder.code = code;
        sbcBuilder.subType = sbcSubType;
        sbcBuilder.overall = overall;
        sbcBuilder.chemistry = chemistry;
        sbcBuilder.rewardItem = rewardItem;
        sbcBuilder.setShield(shieldResId);
        return sbcBuilder;
    }

    /**
     * Overall, chemistry and child type stay null, and buildAdd adds no requirements for a parent.
     */
    public SBCBuilder createParent(String code, SBCSubType sbcSubType, RewardItem rewardItem, int shieldResId) {
        SBCBuilder sbcBuilder = new SBCBuilder(context, sbcCollector, nationDao,leagueDao, clubDao, cardLookupProvider);
        sbcBuilder.sbcBuilderType = SBCBuilderType.PARENT;
        sbcBuilder.subType = sbcSubType;
        sbcBuilder.code = code;
        sbcBuilder.rewardItem = rewardItem;
        sbcBuilder.setShield(shieldResId);
        return sbcBuilder;
    }

    /**
     * The shield may be null here; setShield stores it and buildAdd later falls back to the empty
     * shield.
     */
    public SBCBuilder createChild(String code, Integer overall, Integer chemistry, RewardItem rewardItem, Integer shieldResId, SBCChildType childType) {
        SBCBuilder sbcBuilder = new SBCBuilder(context, sbcCollector, nationDao,leagueDao, clubDao, cardLookupProvider);
        sbcBuilder.sbcBuilderType = SBCBuilderType.CHILD;
        sbcBuilder.childType = childType;
        sbcBuilder.code = code;
        sbcBuilder.overall = overall;
        sbcBuilder.chemistry = chemistry;
        sbcBuilder.rewardItem = rewardItem;
        sbcBuilder.setShield(shieldResId);
        return sbcBuilder;
    }
}
