// Stand-in for the game's client Gui (the client is a host program that can't be had here).
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/** La pantalla abierta; una ventana de 854x480 a escala 2. */
public class Gui {
    public static final int ANCHO = 427;
    public static final int ALTO = 240;

    private @Nullable Screen pantalla;

    public @Nullable Screen screen() {
        return pantalla;
    }

    /** Abre la pantalla y la inicia al tamaño de la ventana; null deja ninguna. */
    public void setScreen(@Nullable Screen pantalla) {
        this.pantalla = pantalla;
        if (pantalla != null) {
            pantalla.init(ANCHO, ALTO);
        }
    }
}
