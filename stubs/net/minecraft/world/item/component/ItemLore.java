// Stand-in for the game's ItemLore (the game is a host program that can't be had here).
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.network.chat.Component;

/** Las líneas bajo el nombre de un objeto. */
public record ItemLore(List<Component> lines) {
}
