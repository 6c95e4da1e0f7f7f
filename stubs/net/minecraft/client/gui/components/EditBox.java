// Stand-in for the game's client EditBox (the client is a host program that can't be had here).
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

/** Una caja de texto: su valor, el color de la letra y quién escucha los cambios. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private int textColor = 0xFFE0E0E0;
    private @Nullable Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(width, height, message);
        setPosition(x, y);
    }

    public String getValue() {
        return value;
    }

    /** Como escribir: recorta al largo máximo y avisa. */
    public void setValue(String texto) {
        value = texto.length() > maxLength ? texto.substring(0, maxLength) : texto;
        if (responder != null) {
            responder.accept(value);
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Sin dibujo no hay cursor que mostrar. */
    public void moveCursorToStart(boolean seleccionar) {
    }
}
