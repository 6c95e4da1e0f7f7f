package com.sydalin.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.sydalin.EfectosDeJefe;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Dos puntos de cálculo de daño:
 *
 * 1. {@code LivingEntity#hurtServer}: el daño recibido se ajusta al entrar
 *    en el método, antes de cualquier otro cálculo.
 *
 * 2. La armadura que cuenta contra el golpe se ajusta según la fuente del
 *    daño antes de calcular la absorción.
 */
@Mixin(LivingEntity.class)
abstract class DanioMixin {

    /**
     * Runs at the head of hurtServer, so the damage argument is replaced before anything in the
     * method reads it.
     */
    @ModifyVariable(method = "hurtServer", at = @At("HEAD"), argsOnly = true)
    private float sydalin$danioRecibido(float danio, @Local(argsOnly = true) DamageSource fuente) {
        return EfectosDeJefe.danioRecibido((LivingEntity) (Object) this, fuente, danio);
    }

    /**
     * Wraps only the absorption call inside getDamageAfterArmorAbsorb, so armor is adjusted for
     * this hit without changing the entity's stored armor.
     */
    @WrapOperation(
            method = "getDamageAfterArmorAbsorb",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/damagesource/CombatRules;"
                            + "getDamageAfterAbsorb(Lnet/minecraft/world/entity/LivingEntity;"
                            + "FLnet/minecraft/world/damagesource/DamageSource;FF)F")
    )
    private float sydalin$verdugo(LivingEntity herido, float danio, DamageSource fuente,
                                     float armadura, float dureza,
                                     Operation<Float> original) {
        // Only the armor argument changes; entity, damage, source and toughness pass through
        // unchanged.
        return original.call(herido, danio, fuente,
                EfectosDeJefe.armaduraContra(fuente, armadura), dureza);
    }
}
