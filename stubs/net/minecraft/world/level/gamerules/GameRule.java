// Stand-in for the game's GameRule (the game is a host program that can't be had here).
package net.minecraft.world.level.gamerules;

/** Una regla del mundo con su valor por defecto. */
public record GameRule<T>(String id, T defaultValue) {
}
