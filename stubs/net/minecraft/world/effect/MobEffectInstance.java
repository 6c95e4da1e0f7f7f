// Stand-in for the game's MobEffectInstance (the game is a host program that can't be had here).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** Un efecto puesto, con su duración en ticks y su nivel (desde 0). */
public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this(effect, duration, 0);
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
