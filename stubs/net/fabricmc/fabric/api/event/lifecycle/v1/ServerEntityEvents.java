// Stand-in for the loader API's ServerEntityEvents (a library that is not served here): a small working replacement.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

/** ENTITY_LOAD lo dispara ServerLevel.addFreshEntity. */
public final class ServerEntityEvents {
    public static final Event<Load> ENTITY_LOAD = new Event<>(oyentes -> (entidad, nivel) ->
            oyentes.forEach(oyente -> oyente.onLoad(entidad, nivel)));

    private ServerEntityEvents() {
    }

    @FunctionalInterface
    public interface Load {
        void onLoad(Entity entity, ServerLevel world);
    }
}
