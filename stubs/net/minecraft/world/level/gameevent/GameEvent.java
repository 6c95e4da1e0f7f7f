// Stand-in for the game's GameEvent (the game is a host program that can't be had here).
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

/** Un suceso del mundo que oyen los sensores; aquí nadie lo escucha. */
public record GameEvent(String name) {
    public static final GameEvent TELEPORT = new GameEvent("teleport");

    public record Context(@Nullable Entity sourceEntity) {
        public static Context of(@Nullable Entity entidad) {
            return new Context(entidad);
        }
    }
}
