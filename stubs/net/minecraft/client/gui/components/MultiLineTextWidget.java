// Stand-in for the game's client MultiLineTextWidget (the client is a host program that can't be had here).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** Un texto que se parte en renglones al pasar el ancho máximo. */
public class MultiLineTextWidget extends AbstractWidget {
    private final Font font;

    public MultiLineTextWidget(Component message, Font font) {
        super(font.width(message), font.lineHeight, message);
        this.font = font;
    }

    public MultiLineTextWidget setMaxWidth(int maximo) {
        int total = font.width(getMessage());
        width = Math.min(total, maximo);
        height = font.lineHeight * Math.max(1, (total + maximo - 1) / maximo);
        return this;
    }
}
