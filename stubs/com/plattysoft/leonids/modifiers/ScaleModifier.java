// Stand-in for Leonids' ScaleModifier (scales particles between two values over a time span).
package com.plattysoft.leonids.modifiers;

public class ScaleModifier implements ParticleModifier {

    /**
     * This stub ignores all arguments; Leonids scales particles by them.
     */
    public ScaleModifier(float initialValue, float finalValue, long startMilis, long endMilis) {
    }
}
