// Stand-in for the game's client GridLayout (the client is a host program that can't be had here).
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Hijos en filas y columnas; cada columna toma el ancho de su celda más ancha. */
public class GridLayout extends Layout {
    private final List<Celda> celdas = new ArrayList<>();
    private int espacioX;
    private int espacioY;

    private record Celda(LayoutElement hijo, int fila, int columna, int columnas, LayoutSettings margen) {
    }

    public GridLayout columnSpacing(int espacio) {
        espacioX = espacio;
        return this;
    }

    public GridLayout rowSpacing(int espacio) {
        espacioY = espacio;
        return this;
    }

    public LayoutElement addChild(LayoutElement hijo, int fila, int columna) {
        return addChild(hijo, fila, columna, margen -> {
        });
    }

    public LayoutElement addChild(LayoutElement hijo, int fila, int columna, Consumer<LayoutSettings> ajustes) {
        return addChild(hijo, fila, columna, 1, 1, ajustes);
    }

    /** Una celda de varias filas se mide y coloca como si ocupara solo la primera. */
    public LayoutElement addChild(LayoutElement hijo, int fila, int columna, int filas, int columnas,
            Consumer<LayoutSettings> ajustes) {
        LayoutSettings margen = new LayoutSettings();
        ajustes.accept(margen);
        celdas.add(new Celda(hijo, fila, columna, columnas, margen));
        hijos.add(hijo);
        return hijo;
    }

    @Override
    public void arrangeElements() {
        super.arrangeElements();
        int[] anchos = new int[celdas.stream().mapToInt(c -> c.columna + 1).max().orElse(0)];
        int[] altos = new int[celdas.stream().mapToInt(c -> c.fila + 1).max().orElse(0)];
        for (Celda c : celdas) {
            // A cell spanning several columns makes no column wider here, whereas the game's grid
            // makes room for it.
            if (c.columnas == 1) {
                anchos[c.columna] = Math.max(anchos[c.columna], c.margen.izquierda + c.hijo.getWidth());
            }
            altos[c.fila] = Math.max(altos[c.fila], c.margen.arriba + c.hijo.getHeight());
        }
        width = 0;
        height = 0;
        for (Celda c : celdas) {
            // Only the left and top margin move a child from its cell's corner. The game's grid
            // also applies right and bottom padding and in-cell alignment.
            int izquierda = inicio(anchos, c.columna, espacioX) + c.margen.izquierda;
            int arriba = inicio(altos, c.fila, espacioY) + c.margen.arriba;
            c.hijo.setPosition(x + izquierda, y + arriba);
            width = Math.max(width, izquierda + c.hijo.getWidth());
            height = Math.max(height, arriba + c.hijo.getHeight());
        }
    }

    private static int inicio(int[] medidas, int hasta, int espacio) {
        int inicio = 0;
        for (int i = 0; i < hasta; i++) {
            inicio += medidas[i] + espacio;
        }
        return inicio;
    }
}
