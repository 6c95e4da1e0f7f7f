// Stand-in for the game's Equippable (the game is a host program that can't be had here).
package net.minecraft.world.item.equipment;

import net.minecraft.world.entity.EquipmentSlot;

/** En qué ranura se pone un objeto. */
public record Equippable(EquipmentSlot slot) {
}
