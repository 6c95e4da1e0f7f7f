// Stand-in for the game's ParticleTypes (the game is a host program that can't be had here).
package net.minecraft.core.particles;

/** Las partículas que el mod manda; el cliente las dibuja. */
public final class ParticleTypes {
    public static final SimpleParticleType FLAME = new SimpleParticleType();

    private ParticleTypes() {
    }

    public static final class SimpleParticleType {
    }
}
