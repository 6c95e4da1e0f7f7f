// Stand-in for the game's BlockTags (the game is a host program that can't be had here).
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/** Las etiquetas de bloques que el mod nombra. */
public final class BlockTags {
    public static final TagKey<Block> CONSUMABLE_DOES_NOT_TELEPORT_TO = TagKey.crear("consumable_does_not_teleport_to");

    private BlockTags() {
    }
}
