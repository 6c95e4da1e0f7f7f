// Stand-in for the game's BuiltInRegistries (the game is a host program that can't be had here).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

/** Los registros del juego que el mod consulta. */
public final class BuiltInRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();

    private BuiltInRegistries() {
    }
}
