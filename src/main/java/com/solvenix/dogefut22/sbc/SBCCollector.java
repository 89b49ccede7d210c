/*
 * Receives each built challenge with its builder, target map (null possible) and squad-size flag.
 */
package com.solvenix.dogefut22.sbc;

import java.util.Map;

public interface SBCCollector {
    void addSBC(SBCBuilder builder, Map<String, SquadBuilderChallange> target, SquadBuilderChallange sbc, boolean defaultTeamSizeChallenge);
}
