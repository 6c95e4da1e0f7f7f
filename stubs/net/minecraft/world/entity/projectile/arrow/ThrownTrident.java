// Stand-in for the game's ThrownTrident (the game is a host program that can't be had here).
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Un tridente lanzado; el tridente mismo es su arma. */
public class ThrownTrident extends AbstractArrow {
    public ThrownTrident(Level nivel, LivingEntity duenio, ItemStack tridente) {
        super(EntityType.TRIDENT, nivel, duenio, tridente);
    }

    /** Pega a la entidad alcanzada con el daño fijo del tridente. */
    public void onHitEntity(Entity alcanzada) {
        float danio = 8.0F;
        if (alcanzada instanceof LivingEntity viva && level() instanceof ServerLevel nivel) {
            viva.hurtServer(nivel, nivel.damageSources().trident(this, getOwner()), danio);
        }
    }
}
