// Stand-in for the game's client LinearLayout (the client is a host program that can't be had here).
package net.minecraft.client.gui.layouts;

/** Hijos uno tras otro, en columna o en fila. */
public class LinearLayout extends Layout {
    private final boolean vertical;
    private int espacio;

    private LinearLayout(boolean vertical) {
        this.vertical = vertical;
    }

    public static LinearLayout vertical() {
        return new LinearLayout(true);
    }

    public static LinearLayout horizontal() {
        return new LinearLayout(false);
    }

    public LinearLayout spacing(int espacio) {
        this.espacio = espacio;
        return this;
    }

    /**
     * This stub only appends the child: unlike the game's LinearLayout, it takes no
     * LayoutSettings, so it applies no padding or alignment.
     */
    public <T extends LayoutElement> T addChild(T hijo) {
        hijos.add(hijo);
        return hijo;
    }

    @Override
    public void arrangeElements() {
        super.arrangeElements();
        int largo = 0;
        int ancho = 0;
        for (LayoutElement hijo : hijos) {
            if (vertical) {
                hijo.setPosition(x, y + largo);
                largo += hijo.getHeight();
                ancho = Math.max(ancho, hijo.getWidth());
            } else {
                hijo.setPosition(x + largo, y);
                largo += hijo.getWidth();
                ancho = Math.max(ancho, hijo.getHeight());
            }
            largo += espacio;
        }
        largo = hijos.isEmpty() ? 0 : largo - espacio;
        width = vertical ? ancho : largo;
        height = vertical ? largo : ancho;
    }
}
