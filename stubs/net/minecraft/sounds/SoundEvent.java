// Stand-in for the game's SoundEvent (the game is a host program that can't be had here).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/** Un sonido; el cliente lo reproduce. */
public record SoundEvent(Identifier location) {
}
