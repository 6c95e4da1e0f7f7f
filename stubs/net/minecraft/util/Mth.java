// Stand-in for the game's Mth (the game is a host program that can't be had here).
package net.minecraft.util;

/** Ayudas matemáticas. */
public final class Mth {
    private Mth() {
    }

    public static int clamp(int valor, int minimo, int maximo) {
        return Math.min(Math.max(valor, minimo), maximo);
    }

    public static double clamp(double valor, double minimo, double maximo) {
        return Math.min(Math.max(valor, minimo), maximo);
    }
}
