// Stand-in for the game's CommandBuildContext (the game is a host program that can't be had here).
package net.minecraft.commands;

/** Lo que los comandos pueden consultar al armarse; el mod no lo usa. */
public final class CommandBuildContext {
}
