// Stand-in for the game's DamageTypeTags (the game is a host program that can't be had here).
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

/** Las etiquetas de tipos de daño que el mod pregunta. */
public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_FIRE = TagKey.crear("is_fire");
    public static final TagKey<DamageType> IS_PROJECTILE = TagKey.crear("is_projectile");
    public static final TagKey<DamageType> IS_EXPLOSION = TagKey.crear("is_explosion");
    public static final TagKey<DamageType> WITCH_RESISTANT_TO = TagKey.crear("witch_resistant_to");
    public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = TagKey.crear("bypasses_invulnerability");

    private DamageTypeTags() {
    }
}
