// Stand-in for the game's CombatRules (the game is a host program that can't be had here).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

/** Cuánto daño deja pasar la armadura. */
public final class CombatRules {
    private CombatRules() {
    }

    /** Cada punto de armadura efectiva quita un 4 % del daño, hasta 20 puntos; la dureza resiste golpes fuertes. */
    public static float getDamageAfterAbsorb(LivingEntity herido, float danio, DamageSource fuente, float armadura, float dureza) {
        float efectiva = Math.clamp(armadura - danio / (2 + dureza / 4), armadura * 0.2F, 20F);
        return danio * (1 - efectiva / 25);
    }
}
