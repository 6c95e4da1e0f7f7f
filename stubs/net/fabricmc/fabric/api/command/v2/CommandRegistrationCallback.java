// Stand-in for the loader API's CommandRegistrationCallback (a library that is not served here): a small working replacement.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

/** Lo dispara el servidor al crear su despachador de comandos. */
@FunctionalInterface
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(oyentes -> (despachador, contexto, seleccion) ->
            oyentes.forEach(oyente -> oyente.register(despachador, contexto, seleccion)));

    void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess,
            Commands.CommandSelection environment);
}
