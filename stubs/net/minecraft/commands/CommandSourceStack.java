// Stand-in for the game's CommandSourceStack (the game is a host program that can't be had here).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.jspecify.annotations.Nullable;

/** Quién corre un comando: un jugador, que recibe las respuestas en su chat, o la consola. */
public class CommandSourceStack {
    private final MinecraftServer servidor;
    private final @Nullable ServerPlayer jugador;
    private final int permiso;

    public CommandSourceStack(MinecraftServer servidor, @Nullable ServerPlayer jugador, int permiso) {
        this.servidor = servidor;
        this.jugador = jugador;
        this.permiso = permiso;
    }

    public MinecraftServer getServer() {
        return servidor;
    }

    public boolean hasPermission(int nivel) {
        return permiso >= nivel;
    }

    public @Nullable ServerPlayer getPlayer() {
        return jugador;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (jugador == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return jugador;
    }

    /**
     * The flag is ignored here, and the message goes only to this source; the game's version also
     * relays it to operators when the flag is true.
     */
    public void sendSuccess(Supplier<Component> mensaje, boolean avisarAOperadores) {
        enviar(mensaje.get());
    }

    public void sendFailure(Component mensaje) {
        enviar(Component.empty().append(mensaje).withStyle(ChatFormatting.RED));
    }

    private void enviar(Component mensaje) {
        if (jugador != null) {
            jugador.sendSystemMessage(mensaje);
        } else {
            System.out.println(mensaje.getString());
        }
    }
}
