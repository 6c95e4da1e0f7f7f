// Stand-in for the game's SoundSource (the game is a host program that can't be had here).
package net.minecraft.sounds;

/** El canal de un sonido. */
public enum SoundSource {
    PLAYERS
}
