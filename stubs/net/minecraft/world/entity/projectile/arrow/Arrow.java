// Stand-in for the game's Arrow (the game is a host program that can't be had here).
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/** Una flecha disparada con un arco o una ballesta. */
public class Arrow extends AbstractArrow {
    public Arrow(Level nivel, LivingEntity duenio, ItemStack flecha, @Nullable ItemStack arma) {
        super(EntityType.ARROW, nivel, duenio, arma == null ? ItemStack.EMPTY : arma);
    }
}
