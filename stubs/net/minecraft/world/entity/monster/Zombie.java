// Stand-in for the game's Zombie (the game is a host program that can't be had here).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Un mob hostil. */
public class Zombie extends Mob implements Enemy {
    public Zombie(Level nivel) {
        super(EntityType.ZOMBIE, nivel, 20);
    }
}
