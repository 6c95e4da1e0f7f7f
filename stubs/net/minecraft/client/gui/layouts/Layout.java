// Stand-in for the game's client Layout (the client is a host program that can't be had here).
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

/** Un arreglo: moverlo mueve a sus hijos, y al arreglarlo se arreglan primero los hijos. */
public abstract class Layout extends LayoutElement {
    protected final List<LayoutElement> hijos = new ArrayList<>();

    public void arrangeElements() {
        for (LayoutElement hijo : hijos) {
            if (hijo instanceof Layout arreglo) {
                arreglo.arrangeElements();
            }
        }
    }

    @Override
    public void setX(int x) {
        hijos.forEach(hijo -> hijo.setX(hijo.getX() + x - this.x));
        this.x = x;
    }

    @Override
    public void setY(int y) {
        hijos.forEach(hijo -> hijo.setY(hijo.getY() + y - this.y));
        this.y = y;
    }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> visitante) {
        hijos.forEach(hijo -> hijo.visitWidgets(visitante));
    }
}
