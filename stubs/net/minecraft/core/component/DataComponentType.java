// Stand-in for the game's DataComponentType (the game is a host program that can't be had here).
package net.minecraft.core.component;

/** La clase de un dato de los objetos. */
public record DataComponentType<T>(String name) {
}
