// Stand-in for the game's client AbstractWidget (the client is a host program that can't be had here).
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

/** Un control: posición, tamaño, texto, ayuda y si está activo. */
public abstract class AbstractWidget extends LayoutElement {
    public boolean active = true;
    private Component message;
    private @Nullable Tooltip tooltip;

    protected AbstractWidget(int width, int height, Component message) {
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public @Nullable Tooltip getTooltip() {
        return tooltip;
    }

    public void setTooltip(@Nullable Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> visitante) {
        visitante.accept(this);
    }
}
