// Stand-in for the game's MobEffect (the game is a host program that can't be had here).
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.jspecify.annotations.Nullable;

/** Un efecto de poción; la curación instantánea cura al aplicarse. */
public record MobEffect(String id, boolean instantaneo) {

    public boolean isInstantaneous() {
        return instantaneo;
    }

    public void applyInstantaneousEffect(ServerLevel level, @Nullable Entity directa, @Nullable Entity causante,
            LivingEntity objetivo, int amplificador, double factor) {
        objetivo.heal((float) ((4 << amplificador) * factor));
    }
}
