// Stand-in for the game's ARGB colour helper (the game is a host program that can't be had here).
package net.minecraft.util;

public final class ARGB {
    private ARGB() {
    }

    /** El color con alfa 0xFF. */
    public static int opaque(int color) {
        return color | 0xFF000000;
    }
}
