// Stand-in for the game's CommonComponents (the game is a host program that can't be had here).
package net.minecraft.network.chat;

/** Textos de uso común en las pantallas. */
public final class CommonComponents {
    public static final Component GUI_CANCEL = Component.translatableWithFallback("gui.cancel", "Cancel");

    private CommonComponents() {
    }
}
