// Stand-in for the game's GameRules (the game is a host program that can't be had here).
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

/** Las reglas de un mundo. */
public final class GameRules {
    public static final GameRule<Boolean> MOB_DROPS = new GameRule<>("mob_drops", true);

    private final Map<GameRule<?>, Object> valores = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(GameRule<T> regla) {
        return (T) valores.getOrDefault(regla, regla.defaultValue());
    }

    public <T> void set(GameRule<T> regla, T valor) {
        valores.put(regla, valor);
    }
}
