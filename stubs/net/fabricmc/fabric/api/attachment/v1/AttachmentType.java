// Stand-in for the loader API's AttachmentType (a library that is not served here): a small working replacement.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

/** Un dato que se adjunta a una entidad con Entity.setAttached; persistente si tiene codec. */
public record AttachmentType<A>(Identifier identifier, @Nullable Codec<A> persistenceCodec) {
}
