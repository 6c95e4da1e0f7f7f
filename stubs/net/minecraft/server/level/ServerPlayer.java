// Stand-in for the game's ServerPlayer (the game is a host program that can't be had here).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/** Un jugador conectado: su idioma, su nivel de permisos y los mensajes que le llegaron. */
public class ServerPlayer extends Player {
    private final ClientInformation informacion;
    private final int permiso;
    private final List<Component> mensajes = new ArrayList<>();

    public ServerPlayer(ServerLevel nivel, ClientInformation informacion, int permiso) {
        super(nivel);
        this.informacion = informacion;
        this.permiso = permiso;
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    public ClientInformation clientInformation() {
        return informacion;
    }

    /** El chat, o la barra de acción si encima es true. */
    public void sendSystemMessage(Component mensaje, boolean encima) {
        mensajes.add(mensaje);
    }

    public void sendSystemMessage(Component mensaje) {
        sendSystemMessage(mensaje, false);
    }

    /** Lo que el cliente mostró a este jugador, en orden. */
    public List<Component> mensajes() {
        return mensajes;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(level().getServer(), this, permiso);
    }
}
