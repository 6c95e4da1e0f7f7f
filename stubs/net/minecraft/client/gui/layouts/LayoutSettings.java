// Stand-in for the game's client LayoutSettings (the client is a host program that can't be had here).
package net.minecraft.client.gui.layouts;

/** El margen de una celda de la grilla. */
public final class LayoutSettings {
    int izquierda;
    int arriba;

    public LayoutSettings paddingLeft(int izquierda) {
        this.izquierda = izquierda;
        return this;
    }

    public LayoutSettings paddingTop(int arriba) {
        this.arriba = arriba;
        return this;
    }
}
