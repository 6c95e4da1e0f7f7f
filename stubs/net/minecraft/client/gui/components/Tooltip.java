// Stand-in for the game's client Tooltip (the client is a host program that can't be had here).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** El texto de ayuda de un control. */
public record Tooltip(Component message) {
    public static Tooltip create(Component message) {
        return new Tooltip(message);
    }
}
