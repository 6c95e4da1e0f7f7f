// Stand-in for the game's TagKey (the game is a host program that can't be had here).
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

/** Una etiqueta, como "es de fuego". */
public record TagKey<T>(Identifier location) {
    static <T> TagKey<T> crear(String path) {
        return new TagKey<>(Identifier.withDefaultNamespace(path));
    }
}
