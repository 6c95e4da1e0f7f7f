// Stand-in for the game's client ScrollableLayout (the client is a host program that can't be had here).
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.layouts.Layout;

/** Un contenido con alto tope; sin dibujo no hay desplazamiento que mostrar. */
public class ScrollableLayout extends Layout {
    private final Layout contenido;
    private int altoMaximo;

    public ScrollableLayout(Minecraft minecraft, Layout contenido, int altoMaximo) {
        this.contenido = contenido;
        this.altoMaximo = altoMaximo;
        hijos.add(contenido);
    }

    public void setMaxHeight(int altoMaximo) {
        this.altoMaximo = altoMaximo;
        height = Math.min(contenido.getHeight(), altoMaximo);
    }

    @Override
    public void arrangeElements() {
        super.arrangeElements();
        width = contenido.getWidth();
        setMaxHeight(altoMaximo);
    }
}
