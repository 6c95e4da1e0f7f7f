// Stand-in for the loader API's attachment registry (a library that is not served here): a small working replacement.
package net.fabricmc.fabric.impl.attachment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

/** Los tipos de adjunto registrados, por id. */
public final class AttachmentRegistryImpl {
    private static final Map<Identifier, AttachmentType<?>> TIPOS = new ConcurrentHashMap<>();

    private AttachmentRegistryImpl() {
    }

    public static <A> AttachmentType<A> registrar(AttachmentType<A> tipo) {
        if (TIPOS.putIfAbsent(tipo.identifier(), tipo) != null) {
            throw new IllegalArgumentException("Ya existe el adjunto " + tipo.identifier());
        }
        return tipo;
    }

    public static @Nullable AttachmentType<?> get(Identifier id) {
        return TIPOS.get(id);
    }
}
