/*
 * Receives each built challenge and stores it through SBCService. It goes into the map passed in
 * or, when that is null, into the root map taken from getAllSBCs at construction. When
 * collectBuilders is set, the collector also records which builder made each challenge, keyed by
 * code, so a repeated code keeps only the latest builder.
 */
package com.solvenix.dogefut22.sbc;

import java.util.HashMap;
import java.util.Map;

public class SBCServiceCollector implements SBCCollector {

    private SBCService sbcService;
    private Map<String, SBCBuilder> buildersMap = new HashMap<>();
    private boolean collectBuilders;
    private Map<String, SquadBuilderChallange> rootChallenges;

    public SBCServiceCollector(SBCService sbcService, boolean collectBuilders){
        this.sbcService = sbcService;
        this.rootChallenges = sbcService.getAllSBCs();
        this.collectBuilders = collectBuilders;
    }

    @Override
    public void addSBC(SBCBuilder sbcBuilder, Map<String, SquadBuilderChallange> sbcs, SquadBuilderChallange challenge, boolean labeled) {
        Map<String, SquadBuilderChallange> sbcMap = sbcs != null ? sbcs : rootChallenges;
        sbcService.addSBC(sbcMap, challenge, labeled);
        if(collectBuilders) {
            buildersMap.put(challenge.code, sbcBuilder);
        }
    }

    public Map<String, SBCBuilder> getBuildersMap() {
        return buildersMap;
    }
}
