// Stand-in for Leonids' ParticleModifier.
package com.plattysoft.leonids.modifiers;

/**
 * This stub declares no methods; the Leonids interface declares apply(Particle, long).
 */
public interface ParticleModifier {
}
