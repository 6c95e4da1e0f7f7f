// Stand-in for the game's client Button (the client is a host program that can't be had here).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Un botón con su acción. */
public class Button extends AbstractWidget {
    private final OnPress alPresionar;

    private Button(int width, Component message, OnPress alPresionar) {
        super(width, 20, message);
        this.alPresionar = alPresionar;
    }

    public static Builder builder(Component message, OnPress alPresionar) {
        return new Builder(message, alPresionar);
    }

    /** Como un clic: un botón apagado no hace nada. */
    public void onPress() {
        if (active) {
            alPresionar.onPress(this);
        }
    }

    public interface OnPress {
        void onPress(Button boton);
    }

    public static final class Builder {
        private final Component message;
        private final OnPress alPresionar;
        private int width = 150;

        private Builder(Component message, OnPress alPresionar) {
            this.message = message;
            this.alPresionar = alPresionar;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Button build() {
            return new Button(width, message, alPresionar);
        }
    }
}
