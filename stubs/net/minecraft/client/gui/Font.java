// Stand-in for the game's client Font (the client is a host program that can't be had here).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Medidas de texto sin dibujar: 6 píxeles por carácter. */
public class Font {
    public final int lineHeight = 9;

    public int width(Component texto) {
        return texto.getString().length() * 6;
    }
}
