// Stand-in for the game's ChatFormatting (the game is a host program that can't be had here).
package net.minecraft;

/** Colores y formatos del texto del juego. */
public enum ChatFormatting {
    DARK_GRAY(0x555555), GRAY(0xAAAAAA), BLUE(0x5555FF), RED(0xFF5555), LIGHT_PURPLE(0xFF55FF),
    YELLOW(0xFFFF55), GOLD(0xFFAA00), WHITE(0xFFFFFF), BOLD(-1), ITALIC(-1);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public boolean isColor() {
        return color >= 0;
    }

    public int getColor() {
        return color;
    }
}
