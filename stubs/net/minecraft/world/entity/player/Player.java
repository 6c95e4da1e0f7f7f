// Stand-in for the game's Player (the game is a host program that can't be had here).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Un jugador, con su inventario. */
public abstract class Player extends LivingEntity {
    private final Inventory inventario = new Inventory();

    protected Player(Level nivel) {
        super(EntityType.PLAYER, nivel, 20);
    }

    public Inventory getInventory() {
        return inventario;
    }
}
