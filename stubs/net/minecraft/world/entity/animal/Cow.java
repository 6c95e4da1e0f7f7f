// Stand-in for the game's Cow (the game is a host program that can't be had here).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Un mob que no es hostil. */
public class Cow extends Mob {
    public Cow(Level nivel) {
        super(EntityType.COW, nivel, 10);
    }
}
