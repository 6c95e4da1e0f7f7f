// Stand-in for the game's client connection (the client is a host program that can't be had here).
package net.minecraft.client.multiplayer;

/** La conexión a un servidor; aquí solo importa si existe. */
public class ClientPacketListener {
}
