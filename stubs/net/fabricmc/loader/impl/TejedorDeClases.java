// Stand-in for the mod loader's class loading (the loader is a host program that can't be had here).
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Cargador de clases que teje los mixins de los mods al cargar cada clase. Define él mismo
 * (primero el hijo) las clases que vienen de carpetas de clases (el juego, los sustitutos, los
 * mods y las pruebas); las de los jars, las del JDK y las de este paquete quedan para el padre.
 * Sirve como cargador del sistema: -Djava.system.class.loader=net.fabricmc.loader.impl.TejedorDeClases
 */
public class TejedorDeClases extends ClassLoader {

    private IMixinTransformer transformador;

    public TejedorDeClases(ClassLoader padre) {
        super(padre);
    }

    @Override
    protected Class<?> loadClass(String nombre, boolean resolver) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(nombre)) {
            Class<?> clase = findLoadedClass(nombre);
            if (clase == null) {
                URL url = getParent().getResource(nombre.replace('.', '/') + ".class");
                if (url == null || !url.getProtocol().equals("file")
                        || nombre.startsWith("net.fabricmc.loader.impl.")) {
                    return super.loadClass(nombre, resolver);
                }
                byte[] bytes;
                try (InputStream entrada = url.openStream()) {
                    bytes = entrada.readAllBytes();
                } catch (IOException e) {
                    throw new ClassNotFoundException(nombre, e);
                }
                // Un mixin que no se puede aplicar tira aquí (InjectionError) y la clase no se define.
                bytes = transformador().transformClassBytes(nombre, nombre, bytes);
                clase = defineClass(nombre, bytes, 0, bytes.length);
            }
            if (resolver) {
                resolveClass(clase);
            }
            return clase;
        }
    }

    /**
     * Carga ya las clases que los mixins modifican, como las carga el juego al arrancar: un mixin
     * que no se puede aplicar hace fallar el arranque.
     */
    public static void cargarDestinos() {
        ServicioMixin.transformador.audit(MixinEnvironment.getCurrentEnvironment());
    }

    /** Arranca Mixin la primera vez, con las configs de mixins de todos los mods. */
    private synchronized IMixinTransformer transformador() {
        if (transformador == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
            MixinExtrasBootstrap.init();
            Mod.todos().forEach(mod -> mod.mixins().forEach(Mixins::addConfiguration));
            try {
                // Las configs se aplican recién en la fase DEFAULT; gotoPhase no es público.
                Method irA = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                irA.setAccessible(true);
                irA.invoke(null, MixinEnvironment.Phase.INIT);
                irA.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            transformador = ServicioMixin.transformador;
        }
        return transformador;
    }
}
