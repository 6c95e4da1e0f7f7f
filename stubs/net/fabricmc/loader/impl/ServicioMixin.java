// Stand-in for the mod loader's Mixin service (the loader is a host program that can't be had here).
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/** Lo que Mixin pide a su anfitrión: los bytes de las clases del class path y dónde cargarlas. */
public class ServicioMixin extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {

    static IMixinTransformer transformador;

    @Override
    public void offer(IMixinInternal interno) {
        if (interno instanceof IMixinTransformerFactory fabrica) {
            transformador = fabrica.createTransformer();
        }
        super.offer(interno);
    }

    @Override
    protected ILogger createLogger(String nombre) {
        return new LoggerAdapterConsole(nombre);
    }

    // Lo que este anfitrión no tiene: ni otros transformadores, ni agentes, ni registro de clases.
    @Override public String getName() { return "TejedorDeClases"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public URL[] getClassPath() { return new URL[0]; }

    @Override
    public InputStream getResourceAsStream(String nombre) {
        return ServicioMixin.class.getClassLoader().getResourceAsStream(nombre);
    }

    @Override
    public Class<?> findClass(String nombre) throws ClassNotFoundException {
        return findClass(nombre, true);
    }

    /** Las clases tejidas se cargan en el tejedor (el cargador del sistema). */
    @Override
    public Class<?> findClass(String nombre, boolean iniciar) throws ClassNotFoundException {
        return Class.forName(nombre, iniciar, ClassLoader.getSystemClassLoader());
    }

    @Override
    public Class<?> findAgentClass(String nombre, boolean iniciar) throws ClassNotFoundException {
        return Class.forName(nombre, iniciar, ServicioMixin.class.getClassLoader());
    }

    @Override
    public ClassNode getClassNode(String nombre) throws ClassNotFoundException, IOException {
        return getClassNode(nombre, true, 0);
    }

    @Override
    public ClassNode getClassNode(String nombre, boolean transformar) throws ClassNotFoundException, IOException {
        return getClassNode(nombre, transformar, 0);
    }

    /** Los bytes tal como están en el class path, JDK incluido. */
    @Override
    public ClassNode getClassNode(String nombre, boolean transformar, int opciones)
            throws ClassNotFoundException, IOException {
        // The transformar flag is ignored here, so the bytes are always the untouched ones from
        // the class path. The loader's own service, given true, returns the class as its other
        // transformers leave it.
        try (InputStream entrada = getResourceAsStream(nombre.replace('.', '/') + ".class")) {
            if (entrada == null) {
                throw new ClassNotFoundException(nombre);
            }
            ClassNode nodo = new ClassNode();
            new ClassReader(entrada).accept(nodo, opciones);
            return nodo;
        }
    }
}
