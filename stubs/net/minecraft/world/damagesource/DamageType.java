// Stand-in for the game's DamageType (the game is a host program that can't be had here).
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

/** Una clase de daño con las etiquetas que tiene. */
public record DamageType(String msgId, Set<TagKey<DamageType>> tags) {
}
