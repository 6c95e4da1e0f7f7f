// Stand-in for the game's Holder (the game is a host program that can't be had here).
package net.minecraft.core;

/** Algo registrado, por referencia. */
public record Holder<T>(T value) {
    public static <T> Holder<T> direct(T valor) {
        return new Holder<>(valor);
    }
}
