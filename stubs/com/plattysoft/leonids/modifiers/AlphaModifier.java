// Stand-in for Leonids' AlphaModifier (fades particles between two alpha values over a time span).
package com.plattysoft.leonids.modifiers;

public class AlphaModifier implements ParticleModifier {

    /**
     * This stub ignores all arguments; Leonids fades particles by them.
     */
    public AlphaModifier(int initialValue, int finalValue, long startMilis, long endMilis) {
    }
}
