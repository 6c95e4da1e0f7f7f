// Stand-in for the game's AttributeModifier (the game is a host program that can't be had here).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;

/** Un cambio a un atributo. */
public record AttributeModifier(Identifier id, double amount, Operation operation) {
    public enum Operation {
        ADD_VALUE, ADD_MULTIPLIED_BASE
    }
}
