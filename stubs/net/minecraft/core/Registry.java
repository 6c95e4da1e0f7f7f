// Stand-in for the game's Registry (the game is a host program that can't be had here).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

/** Las cosas registradas con su id. */
public final class Registry<T> {
    private final Map<T, Identifier> ids = new HashMap<>();

    public <V extends T> V register(Identifier id, V valor) {
        ids.put(valor, id);
        return valor;
    }

    public @Nullable Identifier getKey(T valor) {
        return ids.get(valor);
    }
}
