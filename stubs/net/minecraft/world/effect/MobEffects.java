// Stand-in for the game's MobEffects (the game is a host program that can't be had here).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** Los efectos que el mod usa. */
public final class MobEffects {
    public static final Holder<MobEffect> WITHER = Holder.direct(new MobEffect("wither", false));
    public static final Holder<MobEffect> FIRE_RESISTANCE = Holder.direct(new MobEffect("fire_resistance", false));
    public static final Holder<MobEffect> WATER_BREATHING = Holder.direct(new MobEffect("water_breathing", false));
    public static final Holder<MobEffect> INSTANT_HEALTH = Holder.direct(new MobEffect("instant_health", true));

    private MobEffects() {
    }
}
