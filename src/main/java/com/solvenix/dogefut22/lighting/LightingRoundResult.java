/*
 * Holds the cloud function's round answer, filled from its "res" map: round id, packs, seconds
 * remaining and status flags.
 */
package com.solvenix.dogefut22.lighting;

import java.util.List;

public class LightingRoundResult {
    public String roundId;
    public List<LightingRoundPack> packs;
    public boolean inLightingRound;
    public int remaining;
    public boolean hasNeverVersion;
}
