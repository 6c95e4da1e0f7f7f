// Stand-in for the game's ClientInformation (the game is a host program that can't be had here).
package net.minecraft.server.level;

/** Lo que el cliente de un jugador le dice al servidor: aquí, su idioma. */
public record ClientInformation(String language) {
}
