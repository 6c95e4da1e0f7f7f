/*
 * Merges the right-hand stack's affixes into the anvil result while the anvil builds it, then
 * raises the level cost held in the method's local by the configured price for each affix gained.
 */
package com.sydalin.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;
import com.sydalin.SydaLin;
import com.sydalin.Yunque;

import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Al armar el resultado del yunque se unen los afijos del objeto de la
 * derecha al resultado, y cada afijo ganado suma su coste configurado.
 */
@Mixin(AnvilMenu.class)
abstract class YunqueMixin {

    /**
     * Runs at the first read of itemName inside createResult; the locals are picked by ordinal, so
     * their order there decides which stacks and which int get bound.
     */
    @Inject(
            method = "createResult",
            at = @At(value = "FIELD", ordinal = 0, opcode = Opcodes.GETFIELD,
                    target = "Lnet/minecraft/world/inventory/AnvilMenu;itemName:Ljava/lang/String;")
    )
    private void sydalin$unirAfijos(CallbackInfo ci,
                                       @Local(ordinal = 1) ItemStack resultado,
                                       @Local(ordinal = 2) ItemStack derecha,
                                       @Local(ordinal = 0) LocalIntRef costo) {
        int ganados = Yunque.unir(resultado, derecha);
        if (ganados > 0) {
            // Example: 2 affixes gained at a configured cost of 3 adds 6 to the current cost; a
            // result of zero leaves the cost unchanged.
            costo.set(costo.get() + ganados * SydaLin.config().costoPorAfijoUnido());
        }
    }
}
