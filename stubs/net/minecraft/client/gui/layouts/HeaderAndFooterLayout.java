// Stand-in for the game's client HeaderAndFooterLayout (the client is a host program that can't be had here).
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Cabecera, contenido y pie que llenan la pantalla, cada uno centrado en su franja. */
public class HeaderAndFooterLayout {
    private static final int ALTO_FRANJA = 33;

    private final Screen pantalla;
    /**
     * Each strip here stacks its children in a column. In the game's layout each strip is a frame,
     * and every child in it is centered on the same spot.
     */
    private final LinearLayout cabecera = LinearLayout.vertical();
    private final LinearLayout contenido = LinearLayout.vertical();
    private final LinearLayout pie = LinearLayout.vertical();

    public HeaderAndFooterLayout(Screen pantalla) {
        this.pantalla = pantalla;
    }

    public void addTitleHeader(Component titulo, Font font) {
        cabecera.addChild(new StringWidget(titulo, font));
    }

    public <T extends LayoutElement> T addToContents(T hijo) {
        return contenido.addChild(hijo);
    }

    public <T extends LayoutElement> T addToFooter(T hijo) {
        return pie.addChild(hijo);
    }

    public int getHeaderHeight() {
        return ALTO_FRANJA;
    }

    public int getContentHeight() {
        return pantalla.height - 2 * ALTO_FRANJA;
    }

    public void arrangeElements() {
        centrar(cabecera, 0, ALTO_FRANJA);
        centrar(contenido, ALTO_FRANJA, getContentHeight());
        centrar(pie, pantalla.height - ALTO_FRANJA, ALTO_FRANJA);
    }

    private void centrar(LinearLayout franja, int arriba, int alto) {
        franja.arrangeElements();
        franja.setPosition((pantalla.width - franja.getWidth()) / 2, arriba + (alto - franja.getHeight()) / 2);
    }

    public void visitWidgets(Consumer<AbstractWidget> visitante) {
        cabecera.visitWidgets(visitante);
        contenido.visitWidgets(visitante);
        pie.visitWidgets(visitante);
    }
}
