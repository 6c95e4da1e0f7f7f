// Stand-in for the game's Mob (the game is a host program that can't be had here).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Una criatura del mundo. */
public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<?> tipo, Level nivel, double saludMaxima) {
        super(tipo, nivel, saludMaxima);
    }
}
