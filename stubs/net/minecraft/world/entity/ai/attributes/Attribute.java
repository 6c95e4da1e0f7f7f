// Stand-in for the game's Attribute (the game is a host program that can't be had here).
package net.minecraft.world.entity.ai.attributes;

/** Un atributo de las entidades con su valor de base. */
public record Attribute(String id, double defaultValue) {
}
