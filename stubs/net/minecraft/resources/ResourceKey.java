// Stand-in for the game's ResourceKey (the game is a host program that can't be had here).
package net.minecraft.resources;

/** La clave de algo registrado, como una dimensión. */
public record ResourceKey<T>(Identifier location) {
}
