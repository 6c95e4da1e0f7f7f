// Stand-in for the game's Block (the game is a host program that can't be had here).
package net.minecraft.world.level.block;

/** Un bloque; aquí solo da tipo a las etiquetas de bloques. */
public class Block {
}
