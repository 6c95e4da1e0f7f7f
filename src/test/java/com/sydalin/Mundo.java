package com.sydalin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Para las pruebas: un servidor del sustituto con su mundo principal y un jugador operador. */
class Mundo {
    final MinecraftServer servidor = new MinecraftServer();
    final ServerLevel nivel = servidor.overworld();
    final ServerPlayer jugador = jugador("en_us", 4);

    ServerPlayer jugador(String idioma, int permiso) {
        return new ServerPlayer(nivel, new ClientInformation(idioma), permiso);
    }

    /** Corre la línea como un comando que escribe ese jugador. */
    void comando(ServerPlayer quien, String linea) {
        servidor.getCommands().performPrefixedCommand(quien.createCommandSourceStack(), linea);
    }

    /** El texto del último mensaje que recibió el jugador. */
    static String ultimoMensaje(ServerPlayer quien) {
        List<Component> mensajes = quien.mensajes();
        return mensajes.isEmpty() ? "" : mensajes.getLast().getString();
    }

    /** Pone en uso la config por defecto con los valores del JSON dado encima, como si los tuviera el archivo. */
    static Configuracion usarConfig(String json) throws IOException {
        Path archivo = Files.createTempFile("sydalin", ".json");
        archivo.toFile().deleteOnExit();
        Files.writeString(archivo, json);
        Configuracion config = ArchivoDeConfiguracion.leer(archivo);
        SydaLin.usar(config);
        return config;
    }
}
