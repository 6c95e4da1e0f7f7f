package com.sydalin.mixin;

import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Acceso de lectura al daño base de la flecha.
 */
@Mixin(AbstractArrow.class)
public interface FlechaAccessor {

    /**
     * Mixin generates this getter for the field baseDamage; it only reads it.
     */
    @Accessor("baseDamage")
    double sydalin$danioBase();
}
