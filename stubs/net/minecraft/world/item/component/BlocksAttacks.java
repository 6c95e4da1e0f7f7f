// Stand-in for the game's BlocksAttacks (the game is a host program that can't be had here).
package net.minecraft.world.item.component;

/** Marca un objeto que bloquea ataques, como el escudo. */
public record BlocksAttacks() {
}
