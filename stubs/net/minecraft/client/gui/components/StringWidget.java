// Stand-in for the game's client StringWidget (the client is a host program that can't be had here).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** Un renglón de texto. */
public class StringWidget extends AbstractWidget {
    public StringWidget(Component message, Font font) {
        this(font.width(message), font.lineHeight, message, font);
    }

    public StringWidget(int width, int height, Component message, Font font) {
        super(width, height, message);
    }
}
