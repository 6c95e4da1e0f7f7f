// Stand-in for the game's StringRepresentable (the game is a host program that can't be had here).
package net.minecraft.util;

/** Algo que se guarda por su nombre. */
public interface StringRepresentable {
    String getSerializedName();
}
