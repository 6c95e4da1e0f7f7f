// Stand-in for the game's client Screen (the client is a host program that can't be had here).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/** Una pantalla: título, tamaño y los controles que registró su init. */
public abstract class Screen {
    protected final Component title;
    protected final Minecraft minecraft = Minecraft.getInstance();
    protected final Font font = minecraft.font;
    public int width;
    public int height;
    private final List<AbstractWidget> controles = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    /** Lo llama el cliente al abrirla. */
    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected void init() {
    }

    protected void repositionElements() {
    }

    protected void rebuildWidgets() {
        controles.clear();
        init();
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T control) {
        controles.add(control);
        return control;
    }

    /** Los controles en el orden en que se registraron. */
    public List<AbstractWidget> children() {
        return Collections.unmodifiableList(controles);
    }

    public void onClose() {
        minecraft.gui.setScreen(null);
    }
}
