// Stand-in for the mod loader's API (the loader is a host program that can't be had here).
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.Mod;
import net.fabricmc.loader.impl.TejedorDeClases;

/**
 * El cargador de mods. Está del lado tejido (lo define TejedorDeClases), así que los
 * entrypoints se crean aquí y ModInitializer es la misma clase que implementan los mods.
 */
public final class FabricLoader {

    private static final FabricLoader INSTANCIA = new FabricLoader();
    private static boolean iniciado;

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCIA;
    }

    /**
     * Arranca los mods como el juego: los entrypoints `main` de cada mod, en orden, una sola vez;
     * después se cargan las clases que tocan los mixins.
     */
    public static synchronized void iniciar() {
        if (iniciado) {
            return;
        }
        // Sin el tejedor como cargador del sistema ningún mixin se aplicaría.
        if (!(FabricLoader.class.getClassLoader() instanceof TejedorDeClases)) {
            throw new IllegalStateException("Falta -Djava.system.class.loader=" + TejedorDeClases.class.getName());
        }
        iniciado = true;
        INSTANCIA.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        TejedorDeClases.cargarDestinos();
    }

    /** La carpeta config del directorio de trabajo, o la que diga la propiedad loader.configDir. */
    public Path getConfigDir() {
        return Path.of(System.getProperty("loader.configDir", "config")).toAbsolutePath();
    }

    public boolean isModLoaded(String id) {
        return Mod.todos().stream().anyMatch(mod -> mod.id().equals(id));
    }

    /** Una instancia nueva de cada clase anotada bajo esa clave, mod por mod. */
    public <T> List<T> getEntrypoints(String clave, Class<T> tipo) {
        List<T> instancias = new ArrayList<>();
        for (Mod mod : Mod.todos()) {
            for (String clase : mod.entrypoints().getOrDefault(clave, List.of())) {
                try {
                    instancias.add(tipo.cast(Class.forName(clase, true, FabricLoader.class.getClassLoader())
                            .getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Entrypoint " + clave + " de " + mod.id() + ": " + clase, e);
                }
            }
        }
        return instancias;
    }
}
