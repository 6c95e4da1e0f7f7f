// Stand-in for the loader API's AttachmentRegistry (a library that is not served here): a small working replacement.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.impl.attachment.AttachmentRegistryImpl;
import net.minecraft.resources.Identifier;

/** Registra tipos de adjunto por id. */
public final class AttachmentRegistry {
    private AttachmentRegistry() {
    }

    public static <A> AttachmentType<A> create(Identifier id) {
        return AttachmentRegistryImpl.registrar(new AttachmentType<>(id, null));
    }

    public static <A> AttachmentType<A> createPersistent(Identifier id, Codec<A> codec) {
        return AttachmentRegistryImpl.registrar(new AttachmentType<>(id, codec));
    }
}
