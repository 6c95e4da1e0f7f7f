// Stand-in for the game's client (the client is a host program that can't be had here).
package net.minecraft.client;

import java.util.concurrent.Executor;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.server.MinecraftServer;

import org.jspecify.annotations.Nullable;

/** El cliente: pantalla actual, fuente, idioma y, dentro de un mundo, la conexión y el servidor. */
public class Minecraft implements Executor {
    private static final Minecraft INSTANCIA = new Minecraft();

    public final Gui gui = new Gui();
    public final Font font = new Font();
    private final LanguageManager idiomas = new LanguageManager();
    private @Nullable MinecraftServer servidor;

    public static Minecraft getInstance() {
        return INSTANCIA;
    }

    public LanguageManager getLanguageManager() {
        return idiomas;
    }

    /** Este cliente nunca se conecta a un servidor remoto. */
    public @Nullable ClientPacketListener getConnection() {
        return null;
    }

    /** El servidor embebido, o null si no hay mundo local abierto. */
    public @Nullable MinecraftServer getSingleplayerServer() {
        return servidor;
    }

    public void setSingleplayerServer(@Nullable MinecraftServer servidor) {
        this.servidor = servidor;
    }

    /** Sin bucle de cuadros, las tareas del cliente corren en el acto. */
    @Override
    public void execute(Runnable tarea) {
        tarea.run();
    }
}
