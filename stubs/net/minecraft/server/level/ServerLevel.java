// Stand-in for the game's ServerLevel (the game is a host program that can't be had here).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

/** Un mundo del servidor, con las entidades que se agregaron. */
public class ServerLevel extends Level {
    private final MinecraftServer servidor;
    private final List<Entity> entidades = new ArrayList<>();

    public ServerLevel(MinecraftServer servidor, ResourceKey<Level> dimension, GameRules reglas) {
        super(dimension, reglas);
        this.servidor = servidor;
    }

    public MinecraftServer getServer() {
        return servidor;
    }

    /** Agrega la entidad y dispara ENTITY_LOAD. */
    public boolean addFreshEntity(Entity entidad) {
        entidades.add(entidad);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entidad, this);
        return true;
    }

    public List<Entity> entidades() {
        return entidades;
    }

    /** Las partículas son del cliente. */
    public int sendParticles(ParticleTypes.SimpleParticleType tipo, double x, double y, double z, int cantidad,
            double dx, double dy, double dz, double velocidad) {
        return 0;
    }

    /** Nadie escucha los sucesos en este sustituto. */
    public void gameEvent(GameEvent suceso, Vec3 pos, GameEvent.Context contexto) {
    }
}
