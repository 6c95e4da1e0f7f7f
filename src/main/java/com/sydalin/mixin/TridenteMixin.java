package com.sydalin.mixin;

import com.sydalin.Efectos;

import net.minecraft.world.entity.projectile.arrow.ThrownTrident;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Sustituye el daño fijo de 8 del impacto del tridente por el calculado
 * por los efectos.
 */
@Mixin(ThrownTrident.class)
abstract class TridenteMixin {

    /**
     * With no ordinal given, every 8.0F float constant in onHitEntity is replaced.
     */
    @ModifyConstant(method = "onHitEntity", constant = @Constant(floatValue = 8.0F))
    private float sydalin$certero(float danio) {
        // The value received is the 8.0F constant.
        return Efectos.danioDelTridente((ThrownTrident) (Object) this, danio);
    }
}
