package com.sydalin;

import com.mojang.serialization.Codec;

import java.io.IOException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Botín con afijos al matar mobs. Con Bloodmoon & Bosses cargado, el botín usa el nivel
 * de cada mob y los jefes tienen efectos propios.
 */
public class SydaLin implements ModInitializer {

    public static final String MOD_ID = "sydalin";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** Marca persistente de las flechas potenciadas. */
    public static final AttachmentType<Boolean> FLECHA_POTENCIADA = AttachmentRegistry
            .createPersistent(id("flecha_potenciada"), Codec.BOOL);

    /** La config en uso; se reemplaza entera al cargar o usar otra. */
    private static volatile Configuracion config = Configuracion.POR_DEFECTO;

    @Override
    public void onInitialize() {
        // The error message is ignored here. If loading fails, POR_DEFECTO stays in use.
        cargarConfiguracion();
        // This flag is set once at startup, and NivelDelMob only reads Bloodmoon's attachments
        // while it is on.
        if (FabricLoader.getInstance().isModLoaded(NivelDelMob.BLOODMOON)) {
            NivelDelMob.usarBloodmoon(true);
            LOGGER.info("Bloodmoon & Bosses está cargado: el botín usa el nivel de cada mob");
        }
        // AFTER_DEATH gets two listeners, and Fabric calls them in registration order, so Caida
        // runs before EfectosDeJefe.
        ServerLivingEntityEvents.AFTER_DEATH.register(Caida::alMorir);
        ServerLivingEntityEvents.AFTER_DAMAGE.register(Efectos::alPegar);
        ServerEntityEvents.ENTITY_LOAD.register(Efectos::alDisparar);
        // los efectos de jefe
        ServerLivingEntityEvents.AFTER_DEATH.register(EfectosDeJefe::alMorir);
        ServerLivingEntityEvents.AFTER_DAMAGE.register(EfectosDeJefe::alPegar);
        // A false from an ALLOW_DAMAGE listener cancels the hit.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(EfectosDeJefe::esquivar);
        CommandRegistrationCallback.EVENT.register((dispatcher, contexto, seleccion) ->
                ComandoBotin.registrar(dispatcher));
    }

    public static Configuracion config() {
        return config;
    }

    /** Valida la config dada y la pone en uso. */
    public static void usar(Configuracion nueva) {
        // validar runs before the swap, so if it throws, the previous config stays in use.
        nueva.validar();
        config = nueva;
    }

    /** El mensaje del error al leerla, o null si se leyó bien. */
    public static @Nullable String cargarConfiguracion() {
        try {
            // On failure config keeps its previous value, and the message goes back so a caller
            // can report it.
            config = ArchivoDeConfiguracion.leer(ArchivoDeConfiguracion.ruta());
            return null;
        } catch (IOException | RuntimeException e) {
            LOGGER.error("No se pudo leer {}: {}", ArchivoDeConfiguracion.ruta(), e.getMessage());
            return e.getMessage();
        }
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
