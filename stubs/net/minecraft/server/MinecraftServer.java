// Stand-in for the game's MinecraftServer (the game's server is a host program that can't be had here).
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

/** El servidor: sus tres mundos, el punto de reaparición y los comandos, que se registran al arrancar. */
public class MinecraftServer {
    private final GameRules reglas = new GameRules();
    private final Map<ResourceKey<Level>, ServerLevel> mundos = new LinkedHashMap<>();
    private final Commands comandos = new Commands();
    private RespawnData reaparicion = new RespawnData(BlockPos.ZERO);

    public MinecraftServer() {
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            mundos.put(dimension, new ServerLevel(this, dimension, reglas));
        }
        CommandRegistrationCallback.EVENT.invoker().register(comandos.getDispatcher(), new CommandBuildContext(),
                Commands.CommandSelection.DEDICATED);
    }

    public ServerLevel overworld() {
        return getLevel(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return mundos.get(dimension);
    }

    public Commands getCommands() {
        return comandos;
    }

    public RespawnData getRespawnData() {
        return reaparicion;
    }

    public void setRespawnData(RespawnData nueva) {
        reaparicion = nueva;
    }

    /** La consola, con todos los permisos. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null, 4);
    }

    /** Corre la tarea en el hilo del servidor; aquí, en el momento. */
    public <T> CompletableFuture<T> submit(Supplier<T> tarea) {
        return CompletableFuture.completedFuture(tarea.get());
    }

    /** Donde reaparecen los jugadores; el nivel 1 del mod está ahí. */
    public record RespawnData(BlockPos pos) {
    }
}
