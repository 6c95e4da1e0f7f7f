// Stand-in for the game's ItemEntity (the game is a host program that can't be had here).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Un objeto tirado en el suelo. */
public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        this.stack = stack;
        setPos(x, y, z);
    }

    public ItemStack getItem() {
        return stack;
    }
}
