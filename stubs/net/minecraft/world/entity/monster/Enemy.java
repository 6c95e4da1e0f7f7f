// Stand-in for the game's Enemy (the game is a host program that can't be had here).
package net.minecraft.world.entity.monster;

/** Marca a los mobs hostiles. */
public interface Enemy {
}
